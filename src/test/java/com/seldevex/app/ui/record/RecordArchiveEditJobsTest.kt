/*
 * Drives the student-record editor screen end to end under Robolectric. Each test opens
 * StudentRecordEditorActivity with an edit parameter and fills rows it finds in the editor's
 * RecyclerView by hint or by item type. It then saves through the confirm dialog and polls the
 * server's in-memory store for the stored JSON record, checking its fields and sometimes following
 * on to hub cards and detail screens. The private helpers at the end hold the shared steps:
 * opening and waiting for the form, scrolling to rows while pumping frames, answering pickers and
 * dialogs, and tapping past the click throttle. Tests that change seeded records do so under a
 * lock on the store, and either run inside restoring(...) or put the saved data back in a finally
 * block.
 */
package com.seldevex.app.ui.record

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.seldevex.app.AppTest
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.data.record.StudentRecordTitleTextClickableEditor
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.activity.StudentRecordDetailActivity
import com.seldevex.app.ui.record.activity.StudentRecordEditorActivity
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import com.seldevex.app.ui.expend.fragment.Expend1V1Fragment
import com.seldevex.app.ui.expend.fragment.HomeRecorderExpendFragment
import com.haibin.calendarview.CalendarView
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.ui.record.activity.StudentRecordFormulaSignatureActivity
import com.seldevex.app.ui.record.activity.StudentRecordFormulaTextActivity
import com.seldevex.app.model.data.record.StudentEdit1V1ArchiveUnitId
import com.seldevex.app.model.data.record.StudentTeachingPlanObjectivesRecord
import com.seldevex.app.model.data.record.StudentExamAnalysisLosePointsRecord
import com.seldevex.app.model.data.record.UploadArchiveAnnexHeaderStudentRecord
import com.seldevex.app.model.data.record.UploadAnnexStudentRecord
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Editor jobs of the student records module: archives, plans, analyses,
 * class records, formula texts and attachments, saved through StudentRecordEditorActivity to the
 * backend stand-in.
 */
class RecordArchiveEditJobsTest : AppTest() {

    /**
     * Default owner handed to openEditor and used to look up hub cards; its id "s1" is what stored
     * records are checked against as studentId.
     */
    private val student = StudentPersonalInfoParameter("s1", "张小明", "XS001", SexEnum.MAN)

