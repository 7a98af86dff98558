package com.seldevex.app.ui.performance

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.R
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.performance.activity.SalaryStatisticsActivity
import com.seldevex.app.ui.performance.fragment.ConfirmRecordFragment
import com.seldevex.app.ui.performance.fragment.PerformanceConfirmDetailFragment
import com.seldevex.app.ui.performance.fragment.PerformanceConfirmFragment
import com.seldevex.app.ui.performance.fragment.PerformanceFragment
import com.seldevex.app.ui.performance.fragment.SalaryStatisticsFragment
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import com.seldevex.app.ui.performance.widget.ConfirmPerformanceDialogFragment
import com.seldevex.app.ui.performance.widget.DisabledConfirmPerformanceDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The jobs of the performance tab, from the app's start against the stand-in.
 */
class PerformanceJobsTest : MainAppTest() {

    private fun label(c: Calendar) = "${c.get(Calendar.YEAR)}.${c.get(Calendar.MONTH) + 1}"

    private fun lastMonth() = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }

    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().time)

    /** The confirm page once its class-type chips have come in. */
    private fun confirmPage(main: MainActivity): PerformanceConfirmFragment {
        main.showTab(PerformanceFragment::class.java)
        val confirm = main.page(PerformanceConfirmFragment::class.java)
        val chips = confirm.requireView().findViewById<RecyclerView>(R.id.rv_class_type)
        waitUntil("class types") { chips.adapter!!.itemCount == 2 }
        return confirm
    }

    /** Steps the performance tab back to last month and waits for the confirm button. */
    private fun lastMonthButton(main: MainActivity): TextView {
        val confirm = confirmPage(main)
        main.page(PerformanceFragment::class.java).requireView().findViewById<View>(R.id.iv_last_month).tap()
        val button = confirm.requireView().findViewById<TextView>(R.id.ctv_confirm_performance)
        waitUntil("confirm button") { button.visibility == View.VISIBLE }
        return button
    }

    /** On the 3rd of the month, when last month can be confirmed; the confirmations and records are put back after. */
    private fun onDay3(block: () -> Unit) = restoring("performanceConfirms", "performanceRecords") {
        PerformanceViewModel.today = { Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 3) } }
        try {
            block()
        } finally {
            PerformanceViewModel.today = { Calendar.getInstance() }
        }
    }

    /** 确认绩效 and the dialog's yes: 确认成功, and the record page comes up. */
    private fun confirmShownMonth(main: MainActivity, button: TextView) {
        assertEquals(main.getString(R.string.confirm_performance), button.text.toString())
        button.tap()
        var yes: View? = null
        waitUntil("confirm dialog") {
            yes = main.page(PerformanceConfirmFragment::class.java).childFragmentManager.fragments.filterIsInstance<ConfirmPerformanceDialogFragment>()
                .firstOrNull()?.view?.findViewById(R.id.ctv_confirm)
            yes != null
        }
        assertTrue(yes!!.rootView.texts().contains("确认绩效无误吗？"))
        yes!!.tap()
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() == "确认成功" }
        val pager = main.page(PerformanceFragment::class.java).requireView().findViewById<ViewPager2>(R.id.vp2_content)
        waitUntil("record page") { pager.currentItem == 1 }
    }

    @Test
    fun monthlyConfirmationData_byClassType() {
        val main = loginAsFullTime()
        val confirm = confirmPage(main)
        var page: View? = null
        waitUntil("detail page") {
            page = confirm.childFragmentManager.fragments.filterIsInstance<PerformanceConfirmDetailFragment>()
                .mapNotNull { it.view }.firstOrNull { it.findViewById<TextView>(R.id.ctv_type_title).text.isNotEmpty() }
            page != null
        }
        // the first view: 一对一, the class type the code asks for first, marked and shown, each item with its figures
        assertEquals("一对一课时", page!!.findViewById<TextView>(R.id.ctv_type_title).text.toString())
        fun shown(list: Int, box: Int = list) = page!!.findViewById<RecyclerView>(list).layOut().let { page!!.findViewById<View>(box).texts() }
        waitUntil("the items' figures") { shown(R.id.rv_detail_one_value) == listOf("数学一对一", "6", "物理一对一", "2") }
        assertEquals(View.GONE, page!!.findViewById<View>(R.id.rsl_two_value).visibility)     // the classes' table is 班课's
        // the current month has no confirm button
        assertEquals(View.GONE, confirm.requireView().findViewById<View>(R.id.ctv_confirm_performance).visibility)

        val root = main.page(PerformanceFragment::class.java).requireView()
        val date = root.findViewById<TextView>(R.id.ctv_choose_date)
        val now = Calendar.getInstance()
        assertEquals(label(now), date.text.toString())
        root.findViewById<View>(R.id.iv_next_month).tap()
        assertEquals(label(now), date.text.toString())       // next is blocked at the current month
        root.findViewById<View>(R.id.iv_last_month).tap()
        assertEquals(label(lastMonth()), date.text.toString())
        // last month's answer comes in before the next month is asked for, as a user waits for it
        val button = confirm.requireView().findViewById<TextView>(R.id.ctv_confirm_performance)
        waitUntil("last month's button") { button.visibility == View.VISIBLE }
        // the month before last reads confirmed, as its 业绩记录 does
        root.findViewById<View>(R.id.iv_last_month).tap()
        waitUntil("已确认") { button.text.toString() == main.getString(R.string.has_confirm) }
        root.findViewById<View>(R.id.ctv_now).tap()
        assertEquals(label(now), date.text.toString())
    }

    @Test
    fun countingMode_byMinute_reRequests() {
        val main = loginAsFullTime()
        val confirm = confirmPage(main)
        // 班课's chip: its page counts by lesson or by minute
        confirm.requireView().findViewById<RecyclerView>(R.id.rv_class_type).apply { layOut() }.getChildAt(1).tap()
        var page: View? = null
        waitUntil("班课 page") {
            page = confirm.childFragmentManager.fragments.filterIsInstance<PerformanceConfirmDetailFragment>()
                .filter { it.arguments?.getInt("classType") == 1 }
                .mapNotNull { it.view }.firstOrNull { it.findViewById<TextView>(R.id.ctv_type_title).text.isNotEmpty() }
            page != null
        }
        val mode = page!!.findViewById<TextView>(R.id.ctv_choose_other_type_time_or_lesson)
        assertEquals("按节次查询", mode.text.toString())
        // 班课's own items and its classes' table, then the same counted in minutes
        val title = page!!.findViewById<TextView>(R.id.ctv_type_title)
        fun table() = page!!.findViewById<RecyclerView>(R.id.rv_detail_two_value).layOut().let { page!!.findViewById<View>(R.id.rsl_two_value).texts() }
        assertEquals("班课课时", title.text.toString())
        assertEquals(listOf("初一数学提高班", "初二英语基础班", "课时", "6", "6", "学生人次", "6", "9"), table())
        page!!.findViewById<View>(R.id.ll_choose_type_time_or_lesson).tap()
        waitForPopupList(R.id.rv_type).getChildAt(1).tap()
        waitUntil("by minute") { mode.text.toString() == "按分钟查询" }
        assertEquals("1", main.getViewModel<PerformanceViewModel>().hoursPosition)
        waitUntil("班课分钟") { title.text.toString() == "班课分钟" }
        assertEquals(listOf("初一数学提高班", "初二英语基础班", "分钟", "360", "360", "学生人次", "6", "9"), table())
    }

    @Test
    fun confirmLastMonth_outsideDays1to4_showsServerTip() {
        PerformanceViewModel.today = { Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 5) } }
        try {
            val main = loginAsFullTime()
            val stored = server.store().snapshot("performanceConfirms").size()
            val button = lastMonthButton(main)
            assertEquals(main.getString(R.string.not_confirm), button.text.toString())
            button.tap()
            val confirm = main.page(PerformanceConfirmFragment::class.java)
            var tip: TextView? = null
            waitUntil("disabled dialog") {
                tip = confirm.childFragmentManager.fragments.filterIsInstance<DisabledConfirmPerformanceDialogFragment>()
                    .firstOrNull()?.view?.findViewById(R.id.ctv_confirm_disable_tip)
                tip != null
            }
            assertEquals("每月1至4日可确认上月绩效", tip!!.text.toString())
            assertEquals(stored, server.store().snapshot("performanceConfirms").size())
        } finally {
            PerformanceViewModel.today = { Calendar.getInstance() }
        }
    }

    @Test
    fun confirmLastMonth_onDay3_confirmsAndOpensRecord() = onDay3 {
        // the seed's last month: not confirmed yet, with no record
        val main = loginAsFullTime()
        val button = lastMonthButton(main)
        confirmShownMonth(main, button)
        // the record page reads the confirmation just made: today's date
        val date = main.page(ConfirmRecordFragment::class.java).requireView().findViewById<TextView>(R.id.ctv_confirm_date)
        waitUntil("confirm date ${today()}") { date.text.toString() == today() }
        assertEquals(2, main.page(ConfirmRecordFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_class_type).adapter!!.itemCount)
        // the month stays confirmed, for each class type
        main.page(PerformanceFragment::class.java).requireView().findViewById<View>(R.id.ctv_performance_confirm).tap()
        waitUntil("已确认") { button.text.toString() == main.getString(R.string.has_confirm) }
        val confirm = main.page(PerformanceConfirmFragment::class.java)
        confirm.requireView().findViewById<RecyclerView>(R.id.rv_class_type).apply { layOut() }.getChildAt(1).tap()
        waitUntil("班课 asked") { main.getViewModel<PerformanceViewModel>().displayedPerformanceConfirm.value?.classType == "1" }
        assertEquals(main.getString(R.string.has_confirm), button.text.toString())
    }

    @Test
    fun salaryStatistics_fromTheSalaryTab() {
        val main = loginAsFullTime()
        val tab = main.showTab(PerformanceFragment::class.java).requireView().findViewById<View>(R.id.ctv_salary_statistics)
        waitUntil("salary tab") { tab.visibility == View.VISIBLE }     // the seeded teacherSalary flag
        tab.tap()
        val notice = waitForDialog(main, "recruitment_platform").requireView()
        assertEquals(listOf("保密要求", main.getString(R.string.performance_confidentiality_content), "取消", "确定"), notice.texts())
        notice.findViewById<View>(R.id.btn_confirm).tap()
        val salary = follow(SalaryStatisticsActivity::class.java)
        // each month its own row (seed: last month and the one before), a page back each
        fun fee(month: String) = salary.supportFragmentManager.fragments.filterIsInstance<SalaryStatisticsFragment>()
            .filter { it.arguments?.getString("extra_id") == month }
            .mapNotNull { it.view?.findViewById<TextView>(R.id.txt_total_class_fee)?.text?.toString()?.replace(",", "") }
        val pager = salary.findViewById<ViewPager2>(R.id.vp_content)
        pager.currentItem = pager.currentItem - 1
        waitUntil("last month's fees") { fee("${seedDay(1, 1)}".take(7)).any { it.contains("12000") } }
        pager.currentItem = pager.currentItem - 1
        waitUntil("the month before's fees") { fee("${seedDay(1, 2)}".take(7)).any { it.contains("11000") } }
    }

    @Test
    fun confirmationRecord() {
        val main = loginAsFullTime()
        val root = main.showTab(PerformanceFragment::class.java).requireView()
        root.findViewById<View>(R.id.ctv_performance_record).tap()
        // this month and last are not confirmed yet: no record; the month before last reads its own
        waitUntil("no record this month") { root.findViewById<View>(R.id.vp2_content).texts().contains("暂无数据") }
        // 业绩确定 (the record page out of sight) and back: the notice again, and later the month's record
        root.findViewById<View>(R.id.ctv_performance_confirm).touch()
        waitUntil("业绩确定") { !root.findViewById<View>(R.id.vp2_content).texts().contains("暂无数据") }
        root.findViewById<View>(R.id.ctv_performance_record).touch()
        waitUntil("no record on coming back") { root.findViewById<View>(R.id.vp2_content).texts().contains("暂无数据") }
        val answered = main.getViewModel<PerformanceViewModel>().recordData
        repeat(2) {
            val before = answered.value
            root.findViewById<View>(R.id.iv_last_month).tap()
            waitUntil("the month's answer") { answered.value !== before }
        }
        val record = main.page(ConfirmRecordFragment::class.java).requireView()
        val date = record.findViewById<TextView>(R.id.ctv_confirm_date)
        waitUntil("record") { date.text.isNotEmpty() }
        assertEquals("${seedDay(2, 1)}", date.text.toString())
        assertEquals("王老师", record.findViewById<TextView>(R.id.ctv_confirm_name).text.toString())
        assertEquals(2, record.findViewById<RecyclerView>(R.id.rv_class_type).adapter!!.itemCount)
        // the 一对一 page: the first identity's assessed items and figures
        var detail: View? = null
        waitUntil("the 一对一 page") {
            detail = main.page(ConfirmRecordFragment::class.java).childFragmentManager.fragments
                .mapNotNull { it.view }.firstOrNull { it.findViewById<View>(R.id.rv_detail).isShown }
            detail != null
        }
        val items = detail!!.findViewById<RecyclerView>(R.id.rv_detail)
        waitUntil("items") { items.texts() == listOf("授课课时", "6", "学生人数", "1") }
        // each item's name stands beside its figure, under a word that these items are not by grade
        items.getChildAt(0).run { assertTrue(findViewById<View>(R.id.ctv_performance_detail_value).left >= findViewById<View>(R.id.ctv_performance_detail_name).right) }
        assertEquals("不分年级", detail!!.findViewById<TextView>(R.id.ctv_no_grade).text.toString())
        // the second identity, its own figures
        detail!!.findViewById<RecyclerView>(R.id.rv_teacher_type).getChildAt(1).touch()
        waitUntil("基础's items") { items.texts() == listOf("授课课时", "2", "学生人数", "1") }
        // 班课's chip and back: the page shows its first identity's items again, and that identity is the one lit
        val chips = record.findViewById<RecyclerView>(R.id.rv_class_type)
        for (chip in listOf(1, 0)) {
            val before = answered.value
            chips.getChildAt(chip).touch()
            waitUntil("the chip's answer") { answered.value !== before }
        }
        waitUntil("提高's items") { items.texts() == listOf("授课课时", "6", "学生人数", "1") }
        val identities = detail!!.findViewById<RecyclerView>(R.id.rv_teacher_type)
        val lit = (0 until identities.childCount).map { identities.getChildAt(it).findViewById<TextView>(R.id.ctv_confirm_teacher_identity) }
            .filter { (it.background as ColorDrawable).color == main.getColor(R.color.app_color_FFCB78) }.map { it.text.toString() }
        assertEquals(listOf("提高"), lit)
        // 班课 chosen, last month confirmed on the 3rd: the record page reads 班课's own grade and items, whichever reload answers last
        onDay3 {
            for (v in listOf(chips.getChildAt(1), root.findViewById<View>(R.id.iv_next_month))) {
                val before = answered.value
                v.touch()
                waitUntil("the answer") { answered.value !== before }
            }
            root.findViewById<View>(R.id.ctv_performance_confirm).touch()
            val button = main.page(PerformanceConfirmFragment::class.java).requireView().findViewById<TextView>(R.id.ctv_confirm_performance)
            waitUntil("确认绩效") { button.isShown && button.text.toString() == main.getString(R.string.confirm_performance) }
            var replies = 0
            answered.observeForever { replies++ }
            replies = 0     // the answer already in, handed over at once
            confirmShownMonth(main, button)
            waitUntil("the tab's and the record page's reloads") { replies == 2 }
            assertEquals(today(), date.text.toString())
            val klass = main.page(ConfirmRecordFragment::class.java).childFragmentManager.fragments
                .first { it.arguments?.getString("classType") == "1" }.requireView()
            assertTrue(klass.isShown)
            assertEquals("初一", klass.findViewById<TextView>(R.id.ctv_choose_grade).text.toString())
            waitUntil("初一's items") { klass.findViewById<View>(R.id.rv_detail).texts() == listOf("授课课时", "6", "学生人数", "2") }
            assertEquals(0, klass.findViewById<RecyclerView>(R.id.rv_teacher_type).adapter!!.itemCount)
            // and 一对一's chip: its own identities' items again
            val before = answered.value
            chips.getChildAt(0).touch()
            waitUntil("提高's items") { answered.value !== before && items.texts() == listOf("授课课时", "6", "学生人数", "1") }
        }
    }
}
