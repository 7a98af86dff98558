package com.seldevex.app.ui.statistics

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.seldevex.app.R
import com.seldevex.app.other.widget.StatisticSummaryProgressTextView
import com.seldevex.app.other.widget.StatisticSummaryTextView
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.statistics.activity.CourseExpendDetailActivity
import com.seldevex.app.ui.statistics.activity.CourseExpendListActivity
import com.seldevex.app.ui.statistics.fragment.ClassConsumeAndStudentCountFragment
import com.seldevex.app.ui.statistics.fragment.ClassExpendFragment
import com.seldevex.app.ui.statistics.fragment.ClassHarvestFragment
import com.seldevex.app.ui.statistics.fragment.ClassStudentCountFragment
import com.seldevex.app.ui.statistics.fragment.StatisticsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.time.YearMonth
import java.util.Calendar

/**
 * The jobs of the statistics tab and the course-consumption records, from
 * the app's start against the stand-in.
 */
class StatisticsJobsTest : MainAppTest() {

    /** The statistics tab once the first figures (the total card's [total]) have come in. */
    private fun statistics(main: MainActivity = loginAsFullTime(), total: String = "14000"): View {
        val root = main.showTab(StatisticsFragment::class.java).requireView()
        val card = root.findViewById<StatisticSummaryTextView>(R.id.sst_class_collection)
        waitUntil("summary") { card.title == total }
        return root
    }

    /** The consumption bars on the statistics tab [root]'s second page, once they came in, laid out. */
    private fun MainActivity.consumptionBars(root: View): RecyclerView {
        root.findViewById<ViewPager2>(R.id.view_pager_statistics).currentItem = 1
        val bars = page(ClassExpendFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_class_consume)
        waitUntil("bars") { bars.adapter!!.itemCount > 0 }
        bars.layOut()
        return bars
    }

    /** My month's income by stage (name, colour, amount): 中学 is the combined row of 初中 and 高中. */
    private val stages = listOf(Triple("小学", "#F5A623", "5000"), Triple("初中", "#7ED321", "3000"),
        Triple("高中", "#D0021B", "2000"), Triple("中学", "#4C8BF5", "5000"))

    /** This month as my record: total 10000, income by [stages], students 幼儿 2+1, 小学 3+1, 初中 4+2 and 高中 5+9, 中学1v1 2+4 and 中学班课 3+6 (the seed's keys and colours), each 课耗 row then changed by [times]. */
    private fun withStages(times: JsonObject.() -> Unit = {}, block: () -> Unit) = restoring("teacherStatistics") {
        val seeded = server.store().snapshot("teacherStatistics")
        val mine = seeded[0].deepCopy().asJsonObject
        mine.getAsJsonObject("totalIncome").addProperty("totalIncome", "10000")
        val byGrade = mine.getAsJsonObject("statisticsByGrade")
        byGrade.add("gradeTypeIncome", JsonArray().apply {
            stages.forEach { (name, color, value) -> add(JsonObject().apply {
                addProperty("key", name); addProperty("remark", name); addProperty("color", color); addProperty("value", value)
            }) }
        })
        val figures = listOf("childOne" to "2", "childOther" to "1", "primaryOne" to "3", "primaryOther" to "1", "juniorOne" to "4",
            "juniorOther" to "2", "highOne" to "5", "highOther" to "9").associate { (k, v) -> "${k}StudentNumByGrade" to v } +
            listOf("middleOne" to "6", "juniorOne" to "2", "highOne" to "4", "middleOther" to "9", "juniorOther" to "3", "highOther" to "6")
                .associate { (k, v) -> "${k}ClassTimesByGrade" to v }
        for (list in listOf("gradeTypeNum", "gradeTypeTimes")) byGrade.getAsJsonArray(list).map { it.asJsonObject }
            .forEach { row -> figures[row["key"].asString]?.let { row.addProperty("value", it) } }
        byGrade.getAsJsonArray("gradeTypeTimes").forEach { it.asJsonObject.times() }
        server.store().put("teacherStatistics", JsonArray().apply { add(mine); addAll(seeded) })
        block()
    }

