/*
 * Drives the recruitment screens end to end under Robolectric. Each test logs in, opens the
 * manpower tab, works its screens and dialogs by taps, touches, typed text and simulated activity
 * results, then checks the toasts and texts shown and the records in the test server's store. The
 * helpers at the top find the tab's talent page, its list rows and its dialogs, and read or change
 * store collections. Tests that write to the store run inside restoring for the collections they
 * touch. The tests share the server store, the main looper's clock and, in one test, an RxJava
 * scheduler handler that is reset afterwards.
 */
package com.seldevex.app.ui.manpower

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.seldevex.app.R
import com.seldevex.app.model.form.CreateCalendarForm
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.data.manpower.ManpowerTalentManagementBean
import com.seldevex.app.ui.customer.dialog.CalendarRangeSelectFragmentDialog
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.manpower.activity.GoldStoneResumeActivity
import com.seldevex.app.ui.manpower.activity.ManpowerCalendarInfoActivity
import com.seldevex.app.ui.manpower.activity.ManpowerCalendarInfoEditActivity
import com.seldevex.app.ui.manpower.activity.ManpowerCreateCalendarActivity
import com.seldevex.app.ui.manpower.activity.ManpowerResumeRegistrationActivity
import com.seldevex.app.ui.manpower.activity.ManpowerResumeRegistrationEditActivity
import com.seldevex.app.ui.manpower.activity.ManpowerScheduleCalendarActivity
import com.seldevex.app.ui.manpower.activity.ManpowerSelectIntervieweeActivity
import com.seldevex.app.ui.manpower.adapter.ManpowerTalentManagementAdapter
import com.seldevex.app.ui.manpower.adapter.RecruitmentProcessAdapter
import com.seldevex.app.ui.manpower.dialog.CalendarShareDialog
import com.seldevex.app.ui.manpower.dialog.IntendedPositionDialog
import com.seldevex.app.ui.manpower.dialog.ProcessResultUpdateDialog
import com.seldevex.app.ui.manpower.dialog.RecruitmentProcessDialog
import com.seldevex.app.ui.manpower.dialog.ResumeShareDialog
import com.seldevex.app.ui.manpower.dialog.SearchHrDialog
import com.seldevex.app.ui.manpower.dialog.SearchTalentManagementDialog
import com.seldevex.app.ui.manpower.fragment.HomeManpowerFragment
import com.seldevex.app.ui.manpower.fragment.ManpowerScheduleEventDayFragment
import com.seldevex.app.ui.manpower.fragment.ManpowerScheduleEventMonthFragment
import com.seldevex.app.ui.manpower.fragment.ManpowerTalentManagementFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The jobs of the recruitment module, each from the app's start: login, the
 * manpower tab of the main screen, and the screens and dialogs it opens, against the backend stand-in.
 */
class ManpowerJobsTest : MainAppTest() {

    // ---- helpers ----

    /** The manpower tab's first page (a child of HomeManpowerFragment's pager). */
    private fun talentPage(main: MainActivity = loginAsFullTime()): ManpowerTalentManagementFragment {
        // Filters the tab's child fragments on isResumed and a non-null view, so only a talent
        // page that is live with its layout counts. The page is captured inside the wait, so the
        // loop stops as soon as such a page exists.
        val home = main.showTab(HomeManpowerFragment::class.java)
        var page: ManpowerTalentManagementFragment? = null
        waitUntil("talent page") {
            page = home.childFragmentManager.fragments.filterIsInstance<ManpowerTalentManagementFragment>()
                .firstOrNull { it.isResumed && it.view != null }
            page != null
        }
        // The !! holds because the wait's condition only turns true once page has been set.
        return page!!
    }

    /** Logs in and opens the manpower tab, as a user does before any of its screens. */
    private fun manpowerTab(): MainActivity = loginAsFullTime().also { it.showTab(HomeManpowerFragment::class.java) }

