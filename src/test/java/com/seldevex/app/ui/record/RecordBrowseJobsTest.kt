/*
 * Drives the student-record screens under Robolectric: each test signs in, opens a screen (often
 * the record hub turned to one page), finds rows by the data in their BaseQuickAdapter, taps them
 * with the clock moved first, follows the activities they start, and waits until lists hold the
 * keys seeded in the server's store. The helpers depend on each other in a fixed order: start
 * signs in before launching, openHub waits for the pager's pages before choosing one, and open1v1
 * builds on openHub and then picks a category row. Tests that change the store run inside
 * restoring or withAdded, so their records do not leak into other tests.
 */
package com.seldevex.app.ui.record

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.seldevex.app.AppTest
import com.seldevex.app.R
import com.seldevex.app.model.data.ManageStudentArchiveSyllabusBean
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.model.data.record.BaseStudentRecordItemBean
import com.seldevex.app.model.data.record.StudentClassOwnerInfoParameter
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.data.record.StudentRecordScoreExamItemBean
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.ui.customer.dialog.CalendarRangeSelectFragmentDialog
import com.seldevex.app.ui.expend.fragment.HomeCustomerRelationshipFragment
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.mine.activity.attendancephoto.EquipmentCampusActivity
import com.seldevex.app.ui.mine.activity.attendancephoto.ViewAttendancePhotoActivity
import com.seldevex.app.ui.mine.activity.mystudent.ClassOfOrderActivity
import com.seldevex.app.ui.mine.activity.mystudent.StudentOrderSetConditionActivity
import com.seldevex.app.ui.record.activity.ClassCourseDetailActivity
import com.seldevex.app.ui.record.activity.ManageStudentArchiveSyllabusActivity
import com.seldevex.app.ui.record.activity.StudentPresentRecordActivity
import com.seldevex.app.ui.record.activity.StudentRecordDetailActivity
import com.seldevex.app.ui.record.activity.StudentRecordScoreDBActivity
import com.seldevex.app.ui.record.dialog.ManageStudentArchiveFilterDialog
import com.seldevex.app.ui.record.dialog.StudentRecordAuditIdFragmentDialog
import com.seldevex.app.ui.record.dialog.StudentRecordFilterDialog
import com.seldevex.app.ui.record.dialog.StudentScoreDbFilterFragmentDialog
import com.seldevex.app.ui.record.fragment.StudentBasicInfoFragment
import com.seldevex.app.ui.record.fragment.StudentOrderInfoFragment
import com.seldevex.app.ui.record.fragment.StudentRecordFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * Browsing jobs of the student records module: orders, the basic tab's
 * links, record lists with their filter, a record's detail and siblings, approval process, score
 * bank, lesson-plan supervision and a class's records; from the screens the app opens, against the
 * backend stand-in.
 */
class RecordBrowseJobsTest : AppTest() {

    /** Login's falling pictures draw for ever when frames move the clock; frames come only when a test moves it. */
    @Before
    fun framesOnlyWhenTheClockMoves() {
        ShadowChoreographer.setPaused(true)
    }

    /** The seeded student 张小明 (seed.json myStudents s1) as "my students" passes him on. */
    private val student = StudentPersonalInfoParameter("s1", "张小明", "XS001", SexEnum.MAN)