    /** The 4th page that a picked category and product add, once it is there, turned to: its totals. */
    private fun View.fourthPage(main: MainActivity): View {
        val pager = findViewById<ViewPager2>(R.id.view_pager_statistics)
        waitUntil("4th page") { pager.adapter!!.itemCount == 4 }
        pager.currentItem = 3
        return main.page(ClassConsumeAndStudentCountFragment::class.java).requireView()
    }

    private fun View.color(id: Int) = (findViewById<View>(id).background as ColorDrawable).color

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The word [shown] as the user sees it on this screen. */
    private fun View.word(shown: String) = all(TextView::class.java).single { it.isShown && it.text.toString() == shown }

    @Test
    fun summaryForAPeriod() {
        val root = statistics()
        assertEquals("100%", root.findViewById<StatisticSummaryTextView>(R.id.sst_complete).title)
        assertEquals("2000", root.findViewById<StatisticSummaryTextView>(R.id.sst_differ).title)
        assertEquals("16.7%", root.findViewById<StatisticSummaryTextView>(R.id.sst_compare).title)
        assertEquals("提高", root.text(R.id.tv_staffing_select))
        assertEquals("数学", root.text(R.id.tv_subject_select))
    }

    /**
     * The summary row as wide as its figures ask (wrap-content) lays them side by side inside it; at
     * a large font on a narrow phone, where they ask for more than the screen, they are narrowed to fit.
     */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun summaryRowAsWideAsItsFigures_showsEachInside() {
        RuntimeEnvironment.setFontScale(1.5f)
        val row = statistics().findViewById<View>(R.id.sst_class_collection).parent as ViewGroup
        row.layoutParams = row.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        waitUntil("row laid out again") { !row.isLayoutRequested }
        val figures = (0 until row.childCount).map { row.getChildAt(it) }.filter { it.isShown }
        assertEquals(4, figures.size)
        figures.forEach { assertTrue("${it.left}-${it.right} in 0-${row.width}", it.left >= row.paddingLeft && it.right <= row.width) }
    }

    /** A single-digit completion rate fills its gauge to that figure, not to 0. */
    @Test
    fun singleDigitCompletionRate() = restoring("teacherStatistics") {
        val seeded = server.store().snapshot("teacherStatistics")
        server.store().put("teacherStatistics", JsonArray().apply {
            add(seeded[0].deepCopy().asJsonObject.apply { getAsJsonObject("totalIncome").addProperty("incomePercent", "7%") })
            addAll(seeded)
        })
        val gauge = statistics().findViewById<StatisticSummaryProgressTextView>(R.id.sst_complete)
        assertEquals(7.0, gauge.value, 0.0)
    }

    /** A level picked before the date changes stays picked when that period's conditions come in; its drop-down opens right below its arrow. */
    @Test
    fun pickedLevelKeptOverADateChange() {
        val root = statistics()
        val arrow = root.findViewById<View>(R.id.iv_staffing_select)
        root.findViewById<View>(R.id.ll_staffing_select).tap()
        val list = waitForPopupList(R.id.rv_filter_condition)
        val at = IntArray(2).also { arrow.getLocationOnScreen(it) }
        assertEquals(at[1] + arrow.height, (list.rootView.layoutParams as WindowManager.LayoutParams).y)
        list.getChildAt(1).tap()
        root.findViewById<View>(R.id.iv_last_month).tap()
        waitUntil("last month's figures") { root.findViewById<StatisticSummaryTextView>(R.id.sst_class_collection).title == "12000" }
        assertEquals("基础", root.text(R.id.tv_staffing_select))
    }

    /** The seed's first year record with the total [total] (168000: the whole year's, before 初中's; 72000: 初中·1v1's), as this whole calendar year. */
    private fun thisYear(total: String = "168000") = server.store().snapshot("teacherStatistics").map { it.asJsonObject }
        .first { it["totalIncome"].asJsonObject["totalIncome"].asString == total }.apply {
            addProperty("statisticsBeginDate", "${LocalDate.now().withDayOfYear(1)}")
            addProperty("statisticsEndDate", "${LocalDate.now().withMonth(12).withDayOfMonth(31)}")
        }.toString()