    /** 吴芳's interview (sch2) on its edit screen, after logging in to the manpower tab. */
    private fun editWuFangsInterview(): ManpowerCalendarInfoEditActivity {
        // The tab is opened first, as in the app, and then the edit screen is launched directly
        // with the seeded id sch2 as its scheduleId extra.
        manpowerTab()
        val edit = launch(ManpowerCalendarInfoEditActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ManpowerCalendarInfoEditActivity::class.java).putExtra("scheduleId", "sch2"))
        // The edit screen fills its interviewee row only after it loads, so the wait is on that
        // row's text, not on the launch.
        waitUntil("schedule") { edit.view<TextView>(R.id.txt_select_interviewee).text.startsWith("吴芳") }
        return edit
    }

    /**
     * Lays the list out on every call, so view holders exist for the rows the caller then looks up
     * by adapter position.
     */
    private fun ManpowerTalentManagementFragment.list(): RecyclerView =
        requireView().findViewById<RecyclerView>(R.id.rv_content).also { it.layOut() }

    /**
     * An adapter of another type, or no adapter yet, reads as an empty list, so waits can poll
     * before the page has bound its adapter.
     */
    private fun RecyclerView.talents(): List<ManpowerTalentManagementBean> =
        (adapter as? ManpowerTalentManagementAdapter)?.data ?: emptyList()

    private fun RecyclerView.waitForNames(names: List<String>) {
        // The names are compared in order, so this checks both which talents a filter leaves and
        // how the list orders them. For example, after a registration the expected order puts the
        // new talent ahead of the two seeded ones.
        waitUntil("names $names") { talents().map { it.applicantName } == names }
        // A second layout after the data matches creates view holders for rows that have only just
        // been bound.
        layOut()
    }

    /** Taps [child] (or the row itself when 0) of the row at [position]. */
    private fun RecyclerView.tapRow(position: Int, child: Int = 0) {
        // Lays out first, because findViewHolderForAdapterPosition only finds holders that are
        // laid out. The !! fails the test when the position has no bound row.
        layOut()
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (child == 0) row else row.findViewById(child)).tap()
    }

    /**
     * Only the latest toast is read, so each check must directly follow the action that raised it,
     * with no other toast in between.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Advances the main looper's clock by the given span and runs the posted and delayed work that
     * falls due in it. idle() with no argument covers two seconds.
     */
    private fun idle(seconds: Long = 2) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Reads one collection of the test server's store as JSON objects, so the tests can compare
     * the stored data with what the screens sent.
     */
    private fun records(collection: String): List<JsonObject> =
        server.store().snapshot(collection).map { it.asJsonObject }

    /**
     * Matches on a field's string value. Records without that field are skipped, and null comes
     * back when nothing matches.
     */
    private fun record(collection: String, field: String, value: String): JsonObject? =
        records(collection).firstOrNull { it.get(field)?.asString == value }

    /** Changes one stored record of the stand-in (the store hands out copies). */
    private fun change(collection: String, field: String, value: String, block: (JsonObject) -> Unit) {
        // The matching element of the snapshot is edited in place and the whole list is written
        // back, so the change only takes effect through the put. first throws when no record
        // matches, which fails the test during its setup.
        val all = server.store().snapshot(collection)
        block(all.map { it.asJsonObject }.first { it.get(field)?.asString == value })
        server.store().put(collection, all)
    }

    private fun confirmAlert() {
        // The confirm button is found by its localized word inside the latest dialog's decor view,
        // so this works for any alert that shows that word.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.tapWord(dialog.context.getString(R.string.common_action_confirm))
    }

    /**
     * Dialogs shown on an activity's own manager are looked up through shownDialog. Pages inside
     * the tab use the Fragment overload below.
     */
    private inline fun <reified F : DialogFragment> FragmentActivity.dialog(): F = shownDialog(this)

    /** A dialog the page showed on its parent manager (the manpower tab's child manager). */
    private inline fun <reified F : DialogFragment> androidx.fragment.app.Fragment.dialog(): F {
        // Looks in the parent manager, where the page's dialogs are added. lastOrNull takes the
        // newest instance that has a view, so when a dialog type is opened a second time, the new
        // instance is returned.
        var found: F? = null
        waitUntil("dialog ${F::class.java.simpleName}") {
            found = parentFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /**
     * The id ap1 maps to the first row and its name, and every other id maps to the second row.
     * Only the two seeded talents are expected, listed in that order.
     */
    private fun resume(id: String, page: ManpowerTalentManagementFragment = talentPage()): ManpowerResumeRegistrationActivity {
        page.list().apply { waitForNames(listOf("孙晓", "吴芳")) }
            .tapRow(if (id == "ap1") 0 else 1)
        return follow(ManpowerResumeRegistrationActivity::class.java).also { activity ->
            val name = if (id == "ap1") "孙晓" else "吴芳"
            // The resume screen fills in after it opens, so the wait is on its name field showing
            // the chosen talent.
            waitUntil("resume") { activity.view<TextView>(R.id.edt_applicant_name).text.toString() == name }
        }
    }

    /**
     * Opens the tab first, then launches the schedule detail for the given id. The wait only needs
     * some interviewee text, so it works for any seeded schedule.
     */
    private fun scheduleInfo(id: String): ManpowerCalendarInfoActivity {
        manpowerTab()
        return launch(ManpowerCalendarInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ManpowerCalendarInfoActivity::class.java).putExtra("scheduleId", id))
            .also { info -> waitUntil("schedule") { info.view<TextView>(R.id.txt_select_interviewee).text.isNotEmpty() } }
    }

    // ---- jobs ----

    @Test
    fun browseAndFilterTalentPool() = withAdded("talents", """{"applicantId": "ap9", "applicantName": "林晨曦",
        "applyPosition": "英语教师", "applyPositionId": "p12", "applyCampus": "东城校区", "applyCampusId": "c1", "receiveTime": "${seedDay(10, 1)}"}""") {
        // The extra talent exists only for this test. Its receive time is built with seedDay(10,
        // 1), so the later date range catches it while the two seeded talents stay outside that
        // range.
        val page = talentPage()
        val list = page.list()
        list.waitForNames(listOf("孙晓", "吴芳", "林晨曦"))
        // a position: 林晨曦, registered here for 英语教师 (applyPositionId, no posId), is left out too
        page.search { search ->
            search.findViewById<View>(R.id.btn_intended_position).tap()
            // The position picker is added to the page's parent manager. Its list is laid out on
            // each poll until both positions have rows, and only then is the first row tapped.
            val positions = page.dialog<IntendedPositionDialog>().requireView().findViewById<RecyclerView>(R.id.rv_position)
            waitUntil("positions") { positions.layOut(); positions.childCount == 2 }
            idle()
            positions.getChildAt(0).tap()   // 数学教师
            idle()
            // The picker is looked up again rather than kept in a variable, because the lookup
            // returns the newest instance with a view.
            page.dialog<IntendedPositionDialog>().requireView().findViewById<View>(R.id.btn_sure).tap()
        }
        // This single-name result must show before the next search, so each filter is checked on
        // its own.
        list.waitForNames(listOf("孙晓"))
        // the registration dates 5th–15th of last month (all past): 孙晓 and 吴芳 of this month lie outside
        page.search { search ->
            search.findViewById<View>(R.id.btn_reset).tap()
            search.findViewById<View>(R.id.btn_registration_time).tap()
            // Both ends of the range go to pickRange as seed days, so the range follows the seed
            // data wherever the test runs.
            pickRange(page.dialog<CalendarRangeSelectFragmentDialog>(), seedDay(5, 1), seedDay(15, 1))
        }
        list.waitForNames(listOf("林晨曦"))
        // a name in part
        page.search { search ->
            search.findViewById<View>(R.id.btn_reset).tap()
            // Typing fills the name filter. search() presses the search button after this block
            // returns.
            search.findViewById<EditText>(R.id.et_search_talent).setText("吴")
        }
        list.waitForNames(listOf("吴芳"))
        // Besides filtering the list, the typed text must also appear in the page's own
        // interviewee name field.
        assertEquals("吴", page.requireView().findViewById<TextView>(R.id.txt_interviewee_name).text.toString())
    }

    @Test
    fun filterAgain_positionPickerConfirmsTheShownPosition() {
        // Runs the position filter twice, to check that reopening the search keeps the position
        // chosen the first time.
        val page = talentPage()
        val list = page.list()
        list.waitForNames(listOf("孙晓", "吴芳"))
        // Opens the position picker from the search sheet. It waits until both positions have rows
        // and then idles, so the picker has settled before the caller taps anything.
        fun picker(search: View): IntendedPositionDialog {
            search.findViewById<View>(R.id.btn_intended_position).tap()
            val dialog = page.dialog<IntendedPositionDialog>()
            val positions = dialog.requireView().findViewById<RecyclerView>(R.id.rv_position)
            waitUntil("positions") { positions.layOut(); positions.childCount == 2 }
            idle()
            return dialog
        }
        page.search { search ->
            val dialog = picker(search)
            dialog.requireView().findViewById<RecyclerView>(R.id.rv_position).getChildAt(0).tap()   // 数学教师
            idle()
            dialog.requireView().findViewById<View>(R.id.btn_sure).tap()
        }
        list.waitForNames(listOf("孙晓"))
        // the search opened again shows 数学教师 chosen in the picker: 确定 as it stands takes it and closes the picker
        page.search { search ->
            val dialog = picker(search)
            dialog.requireView().findViewById<View>(R.id.btn_sure).tap()
            // isAdded turns false once the picker is dismissed. The hint is read only after that,
            // when the choice has been carried back to the search sheet.
            waitUntil("picker closed") { !dialog.isAdded }
            assertEquals("数学教师", search.findViewById<TextView>(R.id.tv_intended_position_hint).text.toString())
        }
        // Searching again with the kept position gives the same single result.
        list.waitForNames(listOf("孙晓"))
    }

    /** The talent search opened, set up by [fill], and searched. */
    private fun ManpowerTalentManagementFragment.search(fill: (View) -> Unit) {
        // The first idle lets the page finish its earlier work before the tap. The idle after fill
        // lets the sheet's changes settle before btn_search is pressed.
        idle()
        requireView().findViewById<View>(R.id.ll_search).tap()
        val search = dialog<SearchTalentManagementDialog>().requireView()
        idle()
        fill(search)
        idle()
        search.findViewById<View>(R.id.btn_search).tap()
    }

    @Test
    fun registerTalentResume_checksFieldsInOrder() = restoring("talents") {
        // Runs inside restoring("talents"), because the flow adds a talent record.
        m2(loginAsFullTime())
    }

    private fun m2(main: MainActivity) {
        // The main activity is passed in so the flow can come back to it after the edit screen
        // closes.
        val page = talentPage(main)
        page.list().waitForNames(listOf("孙晓", "吴芳"))
        val home = page.requireParentFragment()
        // The registration button belongs to the tab fragment, the page's parent, not to the page.
        home.requireView().findViewById<View>(R.id.btn_resume_registration).tap()
        val edit = follow(ManpowerResumeRegistrationEditActivity::class.java)
        val save = edit.view<View>(R.id.btn_save)
        // Saving the blank form must report the campus before any other field.
        save.tap()
        assertEquals(edit.getString(R.string.resume_registration_ui_apply_for_campus_hint), toast())

        // what the pickers fill in (the HR stays the signed-in user), then the typed fields
        edit.update(edit.getRegistrationBean().copy(applyCampus = "东城校区", applyCampusId = "c1", receiveTime = "${seedDay(10)}",
            hrCampus = "c1", hrCampusName = "东城校区", groupId = "1", groupName = "数学教师组",
            resumeSource = "招聘网站", resumeSourceId = "1", applyPosition = "数学教师", applyPositionId = "p11",
            applicantGender = "1", applicantBirth = "1999-01-02", isFresh = "1", graduateFrom = "北京师范大学", graduateFromId = "1",
            highestDegree = "1", highestDegreeName = "本科", isExcellent = "1", collegeType = "1", collegeTypeName = "双一流"))
        // The fields set by pickers go in through update with a copy of the form's bean, and the
        // typed fields go in through their EditTexts. Each save below then shows exactly one
        // missing or invalid field.
        edit.view<EditText>(R.id.edt_intended_position_remark).setText("初中数学")
        idle()
        save.tap()
        assertEquals("请输入应聘者姓名", toast())
        edit.view<EditText>(R.id.edt_applicant_name).setText("钱程")
        // A number starting with 2 must be refused as a phone number; 13800000009 is accepted
        // afterwards.
        edit.view<EditText>(R.id.edt_applicant_phone).setText("23800000000")
        idle()
        save.tap()
        assertEquals("手机号输入有误", toast())
        edit.view<EditText>(R.id.edt_applicant_phone).setText("13800000009")
        idle()
        save.tap()
        assertEquals("请输入应聘者专业", toast())
        edit.view<EditText>(R.id.edt_applicant_profession).setText("数学")
        idle()
        save.tap()
        // The edit screen finishing marks a successful save, so the stored record is read only
        // after that.
        waitUntil("saved") { edit.isFinishing }
        // The new record is found by name, since its id is only assigned when it is saved.
        val saved = record("talents", "applicantName", "钱程")!!
        assertEquals("13800000009", saved.get("applicantTel").asString)
        // the picked ids under the id fields, the names from the stand-in's dictionaries
        assertEquals(listOf("c1", "东城校区", "p11", "数学教师", "1", "招聘网站", "1", "北京师范大学"),
            listOf("applyCampusId", "applyCampus", "applyPositionId", "applyPosition", "resumeSourceId", "resumeSource",
                "graduateFromId", "graduateFrom").map { saved.get(it).asString })
        // back on the talent pool, the new talent is listed; its resume names its HR
        comeBackTo(main)
        // The new talent comes first, ahead of the two seeded ones, and its row opens its resume.
        page.list().apply { waitForNames(listOf("钱程", "孙晓", "吴芳")) }.tapRow(0)
        val detail = follow(ManpowerResumeRegistrationActivity::class.java)
        waitUntil("resume") { detail.view<TextView>(R.id.edt_applicant_name).text.toString() == "钱程" }
        // The HR shown is the signed-in user, which the form kept as its default.
        assertEquals("王老师", detail.view<TextView>(R.id.txt_HR).text.toString())
    }

    @Test
    fun registerTalentResume_findHrByTheSearchBox() {
        // Runs without restoring, because nothing here is saved.
        val page = talentPage()
        page.requireParentFragment().requireView().findViewById<View>(R.id.btn_resume_registration).tap()
        val edit = follow(ManpowerResumeRegistrationEditActivity::class.java)
        // A touch, not a tap, opens the HR sheet on the edit screen's own manager.
        edit.view<View>(R.id.btn_resume_registration_ui_HR).touch()
        val sheet = edit.dialog<SearchHrDialog>().requireView()
        val rows = sheet.findViewById<RecyclerView>(R.id.rv_content)
        // Stays null until the sheet's list has a SelectHrAdapter, so the first wait polls through
        // that gap.
        fun names() = (rows.adapter as? com.seldevex.app.ui.manpower.adapter.SelectHrAdapter)?.data?.map { it.userName }
        // The seed holds five HRs, and the sheet lists them all before any search.
        waitUntil("all HR") { names()?.size == 5 }
        // part of a name in the search box at the top, searched from the keyboard: the one it names, after the chosen HR (the signed-in one)
        sheet.findViewById<EditText>(R.id.et_search_hr).apply { setText("郑") }.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // The signed-in HR, already chosen, stays first, and the single match follows.
        waitUntil("郑面试官 found") { names() == listOf("王老师", "郑面试官") }
    }

    @Test
    fun viewTalentResumeAndAttachments() = restoring("talents") {
        // The attachment list is added to ap1's stored record, as a one-element JSON array, before
        // the resume is opened.
        change("talents", "applicantId", "ap1") {
            it.add("attachment", com.google.gson.JsonParser.parseString("[\"http://127.0.0.1/files/cv.pdf\"]"))
        }
        val detail = resume("ap1")
        assertEquals("孙晓", detail.view<TextView>(R.id.edt_applicant_name).text.toString())
        val files = detail.view<RecyclerView>(R.id.rv_files).also { it.layOut() }
        // The file list fills after the record loads. The count must be exactly one before the row
        // is tapped.
        waitUntil("attachment") { files.adapter!!.itemCount == 1 }
        files.layOut()
        // The tapped row must add a fragment whose simple class name is StudentAnnexFileDialog. It
        // is matched by name only, without a class reference.
        files.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        waitUntil("attachment dialog") {
            detail.supportFragmentManager.fragments.any { it.javaClass.simpleName == "StudentAnnexFileDialog" }
        }
    }

    @Test
    fun editTalentResume() = restoring("talents") {
        // ap2's resume shows its gender as text before the edit screen is opened from its title
        // bar.
        val detail = resume("ap2")
        assertEquals("女", detail.view<TextView>(R.id.radio_applicant_sex).text.toString())
        detail.view<View>(R.id.ll_title_right).tap()
        val edit = follow(ManpowerResumeRegistrationEditActivity::class.java)
        assertEquals("吴芳", edit.view<EditText>(R.id.edt_applicant_name).text.toString())
        edit.view<EditText>(R.id.edt_intended_position_remark).setText("高中英语")
        edit.view<EditText>(R.id.edt_applicant_profession).setText("英语")
        edit.view<EditText>(R.id.edt_applicant_phone).setText("13600000022")
        idle()
        edit.view<View>(R.id.btn_save).tap()
        waitUntil("updated") { edit.isFinishing }
        // The record is read back by id. The phone and major must hold the new values, not the
        // seeded ones.
        val updated = record("talents", "applicantId", "ap2")!!
        assertEquals("13600000022", updated.get("applicantTel").asString)
        assertEquals("英语", updated.get("majorIn").asString)
        // the seeded names stay names
        assertEquals(listOf("东城校区", "英语教师", "招聘网站", "北京师范大学"),
            listOf("applyCampus", "applyPosition", "resumeSource", "graduateFrom").map { updated.get(it).asString })
    }

    @Test
    fun deleteTalent() = restoring("talents") {
        val page = talentPage()
        // The page is passed in, so the same page can be checked again after the deletion.
        val detail = resume("ap2", page)
        detail.view<View>(R.id.ll_title_right_two).tap()
        confirmAlert()
        // The resume screen finishes right after the confirm, while the record's removal is waited
        // on separately.
        assertTrue(detail.isFinishing)
        waitUntil("deleted") { record("talents", "applicantId", "ap2") == null }
        // back on the talent pool, the deleted talent has left the list
        comeBackTo(page.requireActivity())
        page.list().waitForNames(listOf("孙晓"))
    }

    @Test
    fun attachFileToResume_uploadsPickedFile() {
        // showTab returns the manpower fragment, whose registration button opens the edit screen.
        manpowerTab().showTab(HomeManpowerFragment::class.java).requireView().findViewById<View>(R.id.btn_resume_registration).tap()
        val edit = follow(ManpowerResumeRegistrationEditActivity::class.java)
        // the system picker answers with the file
        shadowOf(edit.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE), android.content.pm.ResolveInfo().apply {
            // A package name and a class name are enough for the GET_CONTENT intent to resolve, so
            // the app's request is recorded as a started activity instead of failing.
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "picker"; name = "Picker" }
        })
        // storage is allowed, as the user grants it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO)
        val files = edit.view<RecyclerView>(R.id.rv_files)
        val names = listOf("孙晓 教师资格证.pdf", "试讲教案#2.docx")
        for ((i, name) in names.withIndex()) {
            // Each file is written to the cache dir with the content "resume", which the served
            // URL must return at the end.
            val file = java.io.File(edit.cacheDir, name).apply { writeText("resume") }
            edit.view<View>(R.id.btn_upload_attachments).tap()
            idle()
            // The recorded request is checked as GET_CONTENT and answered with the file's Uri as
            // the result data.
            val pick = shadowOf(edit).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
            // The count must reach i + 1 before the next pick, so the files upload one at a time,
            // in order. The names include a space, non-ASCII characters and a '#'.
            waitUntil("uploaded file shown") { files.adapter!!.itemCount == i + 1 }
        }
        files.layOut()
        // each row reads the file's own name, with its type's icon; the served URL fetches the file
        val rows = (0 until files.childCount).map { files.getChildAt(it) }
        // Rows are read in child order and compared with the order in which the files were picked.
        assertEquals(names, rows.map { it.findViewById<TextView>(R.id.tv_file_name).text.toString() })
        assertEquals(listOf(R.drawable.ic_antfill_file_pdf_d91515_24dp, R.drawable.ic_rifill_file_word_3d7bfd_24dp),
            rows.map { shadowOf(it.findViewById<android.widget.ImageView>(R.id.img_file_type).drawable).createdFromResId })
        // The first URL in the adapter's data belongs to the first uploaded file, and reading it
        // must return what was written.
        val url = (files.adapter as com.seldevex.app.ui.manpower.adapter.FilesAdapter).data[0]
        assertEquals("resume", java.net.URL(url).readText())
    }

    @Test
    fun readGoldStoneResume_onlyWhenFilled() = restoring("talents") {
        // gsResume is set to 1 on ap1 only, so only the first row's link opens the web resume
        // screen.
        change("talents", "applicantId", "ap1") { it.addProperty("gsResume", 1) }
        val page = talentPage()
        val list = page.list().apply { waitForNames(listOf("孙晓", "吴芳")) }
        list.tapRow(0, R.id.tv_gold_stone_curriculum_vitae)
        val web = follow(GoldStoneResumeActivity::class.java)
        assertEquals("ap1", web.intent.getStringExtra("applicantId"))
        // single() requires exactly one WebView in the activity's window.
        val view = web.window.decorView.findViewsOfType<WebView>().single()
        assertTrue(shadowOf(view).lastLoadedUrl.endsWith("/applicant/ap1"))
    }

    @Test
    fun sendGoldStoneResumeForm_qrLinkAndWeChat() {
        val page = talentPage()
        val list = page.list().apply { waitForNames(listOf("孙晓", "吴芳")) }
        // ap2's record has no gsResume, so its link opens the share dialog on the page's parent
        // manager instead.
        list.tapRow(1, R.id.tv_gold_stone_curriculum_vitae)
        val share = page.dialog<ResumeShareDialog>()
        val qr = share.requireView().findViewById<android.widget.ImageView>(R.id.iv_qr_code)
        waitUntil("QR code") { qr.drawable != null }
        share.requireView().findViewById<View>(R.id.tv_copy).tap()
        val clip = (page.requireContext().getSystemService(android.content.ClipboardManager::class.java)).primaryClip
        // The copied link must point at the test server's host and port.
        assertTrue(clip!!.getItemAt(0).text.toString().startsWith("http://127.0.0.1:${server.port}/"))
        // 分享 saves the code and goes on to WeChat (not installed here); past the request timeout, on a test clock,
        // no 保存失败 follows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // A TestScheduler stands in for RxJava's computation scheduler, so timers on it only fire
        // when the test advances it.
        val clock = io.reactivex.schedulers.TestScheduler()
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            share.requireView().findViewById<View>(R.id.btn_share).tap()
            // The share must first get past saving the image and reach the WeChat check, whose
            // toast ends the wait.
            waitUntil("saved, on to WeChat") { toast() == "您需要安装微信客户端" }
            // Moving the test clock 61 seconds fires any computation-scheduler timer due within
            // that span. The toast must still be the WeChat one, and the dialog must stay open.
            clock.advanceTimeBy(61, java.util.concurrent.TimeUnit.SECONDS)
            idle()
            assertEquals("您需要安装微信客户端", toast())
            assertTrue(share.dialog!!.isShowing)
        } finally {
            // Reset in finally, so later tests get the default computation scheduler even when an
            // assertion above fails.
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun callApplicant_opensDialer() {
        val page = talentPage()
        val list = page.list().apply { waitForNames(listOf("孙晓", "吴芳")) }
        list.tapRow(0, R.id.img_hr_phone)
        // Robolectric records the dial intent on the application instead of starting a dialer. The
        // number is the first talent's seeded phone.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13600000001", dial.data.toString())
    }

    @Test
    fun viewRecruitmentProcess() {
        val page = talentPage()
        val list = page.list().apply { waitForNames(listOf("孙晓", "吴芳")) }
        list.tapRow(0, R.id.tv_recruitment_process)
        val process = page.dialog<RecruitmentProcessDialog>()
        val rows = process.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // ap1's seeded process has two steps, which the adapter lists in stored order.
        waitUntil("process rows") { rows.adapter!!.itemCount == 2 }
        val names = (rows.adapter as RecruitmentProcessAdapter).data.map { it.processTypeName }
        assertEquals(listOf("简历筛选", "初试"), names)
    }

    @Test
    fun recordInterviewResult_needsSeventyCharacters() = restoring("recruitProcesses") {
        val page = talentPage()
        val list = page.list().apply { waitForNames(listOf("孙晓", "吴芳")) }
        list.tapRow(0, R.id.tv_recruitment_process)
        val process = page.dialog<RecruitmentProcessDialog>()
        val rows = process.requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("process rows") { rows.adapter!!.itemCount == 2 }
        rows.tapRow(1, R.id.btn_update_result)
        val update = page.dialog<ProcessResultUpdateDialog>()
        val v = update.requireView()
        // A blank result form must first report the image remark.
        v.findViewById<View>(R.id.btn_save).tap()
        assertEquals(update.getString(R.string.process_result_image_remark_hint), toast())
        v.findViewById<EditText>(R.id.edt_image_remark).setText("形象端正")
        v.findViewById<EditText>(R.id.edt_communicate_remark).setText("表达清楚")
        v.findViewById<EditText>(R.id.edt_ability_remark).setText("基础扎实")
        v.findViewById<EditText>(R.id.edt_remark).setText("建议二面")
        idle()
        v.findViewById<View>(R.id.btn_save).tap()
        assertEquals("请输入至少70字备注", toast())
        // This remark alone is 4 × 16 = 64 characters. With the three 4-character remarks above,
        // the four fields total 76, while the first attempt totalled 16.
        v.findViewById<EditText>(R.id.edt_remark).setText("建议二面".repeat(16))
        idle()
        v.findViewById<View>(R.id.btn_save).tap()
        assertEquals("请选择面试结果", toast())
        // The yes result and the switch are both set before saving. The stored record must then
        // read processResult 2 and haveNext 1.
        v.findViewById<View>(R.id.img_result_yes).tap()
        // a pass with a next round (下一步面试)
        v.findViewById<View>(R.id.switch_button).tap()
        idle()
        v.findViewById<View>(R.id.btn_save).tap()
        waitUntil("result stored") { record("recruitProcesses", "processId", "pr-sch1")!!.run { get("processResult").asInt == 2 && get("haveNext").asInt == 1 } }
        // saved again with only its remark edited, the step keeps its next round, and the sheet still offers 新建日程
        fun sheet() = list.apply { waitForNames(listOf("孙晓", "吴芳")) }.tapRow(0, R.id.tv_recruitment_process).let { page.dialog<RecruitmentProcessDialog>().requireView() }.also { s ->
            waitUntil("process rows") { s.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount == 2 }
        }
        // sheet() reopens the process sheet from row 0 and waits for its two rows. The second
        // row's update button then opens the result dialog again, loaded from the stored step.
        sheet().findViewById<RecyclerView>(R.id.rv_content).tapRow(1, R.id.btn_update_result)
        val again = page.dialog<ProcessResultUpdateDialog>().requireView()
        // The switch reads back checked from the stored haveNext, before anything is changed.
        assertTrue(again.findViewById<android.widget.Switch>(R.id.switch_button).isChecked)
        again.findViewById<EditText>(R.id.edt_remark).setText("建议三面".repeat(16))
        idle()
        again.findViewById<View>(R.id.btn_save).tap()
        waitUntil("remark stored") { record("recruitProcesses", "processId", "pr-sch1")!!.get("processRemark").asString.startsWith("建议三面") }
        // After a save that only changes the remark, haveNext is still stored as 1.
        assertEquals(1, record("recruitProcesses", "processId", "pr-sch1")!!.get("haveNext").asInt)
        val add = sheet().findViewById<View>(R.id.btn_process_add_calender)
        waitUntil("新建日程 offered") { add.isShown }
    }

    /** The start picked as a finger turns the wheels to [words] (e.g. "14时"), then 确定. */
    private fun Activity.pickStart(words: List<String>) {
        // Opens the start picker. Its wheels live in the latest dialog's decor view.
        view<View>(R.id.ll_calendar_begin_date).tap()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        for (word in words) {
            // Each word picks the first NumberPicker whose displayed values include it, so the
            // words can be given in any order.
            val wheel = picker.all(NumberPicker::class.java).first { it.displayedValues.contains(word) }
            // Setting value does not call the change listener, so the listener is invoked by hand
            // with 0 as the old value, as a turn of the wheel would notify it.
            wheel.value = wheel.displayedValues.indexOf(word)
            shadowOf(wheel).onValueChangeListener.onValueChange(wheel, 0, wheel.value)
        }
        // The confirm is matched by its literal text, not by a string resource.
        picker.all(TextView::class.java).first { it.text.toString() == "确定" }.tap()
    }

    /**
     * 新建日程 filled in as a user does: the start at 14:30 (of the [day] picked, else of the day it opens at), the
     * first interviewer, a campus; then 创建日程, which shows the invitation.
     */
    private fun ManpowerCreateCalendarActivity.createAt1430(day: Int? = null) {
        // listOfNotNull drops a missing day. createAt1430(28) turns the wheels to 28日, 14时 and
        // 30分, while createAt1430() only turns the hour and minute wheels.
        pickStart(listOfNotNull(day?.let { "${it}日" }, "14时", "30分"))
        view<View>(R.id.ll_interviewer).touch()
        // The interviewer sheet is the newest DialogFragment on the create screen.
        val hr = dialog<DialogFragment>().requireView()
        val hrRows = hr.findViewById<RecyclerView>(R.id.rv_content)
        // The sheet counts as up once its parent has a height, sits at the top of its container
        // and its list has rows.
        waitUntil("the sheet up") { (hr.parent as View).run { height > 0 && top == 0 } && hrRows.childCount > 0 }
        hrRows.getChildAt(0).touch()
        hr.findViewById<View>(R.id.btn_save).touch()
        // The sheet is gone once its view leaves the window. Only then is the campus picked.
        waitUntil("sheet closed") { !hr.isAttachedToWindow }
        idle()
        pickCampus()
        view<View>(R.id.btn_create_calendar).touch()
        // Finding the invitation dialog is the check that the schedule was created.
        dialog<CalendarShareDialog>()
    }

    /** The interview location: the last region's first campus. */
    private fun ManpowerCreateCalendarActivity.pickCampus() {
        view<View>(R.id.ll_interview_location).tap()
        val campus = dialog<DialogFragment>().requireView()
        val regions = campus.findViewById<RecyclerView>(R.id.rv_area)
        waitUntil("regions") { (regions.adapter?.itemCount ?: 0) > 0 }
        // The last region is at index itemCount - 1. Its campuses load only after it is tapped, so
        // they are waited on separately.
        regions.tapRow(regions.adapter!!.itemCount - 1)
        val campuses = campus.findViewById<RecyclerView>(R.id.rv_area_campus)
        waitUntil("campuses") { (campuses.adapter?.itemCount ?: 0) > 0 }
        campuses.tapRow(0)
        // The idle lets the chosen campus reach the create screen before the caller's next tap.
        campus.findViewById<View>(R.id.btn_sure).tap()
        idle()
    }

    /**
     * The seeded step is first set to processResult 3, so the first opening must hide the
     * add-schedule button.
     */
    @Test
    // a phone's screen: the interviewer sheet's 保存 stands in the window, where a finger touches it
    @Config(qualifiers = "w360dp-h720dp")
    fun scheduleNextInterview_fromProcess() = restoring("recruitProcesses", "scheduleEvents", "talents") {
        // the newest step, 初试, decides: 淘汰 offers no next interview, 通过 with a next round does
        change("recruitProcesses", "processId", "pr-sch1") { it.addProperty("processResult", 3) }
        val page = talentPage()
        val list = page.list().apply { waitForNames(listOf("孙晓", "吴芳")) }
        fun sheet(steps: Int = 2) = page.dialog<RecruitmentProcessDialog>().requireView().also { v ->
            waitUntil("process rows") { v.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount == steps }
            idle()
        }
        list.tapRow(0, R.id.tv_recruitment_process)
        val out = sheet()
        // isShown is false when the view or any of its ancestors is hidden.
        assertFalse(out.findViewById<View>(R.id.btn_process_add_calender).isShown)
        out.findViewById<View>(R.id.img_cancel).touch()
        waitUntil("sheet closed") { !out.isAttachedToWindow }
        // Between the two openings the step becomes processResult 2 with haveNext 1. Reopening the
        // sheet reloads it, and the button then shows.
        change("recruitProcesses", "processId", "pr-sch1") { it.addProperty("processResult", 2); it.addProperty("haveNext", 1) }
        list.tapRow(0, R.id.tv_recruitment_process)
        val process = sheet()
        val add = process.findViewById<View>(R.id.btn_process_add_calender)
        waitUntil("add calendar shown") { add.isShown }
        // the current step's mark sits on the newest step, the last row
        val rows = process.findViewById<RecyclerView>(R.id.rv_content).also { it.layOut() }
        // Row 1 is the second and last of the two steps, and it is the one that carries the
        // selected circle.
        assertEquals(R.drawable.bg_circle_selected_5c96f4,
            shadowOf(rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.ImageView>(R.id.img_select).drawable).createdFromResId)
        add.tap()
        val create = follow(ManpowerCreateCalendarActivity::class.java)
        // The create screen opens with the applicant already filled in from the process, and its
        // type follows from the step.
        waitUntil("applicant filled") { create.view<TextView>(R.id.txt_select_interviewee).text.startsWith("孙晓") }
        assertEquals("二轮面试", create.view<TextView>(R.id.txt_calendar_type).text.toString())
        // 创建日程 (on the 28th, after the seed's steps), back on the sheet still open: only the new, newest step is marked
        create.createAt1430(28)
        // Coming back to the page's activity, the rows variable still points at the open sheet's
        // list, which then grows to three.
        comeBackTo(page.requireActivity())
        waitUntil("the new step") { rows.adapter!!.itemCount == 3 }
        rows.layOut()
        // One flag per row, from the resource each row's mark was created from. Only the third row
        // is marked.
        assertEquals(listOf(false, false, true), (0..2).map {
            shadowOf(rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.ImageView>(R.id.img_select).drawable)
                .createdFromResId == R.drawable.bg_circle_selected_5c96f4
        })
        // the app-made step is round 2, named as the seed's steps are; passed with a next round, the talent offers round 3
        assertEquals(listOf("简历筛选", "初试", "复试"), (rows.adapter as RecruitmentProcessAdapter).data.map { it.processTypeName })
        // The new step is found by its type name, the first record named 复试, and marked passed
        // with a next round.
        change("recruitProcesses", "processTypeName", "复试") { it.addProperty("processResult", 2); it.addProperty("haveNext", 1) }
        process.findViewById<View>(R.id.img_cancel).touch()
        // Closing the sheet must let the talent row's processType reach 2 before the sheet is
        // opened again.
        waitUntil("round 2 on the talent row") { !process.isAttachedToWindow && list.talents()[0].processType == 2 }
        list.tapRow(0, R.id.tv_recruitment_process)
        // With three steps, the reopened sheet is waited on for three rows before its add button
        // is tapped.
        sheet(3).findViewById<View>(R.id.btn_process_add_calender).apply { waitUntil("add calendar shown") { isShown } }.tap()
        assertEquals("三轮面试", follow(ManpowerCreateCalendarActivity::class.java).view<TextView>(R.id.txt_calendar_type).text.toString())
    }

    @Test
    // a phone's screen, measured as a device does: the month list lays out the rows of the chosen day
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun browseRecruitmentCalendar() = restoring("recruitProcesses", "scheduleEvents", "talents") {
        val home = loginAsFullTime().showTab(HomeManpowerFragment::class.java)
        val tabs = home.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tl_category)
        waitUntil("two tabs") { tabs.tabCount == 2 }
        // Selecting the second tab opens the calendar as its own activity.
        tabs.getTabAt(1)!!.select()
        val calendar = follow(ManpowerScheduleCalendarActivity::class.java)
        var day: ManpowerScheduleEventDayFragment? = null
        waitUntil("day page") {
            // The day and month modes are fragments tagged mode_page_1 and mode_page_2 on the
            // calendar's manager.
            day = calendar.supportFragmentManager.findFragmentByTag("mode_page_1") as? ManpowerScheduleEventDayFragment
            day?.view != null
        }
        val pager = day!!.requireView().findViewById<ViewPager2>(R.id.rv_content)
        waitUntil("day pages") { pager.adapter!!.itemCount > 0 }
        var month: ManpowerScheduleEventMonthFragment? = null
        // 列表 shows an interview, its title over its time, under its day's head, which reads day and weekday, e.g. "16日 周三"
        fun listed(title: String, schedule: JsonObject) {
            // listed taps ll_title_right each time before it looks up the month page by its tag.
            calendar.view<View>(R.id.ll_title_right).tap()
            waitUntil("month page") {
                month = calendar.supportFragmentManager.findFragmentByTag("mode_page_2") as? ManpowerScheduleEventMonthFragment
                month?.view != null
            }
            val start = schedule.get("startTime").asString
            val head = java.text.SimpleDateFormat("d日 E", java.util.Locale.CHINA).format(java.text.SimpleDateFormat("yyyy-MM-dd").parse(start))
            // Turns the start into the list's time text. For example, "yyyy-MM-dd 09:30:00" gives
            // "09:30", then "9:30", then "9.30", and 14:30:00 gives "14.30".
            val time = start.substring(11, 16).trimStart('0').replace(':', '.')
            waitUntil("$title under $head") {
                val texts = month!!.requireView().texts()
                // Finds the title whose next text contains " time-", for example " 14.30-". No
                // match gives 0, which the next line rejects.
                val at = texts.indices.firstOrNull { texts[it] == title && texts.getOrNull(it + 1)?.contains(" $time-") == true } ?: 0
                // The nearest earlier text shaped like a day head must be the head for the start's
                // date, so the row is listed under its own day.
                at > 0 && texts.subList(0, at).last { Regex("\\d+日 .*").matches(it) } == head
            }
        }
        // an interview made in the day view (吴芳's, today at 14:30) is in 列表 opened afterwards, no day picked
        day!!.requireView().findViewById<View>(R.id.btn_addition).touch()
        // The create screen is opened from the day view's add button. The interviewee pick is
        // answered with ap2 and processType 1.
        follow(ManpowerCreateCalendarActivity::class.java).apply {
            view<View>(R.id.const_select_interviewee).tap()
            shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
                .putExtra("interviewee", ManpowerTalentManagementBean("ap2", "吴芳", "英语教师", 1, 0)).putExtra("processType", 1))
            createAt1430()
        }
        comeBackTo(calendar)
        // single() requires exactly one stored event starting at 14:30, the one just created.
        listed("英语教师-吴芳 二轮面试", records("scheduleEvents").single { it.get("startTime").asString.endsWith(" 14:30:00") })
        calendar.view<View>(R.id.ll_title_right).tap()
        // the month view lists the seeded interviews of the month, 孙晓's under its day
        seedDay(16).run { calendar.view<com.haibin.calendarview.CalendarView>(R.id.cv_calendar_view).scrollToCalendar(year, monthValue, dayOfMonth) }
        listed("数学教师-孙晓 一轮面试", record("scheduleEvents", "scheduleId", "sch1")!!)
        // a finger drags the list up: the calendar folds to its week, 孙晓's row stands whole under it, its 查看 opens his interview
        val at = IntArray(2).also { month!!.requireView().getLocationInWindow(it) }
        val t = android.os.SystemClock.uptimeMillis()
        // Four events, 50 ms apart, move the finger from y + 100 up to y − 220: DOWN at 0, MOVE at
        // 20 and 320, UP at 320.
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 20, MotionEvent.ACTION_MOVE to 320, MotionEvent.ACTION_UP to 320).forEachIndexed { i, (action, dy) ->
            MotionEvent.obtain(t, t + 50L * i, action, at[0] + 100f, at[1] + 100f - dy, 0).apply { calendar.window.decorView.dispatchTouchEvent(this) }.recycle()
        }
        // frame by frame, as on a phone (one long idle jumps while a layout waits): the fold, its day, the list's scroll to it
        repeat(125) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // The idling before this line runs 125 × 16 ms = 2 s of frames. The row is then the
        // title's parent view.
        val row = month!!.requireView().all(TextView::class.java).first { it.text.toString() == "数学教师-孙晓 一轮面试" }.parent as View
        // The state icon and the 查看 button must both lie on screen after the fold.
        for (part in listOf(R.id.iv_state, R.id.btn_view)) row.findViewById<View>(part).assertOnScreen()
        row.findViewById<View>(R.id.btn_view).touch()
        // The info screen opened from the row carries the seeded id sch1.
        assertEquals("sch1", follow(ManpowerCalendarInfoActivity::class.java).intent.getStringExtra("scheduleId"))
    }

    @Test
    // a phone's screen: the interviewer sheet's list and its 搜索 / 保存 bar share the window's height
    @Config(qualifiers = "w360dp-h720dp")
    fun createInterviewSchedule_withChecks() = restoring("recruitProcesses", "scheduleEvents", "talents") {
        manpowerTab()
        // The seeded ids are captured before the create screen runs, so the new event can be found
        // by exclusion.
        val seeded = records("scheduleEvents").map { it.get("scheduleId").asString }
        // a slot of the day view, as the calendar hands it on (the default now → now + 1 h can cross midnight)
        val create = launch(ManpowerCreateCalendarActivity::class.java, Intent().putExtra("date", "${seedDay(16)} 10:00")
            .putExtra("startTime", "${seedDay(16)} 10:00").putExtra("endTime", "${seedDay(16)} 11:00"))
        val button = create.view<View>(R.id.btn_create_calendar)
        // the start moved to 14:00 as a finger turns the hour wheel: the end shown follows, an hour later
        create.pickStart(listOf("14时"))
        // Moving the start from 10:00 to 14:00 moves the shown end from 11:00 to 15:00.
        assertEquals("15:00", create.view<TextView>(R.id.txt_calendar_end_time).text.toString())
        button.tap()
        assertEquals("请选择应聘人", toast())
        // the applicant comes back from the picker
        create.view<View>(R.id.const_select_interviewee).tap()
        val pick = shadowOf(create).nextStartedActivityForResult
        // The interviewee row must start the picker activity for a result, and the test checks its
        // component.
        assertEquals(ManpowerSelectIntervieweeActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent()
            .putExtra("interviewee", ManpowerTalentManagementBean("ap2", "吴芳", "英语教师", 1, 0))
            .putExtra("processType", 1))
        idle()
        button.tap()
        // With an applicant chosen, the next missing field is the interviewer.
        assertEquals("请选择面试官", toast())
        // interviewer: 保存 with none picked leaves the row's prompt; then one found by part of the name, and
        // 保存 at the sheet's foot, touched where they are shown
        fun sheet() = create.view<View>(R.id.ll_interviewer).touch().let { create.dialog<DialogFragment>().requireView() }.also { hr ->
            waitUntil("the sheet up") { (hr.parent as View).run { height > 0 && top == 0 } && hr.findViewById<RecyclerView>(R.id.rv_content).childCount > 0 }
        }
        // Saving the sheet with no one picked must close it without choosing anyone.
        val none = sheet().apply { findViewById<View>(R.id.btn_save).apply { assertOnScreen() }.touch() }
        waitUntil("sheet closed") { !none.isAttachedToWindow }
        // Joining text and hint makes the check pass whether the prompt sits in the text or, with
        // empty text, in the hint.
        assertEquals("请选择面试官", create.view<TextView>(R.id.txt_interviewer).run { "$text$hint" })
        val hr = sheet()
        hr.findViewById<EditText>(R.id.edt_name_account).setText("郑")
        hr.findViewById<View>(R.id.btn_search).touch()
        val hrRows = hr.findViewById<RecyclerView>(R.id.rv_content)
        // childCount == 1 ensures the single result is laid out before its holder is touched.
        waitUntil("郑面试官 found") { (hrRows.adapter as com.seldevex.app.ui.manpower.adapter.SelectHrAdapter).data.map { it.userName } == listOf("郑面试官") && hrRows.childCount == 1 }
        hrRows.findViewHolderForAdapterPosition(0)!!.itemView.touch()
        hr.findViewById<View>(R.id.btn_save).apply { assertOnScreen() }.touch()
        idle()
        button.tap()
        // With an interviewer chosen, the next missing field is the location.
        assertEquals("请选择面试地点", toast())
        // location: a campus of the region
        create.pickCampus()
        button.touch()
        create.dialog<CalendarShareDialog>()
        // The one record whose id is not among the seeded ids is the new schedule.
        val created = records("scheduleEvents").single { it.get("scheduleId").asString !in seeded }
        assertEquals("ap2", created.get("applicantId").asString)
        // The campus picked by pickCampus is stored as c1, and the interviewer found by the search
        // is stored as u4002.
        assertEquals("c1", created.get("regId").asString)
        assertTrue(created.get("endTime").asString.endsWith(" 15:00:00"))
        assertEquals("u4002", created.get("interviewerId").asString)
    }

    @Test
    // a phone's screen: the interviewer sheet's list and its 搜索 / 保存 bar share the window's height
    @Config(qualifiers = "w360dp-h720dp")
    fun interviewerTakenOffInTheSheet_staysOffOnSearch() {
        manpowerTab()
        // Launched with no extras, so the sheet starts from the create screen's defaults.
        val create = launch(ManpowerCreateCalendarActivity::class.java)
        fun sheet() = create.view<View>(R.id.ll_interviewer).touch().let { create.dialog<DialogFragment>().requireView() }.also { hr ->
            waitUntil("the sheet up") { (hr.parent as View).run { height > 0 && top == 0 } && hr.findViewById<RecyclerView>(R.id.rv_content).childCount > 0 }
        }
        fun View.hrs() = (findViewById<RecyclerView>(R.id.rv_content).adapter as com.seldevex.app.ui.manpower.adapter.SelectHrAdapter).data
        // 郑面试官 found by part of the name and kept
        val first = sheet()
        first.findViewById<EditText>(R.id.edt_name_account).setText("郑")
        first.findViewById<View>(R.id.btn_search).touch()
        waitUntil("郑面试官 found") { first.hrs().map { it.userName } == listOf("郑面试官") && first.findViewById<RecyclerView>(R.id.rv_content).childCount == 1 }
        first.findViewById<RecyclerView>(R.id.rv_content).findViewHolderForAdapterPosition(0)!!.itemView.touch()
        first.findViewById<View>(R.id.btn_save).touch()
        waitUntil("sheet closed") { !first.isAttachedToWindow }
        // The row shows the name of the interviewer kept from the sheet.
        assertEquals("郑面试官", create.view<TextView>(R.id.txt_interviewer).text.toString())
        // the sheet again shows him chosen, first; taken off, he stays off when the sheet searches all again
        val hr = sheet()
        // Reopened, the sheet lists the kept interviewer first, marked as selected.
        waitUntil("郑面试官 chosen") { hr.hrs().firstOrNull()?.run { userName == "郑面试官" && isSelect } == true }
        val rows = hr.findViewById<RecyclerView>(R.id.rv_content).also { it.layOut() }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.touch()
        val shown = hr.hrs().first()
        // The touch unselects the same object that the adapter holds.
        assertFalse(shown.isSelect)
        hr.findViewById<View>(R.id.btn_search).touch()
        // The identity check ensures the search replaced the list with new objects. The kept
        // interviewer must still be unselected in the new list.
        waitUntil("searched again") { hr.hrs().none { it === shown } && hr.hrs().any { it.userName == "郑面试官" } }
        assertFalse(hr.hrs().first { it.userName == "郑面试官" }.isSelect)
    }

    @Test
    // a phone's screen: the interviewer sheet's list and its 搜索 / 保存 bar share the window's height
    @Config(qualifiers = "w360dp-h720dp")
    fun createSchedule_findInterviewerByTheSearchBox() {
        manpowerTab()
        val create = launch(ManpowerCreateCalendarActivity::class.java)
        val hr = create.view<View>(R.id.ll_interviewer).touch().let { create.dialog<DialogFragment>().requireView() }
        fun names() = (hr.findViewById<RecyclerView>(R.id.rv_content).adapter as? com.seldevex.app.ui.manpower.adapter.SelectHrAdapter)?.data?.map { it.userName }
        // The sheet lists all five HRs before the search.
        waitUntil("the sheet up") { (hr.parent as View).run { height > 0 && top == 0 } && names()?.size == 5 }
        // part of a name in the search box at the top, then 搜索: only the one it names
        hr.findViewById<EditText>(R.id.et_search_hr).setText("郑")
        hr.findViewById<View>(R.id.btn_search).touch()
        waitUntil("郑面试官 found") { names() == listOf("郑面试官") }
    }

    @Test
    fun pickApplicant_byNameSearch() {
        manpowerTab()
        val pick = launch(ManpowerSelectIntervieweeActivity::class.java)
        val list = pick.view<RecyclerView>(R.id.rv_content)
        // Both seeded talents are listed before any search.
        waitUntil("talents") { list.talents().size == 2 }
        pick.view<View>(R.id.btn_sure).tap()
        // Confirming without a pick must be refused.
        assertEquals("暂未选择应聘人", toast())
        val search = pick.view<EditText>(R.id.edt_interviewee_name)
        search.setText("吴芳")
        // The search runs from the keyboard's search action, without a button.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitUntil("search result") { list.talents().map { it.applicantName } == listOf("吴芳") }
        list.layOut()
        list.tapRow(0)
        idle()
        // The confirm is touched where it is drawn, after a check that it lies on screen.
        pick.view<View>(R.id.btn_sure).apply { assertOnScreen() }.touch()
        assertTrue(pick.isFinishing)
        val result = shadowOf(pick).resultIntent
        // The result Intent carries the picked talent as a Parcelable under "interviewee".
        assertEquals("ap2", result.getParcelableExtra<ManpowerTalentManagementBean>("interviewee")!!.applicantId)
    }

    @Test
    fun viewSchedule() = restoring("scheduleEvents", "recruitProcesses") {
        manpowerTab()
        // a schedule created as the create screen sends it: interviewer and campus by id
        val api: ApiService = GlobalContext.get().koin.get()
        // blockingFirst waits for the create call's first emission before the store is read.
        api.createCalendar(CreateCalendarForm(1, "${seedDay(18)} 10:00:00", "${seedDay(18)} 11:00:00", "ap2", "u4002", "c2", 1)).blockingFirst()
        // The new event is found by its start time, since its id is assigned by the server.
        val id = records("scheduleEvents").first { it.get("startTime").asString == "${seedDay(18)} 10:00:00" }.get("scheduleId").asString
        val info = launch(ManpowerCalendarInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ManpowerCalendarInfoActivity::class.java).putExtra("scheduleId", id))
        waitUntil("schedule") { info.view<TextView>(R.id.txt_select_interviewee).text.startsWith("吴芳") }
        assertEquals("一轮面试", info.view<TextView>(R.id.txt_calendar_type).text.toString())
        assertEquals("郑面试官", info.view<TextView>(R.id.txt_interviewer).text.toString())
        // The info screen must show the names behind the interviewer id and campus id it was
        // given.
        assertEquals("西城校区", info.view<TextView>(R.id.txt_interview_location).text.toString())
        // the seeded interviews are on site: their place shows
        val seeded = launch(ManpowerCalendarInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ManpowerCalendarInfoActivity::class.java).putExtra("scheduleId", "sch1"))
        waitUntil("sch1") { seeded.view<TextView>(R.id.txt_select_interviewee).text.startsWith("孙晓") }
        assertEquals("线下面试", seeded.view<TextView>(R.id.txt_interview_method).text.toString())
        // For an on-site interview, the location field must be both shown and filled.
        assertTrue(seeded.view<TextView>(R.id.select_interview_location).run { isShown && text.toString() == "东城校区" })
    }

    @Test
    // a phone's screen: the talent pool's second row stands on it
    @Config(qualifiers = "w360dp-h720dp")
    fun infoOfARecordGoneMeanwhile_saysSoOrCloses() = restoring("talents", "scheduleEvents") {
        // 吴芳's row of the talent pool, her record deleted meanwhile elsewhere: her page says so
        val talents = talentPage().list().apply { waitForNames(listOf("孙晓", "吴芳")) }
        // Drops the second stored talent, ap2's, after the list has already shown it.
        server.store().put("talents", server.store().snapshot("talents").apply { remove(1) })
        // The name cell of the second row is touched where it is drawn.
        talents.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_applicant_name).apply { assertOnScreen() }.touch()
        follow(ManpowerResumeRegistrationActivity::class.java)
        // Opening a resume that has been removed must show this toast.
        waitUntil("记录不存在") { toast() == "记录不存在" }
        // 孙晓's interview, open while it is deleted elsewhere: come back to, its page closes
        val info = launch(ManpowerCalendarInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ManpowerCalendarInfoActivity::class.java).putExtra("scheduleId", "sch1"))
        waitUntil("schedule") { info.view<TextView>(R.id.txt_select_interviewee).text.startsWith("孙晓") }
        // Drops the first stored event. The test expects that to be sch1, which the open screen is
        // showing.
        server.store().put("scheduleEvents", server.store().snapshot("scheduleEvents").apply { remove(0) })
        comeBackTo(info)
        // Coming back to the info screen after the deletion must close it.
        waitUntil("closed") { info.isFinishing }
    }

    @Test
    fun editScheduleAndEvaluation() = restoring("scheduleEvents", "recruitProcesses") {
        val edit = editWuFangsInterview()
        edit.view<View>(R.id.img_result_yes).tap()
        edit.view<EditText>(R.id.edt_image_remark).setText("形象端正")
        edit.view<EditText>(R.id.edt_communicate_remark).setText("表达清楚")
        edit.view<EditText>(R.id.edt_ability_remark).setText("基础扎实")
        edit.view<EditText>(R.id.edt_remark).setText("可以录用")
        idle()
        edit.view<View>(R.id.btn_save).tap()
        // The remark alone fails, as in the process dialog.
        assertEquals("请输入至少70字备注", toast())
        // 4 × 16 = 64 characters. With the three 4-character remarks, the total is 76.
        edit.view<EditText>(R.id.edt_remark).setText("可以录用".repeat(16))
        idle()
        edit.view<View>(R.id.btn_save).tap()
        waitUntil("saved") { edit.isFinishing }
        // The result is stored on the schedule record itself.
        assertEquals(2, record("scheduleEvents", "scheduleId", "sch2")!!.get("processResult").asInt)
    }

    @Test
    fun editSchedule_movedStartMovesEndShown() = restoring("scheduleEvents", "recruitProcesses") {
        val edit = editWuFangsInterview()
        // 吴芳's 14:00–15:00 moved to start at 16:00: the end shown is an hour later, as the end saved
        edit.pickStart(listOf("16时"))
        // The seeded 14:00 to 15:00 interview moved to 16:00 shows an end of 17:00 in both end
        // fields.
        assertEquals("17:00", edit.view<TextView>(R.id.txt_calendar_end_time).text.toString())
        assertTrue(edit.view<TextView>(R.id.txt_interview_end_time).text.endsWith(" 17:00"))
    }

    @Test
    fun editSchedule_changeAndClearInterviewee() {
        val edit = editWuFangsInterview()
        // the interviewee row, scrolled up as a finger would, opens the picker; the one picked shows on it
        edit.view<View>(R.id.const_select_interviewee).run { (parent.parent as View).scrollTo(0, top) }
        // The scroll above places the row at the top of its scrolling grandparent, so the touch
        // lands on screen.
        val row = edit.view<TextView>(R.id.txt_select_interviewee).apply { assertOnScreen(); touch() }
        // Started activities are taken in turn until the picker appears. When none is left, the
        // sequence ends and first throws.
        val pick = generateSequence { shadowOf(edit).nextStartedActivityForResult }
            .first { it.intent.component!!.className == ManpowerSelectIntervieweeActivity::class.java.name }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent()
            .putExtra("interviewee", ManpowerTalentManagementBean("ap1", "孙晓", "数学教师", 0, 0)))
        idle()
        // The row shows the picked talent as name, dash, position.
        assertEquals("孙晓-数学教师", row.text.toString())
        // its clear icon takes the interviewee off again, and the schedule can't be saved without one
        edit.view<View>(R.id.img_delete_interviewee).touch()
        // After clearing, the row falls back to its search prompt, and saving is refused.
        assertEquals("搜索应聘人员", row.text.toString())
        edit.view<View>(R.id.btn_save).tap()
        assertEquals("请选择应聘人", toast())
    }

    @Test
    fun deleteSchedule() = restoring("scheduleEvents", "recruitProcesses") {
        val info = scheduleInfo("sch2")
        info.view<View>(R.id.ll_title_right).tap()
        confirmAlert()
        waitUntil("deleted") { info.isFinishing }
        // Deleting the schedule must also delete the process step tied to it.
        assertNull(record("scheduleEvents", "scheduleId", "sch2"))
        assertNull(record("recruitProcesses", "scheduleId", "sch2"))
    }

    @Test
    fun sendInterviewInvitation_afterCreating() {
        manpowerTab()
        val create = launch(ManpowerCreateCalendarActivity::class.java)
        // The share dialog is shown directly, without creating a schedule, for ap1 with round 1.
        CalendarShareDialog.show(create.supportFragmentManager, "ap1", "孙晓", 1)
        val dialog = create.dialog<CalendarShareDialog>()
        val qr = dialog.requireView().findViewById<android.widget.ImageView>(R.id.iv_qr_code)
        waitUntil("QR code") { qr.drawable != null }
        // Round 1 must show the first-round info string.
        assertEquals(create.getString(R.string.create_calendar_success_one_round_info),
            dialog.requireView().findViewById<TextView>(R.id.tv_text_info).text.toString())
    }

    private fun View.findViewsOfType(cls: Class<*>): List<View> {
        // Walks the tree depth first, including this view itself, and collects every view that is
        // an instance of cls.
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (cls.isInstance(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out
    }

    /**
     * The casts hold because every element passed isInstance for V's class.
     */
    private inline fun <reified V : View> View.findViewsOfType(): List<V> = findViewsOfType(V::class.java).map { it as V }
}
