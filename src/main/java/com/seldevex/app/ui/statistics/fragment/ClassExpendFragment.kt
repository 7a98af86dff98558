/*
 * Shows class consumption statistics in a list whose items are redrawn with a rising percentage. A
 * radio group switches between gradeTypeTimes (classify button) and classTypeTimes (product
 * button) from the shared StatisticsViewModel. LiveData observers and the radio listener put the
 * chosen list into one RevenueClassConsumeListAdapter, reset progress to 0 and post to the
 * handler. The handler raises progress by 5 up to 100, and setProgress turns each step into a 0 to
 * 1 adapter percentage. initAdapter must run before these paths use the adapter; onResume replays
 * the animation after a pause, and onDestroy clears pending steps.
 */
package com.seldevex.app.ui.statistics.fragment

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentStatisticsClassConsumeBinding
import com.seldevex.app.ui.statistics.adapter.RevenueClassConsumeListAdapter
import com.seldevex.app.ui.statistics.vm.StatisticsViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * @描述 消课统计情况
 */
class ClassExpendFragment : AppBaseFragment<StatisticsViewModel, FragmentStatisticsClassConsumeBinding>(), View.OnClickListener {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * use the same data; initViewModel hands it to the base class as viewModel.
     */
    private val statisticsViewModel: StatisticsViewModel by sharedViewModel()

    private var viewBlank: View? = null