    @Test
    fun changePeriod() = withAdded("teacherStatistics", thisYear()) {
        val main = loginAsFullTime()
        val root = statistics(main)
        val now = Calendar.getInstance()
        val month = "${now.get(Calendar.YEAR)}.${now.get(Calendar.MONTH) + 1}"
        assertEquals(month, root.text(R.id.ctv_choose_date))
        root.findViewById<View>(R.id.iv_next_month).tap()
        assertEquals(month, root.text(R.id.ctv_choose_date))        // refused beyond the current month
        root.findViewById<View>(R.id.iv_last_month).tap()
        assertNotEquals(month, root.text(R.id.ctv_choose_date))
        // the figures of the chosen period (seed: last month, and this year's as the test adds it)
        val total = root.findViewById<StatisticSummaryTextView>(R.id.sst_class_collection)
        waitUntil("last month's figures") { total.title == "12000" }
        root.findViewById<View>(R.id.ctv_now).tap()
        assertEquals(month, root.text(R.id.ctv_choose_date))
        root.findViewById<View>(R.id.radio_btn_year).tap()
        assertEquals("${now.get(Calendar.YEAR)}", root.text(R.id.ctv_choose_date))
        waitUntil("the year's figures") { total.title == "168000" }
        root.findViewById<View>(R.id.iv_last_month).tap()
        assertEquals("${now.get(Calendar.YEAR) - 1}", root.text(R.id.ctv_choose_date))
        waitUntil("last year's figures") { total.title != "168000" }
        root.findViewById<View>(R.id.iv_last_month).tap()
        waitUntil("a year with no figures (the seed's last but one)") { total.title == "0" }
        assertEquals("全部分类", root.text(R.id.tv_grade_select))
        // the quarters (two of my own, the app sends "yyyy-MM-1"): each its own figures; one with none shows zeros on each page
        val quarter = YearMonth.now().let { it.withMonth((it.monthValue - 1) / 3 * 3 + 1) }
        restoring("teacherStatistics") {
            val rows = JsonArray()
            val seeded = server.store().snapshot("teacherStatistics")
            for ((back, income) in listOf(0L to "31000", 3L to "29000")) rows.add(seeded[0].deepCopy().asJsonObject.apply {
                addProperty("statisticsBeginDate", quarter.minusMonths(back).atDay(1).toString())
                addProperty("statisticsEndDate", quarter.minusMonths(back - 2).atEndOfMonth().toString())
                getAsJsonObject("totalIncome").addProperty("totalIncome", income)
            })
            rows.addAll(seeded)
            server.store().put("teacherStatistics", rows)
            root.findViewById<View>(R.id.ctv_now).tap()
            root.findViewById<View>(R.id.radio_btn_quarter).tap()
            assertEquals("${quarter.year}.Q${(quarter.monthValue + 2) / 3}", root.text(R.id.ctv_choose_date))
            waitUntil("this quarter's figures") { total.title == "31000" }
            root.findViewById<View>(R.id.iv_last_month).tap()
            waitUntil("last quarter's figures") { total.title == "29000" }
            root.findViewById<View>(R.id.iv_last_month).tap()
            waitUntil("a quarter with no figures") { total.title == "0" }
            val pie = main.page(ClassHarvestFragment::class.java).requireView().findViewById<PieChart>(R.id.pie_chart_class_consume)
            waitUntil("zero slices") { pie.centerText.toString() == "0.00" }
            root.findViewById<ViewPager2>(R.id.view_pager_statistics).currentItem = 2
            val grid = main.page(ClassStudentCountFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_class_student_number)
            waitUntil("zero counts") { grid.layOut(); grid.childCount == 3 && grid.getChildAt(0).text(R.id.tv_class_student_number) == "0人" }
        }
        // this year with 初中 and 1v1 picked: the 4th page holds 1v1's figures alone (72000 of the year's 168000)
        withAdded("teacherStatistics", thisYear("72000")) {
            root.findViewById<View>(R.id.radio_btn_year).tap()
            root.findViewById<View>(R.id.ctv_now).tap()
            root.filter(R.id.ll_grade_select, 0)
            root.filter(R.id.ll_product_type_select, 1)
            val totals = root.fourthPage(main)
            waitUntil("this year's 1v1") { totals.text(R.id.tv_income) == "72000.00" }
        }
    }

