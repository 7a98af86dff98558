/*
 * Shows student counts as a grid in a RecyclerView and animates a fill percentage from 0 to 1 each
 * time the data or the selected view changes. A radio group picks either the grade data in 3
 * columns or the class-type data in 7 columns. LiveData observers on the activity-shared
 * StatisticsViewModel build the adapter lazily on first data. A main-thread Handler then raises
 * the shared progress field in steps of 5 until it passes 100. Each entry point (radio change, new
 * data, button click, resume after pause) resets progress to 0 and posts message 0 to start the
 * loop.
 */
package com.seldevex.app.ui.statistics.fragment

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.View.OnClickListener
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentStatisticsClassStudentCountBinding
import com.seldevex.app.ui.statistics.adapter.ClassStudentNumberAdapter
import com.seldevex.app.ui.statistics.vm.StatisticsViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.view.WithoutScrollConflictRecycleView
import com.seldevex.base.view.horizontalscrollrecycleview.PagingScrollHelper.onPageChangeListener
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ClassStudentCountFragment :
    AppBaseFragment<StatisticsViewModel, FragmentStatisticsClassStudentCountBinding>(), OnClickListener, onPageChangeListener {

    companion object {
        fun newInstance(): ClassStudentCountFragment {
            return ClassStudentCountFragment()
        }
    }

    /**
     * The view model comes from the activity's store, so other users of that store see the same
     * LiveData instances observed here.
     */
    private val statisticsViewModel by sharedViewModel<StatisticsViewModel>(from = { getLifecycleActivity() as ViewModelStoreOwner })
    private lateinit var rvClassStudentNumber: WithoutScrollConflictRecycleView
    private lateinit var btnClassStudentNumber: Button
    private lateinit var classStudentNumberAdapter: ClassStudentNumberAdapter
    /**
     * Set only by initAdapter. It guards every path that touches the lateinit adapter from the
     * radio listener and the button.
     */
    private var isSetAdapter = false
    private lateinit var viewBlank: View
    private lateinit var llComputationalDomain: LinearLayout

    /**
     * Starts true, is cleared when views are bound, and is set again in onPause, so onResume
     * replays the animation only after a pause.
     */
    private var isFirstOpenFragment = true

    override fun initViewModel(): StatisticsViewModel {
        return statisticsViewModel
    }

    override fun showError(obj: Any) {
        showCustomToast(this@ClassStudentCountFragment, obj.toString())
    }

    override fun getDefaultStateContentView(): View {
        return dataBinding.llContent
    }


    override fun onCreate() = R.layout.fragment_statistics_class_student_count

    override fun initView() {
        // If the root view is null, no views are looked up and the lateinit view fields stay
        // unset.
        mRootView?.let { initViews(it) }
    }

    private fun initViews(view: View) {
        isFirstOpenFragment = false
        rvClassStudentNumber = view.findViewById(R.id.rv_class_student_number)
        btnClassStudentNumber = view.findViewById(R.id.btn_class_student_number)
        btnClassStudentNumber.setOnClickListener(this)
        viewBlank = view.findViewById(R.id.view_blank)
        llComputationalDomain = view.findViewById(R.id.ll_computational_domain)
    }


    override fun initListener() {
        dataBinding.rgStatistics.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_btn_classify -> {
                    // The refresh flag must already hold a value, since !! throws on null. While
                    // refreshing or before the adapter exists, switching tabs changes nothing.
                    if (!viewModel.booleanIsRefreshing.value!! && isSetAdapter) {
                        rvClassStudentNumber.layoutManager = GridLayoutManager(context, 3)
                        classStudentNumberAdapter.setNewData(viewModel.gradeTypeNum.value?.toMutableList())
                        progress = 0
                        classStudentNumberAdapter.percentage = progress.toFloat()
                        classStudentNumberAdapter.notifyDataSetChanged()
                        // A delay of 0 queues the first step on the main looper; handleMessage
                        // keeps re-posting itself from there.
                        handler.sendEmptyMessageDelayed(0, 0)
                    }
                }
                R.id.radio_btn_product -> {
                    if (!viewModel.booleanIsRefreshing.value!! && isSetAdapter) {
                        rvClassStudentNumber.layoutManager = GridLayoutManager(context, 7)
                        classStudentNumberAdapter.setNewData(viewModel.classTypeNum.value?.toMutableList())
                        progress = 0
                        classStudentNumberAdapter.percentage = progress.toFloat()
                        classStudentNumberAdapter.notifyDataSetChanged()
                        handler.sendEmptyMessageDelayed(0, 0)
                    }
                }
            }
        }

    }

    override fun initData() {
        viewModel.verifyStatisticsCheckPositionVisible.observe(this@ClassStudentCountFragment) {
            if (it) dataBinding.rgStatistics.visibility = View.VISIBLE
        }

        // Hides the radio group and checks a button. The check fires the listener in initListener,
        // which loads the matching data when the adapter exists.
        viewModel.verifyStatisticsCheckPosition.observe(this@ClassStudentCountFragment) {
            dataBinding.rgStatistics.visibility = View.INVISIBLE
            if (it) {
                dataBinding.radioBtnClassify.isChecked = true
            } else {
                dataBinding.radioBtnProduct.isChecked = true
            }
        }

        // 年级班级数据
        viewModel.gradeTypeNum.observe(this@ClassStudentCountFragment) {
            // Either dataset arriving first creates the adapter, so later emissions of both reuse
            // it.
            if (!isSetAdapter) initAdapter()
            // New grade data is shown only while the grade tab is checked. Otherwise it waits in
            // the view model until the tab listener reads it.
            if (dataBinding.rgStatistics.checkedRadioButtonId == R.id.radio_btn_classify) {
                rvClassStudentNumber.layoutManager = GridLayoutManager(context, 3)
                progress = 0
                classStudentNumberAdapter.percentage = progress.toFloat()
                classStudentNumberAdapter.setNewData(it?.toMutableList())
                handler.sendEmptyMessageDelayed(0, 0)
            }
        }

        // 班型数据
        viewModel.classTypeNum.observe(this@ClassStudentCountFragment) {
            if (!isSetAdapter) initAdapter()
            if (dataBinding.rgStatistics.checkedRadioButtonId == R.id.radio_btn_product) {
                rvClassStudentNumber.layoutManager = GridLayoutManager(context, 7)
                progress = 0
                classStudentNumberAdapter.percentage = progress.toFloat()
                classStudentNumberAdapter.setNewData(it?.toMutableList())
                handler.sendEmptyMessageDelayed(0, 0)
            }
        }

    }

    override fun handleEvent(eventObject: EventObject) {

    }

    override fun lazyLoad() {
    }

    override fun release() {
    }

    override fun refreshLoad() {
    }

    private fun initAdapter() {
        val activity = getLifecycleActivity()
        // With no activity the adapter is not created and isSetAdapter stays false.
        if (activity != null) {
            isSetAdapter = true
            classStudentNumberAdapter = ClassStudentNumberAdapter(
                0f,
                viewModel.minHeight,
                activity,
                R.layout.item_class_student_number_360dp
            )
            // The column count follows the currently checked tab: 3 for grades, 7 for class types.
            // With neither checked, no layout manager is set here.
            when (dataBinding.rgStatistics.checkedRadioButtonId) {
                R.id.radio_btn_classify -> {
                    rvClassStudentNumber.layoutManager = GridLayoutManager(context, 3)
                }
                R.id.radio_btn_product -> {
                    rvClassStudentNumber.layoutManager = GridLayoutManager(context, 7)
                }
            }
            rvClassStudentNumber.adapter = classStudentNumberAdapter
            // 开始进度动画
            handler.sendEmptyMessageDelayed(0, 0)

        }
    }

    override fun onClick(v: View) {
        when (v) {
            btnClassStudentNumber -> {
                if (isSetAdapter) {
                    // Replays the animation from the start. The percentage itself is reset by the
                    // first message, which calls setProgress(0).
                    progress = 0
                    handler.sendEmptyMessageDelayed(0, 0)
                }
            }
        }
    }

    override fun onPageChange(index: Int) {
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // Steps 0, 5, …, 100 give 21 updates. After setting 100 the field becomes 105,
                    // the next message fails this check, and the loop stops without re-posting.
                    if (progress <= 100) {
                        setProgress(progress)
                        progress += 5
                        this.sendEmptyMessageDelayed(0, 0)
                        return
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops any queued step so the loop does not keep touching the adapter after the fragment
        // is destroyed.
        handler.removeMessages(0)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isFirstOpenFragment = true
    }

    override fun onResume() {
        super.onResume()

        if (isFirstOpenFragment) {
            // A nonzero progress means the handler has already run setProgress, so the adapter is
            // initialized here.
            if (progress != 0) {
                progress = 0
                classStudentNumberAdapter.percentage = progress.toFloat()
                classStudentNumberAdapter.notifyDataSetChanged()
                handler.sendEmptyMessageDelayed(0, 0)
            }
        }

    }

    /**
     * Shared by all animation entry points and the handler. It is read and written only on the
     * main thread.
     */
    private var progress = 0

    /**
     * 由于方法中传递的是百分比，所以要换算
     */
    private fun setProgress(progress: Int) {
        // The parameter shadows the field of the same name. The conversion goes through a decimal
        // string: 5 gives "0.05" = 0.05, 35 gives "0.35" = 0.35, and 100 is special-cased to 1.
        // This works only because values below 100 have at most two digits.
        if (progress == 100) {
            classStudentNumberAdapter.percentage = BigDecimal(1).toFloat()
            classStudentNumberAdapter.notifyDataSetChanged()
        } else {
            if (progress < 10) {
                classStudentNumberAdapter.percentage = BigDecimal("0.0$progress").toFloat()
                classStudentNumberAdapter.notifyDataSetChanged()
            } else {
                classStudentNumberAdapter.percentage = BigDecimal("0.$progress").toFloat()
                classStudentNumberAdapter.notifyDataSetChanged()
            }
        }
    }
}