    /**
     * Resolves a string resource from the running application, so toast texts can be compared with
     * the app's own wording.
     */
    private fun string(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    /**
     * Robolectric's shadow of a looper, through which tests idle the main looper or move its clock
     * forward.
     */
    private fun shadowOf(looper: android.os.Looper) = org.robolectric.Shadows.shadowOf(looper)

    /** Waits for [text] on the activity's window, its lists laid out in full. */
    private fun Activity.waitForText(text: String) = try {
        // Each poll lays out every list at full height so off-screen rows are bound and their text
        // counts. ViewPager2's own inner RecyclerView is skipped and left to its pager.
        waitUntil("\"$text\" on ${javaClass.simpleName}") {
            window.decorView.all(RecyclerView::class.java).filter { it.parent !is ViewPager2 }.forEach { it.layOutAll() }
            texts().any { it.contains(text) }
        }
    } catch (e: AssertionError) {
        // A timeout reports every text the window shows and the latest toast, so a failure names
        // the screen that was actually up.
        throw AssertionError("${e.message}; shown: ${texts()}; toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /** Scrolls the list under [root] holding a row that [match]es (by the adapter's data) to it and returns the row. */
    private fun rowOf(root: View, what: String, match: (Any?) -> Boolean): View {
        // Set inside the polled block and read after it; the block's condition is found != null,
        // so the non-null assertion below holds once waitUntil has returned.
        var found: View? = null
        waitUntil("row $what") {
            for (rv in root.all(RecyclerView::class.java)) {
                // Lists backed by any other adapter are passed over, because only BaseQuickAdapter
                // exposes its data and header count.
                val adapter = rv.adapter as? BaseQuickAdapter<*, *> ?: continue
                // The first matching item wins; lists with no match are skipped, and the next list
                // under root is tried.
                val index = adapter.data.indexOfFirst(match)
                if (index < 0) continue
                rv.layOut()
                // Adapter positions count header views before the data, so one header and a data
                // index of 2 scroll to position 3.
                rv.scrollToPosition(index + adapter.headerLayoutCount)
                // The scroll is only requested here; idling the main looper lets it run before the
                // second layout binds the row's view holder.
                shadowOf(android.os.Looper.getMainLooper()).idle()
                rv.layOut()
                found = rv.findViewHolderForAdapterPosition(index + adapter.headerLayoutCount)?.itemView
                if (found != null) break
            }
            found != null
        }
        return found!!
    }

    /**
     * The same search over the activity's whole window.
     */
    private fun Activity.rowOf(what: String, match: (Any?) -> Boolean) = rowOf(window.decorView, what, match)

    /**
     * Measures like a screen, 1080 wide and at most 1920 high, so only the rows that fit are
     * bound; rowOf scrolls to reach the others.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * An unspecified height binds every row at once, so all of a list's text is present as views.
     */
    private fun RecyclerView.layOutAll() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
    }

    /** The data of the list under [root] whose adapter holds items of [cls]. */
    private fun <T> items(root: View, cls: Class<T>): List<T> =
        root.all(RecyclerView::class.java).mapNotNull { it.adapter as? BaseQuickAdapter<*, *> }
            .map { a -> a.data.filterIsInstance(cls) }.firstOrNull { it.isNotEmpty() } ?: emptyList()

    /**
     * Record rows are identified by their primaryKey; tests compare these as lists when order
     * matters and as sets otherwise.
     */
    private fun keys(root: View): List<String?> = items(root, BaseStudentRecordItemBean::class.java).map { it.primaryKey }

    /**
     * The first stored record whose idField reads as id; first throws if none matches. Tests edit
     * the returned record with addProperty to move its dates.
     */
    private fun record(collection: String, idField: String, id: String) =
        server.store().records(collection).first { it.get(idField).asString == id }

    /**
     * Waits for a fragment of cls that has a view and passes match. On timeout the message adds
     * the latest toast and the class names of all fragments present.
     */
    private fun <F : Fragment> FragmentActivity.shown(cls: Class<F>, match: (F) -> Boolean = { true }): F {
        var found: F? = null
        try {
            waitUntil("fragment ${cls.simpleName}") {
                found = allFragments().filterIsInstance(cls).firstOrNull { it.view != null && match(it) }
                found != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; toast: ${ShadowToast.getTextOfLatestToast()}; ${allFragments().map { it.javaClass.simpleName }}")
        }
        return found!!
    }

    /**
     * Signs in before every launch; the optional extra travels under the key extra_parcelable,
     * where the screens read their parameter.
     */
    private fun <A : Activity> start(cls: Class<A>, extra: android.os.Parcelable? = null): A {
        signIn()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls)
        if (extra != null) intent.putExtra("extra_parcelable", extra)
        return launch(cls, intent)
    }

    /** The record hub of a student as "my students" opens it, on the page of [category]. */
    private fun openHub(category: StudentPresentInformationCategory, who: StudentPersonalInfoParameter = student): StudentPresentRecordActivity {
        val hub = start(StudentPresentRecordActivity::class.java, who)
        val pager = hub.view<ViewPager2>(R.id.vp_content)
        val pages = pager.adapter as ViewPage2FragmentAdapter<*>
        // The hub fills its pages after it starts, so the page list is awaited before looking for
        // the category; first throws if the hub has no page for it.
        waitUntil("hub pages") { pages.itemCount > 0 }
        pager.currentItem = (0 until pages.itemCount).first { pages.getItem(it) == category }
        // Idling lets the pager create and show the chosen page's fragment.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return hub
    }

    /** The 1v1 records page of the hub with the record category [second] picked on its left list. */
    private fun open1v1(second: StudentRecordCategory, who: StudentPersonalInfoParameter = student): Pair<StudentPresentRecordActivity, StudentRecordFragment> {
        val hub = openHub(StudentPresentInformationCategory.STUDENT_CLASS1V1, who)
        // The hub can hold several StudentRecordFragment pages, so the one whose extra_name is
        // STUDENT_CLASS1V1 and that is visible is chosen.
        val records = hub.shown(StudentRecordFragment::class.java) { it.arguments?.getString("extra_name") == "STUDENT_CLASS1V1" && it.isVisible }
        // The left list's items are category tabs; the row whose state equals second is pressed to
        // load that category's records.
        rowOf(records.requireView(), second.name) {
            (it as? com.seldevex.app.model.data.StateCountTabCategoryData<*>)?.state == second
        }.press()
        return hub to records
    }

    /**
     * A user's tap: the app drops a tap within a second of the last one on a view (a missing time
     * counts as 0), so the test clock first moves past that second.
     */
    private fun View.press() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        tap()
    }

    /** A finger's tap on the shown word [word] (its text, or its hint while empty) of the sheet [dialog]. */
    private fun tapWord(dialog: androidx.fragment.app.DialogFragment, word: String) {
        // The first visible TextView whose text, or hint while its text is empty, equals word;
        // first throws if none is shown.
        val shown = dialog.requireView().all(TextView::class.java)
            .first { it.isShown && (if (it.text.isEmpty()) it.hint?.toString() else it.text.toString()) == word }
        shown.touch()
    }

    @Test
    fun `find a student's order by its code and open the order's classes`() {
        val hub = openHub(StudentPresentInformationCategory.ORDER)
        val orders = hub.shown(StudentOrderInfoFragment::class.java).requireView()
        // Waiting for a known order row makes sure the first page has loaded before the search is
        // tried.
        rowOf(orders, "P1001") { (it as? StudentOrderListBean.RecordsBean)?.payCode == "P1001" }
        // No code: a hint, nothing searched.
        orders.findViewById<View>(R.id.iv_search).press()
        assertEquals(string(R.string.student_record_order_query), ShadowToast.getTextOfLatestToast())
        // With a code entered, the search lists only that order.
        orders.findViewById<EditText>(R.id.et_order_code).setText("P1003")
        orders.findViewById<View>(R.id.iv_search).press()
        waitUntil("only P1003") {
            items(orders, StudentOrderListBean.RecordsBean::class.java).map { it.payCode } == listOf("P1003")
        }
        rowOf(orders, "P1003") { (it as? StudentOrderListBean.RecordsBean)?.payCode == "P1003" }.press()
        // Follows the activity the order row starts and waits for one of the order's classes.
        val classes = follow(ClassOfOrderActivity::class.java)
        classes.waitForText("英语班课")
        // Clearing the code shows the student's orders again.
        orders.findViewById<EditText>(R.id.et_order_code).setText("")
        waitUntil("all orders") {
            items(orders, StudentOrderListBean.RecordsBean::class.java).map { it.payCode }.toSet() == setOf("P1001", "P1003")
        }
        // The conditions: offline orders signed from today on (the picker shows today) leave out the online one and the older ones.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(java.util.Date())
        // Both orders stay in the store only while these blocks run; one offline (isOnline 0) and
        // one online (isOnline 1).
        withAdded("studentOrders", """{"studentId":"s1","payId":"pay-P1008","payCode":"P1008","isOnline":0,"signDate":"$today"}""") {
            withAdded("studentOrders", """{"studentId":"s1","payId":"pay-P1009","payCode":"P1009","isOnline":1,"signDate":"$today"}""") {
                orders.findViewById<View>(R.id.tv_search).press()
                // The conditions screen is started for a result; the test takes the recorded
                // intent, launches it itself, and later hands its result back to the hub.
                val open = org.robolectric.Shadows.shadowOf(hub).nextStartedActivityForResult
                val condition = launch(StudentOrderSetConditionActivity::class.java, open.intent)
                condition.view<View>(R.id.tv_is_on_line_order).press()
                condition.window.decorView.all(android.widget.NumberPicker::class.java).first().value = 1   // 否
                // The last visible 确定 closes the picker with the chosen value.
                condition.window.decorView.all(TextView::class.java).last { it.isShown && it.text.toString() == "确定" }.press()
                condition.view<View>(R.id.ctv_choose_class_begin_date).press()
                // Confirms the date dialog without changing it, so the start date is the day it
                // shows.
                org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.all(TextView::class.java)
                    .first { it.text.toString() == "确定" }.press()
                condition.view<View>(R.id.tv_search).press()
                // Passes the conditions screen's result code and intent back to the hub as if it
                // had returned, which reloads the order list.
                org.robolectric.Shadows.shadowOf(hub).receiveResult(open.intent, org.robolectric.Shadows.shadowOf(condition).resultCode,
                    org.robolectric.Shadows.shadowOf(condition).resultIntent)
                waitUntil("offline orders of today") {
                    items(orders, StudentOrderListBean.RecordsBean::class.java).map { it.payCode } == listOf("P1008")
                }
            }
        }
    }

    @Test
    fun `after a search is cleared, more orders load on from where the list was`() = restoring("studentOrders") {
        // A deep copy of the stored orders plus 43 more (P2010 to P2052); with the two seeded
        // orders that makes 45, in pages of 20, 20 and 5.
        val orders45 = server.store().snapshot("studentOrders").deepCopy().apply {
            for (i in 10..52) add(com.google.gson.JsonParser.parseString("""{"studentId":"s1","payId":"pay-P20$i","payCode":"P20$i","isOnline":0,"signDate":"${seedDay(1)}"}"""))
        }
        server.store().put("studentOrders", orders45)
        val hub = openHub(StudentPresentInformationCategory.ORDER)
        val orders = hub.shown(StudentOrderInfoFragment::class.java).requireView()
        val pull = orders.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srl_refresh_layout)
        fun codes() = items(orders, StudentOrderListBean.RecordsBean::class.java).map { it.payCode }
        // the user's pull-up at the list's end, as the layout hands it to its listener
        fun pullUp() = (com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            .apply { isAccessible = true }.get(pull) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener).onLoadMore(pull)
        waitUntil("first page") { codes().size == 20 }
        pullUp()
        waitUntil("second page") { codes().size == 40 }
        orders.findViewById<EditText>(R.id.et_order_code).setText("P1003")
        orders.findViewById<View>(R.id.iv_search).press()
        waitUntil("only P1003") { codes() == listOf("P1003") }
        orders.findViewById<EditText>(R.id.et_order_code).setText("")
        // Clearing the search brings back the 40 rows that were loaded before it, not only the
        // first page.
        waitUntil("the 40 orders again") { codes().size == 40 }
        // The next pull must continue from row 40; a duplicate page would still give 45 rows but
        // fewer distinct codes.
        pullUp()
        waitUntil("more orders") { codes().size > 40 }
        // the third page: the last 5 orders, none twice
        assertEquals(45, codes().size)
        assertEquals(45, codes().toSet().size)
    }