    /** A subject alone keeps three pages; a category and a product add the 4th, with that product's figures alone (a grade picked there, that grade's); its "go to list" opens the records. */
    @Test
    fun filterCategoryAndProduct_fourthPage_opensRecords() {
        val main = loginAsFullTime()
        val root = statistics(main)
        val pager = root.findViewById<ViewPager2>(R.id.view_pager_statistics)
        root.filter(R.id.ll_subject_select, 0)
        assertEquals(3, pager.adapter!!.itemCount)
        root.filter(R.id.ll_grade_select, 0)
        assertEquals("初中", root.text(R.id.tv_grade_select))
        root.filter(R.id.ll_product_type_select, 1)
        assertEquals("1v1", root.text(R.id.tv_product_type_select))
        val totals = root.fourthPage(main)
        // this month's 1v1 (6000, 16 hours, 2 students), not its sum with 班课's 8000
        waitUntil("1v1's totals") { totals.text(R.id.tv_income) == "6000.00" }
        assertEquals(listOf("总课消(时)", "16.00", "2"), listOf(totals.text(R.id.tv_all_class_time), totals.text(R.id.tv_times), totals.text(R.id.tv_student_number)))
        assertEquals("6000", root.findViewById<StatisticSummaryTextView>(R.id.sst_class_collection).title)
        // its 年级: 初一, then 初二, each reads its own share (the seed's 3000 / 3000), and a grade with no figures of its own reads zeros, not 1v1's whole
        val grade = { row: Int -> totals.filter(R.id.ll_grade_select, row, R.id.rv_statistics_grade) }
        grade(0)
        waitUntil("初一's share") { totals.text(R.id.tv_income) == "3000.00" }
        assertEquals(listOf("初一", "8.00", "1"), listOf(totals.text(R.id.tv_grade), totals.text(R.id.tv_times), totals.text(R.id.tv_student_number)))
        restoring("teacherStatistics") {
            val seeded = server.store().snapshot("teacherStatistics")
            server.store().put("teacherStatistics", JsonArray().apply { seeded.filter { it.asJsonObject["gradeIndex"]?.asInt != 8 }.forEach { add(it) } })
            grade(1)
            waitUntil("初二 without figures of its own") { totals.text(R.id.tv_income) == "0.00" }
        }
        grade(1)
        waitUntil("初二's share") { totals.text(R.id.tv_income) == "3000.00" }
        assertEquals("初二", totals.text(R.id.tv_grade))
        totals.findViewById<View>(R.id.ll_go_to_course_expend_list).tap()
        follow(CourseExpendListActivity::class.java)
    }

    /** A 分类 the school holds no figures for (高中) reads zeros, alone and with 班课, not the whole school's 14000 (初中's). */
    @Test
    fun categoryWithNoFiguresOfItsOwn_readsZeros() {
        val main = loginAsFullTime()
        val root = statistics(main)
        val total = root.findViewById<StatisticSummaryTextView>(R.id.sst_class_collection)
        root.filter(R.id.ll_grade_select, 1)
        assertEquals("高中", root.text(R.id.tv_grade_select))
        waitUntil("高中's figures: none") { total.title == "0" }
        root.filter(R.id.ll_product_type_select, 0)
        val totals = root.fourthPage(main)
        waitUntil("高中·班课's totals: none") { totals.text(R.id.tv_income) == "0.00" }
        assertEquals(listOf("0.00", "0"), listOf(totals.text(R.id.tv_times), totals.text(R.id.tv_student_number)))
        assertEquals("0", total.title)
    }

