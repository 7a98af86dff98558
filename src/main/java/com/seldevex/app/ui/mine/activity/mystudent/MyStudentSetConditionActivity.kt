/*
 * Filter screen for a student list. It offers pickers for session states, gender, school year,
 * grade, query type, area and campus, and gathers the choices into one MyStudentQueryTransmitBean
 * that it hands back to the caller. initData starts the view model loads and fills the local
 * option lists from its LiveData. It then restores row labels from a bean passed in under
 * "studentSetCondition". Every picker, clear button and reset goes through setSelectValue, which
 * uses an index from 0 to 10 to pick a row's text view and arrow icon and to write or null the
 * matching bean fields. Picking a district requests its campuses, and the channel school comes
 * back from another screen through onActivityResult. Search copies the visible labels into the
 * bean's remark fields, returns the bean with result code 1 and closes.
 */
package com.seldevex.app.ui.mine.activity.mystudent

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityMyStudentConditionBinding
import com.seldevex.app.model.data.AllProvinceBean
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CommonFiltrateBean
import com.seldevex.app.model.data.MyStudentQueryTransmitBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.mine.vm.MyStudentListViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.extension.showToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.LogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.util.HashMap

/**
 * The activity is its own click listener. initListener registers it on every clickable row, and
 * onClick picks the branch by comparing the tapped view with binding views.
 */
