/*
 * Drives a teacher's share and recommend-code screen. It loads the options for creating a code and
 * flattens the region and grade trees into parallel string lists for three-level pickers. It turns
 * the chosen conditions and any uploaded image URL into the JSON body that creates a QR code, and
 * pages through the teacher's share list. It also turns a created code's attribute string into
 * label and value rows. Each network call subscribes an AppBaseObserver, registers its Disposable
 * through addDisposable and publishes results through the MutableLiveData fields. upLoadImg has to
 * finish before createQrCode for the image URL to be sent.
 */
package com.seldevex.app.ui.mine.vm

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.seldevex.app.R
import com.seldevex.app.model.contant.GradeNameUntil
import com.seldevex.app.model.data.AcquireQRCodeRequestBean
import com.seldevex.app.model.data.CommonFiltrateBean
import com.seldevex.app.model.data.CreateQrCodeBean
import com.seldevex.app.model.data.QrCodeCreateBean
import com.seldevex.app.model.data.SetQrConditionInitBean
import com.seldevex.app.model.data.TeacherListBean
import com.seldevex.app.model.data.TeacherListRequestParameterBean
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.other.util.getResString
import com.seldevex.app.appbase.AppBaseObserver
import com.seldevex.app.model.data.BaseBean
import com.seldevex.app.model.data.DictBean
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.rxjava.RxSchedulers
import com.seldevex.base.util.GsonUtil
import com.seldevex.base.util.LogUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements MvpView and passes itself as the view argument of every AppBaseObserver it creates,
 * so those observers report back through showErrorInfo and onServerBusy.
 */
