/*
 * Drives the customer-relationship, finance and academic-management screens end to end under
 * Robolectric: each test logs in through the UI, opens a tab, and acts on rows, while it reads and
 * edits the test backend's store directly through record(). Seed edits made before loginAsFullTime
 * are what the first list request sees, so they come first in each test. Tests that write wrap
 * their body in restoring(...), so the named collections are put back even when an assertion
 * fails. The private helpers at the bottom find shown fragments by type and state argument, and
 * wait for lists to hold an exact row count from their BaseQuickAdapter. They also scroll rows
 * into view and tap with the clock moved past the app's one-second repeat-tap guard.
 */
package com.seldevex.app.ui.customer

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.form.AcademicMaterialsApprovalForm
import com.seldevex.app.ui.customer.activity.Academic1V1AuditActivity
import com.seldevex.app.ui.customer.dialog.ApprovalForgetClockInFilterFragmentDialog
import com.seldevex.app.ui.customer.dialog.ApprovalPhotoFaceFilterFragmentDialog
import com.seldevex.app.ui.customer.dialog.AcademicMaterialsAllotFragmentDialog
import com.seldevex.app.ui.customer.dialog.AcademicMaterialsDetailFragmentDialog
import com.seldevex.app.ui.customer.dialog.AcademicMaterialsFilterFragmentDialog
import com.seldevex.app.ui.customer.dialog.CalendarRangeSelectFragmentDialog
import com.seldevex.app.ui.customer.dialog.CustomerRelationshipFilterFragmentDialog
import com.seldevex.app.ui.customer.dialog.EditPatriarchPhoneFragmentDialog
import com.seldevex.app.ui.customer.dialog.ImpeachAuditRecodeFragmentDialog
import com.seldevex.app.ui.customer.dialog.ImpeachRemarkFragmentDialog
import com.seldevex.app.ui.customer.fragment.Academic1v1AuditDoubtContentFragment
import com.seldevex.app.ui.customer.fragment.AcademicMaterialsManagementFragment
import com.seldevex.app.ui.customer.fragment.AcademicTransferApprovalFragment
import com.seldevex.app.ui.customer.fragment.CustomerRelationshipContentFragment
import com.seldevex.app.ui.customer.fragment.FinanceClockContentFaceFragment
import com.seldevex.app.ui.customer.fragment.FinanceClockContentFragment
import com.seldevex.app.ui.customer.fragment.FinanceForgetClockInContentFragment
import com.seldevex.app.ui.customer.fragment.FinanceMaterialsApprovalFragment
import com.seldevex.app.ui.customer.fragment.HomeAcademicManagementFragment
import com.seldevex.app.ui.customer.fragment.HomeFinanceClockFragment
import com.seldevex.app.ui.customer.fragment.HomeTeachAffairsMaterialsFragment
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.expend.fragment.HomeCustomerRelationshipFragment
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.mine.activity.attendancephoto.ViewAttendancePhotoActivity
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import java.lang.ref.WeakReference
import java.time.LocalDate

/**
 * The jobs of ui/customer: 1v1 confirmation by the customer manager,
 * finance audits, textbook stock and transfers, 1v1 doubt audits; each from the app's start against
 * the backend stand-in. Writes put the touched collections back afterwards.
 */
class CustomerJobsTest : MainAppTest() {

    // ---- customer relationship (confirmOne tab) ----

    @Test
    fun listClockRecordsToConfirm_byStateAndFilter() = restoring("clock1v1") {
        // Moving or1 into last month puts it inside the day range picked below (days 10 to 12 of
        // last month), while or3 stays in this month, so only or1 survives the filter at the end.
        record("clock1v1", "orId", "or1").addProperty("recordDate", "${seedDay(10, 1)}")   // last month: its days are all past
        val main = loginAsFullTime()
        // The home fragment's own filter button is used below; the pending and handled lists live
        // in content fragments under it, found by their state argument.
        val home = main.showTab(HomeCustomerRelationshipFragment::class.java)
        // In the seed, state "0" (pending) holds or1 and or3; rows(2) waits until the real adapter
        // holds exactly two items, so a skeleton or stale list cannot pass.
        val pending = main.confirmList("0").rows(2)
        assertEquals(setOf("or1", "or3"), pending.orIds())
        home.requireView().findViewById<TabLayout>(R.id.tl_category) // the PUNCH / ARCHIVE bar
        // The pending content fragment's parent owns the inner status tab bar; picking tab 1
        // brings up the content fragment whose state argument is "1".
        val confirm = main.shown<CustomerRelationshipContentFragment> { it.state() == "0" }.requireParentFragment()
        confirm.requireView().findViewById<TabLayout>(R.id.tl_category).pick(1)
        assertEquals(setOf("or2"), main.confirmList("1").rows(1).orIds())
        confirm.requireView().findViewById<TabLayout>(R.id.tl_category).pick(0)
        // Going back to tab 0 and waiting for two rows again checks that the pending list is shown
        // again after the tab switch.
        main.confirmList("0").rows(2)

        // filter: an empty one is refused, a date range without its end too, then a full range applies
        home.requireView().findViewById<View>(R.id.btn_filter).click()
        // shown accepts a dialog fragment as soon as it has a view; only non-dialog fragments must
        // also be resumed.
        val filter = main.shown<CustomerRelationshipFilterFragmentDialog>()
        // Applying with nothing chosen must raise the empty-filter toast, and the dialog stays
        // open for the steps that follow.
        filter.requireView().findViewById<View>(R.id.btn_apply).click()
        assertEquals(main.getString(R.string.common_filter_data_empty), ShadowToast.getTextOfLatestToast())
        filter.requireView().findViewById<View>(R.id.ll_date).click()
        val range = main.shown<CalendarRangeSelectFragmentDialog>()
        // Confirming before any day is tapped must give the start-date-empty toast, and the range
        // dialog stays open, so pickRange can use the same instance next.
        tapAffirm(range)
        assertEquals(main.getString(R.string.common_start_date_empty), ShadowToast.getTextOfLatestToast())
        // pickRange taps both days in the month list and then 确认 by a finger; the range dialog
        // closes on its own afterwards.
        pickRange(range, seedDay(10, 1), seedDay(12, 1))
        waitUntil("range closed") { range.view == null }
        // The start label shows the date with slashes: a start of 2026-11-10, for example, reads
        // 2026/11/10.
        assertEquals("${seedDay(10, 1)}".replace('-', '/'), filter.requireView().findViewById<TextView>(R.id.tv_select_date_start).text.toString())
        filter.requireView().findViewById<View>(R.id.btn_apply).click()
        // The end date is read from the ClockCommonViewModel of the pending tab's parent fragment
        // rather than from a label; filterData must have been set by apply, or the !! fails the
        // test.
        val applied = confirm.getViewModel<ClockCommonViewModel>().filterData.value!!
        assertEquals("${seedDay(12, 1)}", com.seldevex.app.other.util.format(applied.endDate!!, "yyyy-MM-dd"))
        // One row left, which is or1; the list refresh after apply is what brings the count from
        // two down to one.
        assertEquals(setOf("or1"), main.confirmList("0").rows(1).orIds())   // or3 of this month lies outside
    }

    @Test
    fun passPendingRecord_phoneFirstWhenMissing() = restoring("clock1v1") {
        // Blanking or3's phone forces its pass through the phone dialog; or1 keeps its seeded
        // number.
        record("clock1v1", "orId", "or3").addProperty("phone", "")
        val main = loginAsFullTime()
        main.showTab(HomeCustomerRelationshipFragment::class.java)
        val list = main.confirmList("0").rows(2)
        // or1 has a parent phone: passed at once with it
        list.row("or1").findViewById<View>(R.id.btn_pass).click()
        // The pass is checked in the server's store: manageAuditStatus "1" means passed. waitUntil
        // keeps idling the looper while the request runs on io threads.
        waitUntil("or1 passed") { record("clock1v1", "orId", "or1").str("manageAuditStatus") == "1" }
        assertEquals("13700000001", record("clock1v1", "orId", "or1").str("phone"))
        // One pending row left confirms that the list reloaded after the pass.
        main.confirmList("0").rows(1)
        // or3 has none: the phone dialog comes first, and its phone goes with the pass
        main.confirmList("0").row("or3").findViewById<View>(R.id.btn_pass).click()
        // The phone dialog opens instead of an immediate pass, because or3's phone is blank.
        val phone = main.shown<EditPatriarchPhoneFragmentDialog>()
        phone.requireView().findViewById<EditText>(R.id.edt_phone_number).setText("13912345678")
        phone.requireView().findViewById<View>(R.id.btn_apply).click()
        // The number typed into the dialog is the one stored with the pass, as the following
        // assertion checks.
        waitUntil("or3 passed") { record("clock1v1", "orId", "or3").str("manageAuditStatus") == "1" }
        assertEquals("13912345678", record("clock1v1", "orId", "or3").str("phone"))
        // Zero rows: both passed records have left the pending list.
        main.confirmList("0").rows(0)
    }