    private lateinit var rvClassConsume: RecyclerView
    private lateinit var rlClassConsume: RelativeLayout
    private lateinit var btnClassConsume: Button
    /**
     * 适配器
     */
    private lateinit var revenueClassConsumeListAdapter: RevenueClassConsumeListAdapter
    /**
     * Built with the no-argument Handler, so it runs on the looper of the thread that constructs
     * the fragment. Each message 0 applies the current progress, adds 5 and reposts itself with no
     * delay. A run from 0 takes 21 steps (0, 5, ..., 100) and stops once progress reaches 105.
     */
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> if (progress <= 100) {
                    setProgress(progress)
                    progress += 5
                    sendEmptyMessageDelayed(0, 0)
                }
            }
        }
    }

    /**
     * Set at the start of initAdapter; until then the radio listener ignores changes and the list
     * observers create the adapter on first data.
     */
    private var isSetAdapter: Boolean = false

    /**
     * 统计视图视图进度
     */
    private var progress = 0

    /**
     * 是否第一次打开界面
     */
    private var isFirstOpenFragment: Boolean = false

    /**
     * 初始化View
     */
    private fun initViews(view: View) {
        rvClassConsume = view.findViewById(R.id.rv_class_consume)
        rlClassConsume = view.findViewById(R.id.rl_class_consume)
        btnClassConsume = view.findViewById(R.id.btn_class_consume)
        btnClassConsume.setOnClickListener(this)
    }

    override fun getDefaultStateContentView(): View {
        return dataBinding.llContent
    }

    override fun onCreate(): Int {
        return R.layout.fragment_statistics_class_consume
    }

    override fun initView() {
        // Returns without binding views when the root view is not available yet, leaving the
        // lateinit views unset.
        initViews(mRootView ?: return)
    }

    override fun initListener() {
        // A tab change is ignored while the view model reports a refresh or before the adapter
        // exists; otherwise the other list is loaded and the animation restarts from 0. The !!
        // throws if booleanIsRefreshing has no value yet.
        dataBinding.rgStatistics.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_btn_classify -> {
                    val isRefreshing = viewModel.booleanIsRefreshing.value!!
                    if (isRefreshing) return@setOnCheckedChangeListener
                    if (!isSetAdapter) return@setOnCheckedChangeListener
                    progress = 0
                    revenueClassConsumeListAdapter.percentage = 0f
                    revenueClassConsumeListAdapter.setNewData(viewModel.gradeTypeTimes.value?.toMutableList())
                    handler.sendEmptyMessageDelayed(0, 0)
                }
                R.id.radio_btn_product -> {
                    val isRefreshing = viewModel.booleanIsRefreshing.value!!
                    if (isRefreshing) return@setOnCheckedChangeListener
                    if (!isSetAdapter) return@setOnCheckedChangeListener
                    progress = 0
                    revenueClassConsumeListAdapter.percentage = 0f
                    revenueClassConsumeListAdapter.setNewData(viewModel.classTypeTimes.value?.toMutableList())
                    handler.sendEmptyMessageDelayed(0, 0)
                }
            }
        }
        // The checked radio button decides which list the clicked position belongs to. A row whose
        // value is exactly 0.0 opens nothing; any other row opens the course consumption list
        // through the view model if an activity is attached.
        revenueClassConsumeListAdapter.setOnItemClickListener { adapter, view, position ->
            when (dataBinding.rgStatistics.checkedRadioButtonId) {
                R.id.radio_btn_product -> {
                    val cclCount = viewModel.classTypeTimes.value?.get(position)?.value
                    if (cclCount == 0.0) return@setOnItemClickListener
                    lifecycleActivity?.let { activity -> viewModel.jumpToCourseExpendList(activity) }
                }
                R.id.radio_btn_classify -> {
                    val cclCount = viewModel.gradeTypeTimes.value?.get(position)?.value
                    if (cclCount == 0.0) return@setOnItemClickListener
                    lifecycleActivity?.let { activity -> viewModel.jumpToCourseExpendList(activity) }
                }
            }
        }
    }

    override fun initData() {
        // Checking a button here fires the radio listener, which loads the matching list; the
        // group stays hidden until verifyStatisticsCheckPositionVisible emits true.
        viewModel.verifyStatisticsCheckPosition.observe(this) {
            dataBinding.rgStatistics.visibility = View.INVISIBLE
            if (it) {
                dataBinding.radioBtnClassify.isChecked = true
            } else {
                dataBinding.radioBtnProduct.isChecked = true
            }
        }
        viewModel.verifyStatisticsCheckPositionVisible.observe(this) {
            if (it) {
                dataBinding.rgStatistics.visibility = View.VISIBLE
            }
        }
        // Both list observers create the adapter on first emission, but a list is shown only when
        // its button is checked; data for the hidden tab waits until the listener loads it.
        viewModel.classTypeTimes.observe(this) {
            if (!isSetAdapter) {
                initAdapter()
            }
            val rgStatisticsChoose = dataBinding.rgStatistics.checkedRadioButtonId
            if (rgStatisticsChoose != R.id.radio_btn_product) return@observe
            revenueClassConsumeListAdapter.setNewData(it?.toMutableList())
            progress = 0
            revenueClassConsumeListAdapter.percentage = 0f
            handler.sendEmptyMessageDelayed(0, 0)
        }
        viewModel.gradeTypeTimes.observe(this) {
            if (!isSetAdapter) {
                initAdapter()
            }
            val rgStatisticsChoose = dataBinding.rgStatistics.checkedRadioButtonId
            if (rgStatisticsChoose != R.id.radio_btn_classify) return@observe
            progress = 0
            revenueClassConsumeListAdapter.percentage = 0f
            revenueClassConsumeListAdapter.setNewData(it?.toMutableList())
            handler.sendEmptyMessageDelayed(0, 0)
        }
        // Runs after the observers are registered, so the adapter is created and the animation
        // started even if no data has arrived.
        initAdapter()
    }

    override fun refreshLoad() {
    }

    override fun lazyLoad() {
    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        isSetAdapter = true
        // The layout manager and adapter are built only while an activity is attached, because
        // getMinWidth takes it; the adapter starts at percentage 0 and the handler run raises it.
        lifecycleActivity?.let {
            rvClassConsume.layoutManager = LinearLayoutManager(it)
            revenueClassConsumeListAdapter = RevenueClassConsumeListAdapter(0f, viewModel.getMinWidth(it), R.layout.item_class_consume)
        }
        rvClassConsume.adapter = revenueClassConsumeListAdapter
        handler.sendEmptyMessageDelayed(0, 0)
    }

    fun onRefresh() {
    }

    override fun onClick(v: View?) {
        when (v) {
            btnClassConsume -> {
                // fails if the adapter has not been created yet
                revenueClassConsumeListAdapter
                // Posts another step without resetting progress, so it has an effect only while
                // progress is at most 100; after a finished run (progress 105) the message does
                // nothing.
                handler.sendEmptyMessageDelayed(0, 0)
            }
        }
    }


    /**
     * Turns a step from 0 to 100 into the adapter's fraction by building a decimal string, then
     * redraws the whole list: 45 becomes "0.45", and 100 is handled on its own as 1.
     */
    private fun setProgress(percentage: Int) {
        if (percentage == 100) {
            revenueClassConsumeListAdapter.percentage = BigDecimal(1).toFloat()
            revenueClassConsumeListAdapter.notifyDataSetChanged()
        } else {
            // Single-digit steps need the extra zero, otherwise 5 would read as "0.5" instead of
            // 0.05.
            if (percentage < 10) {
                revenueClassConsumeListAdapter.percentage = BigDecimal("0.0$percentage").toFloat()
                revenueClassConsumeListAdapter.notifyDataSetChanged()
            } else {
                revenueClassConsumeListAdapter.percentage = BigDecimal("0.$percentage").toFloat()
                revenueClassConsumeListAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Records that the fragment has been paused at least once, which onResume uses to replay
        // the animation.
        isFirstOpenFragment = true
    }

    override fun onResume() {
        super.onResume()
        if (isFirstOpenFragment) {
            // A progress of 0 means no run has started, so nothing is replayed; otherwise the list
            // is reset to 0 and a new run begins.
            if (progress != 0) {
                progress = 0
                revenueClassConsumeListAdapter.percentage = 0f
                revenueClassConsumeListAdapter.notifyDataSetChanged()
                handler.sendEmptyMessageDelayed(0, 0)
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun release() {

    }

    override fun onDestroy() {
        // Drops queued steps so the handler stops updating the adapter once the fragment is
        // destroyed.
        handler.removeMessages(0)
        super.onDestroy()
    }

    override fun initViewModel(): StatisticsViewModel = statisticsViewModel

    companion object {
        /**
         * 创建fragment
         */
        fun newInstance(): ClassExpendFragment {
            return ClassExpendFragment()
        }
    }

    override fun showError(obj: Any) {
        // Shows any error object as a toast with its toString text.
        showCustomToast(obj.toString())
    }

}
