package com.seldevex.app.ui.record

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.AppTest
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.activity.StudentPresentRecordActivity
import com.seldevex.app.ui.record.activity.StudentRecordApprovalActivity
import com.seldevex.app.ui.record.activity.StudentRecordDetailActivity
import com.seldevex.app.ui.record.activity.StudentRecordEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.seldevex.app.model.data.StudentRecordApprovalItemBean
import com.seldevex.app.model.data.StudentDetailBean

/**
 * Jobs of the student records module through the app's own wiring: its Application
 * and Koin modules, a session made with the app's ApiService against the backend stand-in, then the
 * record screens as the app starts them.
 */
class RecordJobsTest : AppTest() {

    /** The seeded student 张小明 (stubs/server/seed.json, myStudents s1) as "my students" passes him on. */
    private val student = StudentPersonalInfoParameter("s1", "张小明", "XS001", SexEnum.MAN)

    private fun string(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    private fun Activity.waitForText(text: String) = try {
        waitUntil("\"$text\" on ${javaClass.simpleName}") { texts().any { it.contains(text) } }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; shown: ${texts()}; toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /** Scrolls the list holding a row with [text] (by the adapter's data) to it and returns the row. */
    private fun Activity.rowOf(text: String, match: (Any?) -> Boolean): View {
        var found: View? = null
        waitUntil("row $text") {
            for (rv in window.decorView.all(RecyclerView::class.java)) {
                val adapter = rv.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> ?: continue
                val index = adapter.data.indexOfFirst(match)
                if (index < 0) continue
                rv.scrollToPosition(index + adapter.headerLayoutCount)
                shadowOf(android.os.Looper.getMainLooper()).idle()
                found = rv.findViewHolderForAdapterPosition(index + adapter.headerLayoutCount)?.itemView
                if (found != null) break
            }
            found != null
        }
        return found!!
    }

    /** The record hub of 张小明 (or [who]) as "my students" opens it. */
    private fun openHub(who: StudentPersonalInfoParameter = student): StudentPresentRecordActivity {
        return start(StudentPresentRecordActivity::class.java, who)
    }

    private fun <A : Activity> start(cls: Class<A>, extra: android.os.Parcelable? = null, state: String? = null): A {
        signIn()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls)
        if (extra != null) intent.putExtra("extra_parcelable", extra)
        if (state != null) intent.putExtra("extra_state", state)
        return launch(cls, intent)
    }

    private fun records(collection: String) = server.store().records(collection)

    @Test
    fun openStudentRecordHub() {
        val hub = openHub()
        hub.waitForText(string(R.string.student_record_tabs_basic_info))
        val texts = hub.texts()
        assertTrue(texts.contains(string(R.string.student_record_tabs_order_info)))
        assertTrue(texts.contains(string(R.string.student_record_tabs_1v1_record)))
        assertTrue(texts.contains(string(R.string.student_record_tabs_class_record)))
        assertEquals(4, hub.view<ViewPager2>(R.id.vp_content).adapter!!.itemCount)
    }

    @Test
    fun basicInformation() {
        val hub = openHub(StudentPersonalInfoParameter("s2", "刘小红", "XS002", SexEnum.WOMAN))
        // The student's own details from the stand-in; name and code rows are left out of the list.
        hub.waitForText("性别")
        hub.rowOf("初二") { (it as? StudentDetailBean)?.showContent == "初二" }
        val shown = (hub.window.decorView.all(RecyclerView::class.java)
            .first { it.adapter is com.seldevex.app.ui.record.adapter.StudentBasicInfoAdapter }.adapter
                as com.seldevex.app.ui.record.adapter.StudentBasicInfoAdapter).data.map { it.showName }
        assertTrue(shown.contains("年级"))
        assertFalse(shown.contains("学号"))
        // her sex, from the code the stand-in sends
        val sex = hub.rowOf("性别") { (it as? StudentDetailBean)?.showName == "性别" }
        assertEquals("女", sex.findViewById<android.widget.TextView>(R.id.tv_type_name).text.toString())
    }

    @Test
    fun reviewPendingApprovals() {
        val approvals = start(StudentRecordApprovalActivity::class.java)
        approvals.waitForText(string(R.string.common_approval_pending))
        // Pending approvals of the stand-in: a 1v1 course scheduling and a 1v1 order exchange.
        approvals.waitForText("一对一排课")
        // The pending tab counts the list's total; no made-up badge number.
        val pending = records("recordApprovals").count { it.get("approvalStatus").asInt == 0 }
        approvals.waitForText(pending.toString())
        assertFalse(approvals.texts().contains("58"))
    }


    @Test
    fun record1v1ParentMeeting_needsMeetingTime() {
        val before = records("parentMeeting1v1").size
        val editor = start(
            StudentRecordEditorActivity::class.java, StudentRecordEditParameter(
                StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.PARENTS_MEETING, student
            ), "isAdd"
        )
        var place: EditText? = null
        waitUntil("editor form") {
            place = editor.window.decorView.all(EditText::class.java).firstOrNull()
            place != null
        }
        place!!.setText("东城校区会议室")
        editor.view<View>(R.id.btn_save).press()
        // The meeting time is required: its hint is shown and nothing is sent.
        assertEquals(string(R.string.common_select_hint_format).format(string(R.string.student_record_meeting_time)), ShadowToast.getTextOfLatestToast())
        assertEquals(before, records("parentMeeting1v1").size)
    }

    private fun shadowOf(looper: android.os.Looper) = org.robolectric.Shadows.shadowOf(looper)

    /**
     * A user's tap: the app drops a tap within a second of the last one on a view (a missing time
     * counts as 0), so the test clock first moves past that second.
     */
    private fun View.press() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        tap()
    }
}
