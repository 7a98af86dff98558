/*
 * Robolectric tests that drive the Mine tab and every screen it opens, checking what views show,
 * which toasts appear, which intents start and which records the in-process server store ends up
 * holding. Most tests start with mine(), which logs in and waits for the teacher summary. They
 * then move from screen to screen with follow and tap, using the helpers below to find list rows
 * by their joined text, read a student's record, consume lessons through attendance and turn
 * picker wheels. Row and button taps are usually preceded by passThrottle, because the screens
 * ignore a second click that comes too soon after the last one. Tests that change server
 * collections run their body inside restoring or withRecords, which are given the collections they
 * touch.
 */
package com.seldevex.app.ui.mine

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.app.R
import com.seldevex.app.ui.login.activity.LoginActivity
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.app.ui.mine.activity.AboutUsActivity
import com.seldevex.app.ui.mine.activity.FeedBackActivity
import com.seldevex.app.ui.mine.activity.ManageCampusActivity
import com.seldevex.app.ui.mine.activity.PersonalCommonBillActivity
import com.seldevex.app.ui.mine.activity.PersonalCommonBillInfoActivity
import com.seldevex.app.ui.mine.activity.PersonalInformationActivity
import com.seldevex.app.ui.mine.activity.SettingActivity
import com.seldevex.app.ui.mine.activity.TeacherPositionActivity
import com.seldevex.app.ui.mine.activity.ThirdPartyCommonBillActivity
import com.seldevex.app.ui.mine.activity.UserAgreementActivity
import com.seldevex.app.ui.mine.activity.message.MessageActivity
import com.seldevex.app.ui.mine.activity.message.SystemMessageActivity
import com.seldevex.app.ui.mine.activity.myclass.MyClassActivity
import com.seldevex.app.model.data.TimetableDetail
import com.seldevex.app.ui.expend.activity.StudentClockInActivity
import com.seldevex.app.ui.expend.fragment.ExpendIndexFragment
import com.seldevex.app.ui.expend.fragment.HomeRecorderExpendFragment
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.mine.activity.myclass.MyClassSetConditionActivity
import com.seldevex.app.ui.mine.activity.mystudent.MyStudentActivity
import com.seldevex.app.ui.mine.activity.share.TeacherShareDetailActivity
import com.seldevex.app.ui.mine.activity.share.TeacherShareListActivity
import com.seldevex.app.ui.mine.fragment.MineFragment
import com.seldevex.app.ui.login.activity.ModificationPasswordsActivity
import com.seldevex.app.ui.login.widget.PersonCenterAgreementShowWindowsFragment
import com.seldevex.app.ui.main.activity.SplashActivity
import com.seldevex.app.ui.mine.activity.LogoutTipsActivity
import com.seldevex.app.ui.mine.activity.PrivacyAgreementActivity
import com.seldevex.app.ui.mine.activity.attendancephoto.EquipmentCampusActivity
import com.seldevex.app.ui.mine.activity.attendancephoto.ViewAttendancePhotoActivity
import com.seldevex.app.ui.mine.activity.reapplyprobability.TeacherReapplyProbabilityActivity
import com.seldevex.app.ui.mine.activity.share.AppendTeacherShareActivity
import com.seldevex.app.ui.mine.activity.share.TeacherShareResultActivity
import com.seldevex.app.ui.mine.fragment.CancelPrivacyAgreementTipsFragment
import com.seldevex.app.ui.record.activity.ClassCourseDetailActivity
import com.seldevex.app.ui.record.activity.StudentRecordApprovalActivity
import android.content.Intent
import com.seldevex.app.ui.mine.activity.myclass.AbsentCountActivity
import com.seldevex.app.ui.mine.activity.myclass.ActualAttendanceCountActivity
import com.seldevex.app.ui.mine.activity.myclass.CourseDetailActivity
import com.seldevex.app.ui.mine.activity.myclass.WaitingAttendClassCountActivity
import com.seldevex.app.model.data.StudentOrderListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.seldevex.app.ui.record.fragment.StudentBasicInfoFragment
import com.seldevex.app.ui.mine.fragment.CourseListFragment
import androidx.viewpager2.widget.ViewPager2
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.ui.mine.activity.mystudent.ClassOfOrderActivity
import com.seldevex.app.ui.mine.activity.mystudent.SignUpSectionRecordActivity
import com.seldevex.app.model.remote.api.ApiService
import org.koin.core.context.GlobalContext
import com.seldevex.app.ui.record.activity.StudentPresentRecordActivity
import com.seldevex.app.ui.record.fragment.StudentOrderInfoFragment
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter
import com.seldevex.stub.server.Store
import android.net.Uri
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.NumberPicker
import com.google.gson.JsonObject
import com.seldevex.app.ui.login.activity.PasswordProtectionActivity
import com.seldevex.app.ui.login.activity.ResetPasswordActivity
import com.seldevex.app.ui.mine.activity.mystudent.MyStudentSetConditionActivity
import com.seldevex.app.ui.mine.activity.mystudent.StudentApplyChannelActivity
import com.seldevex.app.ui.mine.fragment.TeacherQRCodeCourseSettingFragment
import com.seldevex.app.ui.mine.fragment.TeacherQRCodePopularizeSetFragment
import com.seldevex.app.ui.mine.widget.QrCodeCreateAffirmDialogFragment
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Mine tab and the screens it opens. */
class MineJobsTest : MainAppTest() {

    /** Logs in, opens the Mine tab and waits for the teacher's information. */
    private fun mine(): MineFragment {
        // loginAsFullTime returns the main screen, and its Mine tab is then shown. The fragment is
        // handed back only after the name field reads USER_CODE, so callers read the summary after
        // the teacher information has arrived, not while it is still loading.
        val fragment = loginAsFullTime().showTab(MineFragment::class.java)
        // The condition is a lambda, so waitUntil can evaluate it again each time it checks; a
        // single read right after showTab could still see the empty layout.
        waitUntil("teacher info") { fragment.text(R.id.tv_teacher_user_name) == USER_CODE }
        return fragment
    }

    /**
     * Reads a TextView under the fragment's root as a String. requireView throws while the
     * fragment has no view, which is why callers go through mine() first.
     */
    private fun MineFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Taps any view under the fragment by its id, using the shared View tap helper.
     */
    private fun MineFragment.tap(id: Int) = requireView().findViewById<View>(id).tap()

    /** 设备校区 → 编辑 from [mine]: the page, and its area dialog with 北京区域 picked. */
    private fun campusDialog(mine: MineFragment): Pair<EquipmentCampusActivity, View> {
        // Opens the device-campus page from the Mine tab. That page lists the campuses currently
        // bound, so the 东城校区 text awaited next shows that its load has finished.
        mine.tap(R.id.ll_equipment_campus)
        val page = follow(EquipmentCampusActivity::class.java)
        page.waitForText("东城校区")
        // The row tap on the Mine tab counts as the last click, so without waiting out the
        // throttle the edit button's tap would be dropped.
        passThrottle()
        page.view<View>(R.id.btn_edit_campus).tap()
        // The area dialog is found by its fragment tag city_area_list. tapRow then waits until the
        // area list shows 北京区域 before it taps that row.
        val dialog = waitForDialog(page, "city_area_list").requireView()
        dialog.findViewById<RecyclerView>(R.id.rv_area).tapRow("北京区域")
        // Both are returned because callers tap campuses and buttons in the dialog and then read
        // the reloaded page.
        return page to dialog
    }

    /**
     * Passes once any text on the activity contains the given text, so a campus name inside a
     * longer line also counts.
     */
    private fun Activity.waitForText(text: String) =
        waitUntil("text $text") { texts().any { it.contains(text) } }

    /** The list laid out, once it has rows. */
    private fun Activity.rows(id: Int): RecyclerView {
        val list = view<RecyclerView>(id)
        // layOut runs inside the wait because a RecyclerView creates child views only when it is
        // laid out. Without it, childCount would stay 0 even after the adapter has its data.
        waitUntil("rows") { list.layOut(); list.childCount > 0 }
        return list
    }