class TeacherShareViewModel(private val mineRepository: MineRepository, application: Application) :
    BaseViewModel(application), MvpView {

    /**
     * 表示提交推荐码之前的请求条件参数
     * */
    var setQrConditionInitBean = MutableLiveData<SetQrConditionInitBean>()
    /**
     * Page number of the latest list request. getRequestBody sets it to 1 on refresh and adds 1
     * before each load-more; getTeacherList lowers it again after an empty later page or a failed
     * load-more.
     */
    private var pageNumber = 1
    /**
     * Records gathered across all loaded pages. It is cleared only when a response reports current
     * page 1, then each non-empty page is appended.
     */
    val teacherShareList: MutableList<TeacherListBean.RecordsBean> = ArrayList()
    /**
     * The creation conditions that getTeacherShareParameter reads. While its value is null, the
     * create request body is the empty object "{}".
     */
    var acquireQRCodeRequestBean = MutableLiveData<AcquireQRCodeRequestBean>()

    /********************************************* 海报准备 **********************************************************/
    var resultUri = MutableLiveData<Uri>()

    /**
     * OSS 返回的图片链接
     * */
    var imgOssUrl = MutableLiveData<String>()

    /**
     * 教师分享列表是否已全部加载
     * */
    var teacherListLoad = MutableLiveData<Boolean>()
    /**
     * Set by getInDate, only when the dictionary entry's delFlag is explicitly false.
     */
    var inDate = MutableLiveData<String>()
    /**
     * Set by the function of the same name, only when delFlag is explicitly true, the opposite
     * test to getInDate.
     */
    var isShowAddButton = MutableLiveData<String>()
    /**
     * Receives the recommend code from getTeacherInformation, only when that code is non-empty.
     */
    var qrCode = MutableLiveData<String>()
    var getBitMap = MutableLiveData<String>()
    /**
     * Set only when creation succeeds with data; otherwise the server message goes to createHint.
     */
    var createQrCodeBean = MutableLiveData<CreateQrCodeBean>()
    var createHint = MutableLiveData<String>()

    /**
     * Publishes the grade tree after setGradeInfo has refilled the three grade lists, so an
     * observer can read those lists when it fires.
     */
    private val getGradeData: MutableLiveData<List<SetQrConditionInitBean.GradeIndexListBean.ChildenBeanXX>> =
        MutableLiveData()

    /**
     * Publishes the province tree after setAreaInfo has refilled provinceList, cityList and
     * districtList.
     */
    private val getAreaData: MutableLiveData<List<SetQrConditionInitBean.ProvinceListBean>> =
        MutableLiveData()

    fun getGetAreaData(): MutableLiveData<List<SetQrConditionInitBean.ProvinceListBean>> {
        return getAreaData
    }

    fun getGetGradeData(): MutableLiveData<List<SetQrConditionInitBean.GradeIndexListBean.ChildenBeanXX>> {
        return getGradeData
    }


    /**
     * Posts the body from getTeacherShareParameter as UTF-8 JSON. A response counts as success
     * only when result is true and resultData is non-null; result true with null data also ends in
     * createHint.
     */
    fun createQrCode() {
        mineRepository.createQRCode(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getTeacherShareParameter().toString()
            )
        ).compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<CreateQrCodeBean>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<CreateQrCodeBean>) {
                    if (bean.result && bean.resultData != null) {
                        createQrCodeBean.value = bean.resultData
                    } else {
                        createHint.value = bean.msg
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * 获取传输过去的值
     * */
    fun getTeacherShareParameter(): JSONObject {
        // fastjson JSONObject is map-backed, so each key is written once and toString yields the
        // JSON text that createQrCode sends.
        val teacherShareParameterMutableMap = JSONObject()

        acquireQRCodeRequestBean.value?.run {
            // Only non-empty text fields are sent, so an empty selection leaves its key out
            // instead of sending "".
            if (!showClassName.isNullOrEmpty()) {
                teacherShareParameterMutableMap["showClassName"] = "${showClassName}"
            }
            if (!provinceId.isNullOrEmpty()) {
                teacherShareParameterMutableMap["provinceId"] = "${provinceId}"
            }
            if (!cityId.isNullOrEmpty()) {
                teacherShareParameterMutableMap["cityId"] = "${cityId}"
            }
            if (!disId.isNullOrEmpty()) {
                teacherShareParameterMutableMap["disId"] = "${disId}"
            }
            if (!courseId.isNullOrEmpty()) {
                teacherShareParameterMutableMap["courseId"] = "${courseId}"
            }
            if (!camId.isNullOrEmpty()) {
                teacherShareParameterMutableMap["camId"] = "${camId}"
            }
            if (!rootId.isNullOrEmpty()) {
                teacherShareParameterMutableMap["rootId"] = "${rootId}"
            }
            // liveFlag is the only key written every time; any value other than true is sent as
            // false.
            teacherShareParameterMutableMap["liveFlag"] = isLiveFlag == true
            if (!courseEducationalType.isNullOrEmpty()) {
                // courseEducationalType, gradeIndex and classType go out as JSON numbers; toInt()
                // needs a decimal integer string and throws NumberFormatException out of this
                // method on any other text.
                teacherShareParameterMutableMap["courseEducationalType"] =
                    courseEducationalType.toInt()
            }
            if (!gradeType.isNullOrEmpty()) {
                teacherShareParameterMutableMap["gradeType"] = "${gradeType}"
            }
            if (!gradeIndex.isNullOrEmpty()) {
                teacherShareParameterMutableMap["gradeIndex"] = gradeIndex.toInt()
            }
            if (!typeId.isNullOrEmpty()) {
                teacherShareParameterMutableMap["typeId"] = "${typeId}"
            }
            if (!classType.isNullOrEmpty()) {
                teacherShareParameterMutableMap["classType"] = classType.toInt()
            }
            if (!subId.isNullOrEmpty()) {
                teacherShareParameterMutableMap["subId"] = "$subId"
            }
            if (minPresentPrice != null && minPresentPrice.toString().isNotEmpty()) {
                // The price is sent as the text of its toString(), as a JSON string rather than a
                // number.
                teacherShareParameterMutableMap["minPresentPrice"] =
                    minPresentPrice.toString().toString()
            }
            if (maxPresentPrice != null && maxPresentPrice.toString().isNotEmpty()) {
                teacherShareParameterMutableMap["maxPresentPrice"] =
                    maxPresentPrice.toString().toString()
            }
            if (!beginDate.isNullOrEmpty()) {
                // The begin date gets " 00:00:00" appended, so it is expected without a time part
                // and the range starts at the beginning of that day.
                teacherShareParameterMutableMap["beginDate"] = "${beginDate} 00:00:00"
            }
            if (!endDate.isNullOrEmpty()) {
                // The end date becomes "D 23:59:59", so the whole last day falls inside the range.
                teacherShareParameterMutableMap["endDate"] = "${endDate} 23:59:59"
            }

            // A durationTime of 0 leaves the key out of the body.
            if (durationTime != 0) {
                teacherShareParameterMutableMap["durationTime"] = durationTime
            }
            if (!content.isNullOrEmpty()) {
                teacherShareParameterMutableMap["content"] = "${content}"
            }
            // Reads the URL that upLoadImg stored; until that upload has succeeded no imgUrl key
            // is sent.
            if (!imgOssUrl.value.isNullOrEmpty()) {
                teacherShareParameterMutableMap["imgUrl"] = "${imgOssUrl.value}"
            }
        }
        LogUtils.e("请求分享参数", teacherShareParameterMutableMap.toString())
        return teacherShareParameterMutableMap
    }

    /**
     * 获取设置条件接口
     * */
    fun loadSetQrConditionInitBean() {
        // Publishes the condition data only when result is true and resultData is non-null; a
        // failed or empty response leaves the previous value in place.
        mineRepository.getQRCodeCondition()
            .compose(RxSchedulers.compose())
            .subscribe(object :
                AppBaseObserver<BaseBean<SetQrConditionInitBean>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<SetQrConditionInitBean>) {
                    if (bean.result && bean.resultData != null) {
                        setQrConditionInitBean.value = bean.resultData
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LogUtils.e("")
                }
            })
    }

    /**
     * First grade level names. Entry i lines up with gradeSecondLine[i] and gradeThirdLine[i], so
     * all three lists must be rebuilt together.
     */
    private val gradeFirstLine: MutableList<String> = ArrayList()

    /**
     * 年级第一级
     * */
    fun getGradeFirstLine(): MutableList<String> {
        return gradeFirstLine
    }

    /**
     * Third grade level, indexed [first][second]; each inner list holds at least one item.
     */
    private val gradeThirdLine: MutableList<MutableList<MutableList<String>>> = ArrayList()

    /**
     * 年级第三级
     * */
    fun getGradeThirdLine(): MutableList<MutableList<MutableList<String>>> {
        return gradeThirdLine
    }

    /**
     * Second grade level; entry i lists the children of gradeFirstLine[i].
     */
    private val gradeSecondLine: MutableList<MutableList<String>> = ArrayList()

    /**
     * 年级第二级
     * */
    fun getGradeSecondLine(): MutableList<MutableList<String>> {
        return gradeSecondLine
    }

    /**
     * Province names; entry i lines up with cityList[i] and districtList[i].
     */
    private val provinceList: MutableList<String> = ArrayList()

    /**
     * 省份
     * */
    fun getProvinceList(): MutableList<String> {
        return provinceList
    }

    /**
     * District names indexed [province][city]. Each inner list starts with a "全部区域" entry, or
     * holds a single "" when the city has no districts.
     */
    private val districtList: MutableList<MutableList<MutableList<String>>> = ArrayList()

    /**
     * 区
     * */
    fun getDistrictList(): MutableList<MutableList<MutableList<String>>> {
        return districtList
    }

    /**
     * City names; entry i lists the cities of provinceList[i].
     */
    private val cityList: MutableList<MutableList<String>> = ArrayList()

    /**
     * 城市
     * */
    fun getCityList(): MutableList<MutableList<String>> {
        return cityList
    }

    /**
     * 解析地区信息数据
     * */
    fun setAreaInfo(setQrConditionInitBean: SetQrConditionInitBean) {
        // Clears and rebuilds the three region lists in step. Example: a province P with city C1
        // (districts A, B) and city C2 (none) adds P to provinceList, [C1, C2] to cityList and
        // [["全部区域", A, B], [""]] to districtList. A picked district index k > 0 therefore maps to
        // source district k - 1.
        try {
            provinceList.clear()
            cityList.clear()
            districtList.clear()
            setQrConditionInitBean.provinceList.forEach { provinceListBean ->
                provinceList.add(provinceListBean.provinceName)
                val oneList: MutableList<String> = ArrayList()
                val towList: MutableList<MutableList<String>> = ArrayList()
                provinceListBean.cityList.forEach { cityInfo ->
                    oneList.add(cityInfo.cityName)
                    val threeList = ArrayList<String>()
                    if (cityInfo.districtList.isNullOrEmpty()) {
                        // A single blank item keeps the third picker column non-empty for cities
                        // without districts.
                        threeList.add("")
                    } else {
                        threeList.add("全部区域")
                        cityInfo.districtList.forEach { districtInfo ->
                            threeList.add(districtInfo.districtName)
                        }
                    }
                    towList.add(threeList)
                }
                cityList.add(oneList)
                districtList.add(towList)
            }
            // Set only after every list is filled, so observers never read half-built lists.
            getAreaData.value = setQrConditionInitBean.provinceList
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("===Exception====", e.toString())
        }
    }

    /**
     * Clears and rebuilds the three grade lists the same way as setAreaInfo, except that the third
     * level has no leading "全部" entry, so picker indexes map straight onto source children. A
     * second-level item with children x and y adds [x, y]; one without children adds [""].
     */
    fun setGradeInfo(setQrConditionInitBean: SetQrConditionInitBean) {
        try {
            gradeFirstLine.clear()
            gradeSecondLine.clear()
            gradeThirdLine.clear()
            // With a null top-level childen the lists stay empty and getGradeData receives null.
            setQrConditionInitBean.gradeIndexList.childen?.forEach { childenX ->
                run {
                    gradeFirstLine.add(childenX.dictName)
                    val secondLine: MutableList<String> = ArrayList()
                    val threeLine: MutableList<MutableList<String>> = ArrayList()
                    childenX.childen.forEach {
                        run {
                            secondLine.add(it.dictName)
                            val threeList = ArrayList<String>()
                            if (it.childen.isNullOrEmpty()) {
                                threeList.add("")
                            } else {
                                it.childen.forEach { childenXXX ->
                                    run {
                                        threeList.add(childenXXX.dictName)
                                    }
                                }
                            }
                            threeLine.add(threeList)
                        }
                    }
                    gradeSecondLine.add(secondLine)
                    gradeThirdLine.add(threeLine)
                }
            }
            getGradeData.value = setQrConditionInitBean.gradeIndexList.childen
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("===Exception====", e.toString())
        }
    }


    /**
     * 上传图片
     * */
    fun upLoadImg(file: MultipartBody.Part) {
        // Uploads the given multipart image part and stores the returned URL in imgOssUrl, where
        // getTeacherShareParameter picks it up; a failed upload only logs and keeps the earlier
        // URL.
        mineRepository.upLoadImg(file)
            .compose(RxSchedulers.compose())
            .subscribe(object : AppBaseObserver<BaseBean<String>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<String>) {
                    if (bean.result && bean.resultData != null) {
                        imgOssUrl.value = bean.resultData
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    LogUtils.e("上传图片错误", e.toString())
                }
            })
    }


    /**
     * 入账时间
     * */
    fun getInDate(code: String = "INDATE_PROMOCODE") {
        // Looks up a dictionary entry by code (default "INDATE_PROMOCODE") and publishes its
        // content only when result is true and delFlag is non-null and false.
        mineRepository.getDictList(
            code
        ).compose(RxSchedulers.compose()).subscribe(object :
            AppBaseObserver<BaseBean<DictBean>>(this, getApplication()) {
            override fun onBaseNext(bean: BaseBean<DictBean>) {
                if (bean.result) {
                    if (bean.resultData != null && bean.resultData.delFlag != null) {
                        if (!bean.resultData.delFlag!!) {
                            inDate.value = bean.resultData.content
                        }
                    }
                }
            }

            override fun onBaseSubScribe(d: Disposable) {
                addDisposable(d)
            }
        })
    }

    /**
     * 新建二维码
     * */
    fun isShowAddButton(code: String = "PROMOCODE_ADD") {
        // Same lookup with default code "PROMOCODE_ADD", but it publishes only when delFlag is
        // true; a false or null delFlag leaves the button value unset.
        mineRepository.getDictList(
            code
        ).compose(RxSchedulers.compose()).subscribe(object :
            AppBaseObserver<BaseBean<DictBean>>(this, getApplication()) {
            override fun onBaseNext(bean: BaseBean<DictBean>) {
                if (bean.result) {
                    if (bean.resultData != null && bean.resultData.delFlag != null) {
                        if (bean.resultData.delFlag!!) {
                            isShowAddButton.value = bean.resultData.content
                        }
                    }
                }
            }

            override fun onBaseSubScribe(d: Disposable) {
                addDisposable(d)
            }
        })
    }

    /**
     * 获取推荐码
     * */
    fun getTeacherInformation() {
        // Fetches the teacher's profile and forwards only a non-empty recommendCode into qrCode.
        mineRepository.getTeacherInformation()
            .compose(RxSchedulers.compose()).subscribe(object :
                AppBaseObserver<BaseBean<TeacherInformationBean>>(this, getApplication()) {
                override fun onBaseNext(bean: BaseBean<TeacherInformationBean>) {
                    if (bean.result) {
                        if (bean.resultData != null && !bean.resultData.recommendCode.isNullOrEmpty()) {
                            qrCode.value = bean.resultData.recommendCode

                        }
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * 分页获取教师分享列表
     * */
    fun getTeacherList(
        teacherListRequestParameterBean: TeacherListRequestParameterBean,
        refresh: Boolean
    ) {
        // getRequestBody changes pageNumber before the request is sent, so every call moves the
        // page counter, whether or not it later succeeds.
        mineRepository.selectUrlList(
            getRequestBody(
                teacherListRequestParameterBean,
                refresh
            )
        )
            .compose(RxSchedulers.compose())
            .subscribe(object :
                AppBaseObserver<BaseBean<TeacherListBean>>(this, getApplication()) {
                // isLoadAll stays false when the call fails or resultData is null, so the list is only
                // reported as fully loaded after a successful response.
                override fun onBaseNext(bean: BaseBean<TeacherListBean>) {
                    var isLoadAll = false
                    if (bean.result) {
                        if (bean.resultData != null) {
                            // The server's current page, not the refresh argument, decides when
                            // the old records are dropped.
                            if (bean.resultData.current == 1) {
                                teacherShareList.clear()
                            }
                            if (bean.resultData.records.isNullOrEmpty()) {
                                // An empty page after the first rolls pageNumber back, so the next
                                // load-more asks for that same page again instead of skipping
                                // ahead.
                                if (bean.resultData.current > 1) {
                                    pageNumber -= 1
                                }
                            } else {
                                teacherShareList.addAll(bean.resultData.records)
                            }
                            // Example: total 25 with pages of 10 gives sizes 10, 20 and 25, so
                            // only the third page reports the list as fully loaded.
                            isLoadAll = bean.resultData.total == teacherShareList.size
                        }
                    }
                    teacherListLoad.value = isLoadAll
                }

                // A failed refresh leaves pageNumber at 1, which getRequestBody already set.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed load-more steps back, so the same page is requested again.
                    if (!refresh && pageNumber > 1) {
                        pageNumber -= 1
                    }
                }

                override fun onBaseSubScribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Writes the new page number into the caller's bean as well, then serializes that whole bean
     * with Gson as UTF-8 JSON. Example: with pageNumber 2, a load-more sends page 3 and a refresh
     * sends page 1.
     */
    private fun getRequestBody(
        mTeacherListRequestParameterBean: TeacherListRequestParameterBean,
        isRefresh: Boolean
    ): RequestBody {
        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber++
        }
        mTeacherListRequestParameterBean.pageNumber = pageNumber
        val jsonString = GsonUtil.toJson(mTeacherListRequestParameterBean)
        LogUtils.d("====jsonString====", jsonString)
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            jsonString
        )
    }

    /**
     * 去掉转义符并展开嵌套的 JSON 字符串后解析
     * */
    fun handleAttributeString(attributeString: String): QrCodeCreateBean {
        // Removes every backslash, then turns quoted nested objects into real ones. Example:
        // {\"a\":\"{\\\"b\\\":1}\"} becomes {"a":"{"b":1}"} and then {"a":{"b":1}}. Backslashes
        // that belong inside values are removed too, before fastjson maps the result onto
        // QrCodeCreateBean.
        val unescapedAttributeString = attributeString.replace("\\", "")
            .replace("\"{", "{")
            .replace("}\"", "}")

        LogUtils.e("属性值",unescapedAttributeString)
        return JSONObject.toJavaObject(
            JSON.parseObject(unescapedAttributeString),
            QrCodeCreateBean::class.java
        )
    }

    /**
     * Builds the label and value rows that describe a created code, in a fixed order. Each row
     * appears only when its field is set, except the online-class row, which always appears with 是
     * or 否.
     */
    fun handleCreateCodeBean(qrCodeCreateBean: QrCodeCreateBean): List<CommonFiltrateBean> {
        val qrCodeTitleList: MutableList<CommonFiltrateBean> = ArrayList()
        if (!qrCodeCreateBean.courseName.isNullOrEmpty()) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "学期",
                    qrCodeCreateBean.courseName
                )
            )
        }
        // The grade row is added when either number is non-zero; its text comes from
        // GradeNameUntil using both numbers as strings.
        if (qrCodeCreateBean.courseEducationalType != 0 || qrCodeCreateBean.gradeIndex != 0) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "年级", GradeNameUntil.getAbbreviatedGradeName(
                        qrCodeCreateBean.courseEducationalType.toString(),
                        qrCodeCreateBean.gradeIndex.toString()
                    )
                )
            )
        }
        if (qrCodeCreateBean.isLiveFlag) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "是否是在线课",
                    "是"
                )
            )
        } else {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "是否是在线课",
                    "否"
                )
            )
        }
        if (!qrCodeCreateBean.classTypeContent.isNullOrEmpty()) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "产品类型", qrCodeCreateBean.classTypeContent
                )
            )
        }
        if (!qrCodeCreateBean.subName.isNullOrEmpty()) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    getResString(R.string.subject_title), qrCodeCreateBean.subName
                )
            )
        }
        if (!qrCodeCreateBean.typeName.isNullOrEmpty()) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "班型", qrCodeCreateBean.typeName
                )
            )
        }
        if (!qrCodeCreateBean.showClassName.isNullOrEmpty()) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "班名关键字", qrCodeCreateBean.showClassName
                )
            )
        }
        // Prices are shown as the text of their toString(), with no formatting.
        if (qrCodeCreateBean.minPresentPrice != null && qrCodeCreateBean.minPresentPrice.toString()
                .isNotEmpty()
        ) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "最低价格", qrCodeCreateBean.minPresentPrice.toString()
                )
            )
        }
        if (qrCodeCreateBean.maxPresentPrice != null && qrCodeCreateBean.maxPresentPrice.toString()
                .isNotEmpty()
        ) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "最高价格", qrCodeCreateBean.maxPresentPrice.toString()
                )
            )
        }
        if (!qrCodeCreateBean.beginDate.isNullOrEmpty()) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "开课日期", qrCodeCreateBean.beginDate.toString()
                )
            )
        }
        if (!qrCodeCreateBean.endDate.isNullOrEmpty()) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "结课日期", qrCodeCreateBean.endDate.toString()
                )
            )
        }
        if (!qrCodeCreateBean.provinceName.isNullOrEmpty()) {
            // Region parts are joined without separators, and a city is added only after a
            // province and a district only after a city. Example: province P, city C and no
            // district give "PC".
            val builder = StringBuilder()
            builder.append(qrCodeCreateBean.provinceName)
            if (!qrCodeCreateBean.cityName.isNullOrEmpty()) {
                builder.append(qrCodeCreateBean.cityName)
                if (!qrCodeCreateBean.districtName.isNullOrEmpty()) {
                    builder.append(qrCodeCreateBean.districtName)
                }
            }
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "地区", builder.toString()
                )
            )
        }
        if (!qrCodeCreateBean.campusName.isNullOrEmpty()) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "校区", qrCodeCreateBean.campusName
                )
            )
        }
        // The validity period is shown as the bare number, without a unit.
        if (qrCodeCreateBean.durationTime != 0) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "推荐码有效期", qrCodeCreateBean.durationTime.toString()
                )
            )
        }
        if (!qrCodeCreateBean.recommendCode.isNullOrEmpty()) {
            qrCodeTitleList.add(
                CommonFiltrateBean(
                    "推荐码", qrCodeCreateBean.recommendCode
                )
            )
        }
        return qrCodeTitleList
    }

    /**
     * Copies the error message into the error holder that this class inherits; a null errorModel
     * sets the value to null, and a null holder skips the call.
     */
    override fun showErrorInfo(errorModel: ErrorModel?) {
        error?.value = errorModel?.message
    }

    /**
     * Server-busy notices are ignored here and change no LiveData.
     */
    override fun onServerBusy(msg: String?) {

    }
}
