/*
 * Drives the student-record screens under Robolectric against the stub server, then checks what
 * reached the server's JSON store, the clipboard, the cache, the gallery stream and the latest
 * toast. Every screen goes through open(), which records its controller in opened so that
 * closeScreens can tear it down. Taps go through press(), and asynchronous results are polled with
 * waitUntil. The approval tests share one path: openApproval, then audit to bring up the dialog or
 * sheet, then the dialog's action button, then a wait for the stored approvalStatus, the detail
 * finishing, and leftPendingList.
 */
package com.seldevex.app.ui.record

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.seldevex.app.AppTest
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentRecordApprovalItemBean
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordDetailParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.record.activity.StudentRecordApprovalActivity
import com.seldevex.app.ui.record.activity.StudentRecordDetailActivity
import com.seldevex.app.ui.record.activity.StudentRecordShareActivity
import com.seldevex.app.ui.record.adapter.StudentRecordApprovalAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Sharing, attachments, parent signatures and the approvals of the student records module.
 * Each test works on its own seeded records of 陈小华 (s3 in
 * stubs/server/seed.json), so the order of the tests does not matter, and each closes the screens
 * it opened.
 */
class RecordApprovalJobsTest : AppTest() {

    /**
     * The seeded student id and name. openDetail passes them as the record owner, and the hub-card
     * lookup uses them to find that student's card.
     */
    private val student = StudentPersonalInfoParameter("s3", "陈小华")
    /**
     * Holds every controller built by open(), in the order the screens were opened.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * JUnit runs this after each test. Screens are torn down last-opened first, and runCatching
     * keeps one screen that fails to pause, stop or destroy from leaving the others alive.
     */
    @After
    fun closeScreens() {
        // Destroyed screens drop their RxBus and LiveData observers before the next test.
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /**
     * Reads the string from the application context, so assertions compare against the same text
     * the app puts in its toasts and views.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due. With
     * the default of 0 it runs only tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A user's tap: the app drops a second tap within a second, so the clock moves on first. */
    private fun View.press() {
        // Each press advances the looper 1.1 s, so delayed tasks that fall within that window also
        // run before the tap.
        idle(1100)
        tap()
    }

    /**
     * Reads while holding the store's monitor, so the read cannot interleave with other code
     * locked on the same object. first() throws if no record matches. The deep copy is a snapshot
     * that later writes to the store leave unchanged.
     */
    private fun record(collection: String, key: String, id: String): JsonObject =
        synchronized(server.store()) { server.store().records(collection).first { it.get(key)?.asString == id }.deepCopy() }

    /**
     * A missing key and a JSON null both read as "", so comparing against "1" gives false instead
     * of throwing. A numeric 1 reads as "1".
     */
    private fun JsonObject.text(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

    /**
     * The controller is registered before setup(), so a screen whose create or resume throws is
     * still torn down by closeScreens. setup() takes the screen through create, start, resume and
     * visible.
     */
    private fun <A : Activity> open(cls: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(cls, intent)
        opened += controller
        return controller.setup().get()
    }

    /**
     * Signs in before building an explicit intent. The screen's argument travels under the key
     * "extra_parcelable".
     */
    private fun <A : Activity> start(cls: Class<A>, extra: android.os.Parcelable? = null): A {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        if (extra != null) intent.putExtra("extra_parcelable", extra)
        return open(cls, intent)
    }

    /** Waits for the app to start [cls] and opens it with that intent. */
    private fun <A : Activity> next(cls: Class<A>): A {
        // Polls the application's queue of started intents until one targets cls.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitUntil("start of ${cls.simpleName}") {
            var started = app.nextStartedActivity
            // Intents for other classes are popped and thrown away, so a later next() or
            // nextStartedActivity call will not see them.
            while (started != null && started.component?.className != cls.name) started = app.nextStartedActivity
            intent = started
            started != null
        }
        // The intent is non-null here because waitUntil returns only after the check has seen a
        // started intent.
        return open(cls, intent!!)
    }

    /**
     * Set by openApproval or by the filter test. leftPendingList reads it, so within a test it
     * must follow the openApproval that opened the list it checks.
     */
    private lateinit var approvals: StudentRecordApprovalActivity

    /** My approvals (from Mine) → the pending row of [approvalId] → its record with the approval bar. */
    private fun openApproval(approvalId: String): StudentRecordDetailActivity {
        // A second openApproval in the same test replaces this with a new list screen, and the
        // earlier one stays open until teardown.
        approvals = start(StudentRecordApprovalActivity::class.java)
        approvals.window.decorView.rowOf(approvalId) { (it as? StudentRecordApprovalItemBean)?.approvalId == approvalId }.press()
        return next(StudentRecordDetailActivity::class.java)
    }

    /** Back on my approvals, the approved row has left the pending list and the tab's count is the list's. */
    private fun leftPendingList(approvalId: String) {
        // Tab 0 is read as the pending tab, and its number comes from the tab's custom view.
        val count = approvals.view<com.google.android.material.tabs.TabLayout>(R.id.tl_category).getTabAt(0)!!
            .customView!!.findViewById<TextView>(R.id.tv_number)
        waitUntil("$approvalId off the pending list") {
            val rows = approvals.window.decorView.all(RecyclerView::class.java)
                .firstNotNullOf { it.adapter as? StudentRecordApprovalAdapter }.data
            // Both conditions must hold in the same poll. For example, if three rows remain after
            // the approval, the tab must read "3".
            rows.none { it.approvalId == approvalId } && count.text.toString() == rows.size.toString()
        }
    }

    /** Taps the bar's audit button once the record has loaded, until the audit dialog shows. */
    private fun StudentRecordDetailActivity.audit(shown: () -> Boolean) {
        // Looked up once. The button is pressed only while it is visible and the awaited dialog is
        // not yet shown, so each poll taps at most once and a tap after the dialog appears never
        // opens a second one.
        val audit = view<View>(R.id.btn_audit)
        waitUntil("audit dialog") {
            if (!shown() && audit.visibility == View.VISIBLE) audit.press()
            shown()
        }
    }

    /** The fragment shown under [tag] by the screen or any of its fragments. */
    private fun Activity.fragmentView(tag: String): View? {
        // Searches depth-first: this manager's tag first, then each fragment's child manager in
        // turn. The result is null until a fragment with the tag exists, and its view is null
        // until that fragment has created one.
        fun find(fm: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? =
            fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        // Throws a ClassCastException for a screen that is not a FragmentActivity.
        return find((this as FragmentActivity).supportFragmentManager)?.view
    }

    /** Scrolls the screen's lists row by row until a text view holding [text] is on screen. */
    private fun Activity.scrollToText(text: String): TextView {
        var found: TextView? = null
        waitUntil("\"$text\" on ${javaClass.simpleName}") {
            // isShown requires the view and all of its ancestors to be visible and attached.
            fun look() = window.decorView.all(TextView::class.java).firstOrNull { it.isShown && it.text.contains(text) }
            found = look()
            // Each list is walked position by position, idling after every scroll so the row binds
            // before the next look. The walk stops at the first visible match, and if the text was
            // already on screen no scrolling happens.
            for (rv in window.decorView.all(RecyclerView::class.java)) {
                var i = 0
                while (found == null && i < (rv.adapter?.itemCount ?: 0)) {
                    rv.scrollToPosition(i++)
                    idle()
                    found = look()
                }
            }
            found != null
        }
        return found!!
    }

    /**
     * A dialog that has been dismissed counts as none. This is how the share test tells that the
     * progress dialog has closed.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The record detail of 陈小华's [id] as the content list opens it. */
    private fun openDetail(id: String, second: StudentRecordCategory) = start(
        StudentRecordDetailActivity::class.java,
        StudentRecordDetailParameter(id, StudentPresentInformationCategory.STUDENT_CLASS1V1, second, student)
    )

    private fun Activity.waitForView(id: Int): View {
        var found: View? = null
        waitUntil("view ${resources.getResourceEntryName(id)}") {
            // Takes the first view with this id that is actually shown. A hidden copy elsewhere in
            // the tree, for example in another fragment, is skipped.
            found = window.decorView.all(View::class.java).firstOrNull { it.id == id && it.isShown }
            found != null
        }
        return found!!
    }

    @Test
    fun `share a lesson-plan archive as an image`() {
        val detail = openDetail("sl9", StudentRecordCategory.ARCHIVE_SYLLABUS)
        detail.waitForView(R.id.tv_action).press()
        val share = next(StudentRecordShareActivity::class.java)
        val list = share.view<RecyclerView>(R.id.rv_content)
        waitUntil("archive rendered") { (list.adapter?.itemCount ?: 0) > 1 }
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // Snapshot of the cache file names, so only a JPEG created by this share counts.
        val before = cache.listFiles().orEmpty().map(File::getName).toSet()
        share.view<View>(R.id.fl_share).press()
        var image: File? = null
        // Rendering and writing the image may take longer, so the poll allows 30 s and each poll
        // moves the looper clock 100 ms.
        waitUntil("shared JPEG", 30_000) {
            idle(100)
            image = cache.listFiles().orEmpty().firstOrNull { it.name.endsWith(".jpg") && it.name !in before }
            // Waits for a new, non-empty JPEG and for no dialog to be showing, so the check runs
            // only after the share flow's dialog has closed.
            image != null && image!!.length() > 0 && latestDialog() == null
        }
        // Passes when the latest toast is anything other than the share-failure text.
        assertTrue(ShadowToast.getTextOfLatestToast() != string(R.string.student_record_share_fail))
    }

    @Test
    fun `open a record's attached files`() {
        val detail = openDetail("sl9", StudentRecordCategory.ARCHIVE_SYLLABUS)
        val link = detail.scrollToText(string(R.string.student_record_annex_file_preview))
        // The link's text is a Spanned carrying a ClickableSpan. Calling its onClick with the link
        // view stands in for a tap on the span.
        val text = link.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(link)
        var sheet: View? = null
        waitUntil("attachment list") {
            // The attachment sheet is a fragment tagged "annex_file", which may sit at any depth
            // of nested fragments.
            sheet = detail.fragmentView("annex_file")
            sheet != null
        }
        // No viewer for a PDF here: the link is copied and the user is told so.
        val url = "http://127.0.0.1/files/sl9-lianxi.pdf"
        sheet!!.rowOf("练习卷.pdf") { (it as? StudentArchiveAnnexFileBean)?.fileUrl == url }
            .findViewById<View>(R.id.tv_title).press()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The PDF's file URL must be what was copied to the primary clip.
        assertEquals(url, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals(string(R.string.student_record_annex_file_disable_preview), ShadowToast.getTextOfLatestToast())
        // A picture opens the picture preview, a screen the app declares.
        sheet!!.rowOf("板书.jpg") { (it as? StudentArchiveAnnexFileBean)?.fileName == "板书.jpg" }
            .findViewById<View>(R.id.iv_avatar).press()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var preview: Intent? = null
        waitUntil("picture preview") {
            preview = app.nextStartedActivity
            preview != null
        }
        // Robolectric does not launch the started activity, so only the intent's target class is
        // checked.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorTransparentActivity", preview!!.component?.className)
        // A non-empty result shows the manifest declares the preview screen.
        assertTrue(detail.packageManager.queryIntentActivities(preview!!, 0).isNotEmpty())
    }

    @Test
    fun `parent-signature link of a 1v1 registration`() {
        val detail = openDetail("ri9", StudentRecordCategory.REGISTRATION)
        detail.waitForView(R.id.tv_action).press()
        var url: TextView? = null
        waitUntil("signature link") {
            url = detail.fragmentView("signature")?.findViewById(R.id.tv_url)
            // A null view or empty text both keep the wait going.
            !url?.text.isNullOrEmpty()
        }
        val link = url!!.text.toString()
        // The link itself is the failure message, so a mismatch prints what the app built.
        assertTrue(link, link.endsWith("/page/requestStudent1V1ParentSignaturePath/ri9"))
        url!!.rootView.findViewById<View>(R.id.tv_copy).press()
        val clipboard = detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        // A long press on the QR code saves it to the gallery.
        val qr = url!!.rootView.findViewById<android.widget.ImageView>(R.id.iv_qr_code)
        // Waits until the QR image is drawn and the view is enabled, so the long press is not
        // ignored.
        waitUntil("QR code") { qr.drawable != null && qr.isEnabled }
        // Grants storage permissions up front, so saving proceeds without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The gallery (MediaStore) keeps what the app writes to its first new image.
        val gallery = java.io.ByteArrayOutputStream()
        val images = android.provider.MediaStore.Images.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY)
        // If the app's insert lands on any other row id, nothing reaches this stream and the PNG
        // check below fails.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(android.net.Uri.parse("$images/1"), gallery)
        // performLongClick skips press(), so the clock is moved here to get past the one-second
        // tap guard.
        idle(1100)
        qr.performLongClick()
        waitUntil("QR saved") { ShadowToast.getTextOfLatestToast() == string(R.string.common_save_status_success) }
        val png = gallery.toByteArray()
        // Checks the PNG signature: bytes 1 and 2 are 'P' and 'N', and more than the 8 signature
        // bytes were written.
        assertTrue(png.size > 8 && png[1] == 'P'.code.toByte() && png[2] == 'N'.code.toByte())
    }

    /**
     * A fixed screen size and native graphics give the text layout real measurements, which the
     * pixel touch on the card below relies on.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `approve a 1v1 order exchange`() {
        // the seed's pending row of 张小明 opens its meeting em1: its time, place and people
        val em1 = record("exchange1v1", "amemId", "em1")
        // The first detail only checks that em1's stored date and place are both shown, along with
        // a text that starts with the literal in the check. It stays open while the next approval
        // is opened.
        openApproval("emm1").let { shown ->
            waitUntil("em1's meeting") { shown.texts().containsAll(listOf(em1.text("meetingDate"), em1.text("place"))) && shown.texts().any { it.startsWith("共1人") } }
        }
        // Opening the approvals list again replaces approvals, so leftPendingList checks this
        // second list.
        val detail = openApproval("emm9")
        detail.audit { latestDialog()?.findViewById<View>(R.id.btn_action)?.isShown == true }
        latestDialog()!!.findViewById<View>(R.id.btn_action).press()
        // The exchange record is polled first. Once it reads "1", the approval row is expected to
        // read "1" as well.
        waitUntil("order exchange approved") { record("exchange1v1", "amemId", "em9").text("approvalStatus") == "1" }
        assertEquals("1", record("recordApprovals", "approvalId", "emm9").text("approvalStatus"))
        waitUntil("detail closes") { detail.isFinishing }
        leftPendingList("emm9")
        // the approver's own attendance is confirmed: the card counts it, its list shows 王老师 under 已确认
        val count = hubCard(student, StudentPresentInformationCategory.STUDENT_CLASS1V1, StudentRecordCategory.ORDER_EXCHANGE, "em9").findViewById<TextView>(R.id.tv_content)
        // also() asserts the phrase exists, printing the card text if it does not, before 4 is
        // added. The character offset therefore points four characters into the matched phrase.
        val at = count.text.indexOf("参会：2人，已确认1人").also { assertTrue(count.text.toString(), it >= 0) } + 4
        // Turns the character offset into a touch point: x is the left padding plus the
        // character's horizontal position, and y is the top padding plus that line's baseline
        // minus 2 px, so the point falls inside the line.
        count.touch(count.totalPaddingLeft + count.layout.getPrimaryHorizontal(at).toInt(), count.totalPaddingTop + count.layout.getLineBaseline(count.layout.getLineForOffset(at)) - 2)
        waitUntil("王老师 confirmed") {
            // Finds the attendee sheet by its "stu_attendee" tag. Every text from the first header
            // on must match the listed order exactly.
            allFragments((count.context as FragmentActivity).supportFragmentManager).firstOrNull { it.tag == "stu_attendee" }?.view
                ?.texts()?.dropWhile { it != "已确认" } == listOf("已确认", "王老师", "未确认", "孙主管")
        }
    }

    @Test
    fun `a name typed in the approvals filter stays when a submit date is picked`() {
        approvals = start(StudentRecordApprovalActivity::class.java)
        approvals.view<View>(R.id.tv_filtrate).press()
        var found: View? = null
        waitUntil("filter dialog") { found = approvals.fragmentView("filter"); found != null }
        val filter = found!!
        // Both names are typed before the date picker opens, so the assertions below show the
        // picker's result did not rebuild the form.
        filter.findViewById<EditText>(R.id.et_student_name).setText("陈小华")
        filter.findViewById<EditText>(R.id.et_promoter_name).setText("王老师")
        filter.findViewById<View>(R.id.tv_submit_date).press()
        // Confirms the date dialog through the TextView whose text equals the literal in the code.
        latestDialog()!!.window!!.decorView.all(TextView::class.java).first { it.text.toString() == "确定" }.press()
        waitUntil("submit date") { filter.findViewById<TextView>(R.id.tv_submit_date).text.isNotEmpty() }
        assertEquals("陈小华", filter.findViewById<EditText>(R.id.et_student_name).text.toString())
        assertEquals("王老师", filter.findViewById<EditText>(R.id.et_promoter_name).text.toString())
    }

    @Test
    fun `approve a 1v1 exam analysis at the director node`() {
        val detail = openApproval("pa8")
        detail.audit { latestDialog()?.findViewById<View>(R.id.btn_action)?.isShown == true }
        latestDialog()!!.findViewById<View>(R.id.btn_action).press()
        // Node 4 goes to the director's endpoint: the director's state is set, not the manager's.
        waitUntil("exam analysis approved") { record("examAnalyses", "atpaId", "pa8").text("approvalStatus") == "1" }
        // One snapshot is used for both node fields.
        val stored = record("examAnalyses", "atpaId", "pa8")
        assertEquals("1", stored.text("teachDirectorStatus"))
        assertEquals("0", stored.text("manageStatus"))
        waitUntil("detail closes") { detail.isFinishing }
        leftPendingList("pa8")
    }

    @Test
    fun `approve a class registration with a reason`() {
        val detail = openApproval("rc9")
        // This audit waits for the reason field rather than the action button.
        detail.audit { latestDialog()?.findViewById<View>(R.id.et_reason)?.isShown == true }
        val dialog = latestDialog()!!
        // The reason is required: its hint is shown and nothing is sent.
        dialog.findViewById<View>(R.id.btn_action).press()
        // The rejection toast is the reason field's own hint text.
        assertEquals(dialog.findViewById<EditText>(R.id.et_reason).hint.toString(), ShadowToast.getTextOfLatestToast())
        // The store still reads "0", so the rejected press sent nothing.
        assertEquals("0", record("regClass", "acsidcId", "rc9").text("approvalStatus"))
        dialog.findViewById<EditText>(R.id.et_reason).setText("家长已确认报班")
        dialog.findViewById<View>(R.id.btn_action).press()
        waitUntil("registration approved") { record("regClass", "acsidcId", "rc9").text("approvalStatus") == "1" }
        // The typed reason is stored on the record as orderCommunication.
        assertEquals("家长已确认报班", record("regClass", "acsidcId", "rc9").text("orderCommunication"))
        waitUntil("detail closes") { detail.isFinishing }
        leftPendingList("rc9")
    }

    @Test
    fun `approve a 1v1 course-scheduling application as consultant`() {
        val detail = openApproval("sa9")
        var sheet: View? = null
        detail.audit {
            // The sheet is looked up only in the activity's own manager, not in nested ones.
            sheet = (detail as FragmentActivity).supportFragmentManager.findFragmentByTag("approval_order")?.view
            sheet != null
        }
        // The application's order is listed; the consultant's remark is optional.
        sheet!!.rowOf("P1009") { (it as? com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean)?.payCode == "P1009" }
        sheet!!.findViewById<EditText>(R.id.et_teacher).setText("同意排课")
        sheet!!.findViewById<View>(R.id.btn_audit).press()
        waitUntil("confirm") { latestDialog()?.findViewById<View>(R.id.btn_action)?.isShown == true }
        latestDialog()!!.findViewById<View>(R.id.btn_action).press()
        waitUntil("scheduling approved") { record("scheduling1v1", "acspaId", "sa9").text("approvalStatus") == "1" }
        // The consultant's remark is stored as consultDirectorAuditView.
        assertEquals("同意排课", record("scheduling1v1", "acspaId", "sa9").text("consultDirectorAuditView"))
        waitUntil("detail closes") { detail.isFinishing }
        leftPendingList("sa9")
    }

    @Test
    fun `the manager node uses its own endpoint and an unknown node is refused`() {
        // from the seed's pending pa9 and pa1, also when a rerun follows a failed attempt that approved pa9
        fromSeed("recordApprovals", "examAnalyses")
        // pa9 waits at the manager node, so manageStatus is set and the director's status stays
        // "0".
        val manager = openApproval("pa9")
        manager.audit { latestDialog()?.findViewById<View>(R.id.btn_action)?.isShown == true }
        latestDialog()!!.findViewById<View>(R.id.btn_action).press()
        waitUntil("manager approved") { record("examAnalyses", "atpaId", "pa9").text("manageStatus") == "1" }
        assertEquals("0", record("examAnalyses", "atpaId", "pa9").text("teachDirectorStatus"))
        waitUntil("detail closes") { manager.isFinishing }
        // the approval refreshes my approvals: its answer comes in before the next sign-in swaps the tokens
        // (sent in the swap, it carries the old oaTeacherToken, is answered 10009 and the app signs out)
        leftPendingList("pa9")
        // 张小明's analysis pa1 waits at node 1, which no endpoint serves: a notice, the screen closes.
        val other = openApproval("pa1")
        other.audit { latestDialog()?.findViewById<View>(R.id.btn_action)?.isShown == true }
        latestDialog()!!.findViewById<View>(R.id.btn_action).press()
        // The undefined-node toast and the finishing screen are checked right after the press,
        // without waiting.
        assertEquals(string(R.string.student_record_approval_audit_type_undefined), ShadowToast.getTextOfLatestToast())
        assertTrue(other.isFinishing)
        // The approval row stays "0", so nothing was sent for the undefined node.
        assertEquals("0", record("recordApprovals", "approvalId", "pa1").text("approvalStatus"))
    }

    @Test
    fun `the manager needs a manager on every order, the director a date`() {
        val manager = openApproval("sa7")
        var sheet: View? = null
        manager.audit {
            sheet = manager.fragmentView("approval_order")
            sheet != null
        }
        sheet!!.rowOf("order without manager") { (it as? com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean)?.acspapId == "sap7" }
        sheet!!.findViewById<View>(R.id.btn_audit).press()
        // The toast appears on the press itself, before any picker is awaited.
        assertEquals(string(R.string.student_record_approval_manage_not_allocation_hint), ShadowToast.getTextOfLatestToast())
        val sheetFragment = (manager as FragmentActivity).supportFragmentManager.findFragmentByTag("approval_order")!!
        waitUntil("manager picker") {
            // The manager picker is a child of the sheet fragment, not of the activity.
            sheetFragment.childFragmentManager.fragments.any { it is com.seldevex.app.ui.record.dialog.StudentSelectTeacherFragmentDialog }
        }
        // its teachers come in before the next sign-in swaps the tokens (as the director node's refresh)
        sheetFragment.childFragmentManager.fragments.first { it is com.seldevex.app.ui.record.dialog.StudentSelectTeacherFragmentDialog }
            .requireView().rowOf("a teacher") { it != null }
        // No approval is sent while an order still lacks a manager.
        assertEquals("0", record("scheduling1v1", "acspaId", "sa7").text("approvalStatus"))

        val director = openApproval("sa8")
        director.audit {
            sheet = director.fragmentView("approval_order")
            sheet != null
        }
        sheet!!.findViewById<EditText>(R.id.et_teacher).setText("周六上午 王老师")
        sheet!!.findViewById<View>(R.id.btn_audit).press()
        // With no date set, the toast text is the date field's hint and the record stays "0".
        assertEquals(sheet!!.findViewById<TextView>(R.id.tv_date).hint.toString(), ShadowToast.getTextOfLatestToast())
        assertEquals("0", record("scheduling1v1", "acspaId", "sa8").text("approvalStatus"))
        // The date picker has opened by itself: the date it shows is taken, then the audit goes through.
        waitUntil("date picker") { latestDialog()?.window?.decorView?.all(TextView::class.java)?.any { it.text.toString() == "确定" } == true }
        latestDialog()!!.window!!.decorView.all(TextView::class.java).first { it.text.toString() == "确定" }.press()
        // Today's date in the default time zone, formatted as yyyy-MM-dd. It must match both the
        // field and the stored finallyPlanDate.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        assertEquals(today, sheet!!.findViewById<TextView>(R.id.tv_date).text.toString())
        sheet!!.findViewById<View>(R.id.btn_audit).press()
        waitUntil("confirm") { latestDialog()?.findViewById<View>(R.id.btn_action)?.isShown == true }
        latestDialog()!!.findViewById<View>(R.id.btn_action).press()
        waitUntil("director approved") { record("scheduling1v1", "acspaId", "sa8").text("approvalStatus") == "1" }
        // The picked date and the typed arrangement are stored as finallyPlanDate and
        // finallyPlanArrangement.
        assertEquals(today, record("scheduling1v1", "acspaId", "sa8").text("finallyPlanDate"))
        assertEquals("周六上午 王老师", record("scheduling1v1", "acspaId", "sa8").text("finallyPlanArrangement"))
    }
}