class MyStudentSetConditionActivity : AppBaseActivity<MyStudentListViewModel, ActivityMyStudentConditionBinding>(),
    View.OnClickListener {
    //校区
    private var campusPickerView: OptionsPickerView<CampusBean.RowsBean>? = null

    //区域
    private var areaPickerView: OptionsPickerView<String>? = null

    //课时状态list
    private val sessionStateList = ArrayList<CommonFiltrateBean>()

    //性别
    private val genderList = ArrayList<CommonFiltrateBean>()

    //学年
    private val schoolYearList = ArrayList<CommonFiltrateBean>()

    //年级
    private val gradeList = ArrayList<CommonFiltrateBean>()

    //查询学生类型（公共、我的学生 、管理中的学生）
    private val queryStudentType = ArrayList<CommonFiltrateBean>()

    /**
     * Found by id in initViews rather than through the binding. It is lateinit, so a read in
     * onClick before initViews has run would throw.
     */
    private lateinit var viewBlankShadow: View

    /**
     * Koin-provided view model; initViewModel returns this same instance.
     */
    private val myStudentListViewModel: MyStudentListViewModel by viewModel()

    //我的学生参数
    private var myStudentListParamBean = MyStudentQueryTransmitBean()

    /**
     * Must run before the first click reaches onClick, because the first branch there reads
     * viewBlankShadow.
     */
    private fun initViews() {
        viewBlankShadow = findViewById(R.id.view_blank_shadow)
    }

    override fun initViewModel(): MyStudentListViewModel {
        return myStudentListViewModel
    }

    /**
     * Shows any error object as a toast, using its toString text.
     */
    override fun showError(error: Any) {
        showCustomToast(this@MyStudentSetConditionActivity, error.toString())
    }

    override fun getRootView(): View {
        return getDataBinding().llContent
    }

    override fun initView() {
        initViews()
    }

    /**
     * Each view registered here needs a matching branch in onClick. Without one, a tap on it does
     * nothing.
     */
    override fun initListener() {
        getDataBinding().llOneForOneSessionState.setOnClickListener(this)
        getDataBinding().llClassTimeState.setOnClickListener(this)
        getDataBinding().llGender.setOnClickListener(this)
        getDataBinding().llSchoolYear.setOnClickListener(this)
        getDataBinding().llGrade.setOnClickListener(this)
        getDataBinding().rlSignUpChannels.setOnClickListener(this)
        getDataBinding().tvCity.setOnClickListener(this)
        getDataBinding().tvDistrict.setOnClickListener(this)
        getDataBinding().tvCampus.setOnClickListener(this)
        getDataBinding().tvSearch.setOnClickListener(this)
        getDataBinding().tvReset.setOnClickListener(this)
        getDataBinding().viewBlankShadow.setOnClickListener(this)
        getDataBinding().rlOneForOneSessionStateClear.setOnClickListener(this)
        getDataBinding().rlClassTimeStateClear.setOnClickListener(this)
        getDataBinding().rlGenderClear.setOnClickListener(this)
        getDataBinding().rlSchoolYearClear.setOnClickListener(this)
        getDataBinding().rlGradeClear.setOnClickListener(this)
        getDataBinding().rlSignUpChannelsClear.setOnClickListener(this)
        getDataBinding().llResetAreaCampus.setOnClickListener(this)
        getDataBinding().llMyStudent.setOnClickListener(this)
        getDataBinding().rlMyStudent.setOnClickListener(this)


    }

    /**
     * Starts the view model loads, then registers observers that append to the local option lists.
     * A picker opened before its data arrives shows the empty-data toast instead.
     */
    override fun initData() {

        //获取所有区县信息
        getViewModel().getAllProvinceData()

        getViewModel().getMyClassTypeList()

        //获取学年数据
        getViewModel().getSchoolYearList()

        //获取课时状态
        getViewModel().getSessionState()

        //性别01
        genderList.add(CommonFiltrateBean("男", "0"))
        // Codes follow picker order: index 0 carries "0" and index 1 carries "1". setSelectValue
        // stores the code at the picked index in studentSex.
        genderList.add(CommonFiltrateBean("女", "1"))

        //学年
        getViewModel().myStudentSchoolYearTypeList.observe(this) {
            // Each emission is appended to the entries already in the list. Each entry's dictCode
            // is what setSelectValue later writes to educationalSystemId.
            if (it != null) {
                it.onEach { childen ->
                    schoolYearList.add(CommonFiltrateBean(childen?.dictName, childen?.dictCode))
                }
            }
        }

        //年级
        getViewModel().myStudentGradeListTypeList.observe(this) {
            // The content text becomes the label and dictCode the value stored in classGradeIndex
            // when that entry is picked.
            if (it != null) {
                it.onEach { childen ->
                    gradeList.add(CommonFiltrateBean(childen?.content, childen?.dictCode))
                }
            }
        }

        //班课课时状态
        getViewModel().studentClassTimeStateList.observe(this) {
            // The numeric key is stored as text. This one list feeds both the 1v1 picker and the
            // class picker.
            if (it != null) {
                it.onEach { bean ->
                    sessionStateList.add(CommonFiltrateBean(bean.name, bean.key.toString()))
                }
            }
        }

        //根据地区获取校区列表
        getViewModel().campusList.observe(this) {
            // Fires each time campusList changes, and on registration if it already holds a value.
            // Each new campus list therefore opens the campus picker without a tap.
            initCampusPickerView()
        }

        //获取上个页面传入的参数
        val serializableExtra = intent.getSerializableExtra("studentSetCondition")
        // Without the extra the bean keeps its empty default, so every row starts unselected.
        if (serializableExtra != null) {
            // The cast throws if the extra holds a different Serializable type.
            myStudentListParamBean = serializableExtra as MyStudentQueryTransmitBean
        }

        // Each block below restores one row. A non-empty code marks the row as selected, and the
        // matching remark supplies the text, so a code with a null remark shows blank text in the
        // highlight colour.
        if (myStudentListParamBean != null) {

            // The box gets studentCodeRemark, not studentCode. initConditionName writes both from
            // the same text on search, so they normally agree.
            if (!myStudentListParamBean.studentCode.isNullOrEmpty()) {
                getDataBinding().edtStudentCode.setText(
                    myStudentListParamBean.studentCodeRemark
                )
            }

            if (!myStudentListParamBean.oneClassStudentStatus.isNullOrEmpty()) {
                getDataBinding().tvOneForOneSessionState.text =
                    myStudentListParamBean.oneClassStudentStatusRemark
                getDataBinding().tvOneForOneSessionState.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
                getDataBinding().ivOneForOneSessionState.setImageResource(
                    R.mipmap.icon_bigreset_mystudents
                )
            }
            if (!myStudentListParamBean.deanClassStudentStatus.isNullOrEmpty()) {
                getDataBinding().tvClassTimeState.text =
                    myStudentListParamBean.deanClassStudentStatusRemark
                getDataBinding().tvClassTimeState.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
                getDataBinding().ivClassTimeState.setImageResource(
                    R.mipmap.icon_bigreset_mystudents
                )
            }

            if (!myStudentListParamBean.queryType.isNullOrEmpty()) {
                getDataBinding().tvMyStudent.text =
                    myStudentListParamBean.queryTypeRemark
                getDataBinding().tvMyStudent.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
                getDataBinding().ivMyStudent.setImageResource(
                    R.mipmap.icon_bigreset_mystudents
                )
            }

            // Only the code is checked: "1" shows 女 and any other non-empty value shows 男, the
            // same mapping as genderList.
            if (!myStudentListParamBean.studentSex.isNullOrEmpty()) {
                if (myStudentListParamBean.studentSex == "1") {
                    getDataBinding().tvGender.text = "女"
                } else {
                    getDataBinding().tvGender.text = "男"
                }


                getDataBinding().tvGender.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
                getDataBinding().ivGender.setImageResource(
                    R.mipmap.icon_bigreset_mystudents
                )
            }

            if (!myStudentListParamBean.educationalSystemId.isNullOrEmpty()) {
                getDataBinding().tvSchoolYear.text =
                    myStudentListParamBean.educationalSystemIdRemark
                getDataBinding().tvSchoolYear.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
                getDataBinding().ivSchoolYear.setImageResource(
                    R.mipmap.icon_bigreset_mystudents
                )
            }

            if (!myStudentListParamBean.classGradeIndex.isNullOrEmpty()) {
                getDataBinding().tvGrade.text =
                    myStudentListParamBean.classGradeIndexRemark
                getDataBinding().tvGrade.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
                getDataBinding().ivGrade.setImageResource(
                    R.mipmap.icon_bigreset_mystudents
                )
            }

            // The channel row is keyed on schoolProvinceId but shows provinceIdRemark.
            // initConditionName fills that remark from this same row's text.
            if (!myStudentListParamBean.schoolProvinceId.isNullOrEmpty()) {
                getDataBinding().tvSignUpChannels.text =
                    myStudentListParamBean.provinceIdRemark
                getDataBinding().tvSignUpChannels.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
                getDataBinding().ivSignUpChannels.setImageResource(
                    R.mipmap.icon_bigreset_mystudents
                )
            }

            // The school name has no separate remark field; the name itself is shown.
            if (!myStudentListParamBean.schoolName.isNullOrEmpty()) {
                getDataBinding().tvSignUpChannelsSchoolName.text =
                    myStudentListParamBean.schoolName
                getDataBinding().tvSignUpChannelsSchoolName.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
            }

            // City, district and campus rows only change text and colour here. setSelectValue also
            // gives indexes 7 to 9 no arrow icon.
            if (!myStudentListParamBean.cityId.isNullOrEmpty()) {
                getDataBinding().tvCity.text =
                    myStudentListParamBean.cityIdRemark
                getDataBinding().tvCity.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
            }
            if (!myStudentListParamBean.disId.isNullOrEmpty()) {
                getDataBinding().tvDistrict.text =
                    myStudentListParamBean.disIdRemark
                getDataBinding().tvDistrict.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
            }

            if (!myStudentListParamBean.campusId.isNullOrEmpty()) {
                getDataBinding().tvCampus.text =
                    myStudentListParamBean.campusIdRemark
                getDataBinding().tvCampus.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
            }

            if (!myStudentListParamBean.cityId.isNullOrEmpty()) {
                getDataBinding().tvCity.text =
                    myStudentListParamBean.cityIdRemark
                getDataBinding().tvCity.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
            }
            if (!myStudentListParamBean.disId.isNullOrEmpty()) {
                getDataBinding().tvDistrict.text =
                    myStudentListParamBean.disIdRemark
                getDataBinding().tvDistrict.setTextColor(
                    resources.getColor(
                        R.color.app_text_color_87CBCA
                    )
                )
            }


        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    /**
     * Layout resource for this screen.
     */
    override fun onCreate(): Int {
        return R.layout.activity_my_student_condition
    }

    /**
     * The first matching branch wins. Clear buttons call setSelectValue with position -1, which
     * puts the row back to its placeholder and nulls the bean fields tied to that index.
     */
    override fun onClick(v: View) {
        if (v == viewBlankShadow) {
            this.finish()
        } else if (v == getDataBinding().llMyStudent) {
            showStudentTypePickerView()
        } else if (v == getDataBinding().llOneForOneSessionState) {
            initOneForOneSessionStatePickerView()
        } else if (v == getDataBinding().llClassTimeState) {
            initClassTimeStatePickerView()
        } else if (v == getDataBinding().llGender) {
            initGenderPickerView()
        } else if (v == getDataBinding().llSchoolYear) {
            initSchoolYearPickerView()
        } else if (v == getDataBinding().llGrade) {
            initGradePickerView()
        } else if (v == getDataBinding().rlSignUpChannels) {
            // Channel and school are chosen on another screen. Its answer comes back through
            // onActivityResult with result code 1.
            StartActivityUtil.startStudentApplyChannelActivity(this@MyStudentSetConditionActivity)
        } else if (v == getDataBinding().tvCity) {
            // City and district share one three-level picker, so tapping either one picks both
            // again.
            initAreaPickerView()
        } else if (v == getDataBinding().tvDistrict) {
            initAreaPickerView()
        } else if (v == getDataBinding().tvCampus) {
            initCampusPickerView()
        } else if (v == getDataBinding().tvSearch) {
            // initConditionName must run before the bean goes into the intent, because the remarks
            // it fills are what initData shows the next time this screen opens.
            if (myStudentListParamBean != null) {
                initConditionName()
                val intent = Intent()
                intent.putExtra("studentSetCondition", myStudentListParamBean as Serializable)
                // Result code 1 marks a search. Closing through the blank shade sets no result
                // here.
                this@MyStudentSetConditionActivity.setResult(1, intent)
            }
            finish()
        } else if (v == getDataBinding().tvReset) {
            resetView()
        } else if (v == getDataBinding().viewBlankShadow) {
            this@MyStudentSetConditionActivity.finish()
        } else if (v == getDataBinding().rlOneForOneSessionStateClear) {
            setSelectValue("", -1, 0)
        } else if (v == getDataBinding().rlClassTimeStateClear) {
            setSelectValue("", -1, 1)
        } else if (v == getDataBinding().rlGenderClear) {
            setSelectValue("", -1, 2)
        } else if (v == getDataBinding().rlSchoolYearClear) {
            setSelectValue("", -1, 3)
        } else if (v == getDataBinding().rlGradeClear) {
            setSelectValue("", -1, 4)
        } else if(v== getDataBinding().rlMyStudent){
            // Index 10 is the query-type row. Position -1 makes getOrNull return null, so
            // queryType and queryTypeRemark are both nulled.
            setSelectValue("",-1,10)
        } else if (v == getDataBinding().rlSignUpChannelsClear) {
            // Index 5 resets the channel label and nulls the four school fields in the bean. Index
            // 6 only resets the school-name label.
            setSelectValue("", -1, 5)
            setSelectValue("", -1, 6)
        } else if (v == getDataBinding().llResetAreaCampus) {
            // Index 7 nulls campusId, disId, cityId and provinceId together. Indexes 8 and 9 only
            // reset their labels, to "行政区" and "请选择校区".
            setSelectValue("", -1, 7)
            setSelectValue("", -1, 8)
            setSelectValue("", -1, 9)
        }


    }

    /**
     * 1v1课时状态选择
     */
    private fun initOneForOneSessionStatePickerView() {
        // A new picker is built on every tap, so it always lists the current contents of
        // sessionStateList.
        if (sessionStateList.size > 0) {
            val pickerView = OptionsPickerBuilder(this) { options1, _, _, _ ->

                if (sessionStateList[options1].filtrateName == "无") {
                    // An entry named "无" counts as no filter. Position -1 nulls
                    // oneClassStudentStatus instead of storing that entry's code.
                    setSelectValue("", -1, 0)
                } else {
                    // options1 is both the label source and the index setSelectValue uses to look
                    // up the code. For example, picking index 2 stores
                    // sessionStateList[2].filtrateCode. filtrateName!! throws if that entry's name
                    // is null.
                    setSelectValue(sessionStateList[options1].filtrateName!!, options1, 0)
                }

            }.setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build<CommonFiltrateBean>()

            pickerView.setPicker(sessionStateList)

            pickerView.show()
        } else {
            showToast(this@MyStudentSetConditionActivity, "获取课时状态为空")
        }
    }

    /**
     * 班课课时状态选择
     */
    private fun initClassTimeStatePickerView() {
        // Same list and same "无" rule as the 1v1 picker, but index 1 writes deanClassStudentStatus
        // instead.
        if (sessionStateList.size > 0) {
            val pickerView = OptionsPickerBuilder(this) { options1, options2, options3, view ->
                if (sessionStateList[options1].filtrateName == "无") {
                    setSelectValue("", -1, 1)
                } else {
                    setSelectValue(sessionStateList[options1].filtrateName!!, options1, 1)
                }


            }.setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build<CommonFiltrateBean>()

            pickerView.setPicker(sessionStateList)

            pickerView.show()
        } else {
            showToast(this@MyStudentSetConditionActivity, "获取课时状态为空")
        }
    }


    /**
     * 性别
     */
    private fun initGenderPickerView() {

        // genderList gets two entries in initData, so this check only fails if the picker opens
        // before initData has run.
        if (genderList.size > 0) {
            val pickerView = OptionsPickerBuilder(this) { options1, options2, options3, view ->

                setSelectValue(genderList[options1].filtrateName!!, options1, 2)

            }.setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build<CommonFiltrateBean>()

            pickerView.setPicker(genderList)

            pickerView.show()
        } else {
            showToast(this@MyStudentSetConditionActivity, "获取性别信息为空")
        }
    }

    /**
     * 学年
     */
    private fun initSchoolYearPickerView() {

        // Empty until the school-year LiveData delivers. Until then a tap only shows the toast.
        if (schoolYearList.size > 0) {
            val pickerView = OptionsPickerBuilder(this) { options1, options2, options3, view ->

                setSelectValue(schoolYearList[options1].filtrateName!!, options1, 3)

            }.setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build<CommonFiltrateBean>()

            pickerView.setPicker(schoolYearList)

            pickerView.show()
        } else {
            showToast(this@MyStudentSetConditionActivity, "获取学年信息为空")
        }
    }

    /**
     * 年级
     */
    private fun initGradePickerView() {

        // Filled only by the grade observer in initData. An empty list shows the grade-empty
        // string resource as a toast.
        if (gradeList.size > 0) {
            val pickerView = OptionsPickerBuilder(this) { options1, options2, options3, view ->

                setSelectValue(gradeList[options1].filtrateName!!, options1, 4)

            }.setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build<CommonFiltrateBean>()

            pickerView.setPicker(gradeList)

            pickerView.show()
        } else {
            showToast(
                this@MyStudentSetConditionActivity,
                getString(R.string.get_grade_information_empty)
            )
        }
    }


    /**
     * 查询学生类型
     */
    private fun showStudentTypePickerView() {
        // Filled once, on the first tap. The first entry has a null code and stands for all
        // students, so picking it clears the filter.
        if (queryStudentType.isEmpty()) {
            queryStudentType.add(CommonFiltrateBean(getString(R.string.common_total), null))
            queryStudentType.add(CommonFiltrateBean(getString(R.string.owner_student), "1"))
            queryStudentType.add(CommonFiltrateBean(getString(R.string.manage_campus), "2"))
        }

        val pickerView = OptionsPickerBuilder(this) { options1, options2, options3, view ->

            val bean = queryStudentType[options1]
            if (bean.filtrateCode.isNullOrEmpty()) { // 清空
                setSelectValue("", -1, 10)
            } else {
                // Other entries pass options1. setSelectValue reads queryStudentType at that index
                // again and stores "1" or "2" as queryType.
                setSelectValue(bean.filtrateName!!, options1, 10)
            }

        }.setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
            .setContentTextSize(20).build<CommonFiltrateBean>()

        pickerView.setPicker(queryStudentType)

        pickerView.show()
    }


    /**
     * 城市、行政区
     */
    private fun initAreaPickerView() {

        // The picker shows provinceList, cityList and districtList, but initAreaParameter indexes
        // getAreaData. The chosen positions only match if the view model builds those lists in the
        // same order as getAreaData.
        if (getViewModel().provinceList != null && getViewModel().provinceList.size > 0) {
            areaPickerView = OptionsPickerBuilder(
                this
            ) { options1, option2, options3, _ ->

                // 区域参数赋值
                initAreaParameter(options1, option2, options3)
            }
                .setTitleText(resources.getString(R.string.chooseCity))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(resources.getColor(R.color.textSelectColor))
                .setSubmitColor(resources.getColor(R.color.textSelectColor))
                .setSubCalSize(16)
                .build()
            // Three linked levels: option2 indexes the cities of the chosen province, and options3
            // indexes the districts of that city.
            areaPickerView?.setPicker(
                getViewModel().provinceList,
                getViewModel().cityList,
                getViewModel().districtList
            )
            areaPickerView?.show()
        } else {
            showToast(this@MyStudentSetConditionActivity, "获取地区信息为空")
        }
    }

    /**
     * 校区选择
     */
    private fun initCampusPickerView() {
        // Only null is checked, so a non-null empty campus list still builds and shows a picker.
        if (getViewModel().campusList.value != null) {
            campusPickerView = OptionsPickerBuilder(
                this
            ) { options1, option2, options3, _ ->
                getViewModel().campusList.value?.get(options1)?.campusName?.let {
                    // Index 9 stores the camId of the same list entry as campusId.
                    setSelectValue(
                        it,
                        options1,
                        9
                    )
                }
            }
                .setTitleText("校区选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(resources.getColor(R.color.textSelectColor))
                .setSubmitColor(resources.getColor(R.color.textSelectColor))
                .setSubCalSize(16)
                .build()

            campusPickerView?.setPicker(getViewModel().campusList.value)

            campusPickerView?.show()
        }
    }

    /**
     * 重置
     */
    @SuppressLint("SetTextI18n")
    private fun resetView() {
        // 学生编号
        getDataBinding().edtStudentCode.setText("")
        // Only the code is nulled here. On search, initConditionName also nulls studentCodeRemark
        // because the box is now empty.
        myStudentListParamBean.studentCode = null

        // Runs every index from 0 to 10 with position -1. Each row shows its placeholder, and each
        // branch that nulls bean fields on -1 does so. Indexes 6 and 8 only touch labels, and
        // campusId is nulled through index 7.
        for (i in 0..10) {
            setSelectValue("", -1, i)
            LogUtils.e("打印数字信息", i.toString())
        }


    }


    /**
     *  改变箭头方向及文字颜色，并给参数赋值
     * @param selectText 选择的字符串
     * @param selectPosition 选择的item索引
     * @param pickerViewPopupPosition popup 条目
     */
    @SuppressLint("SetTextI18n")
    private fun setSelectValue(selectText: String?, selectPosition: Int, pickerViewPopupPosition: Int) {
        // Indexes 0 to 10 map to rows. Any other value returns before anything changes.
        val textView: TextView? = when (pickerViewPopupPosition) {
            0 -> // 1v1课时状态
                getDataBinding().tvOneForOneSessionState
            1 -> // 班课上课状态
                getDataBinding().tvClassTimeState
            2 -> // 性别
                getDataBinding().tvGender
            3 -> // 学年
                getDataBinding().tvSchoolYear
            4 -> // 年级
                getDataBinding().tvGrade
            5 -> // 渠道学校
                getDataBinding().tvSignUpChannels
            6 -> // 渠道学校
                getDataBinding().tvSignUpChannelsSchoolName
            7 -> // 城市
                getDataBinding().tvCity
            8 -> // 区域
                getDataBinding().tvDistrict
            9 -> // 校区
                getDataBinding().tvCampus
            10->
                getDataBinding().tvMyStudent
            else ->
                return
        }

        // Only rows 0 to 5 and 10 have an arrow icon. Rows 6 to 9 get null, so the icon calls
        // below skip them.
        val imageView: ImageView? = when (pickerViewPopupPosition) {
            0 ->
                getDataBinding().ivOneForOneSessionState
            1 ->
                getDataBinding().ivClassTimeState
            2 ->
                getDataBinding().ivGender
            3 ->
                getDataBinding().ivSchoolYear
            4 ->
                getDataBinding().ivGrade
            5 ->
                getDataBinding().ivSignUpChannels
            10-> getDataBinding().ivMyStudent

            else -> null
        }

        // A row counts as selected only with a non-negative position and non-empty text. Position
        // -1 or empty text takes the reset path.
        if (selectPosition >= 0 && !selectText.isNullOrEmpty()) {
            // textView cannot be null here, because the first when returns for any index outside 0
            // to 10.
            textView!!.text = selectText.trim()
            textView.setTextColor(resources.getColor(R.color.app_text_color_87CBCA))
            imageView?.setImageResource(R.mipmap.icon_bigreset_mystudents)
        } else {
            textView!!.text = "请选择"
            textView.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
            imageView?.setImageResource(R.mipmap.icon_mystudents_select)

            // Resetting either channel row also blanks the school-name text, which overrides the
            // "请选择" just set for index 6.
            if (pickerViewPopupPosition == 5 || pickerViewPopupPosition == 6) {
                getDataBinding().tvSignUpChannelsSchoolName.text =
                    ""
            }
            // The area rows show their own placeholders instead of "请选择".
            if (pickerViewPopupPosition == 7) {
                getDataBinding().tvCity.text = "城市"
            }
            if (pickerViewPopupPosition == 8) {
                getDataBinding().tvDistrict.text =
                    "行政区"
            }
            if (pickerViewPopupPosition == 9) {
                getDataBinding().tvCampus.text =
                    "请选择校区"
            }

        }
        // 参数赋值
        when (pickerViewPopupPosition) {
            // For indexes 0 to 4, a non-negative position stores that list entry's filtrateCode
            // and -1 nulls the field.
            0 -> // 1v1课时状态
                if (selectPosition >= 0) {
                    myStudentListParamBean.oneClassStudentStatus =
                        sessionStateList[selectPosition].filtrateCode
                } else {
                    LogUtils.e("制空1v1课时状态")
                    myStudentListParamBean.oneClassStudentStatus = null
                }

            1 -> // 班课上课状态
                if (selectPosition >= 0) {
                    myStudentListParamBean.deanClassStudentStatus =
                        sessionStateList[selectPosition].filtrateCode
                } else {
                    LogUtils.e("制空班课课时状态")
                    myStudentListParamBean.deanClassStudentStatus = null
                }

            2 -> // 性别
                if (selectPosition >= 0) {
                    myStudentListParamBean.studentSex =
                        genderList[selectPosition].filtrateCode
                } else {
                    LogUtils.e("制空性别状态")
                    myStudentListParamBean.studentSex = null
                }

            3 -> // 学年
                if (selectPosition >= 0) {
                    myStudentListParamBean.educationalSystemId =
                        schoolYearList[selectPosition].filtrateCode
                } else {
                    LogUtils.e("制空学年制状态")
                    myStudentListParamBean.educationalSystemId = null
                }

            4 -> // 年级信息
                if (selectPosition >= 0) {
                    myStudentListParamBean.classGradeIndex =
                        gradeList[selectPosition].filtrateCode
                } else {
                    LogUtils.e("制空年级状态")
                    myStudentListParamBean.classGradeIndex = null
                }

            5 -> // 渠道
                if (selectPosition != 1) {
                    LogUtils.e("制空渠道信息状态")
                    myStudentListParamBean.schoolNature = null
                    myStudentListParamBean.schoolName = null
                    myStudentListParamBean.schoolProvinceId = null
                    myStudentListParamBean.schoolCityId = null
                }

            7 -> // 地区信息
                if (selectPosition < 0) {
                    LogUtils.e("制空地区信息状态")
                    myStudentListParamBean.campusId = null
                    myStudentListParamBean.disId = null
                    myStudentListParamBean.cityId = null
                    myStudentListParamBean.provinceId = null
                }

            9 -> // 校区

                if (selectPosition >= 0) {
                    myStudentListParamBean.campusId =
                        getViewModel().campusList.value?.get(selectPosition)?.camId
                }

            10-> { // 查询学生类型
                // getOrNull turns -1 into null, so one path both sets and clears the query type.
                // For example, position 1 stores "1" with its label as the remark.
                val bean = queryStudentType.getOrNull(selectPosition)
                myStudentListParamBean.queryType = bean?.filtrateCode
                myStudentListParamBean.queryTypeRemark = bean?.filtrateName
            }
        }

    }

    /**
     * Called by the area picker with the three chosen positions. The cast and the indexing throw
     * if getAreaData is null or shorter than the lists the picker showed.
     */
    private fun initAreaParameter(province: Int, city: Int, district: Int) {
        val data = getViewModel().getAreaData.value as List<AllProvinceBean>

        // Position 1 is only a flag meaning selected. For index 7 it also keeps the bean
        // untouched, so the ids written below are what remain.
        setSelectValue(data[province].cityList[city].cityName, 1, 7)
        setSelectValue(
            data[province].cityList[city].districtList[district].districtName, 1,
            8
        )

        myStudentListParamBean.disId = data[province].cityList[city].districtList[district].disId

        myStudentListParamBean.cityId = data[province].cityList[city].cityId

        myStudentListParamBean.provinceId = data[province].provinceId

        // The campus query is scoped by district only. With a null disId, the request goes out
        // with only the paging keys.
        val map = HashMap<String, String>()
        data[province].cityList[city].districtList[district].disId?.let {
            map["districtId"] = it
        }

        // A single page of up to 1000 campuses is requested, so the picker lists at most that
        // many.
        map["pageSize"] = "1000"
        map["pageNumber"] = "1"

        // If this fills campusList, the observer in initData opens the campus picker right away.
        getViewModel().getCampusList(map)

    }

    /**
     * 学生报读渠道、学校信息
     */
    private fun initStudentApplyChannel(myStudentQueryParamBean: MyStudentQueryTransmitBean) {

        // Each field is copied only when non-empty. A blank value from the channel screen keeps
        // the earlier value.
        if (!myStudentQueryParamBean.schoolNature.isNullOrEmpty()) {
            myStudentListParamBean.schoolNature = myStudentQueryParamBean.schoolNature
        }

        if (!myStudentQueryParamBean.schoolName.isNullOrEmpty()) {
            myStudentListParamBean.schoolName = myStudentQueryParamBean.schoolName
            // Position 1 marks the school-name row as selected. Index 6 has no bean branch, so
            // only the label changes.
            setSelectValue(myStudentQueryParamBean.schoolName!!, 1, 6)
        }

        if (!myStudentQueryParamBean.schoolProvinceId.isNullOrEmpty()) {
            myStudentListParamBean.schoolProvinceId = myStudentQueryParamBean.schoolProvinceId
        }
        if (!myStudentQueryParamBean.schoolCityId.isNullOrEmpty()) {
            myStudentListParamBean.schoolCityId = myStudentQueryParamBean.schoolCityId
        }
        if (!myStudentQueryParamBean.provinceIdRemark.isNullOrEmpty()) {
            // Position 1 matters here. For any other position the index 5 branch nulls the four
            // channel fields, which would erase the values just copied.
            setSelectValue(myStudentQueryParamBean.provinceIdRemark!!, 1, 5)
        }

        LogUtils.e("渠道参数", myStudentQueryParamBean.toString())
    }


    /**
     * 添加回调，获取包装类使用
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 is handled; any other code leaves the selection as it is.
        if (resultCode == 1) {
            // A missing intent or extra makes the cast throw. The catch logs it, and the current
            // channel selection stays unchanged.
            try {
                val myStudentQueryParamBean: MyStudentQueryTransmitBean =
                    data?.getSerializableExtra("applyChannelSchool") as MyStudentQueryTransmitBean

                initStudentApplyChannel(data.getSerializableExtra("applyChannelSchool") as MyStudentQueryTransmitBean)

                val b = data.getSerializableExtra("applyChannelSchool") as MyStudentQueryTransmitBean
                LogUtils.e("筛选参数类转化", b.toString())
            } catch (e: java.lang.Exception) {
                LogUtils.e("筛选参数类转化错误")
                e.printStackTrace()
            }

        }
    }


    /**
     * 筛选条件备注赋值
     */
    private fun initConditionName() {

        // 学生编号
        if (!getDataBinding().edtStudentCode.text.isNullOrEmpty()) {
            // The student code is read only on search. An empty box clears the code already in the
            // bean.
            myStudentListParamBean.studentCode =
                getDataBinding().edtStudentCode.text.toString()
            myStudentListParamBean.studentCodeRemark =
                getDataBinding().edtStudentCode.text.toString()
        } else {
            myStudentListParamBean.studentCode = null
            myStudentListParamBean.studentCodeRemark = null
        }

        // 1v1课时状态
        if (!myStudentListParamBean.oneClassStudentStatus.isNullOrEmpty()) {
            // Remarks copy the current label of each row whose code is set. A cleared row keeps
            // its old remark, but initData checks the code first, so that remark is not shown.
            myStudentListParamBean.oneClassStudentStatusRemark =
                getDataBinding().tvOneForOneSessionState.text.toString()
        }

        // 班课课时状态
        if (!myStudentListParamBean.deanClassStudentStatus.isNullOrEmpty()) {
            myStudentListParamBean.deanClassStudentStatusRemark =
                getDataBinding().tvClassTimeState.text.toString()
        }

        // 性别
        if (!myStudentListParamBean.studentSex.isNullOrEmpty()) {
            // The sex remark is derived from the code, not the label, using the same "1" rule as
            // initData.
            if (myStudentListParamBean.studentSex == "1") {
                myStudentListParamBean.studentSexRemark = "女"
            } else {
                myStudentListParamBean.studentSexRemark = "男"
            }

        }

        // 学年制
        if (!myStudentListParamBean.educationalSystemId.isNullOrEmpty()) {
            myStudentListParamBean.educationalSystemIdRemark =
                getDataBinding().tvSchoolYear.text.toString()
        }

        // 年级
        if (!myStudentListParamBean.classGradeIndex.isNullOrEmpty()) {
            myStudentListParamBean.classGradeIndexRemark =
                getDataBinding().tvGrade.text.toString()
        }

        // 校区
        if (!myStudentListParamBean.campusId.isNullOrEmpty()) {
           // campusIdRemark is what initData shows on the campus row when the screen reopens with
           // this bean.
           myStudentListParamBean.campusIdRemark= getDataBinding().tvCampus.text.toString()
        }

        // 渠道
        if (!myStudentListParamBean.schoolProvinceId.isNullOrEmpty()) {
            // Keyed on schoolProvinceId but written to provinceIdRemark, which initData reads back
            // for the channel row.
            myStudentListParamBean.provinceIdRemark= getDataBinding().tvSignUpChannels.text.toString()
        }

        // 城市
        if (!myStudentListParamBean.cityId.isNullOrEmpty()) {
            myStudentListParamBean.cityIdRemark =getDataBinding().tvCity.text.toString()
        }

        // 行政区
        if (!myStudentListParamBean.disId.isNullOrEmpty()) {
            myStudentListParamBean.disIdRemark =getDataBinding().tvDistrict.text.toString()
        }
    }
}
