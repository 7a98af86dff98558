/*
 * Backs the statistics screen: it turns filter choices into JSON request bodies and sends them
 * through StatisticsRepository, with dedicated observer objects receiving each response. It also
 * converts the server's condition lists into popup options, each marked usable or not against the
 * latest filtered condition set, and turns income, lesson-consumption and student-count entries
 * into bar-chart beans. Bar lengths are scaled by maxWidth or maxHeight, so getMaxWidth and
 * getMaxHeight must run before the init methods. The two parameter builders record subId and
 * expenseTlevld, which jumpToCourseExpendList later reads along with timeBean.
 */
package com.seldevex.app.ui.statistics.vm

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldevex.app.R
import com.seldevex.app.model.data.RevenueStatisticsBean
import com.seldevex.app.model.data.StatisticsConditionBean
import com.seldevex.app.model.data.StatisticsGradeAndNumBean
import com.seldevex.app.model.data.StatisticsParameterBean
import com.seldevex.app.model.data.StatisticsPopUpCondition
import com.seldevex.app.model.data.TeacherStatisticsBean
import com.seldevex.app.model.data.TimeBean
import com.seldevex.app.model.repository.StatisticsRepository
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.getResString
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.ProportionCalculateUtil
import com.seldevex.base.util.ScreenUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * View model and MvpView in one object, so the response observers get both the data holders and
 * the view callbacks from the single reference passed to them.
 */
