/*
 * Shows revenue statistics as a pie chart with a list below it, split either by class or by
 * product, using a StatisticsViewModel shared with the host activity. The two income LiveData
 * observers redraw only when their matching radio button is checked. Switching the radio button
 * redraws from the last delivered value once the first load has happened and no refresh is
 * running. initDate refills the chart's entries and colors, rebuilds the chart through initChart
 * and setData, reorders a five-item list, then hands that list to the adapter. It needs the chart
 * and adapter that initView sets up.
 */
package com.seldevex.app.ui.statistics.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.get
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentStatisticsClassHarvestBinding
import com.seldevex.app.model.data.RevenueStatisticsBean
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.getResString
import com.seldevex.app.ui.statistics.adapter.RevenueStatisticsListAdapter
import com.seldevex.app.ui.statistics.vm.StatisticsViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.ProportionCalculateUtil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ClassHarvestFragment :
    AppBaseFragment<StatisticsViewModel, FragmentStatisticsClassHarvestBinding>(), View.OnClickListener {
    /**
     * Koin resolves this from the host activity's ViewModelStore, so the refresh flag and income
     * lists are shared with any other fragment that resolves it from the same activity.
     */
    private val statisticsViewModel by sharedViewModel<StatisticsViewModel>(from = { lifecycleActivity as ViewModelStoreOwner })

    private lateinit var pieChartClassConsume: PieChart
    /**
     * setData builds the PieDataSet from these lists, and initDate clears and refills both before
     * each rebuild; colors gets one value per source item, even for items left out of entries.
     */
    private val entries: ArrayList<PieEntry> = ArrayList()
    private val colors: ArrayList<Int> = ArrayList()
    /**
     * Holds the sum of all slice values, not a maximum; it is shown as the centre text whenever no
     * slice is selected.
     */
    private var maxValue: Float = 0F
    /**
     * Becomes true on the first initDate call; until then the radio listener ignores switches.
     */
    private var isSetAdapter: Boolean = false
    private lateinit var rvRevenueStatisticsList: RecyclerView
    private lateinit var revenueStatisticsListAdapter: RevenueStatisticsListAdapter
    /**
     * Starts empty and is only the adapter's first list; initDate replaces it through setNewData.
     */
    private val classHarvestList = ArrayList<RevenueStatisticsBean>()

    override fun initViewModel(): StatisticsViewModel {
        return statisticsViewModel
    }

    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    override fun getDefaultStateContentView(): View {
        return dataBinding.llContent
    }

    override fun handleEvent(eventObject: EventObject) {

    }

    override fun onCreate(): Int {
        return R.layout.fragment_statistics_class_harvest
    }

    override fun lazyLoad() {

    }

    override fun initView() {
        // With no root view, the chart and list are never set up.
        val rootView = mRootView ?: return
        initViews(rootView)
        initChart()
        initRecyclerView()
    }

    override fun refreshLoad() {
    }

    override fun initListener() {
        dataBinding.rgStatistics.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                //按班级
                R.id.radio_btn_classify -> {
                    // Skips the redraw while a refresh is in progress; the refreshed value reaches
                    // the gradeTypeIncome observer instead.
                    if (!viewModel.booleanIsRefreshing.value!! && isSetAdapter) {
                        initDate(viewModel.gradeTypeIncome.value!!.toMutableList())
                    }
                }
                //按产品
                R.id.radio_btn_product -> {
                    if (!viewModel.booleanIsRefreshing.value!! && isSetAdapter) {
                        initDate(viewModel.classTypeIncome.value!!.toMutableList())
                    }
                }
            }
        }
    }

    override fun initData() {
        // Only a true value shows the group; false leaves its visibility unchanged.
        viewModel.verifyStatisticsCheckPositionVisible.observe(this, {
            if (it) dataBinding.rgStatistics.visibility = View.VISIBLE
        })
        // Hides the group, then checks a button; the check fires the listener from initListener,
        // which redraws once data has loaded.
        viewModel.verifyStatisticsCheckPosition.observe(this, {
            dataBinding.rgStatistics.visibility = View.INVISIBLE
            if (it)
                dataBinding.radioBtnClassify.isChecked = true
            else
                dataBinding.radioBtnProduct.isChecked = true
        })
        viewModel.classTypeIncome.observe(this, {
            // A value for the other mode is kept in the LiveData and drawn later when the user
            // switches to it.
            if (dataBinding.rgStatistics.checkedRadioButtonId == R.id.radio_btn_product) {
                maxValue = 0F
                initDate(it.toMutableList())
            }
        })
        viewModel.gradeTypeIncome.observe(this, {
            if (dataBinding.rgStatistics.checkedRadioButtonId == R.id.radio_btn_classify) {
                maxValue = 0F
                initDate(it.toMutableList())
            }
        })
    }

    override fun onClick(v: View?) {

    }

    private fun initViews(view: View) {
        pieChartClassConsume = view.findViewById(R.id.pie_chart_class_consume)
        rvRevenueStatisticsList = view.findViewById(R.id.rv_revenue_statistics_list)
    }

    /**
     * 初始化饼图
     */
    private fun initChart() {
        // Because percent mode is off, the PercentFormatter set in setData prints plain numbers
        // without a percent sign.
        pieChartClassConsume.setUsePercentValues(false)//设置是否使用百分百模式
        pieChartClassConsume.description.isEnabled = false//设置右下角描述含义的标签
        pieChartClassConsume.setExtraOffsets(5f, 5f, 5f, 5f)//设置视图偏移量

        pieChartClassConsume.dragDecelerationFrictionCoef = 0.95f//设置旋转效果

        pieChartClassConsume.isDrawHoleEnabled = true//设置绘制饼图图孔
        pieChartClassConsume.setHoleColor(resources.getColor(R.color.app_color_pink_FFF8FA))//设置图孔的颜色

        pieChartClassConsume.setTransparentCircleColor(Color.WHITE)//设置圆圈的颜色
        pieChartClassConsume.setTransparentCircleAlpha(110)//设置圆圈颜色的透明度
        pieChartClassConsume.setHoleRadius(70f)//设置饼图图孔的半径
        pieChartClassConsume.transparentCircleRadius = 61f//设置内圆半径的内圈

        //设置饼图中显示字符串
        pieChartClassConsume.setDrawCenterText(true)

        pieChartClassConsume.rotationAngle = 0f//饼图的旋转角度
        //设置是否能旋转
        pieChartClassConsume.isRotationEnabled = true
        //设置是否可以突出高亮
        pieChartClassConsume.isHighlightPerTapEnabled = true
        //设置是否在图中绘制标签
        pieChartClassConsume.setDrawSliceText(false)

        //获取图例对象
        val legend: Legend = pieChartClassConsume.legend
        //设置图例是否能够看到
        legend.isEnabled = false
        //设置数据
        setData()

    }

    /**
     * 初始化Recycler View
     */
    private fun initRecyclerView() {
        //设置布局管理器列数和方向
        rvRevenueStatisticsList.layoutManager = LinearLayoutManager(lifecycleActivity)
        //获取数据
        revenueStatisticsListAdapter =
            RevenueStatisticsListAdapter(R.layout.item_revenue_statistics_list, classHarvestList)
        rvRevenueStatisticsList.adapter = revenueStatisticsListAdapter
        rvRevenueStatisticsList.addItemDecoration(RevenueStatisticsDivider())
    }

    private fun setData() {
        // The label is never shown because the legend is disabled in initChart.
        val dataSet = PieDataSet(entries, "Election Results")
        dataSet.setDrawIcons(false)//设置绘制图标
        //设置饼块间的空间
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        //设置饼块脱离本区的距离
        dataSet.selectionShift = 5f
        // 添加一些颜色
        dataSet.colors = colors

        // setData runs on every initChart call, so the data object and selection listener are
        // rebuilt on each initDate.
        val data = PieData(dataSet)
        //设置格式
        data.setValueFormatter(PercentFormatter(pieChartClassConsume))
        data.setValueTextSize(11f)
        data.setValueTextColor(resources.getColor(R.color.app_color_white_00FFF8FA))
        pieChartClassConsume.data = data

        pieChartClassConsume.setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            // Each PieEntry carries item.value as its data, so tapping a slice puts that value's
            // text in the centre.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let {
                    @Suppress("DEPRECATION")
                    if (e.data != null) pieChartClassConsume.centerText = e.data.toString()
                }
            }

            // Deselecting restores the formatted total.
            override fun onNothingSelected() {
                pieChartClassConsume.centerText =
                    ProportionCalculateUtil.getStringFromDouble(maxValue.toDouble()).toString()
            }
        })
        // 取消以前的突出
        pieChartClassConsume.highlightValues(null)
        pieChartClassConsume.invalidate()
        pieChartClassConsume.animateXY(700, 700)
    }

    override fun onResume() {
        super.onResume()
        // Replays the entry animation each time the fragment returns to the foreground.
        pieChartClassConsume.animateXY(700, 700)
    }

    private fun initDate(revenueStatisticsList: MutableList<RevenueStatisticsBean>) {
        // The caller's list is a shallow copy, so the reordering below leaves the LiveData list
        // untouched, but the bean objects are shared.
        isSetAdapter = true
        entries.clear()
        colors.clear()
        maxValue = 0F
        // Items whose name contains this string are left out of the chart but stay in the list and
        // still add a color.
        val resString = getResString(R.string.grade_level_middle)
        revenueStatisticsList.forEach { item ->
            if (item.name?.contains(resString) != true) {
                entries.add(PieEntry(item.value.toFloat(), item.value))
            }
            colors.add(Color.parseColor(item.oneColorCode))
        }
        // For example, slices of 120 and 80 give a centre total of 200.
        entries.forEach { item ->
            maxValue += item.value
        }
        pieChartClassConsume.centerText =
            ProportionCalculateUtil.getStringFromDouble(maxValue.toDouble()).toString()
        // Re-applies the chart settings and rebuilds the data from the refilled entries and
        // colors.
        initChart()
        // Applies only to exactly five items whose last one matches resString; for [A,B,C,D,M] the
        // steps give [A,B,M,C,D,M], then [A,B,M,C,D], then [A,B,M,C,D,B,A], and finally
        // [M,C,D,B,A].
        if (revenueStatisticsList.size == 5 && revenueStatisticsList[revenueStatisticsList.size - 1].name?.contains(
                resString
            ) == true
        ) {
            //在下标2的位置添加该元素
            revenueStatisticsList.add(
                2,
                revenueStatisticsList[revenueStatisticsList.size - 1]
            )
            revenueStatisticsList.removeAt(revenueStatisticsList.size - 1)//移除最后一个元素，目的移动数据
            //将下标1的数据添加到最后面
            revenueStatisticsList.add(revenueStatisticsList[1])
            revenueStatisticsList.add(revenueStatisticsList[0])
            revenueStatisticsList.removeAt(0)//移除第一个元素
            revenueStatisticsList.removeAt(0)//移除第一个元素
            // The matching item takes its first color from the next row and its second color from
            // the row after that; this changes the shared bean objects, but only after the chart
            // colors were read.
            revenueStatisticsList[0].oneColorCode = revenueStatisticsList[1].oneColorCode
            revenueStatisticsList[0].secondColorCode = revenueStatisticsList[2].oneColorCode
        }
        // The adapter receives the reordered list, not classHarvestList.
        revenueStatisticsListAdapter.setNewData(revenueStatisticsList)
    }

    override fun release() {
    }

    companion object {
        fun newInstance(): ClassHarvestFragment {
            return ClassHarvestFragment()
        }
    }

    /**
     * Gives each row side and top padding and draws a line above and below one row near the middle
     * of the list.
     */
    private class RevenueStatisticsDivider : RecyclerView.ItemDecoration() {
        private val padding: Int = getResDimen(R.dimen.dp_15)
        /**
         * Twice the padding; it is used both as the gap around the middle row and as the threshold
         * in onDraw.
         */
        private val dividerHeight: Int = 2 * padding
        private val paint: Paint = Paint().apply {
            color = getResColor(R.color.app_color_eceef3)
            strokeWidth = getResDimenF(R.dimen.dp_1)
        }
        /**
         * Created on the first draw and reused for every child and frame.
         */
        private var mBound: Rect? = null

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // draw divider
            val right = parent.width.toFloat()
            val bound = mBound ?: Rect().also {
                mBound = it
            }

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.get(i)
                parent.getDecoratedBoundsWithMargins(view, bound)
                // The decorated bounds include the offsets from getItemOffsets; a normal row has a
                // 15dp top gap and no bottom gap, both under 30dp, so it gets no lines, while the
                // middle row has 30dp gaps and gets both lines.
                val outDivider =
                    (view.top - bound.top < dividerHeight && bound.bottom - view.bottom < dividerHeight)
                if (!outDivider) {
                    // Centres each line in its gap and spans the full parent width.
                    val lineTop = bound.top + dividerHeight / 2.0f
                    c.drawLine(
                        0f,
                        lineTop,
                        right,
                        lineTop,
                        paint
                    )
                    val lineBottom = bound.bottom - dividerHeight / 2.0f
                    c.drawLine(
                        0f,
                        lineBottom,
                        right,
                        lineBottom,
                        paint
                    )
                }
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter
            // A view with no adapter position, such as one being removed, gets the normal offsets.
            if (position < 0 || adapter == null) {
                outRect.set(padding, padding, padding, 0)
            } else {
                val itemCount = adapter.itemCount
                // With 5 items, halfIndex is 5 / 2 + 1 = 3, so the fourth row gets the wider gaps;
                // with 1 item it is 1, which matches no row.
                val halfIndex = itemCount / 2 + 1
                if (position == halfIndex) {
                    outRect.set(padding, dividerHeight, padding, dividerHeight)
                } else {
                    outRect.set(padding, padding, padding, 0)
                }
            }
        }
    }
}
