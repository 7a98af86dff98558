/*
 * Shows one month's salary breakdown. It reads a month key from the fragment arguments, observes
 * the shared view model's LiveData for that key, and fills the amount texts, trend arrows, a
 * remark card and two confirmation rows when a success arrives. Three containers (progress bar,
 * default layout, content) are switched: loading shows only the progress bar, a success with data
 * shows only the content, and an error shows only the default layout. Tapping the date opens a
 * bottom year-and-month picker whose choice is handed to the host activity, which must implement
 * OnDateClickListener. onLazyInitData uses the views that initViews binds, so it relies on
 * onLazyInitView having run first.
 */
package com.seldevex.app.ui.performance.fragment

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.successData
import com.seldevex.app.model.form.SalaryStatisticsForm
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.toCalendar
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import com.seldevex.base.base.BaseLazyFragment
import com.seldevex.base.extension.setRightMargin
import com.seldevex.base.util.DateFormatUtils
import com.seldevex.base.view.RoundShadowLayout
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Formats an amount with US grouping and exactly two decimals, then shrinks the digits after the
 * point to 62.5% of the text size. For example, 1234.5 becomes "1,234.50" with the point at index
 * 5, so the span covers "50". The -1 check covers output without a point, such as NaN, which is
 * returned unstyled.
 */
