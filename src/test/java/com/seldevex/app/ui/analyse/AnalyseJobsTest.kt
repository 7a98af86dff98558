package com.seldevex.app.ui.analyse

import android.view.View
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.ui.analyse.fragment.AnalyseFragment
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.extension.showToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The data-analysis dashboard. No tab or caller opens the dashboard, so the test puts it on the
 * main screen after login; its category buttons change the title. Also what no screen reaches
 * today: a toast from a dashboard that was taken away.
 */
class AnalyseJobsTest : MainAppTest() {

    @Test
    fun dashboard_categoryChangesTitle() {
        val main = loginAsFullTime()
        val analyse = AnalyseFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, analyse).commitNow()
        waitUntil("dashboard") { analyse.view != null }
        val root = analyse.requireView()
        root.findViewById<View>(R.id.ll_subject_analysis).tap()
        assertEquals("学科分析", root.findViewById<TextView>(R.id.ctv_screen_text).text.toString())
        root.findViewById<View>(R.id.ll_ranking_list).tap()
        assertEquals("排行榜", root.findViewById<TextView>(R.id.ctv_screen_text).text.toString())
    }

    @Test
    fun toastAfterTheDashboardIsGone_stillShows() {
        val main = loginAsFullTime()
        val analyse = AnalyseFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, analyse).commitNow()
        main.supportFragmentManager.beginTransaction().remove(analyse).commitNow()
        analyse.showToast("已保存")
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        analyse.showCustomToast("已删除")
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
    }
}