    @Test
    fun editParentPhone_checkedAndShownOnTheRow() = restoring("clock1v1") {
        val main = loginAsFullTime()
        main.showTab(HomeCustomerRelationshipFragment::class.java)
        // The link text is checked before the tap, so a row showing some other control fails here
        // with a clear message.
        main.confirmList("0").rows(2).row("or1").findViewById<TextView>(R.id.tv_edit_phone).also { assertEquals("修改家长手机号", it.text.toString()) }.click()
        val dialog = main.shown<EditPatriarchPhoneFragmentDialog>()
        val input = dialog.requireView().findViewById<EditText>(R.id.edt_phone_number)
        // An empty number gives the hint toast and sends nothing.
        input.setText("")
        dialog.requireView().findViewById<View>(R.id.btn_apply).click()
        assertEquals(main.getString(R.string.customer_edit_patriarch_phone_hint), ShadowToast.getTextOfLatestToast())
        // A number that is too short is refused with the wrong-number toast.
        input.setText("2345")
        dialog.requireView().findViewById<View>(R.id.btn_apply).click()
        assertEquals(main.getString(R.string.common_input_right_phone_number), ShadowToast.getTextOfLatestToast())
        // A valid number closes the dialog and updates the row on screen, while the store keeps
        // the seeded phone and pending state.
        input.setText("13811112222")
        dialog.requireView().findViewById<View>(R.id.btn_apply).click()
        waitUntil("row phone") {
            main.confirmList("0").row("or1").findViewById<TextView>(R.id.tv_contact_phone).text.contains("13811112222")
        }
        // edited locally only: nothing sent
        assertEquals("13700000001", record("clock1v1", "orId", "or1").str("phone"))
        assertEquals("0", record("clock1v1", "orId", "or1").str("manageAuditStatus"))
    }

    @Test
    fun disputeRecord_withReasons() = restoring("clock1v1") {
        val main = loginAsFullTime()
        main.showTab(HomeCustomerRelationshipFragment::class.java)
        // 存疑 (impeach) on or1 opens the reason dialog; its reason types arrive by a request.
        main.confirmList("0").rows(2).row("or1").findViewById<View>(R.id.btn_impeach).click()
        val dialog = main.shown<ImpeachRemarkFragmentDialog>()
        val reasons = dialog.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Four reason types come from the backend; after layOut the rows exist as child views, so
        // they can be searched by index.
        waitUntil("reason types") { reasons.adapter!!.itemCount == 4 }
        reasons.layOut()
        // Applying with no reason ticked gives the empty-operation toast.
        dialog.requireView().findViewById<View>(R.id.btn_apply).click()
        assertEquals(main.getString(R.string.customer_relationship_audit_impeach_remark_operation_empty), ShadowToast.getTextOfLatestToast())
        // tick "other", leave it empty, then fill it
        val otherTitle = main.getString(R.string.customer_relationship_audit_impeach_remark_other)
        // The child index is used as the adapter position too (as other + 1 below shows); with
        // four short rows and no scrolling, both count from the top.
        val other = (0 until reasons.childCount).first {
            reasons.getChildAt(it).findViewById<CheckBox>(R.id.cb_option_title)?.text == otherTitle
        }
        reasons.getChildAt(other).findViewById<CheckBox>(R.id.cb_option_title).performClick()
        // Ticking "other" inserts one input row right after it, so the count goes from four to
        // five and the input sits at position other + 1.
        waitUntil("other row") { reasons.adapter!!.itemCount == 5 }
        reasons.layOut()
        dialog.requireView().findViewById<View>(R.id.btn_apply).click()
        // "other" ticked but left empty is refused with its own hint toast.
        assertEquals(main.getString(R.string.customer_relationship_audit_impeach_remark_other_hint), ShadowToast.getTextOfLatestToast())
        reasons.findViewHolderForAdapterPosition(other + 1)!!.itemView.findViewById<EditText>(R.id.et_other_info).setText("家长说没有上课")
        dialog.requireView().findViewById<View>(R.id.btn_apply).click()
        // manageAuditStatus "2" marks the record as disputed in the store.
        waitUntil("or1 disputed") { record("clock1v1", "orId", "or1").str("manageAuditStatus") == "2" }
        // The typed text is kept under doubtViewDTO.othersDTO.others in the disputed record.
        val doubt = record("clock1v1", "orId", "or1").getAsJsonObject("doubtViewDTO")
        assertEquals("家长说没有上课", doubt.getAsJsonObject("othersDTO").get("others").asString)
        // The dialog closes only after the dispute succeeds.
        waitUntil("dialog closed") { dialog.view == null }
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun auditTrailOfRecord() = restoring("clock1v1") {
        // Fixed size and native graphics give real on-screen positions, which assertOnScreen and
        // touch need.
        val main = loginAsFullTime()
        main.showTab(HomeCustomerRelationshipFragment::class.java)
        // the user passes or1: its trail's 学管 step becomes the user's, at the time passed; 财务's still waits
        main.confirmList("0").rows(2).row("or1").findViewById<View>(R.id.btn_pass).apply { assertOnScreen() }.touch()
        // Or1's pass must be stored before or3 is acted on, so the pending list has shrunk to one
        // row.
        waitUntil("or1 passed") { record("clock1v1", "orId", "or1").str("manageAuditStatus") == "1" }
        // and doubts or3, 信息有误 ticked in the dialog
        main.confirmList("0").rows(1).apply { waitUntil("or3 moved up") { !isAnimating } }.row("or3").findViewById<View>(R.id.btn_impeach).apply { assertOnScreen() }.touch()
        val reasons = main.shown<ImpeachRemarkFragmentDialog>().requireView().findViewById<RecyclerView>(R.id.rv_content)
        waitUntil("reason types") { reasons.adapter!!.itemCount == 4 }
        reasons.layOut()
        reasons.all(CheckBox::class.java).first { it.text == "信息有误" }.touch()
        // Ticking 信息有误 adds an input row for it; the test waits until that EditText exists before
        // typing.
        waitUntil("info row") { reasons.findViewById<EditText>(R.id.et_info) != null }
        reasons.findViewById<EditText>(R.id.et_info).setText("订单不对")
        main.shown<ImpeachRemarkFragmentDialog>().requireView().findViewById<View>(R.id.btn_apply).touch()
        waitUntil("or3 doubted") { record("clock1v1", "orId", "or3").str("manageAuditStatus") == "2" }
        // The pending content fragment's parent holds the status tab bar that trail switches.
        val confirm = main.shown<CustomerRelationshipContentFragment> { it.state() == "0" }.requireParentFragment()
        // Opens the audit-trail dialog of orId on status tab [tab] and returns each step's texts.
        // The row count is 3 - tab: tab 1 (passed) holds or1 and or2, so 2 rows; tab 2 (存疑) holds
        // or3 alone, so 1. On tab 1 the pass slot opens the trail, on tab 2 the impeach slot.
        fun trail(orId: String, tab: Int = 1, count: Int = 2): List<List<String>> {
            confirm.requireView().findViewById<TabLayout>(R.id.tl_category).pick(tab)
            main.confirmList("$tab").rows(3 - tab).row(orId).findViewById<View>(if (tab == 1) R.id.btn_pass else R.id.btn_impeach).apply { assertOnScreen() }.touch()
            val dialog = main.shown<ImpeachAuditRecodeFragmentDialog>()
            // The steps list must hold exactly [count] rows; the dialog is dismissed so that the
            // next call's shown finds the new dialog rather than this one.
            val steps = dialog.requireView().findViewById<RecyclerView>(R.id.rv_content).rows(count)
            return (0 until count).map { steps.rowAt(it).texts() }.also { dialog.dismiss() }
        }
        // The pass's stored time must start with today's date; its first 16 characters, yyyy-MM-dd
        // HH:mm (for example 2026-12-10 18:30), are what the trail shows.
        val passed = record("clock1v1", "orId", "or1").getAsJsonArray("recordAuditDetailList")[0].asJsonObject.get("auditDate").asString
        assertTrue(passed, passed.startsWith("${LocalDate.now()}"))
        assertEquals(listOf(listOf(passed.substring(0, 16), "我 审核状态：已通过"), listOf("等待财务审核")), trail("or1"))
        // the seed's or2: 孙主管 passed it, at its seeded time
        assertEquals(listOf(listOf("${seedDay(12)} 20:30", "孙主管学管 审核状态：已通过"), listOf("等待财务审核")), trail("or2"))
        // or3 under 存疑: the user's doubt, in the dialog's words; 财务's pass of the seed
        val doubted = trail("or3", 2)
        // drop(1) leaves out the doubt's time, which depends on when the test ran; the remaining
        // texts are the user's state and the reasons as the dialog showed them.
        assertEquals(listOf("我 审核状态：存疑", "· 信息有误:\n订单不对"), doubted[0].drop(1))
        // The second step is the finance pass from the seed, with its seeded time.
        assertEquals(listOf("${seedDay(13)} 21:00", "吴财务财务 审核状态：已通过"), doubted[1])
        // it waits in 1对1存疑审核 → 待处理 (or1, passed, does not), with 通过 / 驳回 and the reasons sent as the user's 备注
        main.academicTab(2)
        // Only or3 is pending there: or1 was passed, never doubted.
        val card = main.shown<Academic1v1AuditDoubtContentFragment> { it.state() == "0" }.list().rows(1).row("or3")
        // The card's remark joins the ticked reason and its typed text with a comma, behind the
        // user's own label.
        assertTrue(card.findViewById<TextView>(R.id.tv_remark).text.contains("王老师备注：信息有误，订单不对"))
        assertTrue(card.findViewById<View>(R.id.btn_pass).isShown && card.findViewById<View>(R.id.btn_denied).isShown)
        // 驳回 there: the trail keeps the 学管's 存疑 with its reasons, and the decision stands after it as 教务's own step
        card.findViewById<View>(R.id.btn_denied).apply { assertOnScreen() }.touch()
        // The latest dialog is the deny dialog the touch opened; a reason is typed before its
        // action button.
        ShadowDialog.getLatestDialog().run { findViewById<EditText>(R.id.et_reason).setText("订单无误"); findViewById<View>(R.id.btn_action).click() }
        // doubtAuditStatus "2" is the academic side's rejection.
        waitUntil("or3 decided") { record("clock1v1", "orId", "or3").str("doubtAuditStatus") == "2" }
        // The pending doubt list is empty once or3 is decided.
        main.shown<Academic1v1AuditDoubtContentFragment> { it.state() == "0" }.list().rows(0)
        // Index 2 is the third trail entry, after the doubt and finance's pass; its user type must
        // be 教务.
        val decided = record("clock1v1", "orId", "or3").getAsJsonArray("recordAuditDetailList")[2].asJsonObject
        assertEquals("教务", decided.str("auditUserTypeContent"))
        main.showTab(HomeCustomerRelationshipFragment::class.java)
        // The trail now holds three steps: the two read earlier, plus the decision with its time
        // cut to minutes like the others.
        assertEquals(doubted + listOf(listOf(decided.str("auditDate").take(16), "我 审核状态：已驳回")), trail("or3", 2, 3))
    }

    // ---- finance (financeAudit tab) ----

    @Test
    fun financeListsClockRecords_byState() = restoring("clock1v1") {
        // Moving or2 into last month puts it inside the day range 11 to 13 of last month, while
        // or1 stays in this month.
        record("clock1v1", "orId", "or2").addProperty("recordDate", "${seedDay(12, 1)}")
        val main = loginAsFullTime()
        main.showTab(HomeFinanceClockFragment::class.java)
        assertEquals(setOf("or1", "or2"), main.financeList("0").rows(2).orIds())
        // filterDays reuses the customer-relationship filter dialog type on the finance home; it
        // picks the range and applies it.
        main.filterDays(main.shown<HomeFinanceClockFragment>(), seedDay(11, 1), seedDay(13, 1))
        assertEquals(setOf("or2"), main.financeList("0").rows(1).orIds())   // or1 of this month lies outside
        // The pending finance fragment's parent holds the tab bar; tab 1 lists or3 alone.
        val home = main.shown<FinanceClockContentFragment> { it.state() == "0" }.requireParentFragment()
        home.requireView().findViewById<TabLayout>(R.id.tl_category).pick(1)
        assertEquals(setOf("or3"), main.financeList("1").rows(1).orIds())
    }

    @Test
    fun financePassesRecord_overLimitAsksFirst() = restoring("clock1v1") {
        // overLimit 1 on or2 makes its pass ask for confirmation first; or1 has no such flag and
        // passes at once.
        record("clock1v1", "orId", "or2").addProperty("overLimit", 1)
        val main = loginAsFullTime()
        main.showTab(HomeFinanceClockFragment::class.java)
        main.financeList("0").rows(2).row("or1").findViewById<View>(R.id.btn_pass).click()
        waitUntil("or1 passed") { record("clock1v1", "orId", "or1").str("financeAuditStatus") == "1" }
        main.financeList("0").rows(1).row("or2").findViewById<View>(R.id.btn_pass).click()
        // The latest dialog is the over-limit question; the store still shows "0" until it is
        // confirmed, which proves that the pass waited.
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.isShowing)
        assertEquals("0", record("clock1v1", "orId", "or2").str("financeAuditStatus"))
        // Confirming the question sends the pass, and or2 then moves to "1".
        ask.findViewById<View>(R.id.btn_action).click()
        waitUntil("or2 passed") { record("clock1v1", "orId", "or2").str("financeAuditStatus") == "1" }
    }