private fun formatNumber(fee: Double?): SpannableString {
    val decimalFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }
    val formattedNumber = decimalFormat.format(fee)
    val spannableString = SpannableString(formattedNumber)
    val dotIndex = formattedNumber.indexOf('.')
    // 小数部分缩小显示
    if (dotIndex != -1) {
        spannableString.setSpan(
            RelativeSizeSpan(0.625f),
            dotIndex + 1,
            formattedNumber.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return spannableString
}


class SalaryStatisticsFragment : BaseLazyFragment() {
    /**
     * Cache for the viewModel getter; null until the first access.
     */
    private var mViewModel: PerformanceViewModel? = null
    private lateinit var txtSalaryDate: TextView
    private lateinit var txtBasicSalary: TextView
    private lateinit var imgBasicSalaryTrend: ImageView
    private lateinit var txtTotalClassFee: TextView
    private lateinit var imgTotalClassFeeTrend: ImageView
    private lateinit var txtVClassFee: TextView
    private lateinit var imgVClassFeeTrend: ImageView
    private lateinit var txtShareClassFee: TextView
    private lateinit var imgShareClassFeeTrend: ImageView
    private lateinit var txt1V1Fee: TextView
    private lateinit var img1V1FeeTrend: ImageView
    private lateinit var constDefault: ConstraintLayout
    private lateinit var constContent: ConstraintLayout
    private lateinit var pbProcess: ProgressBar
    private lateinit var shadowRemark: RoundShadowLayout
    private lateinit var txtManpowerConfirm: TextView
    private lateinit var txtPersonalConfirm: TextView
    private lateinit var ivManpowerConfirm: ImageView
    private lateinit var ivPersonalConfirm: ImageView
    private lateinit var txtRemarkInfo: TextView

    /**
     * The host activity, set in onAttach and cleared in onDetach, so a month picked while detached
     * is dropped.
     */
    private var listener: OnDateClickListener? = null
    /**
     * Rebuilt on every date tap; holds only the most recent picker.
     */
    private var timerPicker: TimePickerView? = null

    /**
     * Month key in yyyy-MM form taken from the "extra_id" argument. It labels the date, keys the
     * observed LiveData and builds the request form.
     */
    protected var detailId: String = ""

    // Shared with the host activity, resolved through Koin on first access
    protected val viewModel: PerformanceViewModel
        get() {
            var mv = mViewModel
            if (mv == null) {
                mv = requireActivity().getViewModel<PerformanceViewModel>()
                mViewModel = mv
            }
            return mv
        }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_salary_statistics_detail, container, false)
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        // The current label text is passed on so the picker opens at the month being shown.
        txtSalaryDate.setOnClickListener(ViewSingleClickListener {
            onDateClick(txtSalaryDate.text.toString())
        })
    }

    private fun initViews(view: View) {
        txtSalaryDate = view.findViewById(R.id.txt_item_date)
        txtBasicSalary = view.findViewById(R.id.txt_basic_salary)
        imgBasicSalaryTrend = view.findViewById(R.id.img_basic_salary_trend)
        txtTotalClassFee = view.findViewById(R.id.txt_total_class_fee)
        imgTotalClassFeeTrend = view.findViewById(R.id.img_total_class_fee_trend)
        txtVClassFee = view.findViewById(R.id.txt_v_class_fee)
        imgVClassFeeTrend = view.findViewById(R.id.img_v_class_fee_trend)
        txtShareClassFee = view.findViewById(R.id.txt_share_class_fee)
        imgShareClassFeeTrend = view.findViewById(R.id.img_share_class_fee_trend)
        txt1V1Fee = view.findViewById(R.id.txt_1V1_fee)
        img1V1FeeTrend = view.findViewById(R.id.img_1V1_fee_trend)

        constDefault = view.findViewById(R.id.const_default)
        constContent = view.findViewById(R.id.const_content)
        pbProcess = view.findViewById(R.id.pb_progress)

        shadowRemark = view.findViewById(R.id.shadow_salary_remark)
        txtManpowerConfirm = view.findViewById(R.id.tv_salary_manpower_confirm)
        txtPersonalConfirm = view.findViewById(R.id.tv_salary_personal_confirm)

        ivManpowerConfirm = view.findViewById(R.id.iv_salary_manpower_confirm)
        ivPersonalConfirm = view.findViewById(R.id.iv_salary_personal_confirm)

        txtRemarkInfo = view.findViewById(R.id.txt_salary_remark_info)
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // The "extra_id" argument is required: if it is missing, !! throws a NullPointerException.
        detailId = requireArguments().getString("extra_id")!!
        // The key is rewritten from yyyy-MM into the year/month pattern that onDateClick later
        // parses back, so the two patterns must stay matched.
        txtSalaryDate.text = DateFormatUtils.convertDateFormat(detailId, "yyyy-MM", "yyyy年MM月")
        val liveData = viewModel.getDetailObserver(detailId)
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed; LiveData
        // also delivers any value it already holds when observing starts.
        liveData.observe(viewLifecycleOwner) { result ->
            if (result.isLoading()) {
                // Loading hides both the content and the default layout, leaving only the progress
                // bar.
                pbProcess.visibility = View.VISIBLE
                constDefault.visibility = View.GONE
                constContent.visibility = View.GONE
            }
            if (result is HandleResult.Success) {
                // A success with null data changes nothing, so whatever was last shown stays on
                // screen.
                result.data?.let {
                    constDefault.visibility = View.GONE
                    pbProcess.visibility = View.GONE

                    constContent.visibility = View.VISIBLE
                    // Each amount goes through formatNumber for the two-decimal style with the
                    // smaller fraction.
                    txtTotalClassFee.text = formatNumber(it.totalSalary)
                    txtVClassFee.text = formatNumber(it.vSalary)
                    txtShareClassFee.text = formatNumber(it.pSalary)
                    txt1V1Fee.text = formatNumber(it.oneSalary)

                    // A null increase flag hides the arrow; true shows the up arrow and false the
                    // down arrow. The four fee rows all follow this rule.
                    if (it.totalSalaryIncrease != null) {
                        imgTotalClassFeeTrend.visibility = View.VISIBLE
                        // Only the total row adjusts its text margin: 0 while the arrow is visible
                        // and 15 when it is hidden.
                        txtTotalClassFee.setRightMargin(0)
                        if (it.totalSalaryIncrease) {
                            imgTotalClassFeeTrend.setImageDrawable(getResDrawable(R.mipmap.img_up))
                        } else {
                            imgTotalClassFeeTrend.setImageDrawable(getResDrawable(R.mipmap.img_down))
                        }
                    } else {
                        imgTotalClassFeeTrend.visibility = View.GONE
                        txtTotalClassFee.setRightMargin(15)
                    }

                    if (it.vSalaryIncrease != null) {
                        imgVClassFeeTrend.visibility = View.VISIBLE
                        if (it.vSalaryIncrease) {
                            imgVClassFeeTrend.setImageDrawable(getResDrawable(R.mipmap.img_up))
                        } else {
                            imgVClassFeeTrend.setImageDrawable(getResDrawable(R.mipmap.img_down))
                        }
                    } else {
                        imgVClassFeeTrend.visibility = View.GONE
                    }

                    if (it.pSalaryIncrease != null) {
                        imgShareClassFeeTrend.visibility = View.VISIBLE
                        if (it.pSalaryIncrease) {
                            imgShareClassFeeTrend.setImageDrawable(getResDrawable(R.mipmap.img_up))
                        } else {
                            imgShareClassFeeTrend.setImageDrawable(getResDrawable(R.mipmap.img_down))
                        }
                    } else {
                        imgShareClassFeeTrend.visibility = View.GONE
                    }

                    if (it.oneSalaryIncrease != null) {
                        img1V1FeeTrend.visibility = View.VISIBLE
                        if (it.oneSalaryIncrease) {
                            img1V1FeeTrend.setImageDrawable(getResDrawable(R.mipmap.img_up))
                        } else {
                            img1V1FeeTrend.setImageDrawable(getResDrawable(R.mipmap.img_down))
                        }
                    } else {
                        img1V1FeeTrend.visibility = View.GONE
                    }

                    // The remark card is shown only for a non-null, non-empty remark.
                    if (!it.remark.isNullOrEmpty()) {
                        shadowRemark.visibility = View.VISIBLE
                        txtRemarkInfo.text = it.remark
                    } else {
                        shadowRemark.visibility = View.GONE
                    }

                    // Only the value 1 counts as confirmed; any other value shows the grey
                    // unconfirmed label and icon.
                    if (it.isConfirmed == 1) {
                        txtManpowerConfirm.text = "已确认"
                        txtManpowerConfirm.setTextColor(getResColor(R.color.app_black_text_color_333333))
                        ivManpowerConfirm.setImageDrawable(getResDrawable(R.mipmap.icon_confirmed))
                    } else {
                        txtManpowerConfirm.text = "未确认"
                        txtManpowerConfirm.setTextColor(getResColor(R.color.app_color_C5CBD3))
                        ivManpowerConfirm.setImageDrawable(getResDrawable(R.mipmap.icon_unconfirmed))
                    }

                    // The personal row uses isAchievementConfirmed with the same 1-only rule.
                    if (it.isAchievementConfirmed == 1) {
                        txtPersonalConfirm.text = "已确认"
                        txtPersonalConfirm.setTextColor(getResColor(R.color.app_black_text_color_333333))
                        ivPersonalConfirm.setImageDrawable(getResDrawable(R.mipmap.icon_confirmed))
                    } else {
                        txtPersonalConfirm.text = "未确认"
                        txtPersonalConfirm.setTextColor(getResColor(R.color.app_color_C5CBD3))
                        ivPersonalConfirm.setImageDrawable(getResDrawable(R.mipmap.icon_unconfirmed))
                    }
                }
            }
            // An error shows the default layout, whatever was displayed before.
            if (result is HandleResult.Error) {
                // 空布局
                constDefault.visibility = View.VISIBLE
                constContent.visibility = View.GONE
                pbProcess.visibility = View.GONE
            }
        }

        // The request is made only when no success data is held for this key, so recreating the
        // view reuses the earlier result. The view model writes into the LiveData keyed by the
        // form's attributionDate, so the result reaches this observer only when that equals
        // detailId.
        if (liveData.value?.successData == null) {
            viewModel.requestTeacherSalary(SalaryStatisticsForm(detailId))
        }
    }

    private fun onDateClick(nowDate: String) {
        // The selectable range is the 48 months ending at the current month: the start is 47
        // months before now.
        val endDate = Calendar.getInstance()
        val startDate = endDate.clone() as Calendar
        startDate.add(Calendar.MONTH, -47)

        // The picker callback converts the chosen Date to yyyy-MM and hands it to the host. With
        // no listener attached, the choice is dropped.
        timerPicker = TimePickerBuilder(
            context
        ) { date, v ->
            val pickerDate = DateFormatUtils.convertDateToString(date, "yyyy-MM")
            listener?.onDateClicked(pickerDate)
        }.setTimeSelectChangeListener { Log.i("SalaryDate", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setRangDate(startDate, endDate)
            .isDialog(true)
            .addOnCancelClickListener { Log.i("SalaryDate", "onCancelClickListener") }
            .setItemVisibleCount(4)
            .setLineSpacingMultiplier(2f)
            .isAlphaGradient(true)
            .build()

        // Layout, window styling, preselection and show() all run inside this block, so if the
        // builder yields no dialog, no picker appears.
        timerPicker?.dialog?.let { dialog ->
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            // The container is stretched to full width and pinned to the bottom with no side
            // margins.
            params.leftMargin = 0
            params.rightMargin = 0
            timerPicker?.dialogContainerLayout?.layoutParams = params
            dialog.window?.let { window ->
                // 设置从底部滑入的动画
                window.setWindowAnimations(R.style.picker_view_slide_anim)
                // 设置窗口显示在底部
                window.setGravity(Gravity.BOTTOM)
                // 设置窗口背景为半透明
                window.setDimAmount(0.3f) // 0.0f 表示完全透明，1.0f 表示完全不透明
            }

            // 获取传入的日期字符串并转换为 Date 对象
            val preSelectedDate: Date =
                SimpleDateFormat("yyyy年MM月", Locale.CHINA).parse(nowDate)

            // 设置选中日期
            timerPicker?.setDate(preSelectedDate.toCalendar)
            // Shown after setDate, so the picker opens on the labelled month. nowDate must match
            // the label pattern set in onLazyInitData, or parse throws a ParseException.
            timerPicker?.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement OnDateClickListener fails at once with a
        // RuntimeException.
        when (context) {
            is OnDateClickListener -> listener = context
            else -> {
                throw RuntimeException("$context must implement OnDateClickListener")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Implemented by the host activity; it receives the picked month as a yyyy-MM string.
     */
    interface OnDateClickListener {
        fun onDateClicked(date: String)
    }
}
