/*
 * Fragment for a statistics screen that shows class income, consumed class time and student count,
 * with a grade picker and a link to the course consumption list. initView looks up views by id and
 * stores them in the lateinit fields, which initListener then uses, so it must run first. The
 * initData observers copy values from the shared view model into the bound text views. refreshView
 * applies a chosen grade by setting its label and passing its index to the view model.
 */
package com.seldevex.app.ui.statistics.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentClassConsumeHarvestStudentCountBinding
import com.seldevex.app.model.data.StatisticsConditionBean
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.statistics.vm.StatisticsViewModel
import com.seldevex.app.ui.statistics.widget.StatisticsGradeSelectPW
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.ProportionCalculateUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ClassConsumeAndStudentCountFragment :
    AppBaseFragment<StatisticsViewModel, FragmentClassConsumeHarvestStudentCountBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(): ClassConsumeAndStudentCountFragment {
            return ClassConsumeAndStudentCountFragment()
        }
    }

    /**
     * sharedViewModel gives the activity-scoped instance, so sibling fragments in the same
     * activity read and change the same statistics state.
     */
    private val statisticsViewModel : StatisticsViewModel by sharedViewModel()

    private lateinit var llGradeSelect: LinearLayout
    private lateinit var tvClassHarvest: CustomTextView

    private fun initViews(rootView: View) {
        llGradeSelect = rootView.findViewById(R.id.ll_grade_select)
        tvClassHarvest = rootView.findViewById(R.id.tv_class_harvest)
    }

    override fun onCreate(): Int {
        return R.layout.fragment_class_consume_harvest_student_count
    }

    override fun refreshLoad() {

    }

    override fun initViewModel(): StatisticsViewModel {
        return statisticsViewModel
    }

    override fun release() {

    }

    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    override fun getDefaultStateContentView(): View {
        return dataBinding.clContent
    }

    /**
     * When mRootView is null the lateinit view fields stay unset, and initListener would then fail
     * on first access.
     */
    override fun initView() {
        if (mRootView == null)
            return
        initViews(mRootView!!)
    }

    override fun initListener() {
        tvClassHarvest.setOnClickListener(this)
        llGradeSelect.setOnClickListener(this)
        dataBinding.llGoToCourseExpendList.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {

        viewModel.classType.observe(this) {
            it?.let {
                // Only the exact value "1v1" switches the total label to the hour unit; any other
                // non-null class type uses the per-lesson unit.
                if (it == "1v1") {
                    dataBinding.tvAllClassTime.text =
                        resString(R.string.course_consume_center_format, "总", "(时)")
                } else {
                    dataBinding.tvAllClassTime.text =
                        resString(R.string.course_consume_center_format, "总", "(节)")
                }
            }
        }

        viewModel.allConditionSelectedBean.observe(this) {
            it?.let {
                dataBinding.tvIncome.text = it.classIncome
                dataBinding.tvTimes.text = ProportionCalculateUtil.getStringFromDouble(it.classTimes.toDouble())
                // The formatted student number is parsed back to a double and truncated to an Int,
                // so a value formatted as "12.00" displays as "12".
                dataBinding.tvStudentNumber.text = ProportionCalculateUtil.getStringForDouble(it.studentNum).toDouble().toInt().toString()
            }
        }

        // The emitted value is ignored; each emission resets the grade label to its default text,
        // but only while the fragment is attached to an activity.
        viewModel.controlGradeProductShow.observe(this) {
            lifecycleActivity?.let {
                dataBinding.tvGrade.text = "年级"
            }
        }


    }

    override fun onClick(v: View?) {
        when (v) {
            llGradeSelect -> {
                // The grade popup opens only when the view model already holds a grade index list;
                // otherwise the tap does nothing.
                if (null != viewModel.selectGradeIndexList)
                    StatisticsGradeSelectPW(
                        this,
                        llGradeSelect,
                        viewModel.selectGradeIndexList
                    ).showPopupWindowDown()
            }
            dataBinding.llGoToCourseExpendList -> {
                // No navigation happens while the consumption value reads exactly "0.00".
                if (dataBinding.tvTimes.text.toString()!="0.00"){
                    lifecycleActivity?.let {
                        viewModel.jumpToCourseExpendList(it)
                    }
                }


            }
        }
    }

    /**
     * The index is converted to a string before it goes to refreshGradeValue, and the label is set
     * first, so it changes whatever that call then does.
     */
    fun refreshView(gradeIndexListBean: StatisticsConditionBean.GradeTypeListBean.GradeIndexListBean) {
        dataBinding.tvGrade.text = gradeIndexListBean.gradeContent
        viewModel.refreshGradeValue(gradeIndexListBean.gradeIndex.toString())
    }

    override fun lazyLoad() {

    }

    override fun handleEvent(eventObject: EventObject) {

    }

}
