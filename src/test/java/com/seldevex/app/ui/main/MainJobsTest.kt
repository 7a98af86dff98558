package com.seldevex.app.ui.main

import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.R
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.main.adapter.MainBottomTabAdapter
import com.seldevex.app.ui.main.activity.SplashActivity
import com.seldevex.app.ui.main.fragment.HomeMoreTabFragment
import com.seldevex.app.ui.manpower.activity.ManpowerScheduleCalendarActivity
import com.seldevex.app.ui.mine.activity.share.AppendTeacherShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration

/**
 * Jobs J18–J22 of jobs-main-others.md: the main screen's bottom bar, More, the calendar marker tab,
 * the referral link and leaving the app.
 */
class MainJobsTest : MainAppTest() {

    @Test
    fun j18_openEachModule_fromBottomBar() {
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
    }

    @Test
    fun j19_moreTab_opensOverflowModuleAndBack() {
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
    fun j20_scheduleCalendar_fromManpowerTab() {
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
    fun j21_referralLink_opensTeacherShare() {
        loginAsFullTime()
        val link = Uri.parse("seldevex://com.seldevex.app/referralCode?recommendCode=R1001")
        launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link))
        follow(MainActivity::class.java)
        val share = follow(AppendTeacherShareActivity::class.java)
        assertEquals(link, share.intent.data)
    }

    @Test
    fun j22_exit_withDoubleBack() {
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