    @Test
    fun `open the student's device campuses and attendance photo from the basic tab`() {
        val hub = openHub(StudentPresentInformationCategory.BASIC)
        val basic = hub.shown(StudentBasicInfoFragment::class.java).requireView()
        // A label of the basic info, awaited so the page has loaded before its links are pressed.
        hub.waitForText("性别")
        basic.findViewById<View>(R.id.ll_equipment_campus).press()
        val campuses = follow(EquipmentCampusActivity::class.java)
        // The campuses screen gets the student's id s1 in its intent.
        assertEquals("s1", campuses.intent.getStringExtra("student_id"))
        campuses.waitForText("西城校区")
        basic.findViewById<View>(R.id.ll_upload_photo).press()
        val photo = follow(ViewAttendancePhotoActivity::class.java)
        // 张小明's own photo (facePhotos ap1), not the teacher's.
        photo.waitForText("${seedDay(13)}")
    }

    @Test
    fun `filter a student's 1v1 registrations by creator`() = restoring("reg1v1") {
        // Dates this registration in last month; restoring puts the store back after the test.
        record("reg1v1", "acsiId", "ri41").addProperty("createdDate", "${seedDay(2, 1)} 10:00:00")   // last month: its days are all past
        val who = StudentPersonalInfoParameter("s4", "周小军", "XS004", SexEnum.MAN)
        // This student has two registrations, which the filters below tell apart.
        val (hub, records) = open1v1(StudentRecordCategory.REGISTRATION, who)
        val view = records.requireView()
        waitUntil("both registrations") { keys(view).toSet() == setOf("ri41", "ri42") }
        hub.view<View>(R.id.tv_filtrate).press()
        val filter = hub.shown(StudentRecordFilterDialog::class.java).requireView()
        // Applying with every field empty only shows a toast and leaves the list as it was.
        filter.findViewById<View>(R.id.btn_apply).press()
        assertEquals(string(R.string.common_filter_data_empty), ShadowToast.getTextOfLatestToast())
        filter.findViewById<EditText>(R.id.et_create_name).setText("李老师")
        filter.findViewById<View>(R.id.btn_apply).press()
        waitUntil("李老师's registration only") { keys(view) == listOf("ri42") }
        // created on the 1st–2nd of last month, by anyone: 王老师's of the 2nd only
        hub.view<View>(R.id.tv_filtrate).press()
        val byDateSheet = hub.shown(StudentRecordFilterDialog::class.java)
        val byDate = byDateSheet.requireView()
        // The creator name stays in the reopened sheet, so it is cleared to filter by date alone.
        byDate.findViewById<EditText>(R.id.et_create_name).setText("")
        tapWord(byDateSheet, "选择日期开始")
        // The range picker is opened from the sheet's start-date field, and the two days chosen
        // there bound the creation date.
        pickRange(hub.shown(CalendarRangeSelectFragmentDialog::class.java), seedDay(1, 1), seedDay(2, 1))
        byDate.findViewById<View>(R.id.btn_apply).press()
        waitUntil("last month's registration only") { keys(view) == listOf("ri41") }
    }

