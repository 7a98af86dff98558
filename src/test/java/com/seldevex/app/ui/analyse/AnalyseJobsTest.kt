package com.seldevex.app.ui.analyse

import android.view.View
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.ui.analyse.fragment.AnalyseFragment
import com.seldevex.app.ui.main.MainAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The data-analysis dashboard. No tab or caller opens the dashboard, so the test puts it on the
 * main screen after login; its category buttons change the title.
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
}
