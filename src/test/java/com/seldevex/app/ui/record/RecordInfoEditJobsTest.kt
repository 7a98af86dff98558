/*
 * Drives the student-record editor end to end, one test per record kind (1v1 and class
 * registration, 1v1 course scheduling, lesson-change meeting, score entry), and checks what each
 * save writes to the server's store. Every test opens the editor through editor(), works its rows
 * and dialogs through the private helpers, saves through saveAndConfirm(), then reads the store
 * with records()/added() and often follows the saved record into the hub card, detail or reopened
 * editor. Taps go through press(), which first moves the main looper's clock past the app's tap
 * throttle. Tests that edit an existing id compare the store before and after, so store contents
 * at the start of each test matter.
 */
package com.seldevex.app.ui.record

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.seldevex.app.AppTest
import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.StudentAttachNewOrderBean
import com.seldevex.app.model.data.record.StudentAttendeeItemBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.data.record.StudentRecordSchoolItemBean
import com.seldevex.app.model.data.record.StudentRecordSubjectScoreItem
import com.seldevex.app.model.data.record.StudentVerificationPhoneNumberRecordItem
import com.seldevex.app.model.data.record.ThreeTextStudentRecordDetailItem
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.StudentRecordApprovalItemBean
import com.seldevex.app.model.enumdata.PhoneCodeRequestState
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.activity.StudentRecordApprovalActivity
import com.seldevex.app.ui.record.activity.StudentRecordDetailActivity
import com.seldevex.app.ui.record.activity.StudentRecordEditorActivity
import com.seldevex.app.ui.record.adapter.StudentRecordEditorAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Editor jobs of the student records module: the editor as the
 * content list's Add / the detail's Edit open it, over the app's own wiring and the backend stand-in.
 */
class RecordInfoEditJobsTest : AppTest() {

    /** The seeded student 张小明 (stubs/server/seed.json, myStudents s1). */
    private val student = StudentPersonalInfoParameter("s1", "张小明", "XS001", SexEnum.MAN)