    @Test
    fun `resetting the creator filter lists every registration again`() {
        val who = StudentPersonalInfoParameter("s4", "周小军", "XS004", SexEnum.MAN)
        val (hub, records) = open1v1(StudentRecordCategory.REGISTRATION, who)
        val view = records.requireView()
        waitUntil("both registrations") { keys(view).toSet() == setOf("ri41", "ri42") }
        hub.view<View>(R.id.tv_filtrate).press()
        var filter = hub.shown(StudentRecordFilterDialog::class.java).requireView()
        filter.findViewById<EditText>(R.id.et_create_name).setText("王老师")
        filter.findViewById<View>(R.id.btn_apply).press()
        waitUntil("王老师's registration only") { keys(view) == listOf("ri41") }
        hub.view<View>(R.id.tv_filtrate).press()
        // The sheet is looked up again because the filter button opens it anew.
        filter = hub.shown(StudentRecordFilterDialog::class.java).requireView()
        // The dialog opens with the filter in force.
        assertEquals("王老师", filter.findViewById<EditText>(R.id.et_create_name).text.toString())
        // Reset drops the creator filter and reloads every registration.
        filter.findViewById<View>(R.id.btn_reset).press()
        waitUntil("both registrations again") { keys(view).toSet() == setOf("ri41", "ri42") }
    }

