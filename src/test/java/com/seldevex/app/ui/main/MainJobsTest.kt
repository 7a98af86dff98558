package com.seldevex.app.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.R
import com.seldevex.app.model.data.CheckableTabItemData
import com.seldevex.app.other.widget.StatisticSummaryTextView
import com.seldevex.app.ui.expend.fragment.HomeClassAdviserFragment
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.main.adapter.MainBottomTabAdapter
import com.seldevex.app.ui.main.activity.SplashActivity
import com.seldevex.app.ui.main.fragment.HomeMoreTabFragment
import com.seldevex.app.ui.manpower.activity.ManpowerScheduleCalendarActivity
import com.seldevex.app.ui.mine.activity.share.AppendTeacherShareActivity
import com.seldevex.app.ui.performance.fragment.PerformanceConfirmFragment
import com.seldevex.app.ui.performance.fragment.PerformanceFragment
import com.seldevex.app.ui.statistics.fragment.ClassConsumeAndStudentCountFragment
import com.seldevex.app.ui.statistics.fragment.StatisticsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration
import java.util.Calendar

/**
 * The main screen's bottom bar, More, the calendar marker tab,
 * the referral link and leaving the app.
 */
class MainJobsTest : MainAppTest() {

    @Test
    fun openEachModule_fromBottomBar() {
        val main = loginAsFullTime()
        val pages = main.pages()
        // every seeded flag is set: 11 module tabs plus More, 4 tabs and More in the bar
        assertEquals(12, pages.size)
        assertEquals(5, main.bar().adapter!!.itemCount)
        for (item in pages.filter { it.targetClass != HomeMoreTabFragment::class.java }) {
            main.open(item)
            main.page(item.targetClass)
            assertEquals(item, pages[main.view<ViewPager2>(R.id.vp_content).currentItem])
        }
        // 更多 shows its list again (it forgets the page opened from it); then on 班主任, Android recreates the screen
        // (the phone turned) with 绩效 and 统计 among its opened pages: 班主任 stays checked
        main.bar().tapWord("更多")
        main.bar().tapWord("班主任")
        val again = recreate(main)
        again.page(HomeClassAdviserFragment::class.java)
        assertEquals(HomeClassAdviserFragment::class.java.hashCode(), (again.bar().adapter as MainBottomTabAdapter).checkedItemHashCode)
        // 上个月 on 绩效 and on 统计 shows last month and loads its figures
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.let { "${it.get(Calendar.YEAR)}.${it.get(Calendar.MONTH) + 1}" }
        fun lastMonth(page: Class<out Fragment>) = again.showTab(page).requireView().apply {
            findViewById<View>(R.id.iv_last_month).tap()
            assertEquals(month, findViewById<TextView>(R.id.ctv_choose_date).text.toString())
        }
        lastMonth(PerformanceFragment::class.java)
        val button = again.page(PerformanceConfirmFragment::class.java).requireView().findViewById<View>(R.id.ctv_confirm_performance)
        waitUntil("last month's confirmation") { button.visibility == View.VISIBLE }
        val stats = lastMonth(StatisticsFragment::class.java)
        val total = stats.findViewById<StatisticSummaryTextView>(R.id.sst_class_collection)
        waitUntil("last month's figures") { total.title == "12000" }
        // 分类 初中 and 产品 班课 show 统计's fourth page; recreated there, 统计 opens on its first three
        stats.filter(R.id.ll_grade_select, 0)
        stats.filter(R.id.ll_product_type_select, 0)
        again.page(ClassConsumeAndStudentCountFragment::class.java)
        val third = recreate(again).showTab(StatisticsFragment::class.java).requireView()
        assertEquals(3, third.findViewById<ViewPager2>(R.id.view_pager_statistics).adapter!!.itemCount)
    }

    /** A listener given to the bar while a tab is checked hears of that tab at once. */
    @Test
    fun barListener_toldTheCheckedTab() {
        val main = loginAsFullTime()
        var told: CheckableTabItemData? = null
        (main.bar().adapter as MainBottomTabAdapter).itemCheckedListener = { told = it }
        assertEquals(main.pages()[main.view<ViewPager2>(R.id.vp_content).currentItem], told)
    }

    @Test
    fun moreTab_opensOverflowModuleAndBack() {
        val main = loginAsFullTime()
        val more = main.pages().indexOfFirst { it.targetClass == HomeMoreTabFragment::class.java }
        assertEquals(4, more)
        val overflow = main.pages().drop(5)
        main.bar().pick(more)
        val list = main.moreList()
        assertEquals(overflow.map { it.text }, list.rowTexts(R.id.tv_tab_title))

        list.pick(0)
        main.page(overflow[0].targetClass)
        main.onBackPressedDispatcher.onBackPressed()
        main.page(HomeMoreTabFragment::class.java)
        assertFalse(main.isFinishing)
    }

    @Test
    fun scheduleCalendar_fromManpowerTab() {
        withRecords("homeTabs", """[{"timetable":"1","scheduleCalendar":"1","hrmsTalentsReserve":"","userInfo":"1"}]""") {
            val main = loginAsFullTime()
            val bar = main.bar()
            assertEquals(3, bar.adapter!!.itemCount)
            val before = main.view<ViewPager2>(R.id.vp_content).currentItem
            bar.pick(bar.rowTexts(R.id.tv_tab_title).indexOf(main.getString(R.string.main_bottom_tab_manpower)))
            follow(ManpowerScheduleCalendarActivity::class.java)
            // the marker tab opens the calendar and leaves the pager, and the bar's mark, where they were
            assertEquals(before, main.view<ViewPager2>(R.id.vp_content).currentItem)
            assertEquals(main.pages()[before].hashCode(), (bar.adapter as MainBottomTabAdapter).checkedItemHashCode)
        }
    }

    @Test
    fun referralLink_opensTeacherShare() {
        loginAsFullTime()
        val link = Uri.parse("seldevex://com.seldevex.app/referralCode?recommendCode=R1001")
        launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        follow(MainActivity::class.java)
        val share = follow(AppendTeacherShareActivity::class.java)
        assertEquals(link, share.intent.data)
    }

    @Test
    fun exit_withDoubleBack() {
        val main = loginAsFullTime()
        // the window is measured on the time since the device started, which here is only seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