    /**
     * Resolves a string resource through the application context, formatting it with args when
     * given, so expected toasts and row titles follow the app's own resources.
     */
    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /** The editor as the list's Add ("isAdd") or the detail's Edit ("isEdit", with the record id) opens it. */
    private fun editor(
        first: StudentPresentInformationCategory, second: StudentRecordCategory, id: String? = null
    ): StudentRecordEditorActivity {
        // Sign-in happens before the launch, so the form's first loads run after it.
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), StudentRecordEditorActivity::class.java)
        intent.putExtra("extra_parcelable", StudentRecordEditParameter(first, second, student, id))
        // The state extra follows id alone: null gives "isAdd", anything else "isEdit", and the
        // same id also rides inside the StudentRecordEditParameter.
        intent.putExtra("extra_state", if (id == null) "isAdd" else "isEdit")
        val editor = launch(StudentRecordEditorActivity::class.java, intent)
        // Elvis binds tighter than the comparison, so this reads (itemCount ?: 0) > 1; a form with
        // no adapter yet counts as 0 and keeps the wait going, and a form holding a single row is
        // not taken as loaded.
        waitUntil("editor form") { editor.form().adapter?.itemCount ?: 0 > 1 }
        return editor
    }

    /**
     * Picks the first RecyclerView in the window whose adapter is the editor adapter, and throws
     * if there is none, so other lists in the window (dialogs, pickers) are never mistaken for the
     * form.
     */
    private fun StudentRecordEditorActivity.form(): RecyclerView =
        window.decorView.all(RecyclerView::class.java).first { it.adapter is StudentRecordEditorAdapter }

    /**
     * Each call takes a fresh snapshot, so lists taken at different times can be compared with
     * equals to tell whether a save changed anything.
     */
    private fun records(collection: String): List<JsonObject> = server.store().snapshot(collection).map { it.asJsonObject }

    /** The record a save added to [collection], next to the records it held before. */
    private fun added(collection: String, before: List<JsonObject>): JsonObject {
        // Only the count is awaited; a save that edits a record in place never satisfies this
        // wait.
        waitUntil("a new record in $collection") { records(collection).size > before.size }
        // JsonObject equality compares members, so the new record is the first one that matches no
        // earlier record field for field.
        return records(collection).first { it !in before }
    }

    /**
     * Uses reflection to find a public no-argument getTitle on whatever item a row is bound to; a
     * null item, no such method or a null result all give "", which startsWith matches only for an
     * empty title.
     */
    private fun titleOf(item: Any?): String =
        item?.javaClass?.methods?.firstOrNull { it.name == "getTitle" && it.parameterCount == 0 }
            ?.invoke(item)?.toString().orEmpty()

    /** The editor's row whose title starts with [title]. */
    private fun StudentRecordEditorActivity.row(title: String) = window.decorView.rowOf(title) { titleOf(it).startsWith(title) }

    /** The view of a dialog the editor shows on its fragment's manager, once it has one. */
    private fun StudentRecordEditorActivity.dialog(tag: String): View {
        // Written inside the waitUntil lambda and read after it, which is why it is a nullable
        // var.
        var v: View? = null
        waitUntil("dialog $tag") {
            // The editor shows its dialogs on a fragment's child manager, so each top-level
            // fragment's child manager is searched for the tag; a dialog found but with no view
            // yet does not end the wait.
            v = supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag(tag)?.view }
            v != null
        }
        return v!!
    }

    /** Confirms the date the picker shows. */
    private fun pickDate() {
        // Relies on the date picker being the latest dialog shown; the first TextView reading 确定
        // is pressed.
        ShadowDialog.getLatestDialog().window!!.decorView.all(TextView::class.java).first { it.text.toString() == "确定" }.press()
    }

    /** Save, then Save again in the confirmation dialog. */
    private fun StudentRecordEditorActivity.saveAndConfirm() {
        // Save alone only opens the confirmation; nothing is stored until its positive button is
        // pressed too.
        view<View>(R.id.btn_save).press()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).press()
    }

    /**
     * A user's tap: the app drops a tap within a second of the last one on a view, so the test
     * clock first moves past that second.
     */
    private fun View.press() {
        // 1100 ms is more than the one-second throttle window, and idling also runs any
        // main-looper tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        tap()
    }

    /**
     * False when the view holds no WheelView yet, so a wait on this also covers the picker still
     * being built.
     */
    private fun View.wheelLoaded() =
        all(com.github.gzuliyujiang.wheelview.widget.WheelView::class.java).firstOrNull()?.data?.isNotEmpty() == true

    /** Save is refused with [toast]; nothing is stored. */
    private fun StudentRecordEditorActivity.refused(toast: String, collection: String, before: List<JsonObject>) {
        // The tap goes through press(), so the throttle cannot be what rejects the save; the toast
        // check then pins the reason.
        view<View>(R.id.btn_save).press()
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        // Comparing the whole collection with its earlier snapshot shows nothing was added or
        // changed.
        assertEquals(before, records(collection))
    }

    /** Picks the school 东城第一中学 (which fills its school nature), then the grade-class the picker offers first. */
    private fun StudentRecordEditorActivity.pickSchoolAndClass() {
        // The picked school also sets the school nature that the grade-class row and the save
        // need.
        row(string(R.string.student_record_basic_info_school)).findViewById<View>(R.id.tv_content).press()
        dialog("school_list").rowOf("东城第一中学") { (it as? StudentRecordSchoolItemBean)?.schId == "sch01" }.press()
        row(string(R.string.student_record_basic_info_grade_classroom)).findViewById<View>(R.id.tv_content).press()
        // Confirming as soon as the wheel has data takes the grade-class the wheel shows first.
        val grades = dialog("school_grade_class")
        waitUntil("grades") { grades.wheelLoaded() }
        grades.findViewById<View>(R.id.btn_confirm).press()
    }

    @Test
    fun `register a 1v1 student with an SMS-verified guardian phone, then the signature QR`() {
        val phone = "13712345619"
        val before = records("reg1v1")
        // A new 1v1 registration: no id, so the editor opens with "isAdd".
        val e = editor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.REGISTRATION)
        // School, its nature and grade-class are required; the birthday is not.
        e.refused(string(R.string.student_record_basic_info_school_select_hint), "reg1v1", before)
        e.row(string(R.string.student_record_basic_info_school)).findViewById<View>(R.id.tv_content).press()
        // the school search: a name matching nothing shows 暂无内容; part of a name finds that school only
        val schools = e.dialog("school_list")
        val search = schools.findViewById<EditText>(R.id.et_search_school)
        // Each setText re-runs the search; the wait checks the list's texts rather than the
        // adapter.
        search.setText("南湖")
        waitUntil("no school") { "暂无内容" in schools.texts() }
        search.setText("第一")
        waitUntil("东城第一中学 only") { schools.texts().let { "东城第一中学" in it && "西城实验中学" !in it } }
        schools.rowOf("东城第一中学") { (it as? StudentRecordSchoolItemBean)?.schId == "sch01" }.press()
        // With the school picked, the refusal moves on to the grade-class row, whose hint is built
        // from the common select format.
        e.refused(string(R.string.common_select_hint_format, string(R.string.student_record_basic_info_grade_classroom)), "reg1v1", before)
        e.row(string(R.string.student_record_basic_info_grade_classroom)).findViewById<View>(R.id.tv_content).press()
        val grades = e.dialog("school_grade_class")
        waitUntil("grades") { grades.wheelLoaded() }
        grades.findViewById<View>(R.id.btn_confirm).press()
        // The first guardian's phone: send a code, then type the code the stand-in sent.
        val phoneRow = e.window.decorView.rowOf("phone") { it is StudentVerificationPhoneNumberRecordItem }
        phoneRow.findViewById<EditText>(R.id.et_phone).setText(phone)
        phoneRow.findViewById<View>(R.id.btn_send_code).press()
        // The bound item is read from the adapter so the test can poll its per-number code state
        // rather than the views.
        val item = e.form().let { rv -> (rv.adapter as StudentRecordEditorAdapter).data.first { it is StudentVerificationPhoneNumberRecordItem } } as StudentVerificationPhoneNumberRecordItem
        // The code can only be typed once the item reports CODE_SUCCESS for this exact number.
        waitUntil("code sent") { item.currentState(phone) == PhoneCodeRequestState.CODE_SUCCESS }
        // Types the code the server recorded as sent to this number; typing it is what starts the
        // verification.
        phoneRow.findViewById<EditText>(R.id.et_code).setText(server.smsCode(phone))
        waitUntil("phone verified") { item.isAuthedPhone(phone) }
        assertEquals(string(R.string.common_verify_status_success), ShadowToast.getTextOfLatestToast())
        // Only a verified phone is written, so parentFirstPhone below shows the verification took
        // effect.
        e.saveAndConfirm()
        val saved = added("reg1v1", before)
        assertEquals(phone, saved.get("parentFirstPhone").asString)
        assertEquals("sch01", saved.get("schId").asString)
        // The stored school nature comes from the school picked, not from a row the user filled
        // in.
        assertEquals("1", saved.get("schoolNature").asString)
        // k1 is the grade-class the wheel showed first when confirmed.
        assertEquals("k1", saved.get("classId").asString)
        assertEquals("s1", saved.get("studentId").asString)
        // The parent-signature dialog shows the link of the stored record.
        val qr = e.dialog("signature")
        // The QR dialog appears after the save and shows a link containing the new record's
        // acsiId.
        waitUntil("signature link") { qr.findViewById<TextView>(R.id.tv_url).text.contains(saved.get("acsiId").asString) }
        // The detail and the reopened editor read the picked school's nature as 学习阶段.
        val stage = string(R.string.append_promotion_code_basic_information_study_stage)
        val id = saved.get("acsiId").asString
        // The detail opens straight from an intent carrying the new id, not through the hub.
        val detail = launch(StudentRecordDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), StudentRecordDetailActivity::class.java)
            .putExtra("extra_parcelable", StudentRecordDetailParameter(id, StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.REGISTRATION, student)))
        assertTrue("公立" in detail.window.decorView.rowOf(stage) { titleOf(it).startsWith(stage) }.texts())
        // Passing the id reopens the same record as "isEdit".
        val again = editor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.REGISTRATION, id)
        assertEquals("公立", again.row(stage).findViewById<TextView>(R.id.tv_content).text.toString())
        // the user's own new record can be edited again
        assertTrue(again.view<View>(R.id.btn_save).isShown)
    }

    @Test
    fun `register a class enrolment, attached orders required`() {
        val before = records("regClass")
        val e = editor(StudentPresentInformationCategory.STUDENT_CLASS, StudentRecordCategory.REGISTRATION)
        e.refused(string(R.string.student_record_basic_info_school_select_hint), "regClass", before)
        e.pickSchoolAndClass()
        // With school and grade-class filled in, the next refusal is about the attached orders.
        e.refused(string(R.string.student_schedule_course_attach_select_orders_hint), "regClass", before)
        // Three orders picked: 确定 stands whole under them; picked again without P1006, the rows are replaced.
        for (codes in listOf(listOf("P1001", "P1003", "P1006"), listOf("P1006"))) {
            e.row(string(R.string.student_schedule_course_attach_orders)).findViewById<View>(R.id.btn_content).press()
            val orders = e.dialog("order_dialog")
            for (code in codes) {
                orders.rowOf(code) { (it as? StudentAttachNewOrderBean)?.payCode == code }.findViewById<CheckBox>(R.id.cb_check).press()
            }
            // touch() rather than press(): no throttle wait, and assertOnScreen first checks the
            // 确定 button is still fully on screen below the rows picked.
            orders.findViewById<View>(R.id.btn_forward).run { assertOnScreen(); touch() }
        }
        // Order codes are told apart from other content rows by their P10 prefix, and the list
        // order is checked as well.
        assertEquals(listOf("P1001", "P1003"), (e.form().adapter as StudentRecordEditorAdapter).data
            .mapNotNull { (it as? SingleTitleContentStudentRecordDetailItem)?.content?.toString() }.filter { it.startsWith("P10") })
        e.saveAndConfirm()
        val saved = added("regClass", before)
        assertEquals("s1", saved.get("studentId").asString)
        // The saved record holds payment ids (pay- plus the code), not the order codes shown.
        assertEquals(listOf("pay-P1001", "pay-P1003"), saved.getAsJsonArray("payIdList").map { it.asString })
        e.dialog("signature").findViewById<View>(R.id.ib_close).press()
        // Closing the signature dialog of a new record also finishes the editor.
        waitUntil("editor closed") { e.isFinishing }
        val id = saved.get("acsidcId").asString
        // In 我的审批 its row reads the student's campus.
        assertTrue("校区：东城校区" in launch(StudentRecordApprovalActivity::class.java).window.decorView.rowOf(id) { (it as? StudentRecordApprovalItemBean)?.approvalId == id }.texts())
        // Its card (flagged editable) and its detail read both orders under 关联订单; 编辑 reopens it with them, and it saves.
        val card = hubCard(student, StudentPresentInformationCategory.STUDENT_CLASS, StudentRecordCategory.REGISTRATION, id)
        assertTrue(card.findViewById<TextView>(R.id.tv_content).text.toString().let { "P1001" in it && "P1003" in it })
        // Index 2 of compoundDrawablesRelative is the end drawable on the card title, the editable
        // flag.
        assertTrue(card.findViewById<TextView>(R.id.tv_title).compoundDrawablesRelative[2] != null)
        card.press()
        // follow() takes the detail activity that tapping the card started.
        val detail = follow(StudentRecordDetailActivity::class.java)
        for (code in listOf("P1001", "P1003")) {
            assertTrue(code in detail.window.decorView.rowOf(code) { (it as? SingleTitleContentStudentRecordDetailItem)?.content?.toString() == code }.texts())
        }
        // 编辑 is pressed only after it turns enabled.
        waitUntil("编辑 offered") { detail.view<View>(R.id.tv_edit).isEnabled }
        detail.view<View>(R.id.tv_edit).press()
        val again = follow(StudentRecordEditorActivity::class.java)
        waitUntil("editor form") { again.form().adapter?.itemCount ?: 0 > 1 }
        for (code in listOf("P1001", "P1003")) {
            again.window.decorView.rowOf(code) { (it as? SingleTitleContentStudentRecordDetailItem)?.content?.toString() == code }
        }
        // Saved again without changes, the orders must stay what they were.
        again.saveAndConfirm()
        again.dialog("signature")
        // Reads the same record by id; the record count is not checked here.
        assertEquals(listOf("pay-P1001", "pay-P1003"),
            records("regClass").first { it.get("acsidcId").asString == id }.getAsJsonArray("payIdList").map { it.asString })
    }

    @Test
    fun `file a 1v1 course-scheduling application`() {
        val before = records("scheduling1v1")
        val e = editor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.COURSE_SCHEDULING)
        // The order picker opens by itself; the new order P1007 holds two courses.
        val orders = e.dialog("1v1_s_order")
        orders.rowOf("P1007") { (it as? Student1v1CourseScheduleOrderBean)?.payId == "pay-P1007" }.findViewById<CheckBox>(R.id.cb_check).press()
        orders.findViewById<View>(R.id.btn_action).press()
        // The result is unused: finding the score row after the order is picked is the check.
        e.row(string(R.string.common_score))
        // The recommendation text is required.
        val analysisHint = string(R.string.common_input_format, string(R.string.student_record_situation_advice_teachers_title))
        // A plain press without confirming; the refusal must come before any confirmation dialog.
        e.view<View>(R.id.btn_save).press()
        assertEquals(analysisHint, ShadowToast.getTextOfLatestToast())
        assertEquals(before, records("scheduling1v1"))
        // The recommendation row is found by its editor's hint, which is the same text as the
        // refusal toast.
        e.window.decorView.rowOf("analysis") { (it as? StudentRecordDetailItem<*>)?.editor?.hint?.toString() == analysisHint }
            .all(EditText::class.java).first().setText("建议安排数学王老师")
        e.saveAndConfirm()
        val saved = added("scheduling1v1", before)
        // single() also checks only one order was attached.
        assertEquals("pay-P1007", saved.getAsJsonArray("payIdList").single().asString)
        assertEquals("建议安排数学王老师", saved.get("studentAnalysis").asString)
        assertEquals("c1", saved.get("camId").asString)
        // One entry per course of the order, each with its own score.
        val courses = saved.getAsJsonArray("courseList").map { it.asJsonObject }
        // Compared as a set of subject and score pairs, so the order of courseList does not
        // matter.
        assertEquals(setOf("数学" to "90", "英语" to "80"), courses.map { it.get("subName").asString to it.get("score").asString }.toSet())
        // Its card reads its pay way (P1007 is 新签), its order with its hours and 审批中; its detail the state, school,
        // grade-class, order and each course with its teacher level, and 编辑 reopens it with its courses.
        val id = saved.get("acspaId").asString
        val card = hubCard(student, StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.COURSE_SCHEDULING, id)
        assertTrue(card.findViewById<TextView>(R.id.tv_title).text.toString().contains("(新签)"))
        assertTrue(card.findViewById<TextView>(R.id.tv_content).text.toString().let { "P1007\u3000(40h)" in it && "审批中" in it })
        // touched on its title: the content text takes its own touches (its 完整审核 link)
        card.findViewById<View>(R.id.tv_title).touch()
        val detail = follow(StudentRecordDetailActivity::class.java)
        for (word in listOf("审批中", "东城第一中学", "初一(1)班", "P1007")) {
            detail.window.decorView.rowOf(word) { (it as? SingleTitleContentStudentRecordDetailItem)?.content?.toString() == word }
        }
        for (line in listOf("科目：数学　老师级别：提高", "科目：英语　老师级别：基础")) {
            detail.window.decorView.rowOf(line) { (it as? ThreeTextStudentRecordDetailItem)?.first?.toString() == line }
        }
        waitUntil("编辑 offered") { detail.view<View>(R.id.tv_edit).isEnabled }
        detail.view<View>(R.id.tv_edit).touch()
        val again = follow(StudentRecordEditorActivity::class.java)
        // The reopened editor must carry both subjects and both teacher levels of the saved
        // record.
        for (word in listOf("数学", "英语", "提高", "基础")) {
            again.window.decorView.rowOf(word) { (it as? SingleTitleContentStudentRecordDetailItem)?.content?.toString() == word }
        }
    }

    @Test
    fun `record a 1v1 lesson-change meeting`() {
        val before = records("exchange1v1")
        val e = editor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.ORDER_EXCHANGE)
        e.row(string(R.string.student_record_basic_info_time)).findViewById<View>(R.id.tv_content).press()
        // Confirms whatever date the picker shows, so only a non-empty meetingDate is checked
        // later.
        pickDate()
        e.row(string(R.string.student_record_basic_info_location)).findViewById<EditText>(R.id.et_content).setText("西城校区 3 号会议室")
        e.row(string(R.string.student_record_meeting_info_attendee)).findViewById<View>(R.id.tv_content).press()
        val attendees = e.dialog("sel_attendee")
        // The attendee list is filled only after the search button is pressed.
        attendees.findViewById<View>(R.id.btn_search).press()
        attendees.rowOf("孙主管") { (it as? StudentAttendeeItemBean)?.userId == "u3001" }
            .findViewById<CheckBox>(R.id.cb_check).press()
        attendees.findViewById<View>(R.id.btn_action).press()
        e.saveAndConfirm()
        val saved = added("exchange1v1", before)
        assertEquals("西城校区 3 号会议室", saved.get("place").asString)
        // single() also checks that exactly one attendee was stored.
        assertEquals("u3001", saved.getAsJsonArray("userIdList").single().asString)
        assertTrue(saved.get("meetingDate").asString.isNotEmpty())
        // Its card reads its attendees' count and the student's 学管.
        val card = hubCard(student, StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.ORDER_EXCHANGE, saved.get("amemId").asString)
        assertTrue(card.findViewById<TextView>(R.id.tv_content).text.toString().let { "学管：孙主管" in it && "参会：1人" in it })
    }

    @Test
    fun `record a score entry, the score no more than the full score`() {
        val before = records("scoreExams")
        val e = editor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.SCORE_DATABASE)
        e.row(string(R.string.student_record_basic_examination_type)).findViewById<View>(R.id.tv_content).press()
        // Exam type and way are each confirmed as soon as their wheel has data, taking the first
        // entry.
        e.dialog("exam11").let { waitUntil("exam types") { it.wheelLoaded() }; it.findViewById<View>(R.id.btn_confirm).press() }
        e.row(string(R.string.student_record_basic_examination_way)).findViewById<View>(R.id.tv_content).press()
        e.dialog("exam10").let { waitUntil("exam ways") { it.wheelLoaded() }; it.findViewById<View>(R.id.btn_confirm).press() }
        e.row(string(R.string.common_achievement)).findViewById<View>(R.id.btn_content).press()
        val subjects = e.dialog("subject_dialog")
        // Subjects are matched on their dictionary type, so math here drives the math* fields
        // stored.
        subjects.rowOf("数学") { (it as? AcademicMaterialsDictBean)?.type == "math" }.findViewById<CheckBox>(R.id.cb_subject).press()
        subjects.findViewById<View>(R.id.btn_save).press()
        val score = e.window.decorView.rowOf("math score") { it is StudentRecordSubjectScoreItem }
        // 105 against a full score of 100 must be refused, with nothing written.
        score.findViewById<EditText>(R.id.et_score).setText("105")
        score.findViewById<EditText>(R.id.et_max_score).setText("100")
        e.view<View>(R.id.btn_save).press()
        assertEquals(string(R.string.student_record_input_score_greater_full_score), ShadowToast.getTextOfLatestToast())
        assertEquals(before, records("scoreExams"))
        // Lowering the score to 95 is enough; the full score stays 100.
        score.findViewById<EditText>(R.id.et_score).setText("95")
        score.findViewById<View>(R.id.tv_score_hierarchy).press()
        // The grade wheel is confirmed as shown, which stores mathLevel as A.
        e.dialog("grade_dia").findViewById<View>(R.id.btn_confirm).press()
        e.saveAndConfirm()
        val saved = added("scoreExams", before)
        assertEquals("95", saved.get("mathScore").asString)
        assertEquals("100", saved.get("mathMaxScore").asString)
        assertEquals("1", saved.get("examType").asString)
        assertEquals("A", saved.get("mathLevel").asString)
    }

    @Test
    fun `leave the editor through the discard confirmation`() {
        // Snapshot of sd2 before editing, compared whole at the end.
        val stored = records("scoreExams").first { it.get("amscId").asString == "sd2" }
        val e = editor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.SCORE_DATABASE, "sd2")
        val remarkHint = string(R.string.common_input_format, string(R.string.common_remark))
        e.window.decorView.rowOf("remark") { (it as? StudentRecordDetailItem<*>)?.editor?.hint?.toString() == remarkHint }
            .all(EditText::class.java).first().setText("不保存的备注")
        // With the remark changed, closing asks for confirmation rather than finishing at once.
        e.view<View>(R.id.ib_close).press()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(string(R.string.student_record_edit_cancel_message), ask.findViewById<TextView>(R.id.tv_message).text.toString())
        // Continue editing keeps the editor open.
        ask.findViewById<View>(R.id.btn_negative).press()
        assertFalse(e.isFinishing)
        e.view<View>(R.id.ib_close).press()
        // The positive button discards: the editor finishes and sd2 in the store is unchanged,
        // remark included.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).press()
        assertTrue(e.isFinishing)
        assertEquals(stored, records("scoreExams").first { it.get("amscId").asString == "sd2" })
    }

    @Test
    fun `guardian phone - a wrong number and an unsent code are refused, an unverified number is not saved`() {
        // ri1 opens with its stored guardian phone already verified.
        val e = editor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.REGISTRATION, "ri1")
        // ri1 holds its school's nature and a grade-class: it saves as loaded.
        assertEquals("公立", e.row(string(R.string.append_promotion_code_basic_information_study_stage)).findViewById<TextView>(R.id.tv_content).text.toString())
        val phoneRow = e.window.decorView.rowOf("phone") { it is StudentVerificationPhoneNumberRecordItem }
        assertEquals("13700000001", phoneRow.findViewById<EditText>(R.id.et_phone).text.toString())
        // A five-digit number is refused before any code is sent.
        phoneRow.findViewById<EditText>(R.id.et_phone).setText("12345")
        phoneRow.findViewById<View>(R.id.btn_send_code).press()
        assertEquals(string(R.string.common_input_right_phone_number), ShadowToast.getTextOfLatestToast())
        phoneRow.findViewById<EditText>(R.id.et_phone).setText("13712345620")
        // A code typed for a number that was never sent one is refused and the code field is
        // emptied.
        phoneRow.findViewById<EditText>(R.id.et_code).setText("123456")
        assertEquals(string(R.string.common_send_verification_code_hint), ShadowToast.getTextOfLatestToast())
        assertEquals("", phoneRow.findViewById<EditText>(R.id.et_code).text.toString())
        // The save still goes through, since ri1's school nature and grade-class are already
        // filled.
        e.saveAndConfirm()
        e.dialog("signature")
        // No code was ever sent to the new number.
        assertEquals(null, server.smsCode("13712345620"))
        // The unverified new number is not written; the stored phone keeps its old value.
        assertEquals("13700000001", records("reg1v1").first { it.get("acsiId").asString == "ri1" }.get("parentFirstPhone").asString)
    }

    @Test
    fun `updates change the saved record in place`() {
        // A class enrolment, saved as loaded, keeps the orders the server has attached to it.
        val enrolments = records("regClass").size
        // e is reused across the three updates; each editor call opens a new activity with a new
        // id.
        var e = editor(StudentPresentInformationCategory.STUDENT_CLASS, StudentRecordCategory.REGISTRATION, "rc1")
        // the enrolment reads 张小明's own 学籍号 and sex
        assertTrue("XS001" in e.row(string(R.string.student_record_basic_info_register_number)).texts())
        assertTrue("男" in e.row(string(R.string.student_record_basic_info_sex)).texts())
        // The result is unused: finding the orders row is the check.
        e.row(string(R.string.student_schedule_course_attach_orders))
        e.saveAndConfirm()
        e.dialog("signature")
        val rc1 = records("regClass").first { it.get("acsidcId").asString == "rc1" }
        // The orders the server holds for rc1 survive a save where the orders were not touched.
        assertEquals(listOf("pay-P1003", "pay-P1006"), rc1.getAsJsonArray("payIdList").map { it.asString })
        // its order codes follow the orders it was saved with
        assertEquals(listOf("P1003", "P1006"), rc1.getAsJsonArray("payCodeList").map { it.asString })
        // An update keeps the record count, so it changed rc1 in place.
        assertEquals(enrolments, records("regClass").size)
        // A lesson-change meeting gets its new place.
        val meetings = records("exchange1v1").size
        e = editor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.ORDER_EXCHANGE, "em1")
        e.row(string(R.string.student_record_basic_info_location)).findViewById<EditText>(R.id.et_content).setText("南楼会议室")
        e.saveAndConfirm()
        // Waits on the stored field itself, since an in-place update adds no record for added() to
        // see.
        waitUntil("meeting updated") { records("exchange1v1").first { it.get("amemId").asString == "em1" }.get("place").asString == "南楼会议室" }
        assertEquals(meetings, records("exchange1v1").size)
        // A score entry gets its new score.
        val scores = records("scoreExams").size
        e = editor(StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.SCORE_DATABASE, "sd1")
        // The English score row is found by its title.
        e.window.decorView.rowOf("英语") { (it as? StudentRecordSubjectScoreItem)?.title == "英语" }.findViewById<EditText>(R.id.et_score).setText("99")
        e.saveAndConfirm()
        // The English score is stored as engScore, and the record count is checked right after.
        waitUntil("score updated") { records("scoreExams").first { it.get("amscId").asString == "sd1" }.get("engScore").asString == "99" }
        assertEquals(scores, records("scoreExams").size)
    }
}
