/*
 * A filter screen for a class list: it takes a MyClassSetConditionBean from the "DATA" extra,
 * shows its saved values, lets the user change them, and returns the updated bean. The bean lives
 * in the view model, and picker callbacks write area and campus choices into it as they happen.
 * The class name, year and dates are read back from the views only in finishWithQueryParam. The
 * area picker is built when province data arrives from initData, and the campus picker when a
 * campus list arrives. Each year or date tap builds a fresh bottom-sheet time picker.
 */
package com.seldevex.app.ui.mine.activity.myclass

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityMyClassSetClassConditionBinding
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.MyClassSetConditionBean
import com.seldevex.app.ui.mine.vm.MyClassSetConditionViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.DateFormatUtils
import com.seldevex.base.util.LogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class MyClassSetConditionActivity :
    AppBaseActivity<MyClassSetConditionViewModel, ActivityMyClassSetClassConditionBinding>(),
    View.OnClickListener {

    /**
     * Koin supplies this instance, and initViewModel hands it to the base class, so viewModel and
     * this field point to the same object.
     */
    private val myClassSetConditionViewModel by viewModel<MyClassSetConditionViewModel>()
    /**
     * Stays null until getAreaData first emits, so a city or district tap before then does nothing
     * because of the safe call in onClick.
     */
    private var areaPickerView: OptionsPickerView<String>? = null
    /**
     * Stays null until campusList emits, which happens only after getCampusList runs for a
     * district; onClick uses the null to show the "choose district first" toast.
     */
    private var campusPickerView: OptionsPickerView<CampusBean.RowsBean>? = null
    /**
     * Holds the most recently built year or date picker; every tap replaces it with a new
     * instance.
     */
    private var timerPicker: TimePickerView? = null

    override fun handleEvent(event: EventObject) {
    }

    override fun initViewModel(): MyClassSetConditionViewModel {
        return myClassSetConditionViewModel
    }

    override fun onCreate(): Int {
        return R.layout.activity_my_class_set_class_condition
    }

    override fun getRootView(): View {
        return dataBinding.llContent
    }

    override fun showError(o: Any) {

    }

    /**
     * Runs before the views show: it restores the incoming bean and paints each field whose saved
     * value is non-blank in the "chosen" colour, while empty fields keep their layout placeholder.
     */
    override fun initView() {
        dataBinding.vm = viewModel
        var myClassSetConditionBeanData =
            intent.getSerializableExtra("DATA")
        // The extra is cast without a type check, so the caller must put a MyClassSetConditionBean
        // under "DATA"; if the extra is absent, the view model's own bean stays as it is.
        myClassSetConditionBeanData?.run {
            viewModel.myClassSetConditionBean = this as MyClassSetConditionBean
        }
        if (!viewModel.myClassSetConditionBean?.queryParamBean?.searchClassName.isNullOrBlank()) {
            dataBinding.edtClassName.setText(viewModel.myClassSetConditionBean?.queryParamBean?.searchClassName)
        }
        if (!viewModel.myClassSetConditionBean?.queryParamBean?.classDate.isNullOrBlank()) {
            dataBinding.ctvChooseClassYear.setText(viewModel.myClassSetConditionBean?.queryParamBean?.classDate)
            dataBinding.ctvChooseClassYear.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        }
        if (!viewModel.myClassSetConditionBean?.queryParamBean?.searchBeginDate.isNullOrBlank()) {
            // substring(5) drops a leading "yyyy-" so that a stored yyyy-MM-dd value shows only
            // MM-dd, the same form the date picker writes. finishWithQueryParam adds the year
            // back, so the round trip depends on this fixed five-character prefix.
            dataBinding.ctvChooseClassBeginDate.setText(viewModel.myClassSetConditionBean?.queryParamBean?.searchBeginDate?.substring(5))
            dataBinding.ctvChooseClassBeginDate.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        }

        if (!viewModel.myClassSetConditionBean?.queryParamBean?.searchEndDate.isNullOrBlank()) {
            dataBinding.ctvChooseClassEndDate.setText(viewModel.myClassSetConditionBean?.queryParamBean?.searchEndDate?.substring(5))
            dataBinding.ctvChooseClassEndDate.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        }

        if (!viewModel.myClassSetConditionBean?.cityName.isNullOrBlank()) {
            dataBinding.ctvChooseCity.setText(viewModel.myClassSetConditionBean?.cityName)
            dataBinding.ctvChooseCity.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        }
        if (!viewModel.myClassSetConditionBean?.districtName.isNullOrBlank()) {
            dataBinding.ctvChooseDistrict.setText(viewModel.myClassSetConditionBean?.districtName)
            dataBinding.ctvChooseDistrict.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        }
        if (!viewModel.myClassSetConditionBean?.campusName.isNullOrBlank()) {
            dataBinding.ctvChooseCampus.setText(viewModel.myClassSetConditionBean?.campusName)
            dataBinding.ctvChooseCampus.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        }
        // When a district was already chosen, the campus list for it is fetched again so the
        // campus picker exists at once; one request of up to 1000 rows on page 1 is taken to cover
        // every campus.
        if (!viewModel.myClassSetConditionBean.queryParamBean?.districtId.isNullOrEmpty()) {
            var map = HashMap<String, String>()
            map.put("districtId", viewModel.myClassSetConditionBean!!.queryParamBean!!.districtId!!)
            map.put("pageSize", "1000")
            map.put("pageNumber", "1")
            viewModel.getCampusList(map)
        }
    }

    /**
     * The activity itself is the listener for every control, and onClick tells them apart by view
     * identity.
     */
    override fun initListener() {
        dataBinding.run {
            viewBlankShadow.setOnClickListener(this@MyClassSetConditionActivity)
            ctvChooseCampus.setOnClickListener(this@MyClassSetConditionActivity)
            ctvChooseCity.setOnClickListener(this@MyClassSetConditionActivity)
            ctvChooseClassYear.setOnClickListener(this@MyClassSetConditionActivity)
            ctvChooseClassBeginDate.setOnClickListener(this@MyClassSetConditionActivity)
            ctvChooseClassEndDate.setOnClickListener(this@MyClassSetConditionActivity)
            ctvChooseDistrict.setOnClickListener(this@MyClassSetConditionActivity)
            ctvQuery.setOnClickListener(this@MyClassSetConditionActivity)
            ctvReset.setOnClickListener(this@MyClassSetConditionActivity)
            llResetAreaCampus.setOnClickListener(this@MyClassSetConditionActivity)
        }
    }

    /**
     * The observers rebuild the pickers on each emission, so a new campus list after a district
     * change replaces the old picker.
     */
    override fun initData() {
        viewModel.getAllProvinceData()
        viewModel.getAreaData.observe(this) {
            initAreaPickerView()
        }
        viewModel.campusList.observe(this) {
            initCampusPickerView()
        }
    }

    /**
     * The submit callback first stores the chosen row in the view model and then copies that row's
     * campusName to the label. Both use options1 as an index into the same campusList value that
     * the picker was built with.
     */
    private fun initCampusPickerView() {
        campusPickerView = OptionsPickerBuilder(this)
        { options1: Int, options2: Int, options3: Int, v: View ->
            viewModel.setChooseCampus(options1)
            setChooseCampusView(options1)
        }
            .setTitleText("\u6821\u533a\u9009\u62e9")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
            .setContentTextSize(20)
            .setCancelColor(resources.getColor(R.color.textSelectColor)) //取消按钮文字颜色
            .setSubmitColor(resources.getColor(R.color.textSelectColor)) //确定按钮文字颜色
            .setSubCalSize(16)
            .build()
        campusPickerView?.setPicker(viewModel.campusList.value)
    }

    /**
     * Reads the current LiveData value, so the index must be for the same list that the picker
     * showed.
     */
    private fun setChooseCampusView(options1: Int) {
        dataBinding.ctvChooseCampus.text = viewModel.campusList.value?.get(options1)?.campusName
        dataBinding.ctvChooseCampus.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
    }

    /**
     * viewType true fills the begin-date field and false fills the end-date field. Only the month
     * and day wheels are shown (the flags follow year, month, day, hour, minute, second), so the
     * label gets "MM-dd" with no year.
     */
    private fun initTimePicker(viewType: Boolean) {
        timerPicker = TimePickerBuilder(
            this
        ) { date: Date, v: View? ->
            var chooseDate = DateFormatUtils.convertDateToString(date, "MM-dd")
            if (viewType) {
                dataBinding.ctvChooseClassBeginDate.text = chooseDate
                dataBinding.ctvChooseClassBeginDate.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
            } else {
                dataBinding.ctvChooseClassEndDate.text = chooseDate
                dataBinding.ctvChooseClassEndDate.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
            }
        }.setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(false, true, true, false, false, false))
            .isDialog(true)
            .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
            .setItemVisibleCount(2)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()
        // The dialog is only non-null because of isDialog(true); the container is then stretched
        // to full width and the window pinned to the bottom with a 0.3 dim, so it shows as a
        // bottom sheet.
        val mDialog = timerPicker?.dialog
        if (mDialog != null) {
            val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timerPicker?.dialogContainerLayout?.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f)
            }
            timerPicker?.show()
        }
    }

    /**
     * Shows only the year wheel. Choosing a year puts both date labels back to their placeholders
     * and grey colour, because each stored date is built as year + "-" + MM-dd and an old
     * month-day would otherwise join the new year.
     */
    private fun inityearPicker() {
        timerPicker = TimePickerBuilder(
            this
        ) { date: Date, v: View? ->
            var chooseDate = DateFormatUtils.convertDateToString(date, "yyyy")
            dataBinding.ctvChooseClassYear.text = chooseDate
            dataBinding.ctvChooseClassYear.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
            dataBinding.ctvChooseClassEndDate.setText(resources.getString(R.string.choose_class_end_date))
            dataBinding.ctvChooseClassBeginDate.setText(resources.getString(R.string.choose_class_begin_date))
            dataBinding.ctvChooseClassBeginDate.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
            dataBinding.ctvChooseClassEndDate.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
        }.setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, false, false, false, false, false))
            .isDialog(true)
            .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
            .setItemVisibleCount(2)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()
        val mDialog = timerPicker?.dialog
        if (mDialog != null) {
            val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timerPicker?.dialogContainerLayout?.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f)
            }
            timerPicker?.show()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            //空白处关闭页面
            dataBinding.viewBlankShadow -> {
                finish()
            }
            //选择校区
            dataBinding.ctvChooseCampus -> {
                if (campusPickerView !== null) {
                    campusPickerView?.show()
                } else {
                    showCustomToast(this, resources.getString(R.string.chooseDistrictAtFirst))
                }
            }
            //选择城市
            dataBinding.ctvChooseCity, dataBinding.ctvChooseDistrict -> {
                areaPickerView?.show()
            }
            //选择年
            dataBinding.ctvChooseClassYear -> {
                inityearPicker()
            }
            //选择开始日期
            dataBinding.ctvChooseClassBeginDate -> {
                initTimePicker(true)
            }
            //选择结束日期
            dataBinding.ctvChooseClassEndDate -> {
                initTimePicker(false)
            }
            //查询
            dataBinding.ctvQuery -> {
                finishWithQueryParam()
            }
            //重置
            dataBinding.ctvReset -> {
                resetView(false)
                resetCondition(false)
                finishWithQueryParam()
            }
            //重选地区校区
            dataBinding.llResetAreaCampus -> {
                resetAreaAndCampus()
            }
        }
    }

    //重置地区校区的选择
    private fun resetAreaAndCampus() {
        resetView(true)
        resetCondition(true)
    }

    /**
     * viewType false also clears the dates and class name and sets classDate to the current year
     * as a string. The area names and province, city, district and campus ids are cleared in both
     * cases.
     */
    private fun resetCondition(viewType: Boolean) {
        if (!viewType) {
            viewModel.myClassSetConditionBean.queryParamBean?.run {
                searchBeginDate = null
                searchEndDate = null
                searchClassName = null
                classDate = Calendar.getInstance().get(Calendar.YEAR).toString()
            }
        }
        viewModel.myClassSetConditionBean.run {
            districtName = null
            cityName = null
            campusName = null
            viewModel.myClassSetConditionBean.queryParamBean?.run {
                districtId = null
                cityId = null
                campusId = null
                provinceId = null
            }
        }
    }

    /**
     * Mirrors resetCondition on the view side: labels go back to their placeholder strings in the
     * grey colour. finishWithQueryParam later compares against those same placeholder strings to
     * tell that a field is unset.
     */
    private fun resetView(isOnlyResetAreaAndCampus: Boolean) {
        if (!isOnlyResetAreaAndCampus) {
            dataBinding.run {
                edtClassName.setText("")
                ctvChooseClassEndDate.setText(resources.getString(R.string.choose_class_end_date))
                ctvChooseClassBeginDate.setText(resources.getString(R.string.choose_class_begin_date))
                ctvChooseClassYear.setText(Calendar.getInstance().get(Calendar.YEAR).toString())
                ctvChooseClassBeginDate.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
                ctvChooseClassEndDate.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
            }
        }
        dataBinding.run {
            ctvChooseDistrict.setText(resources.getString(R.string.district))
            ctvChooseCity.setText(resources.getString(R.string.city))
            ctvChooseCampus.setText(resources.getString(R.string.choose_campus))
            ctvChooseCity.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
            ctvChooseDistrict.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
            ctvChooseCampus.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
        }
    }

    /**
     * Copies the views into the bean and returns it. Each label that still equals its placeholder
     * string is taken as unset. For the year and dates, that leaves the bean's current value
     * untouched, while for the campus it clears the name and id.
     */
    private fun finishWithQueryParam() {
        LogUtils.d("===finishWithQueryParam===", dataBinding.edtClassName.text.toString())
        // A blank or whitespace-only name becomes null instead of an empty search string.
        if (!dataBinding.edtClassName.text.toString().isBlank()) {
            viewModel.myClassSetConditionBean?.queryParamBean?.run {
                searchClassName = dataBinding.edtClassName.text.toString()
            }
        } else {
            viewModel.myClassSetConditionBean?.queryParamBean?.run {
                searchClassName = null
            }
        }
        if (dataBinding.ctvChooseCampus.text == resources.getString(R.string.choose_campus)) {
            viewModel.myClassSetConditionBean.run {
                campusName = null
                viewModel.myClassSetConditionBean.queryParamBean?.run {
                    campusId = null
                }
            }
        }
        if (dataBinding.ctvChooseClassYear.text != resources.getString(R.string.choose_class_begin_year_date)) {
            viewModel.myClassSetConditionBean.queryParamBean?.run {
                classDate = dataBinding.ctvChooseClassYear.text.toString()
            }
        }
        // The date is built from the year label and the MM-dd label, for example a year of "2024"
        // and "03-15" give "2024-03-15". If the year label still shows its placeholder, that text
        // becomes the prefix instead.
        if (dataBinding.ctvChooseClassBeginDate.text != resources.getString(R.string.choose_class_begin_date)) {
            viewModel.myClassSetConditionBean.queryParamBean?.run {
                searchBeginDate =
                    dataBinding.ctvChooseClassYear.text.toString() + "-" + dataBinding.ctvChooseClassBeginDate.text.toString()
            }
        }
        if (dataBinding.ctvChooseClassEndDate.text != resources.getString(R.string.choose_class_end_date)) {
            viewModel.myClassSetConditionBean.queryParamBean?.run {
                searchEndDate =
                    dataBinding.ctvChooseClassYear.text.toString() + "-" + dataBinding.ctvChooseClassEndDate.text.toString()
            }
        }
        var intent = Intent()
        intent.putExtra("DATA", viewModel.myClassSetConditionBean)
        // The bean is returned under RESULT_CANCELED, so the caller must read the "DATA" extra
        // without checking for RESULT_OK.
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * The picker is generic over String and is fed three linked lists. cityList is indexed by
     * province and districtList by province and city, so the options1/2/3 from the callback are
     * nested indexes into them.
     */
    private fun initAreaPickerView() {
        areaPickerView =
            OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View ->
                viewModel.setChooseCityParam(options1, options2, options3)
                setChooseCityView(options1, options2, options3)
            }
                .setTitleText(resources.getString(R.string.chooseCity))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setCancelColor(resources.getColor(R.color.textSelectColor)) //取消按钮文字颜色
                .setSubmitColor(resources.getColor(R.color.textSelectColor)) //确定按钮文字颜色
                .setSubCalSize(16)
                .build<String>()
        areaPickerView?.setPicker(
            viewModel.provinceList,
            viewModel.cityList, viewModel.districtList
        )
    }

    /**
     * districtList[options1][options2] is asserted non-null, so every province and city pair the
     * picker offers must have a district list. The campus label goes back to its placeholder
     * because a campus picked under the old district no longer applies.
     */
    private fun setChooseCityView(options1: Int, options2: Int, options3: Int) {
        dataBinding.ctvChooseCity.text =
            viewModel.cityList[options1][options2]
        dataBinding.ctvChooseDistrict.text =
            viewModel.districtList[options1][options2]!![options3]
        dataBinding.ctvChooseCity.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        dataBinding.ctvChooseDistrict.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        dataBinding.ctvChooseCampus.setText(resources.getString(R.string.choose_campus))
        dataBinding.ctvChooseCampus.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
    }
}
