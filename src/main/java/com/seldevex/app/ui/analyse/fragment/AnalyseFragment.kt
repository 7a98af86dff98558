/*
 * Shows an analysis screen whose five category rows work as a tab selector. Clicks reach onClick,
 * which turns the row into an index and calls initTabOption. That method keeps the chosen index in
 * selectTabPosition, restyles all five labels and sets the header text to match. initView also
 * fills tabLayout with one title per string from the view model and gives cirLayout a random
 * percentage, while the data, refresh, event and release hooks do nothing.
 */
package com.seldevex.app.ui.analyse.fragment

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.flyco.tablayout.listener.CustomTabEntity
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentAnalyseBinding
import com.seldevex.app.ui.analyse.vm.AnalyseViewModel
import com.seldevex.app.ui.mine.widget.TeacherReapplyProbabilityScreenPw
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnalyseFragment : AppBaseFragment<AnalyseViewModel,FragmentAnalyseBinding>(), View.OnClickListener {
    companion object{
        fun newInstance(): AnalyseFragment {
            return AnalyseFragment()
        }
    }


    /**
     * Index of the highlighted category row, 0 to 4 in the order of textArray in initTabOption; it
     * starts at 0.
     */
    private var selectTabPosition = 0
    private var teacherReapplyProbabilityScreenPw: TeacherReapplyProbabilityScreenPw? = null
    private val analyseViewModel: AnalyseViewModel by viewModel()

    override fun initViewModel() = analyseViewModel

    /**
     * Tab entries built in initView, one per string of analyseViewModel.strArray, with titles only
     * and icon ids 0.
     */
    private var timeScreenCondition = ArrayList<CustomTabEntity>()

    override fun getDefaultStateContentView(): View = getDataBinding().flContent

    override fun onCreate() =R.layout.fragment_analyse

    override fun initView() {
        initializeText()
        initTabOption(0)
        val strArray = analyseViewModel.strArray

        // Each entry keeps its own str as title; the list is handed to tabLayout only after it is
        // filled.
        for (str in strArray) {
            timeScreenCondition.add(object : CustomTabEntity {
                override fun getTabTitle(): String = str

                override fun getTabSelectedIcon(): Int = 0

                override fun getTabUnselectedIcon(): Int = 0
            })
        }

        // The circle shows a random value from 0 up to, but not including, 100, animated with a
        // decelerating curve.
        getDataBinding().cirLayout.setPercentData((100 * Math.random()).toFloat(), DecelerateInterpolator())
        getDataBinding().tabLayout.setTabData(timeScreenCondition)
    }


    override fun initListener() {
        getDataBinding().llCampusAnalysis.setOnClickListener(this)
        getDataBinding().llLearningPeriodOfAnalysis.setOnClickListener(this)
        getDataBinding().llSubjectAnalysis.setOnClickListener(this)
        getDataBinding().llTotalCampus.setOnClickListener(this)
        getDataBinding().llRankingList.setOnClickListener(this)

        getDataBinding().llAnalyseProbabilityScreen.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun refreshLoad() {

    }

    override fun lazyLoad() {

    }

    /**
     * Any error object is shown as a toast of its toString text.
     */
    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    /**
     * Each category row maps to the index of its label in initTabOption's textArray; the
     * probability-screen row has no action.
     */
    override fun onClick(v: View?) {
        when(v){
            getDataBinding().llTotalCampus->{
                initTabOption(0)
            }
            getDataBinding().llLearningPeriodOfAnalysis->{
                initTabOption(1)
            }
            getDataBinding().llSubjectAnalysis->{
                initTabOption(2)
            }
            getDataBinding().llCampusAnalysis->{
                initTabOption(3)
            }
            getDataBinding().llRankingList->{
                initTabOption(4)
            }
            getDataBinding().llAnalyseProbabilityScreen->{
            }
        }
    }


    private fun initTopStatisticsView() {
        val cirLayout = getDataBinding().cirLayout
        val ctvReapplyTeacherPercentage = getDataBinding().ctvReapplyTeacherPercentage
        val ctvTeacherApplyPercentageSymbolValue = getDataBinding().ctvTeacherApplyPercentageSymbolValue
        val ctvTeacherApplyPercentageSymbolValueTail = getDataBinding().ctvTeacherApplyPercentageSymbolValueTail
        val ivIncreaseSign = getDataBinding().ivIncreaseSign
        val ctvCompletePercentage = getDataBinding().ctvCompletePercentage
        val ctvCompletePercentageSymbolValue = getDataBinding().ctvCompletePercentageSymbolValue
        val ctvCompletePercentageSymbolValueTail = getDataBinding().ctvCompletePercentageSymbolValueTail
    }



    /**
     * Picking the current position returns at once, so the first call with 0 leaves styling
     * untouched; otherwise the position is stored before the activity check, so it changes even
     * when getLifecycleActivity returns null.
     */
    private fun initTabOption(selectPosition: Int) {
        if (selectTabPosition == selectPosition) return
        selectTabPosition = selectPosition
        getLifecycleActivity()?.apply {
            val textArray = arrayOf(
                getDataBinding().ctvTotalCampus,
                getDataBinding().ctvLearningPeriodOfAnalysis,
                getDataBinding().ctvSubjectAnalysis,
                getDataBinding().ctvCampusAnalysis,
                getDataBinding().ctvRankingList

            )
            // Only the label at selectPosition gets the selected colour and background pair; every
            // other label gets the unselected pair, so exactly one stands out.
            for ((index, cateTextView) in textArray.withIndex()) {
                if (index == selectPosition) {
                    cateTextView.setTextColor(resources.getColor(R.color.app_white_text_color))
                    cateTextView.setBackgroundResource(R.drawable.bg_rectangle_round_corner_3dp_29b27e)
                } else {
                    cateTextView.setTextColor(resources.getColor(R.color.app_color_BBC9D4))
                    cateTextView.setBackgroundResource(R.drawable.bg_rectangle_round_corner_3dp_ffffff)
                }
            }

            // The header text follows the position: 0 and 1 come from string resources, 2 to 4 are
            // literal strings, and any other value leaves it unchanged.
            when (selectPosition) {
                0 -> {
                    getDataBinding().ctvScreenText.setText(R.string.total_class_harvest)
                }
                1 -> {

                    getDataBinding().ctvScreenText.setText(this@AnalyseFragment.getString(R.string.learning_period_of_analysis))
                }
                2 -> {
                    getDataBinding().ctvScreenText.setText("学科分析")
                }
                3 -> {
                    getDataBinding().ctvScreenText.setText("校区分析")
                }
                4 -> {
                    getDataBinding().ctvScreenText.setText("排行榜")
                }
            }
        }
    }

    override fun release() {
    }

    override fun handleEvent(eventObject: EventObject) {

    }

    private fun initViews(view: View) {


    }

    private fun initializeText() {
    }
}