    @Test
    fun financeDeniesRecord_withRequiredReason() = restoring("clock1v1") {
        val main = loginAsFullTime()
        main.showTab(HomeFinanceClockFragment::class.java)
        main.financeList("0").rows(2).row("or1").findViewById<View>(R.id.btn_denied).click()
        val ask = ShadowDialog.getLatestDialog()
        // The message is built from the row's teacher, student, date and time; the expected text
        // matches the seed's or1.
        assertEquals("确定驳回王老师给张小明学生2026年12月10日 18:00-20:00的课时记录吗？", ask.findViewById<TextView>(R.id.tv_message).text.toString())
        // A reason of spaces only is refused like an empty one, and the dialog stays open.
        ask.findViewById<EditText>(R.id.et_reason).setText("  ")
        ask.findViewById<View>(R.id.btn_action).click()
        assertEquals(main.getString(R.string.finance_clock_audit_recode_denied_reason_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(ask.isShowing)
        ask.findViewById<EditText>(R.id.et_reason).setText("课时不符")
        ask.findViewById<View>(R.id.btn_action).click()
        waitUntil("or1 denied") { record("clock1v1", "orId", "or1").str("financeAuditStatus") == "2" }
        // The denial reason is stored as financeAuditView.
        assertEquals("课时不符", record("clock1v1", "orId", "or1").str("financeAuditView"))
        // the denial's answer and the list refresh it sets off come in before the test ends (left in
        // flight, the refresh was sent during the next test's start, got 10009, on which the app signs out)
        main.financeList("0").rows(1)
    }

    @Test
    fun financeListsAttendancePhotoApplications() {
        val main = loginAsFullTime()
        // Finance tab 2 lists attendance photo applications.
        main.financeTab(2)
        val list = main.faceList("0").rows(2)
        // ap1 and ap3 are pending in the seed; the rows come from ApprovalItClockFaceListBean.
        assertEquals(setOf("ap1", "ap3"), list.ids { it.approvalId })
        // the applications are students' photos: student titles on the row
        assertEquals(main.getString(R.string.student_name_title),
            list.rowAt { it.approvalId == "ap1" }.findViewById<TextView>(R.id.tv_name_title).text.toString())
        // a student's name in part: only 张小明's application is left
        main.shown<HomeFinanceClockFragment>().requireView().findViewById<View>(R.id.btn_filter).click()
        val filter = main.shown<ApprovalPhotoFaceFilterFragmentDialog>().requireView()
        // A one-character part of a student name narrows the list to ap1.
        filter.findViewById<EditText>(R.id.et_student_name).setText("张")
        filter.findViewById<View>(R.id.btn_apply).click()
        assertEquals(setOf("ap1"), main.faceList("0").rows(1).ids { it.approvalId })
    }

    @Test
    fun financeApprovesOrDeniesAttendancePhoto() = restoring("facePhotos") {
        val main = loginAsFullTime()
        main.financeTab(2)
        main.faceList("0").rows(2).rowAt { it.approvalId == "ap1" }.findViewById<View>(R.id.btn_pass).click()
        // The approve dialog needs no reason: confirming it stores "同意" as the remark.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_action).click()
        waitUntil("ap1 approved") { record("facePhotos", "approvalId", "ap1").str("approvalStatus") == "1" }
        assertEquals("同意", record("facePhotos", "approvalId", "ap1").str("approvalRemark"))
        main.faceList("0").rows(1).rowAt { it.approvalId == "ap3" }.findViewById<View>(R.id.btn_denied).click()
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<View>(R.id.btn_action).click()
        // The deny dialog refuses an empty reason with the same hint toast as the clock denials.
        assertEquals(main.getString(R.string.finance_clock_audit_recode_denied_reason_hint), ShadowToast.getTextOfLatestToast())
        ask.findViewById<EditText>(R.id.et_reason).setText("照片不清楚")
        ask.findViewById<View>(R.id.btn_action).click()
        waitUntil("ap3 denied") { record("facePhotos", "approvalId", "ap3").str("approvalStatus") == "2" }
        assertEquals("照片不清楚", record("facePhotos", "approvalId", "ap3").str("approvalRemark"))
    }

    @Test
    fun financeViewsPhotoUnderReview() {
        val main = loginAsFullTime()
        main.financeTab(2)
        main.faceList("0").rows(2).rowAt { it.approvalId == "ap1" }.findViewById<View>(R.id.ll_look_last_photo).click()
        // The photo link starts ViewAttendancePhotoActivity; follow waits for that intent and
        // launches it.
        val photo = follow(ViewAttendancePhotoActivity::class.java)
        assertEquals("ap1", photo.intent.getStringExtra("approvalId"))
        // take(10) keeps the yyyy-MM-dd part of the stored updateTime, which must appear among the
        // screen's texts.
        waitUntil("photo time") { photo.texts().any { it.contains(record("facePhotos", "approvalId", "ap1").str("updateTime").take(10)) } }
    }

    @Test
    fun financeListsForgottenClockIns() = restoring("forgetClocks") {
        // Moving fc1's class date to the 14th of last month lets the 14th-to-15th range keep it
        // alone.
        record("forgetClocks", "fcId", "fc1").addProperty("timetableDate", "${seedDay(14, 1)}")
        val main = loginAsFullTime()
        main.financeTab(3)
        // Two pending forgotten clock-ins in the seed: fc1 and fc3.
        val list = main.shown<FinanceForgetClockInContentFragment> { it.state() == "0" }.list().rows(2)
        assertTrue(list.texts().any { it.contains("初一数学提高班") })
        // the class dates 14th–15th of last month: fc3 of this month (初二英语基础班) lies outside
        main.shown<HomeFinanceClockFragment>().requireView().findViewById<View>(R.id.btn_filter).click()
        val filter = main.shown<ApprovalForgetClockInFilterFragmentDialog>()
        // The class-time field opens the range calendar that pickRange drives.
        filter.requireView().findViewById<View>(R.id.txt_class_time).click()
        pickRange(main.shown<CalendarRangeSelectFragmentDialog>(), seedDay(14, 1), seedDay(15, 1))
        filter.requireView().findViewById<View>(R.id.btn_apply).click()
        val narrowed = main.shown<FinanceForgetClockInContentFragment> { it.state() == "0" }.list().rows(1)
        assertTrue(narrowed.texts().any { it.contains("初一数学提高班") })
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun financeApprovesOrDeniesForgottenClockIn() = restoring("forgetClocks") {
        val main = loginAsFullTime()
        main.financeTab(3)
        val list = main.shown<FinanceForgetClockInContentFragment> { it.state() == "0" }.list().rows(2)
        // a pending row's status text is its pass action
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_approval_status).click()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_action).click()
        waitUntil("approved") {
            // Two records at status "1": the seed's handled fc2 plus the one just passed.
            server.store().records("forgetClocks").count { it.str("approvalStatus") == "1" } == 2
        }
        assertEquals("同意", record("forgetClocks", "fcId", "fc1").str("approvalContent"))
        // the other one denied: 拒绝 on its row, then by a finger on the dialog's controls, each whole on the screen
        list.rows(1).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_refuse).apply { assertOnScreen() }.touch()
        val ask = ShadowDialog.getLatestDialog()
        // Reason field, deny and cancel buttons of the dialog, in that order.
        val (reason, deny, cancel) = listOf(R.id.et_reason, R.id.btn_action, R.id.btn_cancel).map { ask.findViewById<TextView>(it) }
        // Denying with no reason shows the hint toast and keeps the dialog open.
        deny.touch()
        assertEquals(main.getString(R.string.finance_clock_audit_recode_denied_reason_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(ask.isShowing)
        for (control in listOf(reason, deny, cancel)) control.assertOnScreen()
        // The reason field must be at least 280 dp wide: at density 2 that is 560 px.
        assertTrue(reason.width >= 280 * reason.resources.displayMetrics.density && deny.width > 0 && cancel.width > 0)
        assertEquals(main.getString(R.string.finance_clock_audit_recode_denied_reason_hint), reason.hint.toString())
        // Touching the field first gives it focus, as a finger would, before the text is set.
        reason.touch()
        reason.text = "证明不清楚"
        deny.touch()
        // The denied record carries status "2" and the typed reason as approvalContent.
        waitUntil("denied") { server.store().records("forgetClocks").any { it.str("approvalStatus") == "2" && it.str("approvalContent") == "证明不清楚" } }
        // the answers and their list refresh come in before the test ends (as the finance denial's)
        list.rows(0)
        // the rows on 已处理 (fc1 and the seed's fc2) and on 已驳回 read their new state
        val tabs = main.shown<FinanceForgetClockInContentFragment>().requireParentFragment().requireView().findViewById<TabLayout>(R.id.tl_category)
        // Tab 1 must show two 已通过 rows (fc1 and the seed's fc2), and tab 2 one 已驳回 row.
        for ((tab, count, word) in listOf(Triple(1, 2, "已通过"), Triple(2, 1, "已驳回"))) {
            tabs.pick(tab)
            val handled = main.shown<FinanceForgetClockInContentFragment> { it.state() == "$tab" }.list().rows(count)
            for (i in 0 until count) assertEquals(word, handled.rowAt(i).findViewById<TextView>(R.id.txt_approval_status).text.toString())
        }
    }

    @Test
    fun financeAuditsTextbookTransfer() = restoring("materialsTransfers") {
        // tf3 of last year: this year lists tf1 and tf2, last year tf3 alone
        val lastYear = (LocalDate.now().year - 1).toString()
        // classDate holds a bare year: tf3 moved to last year leaves tf1 and tf2 for this year.
        record("materialsTransfers", "transferId", "tf3").addProperty("classDate", lastYear)
        val main = loginAsFullTime()
        main.financeTab(1)
        val page = main.shown<FinanceMaterialsApprovalFragment>()
        val filter = main.shown<HomeFinanceClockFragment>().requireView().findViewById<View>(R.id.btn_filter)
        // winterTerm puts the 寒假 term in the finance page's textbook filter, using the finance
        // home's filter button.
        main.winterTerm(page, filter)
        val list = page.list().rows(2)
        // a row's buttons and state word are finance's: tf2, which 教务 passed, waits for finance and offers both
        fun row(i: Int) = list.rowAt(i)
        // acts gives whether pass and deny are shown on a row: [true, true] while finance still
        // has to decide.
        fun View.acts() = listOf(R.id.btn_pass, R.id.btn_denied).map { findViewById<View>(it).isShown }
        assertEquals(listOf("tf1", "tf2"), list.transferIds())
        assertEquals(listOf(true, true), row(1).acts())
        row(1).findViewById<View>(R.id.btn_pass).click()
        val confirm = ShadowDialog.getLatestDialog()
        // The pass confirmation has no reason field shown.
        assertFalse(confirm.findViewById<View>(R.id.et_reason).isShown)
        confirm.findViewById<View>(R.id.btn_action).click()
        waitUntil("finance passed") { record("materialsTransfers", "transferId", "tf2").str("financeStatus") == "1" }
        // tf2 leaves the pending list once finance passes it.
        assertEquals(listOf("tf1"), list.rows(1).transferIds())
        assertEquals("1", record("materialsTransfers", "transferId", "tf2").str("applyStatus"))   // 教务's state, stored as it was
        // the audit-state tab opens to a finger; 已同意 lists the passed one, handled (no buttons)
        fun pickState(word: String) {
            page.requireView().findViewById<View>(R.id.ptv_approval).touch()
            var states: RecyclerView? = null
            waitUntil("audit states") {
                // ShadowApplication keeps the last popup window shown; only a showing one counts.
                val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
                states = popup?.takeIf { it.isShowing }?.contentView?.all(RecyclerView::class.java)?.firstOrNull()
                (states?.childCount ?: 0) == 4
            }
            (0 until states!!.childCount).map { states!!.getChildAt(it) }.first { it.texts() == listOf(word) }.touch()
        }
        pickState("已同意")
        // The adapter type check skips a skeleton adapter; the list must then hold tf2 alone.
        waitUntil("已同意 rows") { list.adapter is com.chad.library.adapter.base.BaseQuickAdapter<*, *> && list.transferIds() == listOf("tf2") }
        list.rows(1)
        assertEquals(listOf(false, false), row(0).acts())
        assertEquals("已同意申请", row(0).findViewById<TextView>(R.id.tv_audit_state).text.toString())
        // The campus line ends with finance's label and the seeded approver.
        row(0).findViewById<TextView>(R.id.tv_campus).text.toString().let { assertTrue(it, it.endsWith("总部财务：王老师")) }
        // 全部 lists both, each by finance's state
        pickState("全部")
        // 全部 lists both again: tf1 still pending with buttons, tf2 handled without them.
        assertEquals(listOf("tf1", "tf2"), list.rows(2).transferIds())
        assertEquals(listOf(listOf(true, true), listOf(false, false)), listOf(row(0).acts(), row(1).acts()))
        // the tab then reads its name
        assertEquals("审核状态", page.requireView().findViewById<View>(R.id.ptv_approval).findViewById<TextView>(R.id.tv_title).run { text.ifEmpty { hint } }?.toString())
        // With last year in the filter, only tf3 is listed.
        main.winterTerm(page, filter, lastYear)
        assertEquals(listOf("tf3"), list.rows(1).transferIds())
    }

    // ---- academic management (textbookManage / textbookTransferAudit / oneDoubtAudit tab) ----

    @Test
    fun browseTextbookStock_withFieldExplanation() {
        val main = loginAsFullTime()
        // winterStock opens the stock page with the 寒假 term in its filter.
        val page = main.winterStock()
        val list = page.list().rows(2)
        // The title joins term, class type, school system, grade and subject with " · ".
        assertEquals("2026寒假 · 班课 · 六三制 · 初一 · 数学",
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        // only the stock of the grade picked: 六三制 › 初中 › 初二
        page.requireView().findViewById<View>(R.id.ptv_grade).click()
        var columns: List<RecyclerView> = emptyList()
        // The grade popup has three columns; the first must hold two items before the picks.
        waitUntil("grades") {
            val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
            columns = popup?.takeIf { it.isShowing }?.contentView?.all(RecyclerView::class.java).orEmpty().onEach { it.layOut() }
            columns.size == 3 && columns[0].childCount == 2
        }
        // The first column's second item is 六三制; the grade itself is picked in the third column.
        columns[0].getChildAt(1).click()
        columns[2].layOut()
        (0 until columns[2].childCount).map { columns[2].getChildAt(it) }.first { it.texts().contains("初二") }.click()
        // The list is checked by textbook name: only the 初二 English book is left.
        waitUntil("初二 stock") {
            (list.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data
                ?.map { (it as com.seldevex.app.model.data.AcademicMaterialsRecordBean).tbName } == listOf("人教版英语八上")
        }
        // only the stock of the subject picked
        page.requireView().findViewById<View>(R.id.ptv_subject).click()
        // The subject popup is a single list; more than two children means its items have loaded.
        var subjects: RecyclerView? = null
        waitUntil("subjects") {
            val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
            subjects = popup?.takeIf { it.isShowing }?.contentView?.all(RecyclerView::class.java)?.firstOrNull()
            subjects?.layOut()
            (subjects?.childCount ?: 0) > 2
        }
        (0 until subjects!!.childCount).map { subjects!!.getChildAt(it) }.first { it.texts().contains("英语") }.click()
        waitUntil("英语 stock") {
            (list.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data
                ?.map { (it as com.seldevex.app.model.data.AcademicMaterialsRecordBean).tbName } == listOf("人教版英语八上")
        }
        list.rows(1)
        val stock = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_stock_count)
        // The stock count text carries a ClickableSpan; calling its onClick directly avoids
        // working out where the span sits on the screen.
        val span = (stock.text as Spanned).getSpans(0, stock.text.length, ClickableSpan::class.java).first()
        span.onClick(stock)
        // The explanation popup is recognised by its 入库总数 text.
        waitUntil("explanation") {
            val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
            popup != null && popup.isShowing && popup.contentView.texts().contains("入库总数")
        }
    }

    @Test
    fun gradePickedAfterBrowsingAnotherSystem_keepsTheShownOne() {
        val main = loginAsFullTime()
        val page = main.winterStock()
        page.list().rows(2)
        val tab = page.requireView().findViewById<View>(R.id.ptv_grade)
        fun columns(): List<RecyclerView> {
            var columns: List<RecyclerView> = emptyList()
            waitUntil("grades") {
                val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
                columns = popup?.takeIf { it.isShowing }?.contentView?.all(RecyclerView::class.java).orEmpty().onEach { it.layOut() }
                columns.size == 3 && columns[0].childCount == 2
            }
            return columns
        }
        fun RecyclerView.item(word: String) = (0 until childCount).map { getChildAt(it) }.first { it.texts().contains(word) }
        // selectGrade is the filter view model's picked grade; the test reads it after each pick.
        val grade = page.getViewModel<AcademicManagementFilterViewModel>().selectGrade
        // 六三制 › 初中 › 初二 picked
        tab.click()
        // 六三制 in the first column, then 初二 in the third.
        columns().let { it[0].getChildAt(1).click(); it[2].layOut(); it[2].item("初二").click() }
        waitUntil("初二 saved") { grade.value?.label == "初二" }
        // reopened, 全部 looked at in the first column, closed with nothing picked
        tab.click()
        // The first column's first item is 全部; it is only looked at, with nothing picked.
        columns()[0].getChildAt(0).click()
        // A second tap on the tab closes the popup with nothing picked.
        tab.click()
        waitUntil("grades closed") { org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing != true }
        // reopened: 六三制's grades again; 初一 picked there is 六三制's 初一
        tab.click()
        // 初一 picked after the 全部 browse must still be 六三制's.
        columns()[2].item("初一").click()
        waitUntil("初一 saved") { grade.value?.label == "初一" }
        // The whole grade value is compared field by field, not just its label.
        assertEquals(com.seldevex.app.model.data.AcademicMaterialsGradeData("7", "1", "初一"), grade.value)
    }

    @Test
    fun stockRecordMovementDetail() {
        val main = loginAsFullTime()
        val list = main.winterStock().list().rows(2)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_detail).click()
        val detail = main.shown<AcademicMaterialsDetailFragmentDialog>()
        // The expected count of movements is counted from the store's records for stock st1.
        val flows = server.store().records("materialsFlows").count { it.str("storeId") == "st1" }
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // The detail list is complete when its item count equals that number.
        waitUntil("movements") { rows?.adapter?.itemCount == flows }
        rows.layOut()
        // the share of a creation row: the seed's figure with the one percent sign the text adds
        assertTrue(rows.texts().toString(), rows.texts().any { it.contains("占比：50%\n") })
        // the seed's transfer-out (tu2) reads as a fall
        assertTrue(rows.texts().toString(), rows.texts().any { it.startsWith("调出【-20】") } && "库存变动：-20" in rows.texts())
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun applyToGiveOutTextbooks_requiredFieldsChecked() = restoring("materialsTransfers") {
        val main = loginAsFullTime()
        val list = main.winterStock().list().rows(2)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_apply).apply { assertOnScreen() }.touch()
        val allot = main.shown<AcademicMaterialsAllotFragmentDialog>().requireView()
        // The count of transfers before, so exactly one new record can be awaited.
        val before = server.store().records("materialsTransfers").size
        // transfer-out (the default) needs the receiving campus first: its picker opens
        allot.findViewById<View>(R.id.btn_apply).click()
        // Transfer-out is the default and needs a receiving campus first.
        assertEquals("请选择接收校区", ShadowToast.getTextOfLatestToast())
        // pickCampus turns the district and campus wheels and taps their 确定 buttons.
        main.pickCampus("西城区", "西城校区")
        assertEquals("西城校区", allot.findViewById<TextView>(R.id.tv_receive_campus).text.toString())
        // then a whole count and a remark
        allot.findViewById<EditText>(R.id.et_transfer_count).setText("5个")
        allot.findViewById<View>(R.id.btn_apply).click()
        assertEquals("请输入调拨数量", ShadowToast.getTextOfLatestToast())
        allot.findViewById<EditText>(R.id.et_transfer_count).setText("5")
        allot.findViewById<View>(R.id.btn_apply).click()
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast())
        allot.findViewById<EditText>(R.id.et_allot_remark).setText("开学活动")
        allot.findViewById<View>(R.id.btn_apply).click()
        waitUntil("transfer written") { server.store().records("materialsTransfers").size == before + 1 }
        // The remark is stored in the rank field, which is how the new record is found.
        val written = server.store().records("materialsTransfers").first { it.str("rank") == "开学活动" }
        assertEquals("st1", written.str("sourceStoreId"))
        assertEquals("5", written.str("expectedNum"))
        // The stored sourceUnitType must be "3".
        assertEquals("3", written.str("sourceUnitType"))
        assertEquals("开学活动", written.str("rank"))
        // 调拨审批 lists it first, from the stock's campus to the one picked
        main.academicTab(1)
        val page = main.shown<AcademicTransferApprovalFragment>()
        main.winterTerm(page, main.shown<HomeAcademicManagementFragment>().requireView().findViewById(R.id.btn_filter))
        // Three rows: the seeded two plus the new transfer, which is listed first.
        val row = page.list().rows(3).findViewHolderForAdapterPosition(0)!!.itemView.texts()
        assertTrue(row.toString(), "申请校区：东城校区-接收校区：西城校区" in row)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun academicAuditsTextbookTransfer() = restoring("materialsTransfers") {
        val main = loginAsFullTime()
        main.academicTab(1)
        val page = main.shown<AcademicTransferApprovalFragment>()
        main.winterTerm(page, main.shown<HomeAcademicManagementFragment>().requireView().findViewById(R.id.btn_filter))
        val list = page.list().rows(2)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_pass).apply { assertOnScreen() }.touch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_action).click()
        // Two records at applyStatus "1": the seed's already passed one plus the one just passed.
        waitUntil("academic passed") { server.store().records("materialsTransfers").count { it.str("applyStatus") == "1" } == 2 }
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    fun listRefreshedAfterAudit_showsEveryChangedFieldOfARow() = restoring("materialsTransfers") {
        val main = loginAsFullTime()
        main.academicTab(1)
        val page = main.shown<AcademicTransferApprovalFragment>()
        main.winterTerm(page, main.shown<HomeAcademicManagementFragment>().requireView().findViewById(R.id.btn_filter))
        // a screen tall enough for both rows: tf3's row is on it when the list is refreshed
        val list = page.list().rows(2).apply { assertEquals(2, childCount) }
        assertEquals(listOf("tf1", "tf3"), list.transferIds())
        // meanwhile tf3 changed: sent the other way, with fewer textbooks left
        record("materialsTransfers", "transferId", "tf3").run {
            addProperty("sourceCampusName", "西城校区"); addProperty("targetCampusName", "东城校区"); addProperty("remainingNum", "50")
        }
        list.rowAt(0).findViewById<View>(R.id.btn_pass).click()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_action).click()
        waitUntil("tf1 passed") { record("materialsTransfers", "transferId", "tf1").str("applyStatus") == "1" }
        assertEquals(listOf("tf3"), list.rows(1).transferIds())
        // The remaining count is the last line of its text, so it must end with "\n50".
        waitUntil("tf3's count redrawn") { list.rowAt(0).findViewById<TextView>(R.id.tv_materials_remain).text.endsWith("\n50") }
        // The campus line must show the reversed direction.
        assertEquals("申请校区：西城校区-接收校区：东城校区", list.rowAt(0).findViewById<TextView>(R.id.tv_campus).text.toString())
    }

    @Test
    fun teachingAffairsAuditsTextbookTransfer() = restoring("materialsTransfers") {
        val main = loginAsFullTime()
        val page = main.showTab(HomeTeachAffairsMaterialsFragment::class.java)
        // The teaching-affairs page opens its filter through tv_filtrate rather than btn_filter.
        main.winterTerm(page, page.requireView().findViewById(R.id.tv_filtrate))
        val list = main.shown<HomeTeachAffairsMaterialsFragment>().list().rows(2)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_denied).click()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_action).click()
        // Exactly one record must carry deanManagerStatus "2" after the denial.
        waitUntil("dean denied") { server.store().records("materialsTransfers").count { it.str("deanManagerStatus") == "2" } == 1 }
    }

    /**
     * The transfers asked for again before the first answer is in: the first request stops, so only
     * the last answer reaches the list; and the list's model, let go, is freed.
     */
    @Test
    fun transfersAskedForAgain_onlyTheLastAnswerComes() {
        // signIn stores a session through the API without any screen, so the view model can be
        // asked directly.
        signIn()
        val pages = mutableListOf<Int?>()
        val model = transfersAskedTwice(pages)
        val calls = (GlobalContext.get().koin.get<Retrofit>().callFactory() as OkHttpClient).dispatcher()
        // Both calls must be over before the model is checked.
        waitUntil("both answers in") { calls.runningCallsCount() == 0 }
        // System.gc runs on each round until the weak reference clears.
        waitUntil("the model freed") { System.gc(); model.get() == null }
        // Only page 2's answer reached the observer; page 1's request was stopped.
        assertEquals(listOf(2), pages)
    }

    /** A transfers list's model asked for page 1, then page 2 at once; [pages]: the pages of the answers it gets. */
    private fun transfersAskedTwice(pages: MutableList<Int?>): WeakReference<AcademicManagementViewModel> {
        // The model comes straight from Koin, with no screen behind it.
        val model = GlobalContext.get().koin.get<AcademicManagementViewModel>()
        // The observer records the current page of each successful answer.
        model.approvalList.observeForever { (it.peek as? HandleResult.Success)?.let { answer -> pages += answer.data.current } }
        // Page 1 and then page 2 are asked for back to back, before any answer can come in.
        for (page in 1..2) model.getApprovalList(AcademicMaterialsApprovalForm("", "", null, null, null, null, null, null, null, page, 1))
        // Only a weak reference leaves this function, so no local keeps the model alive while the
        // test waits for it to be freed.
        return WeakReference(model)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun listDoubtApplications_withRemarks() = restoring("clock1v1") {
        // A doubt reason is attached to or1 for the remark dialog to show.
        record("clock1v1", "orId", "or1").add("recordDoubtList", com.google.gson.JsonParser.parseString(
            """[{"doubtType":1,"doubtTypeContent":"其他","doubtView":"家长说没有上课"}]"""))
        // or3 moved to the 13th of last month lies inside the 11th-to-13th range applied at the
        // end.
        record("clock1v1", "orId", "or3").addProperty("recordDate", "${seedDay(13, 1)}")
        // or1 and or3 wait for the academic decision, and or2 is already passed.
        doubted("0", "or1", "or3")
        doubted("1", "or2")
        val main = loginAsFullTime()
        main.academicTab(2)
        val list = main.shown<Academic1v1AuditDoubtContentFragment>().list().rows(2)
        assertEquals(setOf("or1", "or3"), list.orIds())
        list.row("or1").findViewById<View>(R.id.tv_remark).apply { assertOnScreen() }.touch()
        val remark = ShadowDialog.getLatestDialog()
        assertTrue(remark.isShowing)
        assertTrue(remark.findViewById<TextView>(R.id.tv_message).text.contains("家长说没有上课"))
        remark.dismiss()
        // a handled row shows its state, and no 通过 / 驳回
        val tabs = main.shown<Academic1v1AuditDoubtContentFragment>().requireParentFragment().requireView().findViewById<TabLayout>(R.id.tl_category)
        tabs.pick(1)
        val passed = main.shown<Academic1v1AuditDoubtContentFragment> { it.state() == "1" }.list().rows(1).row("or2")
        // Among the row's visible status texts, only 已同意 is expected: no 通过 or 驳回 buttons.
        assertEquals(listOf("已同意"), passed.all(TextView::class.java).filter { it.isShown && it.text.matches(Regex("通过|驳回|已同意|已驳回|审核状态")) }.map { it.text.toString() })
        tabs.pick(0)
        // Applying the 11th-to-13th range of last month leaves or3 alone.
        main.filterDays(main.shown<HomeAcademicManagementFragment>(), seedDay(11, 1), seedDay(13, 1))
        assertEquals(setOf("or3"), main.shown<Academic1v1AuditDoubtContentFragment>().list().rows(1).orIds())
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rejectDoubt_withRequiredReason() = restoring("clock1v1") {
        // or1 and or3 are doubted and pending the academic decision.
        doubted("0", "or1", "or3")
        val main = loginAsFullTime()
        main.academicTab(2)
        val list = main.shown<Academic1v1AuditDoubtContentFragment>().list().rows(2)
        list.row("or1").findViewById<View>(R.id.btn_denied).apply { assertOnScreen() }.touch()
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<View>(R.id.btn_action).click()
        assertTrue(ask.isShowing)
        // An empty reason keeps the dialog open with the 请输入驳回原因 toast.
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast())
        ask.findViewById<EditText>(R.id.et_reason).setText("时间不对")
        ask.findViewById<View>(R.id.btn_action).click()
        waitUntil("or1 rejected") { record("clock1v1", "orId", "or1").str("doubtAuditStatus") == "2" }
        // The rejection reason is stored as doubtAuditView.
        assertEquals("时间不对", record("clock1v1", "orId", "or1").str("doubtAuditView"))
        // the answer and the list refresh it sets off come in before the test ends (left in flight, the
        // answer hid this test's loading dialog during the next test)
        list.rows(1)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun approveDoubt_withRequiredOpinion() = restoring("clock1v1") {
        // from the seed's or1 and or3, doubted, also when a rerun follows an attempt whose approval came in late
        fromSeed("clock1v1")
        doubted("0", "or1", "or3")
        // no stored order on either: 通过 goes with the order the student picker finds
        listOf("or1", "or3").forEach { record("clock1v1", "orId", it).addProperty("stcoId", "") }
        // P9999 is an order code that no student holds, so the audit screen finds no student.
        record("clock1v1", "orId", "or1").addProperty("payCode", "P9999")
        // A wrong subject and remaining hours are set here, to be replaced by what the screen
        // corrects.
        record("clock1v1", "orId", "or3").run { addProperty("subName", "物理"); addProperty("realReamingTotalTime", "12") }   // until corrected
        val main = loginAsFullTime()
        main.academicTab(2)
        val list = main.shown<Academic1v1AuditDoubtContentFragment>().list().rows(2)
        // a doubt whose order code the student holds no order of: 通过 asks for a student first
        list.row("or1").findViewById<View>(R.id.btn_pass).apply { assertOnScreen() }.touch()
        val noStudent = follow(Academic1V1AuditActivity::class.java)
        // loaded waits until this activity's loading dialog is gone, that is, until the student
        // lookup has answered.
        noStudent.loaded()   // the screen's student lookup has answered: no order of P9999
        noStudent.view<View>(R.id.btn_pass).click()
        // Without a student, 通过 asks for one with the student-name toast.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.addition_expend_recorder_1v1_student_name_hint)))
        // The screen is closed so that the next follow finds the audit screen of or3.
        noStudent.finish()
        list.row("or3").findViewById<View>(R.id.btn_pass).apply { assertOnScreen() }.touch()
        val audit = follow(Academic1V1AuditActivity::class.java)
        // the lookup's student is in (and its face check answered) before 通过; tapped earlier, 通过 asked for a student
        audit.loaded()
        // corrected: 线上, 09:00 to 10:00, 西城校区
        audit.view<View>(R.id.ib_reset_teaching_way).inSight().touch()
        popup().all(TextView::class.java).first { it.isShown && it.text.toString() == "线上" }.touch()
        audit.view<View>(R.id.ib_reset_time).inSight().touch()
        // The end-hour wheel moves to its second item; the 200 ms idle lets the wheel settle
        // before 确定.
        popup().findViewById<com.github.gzuliyujiang.wheelview.widget.WheelView>(R.id.picker_end_time_hour).scrollTo(1)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        popup().findViewById<View>(R.id.btn_confirm).touch()
        audit.view<View>(R.id.ib_reset_campus).inSight().touch()
        // The campus pickers of the audit screen are driven in the same way as those of the main
        // screen.
        audit.pickCampus("西城区", "西城校区")
        audit.view<View>(R.id.btn_pass).click()
        // An empty opinion is refused with a toast that reads the field's own hint.
        assertEquals(audit.view<EditText>(R.id.et_opinion).hint.toString(), ShadowToast.getTextOfLatestToast())
        audit.view<EditText>(R.id.et_opinion).setText("核对无误")
        audit.view<View>(R.id.btn_pass).click()
        waitUntil("or3 approved") { record("clock1v1", "orId", "or3").str("doubtAuditStatus") == "1" }
        val saved = record("clock1v1", "orId", "or3")
        assertEquals("核对无误", saved.str("doubtAuditView"))
        // The order stored with the approval is the one prefilled from the student's name and
        // code.
        assertEquals("stco1", saved.str("stcoId"))   // the student's order, prefilled by name and code
        // The audit screen finishes itself after the approval.
        waitUntil("closed") { audit.isFinishing }
        // the approval refreshes the pending list: its answer comes in before the test ends
        list.rows(1)
        // 已处理 lists or3 as corrected
        main.shown<Academic1v1AuditDoubtContentFragment>().requireParentFragment().requireView().findViewById<TabLayout>(R.id.tl_category).pick(1)
        val row = main.shown<Academic1v1AuditDoubtContentFragment> { it.state() == "1" }.list().rows(1).row("or3")
        // 09:00 to 10:00 gives one hour.
        assertEquals("1小时", row.findViewById<TextView>(R.id.tv_course_hour).text.toString())
        val content = row.findViewById<TextView>(R.id.tv_content).text.toString()
        // The handled row shows the corrected time, way and campus, and the order's own subject
        // and hours.
        assertTrue(content, "上课时间：09:00-10:00\n上课方式：线上" in content && "科目：数学\n校区：西城校区\n订单号：P1001\n剩余课时：20" in content)
    }

    // ---- helpers ----

    /** This button, its scrolled form moved (as a finger would) to show it at the top. */
    private fun View.inSight(): View {
        (parent.parent as View).scrollTo(0, top)
        // Idling lets the scroll's layout pass run before the caller touches the button.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return this
    }

    /** The content of the popup window shown last. */
    private fun popup(): View {
        // Only a showing popup whose content has been laid out counts, so the touch targets that
        // follow have positions.
        var content: View? = null
        waitUntil("popup") {
            content = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView
            content?.isLaidOut == true
        }
        return content!!
    }

    /** In the open campus pickers: [district] of 北京市, then [campus], each by its 确定. */
    private fun android.app.Activity.pickCampus(district: String, campus: String) {
        // The district wheel comes first; its 确定 brings up the campus wheel.
        for (word in listOf(district, campus)) {
            var wheel: android.widget.NumberPicker? = null
            waitUntil("picker with $word") {
                // The wheels may sit in the activity's window or in any shown dialog, so all their
                // roots are searched.
                val roots = listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
                wheel = roots.flatMap { it.all(android.widget.NumberPicker::class.java) }.firstOrNull { it.isShown && it.displayedValues?.contains(word) == true }
                wheel != null
            }
            // The wheel's value is the index of the wanted word in its displayed values.
            wheel!!.value = wheel!!.displayedValues.indexOf(word)
            var panel: View = wheel!!
            // Walks up the parents until a panel holds a 确定 text, the button that belongs to this
            // wheel.
            while (panel.all(TextView::class.java).none { it.text.toString() == "确定" }) panel = panel.parent as View
            panel.all(TextView::class.java).first { it.text.toString() == "确定" }.touch()
        }
    }

    /** A user's tap: the app drops taps on one view within a second of the last, so the clock moves first. */
    private fun View.click() {
        // 1100 ms moves the clock past the one-second window in which repeated taps are dropped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The filter button of [home], a day range picked on its calendar, applied. */
    private fun MainActivity.filterDays(home: Fragment, from: LocalDate, to: LocalDate) {
        // The same steps as in the first filter test: open the filter, open the date picker, pick
        // the range, wait for it to close, apply.
        home.requireView().findViewById<View>(R.id.btn_filter).click()
        val filter = shown<CustomerRelationshipFilterFragmentDialog>()
        filter.requireView().findViewById<View>(R.id.ll_date).click()
        val range = shown<CalendarRangeSelectFragmentDialog>()
        pickRange(range, from, to)
        waitUntil("range closed") { range.view == null }
        filter.requireView().findViewById<View>(R.id.btn_apply).click()
    }

    /** Waits until this screen shows no loading dialog: its requests have their answers. */
    private fun android.app.Activity.loaded() = waitUntil("loading dialog gone") {
        // A loading dialog counts only if it is showing and its context wraps this very activity.
        ShadowDialog.getShownDialogs().none {
            it is com.seldevex.base.view.dialog.LoadingDialog && it.isShowing && (it.context as android.content.ContextWrapper).baseContext === this
        }
    }

    /**
     * The first record whose idField equals id; a missing id throws, which fails the test.
     */
    private fun record(collection: String, idField: String, id: String): JsonObject =
        server.store().records(collection).first { it.str(idField) == id }

    /** The 学管's doubts of these records, in the 教务's [state]. */
    private fun doubted(state: String, vararg orIds: String) =
        orIds.forEach { record("clock1v1", "orId", it).run { addProperty("manageAuditStatus", "2"); addProperty("doubtAuditStatus", state) } }

    /**
     * A missing field and a JSON null both read as an empty string.
     */
    private fun JsonObject.str(field: String): String = get(field)?.takeIf { !it.isJsonNull }?.asString ?: ""

    /**
     * The state is the extra_code argument or, failing that, extra_state; both are compared as
     * text.
     */
    private fun Fragment.state(): String? = arguments?.get("extra_code")?.toString()
        ?: arguments?.get("extra_state")?.toString()

    /**
     * Waits for the first fragment of type F, anywhere in the activity's fragment tree, that has a
     * view, passes [pred], and is a dialog or resumed.
     */
    private inline fun <reified F : Fragment> FragmentActivity.shown(crossinline pred: (F) -> Boolean = { true }): F {
        var found: F? = null
        waitUntil("fragment ${F::class.java.simpleName}") {
            found = allFragments().filterIsInstance<F>().firstOrNull {
                // Dialog fragments pass without the resumed check, so a dialog counts as soon as
                // it has a view.
                it.view != null && (it is DialogFragment || it.isResumed) && pred(it)
            }
            found != null
        }
        return found!!
    }

    /**
     * isVisible picks the shown page when the pager keeps several content fragments of the same
     * kind alive.
     */
    private fun MainActivity.confirmList(code: String): RecyclerView =
        shown<CustomerRelationshipContentFragment> { it.state() == code && it.isVisible }.list()

    private fun MainActivity.financeList(code: String): RecyclerView =
        shown<FinanceClockContentFragment> { it.state() == code && it.isVisible }.list()

    private fun MainActivity.faceList(code: String): RecyclerView =
        shown<FinanceClockContentFaceFragment> { it.state() == code && it.isVisible }.list()

    /**
     * Opens the finance home and picks one of its tabs, waiting for the pager to settle.
     */
    private fun MainActivity.financeTab(index: Int) {
        val home = showTab(HomeFinanceClockFragment::class.java)
        home.requireView().findViewById<TabLayout>(R.id.tl_category).pick(index)
    }

    /**
     * Opens the academic-management home and picks one of its tabs in the same way.
     */
    private fun MainActivity.academicTab(index: Int) {
        val home = showTab(HomeAcademicManagementFragment::class.java)
        home.requireView().findViewById<TabLayout>(R.id.tl_category).pick(index)
    }

    /**
     * Every list page in these tests keeps its rows in rv_content.
     */
    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.rv_content)

    /** The textbook stock page with the seeded stock's term, 寒假, in its filter. */
    private fun MainActivity.winterStock(): AcademicMaterialsManagementFragment {
        // The stock page is the academic home's default page.
        showTab(HomeAcademicManagementFragment::class.java)
        val page = shown<AcademicMaterialsManagementFragment>()
        winterTerm(page, shown<HomeAcademicManagementFragment>().requireView().findViewById(R.id.btn_filter))
        return page
    }

    /** The seeded term, 寒假 (the default term follows the month), and [year] when given, put in the textbook filter
     *  of [page] that [button] opens. */
    private fun MainActivity.winterTerm(page: Fragment, button: View, year: String? = null) {
        // the filter shows the page's filter as it is when it opens
        waitUntil("the page's filter") { page.getViewModel<AcademicManagementFilterViewModel>().filterData.value != null }
        // The dialog shows the page's filter as it is when opened, hence the wait for filterData
        // above.
        button.click()
        val filter = shown<AcademicMaterialsFilterFragmentDialog>().requireView()
        val term = filter.findViewById<TextView>(R.id.tv_semester)
        waitUntil("terms") { term.text.isNotEmpty() }
        // If the term already reads 寒假 and no year is wanted, the dialog is closed without
        // applying.
        if (term.text.toString() == "寒假" && year == null) {
            filter.findViewById<View>(R.id.ib_close).click()
            return
        }
        term.click()
        (term.tag as ListPopupWindow).performItemClick(0)
        assertEquals("寒假", term.text.toString())
        // The year list runs from two years back: with 2026 as this year, "2025" is item 2025 -
        // 2026 + 2 = 1.
        if (year != null) {
            val years = filter.findViewById<TextView>(R.id.tv_year).apply { click() }
            (years.tag as ListPopupWindow).performItemClick(year.toInt() - LocalDate.now().year + 2)   // this year ±2
            assertEquals(year, years.text.toString())
        }
        // Applying sends the filter to the page, which then reloads its list.
        filter.findViewById<View>(R.id.btn_apply).click()
    }

    /** Waits until the list shows [count] rows of its own adapter (not the skeleton), laid out by the screen's frame. */
    private fun RecyclerView.rows(count: Int): RecyclerView {
        // The count must come from the BaseQuickAdapter's data, and no layout may be pending, so
        // that the rows are drawn before the caller reads them.
        waitUntil("$count rows") {
            val a = adapter
            a is com.chad.library.adapter.base.BaseQuickAdapter<*, *> && a.data.size == count && !isLayoutRequested
        }
        return this
    }

    /**
     * The adapter's data items, cast to the bean type that each caller expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items(): List<Any?> = (adapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>).data

    /**
     * Transfer ids in list order, since the transfer tests compare ordered lists.
     */
    private fun RecyclerView.transferIds(): List<String?> =
        items().map { (it as com.seldevex.app.model.data.AcademicApprovalRecordBean).transferId }

    /**
     * A set, so the clock-record tests compare without regard to order.
     */
    private fun RecyclerView.orIds(): Set<String?> =
        items().map { (it as com.seldevex.app.model.data.CustomerClockRecordListBean).orId }.toSet()

    /**
     * The [id] field of each attendance-photo item, as a set.
     */
    private fun RecyclerView.ids(id: (com.seldevex.app.model.data.ApprovalItClockFaceListBean) -> String?): Set<String?> =
        items().map { id(it as com.seldevex.app.model.data.ApprovalItClockFaceListBean) }.toSet()

    /**
     * The row of the clock record [orId]; a missing id fails with a message naming it.
     */
    private fun RecyclerView.row(orId: String): View {
        val index = items().indexOfFirst { (it as com.seldevex.app.model.data.CustomerClockRecordListBean).orId == orId }
        assertTrue("no row $orId", index >= 0)
        return rowAt(index)
    }

    /**
     * The row of the first attendance-photo item that matches [pred].
     */
    private fun RecyclerView.rowAt(pred: (com.seldevex.app.model.data.ApprovalItClockFaceListBean) -> Boolean): View {
        val index = items().indexOfFirst { pred(it as com.seldevex.app.model.data.ApprovalItClockFaceListBean) }
        assertTrue("no row", index >= 0)
        return rowAt(index)
    }

    /** The row at [index], the list scrolled as a finger would to show it whole. */
    private fun RecyclerView.rowAt(index: Int): View {
        // After the scroll, the holder exists only once the layout pass has run, hence the wait.
        scrollToPosition(index)
        waitUntil("row $index laid out") { !isLayoutRequested && findViewHolderForAdapterPosition(index) != null }
        return findViewHolderForAdapterPosition(index)!!.itemView
    }
}