class StatisticsViewModel(
    private val statisticsRepository: StatisticsRepository,
    application: Application
) : BaseViewModel(application), MvpView {

    //    筛选条件
    var initialStatisticsConditionBean = MutableLiveData<StatisticsConditionBean>()

    //    筛选条件(刷新过后)
    var afterScreenStatisticsConditionBean = MutableLiveData<StatisticsConditionBean>()

    //    收入概况信息
    val incomeSummaryInformation: LiveData<TeacherStatisticsBean.TotalIncomeDataBean> =
        MutableLiveData<TeacherStatisticsBean.TotalIncomeDataBean>()

    //  年级列表信息
    var gradeListBean = MutableLiveData<StatisticsConditionBean>()

    //    统计产品收入
    var classTypeIncome = MutableLiveData<List<RevenueStatisticsBean>>()
    //    统计产品课程消耗
    var classTypeTimes = MutableLiveData<List<RevenueStatisticsBean>>()

    //    统计年级收入
    var gradeTypeIncome = MutableLiveData<List<RevenueStatisticsBean>>()
    //    统计年级消耗
    var gradeTypeTimes = MutableLiveData<List<RevenueStatisticsBean>>()
    //    统计年级学生数
    var gradeTypeNum = MutableLiveData<List<RevenueStatisticsBean>>()

    //    统计产品学生数
    var classTypeNum = MutableLiveData<List<RevenueStatisticsBean>>()

    //    统计产品收入
    var classTypeIncomeLiveData =
        MutableLiveData<List<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeIncomeBean>>()
    //    统计产品课程消耗
    var classTypeTimesLiveData =
        MutableLiveData<List<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeTimesBean>>()

    //    统计年级收入
    var gradeTypeIncomeLiveData =
        MutableLiveData<List<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeIncomeBean>>()
    //    统计年级消耗
    var gradeTypeTimesLiveData =
        MutableLiveData<List<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeTimesBean>>()
    //    统计年级学生数
    var gradeTypeNumLiveData =
        MutableLiveData<List<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeNumBean>>()

    //    统计产品学生数
    var classTypeNumLiveData =
        MutableLiveData<List<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeNumBean>>()

    //   获取的时间
    var timeBean = MutableLiveData<TimeBean>()

    //    所有产家选中的东西
    var allConditionSelectedBean = MutableLiveData<StatisticsGradeAndNumBean>()

    //  控制按钮显示者功能
    var controlGradeProductShow = MutableLiveData<Boolean>()

    //  控制刷新年级id
    var gradeIndex = MutableLiveData<String>()

    //    最大高度
    var maxHeight: Int = 0

//    最大宽度
    var maxWidth: Int = 0

    //    最短高度
    var minHeight: Int = 0

//    科目Id

    var subId = ""

//    级别Id

    var expenseTlevld = ""

    //    岗位类别
    var postName = ""

    //    科目类别
    var subjectName = ""

//    年级

    var grade = ""
//    产品

    var product = ""

    //    班级类型
    var classType = MutableLiveData<String>()

    /**
     * RadioGroup默认选中的项
     * */
    var radioGroupDefaultSelectPosition = 1

    //    控制筛选按钮点击
    var verifyStatisticsCheckPosition = MutableLiveData<Boolean>()

    // 控制年级筛选刷新
    var refreshGradeList = MutableLiveData<Int>()


    //     控制筛选按钮是否显示
    var verifyStatisticsCheckPositionVisible = MutableLiveData<Boolean>()


    var booleanIsRefreshing = MutableLiveData<Boolean>()

    //    获取统计的筛选条件
    fun getStatisticsCondition(jsonObject: JSONObject) {
        // The JSON is sent as a UTF-8 application/json body using OkHttp's MediaType.parse and
        // RequestBody.create(MediaType, String).
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        // The response goes to StatisticsConditionObserver, which receives this view model so that
        // it can update the LiveData fields above.
        statisticsRepository.getStatisticsCondition(body)
            .compose(RxSchedulers.compose())
            .subscribe(StatisticsConditionObserver(this, getApplication()))
    }
    //    通过条件进行统计

    fun comparisonStatisticsCondition(jsonObject: JSONObject, position: Int) {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        // Uses the same repository endpoint as comparisonStatisticsConditionForGradeList. The only
        // difference is the observer, which here gets the condition position used to build the
        // request.
        statisticsRepository.comparisonStatisticsCondition(body)
            .compose(RxSchedulers.compose())
            .subscribe(ComparisonStatisticsConditionObserver(this, position, getApplication()))

    }

    //    通过条件进行统计

    fun comparisonStatisticsConditionForGradeList(jsonObject: JSONObject, gradeName: String) {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        // The grade name is handed to the observer, so the response can be matched to one grade
        // type, as getGradeList does with gradeTypeContent.
        statisticsRepository.comparisonStatisticsCondition(body)
            .compose(RxSchedulers.compose())
            .subscribe(ComparisonStatisticsConditionForGradeListObserver(this, gradeName, getApplication()))
    }

    //    选择老师的统计

    fun selectTeacherStatistics(jsonObject: JSONObject) {
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        statisticsRepository.selectTeacherStatistics(body)
            .compose(RxSchedulers.compose())
            .subscribe(SelectTeacherStatisticsObserver(this, getApplication()))
    }

    fun getMaxHeight(activity: Activity): Int {
        // Chart height is 300 dp minus 45 dp minus a further 80 px. For example, if dip2px returns
        // 600 and 90, maxHeight becomes 600 - (90 + 80) = 430.
        maxHeight = ScreenUtils.dip2px(activity, 300f) - (ScreenUtils.dip2px(activity, 45f) + 80)

        return maxHeight
    }

    fun getMaxWidth(activity: Activity): Int {
        // Used as the full bar length by initGradeTypeTimes and initClassTypeTimes.
        maxWidth = ScreenUtils.dip2px(activity, 150f)
        return maxWidth
    }

    fun getMinWidth(activity: Activity): Int {
        // The result is stored in minHeight despite the method's name.
        minHeight = ScreenUtils.dip2px(activity, 12f)
        return minHeight
    }

    /**
     * Both MvpView callbacks are left empty, so server-busy and error notifications delivered to
     * this object do nothing here.
     */
    override fun onServerBusy(msg: String?) {

    }

    override fun showErrorInfo(errorModel: ErrorModel?) {

    }

    /**
     * 将网络请求下来的数据转为筛选所需要的数据集合
     * @param statisticsConditionBean 网络请求下来的所有数据的数据包
     * @param statisticsType 0 级别  |   1 科目 |  2 年级类别 | 3 产品分类
     * @return 返回处理后的数据列表
     */
    fun statisticsConditionTransition(
        statisticsConditionBean: StatisticsConditionBean,
        statisticsType: Int
    ): ArrayList<StatisticsPopUpCondition> {
        // Any statisticsType other than 0 to 3 returns this list empty.
        val statisticsPopUpConditionList = arrayListOf<StatisticsPopUpCondition>()


        when (statisticsType) {
            // For levels, an option is usable only if the same expenseTlevld appears in the
            // filtered set. For example, if the full set has ids 1, 2 and 3 and the filtered set
            // has only 2, only option 2 is usable. If the filtered set is null, every option is
            // unusable.
            0 -> statisticsConditionBean.levelList?.let { levelListBeans ->

                levelListBeans.forEach {

                    StatisticsPopUpCondition(it.expenseTlevld.toString(), it.levelName).also { spc ->
                        spc.isUsable = afterScreenStatisticsConditionBean.value?.levelList?.firstOrNull { levelListBean ->
                            it.expenseTlevld == levelListBean.expenseTlevld
                        } != null

                        statisticsPopUpConditionList.add(spc)
                    }
                }
            }

            // Subjects follow the same rule as levels, matched on subId.
            1 -> statisticsConditionBean.subList?.let { subListBeans ->
                subListBeans.forEach {

                    StatisticsPopUpCondition(it.subId, it.subName).also { spc ->
                        spc.isUsable = afterScreenStatisticsConditionBean.value?.subList?.firstOrNull { subListBean ->
                            it.subId == subListBean.subId
                        } != null

                        statisticsPopUpConditionList.add(spc)
                    }
                }
            }
            2 -> {
                statisticsConditionBean.gradeTypeList?.let { gradeTypeListBeans ->

                    gradeTypeListBeans.forEach {

                        // spc.gradeIndexList is assigned the same list object as the full set's
                        // gradeIndexSet. The isUsable flags written below on its entries are
                        // therefore visible through the popup option.
                        StatisticsPopUpCondition(it.gradeType.toString(), it.gradeTypeContent).also { spc ->
                            // 先判断大类对不对  如果大类对 才去判断小类
                            spc.gradeIndexList = it.gradeIndexSet

                            val gradeTypeListBean =
                                afterScreenStatisticsConditionBean.value?.gradeTypeList?.firstOrNull { gradeTypeListBean ->
                                    it.gradeType == gradeTypeListBean.gradeType
                                }

                            // Sub-grade flags are only recalculated when the grade type itself
                            // exists in the filtered set. Otherwise they keep whatever isUsable
                            // value they already had.
                            gradeTypeListBean?.apply {
                                it.gradeIndexSet?.forEach { gradeIndexSet ->


                                    this.gradeIndexSet?.firstOrNull { gradeIndexSetBean ->
                                        gradeIndexSet.gradeIndex == gradeIndexSetBean.gradeIndex
                                    }.also { setBean -> gradeIndexSet.isUsable = setBean != null }
                                }
                            }

                            spc.isUsable = gradeTypeListBean != null
                            statisticsPopUpConditionList.add(spc)
                        }
                    }

                }

                // The "all" entry goes last and is always usable, even when gradeTypeList is null
                // and it is the only entry.
                statisticsPopUpConditionList.add(StatisticsPopUpCondition("", "全部分类", true))
            }

            3 -> {
                statisticsConditionBean.oneClassTypeList?.let {
                    // Products are matched on oneClassType through addTarget, then followed by an
                    // always-usable "all products" entry.
                    addTarget(it, statisticsPopUpConditionList, { oc ->
                        StatisticsPopUpCondition(oc.oneClassType.toString(), oc.oneClassTypeContent)
                    }) { oc ->
                        afterScreenStatisticsConditionBean.value?.oneClassTypeList?.firstOrNull { cl ->
                            oc.oneClassType == cl.oneClassType
                        } != null
                    }
                }
                statisticsPopUpConditionList.add(StatisticsPopUpCondition("", "全部产品", true))
            }
        }

        return statisticsPopUpConditionList
    }

    /**
     * Adds one option per item, built by create, in the input order. isUsable is set from
     * condition before the option is added.
     */
    private fun <T> addTarget(
        items: List<T>, coll: MutableList<StatisticsPopUpCondition>, create: (T) -> StatisticsPopUpCondition,
        condition: (T) -> Boolean
    ) {
        items.forEach {
            coll.add(create(it).also { sc ->
                sc.isUsable = condition(it)
            })
        }
    }

    //    收入
    fun initClassTypeIncome(classTypeIncomeList: List<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeIncomeBean>): List<RevenueStatisticsBean> {
        // Every entry except the one keyed "classIncome" becomes a chart bean. A null remark,
        // color or value throws a NullPointerException.
        val revenueStatisticsInfoList = arrayListOf<RevenueStatisticsBean>()

        classTypeIncomeList.forEach {
            if (it.key != "classIncome") {
                val revenueStatisticsBean = RevenueStatisticsBean(
                    it.remark!!,
                    it.color!!,
                    it.height,
                    it.value!!
                )
                revenueStatisticsInfoList.add(revenueStatisticsBean)
            }
        }

        return revenueStatisticsInfoList
    }
    //    年级收入数据
    fun initGradeTypeIncome(gradeTypeIncomeList: List<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeIncomeBean>): List<RevenueStatisticsBean> {
        // Same conversion as initClassTypeIncome, except the excluded key is "classIncomeByGrade".
        val revenueStatisticsInfoList = arrayListOf<RevenueStatisticsBean>()

        gradeTypeIncomeList.forEach {
            if (it.key != "classIncomeByGrade") {
                val revenueStatisticsBean =
                    RevenueStatisticsBean(it.remark!!, it.color!!, it.height, it.value!!)
                revenueStatisticsInfoList.add(revenueStatisticsBean)
            }
        }

        return revenueStatisticsInfoList
    }

    // 课耗


    fun initGradeTypeTimes(gradeTypeTimesList: List<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeTimesBean>): List<RevenueStatisticsBean> {
        // The scale is the largest integer part of any value, so "12.7" counts as 12. A null
        // value, or one that cannot be parsed as a float, throws.
        val revenueStatisticsInfoList = arrayListOf<RevenueStatisticsBean>()

        //    计算最大的
        var maxGradeTimesNum = 0

        gradeTypeTimesList.forEach {

            if (maxGradeTimesNum < it.value?.toFloat()?.toInt()!!) maxGradeTimesNum = it.value?.toFloat()?.toInt()!!
        }


        // The first pass only fills these two holders from the high and junior entries. The second
        // pass needs them complete before it can attach them to the middleOne and middleOther
        // beans, which may come earlier in the list.
        val middleValueInfo = RevenueStatisticsBean()
        val primaryValueInfo = RevenueStatisticsBean()

        for (gradeTypeTimes in gradeTypeTimesList) {
            when (gradeTypeTimes.key) {
                "highOneClassTimesByGrade" -> {

                    // The holders' slots are crossed: primaryValueInfo takes junior-one as
                    // oneValue and high-one as secondValue, but high-one's color as oneColorCode
                    // and junior-one's color as secondColorCode.
                    primaryValueInfo.secondValue = gradeTypeTimes.value
                    primaryValueInfo.oneColorCode = gradeTypeTimes.color
                }
                "highOtherClassTimesByGrade" -> {
                    middleValueInfo.oneValue = gradeTypeTimes.value
                    middleValueInfo.oneColorCode = gradeTypeTimes.color
                }
                "juniorOtherClassTimesByGrade" -> {

                    middleValueInfo.secondValue = gradeTypeTimes.value
                    middleValueInfo.secondColorCode = gradeTypeTimes.color
                }
                "juniorOneClassTimesByGrade" -> {

                    primaryValueInfo.oneValue = gradeTypeTimes.value
                    primaryValueInfo.secondColorCode = gradeTypeTimes.color
                }
            }
        }

        // Only child, primary and middle keys produce beans, in the order they appear in the
        // input. High and junior entries reach the chart only through the two holders. Each bean's
        // remark has the total_class_consume text removed.
        for (gradeTypeTimes in gradeTypeTimesList) {
            when (gradeTypeTimes.key) {
                "childOtherClassTimesByGrade" -> {

                    val revenueStatisticsBean = RevenueStatisticsBean(
                        gradeTypeTimes.remark!!.replace(
                            getResString(R.string.total_class_consume),
                            ""
                        ),
                        gradeTypeTimes.color!!,
                        gradeTypeTimes.height,
                        gradeTypeTimes.value!!
                    )

                    revenueStatisticsInfoList.add(revenueStatisticsBean)
                }
                "primaryOneClassTimesByGrade" -> {

                    val revenueStatisticsBean = RevenueStatisticsBean(
                        gradeTypeTimes.remark!!.replace(
                            getResString(R.string.total_class_consume),
                            ""
                        ),
                        gradeTypeTimes.color!!,
                        gradeTypeTimes.height,
                        gradeTypeTimes.value!!
                    )

                    revenueStatisticsInfoList.add(revenueStatisticsBean)
                }
                "middleOneClassTimesByGrade" -> {

                    val revenueStatisticsBean = RevenueStatisticsBean(
                        gradeTypeTimes.remark!!.replace(
                            getResString(R.string.total_class_consume),
                            ""
                        ),
                        gradeTypeTimes.color!!,
                        gradeTypeTimes.height,
                        gradeTypeTimes.value!!
                    )
                    // The middle-one bean carries the junior-one and high-one values taken from
                    // primaryValueInfo.
                    revenueStatisticsBean.apply {
                        oneValue = primaryValueInfo.oneValue
                        oneColorCode = primaryValueInfo.oneColorCode

                        secondValue = primaryValueInfo.secondValue
                        secondColorCode = primaryValueInfo.secondColorCode
                    }

                    revenueStatisticsInfoList.add(revenueStatisticsBean)
                }
                "primaryOtherClassTimesByGrade" -> {

                    val revenueStatisticsBean = RevenueStatisticsBean(
                        gradeTypeTimes.remark!!.replace(
                            getResString(R.string.total_class_consume),
                            ""
                        ), gradeTypeTimes.color!!, gradeTypeTimes.height,
                        gradeTypeTimes.value!!
                    )

                    revenueStatisticsInfoList.add(revenueStatisticsBean)
                }
                "middleOtherClassTimesByGrade" -> {

                    val revenueStatisticsBean = RevenueStatisticsBean(
                        gradeTypeTimes.remark!!.replace(
                            getResString(R.string.total_class_consume),
                            ""
                        ),
                        gradeTypeTimes.color!!,
                        gradeTypeTimes.height,
                        gradeTypeTimes.value!!
                    )

                    // The middle-other bean carries the high-other and junior-other values taken
                    // from middleValueInfo.
                    revenueStatisticsBean.apply {
                        oneValue = middleValueInfo.oneValue
                        oneColorCode = middleValueInfo.oneColorCode

                        secondValue = middleValueInfo.secondValue
                        secondColorCode = middleValueInfo.secondColorCode
                    }

                    revenueStatisticsInfoList.add(revenueStatisticsBean)
                }
                "childOneClassTimesByGrade" -> {

                    val revenueStatisticsBean = RevenueStatisticsBean(
                        gradeTypeTimes.remark!!.replace(
                            getResString(R.string.total_class_consume),
                            ""
                        ),
                        gradeTypeTimes.color!!,
                        gradeTypeTimes.height,
                        gradeTypeTimes.value!!
                    )

                    revenueStatisticsInfoList.add(revenueStatisticsBean)
                }

            }
        }


        // Each bar length is value / max × maxWidth, truncated toward zero. For example, with max
        // 200, oneValue "50" and maxWidth 300, oneHeight is 75. A null oneValue or secondValue
        // throws here.
        for (revenueStatisticsBean in revenueStatisticsInfoList) {
            //    计算出来对应的比例
            revenueStatisticsBean.oneHeight =
                ((revenueStatisticsBean.oneValue?.toDouble()!!.div(maxGradeTimesNum))
                    .times(maxWidth)).toInt()

            revenueStatisticsBean.secondHeight =
                ((revenueStatisticsBean.secondValue?.toDouble()!!.div(maxGradeTimesNum))
                    .times(maxWidth)).toInt()
        }
        return revenueStatisticsInfoList
    }

    fun initClassTypeTimes(classTypeTimesList: List<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeTimesBean>): List<RevenueStatisticsBean> {

        val revenueStatisticsInfoList = arrayListOf<RevenueStatisticsBean>()

        //    计算最大的
        var maxClassTimesNum = 0.0

        // getStringForDouble is dereferenced with !!, so an entry it returns null for throws
        // before any bean is built.
        classTypeTimesList.forEach {

            if (maxClassTimesNum < ProportionCalculateUtil.getStringForDouble(it.value)!!) {
                maxClassTimesNum = ProportionCalculateUtil.getStringForDouble(it.value)!!

            }
        }


        // Every entry becomes a bean, with no key excluded, and the total_class_consume text is
        // removed from its label.
        classTypeTimesList.forEach {
            val revenueStatisticsBean = RevenueStatisticsBean(
                it.remark!!.replace(
                    getResString(R.string.total_class_consume),
                    ""
                ),
                it.color!!,
                it.height,
                it.value!!
            )

            revenueStatisticsInfoList.add(revenueStatisticsBean)
        }


        //    计算出来对应的比例
        revenueStatisticsInfoList.forEach {
            // Only oneHeight is scaled here. For example, values 40 and 80 with maxWidth 300 give
            // lengths 150 and 300.
            it.oneHeight =
                it.oneValue?.toDouble()?.div(maxClassTimesNum)?.times(maxWidth)!!.toInt()


        }


        return revenueStatisticsInfoList

    }


    //    年级事件的柱状图数据
    fun initGradeTypeNum(gradeTypeNumList: List<TeacherStatisticsBean.StatisticsByGradeBean.GradeTypeNumBean>): List<RevenueStatisticsBean> {
        // There are always exactly three slots: 0 child, 1 primary, 2 middle. An empty input still
        // returns three blank beans with no name.
        val revenueStatisticsInfoList = arrayListOf<RevenueStatisticsBean>()

        //        创建几个对象

        //        先判断年级名字 再确定他属于那个算
        revenueStatisticsInfoList.add(RevenueStatisticsBean())
        revenueStatisticsInfoList.add(RevenueStatisticsBean())
        revenueStatisticsInfoList.add(RevenueStatisticsBean())


        //    计算最大的
        var maxClassTimesNum = 0
        // Matching is by key, so input order does not matter. Unknown keys leave the slots
        // unchanged.
        for (gradeTypeNum in gradeTypeNumList) {

            when (gradeTypeNum.key) {
                "childOneStudentNumByGrade" -> {
                    revenueStatisticsInfoList[0].apply {
                        name = getResString(R.string.grade_level_child)
                        oneColorCode = gradeTypeNum.color
                        oneValue = gradeTypeNum.value
                    }
                }
                "childOtherStudentNumByGrade" -> {
                    revenueStatisticsInfoList[0].apply {
                        secondValue = gradeTypeNum.value
                    }
                }
                "primaryOneStudentNumByGrade" -> {
                    revenueStatisticsInfoList[1].apply {
                        name = getResString(R.string.grade_level_primary)
                        oneColorCode = gradeTypeNum.color
                        oneValue = gradeTypeNum.value
                    }
                }
                "primaryOtherStudentNumByGrade" -> {
                    revenueStatisticsInfoList[1].apply {
                        secondValue = gradeTypeNum.value
                    }

                }
                "juniorOneStudentNumByGrade" -> {
                    // Slot 2 combines junior and high counts. Junior-one and junior-other go to
                    // oneValue and secondValue, and high-one and high-other go to thirdValue and
                    // fourthValue, with high-one's color as secondColorCode.
                    revenueStatisticsInfoList[2].apply {
                        name = getResString(R.string.grade_level_middle)
                        oneColorCode = gradeTypeNum.color
                        oneValue = gradeTypeNum.value
                    }


                }
                "juniorOtherStudentNumByGrade" -> {
                    revenueStatisticsInfoList[2].apply {
                        secondValue = gradeTypeNum.value
                    }

                }
                "highOneStudentNumByGrade" -> {
                    revenueStatisticsInfoList[2].apply {
                        thirdValue = gradeTypeNum.value
                        secondColorCode = gradeTypeNum.color
                    }
                }
                "highOtherStudentNumByGrade" -> {
                    revenueStatisticsInfoList[2].apply {
                        fourthValue = gradeTypeNum.value
                    }
                }
            }

            // This scan runs inside the loop over input entries, so the maximum and the heights
            // below are recomputed after each entry. The returned beans reflect the values
            // computed after the last entry.
            for (revenueStatisticsBean in revenueStatisticsInfoList) {
                if (maxClassTimesNum < revenueStatisticsBean.value.toFloat().toInt()) maxClassTimesNum =
                    revenueStatisticsBean.value.toFloat().toInt()
            }


            //    计算出来对应的比例
            for (revenueStatisticsBean in revenueStatisticsInfoList) {
                // juniorValue and highValue, both RevenueStatisticsBean properties, are divided by
                // the maximum and scaled to maxHeight.
                revenueStatisticsBean.oneHeight =
                    (revenueStatisticsBean.juniorValue.div(maxClassTimesNum)
                        .times(maxHeight.toDouble())).toInt()

                revenueStatisticsBean.secondHeight =
                    (revenueStatisticsBean.highValue.div(maxClassTimesNum)
                        .times(maxHeight.toDouble())).toInt()

                // Only a bean whose integer value equals the non-zero maximum is given the full
                // maxHeight.
                if (maxClassTimesNum == revenueStatisticsBean.value.toInt() && revenueStatisticsBean.value.toInt() != 0) {
                    revenueStatisticsBean.maxHeight = maxHeight
                }

                // For the middle bean, a bar that reaches full height forces the other bar to 0.
                // The name comparison relies on the same grade_level_middle string assigned to
                // slot 2 above.
                if (getResString(R.string.grade_level_middle) == revenueStatisticsBean.name) {
                    if (revenueStatisticsBean.oneHeight == maxHeight) revenueStatisticsBean.secondHeight = 0
                    if (revenueStatisticsBean.secondHeight == maxHeight) revenueStatisticsBean.oneHeight = 0
                }
            }
        }

        return revenueStatisticsInfoList
    }


    fun initClassTypeNum(classTypeNumList: List<TeacherStatisticsBean.StatisticsByProductBean.ClassTypeNumBean>): List<RevenueStatisticsBean> {

        val revenueStatisticsInfoList = arrayListOf<RevenueStatisticsBean>()
        //    计算最大的
        var maxClassTimesNum = 0.0

        classTypeNumList.forEach {

            // The maximum is the largest value parsed by getStringForDouble. It stays 0.0 only if
            // no entry exceeds it.
            if (maxClassTimesNum < ProportionCalculateUtil.getStringForDouble(it.value)!!) {
                maxClassTimesNum =
                    ProportionCalculateUtil.getStringForDouble(it.value)

            }
        }

        classTypeNumList.forEach {
            // This writes the scaled height back into the input entry itself, then copies it into
            // the bean. For example, values 30 and 60 with maxHeight 400 give heights 200 and 400.
            it.height = (ProportionCalculateUtil.getStringForDouble(it.value)
                .div(maxClassTimesNum).times(maxHeight)).toInt()

            // The total_attendance_number text is removed from the label here, unlike the time
            // beans, which strip total_class_consume.
            val revenueStatisticsBean = RevenueStatisticsBean(
                it.remark!!.replace(
                    getResString(R.string.total_attendance_number),
                    ""
                ),
                it.color!!,
                it.height,
                it.value!!
            )
            revenueStatisticsInfoList.add(revenueStatisticsBean)
        }


        //    计算出来对应的比例
        revenueStatisticsInfoList.forEach {

            // oneHeight uses the same scale as height but is read from the bean's oneValue, and it
            // throws if oneValue is null.
            it.oneHeight =
                (it.oneValue?.toDouble()!!.div(maxClassTimesNum).times(maxHeight)).toInt()
        }

        return revenueStatisticsInfoList
    }

    fun getStatisticsParameter(
        statisticsParameterBean: StatisticsParameterBean, parameterTimeBean: TimeBean,
        grade: String, product: String, timeInfo: Int
    ): JSONObject {

        // The grade and product names are only stored on the view model and are not written into
        // the JSON.
        this.grade = grade
        this.product = product

        val statisticsJsonObject = JSONObject()


        // Mode 1 takes the month range, 2 the quarter range and 3 the year range, using index 0
        // for begin and index 1 for end. Any other mode leaves the dates already on the parameter
        // bean. The bean passed in is modified.
        when (timeInfo) {
            1 -> {
                //            月
                statisticsParameterBean.beginDate = parameterTimeBean.getMonthDate()[0]
                statisticsParameterBean.endDate = parameterTimeBean.getMonthDate()[1]

            }
            2 -> {
                //            季度
                statisticsParameterBean.beginDate = parameterTimeBean.getSeasonDate()[0]
                statisticsParameterBean.endDate = parameterTimeBean.getSeasonDate()[1]

            }
            3 -> {
                //            年
                statisticsParameterBean.beginDate = parameterTimeBean.getYearDate()[0]
                statisticsParameterBean.endDate = parameterTimeBean.getYearDate()[1]

            }
        }

        statisticsParameterBean.subId?.let {
            if (it.isNotEmpty()) subId = it
        }
        statisticsParameterBean.expenseTlevld?.let {
            if (it.isNotEmpty()) expenseTlevld = it
        }

        // Only non-empty fields are sent, so an unset filter is simply absent from the request.
        if (statisticsParameterBean.beginDate.isNullOrEmpty().not()) {
            statisticsJsonObject.put("beginDate", statisticsParameterBean.beginDate)
        }

        if (statisticsParameterBean.endDate.isNullOrEmpty().not()) {
            statisticsJsonObject.put("endDate", statisticsParameterBean.endDate)
        }

        if (statisticsParameterBean.expenseTlevld.isNullOrEmpty().not()) {
            statisticsJsonObject.put("expenseTlevld", statisticsParameterBean.expenseTlevld)
        }

        if (statisticsParameterBean.subId.isNullOrEmpty().not()) {
            statisticsJsonObject.put("subId", statisticsParameterBean.subId)
        }
        if (statisticsParameterBean.gradeType.isNullOrEmpty().not()) {
            statisticsJsonObject.put("gradeType", statisticsParameterBean.gradeType)
        }
        if (statisticsParameterBean.oneClassType.isNullOrEmpty().not()) {
            statisticsJsonObject.put("oneClassType", statisticsParameterBean.oneClassType)
        }
        if (statisticsParameterBean.gradeIndex.isNullOrEmpty().not()) {
            statisticsJsonObject.put("gradeIndex", statisticsParameterBean.gradeIndex)
        }

        return statisticsJsonObject
    }


    /**
     * Builds the same kind of request as getStatisticsParameter, but can leave out the condition
     * at index position so the server can compare over that dimension. The numbering is the same
     * as statisticsConditionTransition: 0 level, 1 subject, 2 grade type, 3 product.
     */
    fun getStatisticsComparisonParameter(
        isAll: Boolean,
        statisticsParameterBean: StatisticsParameterBean, parameterTimeBean: TimeBean,
        grade: String, product: String, timeInfo: Int, position: Int
    ): JSONObject {

        this.grade = grade
        this.product = product

        val statisticsJsonObject = JSONObject()


        // The date handling matches getStatisticsParameter: modes 1 to 3 overwrite the bean's
        // dates, and other modes keep them.
        when (timeInfo) {
            1 -> {
                //            月
                statisticsParameterBean.beginDate = parameterTimeBean.getMonthDate()[0]
                statisticsParameterBean.endDate = parameterTimeBean.getMonthDate()[1]

            }
            2 -> {
                //            季度
                statisticsParameterBean.beginDate = parameterTimeBean.getSeasonDate()[0]
                statisticsParameterBean.endDate = parameterTimeBean.getSeasonDate()[1]

            }
            3 -> {
                //            年
                statisticsParameterBean.beginDate = parameterTimeBean.getYearDate()[0]
                statisticsParameterBean.endDate = parameterTimeBean.getYearDate()[1]

            }
        }

        statisticsParameterBean.subId?.let {
            if (it.isNotEmpty()) subId = it
        }
        statisticsParameterBean.expenseTlevld?.let {
            if (it.isNotEmpty()) expenseTlevld = it
        }

        if (statisticsParameterBean.beginDate.isNullOrEmpty().not()) {
            statisticsJsonObject.put("beginDate", statisticsParameterBean.beginDate)
        }
        if (statisticsParameterBean.endDate.isNullOrEmpty().not()) {
            statisticsJsonObject.put("endDate", statisticsParameterBean.endDate)
        }


        // 刷新的比较
        if (isAll && position == 0 || position != 0) if (statisticsParameterBean.expenseTlevld.isNullOrEmpty()
                .not()
        ) {
            statisticsJsonObject.put("expenseTlevld", statisticsParameterBean.expenseTlevld)
        }

        if (isAll && position == 1 || position != 1) if (statisticsParameterBean.subId.isNullOrEmpty().not()) {
            statisticsJsonObject.put("subId", statisticsParameterBean.subId)
        }

        // Unlike the level and subject fields, gradeType and oneClassType are sent as an empty
        // string when unset, instead of being left out.
        if (isAll && position == 2 || position != 2) {
            if (statisticsParameterBean.gradeType.isNullOrEmpty().not()) {
                statisticsJsonObject.put("gradeType", statisticsParameterBean.gradeType)
            } else {
                statisticsJsonObject.put("gradeType", "")
            }
        }

        if (isAll && position == 3 || position != 3) {
            if (statisticsParameterBean.oneClassType.isNullOrEmpty().not()) {
                statisticsJsonObject.put("oneClassType", statisticsParameterBean.oneClassType)
            } else {
                statisticsJsonObject.put("oneClassType", "")
            }
        }

        // The condition type is sent one-based, so position 2 becomes "3". A negative position
        // sends no conditionType.
        if (position > -1) {
            statisticsJsonObject.put("conditionType", (position + 1).toString())
        }
        // gradeIndex is sent only when a product is chosen and the grade type is empty.
        if (statisticsParameterBean.oneClassType.isNullOrEmpty().not()
            && statisticsParameterBean.gradeType.isNullOrEmpty()
        ) {
            if (statisticsParameterBean.gradeIndex.isNullOrEmpty().not()) {
                statisticsJsonObject.put("gradeIndex", statisticsParameterBean.gradeIndex)
            }
        }

        return statisticsJsonObject
    }


    /**
     * Sums the value field of every product income, consumption and student-count bean and
     * publishes the three totals as formatted strings in the order count, consumption, income. All
     * three LiveData fields must already hold lists, or the !! throws. Setting value directly
     * requires the main thread.
     */
    fun getSingleValue() {
        var classIncomeValue = 0.0
        classTypeIncome.value!!.forEach {
            classIncomeValue += it.value
        }

        var classLessValue = 0.0
        classTypeTimes.value!!.forEach {
            classLessValue += it.value
        }


        var classNumValue = 0.0
        classTypeNum.value!!.forEach {
            classNumValue += it.value
        }

        allConditionSelectedBean.apply {
            value =
                StatisticsGradeAndNumBean(
                    ProportionCalculateUtil.getStringFromDouble(classNumValue),
                    ProportionCalculateUtil.getStringFromDouble(classLessValue),
                    ProportionCalculateUtil.getStringFromDouble(classIncomeValue)
                )
        }
    }


    /**
     * Builds the course-consumption list title: the period text for the mode, then "·", postName,
     * "·", subjectName, "·" and the course_consume_list resource. For example, mode 2 appends
     * selectYear, 年, Q, selectSeason and 季度. If timeBean is empty, StringBuilder appends the text
     * "null" in place of the missing parts. Any other mode starts the title directly with "·".
     */
    private fun getExpendTitle(position: Int): String {
        val stringBuilder = StringBuilder()
        when (position) {

            1 -> {
                stringBuilder.append(timeBean.value?.selectYear).append("年").append(timeBean.value?.selectMonth)
                    .append("月")
            }
            2 -> {
                stringBuilder.append(timeBean.value?.selectYear).append("年").append("Q")
                    .append(timeBean.value?.selectSeason).append("季度")
            }
            3 -> {
                stringBuilder.append(timeBean.value?.selectYear).append("年")
            }
        }
        stringBuilder.append("·").append(postName).append("·").append(subjectName).append("·")
        stringBuilder.append(getResString(R.string.course_consume_list))
        return stringBuilder.toString()
    }

    //    跳转到课程消耗列表
    fun jumpToCourseExpendList(activity: Activity) {
        // timeBean must hold a non-null year and month, or this throws. The level and subject ids
        // are the ones last recorded by the parameter builders.
        StartActivityUtil.startCourseExpendListActivity(
            activity, timeBean.value?.selectYear!!,
            timeBean.value?.selectMonth!!, expenseTlevld, subId,
            this.getExpendTitle(radioGroupDefaultSelectPosition)
        )
    }

    //    刷新年级的值
    fun refreshGradeValue(transmitGradeIndex: String) {

        // The four setters below assign value directly, so they must be called on the main thread.
        gradeIndex.value = transmitGradeIndex
    }

    //    控制按钮的显示
    fun controlRadioButton(isForClassify: Boolean) {
        // 返回是否为分类
        verifyStatisticsCheckPosition.apply {
            value = isForClassify
        }
    }

    //    控制筛选按钮是否显示
    fun setControlRadioButtonInvisible(isVisible: Boolean) {

        verifyStatisticsCheckPositionVisible.apply {
            this.value = isVisible
        }
    }

    //    控制年级和产品
    fun controlGradeProductShow() {

        controlGradeProductShow.apply {
            value = true
        }
    }


    /**
     * Grade-index entries shown for selection. getGradeList only changes the isUsable flags on
     * these objects and sets no LiveData.
     */
    var selectGradeIndexList: List<StatisticsConditionBean.GradeTypeListBean.GradeIndexListBean>? = null

    /**
     * Does nothing while selectGradeIndexList is null. Otherwise it first clears every flag, then
     * marks an entry usable if its gradeIndex appears in the gradeIndexSet of any grade type whose
     * gradeTypeContent equals gradeName. If several types share that name, the matches are
     * combined. A matching type with a null gradeIndexSet throws.
     */
    fun getGradeList(statisticsConditionBean: StatisticsConditionBean, gradeName: String) {

        selectGradeIndexList?.let { gl ->

            gl.forEach {

                it.isUsable = false
            }
            statisticsConditionBean.gradeTypeList?.let {
                it.forEach { gradeTypeListBean ->
                    if (gradeTypeListBean.gradeTypeContent == gradeName) {

                        gl.forEach { gradeIndexList ->

                            gradeTypeListBean.gradeIndexSet!!.forEach { sub ->
                                if (gradeIndexList.gradeIndex == sub.gradeIndex) {
                                    gradeIndexList.isUsable = true
                                }
                            }
                        }
                    }
                }
            }
        }

    }


}
