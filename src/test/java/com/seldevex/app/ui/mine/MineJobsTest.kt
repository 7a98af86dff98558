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
import com.seldevex.app.ui.mine.activity.mystudent.MyStudentActivity
import com.seldevex.app.ui.mine.activity.share.TeacherShareDetailActivity
import com.seldevex.app.ui.mine.activity.share.TeacherShareListActivity
import com.seldevex.app.ui.mine.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs N1–N28 of jobs-manpower-mine.md: the Mine tab and the screens it opens. */
class MineJobsTest : MainAppTest() {

    /** Logs in, opens the Mine tab and waits for the teacher's information. */
    private fun mine(): MineFragment {
        val fragment = loginAsFullTime().showTab(MineFragment::class.java)
        waitUntil("teacher info") { fragment.text(R.id.tv_teacher_user_name) == USER_CODE }
        return fragment
    }

    private fun MineFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun MineFragment.tap(id: Int) = requireView().findViewById<View>(id).tap()

    private fun Activity.waitForText(text: String) =
        waitUntil("text $text") { texts().any { it.contains(text) } }

    /** The list laid out, once it has rows. */
    private fun Activity.rows(id: Int): RecyclerView {
        val list = view<RecyclerView>(id)
        waitUntil("rows") { list.layOut(); list.childCount > 0 }
        return list
    }

    private fun setting(): SettingActivity {
        mine().tap(R.id.ll_title_right)
        return follow(SettingActivity::class.java)
    }

    @Test
    fun n1_summary_showsTeacherAndBadge() {
        val mine = mine()
        assertEquals("东城校区", mine.text(R.id.tv_teacher_campus_name))
        assertEquals("R1001", mine.text(R.id.tv_recommend_code))
        assertEquals("数学教师", mine.text(R.id.tv_user_status))
        waitUntil("badge") { mine.requireView().findViewById<View>(R.id.tv_approval_number).visibility == View.VISIBLE }
    }

    @Test
    fun n2_positions_listed() {
        mine().tap(R.id.tv_user_status)
        follow(TeacherPositionActivity::class.java).waitForText("数学教师")
    }

    @Test
    fun n3_employeeDiscounts_dialog() {
        val mine = mine()
        mine.tap(R.id.tv_employee_discount)
        waitUntil("discount dialog") {
            val dialog = mine.childFragmentManager.findFragmentByTag("employee_discount")?.view as? android.view.ViewGroup
            dialog?.findViewById<RecyclerView>(R.id.rv_content)?.let { it.layOut(); it.childCount > 0 } == true
        }
    }

    @Test
    fun n6_managedCampuses() {
        mine().tap(R.id.ll_my_information)
        follow(PersonalInformationActivity::class.java).view<View>(R.id.ll_manage_campus).tap()
        follow(ManageCampusActivity::class.java).waitForText("西城校区")
    }

    @Test
    fun n7_feedback_emptyToastThenSent() {
        mine().tap(R.id.ll_feedback)
        val feedback = follow(FeedBackActivity::class.java)
        feedback.view<View>(R.id.tv_submit_feed_back).tap()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        feedback.view<EditText>(R.id.edt_feed_back).setText("  课表希望能按周显示  ")
        feedback.view<View>(R.id.tv_submit_feed_back).tap()
        waitUntil("sent") { feedback.isFinishing }
        assertTrue(server.store().snapshot("feedbacks").any { it.asJsonObject["content"].asString == "课表希望能按周显示" })
    }

    @Test
    fun n10_clearCache() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val setting = setting()
        setting.view<View>(R.id.ll_clear_cache).tap()
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() == setting.getString(R.string.clear_success) }
    }

    @Test
    fun n11_userAgreement() {
        setting().view<View>(R.id.ll_user_agreement).tap()
        val page = follow(UserAgreementActivity::class.java)
        waitUntil("agreement") { shadowOf(page.view<WebView>(R.id.ctv_content)).lastLoadDataWithBaseURL?.data?.contains("用户协议") == true }
    }

    @Test
    fun n13_aboutUs() {
        setting().view<View>(R.id.ll_about_us).tap()
        val page = follow(AboutUsActivity::class.java)
        waitUntil("about us") { shadowOf(page.view<WebView>(R.id.ctv_content)).lastLoadDataWithBaseURL?.data?.contains("学校员工") == true }
    }

    @Test
    fun n14_logOut_keepsConsent() {
        val setting = setting()
        setting.view<View>(R.id.tv_log_out).tap()
        follow(LoginActivity::class.java)
        assertTrue(setting.isFinishing)
        assertTrue(SPStaticUtils.getBoolean("isAgreeAgreement"))
        assertEquals("", SPStaticUtils.getString("accountToken"))
    }

    @Test
    fun n16_personalInformationList() {
        setting().view<View>(R.id.ll_personal_common_bill).tap()
        val bill = follow(PersonalCommonBillActivity::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        bill.view<View>(R.id.ll_student_name).tap()
        follow(PersonalCommonBillInfoActivity::class.java).waitForText("王老师")
    }

    @Test
    fun n17_thirdPartyList() {
        setting().view<View>(R.id.ll_third_party_common_bill).tap()
        val page = follow(ThirdPartyCommonBillActivity::class.java)
        assertEquals("http://docs.example/teacherapp_sdkList.html", shadowOf(page.view<WebView>(R.id.wv_content)).lastLoadedUrl)
    }

    @Test
    fun n20_myClasses() {
        mine().tap(R.id.ll_my_class)
        val page = follow(MyClassActivity::class.java)
        page.rows(R.id.rv_my_class_list)
        page.waitForText("初一数学提高班")
    }

    @Test
    fun n22_myStudents() {
        mine().tap(R.id.ll_my_student)
        val page = follow(MyStudentActivity::class.java)
        page.rows(R.id.rv_my_student)
        page.waitForText("张小明")
    }

    @Test
    fun n26_promotionCodes_openDetail() {
        mine().tap(R.id.ll_my_message)
        val list = follow(TeacherShareListActivity::class.java).rows(R.id.rv_qr_code_list)
        list.getChildAt(0).findViewById<View>(R.id.tv_qc_see_detail_info).tap()
        val detail = follow(TeacherShareDetailActivity::class.java)
        detail.rows(R.id.rv_qr_code_detail)
        detail.waitForText("2026 寒假")
    }

    @Test
    fun n28_messageCentre() {
        loginAsFullTime()
        launch(MessageActivity::class.java).view<View>(R.id.ll_system_message).tap()
        follow(SystemMessageActivity::class.java).rows(R.id.rv_list)
    }
}