    /**
     * A new 1v1 syllabus archive with only the homework field filled and no lesson attached.
     */
    @Test
    fun `write a 1v1 lesson-plan archive`() {
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.ARCHIVE_SYLLABUS)
        // typeInto finds the row whose editor hint equals the "input" format applied to the
        // homework-completion title, so the row is located through that resource text and not
        // through its position.
        typeInto(editor, inputHint(R.string.student_record_feedback_homework_completion), "J25 全部完成")
        save(editor)
        // Without consumed lessons the archive is kept as a draft of the student.
        val stored = waitForRecord("syllabus1v1") { it.str("workDone") == "J25 全部完成" }
        assertEquals("1", stored.str("draftFlag"))
        // The owner's id from the edit parameter is carried into the saved record.
        assertEquals("s1", stored.str("studentId"))
    }

    /**
     * Opens with no state extra at all (state = null overrides the "isAdd" default) and with a
     * StudentEdit1V1ArchiveUnitId extra naming unit2.
     */
    @Test
    fun `hold a 1v1 archive with its lesson as a temporary save`() {
        val editor = openEditor(
            StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.ARCHIVE_SYLLABUS,
            state = null, extra = listOf(StudentEdit1V1ArchiveUnitId("unit2", null))
        )
        // Waits until the date of seed day 3 shows, which proves the unit passed in the extra was
        // loaded into the form before anything is saved.
        findText(editor, "${seedDay(3)}")
        typeInto(editor, inputHint(R.string.student_record_feedback_homework_completion), "J25 暂存")
        // Saves through btn_hold instead of btn_save; the same confirm dialog is answered by
        // save().
        save(editor, R.id.btn_hold)
        val stored = waitForRecord("syllabus1v1") { it.str("workDone") == "J25 暂存" }
        // A held save stores commitType "0", while a normal save of an archive with a lesson
        // stores "1" (see the clock-list test).
        assertEquals("0", stored.str("commitType"))
        assertEquals("unit2", stored.getAsJsonArray("unitIdList")[0].asString)
    }

    /**
     * Seeds a held archive and checks that its only consumed lesson cannot be removed from the
     * editor.
     */
    @Test
    fun `a held archive keeps its last consumed lesson`() {
        // sl25: a held (temporarily saved) archive of 张小明 with one consumed lesson, unit2.
        synchronized(server.store()) {
            // sl1 is deep-copied so the seeded record itself stays unchanged; the copy gets a new
            // id, a held commitType, a marker text and a one-element unitList copied from
            // courseUnits' unit2.
            val held = records("syllabus1v1").first { it.str("atilpId") == "sl1" }.deepCopy().apply {
                addProperty("atilpId", "sl25"); addProperty("commitType", "0"); addProperty("workDone", "J25 已暂存")
                add("unitList", com.google.gson.JsonArray().apply { add(records("courseUnits").first { it.str("unitId") == "unit2" }.deepCopy()) })
            }
            // Appended while the store is locked, the same lock waitForRecord takes while it
            // polls.
            server.store().records("syllabus1v1").add(held)
        }
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.ARCHIVE_SYLLABUS, id = "sl25")
        // The lesson row's title is the information format applied to the class-harvest label,
        // followed by "1" for the first lesson.
        val lesson = org.robolectric.RuntimeEnvironment.getApplication()
            .getString(R.string.common_information_format, string(R.string.class_harvest)) + "1"
        // Pressing tv_content on the lesson row asks to remove it; with only one lesson left, the
        // editor refuses.
        rowView(findText(editor, lesson)).findViewById<View>(R.id.tv_content).press()
        // The refusal shows as the require-at-least-one toast rather than as a removed row.
        assertEquals(string(R.string.student_record_require_least_one), ShadowToast.getTextOfLatestToast())
        // The lesson's date is still shown, so the refused removal left the form unchanged.
        findText(editor, "${seedDay(3)}")
    }

    /** Login's pictures never stop falling: frames come only when the test moves the clock (as MainAppTest does). */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = ["com.umeng"])
    fun `archive a just-clocked 1v1 lesson from the 1v1 clock list`() {
        // Paused here, before any activity starts, so list frames only come when the test calls
        // layOut or idles the looper.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // 张小明's lesson of the 9th (consume unit1), clocked and waiting for its archive.
        val saved = server.store().snapshot("clock1v1")
        // The first clocked entry is copied and turned into a new entry or26 on seed day 9 for
        // unit1, with recordCreateTagStatus 1.
        val clocked = saved[0].asJsonObject.deepCopy().apply {
            addProperty("orId", "or26"); addProperty("recordDate", "${seedDay(9)}"); addProperty("recordCreateTagStatus", 1)
            addProperty("unitId", "unit1")
        }
        // The store's list is replaced by a copy of the saved one plus the new entry, so the saved
        // snapshot stays untouched for the restore.
        server.store().put("clock1v1", saved.deepCopy().apply { add(clocked) })
        try {
            val main = loginAsFullTime()
            tapMainTab(main, HomeRecorderExpendFragment::class.java)
            val pager = inner(main, HomeRecorderExpendFragment::class.java).requireView().findViewById<ViewPager2>(R.id.vp_content)
            // The 1v1 page is page index 1, so the pager must report at least two items before
            // setCurrentItem(1) is called.
            waitUntil("1v1 page") { (pager.adapter?.itemCount ?: 0) >= 2 }
            pager.setCurrentItem(1, false)
            val page = inner(main, Expend1V1Fragment::class.java)
            // The course calendar is moved to the year, month and day of seed day 9 so the list
            // shows that day's lessons.
            seedDay(9).run { page.requireView().findViewById<CalendarView>(R.id.calendar_view_course).scrollToCalendar(year, monthValue, dayOfMonth) }
            val list = page.requireView().findViewById<RecyclerView>(R.id.rv_content)
            var button: View? = null
            // Each round lays the list out by hand, since frames are paused. It passes only when
            // the first row shows its add-archive button and also has a text view naming the
            // student.
            waitUntil("archive button of the 9th") {
                layOut(list)
                button = list.getChildAt(0)?.findViewById(R.id.tv_add_archive)
                button?.isShown == true && list.getChildAt(0).all(android.widget.TextView::class.java).any { it.text.contains("张小明") }
            }
            // The button is known to be non-null here because the wait only ends once it is shown.
            button!!.press()
            val editor = follow(StudentRecordEditorActivity::class.java)
            // The editor starts from the button tap, not from openEditor, so the form wait is
            // repeated here.
            waitUntil("editor form") { items(editor).isNotEmpty() }
            // The clocked lesson is preloaded.
            findText(editor, "P1001")
            typeInto(editor, inputHint(R.string.student_record_feedback_homework_completion), "J26 按时完成")
            save(editor)
            val stored = waitForRecord("syllabus1v1") { it.str("workDone") == "J26 按时完成" }
            // The unit of the clocked entry is what the archive consumes.
            assertEquals("unit1", stored.getAsJsonArray("unitIdList")[0].asString)
            // With a consumed lesson the archive is not a draft (draftFlag "0"), unlike the first
            // test's "1", and it is committed (commitType "1").
            assertEquals("0", stored.str("draftFlag"))
            assertEquals("1", stored.str("commitType"))
        } finally {
            // Puts the original clock list back even when an assertion above fails, so other tests
            // see the seed.
            server.store().put("clock1v1", saved)
        }
    }

    /**
     * A new stage teaching plan with one objective and a picked semester, then its hub card and
     * detail screen.
     */
    @Test
    fun `write a 1v1 stage teaching plan`() {
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.STAGE_TEACHING_PLAN)
        typeInto(editor, string(R.string.student_record_personality_point_analysis_input_hint), "J27 细心")
        // Each press of the add-objective text appends one StudentTeachingPlanObjectivesRecord
        // row; rowOf then finds the first row of that type.
        findText(editor, string(R.string.student_record_teaching_objectives_addition)).press()
        val row = editor.rowOf("objective") { it is StudentTeachingPlanObjectivesRecord }
        row.findViewById<EditText>(R.id.et_arm).setText("分数运算")
        row.findViewById<EditText>(R.id.et_hour).setText("4")
        row.findViewById<EditText>(R.id.et_content).setText("通分与约分")
        // The semester: this year, then the first of the semesters offered (寒假).
        val semester = "${java.util.Calendar.getInstance()[java.util.Calendar.YEAR]}年寒假"
        // The semester row is found by its select hint and opened with touch rather than press.
        editor.rowOf("semester") { it.editor?.hint?.toString() == string(R.string.common_semester_select_hint) }.findViewById<View>(R.id.tv_content).touch()
        // The semester wheel is confirmed twice under the same tag, taking the first choice each
        // time; the semester string built above is what those two choices produce.
        confirmWheel(editor, "plan_sel_sub")
        confirmWheel(editor, "plan_sel_sub")
        save(editor)
        val stored = waitForRecord("teachingPlans") { it.str("personality") == "J27 细心" }
        // detailList keeps the objectives in order; the one typed above is element 0.
        val objective = stored.getAsJsonArray("detailList")[0].asJsonObject
        assertEquals("分数运算", objective.str("theme"))
        assertEquals("4", objective.str("hours"))
        // The first objective gets sortNum "1", so numbering starts at 1 and not at 0.
        assertEquals("1", objective.str("sortNum"))
        // Its card names its author as the teacher, is flagged editable, and its detail offers 编辑.
        val card = hubCard(student, StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.STAGE_TEACHING_PLAN, stored.str("atppId")!!)
        assertTrue(card.texts().any { "王老师" in it && semester in it })
        // Index 2 of compoundDrawablesRelative is the end drawable; its presence is the editable
        // flag on the card title.
        assertTrue(card.findViewById<android.widget.TextView>(R.id.tv_title).compoundDrawablesRelative[2] != null)
        card.touch()
        val detail = follow(StudentRecordDetailActivity::class.java)
        // The detail must hold a title-content row whose content is exactly the semester text,
        // e.g. the current year followed by the first semester's name.
        detail.window.decorView.rowOf(semester) { (it as? SingleTitleContentStudentRecordDetailItem)?.content?.toString() == semester }
        // The edit action can be enabled only after the detail has loaded, so this is polled.
        waitUntil("编辑 offered") { detail.view<View>(R.id.tv_edit).isEnabled }
    }

    /**
     * Gives an objective content with a newline and checks that the detail indents each line from
     * its own start.
     */
    @Test
    fun `a stage plan objective's content of two lines is indented from its second line`() = restoring("teachingPlans") {
        // tp1's first objective, 有理数, with its content on two lines.
        synchronized(server.store()) {
            // The nested JSON object is changed in place while the store is locked.
            records("teachingPlans").first { it.str("atppId") == "tp1" }.getAsJsonArray("detailList")[0].asJsonObject
                .addProperty("content", "运算\n复习")
        }
        signIn()
        hubCard(student, StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.STAGE_TEACHING_PLAN, "tp1").touch()
        val detail = follow(StudentRecordDetailActivity::class.java)
        var text: CharSequence = ""
        // The predicate also records the text of the first single-text row containing the second
        // line, so the spans can be read after the row is found.
        detail.window.decorView.rowOf("有理数") { item ->
            (item as? com.seldevex.app.model.data.record.SingleTextStudentRecordDetailItem)?.text?.takeIf { "复习" in it }?.also { text = it } != null
        }
        // Each line's margin starts where its line starts: the content's second line from 复习.
        val margins = (text as android.text.Spanned).let { t -> t.getSpans(0, t.length, android.text.style.LeadingMarginSpan.Standard::class.java).map { t.getSpanStart(it) } }
        // One margin must start exactly at the second line.
        assertTrue(text.indexOf("复习") in margins)
        // Every margin starts at 0 or right after a newline; for "A\nB", starts 0 and 2 pass,
        // while a start of 1 would fail.
        assertTrue(margins.toString(), margins.all { it == 0 || text[it - 1] == '\n' })
    }

    /**
     * Removes the first objective of tp1, adds a new one, and checks that the new one is not
     * filled from the removed one.
     */
    @Test
    fun `edit a stage plan - an objective added after a removal is a new one`() {
        // tp1 holds 有理数 and 方程; the first is removed and another added.
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.STAGE_TEACHING_PLAN, id = "tp1")
        // The first objective's title is the index format applied to "1"; pressing its tv_content
        // removes that objective.
        val first = string(R.string.student_record_teaching_objectives_index_format).format("1")
        rowView(findText(editor, first)).findViewById<View>(R.id.tv_content).press()
        findText(editor, string(R.string.student_record_teaching_objectives_addition)).press()
        // The added objective is the last item of its type, and it is matched by identity (===),
        // not by equal data.
        val added = items(editor).filterIsInstance<StudentTeachingPlanObjectivesRecord>().last()
        val row = editor.rowOf("new objective") { it === added }
        // An empty theme shows that the new block did not take over the removed block's values.
        assertEquals("", row.findViewById<EditText>(R.id.et_arm).text.toString())
        row.findViewById<EditText>(R.id.et_arm).setText("函数")
        save(editor)
        // The saved plan must end with exactly the kept theme and the new one, so the removed
        // objective is deleted on the server too.
        waitUntil("plan updated; toast: ${ShadowToast.getTextOfLatestToast()}") {
            records("teachingPlans").first { it.str("atppId") == "tp1" }.getAsJsonArray("detailList").map { it.asJsonObject.str("theme") }
                .toSet() == setOf("方程", "函数")
        }
    }

    /**
     * Removes an objective and recreates the activity before saving, to check that the removal
     * survives recreation.
     */
    @Test
    fun `edit a stage plan - a removed objective stays removed when the screen is recreated`() = restoring("teachingPlans") {
        // tp1 holds 有理数 and 方程; the first is removed, then Android recreates the editor.
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.STAGE_TEACHING_PLAN, id = "tp1")
        // Themes read before the removal, in stored order; drop(1) below relies on the first
        // stored theme being the one titled "1".
        val themes = records("teachingPlans").first { it.str("atppId") == "tp1" }.getAsJsonArray("detailList").map { it.asJsonObject.str("theme") }
        rowView(findText(editor, string(R.string.student_record_teaching_objectives_index_format).format("1"))).findViewById<View>(R.id.tv_content).press()
        // recreate returns the new activity instance; all later steps must use it and not the old
        // editor.
        val again = recreate(editor)
        waitUntil("editor form again") { items(again).isNotEmpty() }
        // After recreation exactly one objective remains, so the removal was kept across
        // recreation.
        assertEquals(1, items(again).count { it is StudentTeachingPlanObjectivesRecord })
        // The remaining objective is renumbered and now shows as objective 1.
        findText(again, string(R.string.student_record_teaching_objectives_index_format).format("1"))
        save(again)
        waitUntil("plan updated; toast: ${ShadowToast.getTextOfLatestToast()}") {
            // Compared sorted, so only which themes were saved matters, not their order.
            records("teachingPlans").first { it.str("atppId") == "tp1" }.getAsJsonArray("detailList").map { it.asJsonObject.str("theme") }.sortedBy { it } == themes.drop(1).sortedBy { it }
        }
    }

    /**
     * The semester row of a stored plan must read in the same form a picked semester produces.
     */
    @Test
    fun `edit a stage plan - its semester reads as a picked one`() {
        // tp1 is of 2026's 春季; a picked semester and the plan's detail read "2026年春季".
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.STAGE_TEACHING_PLAN, id = "tp1")
        val row = editor.rowOf("semester") { it.editor?.hint?.toString() == string(R.string.common_semester_select_hint) }
        assertEquals("2026年春季", row.findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
    }

    /**
     * A new 1v1 exam analysis with picked type, way, school, grade-class and day, one lost-point
     * block and one uploaded paper, then its approval entry, card and detail.
     */
    @Test
    fun `write a 1v1 exam analysis with lost points and a paper`() {
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.EXAMINE_ANALYSIS)
        // Exam type and way (the first of each list) and the analysis day are required.
        tapRow(editor, string(R.string.student_record_basic_examination_type_select_hint))
        // Each wheel dialog is confirmed with its first choice; the tags tell the type list from
        // the way list.
        confirmWheel(editor, "exam11")
        tapRow(editor, string(R.string.student_record_basic_examination_way_select_hint))
        confirmWheel(editor, "exam10")
        // The school 西城实验中学 and the grade-class its picker offers first, 初一 (3)班.
        tapRow(editor, selectHint(R.string.student_record_basic_info_school))
        // The school list is a fragment tagged "school_list"; it counts as ready only once the
        // school's name is shown in it.
        var schools: View? = null
        waitUntil("school list") {
            schools = allFragments(editor.supportFragmentManager).firstOrNull { it.tag == "school_list" }?.view
            schools?.all(android.widget.TextView::class.java)?.any { it.text == "西城实验中学" } == true
        }
        // The school is picked by pressing the whole list row that holds its name.
        rowView(schools!!.all(android.widget.TextView::class.java).first { it.text == "西城实验中学" }).press()
        tapRow(editor, selectHint(R.string.student_record_basic_info_grade_classroom))
        confirmWheel(editor, "school_grade_class")
        tapRow(editor, selectHint(R.string.student_record_analysis_time))
        // The analysis-day dialog is confirmed through its text view labelled with the confirm
        // text, keeping the preset day.
        ShadowDialog.getLatestDialog().window!!.decorView.all(android.widget.TextView::class.java).first { it.text == "确定" }.press()
        typeInto(editor, string(R.string.student_record_investigation_emphasis_analysis_input_hint), "J28 应用题")
        // Adds one lost-point block; its four fields are found inside the block's row by view id.
        findText(editor, string(R.string.student_record_lost_point_analysis_addition)).press()
        val row = editor.rowOf("lost points") { it is StudentExamAnalysisLosePointsRecord }
        row.findViewById<EditText>(R.id.et_question_type).setText("选择题")
        row.findViewById<EditText>(R.id.et_question_score).setText("6")
        row.findViewById<EditText>(R.id.et_lose_question).setText("第 3 题")
        row.findViewById<EditText>(R.id.et_lose_point).setText("审题不清")
        // The file's content is "内容 " followed by its name, which the byte check below relies on.
        val paper = file("paper-j28.pdf")
        findText(editor, string(R.string.student_record_upload_annex_file)).press()
        pickFile(editor, paper)
        // The attachment row appears only after the picked file has been processed, so saving
        // waits for it.
        waitUntil("paper row") { items(editor).any { it is UploadAnnexStudentRecord } }
        save(editor)
        val stored = waitForRecord("examAnalyses") { it.str("difficultAnalysis") == "J28 应用题" }
        val lost = stored.getAsJsonArray("loseQuestionAnalysisList")[0].asJsonObject
        assertEquals("选择题", lost.str("questionType"))
        assertEquals("审题不清", lost.str("reason"))
        // The uploaded paper is kept by the stand-in and linked from the analysis.
        val url = stored.getAsJsonArray("teachPaperUrlList").single().asString
        // For a URL of the form .../files/<id>/<name>, the part between "/files/" and the next
        // slash is the store's file key; the stored bytes must equal the text file() wrote.
        assertEquals("内容 paper-j28.pdf", String(server.store().file(url.substringAfter("/files/").substringBefore('/'))!!.bytes))
        // It goes to approval.
        assertEquals("1", stored.str("examType"))
        // An approval record carrying the same atpaId must exist.
        assertTrue(records("recordApprovals").any { it.str("atpaId") == stored.str("atpaId") })
        // Its card and detail read the picked exam type and way, school, its school system and grade-class, and its
        // author as the teacher.
        val card = hubCard(student, StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.EXAMINE_ANALYSIS, stored.str("atpaId")!!)
        assertTrue(card.texts().any { "西城实验中学 五四制 初一" in it })
        card.touch()
        val detail = follow(StudentRecordDetailActivity::class.java)
        // Each expected text must be both the content of a detail row and one of that row's
        // displayed texts.
        for (word in listOf("月考 · 闭卷", "西城实验中学", "五四制初一·(3)班", "王老师")) {
            assertTrue(word in detail.window.decorView.rowOf(word) { (it as? SingleTitleContentStudentRecordDetailItem)?.content?.toString() == word }.texts())
        }
    }

    /**
     * Adds a block, removes the seeded one, adds another, and checks that the second new block
     * starts empty and that the saved list holds only the two new ones.
     */
    @Test
    fun `edit an exam analysis - lost points added after a removal are new ones`() {
        // pa1 holds one lost-point block; a second is added, the first removed, and a third added.
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.EXAMINE_ANALYSIS, id = "pa1")
        val add = string(R.string.student_record_lost_point_analysis_addition)
        // Fills all four fields of a block; the same score, question and reason are used for both
        // new blocks.
        fun fill(row: View, type: String) {
            row.findViewById<EditText>(R.id.et_question_type).setText(type)
            row.findViewById<EditText>(R.id.et_question_score).setText("4")
            row.findViewById<EditText>(R.id.et_lose_question).setText("第 5 题")
            row.findViewById<EditText>(R.id.et_lose_point).setText("计算错误")
        }
        fun blocks() = items(editor).filterIsInstance<StudentExamAnalysisLosePointsRecord>()
        // The new block is found by identity against the list before the press, so blocks with
        // equal data cannot be confused.
        fun addBlock(): View {
            val before = blocks()
            findText(editor, add).press()
            val block = blocks().first { b -> before.none { it === b } }
            return editor.rowOf("new lost-point block") { it === block }
        }
        fill(addBlock(), "填空题")
        // The seeded block (应用题) is removed.
        val seededTitle = blocks().first { it.type.toString() == "应用题" }.editor!!.parentId
        editor.rowOf("seeded block's title") { it.editor?.id == seededTitle }.findViewById<View>(R.id.tv_content).press()
        val added = addBlock()
        // The block added after the removal must not reuse the removed block's values.
        assertEquals("", added.findViewById<EditText>(R.id.et_question_type).text.toString())
        fill(added, "判断题")
        save(editor)
        // The set must hold exactly the two new types, so the seeded block is gone from the server
        // as well.
        waitUntil("analysis updated; toast: ${ShadowToast.getTextOfLatestToast()}") {
            records("examAnalyses").first { it.str("atpaId") == "pa1" }.getAsJsonArray("loseQuestionAnalysisList")
                ?.map { it.asJsonObject.str("questionType") }?.toSet() == setOf("填空题", "判断题")
        }
    }

    /**
     * Removes the first lost-point block of pa1 and recreates the editor before saving.
     */
    @Test
    fun `edit an exam analysis - a removed lost-points block stays removed when the screen is recreated`() = restoring("examAnalyses") {
        // pa1's first block is removed, then Android recreates the editor.
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.EXAMINE_ANALYSIS, id = "pa1")
        // Blocks as loaded, before any change; blocks.drop(1) below is what should remain.
        val blocks = items(editor).filterIsInstance<StudentExamAnalysisLosePointsRecord>()
        editor.rowOf("first block's title") { it.editor?.id == blocks[0].editor!!.parentId }.findViewById<View>(R.id.tv_content).press()
        val again = recreate(editor)
        waitUntil("editor form again") { items(again).isNotEmpty() }
        // Recreation keeps one block fewer than were loaded.
        assertEquals(blocks.size - 1, items(again).count { it is StudentExamAnalysisLosePointsRecord })
        save(again)
        waitUntil("analysis updated; toast: ${ShadowToast.getTextOfLatestToast()}") {
            // Compares sorted question types, so only which blocks were saved matters.
            records("examAnalyses").first { it.str("atpaId") == "pa1" }.getAsJsonArray("loseQuestionAnalysisList")
                ?.map { it.asJsonObject.str("questionType") }?.sortedBy { it } == blocks.drop(1).map { it.type.toString() }.sorted()
        }
    }

    /**
     * A class syllabus archive with class hours, two picked students, one analysis and one
     * removal; only the kept student is sent.
     */
    @Test
    fun `write a class lesson-plan archive with a student's analysis, a removed student not saved`() {
        // The owner here is the class, so the form has class rows such as class hours and
        // add-student.
        val editor = openEditor(StudentPresentInformationCategory.CLASS, StudentRecordCategory.ARCHIVE_SYLLABUS, klass)
        typeInto(editor, inputHint(R.string.common_class_hour_count), "2")
        typeInto(editor, inputHint(R.string.student_record_feedback_homework_completion), "J29 都已完成")
        findText(editor, string(R.string.student_record_add_student)).press()
        // Both students are ticked in one selection dialog before its confirm is touched.
        pickInDialog(editor, "张小明", "陈小华")
        // Each student's analysis row is found by the analysis hint format filled with that
        // student's name.
        typeInto(editor, string(R.string.student_record_recent_learning_student_hint_format).format("张小明"), "J29 专注")
        removeStudent(editor, "陈小华")
        // Zero rows titled with the removed name remain in the form.
        assertEquals(0, studentRows(editor, "陈小华"))
        save(editor)
        val stored = waitForRecord("syllabusClass") { it.str("workDone") == "J29 都已完成" }
        assertEquals("cosu1", stored.str("cosuId"))
        // The class-hour field is stored as unitTime.
        assertEquals("2", stored.str("unitTime"))
        // single() asserts that only one student entry was sent, so the removed student was
        // dropped.
        val analysis = stored.getAsJsonArray("studentList").single().asJsonObject
        assertEquals("s1", analysis.str("studentId"))
        assertEquals("J29 专注", analysis.str("studentAnalysis"))
        // Its card in the class's hub reads the class's words.
        val card = classHubCard(klass, StudentRecordCategory.ARCHIVE_SYLLABUS, stored.str("atilpcId")!!).texts()
        assertTrue(card.toString(), "六三制初一 · 数学 · 东城校区" in card && card.any { "老师：王老师　学管：孙主管" in it })
    }

    /**
     * Uses native graphics; the last step touches a character position taken from the TextView's
     * text layout.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun `edit a class parent meeting keeps its students' notes but a removed one, a new one's count lists its student`() {
        val editor = openEditor(StudentPresentInformationCategory.CLASS, StudentRecordCategory.PARENTS_MEETING, klass, id = "pc1")
        typeInto(editor, inputHint(R.string.student_record_meeting_location), "J30 东城校区 305 教室")
        // 张小明 is removed from the first section (近期学习情况) only; he stays a meeting student.
        removeStudent(editor, "张小明")
        // Removing a student from one section leaves the rows titled with his name in the other
        // sections, three of them here.
        assertEquals(3, studentRows(editor, "张小明"))
        // The other student is row 1 of the first section, so she is already in it.
        findText(editor, string(R.string.student_record_add_student_index_format).format("1", "陈小华"))
        // The section's 添加学生 offers 陈小华 ticked; confirming adds no second row for her.
        findText(editor, string(R.string.student_record_add_student)).press()
        var offered: View? = null
        // The student dialog is tagged "sel_cls_pm" and is ready once it holds two check boxes,
        // one per class student.
        waitUntil("students offered") { offered = allFragments(editor.supportFragmentManager).firstOrNull { it.tag == "sel_cls_pm" }?.view; offered?.all(android.widget.CheckBox::class.java)?.size == 2 }
        // Only the student already in the section is ticked, matched through the name label of the
        // row holding each check box.
        assertEquals(listOf(string(R.string.common_basic_info_name_colon_format).format("陈小华")), offered!!.all(android.widget.CheckBox::class.java)
            .filter { it.isChecked }.map { rowView(it).findViewById<android.widget.TextView>(R.id.tv_name).text.toString() })
        offered!!.findViewById<View>(R.id.btn_confirm).press()
        // Confirming with her already ticked leaves her with the same four rows; no duplicate is
        // added.
        assertEquals(4, studentRows(editor, "陈小华"))
        // 张小明 ticked again follows the section's rows, before its class box as on a new record (his removed note stays gone).
        findText(editor, string(R.string.student_record_add_student)).press()
        pickInDialog(editor, "张小明")
        val row = string(R.string.student_record_add_student_index_format)
        val firstSection = listOf(row.format("1", "陈小华"), row.format("2", "张小明"), string(R.string.student_record_recent_learning_class_hint))
        // Each item is read as its clickable editor's title, or else its editor hint. The first
        // three that fall in the expected set must come in order: her row, then his re-added row
        // as number 2, then the class analysis box.
        assertEquals(firstSection, items(editor).map { it.editor.let { e -> (e as? StudentRecordTitleTextClickableEditor)?.title?.get()?.toString() ?: e?.hint?.toString() } }
            .filter { it in firstSection }.take(3))
        save(editor)
        waitUntil("meeting saved; toast: ${ShadowToast.getTextOfLatestToast()}") {
            records("parentMeetingClass").first { it.str("ampmdcId") == "pc1" }.str("place") == "J30 东城校区 305 教室"
        }
        val users = records("parentMeetingClass").first { it.str("ampmdcId") == "pc1" }.getAsJsonArray("userInfoList")
            .map { it.asJsonObject }.associateBy { it.str("studentId") }
        // Only the two meeting students are stored, keyed by studentId.
        assertEquals(setOf("s1", "s3"), users.keys)
        // The note removed with his row is sent as null, even though he was re-added afterwards.
        assertEquals(null, users["s1"]!!.str("learnSituation"))
        // His note in another section is kept.
        assertEquals("保持", users["s1"]!!.str("teacherAdvice"))
        assertEquals("稳定", users["s3"]!!.str("learnSituation"))
        // A new meeting's card reads its student's count; tapped, the count lists her.
        val added = openEditor(StudentPresentInformationCategory.CLASS, StudentRecordCategory.PARENTS_MEETING, klass)
        typeInto(added, inputHint(R.string.student_record_meeting_location), "J30 新会议")
        // A new meeting needs its time; the time dialog is confirmed with its preset value.
        tapRow(added, selectHint(R.string.student_record_meeting_time))
        ShadowDialog.getLatestDialog().window!!.decorView.all(android.widget.TextView::class.java).first { it.text.toString() == "确定" }.press()
        findText(added, string(R.string.student_record_add_student)).press()
        pickInDialog(added, "陈小华")
        save(added)
        val made = waitForRecord("parentMeetingClass") { it.str("place") == "J30 新会议" }
        // The card's tv_content holds the attendee count text that can be tapped.
        val count = classHubCard(klass, StudentRecordCategory.PARENTS_MEETING, made.str("ampmdcId")!!).findViewById<android.widget.TextView>(R.id.tv_content)
        // at is the offset of the count digit: the index of the count text plus 2.
        val at = count.text.indexOf("参会1人").also { assertTrue(count.text.toString(), it >= 0) } + 2
        // Touches that character's x, just above its line's baseline (2 px up), offset by the
        // view's padding, so the tap lands on the count span.
        count.touch(count.totalPaddingLeft + count.layout.getPrimaryHorizontal(at).toInt(), count.totalPaddingTop + count.layout.getLineBaseline(count.layout.getLineForOffset(at)) - 2)
        // The attendee list opens in a fragment tagged "stu_attendee" on whichever activity hosts
        // the card.
        waitUntil("陈小华 listed") { allFragments((count.context as androidx.fragment.app.FragmentActivity).supportFragmentManager).firstOrNull { it.tag == "stu_attendee" }?.view?.texts()?.contains("陈小华") == true }
    }

    /**
     * An attendee whose user id has no match must neither close the editor nor block saving; the
     * unknown id is dropped.
     */
    @Test
    fun `a class parent meeting whose attendee is no longer found opens and saves the others`() = restoring("parentMeetingClass") {
        // pc1 also lists 孙主管 under an old user id: looked up by her name, no record has that id.
        synchronized(server.store()) {
            // An extra attendee with user id u3999 is added to pc1's meeting users while the store
            // is locked.
            records("parentMeetingClass").first { it.str("ampmdcId") == "pc1" }.getAsJsonArray("meetUserList")
                .add(com.google.gson.JsonParser.parseString("""{"userId": "u3999", "userName": "孙主管"}"""))
        }
        val editor = openEditor(StudentPresentInformationCategory.CLASS, StudentRecordCategory.PARENTS_MEETING, klass, id = "pc1")
        // attendeeIdList is the editor's state for the attendee lookup; the wait below ends when
        // its current value is no longer loading.
        val attendees = editor.getViewModel<StudentRecordEditViewModel>().attendeeIdList
        waitUntil("attendees looked up") { attendees.value?.peek?.isLoading() == false }
        // The editor is still open after the lookup, so the unknown attendee did not end the
        // screen.
        assertTrue("editor closed; toast: ${ShadowToast.getTextOfLatestToast()}", !editor.isFinishing)
        typeInto(editor, inputHint(R.string.student_record_meeting_location), "J30 找不到的参会人")
        save(editor)
        waitUntil("meeting saved; toast: ${ShadowToast.getTextOfLatestToast()}") {
            records("parentMeetingClass").first { it.str("ampmdcId") == "pc1" }.str("place") == "J30 找不到的参会人"
        }
        // Only u1001 is stored, so the unfound attendee is left out of the saved meeting.
        assertEquals(listOf("u1001"), records("parentMeetingClass").first { it.str("ampmdcId") == "pc1" }.getAsJsonArray("meetUserList")
            .map { it.asJsonObject.str("userId") })
    }

    /**
     * Records a lecture whose actual count first exceeds the expected count, is refused, is
     * corrected, and is then saved.
     */
    @Test
    fun `record a class lecture, actual not above expected`() = restoring("classCourseTimes") {
        // 初一数学提高班's NO.1 and NO.2 have their records: 初二英语基础班's NO.1 has none; with its NO.2–NO.4
        // here, the sessions run past the picker's sheet, and its 确定 stays on it
        val tt2 = records("classCourseTimes").first { it.str("ttId") == "tt2" }
        server.store().put("classCourseTimes", server.store().snapshot("classCourseTimes").apply {
            // Three copies of tt2 with ids tt2-2 to tt2-4, orders 2 to 4 and seed days 18 to 20;
            // e.g. n = 3 gives tt2-3, order "3", day 19.
            for (n in 2..4) add(tt2.deepCopy().apply { addProperty("ttId", "tt2-$n"); addProperty("timetableOrder", "$n"); addProperty("timetableDate", "${seedDay(16 + n)}") })
        })
        // The owner is a second class, cosu2, rather than klass.
        val editor = openEditor(StudentPresentInformationCategory.CLASS, StudentRecordCategory.LECTURE_RECORD,
            com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter("cosu2", "初二英语基础班"))
        tapRow(editor, selectHint(R.string.common_class_course_record))
        // The session is picked by its date, seed day 16.
        pickInDialog(editor, "${seedDay(16)}")
        typeInto(editor, inputHint(R.string.student_record_should_arrived_people_count), "2")
        typeInto(editor, inputHint(R.string.student_record_actual_arrived_people_count), "3")
        typeInto(editor, inputHint(R.string.student_record_lecture_feedback), "J31 听课认真")
        // Pressed directly, not through save(), because this attempt stops at validation with a
        // toast and shows no confirm dialog.
        editor.view<View>(R.id.btn_save).press()
        assertEquals(string(R.string.student_record_actual_arrived_people_count_greater_than_should), ShadowToast.getTextOfLatestToast())
        // Typing 2 replaces the 3, so actual now equals expected and the save goes through.
        typeInto(editor, inputHint(R.string.student_record_actual_arrived_people_count), "2")
        save(editor)
        val stored = waitForRecord("lectures") { it.str("classFeedback") == "J31 听课认真" }
        assertEquals("2", stored.str("actualArrive"))
        // The picked session is stored by its ttId.
        assertEquals("tt2", stored.str("ttId"))
    }

    /**
     * Editing lr2 and moving it to another session updates the same record, and the sessions'
     * createFlag values follow the move.
     */
    @Test
    fun `edit a class lecture updates the same record`() {
        // The record count is kept so the test can show the edit did not add a record.
        val before = records("lectures").size
        val editor = openEditor(StudentPresentInformationCategory.CLASS, StudentRecordCategory.LECTURE_RECORD, klass, id = "lr2")
        tapRow(editor, selectHint(R.string.common_class_course_record))
        // the free session, NO.3, stands below the two recorded ones
        waitUntil("session picker") { allFragments(editor.supportFragmentManager).any { it.tag == "sel_sub_time" && it.view != null } }
        allFragments(editor.supportFragmentManager).first { it.tag == "sel_sub_time" }.requireView()
            .rowOf("NO.3") { (it as? com.seldevex.app.model.data.record.StudentClassCourseTimeBean)?.ttId == "tt4" }
        // The session is picked by its date, seed day 21.
        pickInDialog(editor, "${seedDay(21)}")
        typeInto(editor, inputHint(R.string.student_record_lecture_feedback), "J31 改后反馈")
        save(editor)
        waitUntil("lr2 updated; toast: ${ShadowToast.getTextOfLatestToast()}") {
            records("lectures").first { it.str("alrdcId") == "lr2" }.str("classFeedback") == "J31 改后反馈"
        }
        // The edit does not add a record.
        assertEquals(before, records("lectures").size)
        // After the move, tt3's createFlag is "0" and tt4's is "1".
        assertEquals(listOf("0", "1"), listOf("tt3", "tt4").map { t -> records("classCourseTimes").first { it.str("ttId") == t }.str("createFlag") })
    }

    /**
     * A formula typed and handwritten in two nested activities is recognised, returned through
     * activity results and stored in the archive.
     */
    @Test
    fun `write a formula field by handwriting recognised by the server`() {
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.ARCHIVE_SYLLABUS)
        typeInto(editor, inputHint(R.string.student_record_feedback_homework_completion), "J32 完成")
        val question = string(R.string.student_record_feedback_question_ask_input_hint)
        // The question row's tv_action opens the formula text activity for a result.
        editor.rowOf("question text") { it.editor?.hint?.toString() == question }.findViewById<View>(R.id.tv_action).press()
        // The text activity is launched by the test with the app's own intent; the request intent
        // is kept to return its result by hand.
        val (text, textRequest) = followForResult(editor, StudentRecordFormulaTextActivity::class.java)
        text.view<EditText>(R.id.et_input).setText("解：")
        text.view<View>(R.id.tv_write).press()
        val (pad, padRequest) = followForResult(text, StudentRecordFormulaSignatureActivity::class.java)
        // An untouched pad is not sent.
        pad.view<View>(R.id.btn_apply).press()
        assertEquals(string(R.string.student_record_write_formula_empty_hint), ShadowToast.getTextOfLatestToast())
        val sign = pad.view<View>(R.id.sv_sign)
        // One stroke from (20,20) through (80,60) to (120,90) over 20 ms, sent as down, move and
        // up with the same down time.
        val t = android.os.SystemClock.uptimeMillis()
        sign.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        sign.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 80f, 60f, 0))
        sign.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 120f, 90f, 0))
        pad.view<View>(R.id.btn_apply).press()
        // The stand-in's recognition comes back into the dialog's box.
        var box: EditText? = null
        // The recognition dialog is a fragment tagged "formula_rec"; its edit box is polled until
        // the recognised text arrives.
        waitUntil("recognised formula; toast: ${ShadowToast.getTextOfLatestToast()}") {
            box = (pad.supportFragmentManager.findFragmentByTag("formula_rec")?.view?.findViewById(R.id.et_edit))
            box?.text?.contains("x^2") == true
        }
        (box!!.rootView.findViewById<View>(R.id.btn_save)).press()
        val padResult = shadowOf(pad)
        // The pad's result code and intent are handed to the text activity under the pad's
        // request, then the looper runs so the text activity can handle it.
        shadowOf(text).receiveResult(padRequest, padResult.resultCode, padResult.resultIntent)
        idle()
        // The recognised formula has been added to the text input.
        assertTrue(text.view<EditText>(R.id.et_input).text.toString(), text.view<EditText>(R.id.et_input).text.contains("x^2+2x+1=0"))
        text.view<View>(R.id.tv_preview).press()
        text.view<View>(R.id.btn_save).press()
        // The text activity's result is passed to the editor the same way, under its request
        // intent.
        shadowOf(editor).receiveResult(textRequest, shadowOf(text).resultCode, shadowOf(text).resultIntent)
        idle()
        save(editor)
        val stored = waitForRecord("syllabus1v1") { it.str("workDone") == "J32 完成" }
        // The formula ends up in moduleOneContent of the stored archive.
        assertTrue(stored.str("moduleOneContent"), stored.str("moduleOneContent")!!.contains("x^2+2x+1=0"))
    }

    /**
     * Two files attached through the annex header, the first deleted, and only the second stored.
     */
    @Test
    fun `attach two files to an archive and remove one`() {
        val editor = openEditor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.ARCHIVE_SYLLABUS)
        typeInto(editor, inputHint(R.string.student_record_feedback_homework_completion), "J33 完成")
        val first = file("j33-first.txt")
        val second = file("j33-second.txt")
        for (f in listOf(first, second)) {
            // Each attachment starts from the annex header row's btn_action, which opens the
            // system picker answered by pickFile.
            editor.rowOf("annex header") { it is UploadArchiveAnnexHeaderStudentRecord }.findViewById<View>(R.id.btn_action).press()
            pickFile(editor, f)
            // Waits until the file's name shows in the form, so each upload has finished before
            // the next one starts.
            findText(editor, f.name)
        }
        // The delete icon in the first file's row removes only that attachment.
        rowView(findText(editor, first.name)).findViewById<View>(R.id.iv_delete).press()
        save(editor)
        val stored = waitForRecord("syllabus1v1") { it.str("workDone") == "J33 完成" }
        val files = stored.getAsJsonArray("moduleOneFileList").map { it.asJsonObject }
        // Only the second file's name is stored.
        assertEquals(listOf(second.name), files.map { it.str("fileName") })
    }

    // ---- helpers (after RecordJobsTest) ----

    private val klass = com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter("cosu1", "初一数学提高班")

    /**
     * Null for a missing key or a JSON null; primitives come back as asString and arrays or
     * objects as their JSON text, so {"n":1} gives "1" and {"n":[1]} gives "[1]".
     */
    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    /**
     * Builds a row hint such as the one typeInto and rowOf match: the input format applied to the
     * title string.
     */
    private fun inputHint(title: Int) = string(R.string.common_input_format).format(string(title))

    /**
     * Same for choice rows: the select format applied to the title.
     */
    private fun selectHint(title: Int) = string(R.string.common_select_hint_format).format(string(title))

    /**
     * Runs every main-looper task that is already due, without moving the clock.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** Lets a frame pass (the list lays out its rows), also when frames wait for the clock. */
    private fun frame() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

    /**
     * Polls under the store lock until a record matches, then takes the first match again under
     * the lock; the toast text is added to the timeout message.
     */
    private fun waitForRecord(collection: String, match: (JsonObject) -> Boolean): JsonObject {
        waitUntil("$collection record; toast: ${ShadowToast.getTextOfLatestToast()}") {
            synchronized(server.store()) { records(collection).any(match) }
        }
        return synchronized(server.store()) { records(collection).first(match) }
    }

    /**
     * Writes "内容 " plus the name into the app's cache directory, replacing any earlier file of
     * that name.
     */
    private fun file(name: String): java.io.File =
        java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("内容 $name") }

    /** The system picker, as the user answers it with [file]. */
    private fun pickFile(activity: Activity, file: java.io.File) {
        // Waits for the app to start an activity for a result, which pickFile expects to be the
        // GET_CONTENT picker, and replies RESULT_OK with the file's Uri.
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil("file picker") {
            pick = shadowOf(activity).nextStartedActivityForResult
            pick != null
        }
        assertEquals(Intent.ACTION_GET_CONTENT, pick!!.intent.action)
        shadowOf(activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        // Runs the looper so the app handles the returned file before the test goes on.
        idle()
    }

    /** Starts the activity the app opened for a result from [from]; returns it with its request. */
    private fun <A : Activity> followForResult(from: Activity, cls: Class<A>): Pair<A, Intent> {
        // Takes the next activity started for a result from the given activity and checks that it
        // is of the expected class.
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil("start of ${cls.simpleName}") {
            request = shadowOf(from).nextStartedActivityForResult
            request != null
        }
        assertEquals(cls.name, request!!.intent.component?.className)
        // Launches that class with the same intent; the intent is also returned as the request for
        // receiveResult.
        return launch(cls, request!!.intent) to request!!.intent
    }

    /** Picks the rows showing [texts] in the open selection dialog and touches its 确定. */
    private fun pickInDialog(activity: Activity, vararg texts: String) {
        // Only the first text is used to find the dialog among the DialogFragments' views, so
        // texts must not be empty.
        var dialogView: View? = null
        waitUntil("selection dialog with ${texts[0]}") {
            val fragments = allFragments((activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)
            dialogView = fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.view }
                .firstOrNull { v -> v.all(android.widget.TextView::class.java).any { it.text.contains(texts[0]) } }
            dialogView != null
        }
        // Each text is matched with contains, and the whole list row holding it is pressed.
        for (text in texts) rowView(dialogView!!.all(android.widget.TextView::class.java).first { it.text.contains(text) }).press()
        // The confirm button must be on screen, then it is touched at its position.
        dialogView!!.findViewById<View>(R.id.btn_confirm).apply { assertOnScreen() }.touch()
    }

    /** Touches the 删除 of the first student row titled [name], where it stands on the screen. */
    private fun removeStudent(activity: Activity, name: String) {
        // The first row whose title contains the name; its tv_content is the remove action, which
        // must be on screen before it is touched.
        val remove = activity.rowOf("student $name") { studentRow(it, name) }.findViewById<View>(R.id.tv_content)
        remove.assertOnScreen()
        remove.touch()
    }

    /**
     * Matches title-content items whose title contains the name, so a shorter name also matches
     * longer titles that contain it.
     */
    private fun studentRow(item: StudentRecordDetailItem<*>, name: String) =
        item is com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem && item.title.contains(name)

    /**
     * Counts matching items in the adapter's data, including rows not currently laid out.
     */
    private fun studentRows(activity: Activity, name: String) = items(activity).count { studentRow(it, name) }

    /** The list row holding [view]. */
    private fun rowView(view: View): View {
        // Climbs parents until the parent is a RecyclerView; a view outside any RecyclerView ends
        // in a failed cast once the walk reaches a parent that is not a View.
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** Scrolls the editor's list until a text view shows [text] and returns it. */
    private fun findText(activity: Activity, text: String): android.widget.TextView {
        // Each round walks every adapter position, scrolls to it and lets a frame pass, then takes
        // the first shown text view containing the text; hidden views are skipped.
        var found: android.widget.TextView? = null
        waitUntil("\"$text\" in the editor") {
            val rv = list(activity)
            for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
                rv.scrollToPosition(i)
                frame()
                val row = rv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
                found = row.all(android.widget.TextView::class.java).firstOrNull { it.isShown && it.text.contains(text) }
                if (found != null) break
            }
            found != null
        }
        return found!!
    }

    /** Taps the choice row whose hint is [hint]. */
    private fun tapRow(activity: Activity, hint: String) =
        activity.rowOf(hint) { it.editor?.hint?.toString() == hint }.findViewById<View>(R.id.tv_content).press()

    /** Confirms the wheel dialog [tag] once its list has come in. */
    private fun confirmWheel(activity: Activity, tag: String) {
        // First waits for a fragment with the tag that has a view.
        val fm = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        var dialog: androidx.fragment.app.Fragment? = null
        waitUntil("dialog $tag") {
            dialog = allFragments(fm).firstOrNull { it.tag == tag && it.view != null }
            dialog != null
        }
        // Then presses confirm while the dialog is still added, until it goes away; press waits
        // 1100 ms before each tap, which also lets the wheel's list load.
        waitUntil("$tag confirmed") {
            if (dialog!!.isAdded) dialog!!.requireView().findViewById<View>(R.id.btn_confirm).press()
            !dialog!!.isAdded
        }
    }

    /** Taps the main screen's bottom tab of [cls]. */
    private fun tapMainTab(main: com.seldevex.app.ui.main.activity.MainActivity, cls: Class<out androidx.fragment.app.Fragment>) {
        // The tab title is read from the pager adapter's item whose targetClass is the fragment
        // class, then the tab whose title text equals it is pressed.
        @Suppress("UNCHECKED_CAST")
        val pages = main.view<ViewPager2>(R.id.vp_content).adapter as com.seldevex.base.view.adapter.ViewPage2FragmentAdapter<com.seldevex.app.model.data.CheckableTabItemData>
        val title = (0 until pages.itemCount).map { pages.getItem(it)!! }.first { it.targetClass == cls }.text
        // The tab bar is laid out by hand so its children exist even while frames are paused.
        val bar = main.view<RecyclerView>(R.id.rv_tab).also { layOut(it) }
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_tab_title).text.toString() == title }.press()
    }

    /** A resumed fragment of [cls] anywhere under the activity, once laid out. */
    private fun <F : androidx.fragment.app.Fragment> inner(activity: androidx.fragment.app.FragmentActivity, cls: Class<F>): F {
        // Each round measures and lays out the whole decor view at 1080 by 1920, then takes the
        // first resumed fragment of the class that has a view.
        var found: F? = null
        waitUntil("fragment ${cls.simpleName}") {
            activity.window.decorView.let { d ->
                d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                d.layout(0, 0, 1080, 1920)
            }
            found = allFragments(activity.supportFragmentManager).filterIsInstance(cls).firstOrNull { it.isResumed && it.view != null }
            found != null
        }
        return found!!
    }

    /**
     * Exactly 1080 wide and at most 1920 high; the list is then laid out at its measured height so
     * its rows are created.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    /**
     * Resolves a string resource through the Robolectric application.
     */
    private fun string(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    /**
     * The store's list for a collection; tests that change or scan it while the app may be writing
     * take the store lock.
     */
    private fun records(collection: String): List<JsonObject> = server.store().records(collection)

    /**
     * Signs in, then launches the editor with the edit parameter and state extras and waits until
     * the form has items. state defaults to "isAdd" without an id and to "isEdit" with one.
     */
    private fun openEditor(
        first: StudentPresentInformationCategory, second: StudentRecordCategory,
        owner: com.seldevex.app.model.data.record.StudentRecordOwnerParameter = student,
        id: String? = null, extra: List<com.seldevex.app.model.data.record.StudentRecordExtraData> = emptyList(),
        state: String? = if (id == null) "isAdd" else "isEdit"
    ): StudentRecordEditorActivity {
        signIn()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), StudentRecordEditorActivity::class.java)
        intent.putExtra("extra_parcelable", StudentRecordEditParameter(first, second, owner, id, extra))
        intent.putExtra("extra_state", state)
        // The system file picker is there for attachments.
        shadowOf(intent.let { org.robolectric.RuntimeEnvironment.getApplication().packageManager }).addResolveInfoForIntent(
            Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE),
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "picker"; name = "Picker" }
            })
        val editor = launch(StudentRecordEditorActivity::class.java, intent)
        // An editor whose form never loads times out here rather than in the test body.
        waitUntil("editor form") { items(editor).isNotEmpty() }
        return editor
    }

    /**
     * The first RecyclerView with id rv_content anywhere under the window.
     */
    private fun list(activity: Activity): RecyclerView =
        activity.window.decorView.all(RecyclerView::class.java).first { it.id == R.id.rv_content }

    /**
     * The adapter's data filtered to record items; empty when the adapter is missing or is not a
     * BaseQuickAdapter.
     */
    private fun items(activity: Activity): List<StudentRecordDetailItem<*>> =
        @Suppress("UNCHECKED_CAST")
        ((list(activity).adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data
            ?.filterIsInstance<StudentRecordDetailItem<*>>() ?: emptyList())

    /** Scrolls the editor's list to the row matching [match] and returns it. */
    private fun Activity.rowOf(what: String, match: (StudentRecordDetailItem<*>) -> Boolean): View {
        // rowOf's search works on the adapter's data, not on the views, so rows not yet laid out
        // can be found too.
        var found: View? = null
        waitUntil("row $what") {
            val rv = list(this)
            val adapter = rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
            val index = adapter.data.indexOfFirst { it is StudentRecordDetailItem<*> && match(it) }
            if (index >= 0) {
                // Adapter positions count header views before the data, so the data index is
                // shifted by headerLayoutCount: index 2 with one header gives position 3.
                rv.scrollToPosition(index + adapter.headerLayoutCount)
                frame()
                found = rv.findViewHolderForAdapterPosition(index + adapter.headerLayoutCount)?.itemView
            }
            found != null
        }
        return found!!
    }

    /** Types [text] into the editor row whose hint is [hint]. */
    private fun typeInto(activity: Activity, hint: String, text: String) {
        // The matched row may itself be the EditText; otherwise its first EditText is used.
        val row = activity.rowOf(hint) { it.editor?.hint?.toString() == hint }
        val edit = if (row is EditText) row else row.all(EditText::class.java).first()
        edit.setText(text)
        // Runs the looper so text watchers and any work they post finish before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Save, then confirm in the editor's dialog. */
    private fun save(activity: Activity, button: Int = R.id.btn_save) {
        // Presses the given button, btn_save by default; the latest dialog must be showing or the
        // assertion reports the last toast.
        activity.view<View>(button).press()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("confirm dialog; toast: ${ShadowToast.getTextOfLatestToast()}", dialog != null && dialog.isShowing)
        // btn_positive confirms the save in that dialog.
        dialog.findViewById<View>(R.id.btn_positive).press()
    }

    /**
     * Local overloads so the helpers above can call shadowOf for a looper, an activity or a
     * package manager.
     */
    private fun shadowOf(looper: android.os.Looper) = org.robolectric.Shadows.shadowOf(looper)
    private fun shadowOf(activity: Activity) = org.robolectric.Shadows.shadowOf(activity)
    private fun shadowOf(pm: android.content.pm.PackageManager) = org.robolectric.Shadows.shadowOf(pm)

    /** A user's tap, past the app's one-second click throttle. */
    private fun View.press() {
        // The 1100 ms also runs any main-looper work that falls due in that time, so posted or
        // delayed updates finish before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        tap()
    }
}
