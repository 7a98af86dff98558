/*
 * Edits the filter for a student order list and hands it back to the screen that opened it. A
 * StudentOrderQueryTransmitBean arrives under the "orderSetCondition" extra, and its earlier
 * choices are put back onto the views. The user can then pick a begin date, an end date and an
 * online yes/no value. The edited bean returns under the same key with result code 1. That bean is
 * the shared state: picker callbacks, the clear button and the reset button write its value
 * fields, and the search button copies the shown labels into its remark fields just before it is
 * sent back.
 */
package com.seldevex.app.ui.mine.activity.mystudent

import android.annotation.SuppressLint
import android.content.Intent
import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityOrderListSetConditionBinding
import com.seldevex.app.model.data.CommonFiltrateBean
import com.seldevex.app.model.data.StudentOrderQueryTransmitBean
import com.seldevex.app.ui.mine.vm.StudentOrderListViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.extension.showToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.DateFormatUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Calendar

/**
 * A single onClick handles every tappable view by comparing the tapped view with each bound view
 * in turn.
 */
class StudentOrderSetConditionActivity :
    AppBaseActivity<StudentOrderListViewModel, ActivityOrderListSetConditionBinding>(),
    View.OnClickListener {
    /**
     * Koin creates the view model on first access and hands it to the base class through
     * initViewModel; nothing in this class calls it directly.
     */
    private val studentOrderListViewModel by lazy {
        getViewModel<StudentOrderListViewModel>()
    }

    override fun initViewModel(): StudentOrderListViewModel = studentOrderListViewModel
    private lateinit var viewBlankShadow: View
    /**
     * initData moves this back six years, so the date pickers allow dates from six years before
     * creation up to the creation moment held in endCalendar.
     */
    private val startCalendar: Calendar = Calendar.getInstance()
    private val endCalendar: Calendar = Calendar.getInstance()
    private var timerPicker: TimePickerView? = null
    /**
     * This empty bean is the default when no extra is passed; initData swaps it for the incoming
     * bean.
     */
    private var studentOrderQueryTransmitBean: StudentOrderQueryTransmitBean =
        StudentOrderQueryTransmitBean()

    /**
     * Each entry pairs a label shown in the text view with a code stored in isOnline.
     */
    private var onlineOrderList: ArrayList<CommonFiltrateBean> = ArrayList()


    private fun initViews() {
        viewBlankShadow = findViewById(R.id.view_blank_shadow)
    }

    override fun showError(errorInfo: Any) {
        this.showCustomToast(errorInfo.toString())
    }

    override fun getRootView(): View {
        return dataBinding.llContent
    }

    override fun initView() {
        initViews()
    }


    override fun initListener() {
        viewBlankShadow.setOnClickListener(this)
        dataBinding.ctvChooseClassBeginDate.setOnClickListener(this)
        dataBinding.ctvChooseClassEndDate.setOnClickListener(this)
        dataBinding.rlIsOnLineOrderClear.setOnClickListener(this)
        dataBinding.tvReset.setOnClickListener(this)
        dataBinding.tvSearch.setOnClickListener(this)
        dataBinding.tvIsOnLineOrder.setOnClickListener(this)
    }


    override fun initData() {
        // The cast throws if the extra holds some other Serializable type.
        intent.getSerializableExtra("orderSetCondition")?.let {
            studentOrderQueryTransmitBean = it as StudentOrderQueryTransmitBean
        }
        onlineOrderList.add(CommonFiltrateBean("是", "1"))
        onlineOrderList.add(CommonFiltrateBean("否", "0"))
        // This runs before any picker is built, so every time picker sees the shifted start bound.
        startCalendar.add(Calendar.YEAR, -6)

        // This must come after the bean is read from the intent, or the views would show the empty
        // default.
        initMemorySelect()
    }

    @SuppressLint("SetTextI18n")
    private fun initOnLineStatusPickerView() {
        if (onlineOrderList == null || onlineOrderList.size <= 0) {
            this.showToast("获取性别信息为空")
            return
        }
        // options1 is the selected row index. Picking the second row stores code "0" in isOnline
        // and shows its label in green-tinted text, and the clear button becomes visible.
        val pvOptions: OptionsPickerView<CommonFiltrateBean> = OptionsPickerBuilder(this) { options1, option2, options3, v ->
            val tx = onlineOrderList[options1]
            dataBinding.tvIsOnLineOrder.text = tx.filtrateName
            studentOrderQueryTransmitBean?.isOnline = tx.filtrateCode
            dataBinding.tvIsOnLineOrder.setTextColor(resources.getColor(R.color.app_color_87d69f))
            dataBinding.rlIsOnLineOrderClear.visibility = View.VISIBLE

        }

            .setTitleText("")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK) //设置选中项的颜色
            .setContentTextSize(20)
            .build<CommonFiltrateBean>()

        // The picker reads filtrateName from each bean for its row labels.
        pvOptions.setPicker(onlineOrderList)
        pvOptions.show()

    }


    override fun onClick(v: View) {
        if (v == viewBlankShadow) {
            finish()
            return
        } else if (v == dataBinding.ctvChooseClassBeginDate) {
            initTimePicker(true)
            return
        } else if (v == dataBinding.ctvChooseClassEndDate) {
            initTimePicker(false)
            return
        } else if (v == dataBinding.tvIsOnLineOrder) {
            initOnLineStatusPickerView()
            return
        } else if (v == dataBinding.rlIsOnLineOrderClear) {
            // Only isOnline is cleared here; isOnlineRemark keeps its old text, but every reader
            // of it first checks isOnline.
            studentOrderQueryTransmitBean.isOnline = null
            dataBinding.rlIsOnLineOrderClear.visibility = View.GONE
            dataBinding.tvIsOnLineOrder.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
            dataBinding.tvIsOnLineOrder.text = "请选择"
            return
        } else if (v == dataBinding.tvReset) {
            // Reset only clears the bean's value fields and the labels. The remark fields keep
            // their old text, and the screen stays open until search or the shadow is tapped.
            dataBinding.ctvChooseClassBeginDate.text = "选择开始日期"
            dataBinding.ctvChooseClassBeginDate.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
            dataBinding.ctvChooseClassEndDate.text = "选择结束日期"
            dataBinding.ctvChooseClassEndDate.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
            studentOrderQueryTransmitBean.searchBegin = null
            studentOrderQueryTransmitBean.searchEnd = null
            studentOrderQueryTransmitBean.isOnline = null
            dataBinding.rlIsOnLineOrderClear.visibility = View.GONE
            dataBinding.tvIsOnLineOrder.setTextColor(resources.getColor(R.color.app_color_C1C3D6))
            dataBinding.tvIsOnLineOrder.text = "请选择"
            return
        } else if (v == dataBinding.tvSearch) {
            // initConditionName runs first so the remark fields match what the user sees. Tapping
            // the shadow finishes without setting any result.
            studentOrderQueryTransmitBean?.let {
                initConditionName()
                val intent = Intent()
                intent.putExtra("orderSetCondition", it)
                setResult(1, intent)
            }
            finish()
            return
        }

    }

    /**
     * A new picker is built on every tap, and nothing checks that the begin date comes before the
     * end date. The chosen date is formatted as year-month-day and becomes both the label and the
     * bean value.
     */
    private fun initTimePicker(isChooseBeginDate: Boolean) {
        timerPicker = TimePickerBuilder(this) { date, v ->
            val chooseDate = DateFormatUtils.convertDateToString(date, "yyyy-MM-dd")
            if (isChooseBeginDate) {
                dataBinding.ctvChooseClassBeginDate.text = chooseDate
                dataBinding.ctvChooseClassBeginDate.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
                studentOrderQueryTransmitBean.searchBegin = chooseDate
            } else {
                dataBinding.ctvChooseClassEndDate.text = chooseDate
                dataBinding.ctvChooseClassEndDate.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
                studentOrderQueryTransmitBean.searchEnd = chooseDate
            }
        }
            .setTimeSelectChangeListener { date -> Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true)
            .setRangDate(startCalendar, endCalendar)
            .addOnCancelClickListener { view -> Log.i("pvTime", "onCancelClickListener") }
            .setItemVisibleCount(2)
            .setLineSpacingMultiplier(2.0f)  //设置两横线之间的间隔倍数
            .isAlphaGradient(true) //透明度渐变
            .build()

        // With isDialog(true) the picker is hosted in a dialog. It is resized to full width,
        // anchored at the bottom and dimmed at 0.3, and it is shown only when that dialog exists.
        timerPicker?.let {
            val dialog: Dialog? = it.dialog
            if (null != dialog) {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                )

                params.leftMargin = 0
                params.rightMargin = 0
                it.dialogContainerLayout?.layoutParams = params

                val dialogWindow: Window? = dialog.window
                if (null != dialogWindow) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f)
                }
                it.show()
            }
        }
    }

    /**
     * A label that differs from its placeholder means a date was picked, so the label text, the
     * same yyyy-MM-dd string as the value, is saved as the remark that initMemorySelect later
     * shows.
     */
    private fun initConditionName() {
        if (dataBinding.ctvChooseClassBeginDate.text != "选择开始日期") {
            studentOrderQueryTransmitBean.searchBeginRemark =
                dataBinding.ctvChooseClassBeginDate.text.toString()
        }
        if (dataBinding.ctvChooseClassEndDate.text != "选择结束日期") {
            studentOrderQueryTransmitBean.searchEndRemark =
                dataBinding.ctvChooseClassEndDate.text.toString()
        }
        // The online remark is taken from the label only while a code is set, so a cleared or
        // reset choice leaves the old remark untouched.
        if (!studentOrderQueryTransmitBean.isOnline.isNullOrEmpty()) {
            studentOrderQueryTransmitBean.isOnlineRemark =
                dataBinding.tvIsOnLineOrder.text.toString()
        }
    }

    /**
     * This is the reverse of initConditionName: each field with a non-empty value gets its saved
     * remark as label text and the selected color. For isOnline, the clear button is shown too.
     */
    private fun initMemorySelect() {
        if (!studentOrderQueryTransmitBean.searchBegin.isNullOrEmpty()) {
            dataBinding.ctvChooseClassBeginDate.text = studentOrderQueryTransmitBean.searchBeginRemark
            dataBinding.ctvChooseClassBeginDate.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        }
        if (!studentOrderQueryTransmitBean.searchEnd.isNullOrEmpty()) {
            dataBinding.ctvChooseClassEndDate.text = studentOrderQueryTransmitBean.searchEndRemark
            dataBinding.ctvChooseClassEndDate.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        }
        if (!studentOrderQueryTransmitBean.isOnline.isNullOrEmpty()) {
            dataBinding.rlIsOnLineOrderClear.visibility = View.VISIBLE
            dataBinding.tvIsOnLineOrder.text = studentOrderQueryTransmitBean.isOnlineRemark
            dataBinding.tvIsOnLineOrder.setTextColor(resources.getColor(R.color.app_color_7DD1BE))
        }
    }

    /**
     * This screen ignores all events.
     */
    override fun handleEvent(event: EventObject) {
    }

    /**
     * Returns the layout resource this screen is built from.
     */
    override fun onCreate(): Int {
        return R.layout.activity_order_list_set_condition
    }
}