    @Test
    fun `read a 1v1 registration and page to the next and back`() {
        val (_, records) = open1v1(StudentRecordCategory.REGISTRATION)
        rowOf(records.requireView(), "ri1") { (it as? BaseStudentRecordItemBean)?.primaryKey == "ri1" }.press()
        // The detail pages through the records of the list it was opened from.
        val detail = follow(StudentRecordDetailActivity::class.java)
        detail.waitForText("计算准确率需提高")
        val pager = detail.view<ViewPager2>(R.id.vp_content)
        // The next button turns the detail's pager from page 0 to page 1; previous turns it back.
        detail.view<View>(R.id.ib_next).press()
        waitUntil("second record") { pager.currentItem == 1 }
        detail.waitForText("几何基础较好")
        detail.view<View>(R.id.ib_previous).press()
        waitUntil("first record") { pager.currentItem == 0 }
    }

    @Test
    fun `edit is offered only while the record shown is editable`() {
        val who = StudentPersonalInfoParameter("s4", "周小军", "XS004", SexEnum.MAN)
        val (_, records) = open1v1(StudentRecordCategory.REGISTRATION, who)
        rowOf(records.requireView(), "ri41") { (it as? BaseStudentRecordItemBean)?.primaryKey == "ri41" }.press()
        val detail = follow(StudentRecordDetailActivity::class.java)
        // The edit view is taken once and checked again after paging, so the same view is expected
        // to change its enabled state.
        var edit: View? = null
        waitUntil("edit offered") { edit = detail.findViewById(R.id.tv_edit); edit?.isEnabled == true }
        // 李老师's registration (ri42) is not editable by this teacher.
        detail.view<View>(R.id.ib_next).press()
        // Paging and the withdrawn edit are checked in one poll, since the button is updated after
        // the page turns.
        waitUntil("edit withdrawn") { detail.view<ViewPager2>(R.id.vp_content).currentItem == 1 && !edit!!.isEnabled }
        detail.waitForText("基础较好")
    }