    /** Rows open their screen only once a second has passed since the clock's start (isSingleClick). */
    private fun passThrottle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))

    /**
     * Opens settings through the title bar's right button on the Mine tab, so every settings test
     * starts from a fresh login made by mine().
     */
    private fun setting(): SettingActivity {
        mine().tap(R.id.ll_title_right)
        return follow(SettingActivity::class.java)
    }

    @Test
    fun summary_showsTeacherAndBadge() {
        val mine = mine()
        // Campus, recommend code and position are read from the summary that mine() has already
        // waited for.
        assertEquals("东城校区", mine.text(R.id.tv_teacher_campus_name))
        assertEquals("R1001", mine.text(R.id.tv_recommend_code))
        assertEquals("数学教师", mine.text(R.id.tv_user_status))
        // The pending-approval badge becomes visible only once its count arrives, so its
        // visibility is polled rather than asserted once.
        waitUntil("badge") { mine.requireView().findViewById<View>(R.id.tv_approval_number).visibility == View.VISIBLE }
    }

    @Test
    fun positions_listed() {
        // The position text on the summary is itself the entry to the position list.
        mine().tap(R.id.tv_user_status)
        follow(TeacherPositionActivity::class.java).waitForText("数学教师")
    }

    @Test
    fun employeeDiscounts_dialog() {
        val mine = mine()
        mine.tap(R.id.tv_employee_discount)
        fun shown(main: MainActivity) = waitUntil("discount dialog") {
            // The dialog fragment is found by the tag employee_discount. A missing fragment, view
            // or list makes the whole expression null, which never equals true, so the wait keeps
            // polling.
            val dialog = main.allFragments().firstOrNull { it.tag == "employee_discount" }?.view as? android.view.ViewGroup
            dialog?.findViewById<RecyclerView>(R.id.rv_content)?.let { it.layOut(); it.childCount > 0 } == true
        }
        // The check runs first on the live activity and then on a recreated one. Recreation
        // rebuilds the dialog from saved state, and its list must fill again.
        shown(mine.requireActivity() as MainActivity)
        // the phone turned: the dialog is shown again, with the discounts
        shown(recreate(mine.requireActivity() as MainActivity))
    }

    @Test
    fun managedCampuses() {
        mine().tap(R.id.ll_my_information)
        // The campus management entry sits on the personal information page, not on the Mine tab
        // itself.
        follow(PersonalInformationActivity::class.java).view<View>(R.id.ll_manage_campus).tap()
        follow(ManageCampusActivity::class.java).waitForText("西城校区")
    }

    @Test
    fun feedback_emptyToastThenSent() {
        mine().tap(R.id.ll_feedback)
        val feedback = follow(FeedBackActivity::class.java)
        // Submitting an empty box must raise the prompt toast and close nothing.
        feedback.view<View>(R.id.tv_submit_feed_back).tap()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // Leading and trailing spaces are typed on purpose: the stored content is later compared
        // with the text without them.
        feedback.view<EditText>(R.id.edt_feed_back).setText("  课表希望能按周显示  ")
        feedback.view<View>(R.id.tv_submit_feed_back).tap()
        // The page finishing is taken as the sign that the send went through.
        waitUntil("sent") { feedback.isFinishing }
        // The server's feedbacks collection must hold a record whose content equals the trimmed
        // text exactly, so any padding that reached the server would fail the match.
        assertTrue(server.store().snapshot("feedbacks").any { it.asJsonObject["content"].asString == "课表希望能按周显示" })
    }

    @Test
    fun clearCache() {
        // Both storage permissions are granted on the application before settings opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val setting = setting()
        setting.view<View>(R.id.ll_clear_cache).tap()
        // The toast is compared with the app's own clear_success string, so a wording change in
        // resources is followed automatically.
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() == setting.getString(R.string.clear_success) }
    }

    @Test
    fun cacheSize_shownOnOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val setting = setting()
        // The size text is filled in after the page opens; any non-empty text passes, whatever
        // figure it shows.
        waitUntil("cache size") { setting.view<TextView>(R.id.tv_cache_size).text.isNotEmpty() }
    }

    @Test
    fun userAgreement() {
        setting().view<View>(R.id.ll_user_agreement).tap()
        val page = follow(UserAgreementActivity::class.java)
        // The agreement is loaded into the WebView as HTML data with a base URL, not by URL, so
        // the shadow's last loadDataWithBaseURL call is searched for the heading 用户协议.
        waitUntil("agreement") { shadowOf(page.view<WebView>(R.id.ctv_content)).lastLoadDataWithBaseURL?.data?.contains("用户协议") == true }
    }

    @Test
    fun aboutUs() {
        setting().view<View>(R.id.ll_about_us).tap()
        val page = follow(AboutUsActivity::class.java)
        // As with the agreement, the about page is inline HTML, and its data must mention 学校员工.
        waitUntil("about us") { shadowOf(page.view<WebView>(R.id.ctv_content)).lastLoadDataWithBaseURL?.data?.contains("学校员工") == true }
    }

    @Test
    fun logOut_keepsConsent() {
        val setting = setting()
        // Logging out from settings must start the login screen.
        setting.view<View>(R.id.tv_log_out).tap()
        follow(LoginActivity::class.java)
        // Settings must be finishing by then, so it does not stay under the login screen.
        assertTrue(setting.isFinishing)
        // The consent flag survives the logout, while the stored accountToken is cleared.
        assertTrue(SPStaticUtils.getBoolean("isAgreeAgreement"))
        assertEquals("", SPStaticUtils.getString("accountToken"))
    }

    @Test
    fun personalInformationList() {
        setting().view<View>(R.id.ll_personal_common_bill).tap()
        val bill = follow(PersonalCommonBillActivity::class.java)
        // The bill page's view model must hold the teacher information before rows are tapped,
        // because the 昵称/用户名 detail then shows 王老师 from it.
        waitUntil("teacher info") { bill.viewModel.teacherInformationBean.value != null }
        assertTrue(bill.texts().contains("个人信息收集清单"))
        // tapWord on the decor view finds the row by its visible words rather than by an id.
        bill.window.decorView.tapWord("昵称/用户名")
        follow(PersonalCommonBillInfoActivity::class.java).waitForText("王老师")
        // a device row has no value to show, but its purpose still reads, beside its label
        passThrottle()
        // IMEI is a device row. It is tapped after the throttle so that this second row tap, so
        // soon after the first, is not dropped.
        bill.window.decorView.tapWord("IMEI")
        val purpose = follow(PersonalCommonBillInfoActivity::class.java).view<TextView>(R.id.txt_purpose)
        assertTrue(purpose.isShown)
        // The parent of the purpose view must hold exactly the label and the purpose text, in that
        // order, so any extra value shown beside them fails the list comparison.
        assertEquals(listOf("用途", "用户兼容性判断和安全保障等功能"), (purpose.parent as View).texts())
    }

    @Test
    fun thirdPartyList() {
        setting().view<View>(R.id.ll_third_party_common_bill).tap()
        val page = follow(ThirdPartyCommonBillActivity::class.java)
        // The third-party list is a remote page loaded by URL, so the shadow's lastLoadedUrl is
        // compared in full.
        assertEquals("http://docs.example/teacherapp_sdkList.html", shadowOf(page.view<WebView>(R.id.wv_content)).lastLoadedUrl)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun classLessons_lessonDetail() {
        // The fixed 360x720dp screen and native graphics give real text measurement, which the
        // lineCount checks below depend on.
        mine().tap(R.id.ll_my_class)
        val page = follow(MyClassActivity::class.java)
        // a class's first lesson: its head reads the class's dates, words and campus; its counts agree with its lists
        fun lesson(name: String, dates: String, words: String): Pair<ClassCourseDetailActivity, CourseDetailActivity> {
            // rows waits for the class cards, then tapRow opens the named class's course detail
            // page.
            page.rows(R.id.rv_my_class_list).tapRow(name)
            val course = follow(ClassCourseDetailActivity::class.java)
            var lessons: RecyclerView? = null
            // The lessons list lives in the CourseListFragment, which may not exist yet, so the
            // fragment lookup is repeated inside the wait along with the layout.
            waitUntil("lessons") {
                lessons = course.supportFragmentManager.fragments.filterIsInstance<CourseListFragment>()
                    .firstOrNull()?.view?.findViewById(R.id.rv_list)
                lessons?.layOut()
                (lessons?.childCount ?: 0) > 0
            }
            // each session's cell of the four-column grid reads its times as HH:mm-HH:mm and its teacher whole, each on one line
            for (cell in (0 until lessons!!.childCount).map { lessons!!.getChildAt(it) }) {
                val times = cell.findViewById<TextView>(R.id.atv_time)
                val teacher = cell.findViewById<TextView>(R.id.ctv_teacher_name)
                // The failure message is the actual text, so a time in another format shows itself
                // in the report. For example, 18:00-20:00 matches and 18:00 - 20:00 does not.
                assertTrue(times.text.toString(), times.text.matches(Regex("\\d\\d:\\d\\d-\\d\\d:\\d\\d")))
                assertEquals("教师： 王老师", teacher.text.toString())
                // lineCount is only meaningful after a layout with native graphics; both the times
                // and the teacher name must fit on a single line.
                assertEquals(listOf(1, 1), listOf(times.lineCount, teacher.lineCount))
            }
            passThrottle()
            // The first lesson cell opens CourseDetailActivity for that lesson, after the throttle
            // left by the class row tap.
            lessons!!.getChildAt(0).tap()
            val lesson = follow(CourseDetailActivity::class.java)
            lesson.rows(R.id.rv_detail)
            // The header's three texts are compared in one list: the date line with
            // Store.moved(dates), the description words as given, and the campus with 东城校区.
            assertEquals(listOf(Store.moved(dates), words, "东城校区"),
                listOf(R.id.ctv_date, R.id.ctv_base_info, R.id.ctv_campus_name).map { lesson.view<TextView>(it).text.toString() })
            return course to lesson
        }
        // count returns a detail row's joined text, such as 缺勤人数|0| for the label followed by its
        // number, each text ending in a bar.
        fun CourseDetailActivity.count(row: String) = rows(R.id.rv_detail).rowWith(row).allText()
        fun ClassCourseDetailActivity.students(): WaitingAttendClassCountActivity {
            // The throttle is waited out first, because the last tap on this flow was a lesson
            // cell or a student row.
            passThrottle()
            // The students entry sits in the CourseListFragment, so it is reached through the
            // fragment's view, not the activity's.
            supportFragmentManager.fragments.filterIsInstance<CourseListFragment>().first().requireView()
                .findViewById<View>(R.id.ll_number_of_student).tap()
            return follow(WaitingAttendClassCountActivity::class.java)
        }
        // 初一数学提高班's lesson: both its students came, none was absent
        val (course, lesson) = lesson("初一数学提高班", "2026-09-01 至 2026-12-26", "初一 · 数学 · 提高班")
        // The maths lesson shows 0 absent, since both of its students came.
        assertEquals("缺勤人数|0|", lesson.count("缺勤人数"))
        // a student touched among the lesson's present or absent or the class's students opens that student's record alone
        lesson.rows(R.id.rv_detail).tapRow("实到人数")
        // recordOf returns row sex, record sex, the basic rows and the order codes. Here 陈小华 shows
        // as a boy in 初一 holding the single order P1005.
        assertEquals(listOf("男", "男", "性别|男|", "年级|初一|", "P1005"), follow(ActualAttendanceCountActivity::class.java).recordOf("陈小华"))
        // 张小明, reached from the class's student list, holds two orders, P1001 then P1003, in that
        // order.
        assertEquals(listOf("男", "男", "性别|男|", "年级|初一|", "P1001", "P1003"), course.students().recordOf("张小明"))
        // 初二英语基础班's lesson: 周小军 (P1004) was absent, one of its three students
        val (english, absentee) = lesson("初二英语基础班", "2026-10-10 至 2026-12-26", "初二 · 英语 · 基础班")
        // The English lesson counts one absent student out of its three.
        assertEquals("缺勤人数|1|", absentee.count("缺勤人数"))
        // The absent row opens AbsentCountActivity, whose single student is read as a record.
        absentee.rows(R.id.rv_detail).tapRow("缺勤人数")
        assertEquals(listOf("男", "男", "性别|男|", "年级|初二|", "P1004"), follow(AbsentCountActivity::class.java).recordOf("周小军"))
        val students = english.students()
        // 刘小红 is the girl of the class: both the row icon and the record show 女.
        assertEquals(listOf("女", "女", "性别|女|", "年级|初二|", "P1002"), students.recordOf("刘小红"))
        // The class's student list still includes the absent 周小军.
        assertTrue(students.rows(R.id.rv_list).shown().contains("周小军"))
    }

    /** A class's waiting students read again (the phone turned) once all of them came: the list is emptied, not kept. */
    @Test
    fun waitingStudents_noneLeftWhenReadAgain() {
        loginAsFullTime()
        // The screen is launched directly with the COSUID and COURSE_NAME extras it reads,
        // skipping the walk through the class pages.
        val page = launch(WaitingAttendClassCountActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WaitingAttendClassCountActivity::class.java)
                .putExtra("COSUID", "cosu1").putExtra("COURSE_NAME", "初一数学提高班"))
        page.waitForText("张小明")
        // waitingStudents is replaced by an empty array only for the duration of this block.
        withRecords("waitingStudents", "[]") {
            // Recreating the activity makes it request its list again, and this time the answer is
            // empty.
            val again = recreate(page)
            again.waitForText("暂无数据")
            // No row kept from the first load may remain beside the empty hint.
            assertFalse(again.texts().any { it.contains("张小明") })
        }
    }

    /**
     * The record the student [name] of the list opens: the sex its row's icon and the record's show,
     * its basic tab's rows, then its orders' codes.
     */
    private fun Activity.recordOf(name: String): List<String?> {
        // The sex is read from the icon's source resource: the girl mipmap means 女, and any other
        // drawable reads as 男.
        fun sexOf(icon: View) = if (shadowOf((icon as android.widget.ImageView).drawable).createdFromResId == R.mipmap.icon_mystudents_girl) "女" else "男"
        val students = rows(R.id.rv_list)
        // The row is tapped first; its icon is then read from the same laid-out rows, taking the
        // first row whose joined text contains the name.
        students.tapRow(name)
        val rowSex = sexOf((0 until students.childCount).map { students.getChildAt(it) }.first { it.allText().contains(name) }.findViewById(R.id.iv_sex))
        val record = follow(StudentPresentRecordActivity::class.java)
        // the list of the record's page once its data is in (not the loading skeleton's rows)
        fun list(page: Class<out androidx.fragment.app.Fragment>): RecyclerView {
            var list: RecyclerView? = null
            // The adapter data must be non-empty, which rules out the skeleton rows, and there
            // must be children, which rules out data not yet laid out.
            waitUntil("${page.simpleName} rows") {
                // The fragment is looked up by class on each check, because ViewPager2 creates its
                // pages only when they are needed.
                list = record.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }?.view?.findViewById(R.id.rv_content)
                list?.layOut()
                (list?.adapter as? BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true && list!!.childCount > 0
            }
            return list!!
        }
        // Each basic row becomes its joined text, for instance 性别|男| or 年级|初一|.
        val basic = list(StudentBasicInfoFragment::class.java).let { rows -> (0 until rows.childCount).map { rows.getChildAt(it).allText() } }
        // The record's own sex icon lives in the basic fragment under iv_gender, a different id
        // from the list row's iv_sex.
        val recordSex = sexOf(record.supportFragmentManager.fragments.first { it is StudentBasicInfoFragment }.requireView().findViewById(R.id.iv_gender))
        val pager = record.view<ViewPager2>(R.id.vp_content)
        val pages = pager.adapter as ViewPage2FragmentAdapter<*>
        // The order page's index is found by its category through the adapter rather than assumed,
        // so the tab order does not matter.
        pager.currentItem = (0 until pages.itemCount).first { pages.getItem(it) == StudentPresentInformationCategory.ORDER }
        // The orders are taken from the adapter's data, not from its views, so orders scrolled out
        // of sight still count.
        val orders = (list(StudentOrderInfoFragment::class.java).adapter as BaseQuickAdapter<*, *>).data
        // For example, 陈小华 gives [男, 男, 性别|男|, 年级|初一|, P1005].
        return listOf(rowSex, recordSex) + basic + orders.map { (it as StudentOrderListBean.RecordsBean).payCode }
    }


    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun studentOrders_classesOfOrder() = restoring("courses", "rosters", "consumes", "classSections", "classCounts", "orderClassQuantities", "myClasses") {
        // a class consumption first: 初一数学提高班's NO.2 (tt3) and 初二英语基础班's tt2 consumed through 考勤, their students present
        val main = mine().requireActivity() as MainActivity
        // Each triple is the timetable id, the class's cosuId and the class name. The rest of the
        // test checks how these two consumptions change orders, lessons and class cards.
        main.consume(Triple("tt3", "cosu1", "初一数学提高班"), Triple("tt2", "cosu2", "初二英语基础班"))
        // showTab returns the Mine fragment again, so the student list is reached from the main
        // activity that did the consuming.
        main.showTab(MineFragment::class.java).tap(R.id.ll_my_student)
        val students = follow(MyStudentActivity::class.java)
        // a class of a student's order (the row after the header) opens its lessons: each lesson's day and times
        var classes: ClassOfOrderActivity? = null
        var sessions: SignUpSectionRecordActivity? = null
        // lessons walks from student to order tab, to order, to class, to lessons page. It leaves
        // classes and sessions set to the last pages so the later assertions can read them.
        fun lessons(student: String, order: String, course: String): List<String> {
            students.rows(R.id.rv_my_student).tapRow(student)
            val record = follow(StudentPresentRecordActivity::class.java)
            val pager = record.view<ViewPager2>(R.id.vp_content)
            val pages = pager.adapter as ViewPage2FragmentAdapter<*>
            pager.currentItem = (0 until pages.itemCount).first { pages.getItem(it) == StudentPresentInformationCategory.ORDER }
            var orders: RecyclerView? = null
            waitUntil("orders") {
                orders = record.supportFragmentManager.fragments.filterIsInstance<StudentOrderInfoFragment>()
                    .firstOrNull()?.view?.findViewById(R.id.rv_content)
                orders?.layOut()
                // the orders themselves, not the loading skeleton's rows
                (orders?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.isNotEmpty() == true && orders!!.childCount > 0
            }
            // The order row is found by its pay code, for instance P1003.
            orders!!.tapRow(order)
            // The class-of-order page is kept in classes, then its row for the course opens that
            // course's lesson page.
            classes = follow(ClassOfOrderActivity::class.java).apply { rows(R.id.rv_class_of_order).tapRow(course) }
            val lessons = follow(SignUpSectionRecordActivity::class.java).also { sessions = it }
            lessons.waitForText(course)
            // each lesson's time and teacher read whole, each on one line of its cell on the screen
            waitUntil("the page laid out") { lessons.view<View>(R.id.ll_title_left).width > 0 }
            // Every TextView in the lesson list must fit on a single line.
            lessons.rows(R.id.rv_list).all(TextView::class.java).forEach { assertEquals(it.text.toString(), 1, it.lineCount) }
            // Each row's joined text is split on bars, and fields 1 and 2 form one entry: a row
            // x|D|10:00-12:00| gives D 10:00-12:00.
            return lessons.rows(R.id.rv_list).shown().lines().map { it.split('|').let { row -> "${row[1]} ${row[2]}" } }
        }
        // Order P1003's 英语班课 has two lessons, both 10:00-12:00, on seedDay(5) and seedDay(12).
        assertEquals(listOf("${seedDay(5)} 10:00-12:00", "${seedDay(12)} 10:00-12:00"), lessons("张小明", "P1003", "英语班课"))
        assertEquals(listOf("${seedDay(16)} 18:00-20:00"), lessons("周小军", "P1004", "初二英语基础班"))
        // tt2 held adds one to P1004's 已上/总课时 and keeps its total
        assertTrue(classes!!.rows(R.id.rv_class_of_order).rowWith("初二英语基础班").allText().contains("|5/10|"))
        // 陈小华's order P1005 is in the same English class and lists the same single lesson.
        assertEquals(listOf("${seedDay(16)} 18:00-20:00"), lessons("陈小华", "P1005", "初二英语基础班"))
        // the consumed lesson counts in both its students' orders: 已上/总课时 2/3, and 报名记录 holds tt3 held
        assertTrue(classes!!.rows(R.id.rv_class_of_order).rowWith("初一数学提高班").allText().contains("|2/3|"))
        // Order P1001 lists three maths lessons, at 18:00-20:00 on seedDay 14, 18 and 21.
        assertEquals(listOf("${seedDay(14)} 18:00-20:00", "${seedDay(18)} 18:00-20:00", "${seedDay(21)} 18:00-20:00"), lessons("张小明", "P1001", "初一数学提高班"))
        assertTrue(classes!!.rows(R.id.rv_class_of_order).rowWith("初一数学提高班").allText().contains("|2/3|"))
        // The held lessons are those whose isExpend is 1 in the last lesson page's adapter data,
        // mapped to their ttIds.
        val held = (sessions!!.view<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>).data
            .map { it as com.seldevex.app.model.data.StudentClassCountBean.TimetableListBean }.filter { it.isExpend == 1 }.map { it.ttId }
        // tt3 appears beside tt1, so the consumption above is counted in this order's record.
        assertEquals(listOf("tt1", "tt3"), held)
        // a class with no lessons: 暂无数据 under the title bar and the class name, whose 返回 closes it
        withRecords("classCounts", """[{"stcoId":"stco1","className":"初一数学提高班","timetableList":[]}]""") {
            // Tapping the class again opens a new lesson page, which now reads the empty timetable
            // put in place by withRecords.
            classes!!.rows(R.id.rv_class_of_order).tapRow("初一数学提高班")
            val empty = follow(SignUpSectionRecordActivity::class.java)
            empty.waitForText("暂无数据")
            waitUntil("the page laid out") { empty.view<View>(R.id.ll_title_left).width > 0 }
            // The page's texts in order must be just the back word, the title, the class name and
            // the empty hint.
            assertEquals(listOf("返回", "报名记录", "初一数学提高班", "暂无数据"), empty.texts())
            // The back control must be on screen and must respond to a touch event, not only to a
            // click.
            empty.view<View>(R.id.ll_title_left).apply { assertOnScreen() }.touch()
            assertTrue(empty.isFinishing)
        }
        // 我的班级's cards count each class's consumed lesson in 已上/总课次
        main.showTab(MineFragment::class.java).tap(R.id.ll_my_class)
        // The class list is opened again from the Mine tab, after the consumptions.
        val cards = follow(MyClassActivity::class.java).rows(R.id.rv_my_class_list)
        // The two cards must read 2/10 and 1/10 for the maths and English classes.
        assertEquals(listOf("2/10", "1/10"), listOf("初一数学提高班", "初二英语基础班").map { cards.rowWith(it).findViewById<TextView>(R.id.ctv_class_arrangement).text.toString() })
    }

    /** An order of many classes: after the list went down a screen and back up, a class scrolled to opens its own lessons' screen. */
    @Test
    fun classesOfOrder_scrolledToClassOpensItsLessons() {
        // Builds twenty order classes, each a className row and a Response row with the same
        // target. For n = 20, both rows target stco-x20 and the name shows 班级20.
        val classes = (1..20).joinToString(",") { n ->
            val target = """[{"courseType": 1, "stcoId": "stco-x$n"}]"""
            """{"payId": "pay-P1001", "payCode": "P1001", "rows": [{"showName": "课程", "showContent": "班级$n", "showTargetType": "className", "showTargetDataList": $target},""" +
                """ {"showName": "", "showContent": "", "showTargetType": "Response", "showTargetDataList": $target}]}"""
        }
        // The order's class list is replaced by these twenty entries for the duration of the
        // block.
        withRecords("orderClassQuantities", "[$classes]") {
            loginAsFullTime()
            // Only payId and payCode are set on the order, which the screen receives as the
            // ORDER_DATA extra.
            val order = StudentOrderListBean.RecordsBean().apply { payId = "pay-P1001"; payCode = "P1001" }
            val page = launch(ClassOfOrderActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), ClassOfOrderActivity::class.java).putExtra("ORDER_DATA", order))
            // laid out as on the screen (a frame at a time), so rows out of sight are not bound
            val list = page.view<RecyclerView>(R.id.rv_class_of_order)
            // Advancing the main looper 16 ms per check lets frames run, so rows bind a frame at a
            // time rather than all at once.
            waitUntil("classes") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); list.childCount > 1 }
            // drag scrolls by dy pixels and then runs the pending main-looper work, so rows that
            // come into view are rebound.
            fun drag(dy: Int) = list.scrollBy(0, dy).also { shadowOf(android.os.Looper.getMainLooper()).idle() }
            // down a screen and back up, the top rows bound again, then down to the end
            drag(list.height)
            drag(-list.height)
            // Ten more screens down scrolls through the twenty rows toward the end, where 班级20
            // sits.
            repeat(10) { drag(list.height) }
            passThrottle()
            (0 until list.childCount).map { list.getChildAt(it) }.first { it.allText().contains("班级20") }.tap()
            // its lessons' screen is started for its own class
            var lessons: Intent? = null
            // The lessons screen is not launched; only its started intent is captured, once it
            // appears.
            waitUntil("lessons started") { startedActivity(SignUpSectionRecordActivity::class.java)?.also { lessons = it } != null }
            // The intent must carry the tapped class's own id and name, not those of another row
            // that reused its view.
            assertEquals(listOf("stco-x20", "班级20"), listOf(lessons!!.getStringExtra("STCO_ID"), lessons!!.getStringExtra("COURSE_NAME")))
        }
    }

    /**
     * Class lessons (ttId to the class's cosuId and name) consumed through 考勤 in turn, all their students present, as a class
     * consumption does: the sessions are put at now (lessonsNow), so their consume windows are open.
     */
    private fun MainActivity.consume(vararg lessons: Triple<String, String, String>) {
        // lessonsNow is given the same triples, so the attendance list offers these sessions now.
        lessonsNow(*lessons)
        showTab(HomeRecorderExpendFragment::class.java)
        // Only each triple's first member, the ttId, is used in the loop.
        for ((tt) in lessons) {
            // roster reads this lesson's roster from the server store again on each call, so the
            // wait below sees its updates.
            fun roster() = server.store().records("rosters").first { it["ttId"].asString == tt }
            var day: RecyclerView? = null
            var row = -1
            // the throttle passed first: the list a consume before reloads may move its rows while it passes
            passThrottle()
            // The wait succeeds only when the lesson's adapter position is also a laid-out child
            // index.
            waitUntil("today's $tt listed") {
                // The day page used is the resumed ExpendIndexFragment that has a view; other
                // pages of the pager are skipped.
                day = allFragments().filterIsInstance<ExpendIndexFragment>().firstOrNull { it.isResumed && it.view != null }?.requireView()?.findViewById(R.id.rv_content)
                day?.layOut()
                // The row is found in the adapter data by ttId, and indexOfFirst gives -1 when it
                // is absent, which the range check then rejects.
                row = (day?.adapter as? BaseQuickAdapter<*, *>)?.data?.indexOfFirst { (it as? TimetableDetail)?.ttId == tt } ?: -1
                row in 0 until (day?.childCount ?: 0)
            }
            // getChildAt(row) uses the adapter position as a child index, which holds while the
            // list is unscrolled.
            day!!.getChildAt(row).tap()
            val clockIn = follow(StudentClockInActivity::class.java)
            val grid = clockIn.view<RecyclerView>(R.id.rv_student_list)
            var affirm: View? = null
            waitUntil("both students, marked present") {
                grid.layOut()
                // Takes the first cell that has the affirm control; it becomes visible once the
                // students are marked present.
                affirm = (0 until grid.childCount).mapNotNull { grid.getChildAt(it).findViewById<View>(R.id.rl_clock_in_affirm) }.firstOrNull()
                affirm?.visibility == View.VISIBLE
            }
            passThrottle()
            affirm!!.tap()
            // Consumption is confirmed on the server: the roster's expendedStudentList must grow
            // to two entries, one per student.
            waitUntil("consumed") { roster()["expendedStudentList"].asJsonArray.size() == 2 }
            // The clock-in page must also finish before the next lesson is consumed from the
            // attendance tab.
            waitUntil("closed") { clockIn.isFinishing }
        }
    }

    @Test
    fun promotionCodes_openDetail() = restoring("qrCodes") {
        val mine = mine()
        // newCode creates a code through the API before the list opens, so the new code is among
        // the rows.
        newCode()
        mine.tap(R.id.ll_my_message)
        val page = follow(TeacherShareListActivity::class.java)
        val list = page.rows(R.id.rv_qr_code_list)
        // by date, the newest first; the toggle turns the order round
        waitUntil("newest first") { list.shown().indexOf("寒假活动") in 0 until list.shown().indexOf("初一数学提高班招生") }
        page.view<View>(R.id.ll_order_for_data).tap()
        // The toggle reverses the order, so the same check runs with the two codes swapped.
        waitUntil("oldest first") { list.shown().indexOf("初一数学提高班招生") in 0 until list.shown().indexOf("寒假活动") }
        // The detail button inside the new code's row opens that code's detail page.
        list.rowWith(newCodeText).findViewById<View>(R.id.tv_qc_see_detail_info).tap()
        // the new code's conditions, by their names
        val detail = follow(TeacherShareDetailActivity::class.java)
        detail.rows(R.id.rv_qr_code_detail)
        // The detail shows the conditions by name, 2026 寒假 and 数学, although newCode sent only ids.
        detail.waitForText("2026 寒假")
        detail.waitForText("数学")
    }

    /**
     * The content of the code that newCode creates, used to find its row.
     */
    private val newCodeText = "寒假冲刺班招生"

    /** A promotion code made as the add screen sends it: its conditions by id, then the copy text and validity. */
    private fun newCode() {
        // The ApiService is taken from Koin's global container.
        val api: ApiService = GlobalContext.get().koin.get()
        // The body gives the class name, course id, live flag, subject id and a 30-day duration,
        // then the content. blockingFirst waits for the answer, so the code exists before the
        // caller goes on.
        api.createQRCode(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
            """{"showClassName":"初一数学冲刺班","courseId":"c2026w","liveFlag":true,"subId":"math","durationTime":30,"content":"$newCodeText"}"""))
            .blockingFirst()
    }

    /** The laid-out row of the list that shows [text]. */
    private fun RecyclerView.rowWith(text: String): View {
        // Each check lays the list out again and keeps the first row whose joined text contains
        // text. Unlike tapRow, there is no throttle wait, because nothing is tapped.
        var row: View? = null
        waitUntil("row $text") {
            layOut()
            row = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.allText().contains(text) }
            row != null
        }
        return row!!
    }

    @Test
    fun messageCentre() {
        loginAsFullTime()
        // The message centre is launched directly after logging in rather than reached from the
        // Mine tab.
        launch(MessageActivity::class.java).view<View>(R.id.ll_system_message).tap()
        // The system message list must show at least one row.
        follow(SystemMessageActivity::class.java).rows(R.id.rv_list)
    }



    @Test
    fun withdrawConsent_restartsAtSplash() {
        val mine = mine()
        mine.tap(R.id.ll_privacy_agreement_second)
        val main = mine.requireActivity()
        // Declining in the agreement dialog leads on to the withdrawal tips dialog.
        shownDialog<PersonCenterAgreementShowWindowsFragment>(main).requireView().findViewById<View>(R.id.tv_no).tap()
        val tips = shownDialog<CancelPrivacyAgreementTipsFragment>(main).requireView()
        // The tips must show the app's mine_withdraw_consent_tips string.
        assertTrue(tips.texts().contains(main.getString(R.string.mine_withdraw_consent_tips)))
        // Confirming the withdrawal restarts the app at the splash screen with consent cleared.
        tips.findViewById<View>(R.id.tv_1).tap()
        follow(SplashActivity::class.java)
        assertFalse(SPStaticUtils.getBoolean("isAgreeAgreement"))
    }

    @Test
    fun icpSite_browserIntent() {
        mine().tap(R.id.ll_content_provider)
        // The link opens outside the app: the next started activity is a plain VIEW intent, and
        // its data is compared in full.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://beian.miit.gov.cn", intent.dataString)
    }

    @Test
    fun privacyPolicy() {
        setting().view<View>(R.id.ll_privacy_agreement).tap()
        val page = follow(PrivacyAgreementActivity::class.java)
        // Only the page name privacyagreement is checked within the loaded URL.
        assertTrue(shadowOf(page.view<WebView>(R.id.ctv_content)).lastLoadedUrl.contains("privacyagreement"))
    }

    @Test
    fun accountCancellation_tips() {
        setting().view<View>(R.id.ll_logout).tap()
        // The cancellation tips page must accept its cancel tap.
        follow(LogoutTipsActivity::class.java).view<View>(R.id.tv_cancel).tap()
    }

    /**
     * Returns the first record of a collection whose field, read as a string, equals value, or
     * null if none does. Records that lack the field are skipped, because it[field] is null for
     * them.
     */
    private fun record(collection: String, field: String, value: String): JsonObject? =
        server.store().snapshot(collection).map { it.asJsonObject }.firstOrNull { it[field]?.asString == value }

    /** Storage (and media) allowed, as the user grants it. */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)

    /** A JPEG photo in the app's cache, as the gallery hands it over. */
    private fun Activity.galleryPhoto(name: String): File = File(cacheDir, name).also {
        // A 120x80 RGB image written as JPEG through javax.imageio. turnedPhoto_shownUpright
        // depends on the width being larger than the height.
        val image = java.awt.image.BufferedImage(120, 80, java.awt.image.BufferedImage.TYPE_INT_RGB)
        javax.imageio.ImageIO.write(image, "jpg", it)
    }

    /** Every text under a view, joined. */
    private fun View.allText(): String {
        // Depth-first walk that appends each TextView's text and a bar, so a row with 性别 and 男
        // reads 性别|男|; an empty text still adds its bar.
        val out = StringBuilder()
        fun walk(v: View) {
            if (v is TextView) out.append(v.text).append('|')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
        return out.toString()
    }

    /** The texts of the list's rows, once laid out. */
    private fun RecyclerView.shown(): String {
        // Lays the list out first, so the joined lines match the current data; rows out of sight
        // are not included.
        layOut()
        return (0 until childCount).joinToString("\n") { getChildAt(it).allText() }
    }

    /** Taps the row of the list that shows [text]. */
    private fun RecyclerView.tapRow(text: String) {
        // The row is found as in rowWith, then the throttle is waited out before tapping, so the
        // tap is not dropped after a recent click.
        var row: View? = null
        waitUntil("row $text") {
            layOut()
            row = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.allText().contains(text) }
            row != null
        }
        passThrottle()
        row!!.tap()
    }

    /** The options picker shown last on the activity: its first wheel set to [index], then submitted. */
    private fun Activity.pickOption(index: Int) {
        // The picker is the last child of the content frame. Inside its first child, child 1 holds
        // the wheels and child 0's third child is the submit button.
        val content = findViewById<ViewGroup>(android.R.id.content)
        // Only the first wheel is set, and no change listener is called, which is enough for
        // single-wheel pickers.
        val container = (content.getChildAt(content.childCount - 1) as ViewGroup).getChildAt(0) as ViewGroup
        ((container.getChildAt(1) as ViewGroup).getChildAt(0) as NumberPicker).value = index
        (container.getChildAt(0) as ViewGroup).getChildAt(2).tap()
    }

    /** The popup window shown last. */
    private fun popup(): View {
        var view: View? = null
        // The latest popup window counts only while it is showing; its content view is then
        // returned.
        waitUntil("popup") {
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            view = if (popup != null && popup.isShowing) popup.contentView else null
            view != null
        }
        return view!!
    }

    /** The next activity the app started for a result that fits [fits] (starts of other kinds are passed over). */
    private fun Activity.startedForResult(fits: (Intent) -> Boolean): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil("activity for result") {
            // Intents that do not fit are taken off the queue and dropped, so a later call cannot
            // find them.
            var next = shadowOf(this).nextStartedActivityForResult
            while (next != null && !fits(next.intent)) next = shadowOf(this).nextStartedActivityForResult
            found = next
            next != null
        }
        return found!!
    }

    @Test
    fun approvalManagement_listsPending() {
        mine().tap(R.id.cl_my_approval)
        val approvals = follow(StudentRecordApprovalActivity::class.java)
        approvals.waitForText("一对一排课")
        // Counts the records whose approvalStatus is 0 and expects that number on the page; with
        // three such records, 3 must appear.
        val pending = server.store().snapshot("recordApprovals").count { it.asJsonObject["approvalStatus"].asInt == 0 }
        approvals.waitForText(pending.toString())
    }

    @Test
    fun changePassword_reachesReset() {
        mine().tap(R.id.ll_my_information)
        follow(PersonalInformationActivity::class.java).view<View>(R.id.ll_change_password).tap()
        // The forgotten-password route goes through the protection page, and its submit leads to
        // the reset page.
        follow(ModificationPasswordsActivity::class.java).view<View>(R.id.ll_forget_original_password).tap()
        follow(PasswordProtectionActivity::class.java).view<View>(R.id.tv_submit).tap()
        val reset = follow(ResetPasswordActivity::class.java)
        // The reset page's title must be the app's reset_passwords string.
        assertEquals(reset.getString(R.string.reset_passwords), reset.view<TextView>(R.id.ctv_title_name).text.toString())
    }

    @Test
    fun uploadAttendancePhoto_fromAlbum() = restoring("facePhotos") {
        grantStorage()
        mine().tap(R.id.ll_upload_photo)
        val page = follow(ViewAttendancePhotoActivity::class.java)
        passThrottle()
        page.view<View>(R.id.ll_attendance_edit).tap()
        // The upload dialog is found by its tag upload_attendance.
        val dialog = waitForDialog(page, "upload_attendance")
        passThrottle()
        dialog.requireView().tapWord("从相册选择")
        // The album pick is an ACTION_PICK started for a result, and the result is fed back with a
        // file Uri, as a gallery returns it.
        val pick = page.startedForResult { it.action == Intent.ACTION_PICK }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(page.galleryPhoto("face.jpg"))))
        // the compressed JPEG is stored as my photo, waiting for finance's review
        waitUntil("uploaded") { record("facePhotos", "studentId", USER_CODE)?.get("approvalStatus")?.asString == "0" }
        val stored = record("facePhotos", "studentId", USER_CODE)!!
        val bytes = android.util.Base64.decode(stored["imgBase64"].asString, android.util.Base64.DEFAULT)
        // The decoded size must lie between 3 bytes and 2 MiB, that is 2,097,152 bytes.
        assertTrue(bytes.size in 3..2 * 1024 * 1024)
        // The first two bytes, FF D8, are the JPEG start-of-image marker, so the stored data is a
        // JPEG.
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])
        page.waitForText(page.getString(R.string.mine_attendance_photo_finance_examine_info_in_review))
    }

    /** My stored photo, taken with the phone turned (EXIF orientation 90°), is shown upright. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun turnedPhoto_shownUpright() = restoring("facePhotos") {
        val mine = mine()
        val jpg = mine.requireActivity().galleryPhoto("turned.jpg")
        // EXIF orientation 6 is the standard's value for a 90° clockwise turn; saveAttributes
        // writes it into the file.
        android.media.ExifInterface(jpg.path).apply { setAttribute(android.media.ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        // The stored photo is replaced in place on the server record, encoded with NO_WRAP so no
        // line breaks enter the string.
        server.store().records("facePhotos").first { it["studentId"].asString == USER_CODE }
            .addProperty("imgBase64", android.util.Base64.encodeToString(jpg.readBytes(), android.util.Base64.NO_WRAP))
        mine.tap(R.id.ll_upload_photo)
        val photo = follow(ViewAttendancePhotoActivity::class.java).view<android.widget.ImageView>(R.id.img_attendance_photo)
        // createdFromResId 0 means the bitmap was decoded from the photo's data, not loaded from a
        // placeholder resource.
        waitUntil("photo") { (photo.drawable as? android.graphics.drawable.BitmapDrawable)?.let { shadowOf(it).createdFromResId == 0 } == true }
        // the 120x80 photo turned a quarter stands taller than wide
        val shown = (photo.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // The 120 by 80 photo turned a quarter becomes 80 by 120, so its height exceeds its width.
        assertTrue(shown.height > shown.width)
    }

    @Test
    fun setDeviceCampuses() = restoring("equipmentBindings") {
        // the device is bound to 东城校区 only
        server.store().put("equipmentBindings", com.google.gson.JsonParser.parseString("""[{"studentId": "$USER_CODE", "camIds": ["c1"]}]"""))
        val (page, dialog) = campusDialog(mine())
        // 西城校区 is added in the dialog to the bound campus.
        dialog.findViewById<RecyclerView>(R.id.rv_area_campus).tapRow("西城校区")
        passThrottle()
        dialog.findViewById<View>(R.id.btn_sure).tap()
        // adding 西城校区 keeps the bound 东城校区
        waitUntil("stored") { record("equipmentBindings", "studentId", USER_CODE)?.get("camIds")?.toString() == "[\"c1\",\"c2\"]" }
        // The page reloads after saving, and one line must show both campuses.
        waitUntil("list reloaded") { page.texts().any { t -> t.contains("东城校区") && t.contains("西城校区") } }
    }

    @Test
    fun setDeviceCampuses_selectAll() = restoring("equipmentBindings") {
        // the device is bound to 东城校区 only; 全选 in 北京区域 checks both its campuses
        server.store().put("equipmentBindings", com.google.gson.JsonParser.parseString("""[{"studentId": "$USER_CODE", "camIds": ["c1"]}]"""))
        val dialog = campusDialog(mine()).second
        passThrottle()
        // 全选 checks every campus of the area, including the one already bound.
        dialog.findViewById<View>(R.id.btn_area_campus_all).tap()
        passThrottle()
        dialog.findViewById<View>(R.id.btn_sure).tap()
        // Selecting all stores the same two ids, c1 then c2, as adding 西城校区 by hand.
        waitUntil("stored") { record("equipmentBindings", "studentId", USER_CODE)?.get("camIds")?.toString() == "[\"c1\",\"c2\"]" }
    }

    @Test
    fun filterMyClasses_byStatus() {
        mine().tap(R.id.ll_my_class)
        val page = follow(MyClassActivity::class.java)
        val list = page.rows(R.id.rv_my_class_list)
        // Both classes are listed before any filter is applied.
        waitUntil("all classes") { list.shown().contains("初三物理冲刺班") && list.shown().contains("初一数学提高班") }
        page.view<View>(R.id.ll_class_status).tap()
        (popup() as RecyclerView).tapRow("已结课")
        // After 已结课 is picked, only the closed class remains.
        waitUntil("closed classes") { list.shown().let { it.contains("初三物理冲刺班") && !it.contains("初一数学提高班") } }
        // each card its own class's status, description and dates
        assertTrue(list.shown().let { it.contains("已结课") && !it.contains("已开课") && it.contains("初三 · 物理 · 冲刺班") && it.contains(" 至 ") })
        // the conditions queried with no dates chosen send no dates
        page.view<View>(R.id.ll_my_class_set_class_condition).tap()
        val open = page.startedForResult { it.component?.className == MyClassSetConditionActivity::class.java.name }
        // The condition screen is launched from the captured intent, and its result is then handed
        // back to the page by hand, because Robolectric does not pass results between activities.
        val condition = launch(MyClassSetConditionActivity::class.java, open.intent)
        condition.view<View>(R.id.ctv_query).tap()
        shadowOf(page).receiveResult(open.intent, shadowOf(condition).resultCode, shadowOf(condition).resultIntent)
        // The query the page sent is read from its view model once the result has arrived.
        val query = page.viewModel.myClassSetConditionBean.queryParamBean!!
        assertEquals(null, query.searchBeginDate)
        assertEquals(null, query.searchEndDate)
        waitUntil("classes again") { list.shown().contains("初三物理冲刺班") }
        // a class name in part, the status kept
        passThrottle()
        page.view<View>(R.id.ll_my_class_set_class_condition).tap()
        val byName = page.startedForResult { it.component?.className == MyClassSetConditionActivity::class.java.name }
        val named = launch(MyClassSetConditionActivity::class.java, byName.intent)
        // Part of the name is typed; the status picked earlier must still apply.
        named.view<EditText>(R.id.edt_class_name).setText("物理")
        named.view<View>(R.id.ctv_query).tap()
        shadowOf(page).receiveResult(byName.intent, shadowOf(named).resultCode, shadowOf(named).resultIntent)
        waitUntil("by name") { list.shown().let { it.contains("初三物理冲刺班") && !it.contains("初二化学培优班") } }
        // the year and day a class began, picked once: a second query sends them again as they were
        val begin = record("myClasses", "className", "初三物理冲刺班")!!.get("beginDate").asString
        val (year, month, day) = begin.split("-").map { it.toInt() }
        // The first pass picks the year and both dates. The second reopens the screen and expects
        // them still shown. Both passes must send begin as both start and end date.
        for (again in listOf(false, true)) {
            passThrottle()
            page.view<View>(R.id.ll_my_class_set_class_condition).tap()
            val reopen = page.startedForResult { it.component?.className == MyClassSetConditionActivity::class.java.name }
            val dated = launch(MyClassSetConditionActivity::class.java, reopen.intent)
            if (again) {
                // substring(5) drops the year, so 2026-09-01 would read 09-01.
                assertEquals(begin.substring(5), dated.view<TextView>(R.id.ctv_choose_class_begin_date).text.toString())
            } else {
                dated.pickDate(R.id.ctv_choose_class_year, "${year}年")
                dated.pickDate(R.id.ctv_choose_class_begin_date, "${month}月", "${day}日")
                dated.pickDate(R.id.ctv_choose_class_end_date, "${month}月", "${day}日")
            }
            dated.view<View>(R.id.ctv_query).tap()
            shadowOf(page).receiveResult(reopen.intent, shadowOf(dated).resultCode, shadowOf(dated).resultIntent)
            val dates = page.viewModel.myClassSetConditionBean.queryParamBean!!.let { listOf(it.searchBeginDate, it.searchEndDate) }
            // Both the start and the end of the search must equal the class's begin date.
            assertEquals(listOf(begin, begin), dates)
            waitUntil("the class begun that day") { list.shown().contains("初三物理冲刺班") }
        }
    }

    /**
     * The area of the class filter: a district with no campus no longer offers the campuses of the one picked before, and a
     * city with no district sends no district (not the one picked before).
     */
    @Test
    fun filterMyClasses_areaWithoutCampusOrDistrict() = withRecords("provinces", server.store().snapshot("provinces").toString().removeSuffix("]") +
        """,{"provinceId": "44", "provinceName": "广东省", "cityList": [{"cityId": "4401", "cityName": "广州市", "provinceId": "44", "districtList": []}]}]""") {
        // withRecords cuts the closing bracket off the provinces array and appends 广东省, whose city
        // 广州市 has an empty districtList.
        mine().tap(R.id.ll_my_class)
        val page = follow(MyClassActivity::class.java)
        page.rows(R.id.rv_my_class_list)
        page.view<View>(R.id.ll_my_class_set_class_condition).tap()
        val open = page.startedForResult { it.component?.className == MyClassSetConditionActivity::class.java.name }
        val condition = launch(MyClassSetConditionActivity::class.java, open.intent)
        // The area data must have loaded before any province can be picked.
        waitUntil("areas") { condition.viewModel.getAreaData.value != null }
        // 北京市 东城区, then 上海市 黄浦区, which has no campus
        condition.pickArea(0)
        waitUntil("东城区's campuses") { condition.viewModel.campusList.value?.any { it?.campusName == "东城校区" } == true }
        condition.pickArea(1)
        // 黄浦区 has no campus, so the campus list must become null or empty.
        waitUntil("黄浦区's campuses") { condition.viewModel.campusList.value.isNullOrEmpty() }
        condition.view<View>(R.id.ctv_choose_campus).tap()
        // With no campus to offer, picking option 0 must leave the campus field at its
        // choose_campus prompt.
        condition.pickOption(0)
        assertEquals(condition.getString(R.string.choose_campus), condition.view<TextView>(R.id.ctv_choose_campus).text.toString())
        // 广东省 广州市, which has no district
        condition.pickArea(2)
        condition.view<View>(R.id.ctv_query).tap()
        shadowOf(page).receiveResult(open.intent, shadowOf(condition).resultCode, shadowOf(condition).resultIntent)
        val picked = page.viewModel.myClassSetConditionBean
        // Expected: province 44 and city 4401, with no district id, no district name and no campus
        // id left over from earlier picks.
        assertEquals(listOf("44", "4401", null, null, null), picked.queryParamBean!!.let { listOf(it.provinceId, it.cityId, it.districtId, picked.districtName, it.campusId) })
    }

    /** The area picker opened from 城市, its province wheel turned to [province] as a finger does, then confirmed. */
    private fun Activity.pickArea(province: Int) {
        // Opens the area picker from the city field; the picker is then found as in pickOption.
        view<View>(R.id.ctv_choose_city).tap()
        val content = findViewById<ViewGroup>(android.R.id.content)
        val container = (content.getChildAt(content.childCount - 1) as ViewGroup).getChildAt(0) as ViewGroup
        val wheel = (container.getChildAt(1) as ViewGroup).getChildAt(0) as NumberPicker
        wheel.value = province
        // Setting the value in code does not notify the listener, so onValueChange is called by
        // hand, as a finger's turn would.
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, 0, province)
        (container.getChildAt(0) as ViewGroup).getChildAt(2).tap()
    }

    /** Taps [id], turns the date picker's wheels to [texts] as a finger does, and confirms. */
    private fun Activity.pickDate(id: Int, vararg texts: String) {
        // The throttle comes first, since these taps follow one another on the same screen.
        passThrottle()
        view<View>(id).tap()
        // The date picker is the latest Dialog, and its decor view holds the wheels.
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        for (text in texts) {
            // The wheel is chosen by whether its displayed values contain the text, so year, month
            // and day each find their own wheel.
            val wheel = picker.all(NumberPicker::class.java).first { it.displayedValues.contains(text) }
            wheel.value = wheel.displayedValues.indexOf(text)
            shadowOf(wheel).onValueChangeListener.onValueChange(wheel, 0, wheel.value)
        }
        // The confirm button is found by its text 确定.
        picker.all(TextView::class.java).first { it.text.toString() == "确定" }.tap()
    }

    @Test
    fun findMyStudents_byNameGenderAndSchool() {
        mine().tap(R.id.ll_my_student)
        val page = follow(MyStudentActivity::class.java)
        val list = page.rows(R.id.rv_my_student)
        val name = page.view<EditText>(R.id.edt_student_name)
        name.setText("张")
        // The IME search action runs the search on the typed 张.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("by name") { list.shown().let { it.contains("张小明") && !it.contains("陈小华") } }
        // The name box is emptied before filtering, so the gender and school filter is not
        // combined with 张.
        name.setText("")
        page.window.decorView.tapWord("筛选")
        val open = page.startedForResult { it.component?.className == MyStudentSetConditionActivity::class.java.name }
        val condition = launch(MyStudentSetConditionActivity::class.java, open.intent)
        condition.view<View>(R.id.ll_gender).tap()
        condition.pickOption(0)
        // its 重置, touched, clears the pick; then it is picked again
        condition.view<View>(R.id.iv_gender).touch()
        assertEquals("请选择", condition.view<TextView>(R.id.tv_gender).text.toString())
        condition.view<View>(R.id.ll_gender).tap()
        condition.pickOption(0)
        // the school, as the channel screen answers its pick
        condition.view<View>(R.id.rl_sign_up_channels).tap()
        val channel = condition.startedForResult { it.component?.className == StudentApplyChannelActivity::class.java.name }
        // The channel screen's answer is simulated: result code 1 and a query bean naming the
        // school under applyChannelSchool.
        shadowOf(condition).receiveResult(channel.intent, 1, Intent().putExtra("applyChannelSchool",
            com.seldevex.app.model.data.MyStudentQueryTransmitBean().apply { schoolName = "西城实验中学" }))
        condition.view<View>(R.id.tv_search).tap()
        // Searching must finish the condition screen.
        assertTrue(condition.isFinishing)
        shadowOf(page).receiveResult(open.intent, shadowOf(condition).resultCode, shadowOf(condition).resultIntent)
        // Only the boy from 西城实验中学 remains.
        waitUntil("boys of the school") { list.shown().let { it.contains("陈小华") && !it.contains("张小明") && !it.contains("刘小红") } }
    }

    @Test
    fun findMyStudents_studentCodeDeleted() {
        mine().tap(R.id.ll_my_student)
        val page = follow(MyStudentActivity::class.java)
        val list = page.rows(R.id.rv_my_student)
        // search opens the filter, checks what the code box already holds, types code and queries.
        // The box keeps the last query's code, as the second call's XS001 expects.
        fun search(code: String, shown: String) {
            passThrottle()
            page.window.decorView.tapWord("筛选")
            val open = page.startedForResult { it.component?.className == MyStudentSetConditionActivity::class.java.name }
            val condition = launch(MyStudentSetConditionActivity::class.java, open.intent)
            val box = condition.view<EditText>(R.id.edt_student_code)
            assertEquals(shown, box.text.toString())
            box.setText(code)
            condition.view<View>(R.id.tv_search).tap()
            shadowOf(page).receiveResult(open.intent, shadowOf(condition).resultCode, shadowOf(condition).resultIntent)
        }
        // XS001 narrows the list to 张小明.
        search("XS001", "")
        waitUntil("by code") { list.shown().let { it.contains("张小明") && !it.contains("刘小红") } }
        // the code deleted from the box: every student again
        search("", "XS001")
        // Clearing the code brings all students back.
        waitUntil("all students") { list.shown().let { it.contains("张小明") && it.contains("刘小红") } }
    }

    @Test
    fun renewalProbability_filtersAndCounter() {
        mine().tap(R.id.ll_teacher_reapply_probability)
        val page = follow(TeacherReapplyProbabilityActivity::class.java)
        val list = page.view<RecyclerView>(R.id.rv_content)
        // The static list shows 陈小华 and 周小军 but not 张小明.
        waitUntil("static renewals") { list.shown().let { it.contains("陈小华") && it.contains("周小军") && !it.contains("张小明") } }
        // the floating counter shows how many students the list holds
        waitUntil("counter") { page.findViewById<TextView>(R.id.ctv_total_list_number)?.text?.toString() == "2" }
        passThrottle()
        page.view<View>(R.id.ll_teacher_reapply_probability_screen).tap()
        val filter = popup()
        // Switches the filter to the quarter conditions before the quarter is picked.
        filter.tapWord("季度")
        filter.findViewById<RecyclerView>(R.id.rv_reapply_probability_condition).tapRow("2026 春季")
        filter.findViewById<View>(R.id.ctv_reapply_probability_confirm).tap()
        // The heading uses the renewal_student_format string filled with the chosen quarter.
        page.waitForText(page.getString(R.string.renewal_student_format, "2026 春季"))
        // Switching to the dynamic list shows the other students.
        page.view<View>(R.id.rb_renewal_dynamic).tap()
        waitUntil("dynamic renewals") { list.shown().let { it.contains("张小明") && it.contains("刘小红") && !it.contains("陈小华") } }
    }

    /** My codes → "+": the screen adding a code, and its conditions page once shown. */
    private fun addCodePage(mine: MineFragment = mine()): Pair<AppendTeacherShareActivity, View> {
        passThrottle()
        // The entry to my codes must be visible on the Mine tab before it is tapped.
        assertTrue(mine.requireView().findViewById<View>(R.id.ll_my_message).isShown)
        mine.tap(R.id.ll_my_message)
        val listPage = follow(TeacherShareListActivity::class.java)
        listPage.rows(R.id.rv_qr_code_list)
        // the title bar's add button, shown with its word
        val add = listPage.view<TextView>(R.id.tv_title_right)
        // The add button must be showing, have a real width and carry non-blank text.
        assertTrue(add.isShown && add.width > 0 && add.text.isNotBlank())
        add.tap()
        val page = follow(AppendTeacherShareActivity::class.java)
        var course: View? = null
        waitUntil("conditions") {
            course = page.supportFragmentManager.fragments.filterIsInstance<TeacherQRCodeCourseSettingFragment>().firstOrNull()?.view
            // Both the course fragment's view and the view model's initial conditions must exist
            // before any condition is picked.
            course != null && page.viewModel.setQrConditionInitBean.value != null
        }
        return page to course!!
    }

    /** The required conditions: study stage 初中, term 2026 寒假, live course 是. */
    private fun AppendTeacherShareActivity.requiredConditions(course: View) {
        // Each of the three pickers takes its option 0.
        course.findViewById<View>(R.id.tv_select_study_stage).tap()
        pickOption(0)
        course.findViewById<View>(R.id.tv_qr_term).tap()
        pickOption(0)
        course.findViewById<View>(R.id.tv_qr_is_live_course).tap()
        pickOption(0)
    }

    @Test
    fun createPromotionCode_withCroppedImage() = restoring("qrCodes") {
        grantStorage()
        val (page, course) = addCodePage()
        // Next with no conditions chosen must show the required-conditions toast.
        course.findViewById<View>(R.id.tv_qr_next).tap()
        assertEquals("请选择必要条件", ShadowToast.getTextOfLatestToast())
        page.requiredConditions(course)
        course.findViewById<EditText>(R.id.edt_qr_class_name).setText("初一数学冲刺班")
        // With the conditions and a class name filled in, next must show the poster page.
        course.findViewById<View>(R.id.tv_qr_next).tap()
        var poster: View? = null
        waitUntil("poster page") {
            poster = page.supportFragmentManager.fragments.filterIsInstance<TeacherQRCodePopularizeSetFragment>().firstOrNull()?.view
            poster != null
        }
        poster!!.findViewById<EditText>(R.id.edt_qr_code_remark).setText("寒假冲刺 班招生!")
        // validity fixed by the back office's dictionary
        waitUntil("validity") { poster!!.findViewById<TextView>(R.id.tv_in_date).text.toString() == "30天" }
        // an image from the album, cropped square by uCrop
        poster!!.findViewById<View>(R.id.ll_uploading_picture).tap()
        // The poster image is picked with ACTION_GET_CONTENT, unlike the attendance photo's
        // ACTION_PICK.
        val pick = page.startedForResult { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(page.galleryPhoto("poster.jpg"))))
        // the preview is not drawn: Glide's file descriptors need java.io opened to Robolectric
        com.bumptech.glide.Glide.with(page).pauseRequests()
        val crop = page.startedForResult { it.component?.className == UCropActivity::class.java.name }
        val cropper = launch(UCropActivity::class.java, crop.intent)
        // uCrop must already have finished with RESULT_OK after launch, so its result is handed
        // back directly.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(page).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The tip changes to 重新选择 once an image is chosen.
        waitUntil("image chosen") { poster!!.findViewById<TextView>(R.id.tv_choose_pic_tips).text.toString() == "重新选择" }
        poster!!.findViewById<View>(R.id.tv_create_poster).tap()
        // The sure button of the confirm dialog creates the code.
        shownDialog<QrCodeCreateAffirmDialogFragment>(page).requireView().findViewById<View>(R.id.tv_sure).tap()
        // the result screen is started (not shown here: its Glide load of the image needs java.io opened to Robolectric)
        waitUntil("result screen") { startedActivity(TeacherShareResultActivity::class.java) != null }
        assertTrue(page.isFinishing)
        // The stored content has no space and no exclamation mark, unlike the remark typed
        // earlier.
        val code = record("qrCodes", "content", "寒假冲刺班招生")!!
        assertEquals("c2026w", code["courseId"].asString)
        assertEquals("初一数学冲刺班", code["showClassName"].asString)
        assertTrue(code["liveFlag"].asBoolean)
        assertEquals(30, code["durationTime"].asInt)
        // The image is looked up in the store by the part of imgUrl between /files/ and the next
        // slash.
        val image = server.store().file(code["imgUrl"].asString.substringAfter("/files/").substringBefore('/'))
        assertTrue(image != null && image.bytes.isNotEmpty())
    }

    /** Native graphics: the gallery decodes the saved poster (MediaStore.insertImage). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sharePromotionCode_andSavePosters() = restoring("qrCodes") {
        grantStorage()
        val mine = mine()
        newCode()
        mine.tap(R.id.ll_my_message)
        val list = follow(TeacherShareListActivity::class.java).rows(R.id.rv_qr_code_list)
        passThrottle()
        list.rowWith(newCodeText).findViewById<View>(R.id.tv_see_qr_code).tap()
        val result = follow(TeacherShareResultActivity::class.java)
        // the mini-program poster carries the code the stand-in made for the new promotion code
        waitUntil("mini-program code") {
            result.allFragments().mapNotNull { it.view?.findViewById<android.widget.ImageView>(R.id.iv_mini_code) }
                .any { it.drawable != null }
        }
        // a frame lays the posters out
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // WeChat friend, Moments, QQ and the mini-program card: the share client reports back
        for (button in listOf(R.id.ll_share_btn_1, R.id.ll_share_btn_2, R.id.ll_share_btn_3, R.id.ll_share_btn_4)) {
            // The toast is reset before each button, so an earlier 分享成功 cannot satisfy the wait.
            ShadowToast.reset()
            result.view<View>(button).tap()
            waitUntil("shared " + ShadowToast.getTextOfLatestToast()) { ShadowToast.getTextOfLatestToast() == "分享成功" }
        }
        // the mini-program poster, then the app poster, saved to the gallery
        val gallery = File(android.os.Environment.getExternalStorageDirectory(), "fsedu")
        fun saved() = gallery.listFiles { f -> f.name.endsWith(".jpg") }.orEmpty().size
        val before = saved()
        result.view<View>(R.id.ll_share_btn_5).tap()
        // The first save must add exactly one file.
        waitUntil("first poster") { saved() == before + 1 }
        passThrottle()
        // performClick switches to the app poster, and the same save button then saves that
        // poster.
        result.view<View>(R.id.rtn_app_share).performClick()
        result.view<View>(R.id.ll_share_btn_5).tap()
        waitUntil("second poster") { saved() == before + 2 }
    }

    /** The input checks of the attendance photo and the device campuses: a photo that is not a JPEG and an empty campus choice are refused, nothing is stored. */
    @Test
    fun refuseWrongInput_attendancePhotoAndDeviceCampuses() {
        grantStorage()
        val mine = mine()
        mine.tap(R.id.ll_upload_photo)
        val photoPage = follow(ViewAttendancePhotoActivity::class.java)
        passThrottle()
        photoPage.view<View>(R.id.ll_attendance_edit).tap()
        passThrottle()
        // This time the photo source is tapped by its id rather than by its words.
        waitForDialog(photoPage, "upload_attendance").requireView().findViewById<View>(R.id.btn_check_on_photos).tap()
        val pick = photoPage.startedForResult { it.action == Intent.ACTION_PICK }
        // A PNG is written, so the format check has something to refuse.
        val png = File(photoPage.cacheDir, "face.png").also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(20, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }
        shadowOf(photoPage).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        waitUntil("refused") { ShadowToast.getTextOfLatestToast() == "请上传jpg、jpeg文件格式的照片" }
        // The record must still read 1 after the refused upload.
        assertEquals("1", record("facePhotos", "studentId", USER_CODE)!!["approvalStatus"].asString)

        passThrottle()
        val dialog = campusDialog(mine).second
        dialog.findViewById<RecyclerView>(R.id.rv_area_campus).tapRow("西城校区")
        passThrottle()
        // Reset clears every pick, including the bound campuses, so the confirm that follows has
        // nothing chosen.
        dialog.findViewById<View>(R.id.btn_reset).tap()
        passThrottle()
        dialog.findViewById<View>(R.id.btn_sure).tap()
        assertEquals("请选择设备校区", ShadowToast.getTextOfLatestToast())
        // The stored binding must still read c1 and c2.
        assertEquals("[\"c1\",\"c2\"]", record("equipmentBindings", "studentId", USER_CODE)!!["camIds"].toString())
    }

    /**
     * The input checks of my students and the promotion codes: a school search needs a channel type and a name; prices must not cross;
     * a validity the back office does not fix must be typed.
     */
    @Test
    fun refuseWrongInput_myStudentsAndPromotionCodes() = restoring("dicts") {
        val dicts = server.store().snapshot("dicts")
        // The INDATE_PROMOCODE dictionary entry is flagged deleted, so the poster page has no
        // fixed validity and asks for one.
        dicts.map { it.asJsonObject }.first { it["code"].asString == "INDATE_PROMOCODE" }.addProperty("delFlag", true)
        server.store().put("dicts", dicts)
        val mine = mine()
        mine.tap(R.id.ll_my_student)
        val students = follow(MyStudentActivity::class.java)
        students.window.decorView.tapWord("筛选")
        val condition = launch(MyStudentSetConditionActivity::class.java,
            students.startedForResult { it.component?.className == MyStudentSetConditionActivity::class.java.name }.intent)
        condition.view<View>(R.id.rl_sign_up_channels).tap()
        val channel = launch(StudentApplyChannelActivity::class.java,
            condition.startedForResult { it.component?.className == StudentApplyChannelActivity::class.java.name }.intent)
        val school = channel.view<EditText>(R.id.edt_channel_name)
        // A raw ACTION_DOWN at (1, 1) on the name box, before any channel type is chosen, must
        // show the choose-type toast.
        school.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals("请选择渠道类别", ShadowToast.getTextOfLatestToast())
        school.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search with an empty box is refused with its own toast.
        assertEquals("搜索内容为空", ShadowToast.getTextOfLatestToast())

        val (page, course) = addCodePage(mine)
        page.requiredConditions(course)
        course.findViewById<EditText>(R.id.edt_qr_low_price).setText("100")
        course.findViewById<EditText>(R.id.edt_qr_high_price).setText("50")
        course.findViewById<View>(R.id.tv_qr_next).tap()
        // A low price of 100 above a high price of 50 is refused.
        assertEquals("最低价格大于最高价格", ShadowToast.getTextOfLatestToast())
        // The pager must stay on its first page while the prices cross.
        assertEquals(0, page.view<ViewPager2>(R.id.view_pager_teacher_share).currentItem)
        course.findViewById<EditText>(R.id.edt_qr_high_price).setText("150")
        // With 150 as the high price, next must go on to the poster page.
        course.findViewById<View>(R.id.tv_qr_next).tap()
        var poster: View? = null
        waitUntil("poster page") {
            poster = page.supportFragmentManager.fragments.filterIsInstance<TeacherQRCodePopularizeSetFragment>().firstOrNull()?.view
            poster != null
        }
        poster!!.findViewById<EditText>(R.id.edt_qr_code_remark).setText("寒假招生")
        poster!!.findViewById<View>(R.id.tv_create_poster).tap()
        // With no validity fixed by the dictionary, creating the poster must ask for one.
        assertEquals("请输入有效期", ShadowToast.getTextOfLatestToast())
        // No confirm dialog may appear after the refusal.
        assertTrue(page.supportFragmentManager.fragments.none { it is QrCodeCreateAffirmDialogFragment })
    }
}