    @Test
    fun clearFilters() {
        val main = loginAsFullTime()
        val root = statistics(main)
        root.filter(R.id.ll_staffing_select, 1)
        assertEquals("基础", root.text(R.id.tv_staffing_select))
        root.word("清除").touch()
        assertEquals("提高", root.text(R.id.tv_staffing_select))
        assertEquals("全部分类", root.text(R.id.tv_grade_select))
        assertEquals("全部产品", root.text(R.id.tv_product_type_select))
        // the consumption records opened then are titled with the level and subject restored
        val bars = main.consumptionBars(root)
        bars.getChildAt(0).tap()
        val now = Calendar.getInstance()
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月·提高·数学·课消列表",
            follow(CourseExpendListActivity::class.java).view<TextView>(R.id.ctv_title_name).text.toString())
    }

    /** Each stage (小学 / 初中 / 高中) its own slice in its own colour, the combined 中学 only in the list; the pie's total is the card's. */
    @Test
    fun incomeSplit_pieSliceShowsItsValue() = withStages {
        val main = loginAsFullTime()
        val root = statistics(main, "10000")
        val page = main.page(ClassHarvestFragment::class.java).requireView()
        val pie = page.findViewById<PieChart>(R.id.pie_chart_class_consume)
        waitUntil("pie data") { pie.data != null && pie.centerText.isNotEmpty() }
        val total = pie.centerText.toString()
        assertEquals(root.findViewById<StatisticSummaryTextView>(R.id.sst_class_collection).title.toDouble(), total.toDouble(), 0.0)
        val slices = pie.data.dataSet
        assertEquals(stages.take(3).map { it.third.toFloat() to Color.parseColor(it.second) },
            (0 until slices.entryCount).map { slices.getEntryForIndex(it).value to slices.getColor(it) })
        val list = page.findViewById<RecyclerView>(R.id.rv_revenue_statistics_list).also { it.layOut() }
        assertEquals(stages.map { it.first to Color.parseColor(it.second) },
            (0 until list.childCount).map { list.getChildAt(it).let { row -> row.text(R.id.tv_revenue_product_name) to row.color(R.id.view_diamonds_color) } })
        // each colour a small mark beside its name, not a bar
        list.getChildAt(0).findViewById<View>(R.id.view_diamonds_color).run { assertEquals(height, width) }
        pie.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        pie.layout(0, 0, 400, 400)
        // a point in the first slice: just below the 3 o'clock axis, inside the ring
        val t = SystemClock.uptimeMillis()
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 350f, 230f, 0))
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 350f, 230f, 0))
        assertNotEquals(total, pie.centerText.toString())
        assertTrue(pie.centerText.toString().startsWith("5000"))
    }

    @Test
    fun studentCountsByGrade() = withStages {
        val main = loginAsFullTime()
        val root = statistics(main, "10000")
        root.findViewById<ViewPager2>(R.id.view_pager_statistics).currentItem = 2
        val grid = main.page(ClassStudentCountFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_class_student_number)
        waitUntil("counts") { grid.adapter!!.itemCount == 3 }
        grid.layOut()
        assertEquals(listOf("幼儿" to "3人", "小学" to "4人", "中学" to "20人"), (0 until 3).map {
            grid.getChildAt(it).let { column -> column.text(R.id.tv_type_name) to column.text(R.id.tv_class_student_number) } })
        // the combined 中学 column: 初中 and 高中 each with its count, in its own colour
        val middle = grid.getChildAt(2)
        assertEquals(listOf("6人", "14人"), listOf(middle.text(R.id.tv_junior_school), middle.text(R.id.tv_high_school)))
        assertEquals(listOf(Color.parseColor("#7ED321"), Color.parseColor("#D0021B")), listOf(middle.color(R.id.view_red), middle.color(R.id.view_blue)))
        // a month with no figures (the seed's are this month and the last): each grade's zero
        repeat(2) { root.findViewById<View>(R.id.iv_last_month).tap() }
        waitUntil("zero counts") { grid.layOut(); grid.getChildAt(0).text(R.id.tv_class_student_number) == "0人" }
        assertEquals(main.getString(R.string.grade_level_child), grid.getChildAt(0).text(R.id.tv_type_name))
    }

    /** A 中学班课 row without 初中's colour lists its lines; a 中学1v1 row at zero hides its part bar so that next month's rows show theirs again, and a month at zero hides both. */
    @Test
    fun consumptionBars_zeroOneOnOne_orNoJuniorColour() = withStages({
        when (this["key"].asString) {
            "juniorOtherClassTimesByGrade" -> addProperty("color", "")
            "middleOneClassTimesByGrade", "juniorOneClassTimesByGrade", "highOneClassTimesByGrade" -> addProperty("value", "0")
        }
    }) {
        val main = loginAsFullTime()
        val root = statistics(main, "10000")
        val bars = main.consumptionBars(root)
        assertEquals(2, bars.adapter!!.itemCount)
        val classes = bars.getChildAt(1)
        classes.word("初中3")
        assertEquals(Color.parseColor("#D0021B"), classes.word("高中6").currentTextColor)
        // last month's 中学1v1 (the seed's 16 hours) and 中学班课 each show their part bar
        root.findViewById<View>(R.id.iv_last_month).tap()
        waitUntil("last month's bars") { bars.layOut(); bars.getChildAt(0).text(R.id.tv_value) == "16.00" }
        assertEquals(listOf(true, true), (0 until 2).map { bars.getChildAt(it).findViewById<View>(R.id.view_assist_bar).isShown })
        // the month before (no figures): both rows at zero hide their part bars
        root.findViewById<View>(R.id.iv_last_month).tap()
        waitUntil("a month at zero") { bars.layOut(); bars.getChildAt(1).text(R.id.tv_value) == "0.00" }
        assertEquals(listOf(false, false), (0 until 2).map { bars.getChildAt(it).findViewById<View>(R.id.view_assist_bar).isShown })
    }

    /** The 中学 bars in their stages' colours; a consumption bar opens the records, a row opens the record. */
    @Test
    fun courseConsumptionRecords_andOneRecord() = withStages {
        val main = loginAsFullTime()
        val root = statistics(main, "10000")
        val bars = main.consumptionBars(root)
        // 中学1v1 as 中学班课: the 初中 line and part of the bar in 初中's colour, the 高中 line and the rest in 高中's
        val (junior, high) = listOf("#7ED321", "#D0021B").map { Color.parseColor(it) }
        for ((row, lines) in listOf(0 to listOf("初中2", "高中4"), 1 to listOf("初中3", "高中6"))) {
            val shown = bars.getChildAt(row).all(TextView::class.java).filter { it.visibility == View.VISIBLE && it.text.matches(Regex("[初高]中\\d+")) }
            assertEquals(lines.zip(listOf(junior, high)), shown.map { it.text.toString() to it.currentTextColor })
            assertEquals(listOf(junior, high), listOf(bars.getChildAt(row).color(R.id.view_assist_bar), bars.getChildAt(row).color(R.id.view_bar)))
        }
        bars.getChildAt(0).tap()
        val list = follow(CourseExpendListActivity::class.java)
        val rows = list.view<RecyclerView>(R.id.rv_list)
        // this month's two 提高·数学 lessons (not last month's, nor 基础·英语's), the latest first
        waitUntil("records") { list.view<TextView>(R.id.ctv_record_count).text.toString() == "共2条记录" }
        rows.layOut()
        // the lesson's day, then its times
        val times = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.ctv_course_time).text.toString() }
        assertTrue(times.toString(), times.contains("${seedDay(14)} 18:00-20:00"))
        waitUntil("latest first") { rows.layOut(); rows.getChildAt(0).texts().any { it.contains("初一数学提高班") } }
        // the grade 初二 lists its lesson only; 重置 (touched where it is shown) lists both again
        list.view<View>(R.id.ll_choose_category).tap()
        val grades = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        for (id in listOf(R.id.rv_first_list, R.id.rv_second_list)) grades.findViewById<RecyclerView>(id).also { it.layOut() }.getChildAt(1).tap()  // 初中, 初二
        waitUntil("初二 only") { list.view<TextView>(R.id.ctv_record_count).text.toString() == "共1条记录" }
        list.window.decorView.word("重置").touch()
        waitUntil("reset") { list.view<TextView>(R.id.ctv_record_count).text.toString() == "共2条记录" }
        assertEquals(list.getString(R.string.all_category), list.view<TextView>(R.id.ctv_category_name).text.toString())
        list.view<View>(R.id.ll_sort_by_date).tap()
        waitUntil("earliest first") { rows.layOut(); rows.getChildAt(0).texts().any { it.contains("初二数学提高班") } }
        rows.getChildAt(0).tap()
        val detail = follow(CourseExpendDetailActivity::class.java)
        val head = detail.view<RecyclerView>(R.id.rv_detail).also { it.layOut() }.findViewById<TextView>(R.id.ctv_course_info)
        assertEquals("初二数学提高班·班课·初二", head.text.toString())
        // with no records the no-data view takes the list's place only: the title, filters and reset stay
        withRecords("courseExpends", "[]") {
            list.view<View>(R.id.iv_reset).tap()
            waitUntil("empty list") { !rows.isShown }
            for (id in listOf(R.id.ctv_title_name, R.id.ll_choose_category, R.id.ll_choose_product_type, R.id.iv_reset)) {
                assertTrue(list.view<View>(id).isShown)
            }
        }
    }
}