    @Test
    fun `see the approval process of a 1v1 course scheduling`() {
        val (hub, records) = open1v1(StudentRecordCategory.COURSE_SCHEDULING)
        // Moves the clock so the paused choreographer delivers frames before the rows are
        // searched.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        val row = rowOf(records.requireView(), "sa1") { (it as? BaseStudentRecordItemBean)?.primaryKey == "sa1" }
        // The row's state line ends in a link to the approval process: the state, then 完整审核.
        val content = row.findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // single throws unless the state line holds exactly one link.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("审批中完整审核", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // The link is clicked directly through its span, with the content view as the clicked
        // widget.
        link.onClick(content)
        val dialog = hub.shown(StudentRecordAuditIdFragmentDialog::class.java)
        val process = dialog.requireView()
        waitUntil("audit steps") {
            process.all(TextView::class.java).map { it.text.toString() }.let { t -> t.any { "冯顾问" in it } && t.any { "何主任" in it } }
        }
        // the scheduling sheet itself: the student's school and grade-class
        dialog.dismiss()
        row.press()
        val detail = follow(StudentRecordDetailActivity::class.java)
        detail.waitForText("东城第一中学")
        detail.waitForText("初一(1)班")
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `see who attends a 1v1 order-exchange meeting`() {
        val (hub, records) = open1v1(StudentRecordCategory.ORDER_EXCHANGE)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        val row = rowOf(records.requireView(), "em1") { (it as? BaseStudentRecordItemBean)?.primaryKey == "em1" }
        // The attendee part after 参会： at the end of the row is a link to the attendees (touched at its centre); the 学管's line above it is not.
        val content = row.findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // its time reads the meeting's hour, as an app-made one does
        assertTrue("时间：${seedDay(8).toString().replace('-', '/')} 10:00" in text.toString())
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("1人，已确认0人|", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // The middle character of the link, for example offsets 20 and 30 give 25, so the touch
        // lands inside the link.
        val at = (text.getSpanStart(link) + text.getSpanEnd(link)) / 2
        // x is the left padding plus that character's position in its line; y is the top padding
        // plus its line's baseline less 2 pixels, just above the baseline.
        content.touch(content.totalPaddingLeft + content.layout.getPrimaryHorizontal(at).toInt(), content.totalPaddingTop + content.layout.getLineBaseline(content.layout.getLineForOffset(at)) - 2)
        // Waits for the attendee dialog on the given activity, laying out its lists at full height
        // until the attendee's name is shown.
        fun attendees(on: FragmentActivity) = on.shown(com.seldevex.app.ui.record.dialog.StudentRecordAttendeeFragmentDialog::class.java).also { d ->
            waitUntil("attendees") {
                d.requireView().all(RecyclerView::class.java).forEach { it.layOutAll() }
                d.requireView().all(TextView::class.java).any { it.text.toString() == "王老师" }
            }
        }
        attendees(hub).dismiss()
        // the detail's link (its whole one-line 共1人，已确认0人 text), touched at its centre, opens them too
        row.press()
        val detail = follow(StudentRecordDetailActivity::class.java)
        detail.waitForText("共1人，已确认0人")
        val count = detail.window.decorView.all(TextView::class.java).first { it.isShown && it.text.startsWith("共1人，已确认0人") }
        // Checks the count text is on screen, then touches half its first line's width and half
        // that line's height.
        count.apply { assertOnScreen() }.touch(count.totalPaddingLeft + count.layout.getLineWidth(0).toInt() / 2, count.totalPaddingTop + count.layout.getLineBottom(0) / 2)
        attendees(detail)
    }

    @Test
    fun `look at a student's score bank by exam and filter by exam type`() {
        val (_, records) = open1v1(StudentRecordCategory.SCORE_DATABASE)
        // The category's list holds a score bank row, found by its item type.
        rowOf(records.requireView(), "score bank") { it is com.seldevex.app.model.data.record.StudentScoreDbItemBean }.press()
        val bank = follow(StudentRecordScoreDBActivity::class.java)
        val root = bank.window.decorView
        // the title names the student of the bank, then its tip mark
        waitUntil("title") { bank.texts().any { it.startsWith("张小明的成绩") } }
        waitUntil("exams") {
            // Exam names begin with the first seven characters of a day's text, its year and
            // month, so the two exams come from this month and last month.
            items(root, StudentRecordScoreExamItemBean::class.java).map { it.examName }.toSet() == setOf("${seedDay(1).toString().take(7)} 月考", "${seedDay(1, 1).toString().take(7)} 月考")
        }
        bank.view<View>(R.id.btn_filter).press()
        val filter = bank.shown(StudentScoreDbFilterFragmentDialog::class.java)
        val view = filter.requireView()
        // An empty filter only shows the toast.
        view.findViewById<View>(R.id.btn_apply).press()
        assertEquals(string(R.string.common_filter_data_empty), ShadowToast.getTextOfLatestToast())
        // exams of the 1st–2nd of last month (all past): this month's lies outside
        tapWord(filter, "选择日期开始")
        pickRange(bank.shown(CalendarRangeSelectFragmentDialog::class.java), seedDay(1, 1), seedDay(2, 1))
        view.findViewById<View>(R.id.btn_apply).press()
        waitUntil("last month's exam only") {
            items(root, StudentRecordScoreExamItemBean::class.java).map { it.examName } == listOf("${seedDay(1, 1).toString().take(7)} 月考")
        }
        bank.view<View>(R.id.btn_filter).press()
        val typed = bank.shown(StudentScoreDbFilterFragmentDialog::class.java).requireView()
        val type = typed.findViewById<View>(R.id.tv_type)
        // The exam types are offered once loaded; the view is pressed on every poll until its tag
        // holds the popup list.
        waitUntil("exam types") { type.press(); type.tag is androidx.appcompat.widget.ListPopupWindow }
        (type.tag as androidx.appcompat.widget.ListPopupWindow).performItemClick(1) // 期中
        typed.findViewById<View>(R.id.btn_apply).press()
        // No exam of that type is seeded, so the list ends up empty.
        waitUntil("no mid-term exams") { items(root, StudentRecordScoreExamItemBean::class.java).isEmpty() }
    }

    @Test
    fun `look at a student's scores of one subject`() {
        val (_, records) = open1v1(StudentRecordCategory.SCORE_DATABASE)
        rowOf(records.requireView(), "score bank") { it is com.seldevex.app.model.data.record.StudentScoreDbItemBean }.press()
        val bank = follow(StudentRecordScoreDBActivity::class.java)
        bank.shown(com.seldevex.app.ui.record.fragment.StudentScoreDbFragment::class.java).requireView()
            .findViewById<TabLayout>(R.id.tl_category).getTabAt(1)!!.select()
        val subjects = bank.shown(com.seldevex.app.ui.record.fragment.StudentScoreDbSubjectFragment::class.java).requireView()
        // The scores on the subject page whose extra_name is sub; until that page has a view the
        // result is empty, so the wait keeps polling.
        fun scores(sub: String): List<String?> {
            val page = bank.allFragments().filterIsInstance<com.seldevex.app.ui.record.fragment.StudentScoreDbSubjectContentFragment>()
                .firstOrNull { it.arguments?.getString("extra_name") == sub && it.view != null } ?: return emptyList()
            return items(page.requireView(), com.seldevex.app.model.data.record.StudentRecordScoreSubjectItemBean::class.java).map { it.curScore }
        }
        // First subject tab: 语文, both exams 88.
        waitUntil("语文 scores") { scores("chi") == listOf("88", "88") }
        // Page index 2 of the subject pager is the eng page checked next.
        subjects.findViewById<ViewPager2>(R.id.vp_content).currentItem = 2
        waitUntil("英语 scores") { scores("eng") == listOf("79", "75") }
    }

    @Test
    fun `supervise lesson-plan archives by student code and open a student's 1v1 archives`() = restoring("manageArchiveStudents") {
        // Moves the first student's lesson into last month; restoring brings the seeded value back
        // afterwards.
        record("manageArchiveStudents", "studentCode", "XS001").addProperty("lessonDate", "${seedDay(10, 1)}")
        val main = loginAsFullTime()
        val pager = main.view<ViewPager2>(R.id.vp_content)
        @Suppress("UNCHECKED_CAST")
        val pages = pager.adapter as ViewPage2FragmentAdapter<com.seldevex.app.model.data.CheckableTabItemData>
        // The main pager's pages are tab items; the one targeting HomeCustomerRelationshipFragment
        // is chosen.
        pager.currentItem = (0 until pages.itemCount).first { pages.getItem(it)?.targetClass == HomeCustomerRelationshipFragment::class.java }
        // Only the resumed instance is used, so the one on screen is driven.
        val home = main.shown(HomeCustomerRelationshipFragment::class.java) { it.isResumed }
        // The second tab of that page lists the lesson-plan archives by student.
        home.requireView().findViewById<TabLayout>(R.id.tl_category).pick(1)
        val list = main.shown(com.seldevex.app.ui.record.fragment.ManageStudentArchiveSyllabusFragment::class.java).requireView()
        waitUntil("students") { items(list, ManageStudentArchiveSyllabusBean::class.java).map { it.studentCode }.toSet() == setOf("XS001", "XS002") }
        home.requireView().findViewById<View>(R.id.btn_filter).press()
        val filter = main.shown(ManageStudentArchiveFilterDialog::class.java).requireView()
        // An empty filter only shows the toast.
        filter.findViewById<View>(R.id.btn_apply).press()
        assertEquals(string(R.string.common_filter_data_empty), ShadowToast.getTextOfLatestToast())
        // lessons of the 9th–11th of last month: 刘小红's of this month lies outside
        tapWord(main.shown(ManageStudentArchiveFilterDialog::class.java), "选择日期开始")
        pickRange(main.shown(CalendarRangeSelectFragmentDialog::class.java), seedDay(9, 1), seedDay(11, 1))
        filter.findViewById<View>(R.id.btn_apply).press()
        waitUntil("张小明 only by date") { items(list, ManageStudentArchiveSyllabusBean::class.java).map { it.studentCode } == listOf("XS001") }
        home.requireView().findViewById<View>(R.id.btn_filter).press()
        // Reset clears the date range and both students come back.
        main.shown(ManageStudentArchiveFilterDialog::class.java).requireView().findViewById<View>(R.id.btn_reset).press()
        waitUntil("both again") { items(list, ManageStudentArchiveSyllabusBean::class.java).size == 2 }
        home.requireView().findViewById<View>(R.id.btn_filter).press()
        val byCode = main.shown(ManageStudentArchiveFilterDialog::class.java).requireView()
        byCode.findViewById<EditText>(R.id.et_student_code).setText("XS001")
        byCode.findViewById<View>(R.id.btn_apply).press()
        waitUntil("张小明 only") { items(list, ManageStudentArchiveSyllabusBean::class.java).map { it.studentCode } == listOf("XS001") }
        // The row's 1v1 count, not the row, opens the student's archives.
        rowOf(list, "XS001") { (it as? ManageStudentArchiveSyllabusBean)?.studentCode == "XS001" }
            .findViewById<View>(R.id.tv_1v1_count).press()
        val archives = follow(ManageStudentArchiveSyllabusActivity::class.java)
        waitUntil("his 1v1 archives") { keys(archives.window.decorView).toSet() == setOf("sl1", "sl2") }
        // Read only: no Add.
        assertTrue(archives.window.decorView.all(View::class.java).filter { it.id == R.id.btn_addition }.none { it.isShown })
    }

    @Test
    fun `browse a class's sessions, archives, parent meetings and lecture records`() {
        // The class's id and name travel as the activity's parcelable extra.
        val course = start(ClassCourseDetailActivity::class.java, StudentClassOwnerInfoParameter("cosu1", "初一数学提高班"))
        course.waitForText("初一数学提高班")
        // First tab: the class's sessions (classSections cosu1: tt1, tt3, tt4).
        val sessions = course.shown(com.seldevex.app.ui.mine.fragment.CourseListFragment::class.java).requireView()
        waitUntil("sessions") {
            items(sessions, com.seldevex.app.model.data.MyClassSectionBean.Timetable::class.java).map { it.ttId }.toSet() == setOf("tt1", "tt3", "tt4")
        }
        val pager = course.view<ViewPager2>(R.id.vp_content)
        // The record keys expected on pages 1, 2 and 3, in that order; page 0 holds the sessions
        // checked above.
        val expected = listOf(setOf("sc1", "sc2"), setOf("pc1", "pc2"), setOf("lr1", "lr2"))
        for ((i, ids) in expected.withIndex()) {
            pager.currentItem = i + 1
            waitUntil("page ${i + 1}: $ids") {
                // The activity can hold several record content pages, so any resumed one with a
                // view and these keys satisfies the wait.
                course.allFragments().filter { it.isResumed && it.view != null && it is com.seldevex.app.ui.record.fragment.StudentRecordContentFragment }
                    .any { keys(it.requireView()).toSet() == ids }
            }
        }
    }
}
