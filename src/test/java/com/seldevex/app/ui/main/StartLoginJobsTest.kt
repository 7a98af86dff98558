package com.seldevex.app.ui.main

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.seldevex.app.AppTest
import com.seldevex.app.R
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.ui.login.activity.InputAccountsActivity
import com.seldevex.app.ui.login.activity.LoginActivity
import com.seldevex.app.ui.login.activity.LogoutActivity
import com.seldevex.app.ui.login.activity.ModificationPasswordsActivity
import com.seldevex.app.ui.login.activity.PasswordProtectionActivity
import com.seldevex.app.ui.login.activity.ResetPasswordActivity
import com.seldevex.app.ui.login.widget.LoginTipsFragment
import com.seldevex.app.ui.login.widget.PersonCenterAgreementShowWindowsFragment
import com.seldevex.app.ui.login.widget.VerificationCodeDialog
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.ui.main.activity.NetUnavailableActivity
import com.seldevex.app.ui.main.activity.SplashActivity
import com.seldevex.app.ui.main.activity.SystemUpdatingActivity
import com.seldevex.app.ui.main.fragment.UpdateDialogFragment
import com.seldevex.app.ui.mine.activity.PersonalInformationActivity
import com.seldevex.app.ui.mine.activity.PrivacyAgreementActivity
import com.seldevex.app.ui.mine.activity.UserAgreementActivity
import com.seldevex.app.ui.mine.fragment.CancelPrivacyAgreementTipsFragment
import com.seldevex.app.ui.mine.fragment.MineFragment
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import com.seldevex.base.util.SPStaticUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Start, agreement, no network / maintenance pages, the two
 * login forms, password pages, update, session end and consent withdrawal, from the launcher
 * against the backend stand-in.
 */
class StartLoginJobsTest : MainAppTest() {

    // ---- start and agreement ----

    @Test
    fun start_opensLoginThenMainOnceLoggedIn() {
        // Reaches the login screen from the launcher, which also makes the start fetch the
        // keywords whose cache file is checked next.
        val login = startToLogin()
        // keywords came from the server and were cached for the next start
        assertTrue(File(login.cacheDir, "keys/resource_keyword_result.json").exists())
        // Logs in on the login screen already open instead of starting another; the stored session
        // is what lets the next launch skip login.
        loginAsFullTime(login)
        // a new start of a logged-in user fetches the tab flags and opens the main screen
        launch(SplashActivity::class.java)
        // A logged-in start is expected to hand over to MainActivity, not to LoginActivity.
        val main = follow(MainActivity::class.java)
        // A bar with tabs shows that the fetched tab flags reached the main screen.
        assertTrue(main.view<RecyclerView>(R.id.rv_tab).adapter!!.itemCount > 0)
        // the Umeng common SDK finds its security module: its start completes, with no failure notice
        assertTrue(com.umeng.commonsdk.UMConfigure.getInitStatus())
        // showedToast looks through every toast of the test, so this proves the SDK's failure
        // notice was never shown.
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
        // it finds the share SDK new enough: no version notice
        assertFalse(org.robolectric.shadows.ShadowLog.getLogsForTag("UMLog").any { it.msg.contains("7.1.0及更高版本分享SDK") })
    }

    @Test
    fun acceptAgreement_storesConsentAndGoesOn() {
        // No consent is stored yet, so the start shows the agreement dialog tagged "privacy".
        val splash = launch(SplashActivity::class.java)
        val dialog = waitForDialog(splash, "privacy")
        // the dialog cannot be dismissed: back is swallowed and it is not cancelable
        val back = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)
        // dispatchKeyEvent returns true when a handler consumed the back key; the next check
        // proves it did not close the dialog either.
        assertTrue(dialog.dialog!!.dispatchKeyEvent(back))
        assertTrue(dialog.dialog!!.isShowing)
        // Consent is stored only on acceptance, never when the dialog merely appears.
        assertFalse(SPStaticUtils.getBoolean("isAgreeAgreement"))

        // Accepting stores the flag plus the version and id of the seeded agreement version, "1.0"
        // and "av1", then moves on to login.
        dialog.requireView().findViewById<View>(R.id.tv_yes).tap()
        follow(LoginActivity::class.java)
        assertTrue(SPStaticUtils.getBoolean("isAgreeAgreement"))
        assertEquals("1.0", SPStaticUtils.getString("latest_agreement_version"))
        assertEquals("av1", SPStaticUtils.getString("latest_agreement_version_id"))
    }

    @Test
    fun refuseAgreement_closesTheApp() {
        val splash = launch(SplashActivity::class.java)
        val dialog = waitForDialog(splash, "privacy")
        // Refusing finishes the splash and leaves the consent flag unset.
        dialog.requireView().findViewById<View>(R.id.tv_no).tap()
        assertTrue(splash.isFinishing)
        assertFalse(SPStaticUtils.getBoolean("isAgreeAgreement"))
        // startedActivity skips other started activities and returns null, so no login screen was
        // ever started.
        assertNull(startedActivity(LoginActivity::class.java))
    }

    /**
     * A fixed 360dp-wide screen and native graphics give the text real measurement, so the
     * single-line check on each link holds meaning.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun readAgreements_fromDialogAndLoginLinks() {
        val splash = launch(SplashActivity::class.java)
        val dialog = waitForDialog(splash, "privacy")
        // the highlighted name comes from the server's PRIVACY_NAME entry
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tv_privacy_agreement_content).text.contains("隐私政策"))
        // Tapping the dialog's text opens the privacy page, whose name the text highlights.
        dialog.requireView().findViewById<View>(R.id.tv_privacy_agreement_content).tap()
        follow(PrivacyAgreementActivity::class.java)

        val login = startToLogin()
        // The login screen loads the agreement titles after it opens; the links are checked only
        // once the view model holds them.
        waitUntil("agreement titles") { login.viewModel.agreementCorrelationData.value != null }
        // each link reads whole on one line and opens its page under a finger
        for ((id, page) in listOf(R.id.tv_privacy_agreement to PrivacyAgreementActivity::class.java, R.id.tv_user_agreement to UserAgreementActivity::class.java)) {
            // lineCount stays 0 until the TextView is laid out, so the count is read only after
            // layout.
            val link = login.view<TextView>(id).apply { waitUntil("the links laid out") { lineCount > 0 } }
            assertEquals(1, link.lineCount)
            link.touch()
            follow(page)
        }
    }

    @Test
    fun reacceptAgreement_afterVersionChange() {
        // The stored agreement version is "1.0" after this login; the swapped record below carries
        // "2.0".
        val main = loginAsFullTime()
        withRecords("agreementVersions", """[{"avId":"av2","version":"2.0","endpoint":2}]""") {
            // back to the app: the screen in front restarts
            Instrumentation().callActivityOnRestart(main)
            // The newer version makes the main screen itself ask again, without a new start.
            val dialog = waitForDialog(main, "privacy")
            dialog.requireView().findViewById<View>(R.id.tv_yes).tap()
            waitUntil("consent record av2") { agreementRecordIds().contains("av2") }
            assertEquals("2.0", SPStaticUtils.getString("latest_agreement_version"))
            assertEquals("av2", SPStaticUtils.getString("latest_agreement_version_id"))
        }
    }

    // ---- no network and maintenance ----

    @Test
    fun noNetworkPage_retry() {
        // The subscription is made before the page opens so the refresh event cannot be missed;
        // events holds each EventObject's type.
        val events = mutableListOf<Int>()
        val sub = RxBus.getInstance().toObservable().subscribe { events += (it as EventObject).type }
        try {
            val page = launch(NetUnavailableActivity::class.java)
            val cm = page.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The current network is kept so it can be put back; setting null makes the page see
            // no network.
            val network = cm.activeNetworkInfo
            shadowOf(cm).setActiveNetworkInfo(null)
            // Retrying without a network shows the toast and keeps the page open.
            page.view<View>(R.id.ctv_try_refresh).tap()
            assertEquals("网络不可用", ShadowToast.getTextOfLatestToast())
            assertFalse(page.isFinishing)

            // With the network back, retry finishes the page and posts REFRESH_PAGE, compared by
            // its ordinal as the event type.
            shadowOf(cm).setActiveNetworkInfo(network)
            page.view<View>(R.id.ctv_try_refresh).tap()
            assertTrue(page.isFinishing)
            assertTrue(events.contains(EventEnum.REFRESH_PAGE.ordinal))
        } finally {
            // Disposed in finally so the subscription stops even when an assertion fails.
            sub.dispose()
        }
    }

    @Test
    fun maintenancePage_retry() {
        val page = launch(SystemUpdatingActivity::class.java)
        // A tap anywhere on the page retries; the page closes only once the answer comes, hence
        // the wait.
        page.view<View>(R.id.rl_root).tap()
        waitUntil("maintenance page closes") { page.isFinishing }
    }

    // ---- the two login forms ----

    @Test
    fun fullTimeLogin_checksThenOpensMain() {
        val login = startToLogin()
        // With both fields empty the check fails before any request, so the toast is already
        // there.
        login.view<View>(R.id.btn_login).tap()
        assertEquals(login.getString(R.string.user_information_input_tips), ShadowToast.getTextOfLatestToast())

        login.view<EditText>(R.id.edt_user_name_login).setText(USER_CODE)
        login.view<EditText>(R.id.edt_password).setText(PASSWORD)
        // The tips dialog's text is built from the agreement titles, so they must have loaded
        // before the tap.
        waitUntil("agreement titles") { login.viewModel.agreementCorrelationData.value != null }
        // Fields are filled but the agreement box is left unchecked, so the login stops at the
        // tips dialog.
        login.view<View>(R.id.btn_login).tap()
        val tips = shownDialog<LoginTipsFragment>(login)
        assertEquals("请您阅读并同意《隐私政策》《用户协议》", tips.stringTips)
        tips.dismiss()

        // The same screen then completes the login, which must store the session flag and both
        // tokens.
        loginAsFullTime(login)
        assertTrue(SPStaticUtils.getBoolean("isLogin"))
        assertTrue(SPStaticUtils.getString("accountToken").isNotEmpty())
        assertTrue(SPStaticUtils.getString("oaTeacherToken").isNotEmpty())
        // the server keeps the consent record of this login
        assertTrue(server.store().snapshot("agreementRecords").any { it.asJsonObject.get("userCode")?.asString == USER_CODE })
    }

    @Test
    fun findPartTimeAccounts_forPhone() {
        // Switches to the part-time form and runs its animations so the phone field is shown.
        val login = partTimeForm()
        // the phone of the full-time account lists no part-time account
        login.view<EditText>(R.id.edt_phone_number).setText("13800000001")
        // The phone lookup answers later; an empty answer shows this toast and no list.
        waitUntil("empty-list toast") { ShadowToast.getTextOfLatestToast() == login.getString(R.string.login_phone_number_user_name_list_empty) }

        login.view<EditText>(R.id.edt_phone_number).setText(PART_TIME_PHONE)
        val names = waitForNameList()
        assertEquals(listOf("李老师", "赵老师"), names.rowTexts())
    }

    @Test
    fun requestSmsCode_afterHumanCheck() {
        val login = partTimeForm()
        login.view<EditText>(R.id.edt_phone_number).setText(PART_TIME_PHONE)
        waitForNameList()
        // no name chosen yet
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.dismiss()
        // With the list closed and no name picked, get-code stops at a toast and opens no check.
        login.view<View>(R.id.tv_get_code).tap()
        assertEquals(login.getString(R.string.login_username_tips), ShadowToast.getTextOfLatestToast())

        // Reopens the drop-down and picks the first account, which lets get-code open the human
        // check.
        login.view<View>(R.id.ll_choose_user_name).tap()
        waitForNameList().pick(0)
        // a wrong answer sends nothing (the stand-in keeps the last code sent to the phone)
        val before = server.smsCode(PART_TIME_PHONE)
        // The wrong answer is the same four characters each time, never the code the dialog shows.
        answerHumanCheck(login, right = false)
        assertEquals(login.getString(R.string.verification_failure), ShadowToast.getTextOfLatestToast())
        // Half a second lets any request that a wrong answer might send finish, so an unchanged
        // code proves none was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(before, server.smsCode(PART_TIME_PHONE))

        answerHumanCheck(login, right = true)
        waitUntil("SMS code sent") { server.smsCode(PART_TIME_PHONE) != before }
        waitUntil("success toast") { ShadowToast.getTextOfLatestToast() == "获取成功" }
        // After a second the button shows a countdown in seconds instead of its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(login.view<TextView>(R.id.tv_get_code).text.toString().matches(Regex("\\d+秒后重试")))
        // during the countdown the button does not open the check again
        login.view<View>(R.id.tv_get_code).tap()
        assertTrue(login.supportFragmentManager.fragments.none { it is VerificationCodeDialog })
        // Idling 61 more seconds runs the countdown out, and the button reads its reacquire label
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(login.getString(R.string.reacquire_verification_code), login.view<TextView>(R.id.tv_get_code).text.toString())
    }

    @Test
    fun partTimeLogin_asPickedAccount() {
        val login = partTimeForm()
        login.view<EditText>(R.id.edt_phone_number).setText(PART_TIME_PHONE)
        // pick(1) takes the second row, which the form then shows in its name field.
        waitForNameList().pick(1)
        assertEquals("赵老师", login.view<TextView>(R.id.tv_user_name_phone_number_login).text.toString())
        val before = server.smsCode(PART_TIME_PHONE)
        answerHumanCheck(login, right = true)
        waitUntil("SMS code sent") { server.smsCode(PART_TIME_PHONE) != before }
        waitUntil("success toast") { ShadowToast.getTextOfLatestToast() == "获取成功" }
        // A code was sent but none was typed, so login stops at the verification toast.
        login.view<View>(R.id.btn_login).tap()
        assertEquals(login.getString(R.string.login_verification_tips), ShadowToast.getTextOfLatestToast())

        login.view<EditText>(R.id.edt_verification_code).setText(server.smsCode(PART_TIME_PHONE))
        login.view<CheckBox>(R.id.ck_is_agree_agreement).isChecked = true
        login.view<View>(R.id.btn_login).tap()
        follow(MainActivity::class.java)
        // the session belongs to the picked account, not to the first one in the list
        waitUntil("teacher information") { SPStaticUtils.getString("user_name").isNotEmpty() }
        assertEquals("赵老师", SPStaticUtils.getString("user_name"))
        // P2002 is the second seeded account, the one picked above, not the first one, P2001.
        assertEquals("P2002", SPStaticUtils.getString("user_account"))
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun switchLoginForms() {
        val login = startToLogin()
        val phoneForm = login.view<View>(R.id.ll_phone_number_login_layout)
        val nameForm = login.view<View>(R.id.ll_username_login_layout)
        // The login screen starts on the full-time form, so the phone form is hidden at first.
        assertEquals(View.GONE, phoneForm.visibility)
        login.view<View>(R.id.tv_part_time_teacher).tap()
        // The switch is animated; visibility is checked only after the animations have run.
        login.runViewAnimations()
        assertEquals(View.VISIBLE, phoneForm.visibility)
        assertEquals(View.GONE, nameForm.visibility)
        // a finger on 我已阅读并同意 reaches the shown form, not the faded-out password box: it closes the keyboard
        val keyboard = shadowOf(login.getSystemService(InputMethodManager::class.java))
        // Touching the phone field focuses it and brings up the keyboard, giving the next touch
        // something to close.
        login.view<View>(R.id.edt_phone_number).touch()
        assertTrue(keyboard.isSoftInputVisible)
        login.window.decorView.all(TextView::class.java).first { it.text.toString() == "我已阅读并同意" }.touch()
        assertFalse(keyboard.isSoftInputVisible)
        // Switching back reverses the visibilities, again only after the animations run.
        login.view<View>(R.id.tv_full_time_teacher).tap()
        login.runViewAnimations()
        assertEquals(View.VISIBLE, nameForm.visibility)
        assertEquals(View.GONE, phoneForm.visibility)
    }

    // ---- password pages ----

    @Test
    fun forgotPassword_fromLogin() {
        val login = startToLogin()
        // The forgot-password link opens the account page, whose title back button finishes it.
        login.view<View>(R.id.ll_forget_password).tap()
        val page = follow(InputAccountsActivity::class.java)
        page.view<View>(R.id.ll_title_left).tap()
        assertTrue(page.isFinishing)
    }

    @Test
    fun changePassword_fromMine() {
        val main = loginAsFullTime()
        // showTab opens the 我的 page as a user does, through the bar or More.
        val mine = main.showTab(MineFragment::class.java)
        mine.requireView().findViewById<View>(R.id.ll_my_information).tap()
        val info = follow(PersonalInformationActivity::class.java)
        info.view<View>(R.id.ll_change_password).tap()
        // Each page is reached from the last with follow, ending on the reset page, whose back
        // button closes it.
        val change = follow(ModificationPasswordsActivity::class.java)
        change.view<View>(R.id.ll_forget_original_password).tap()
        val protection = follow(PasswordProtectionActivity::class.java)
        protection.view<View>(R.id.tv_submit).tap()
        val reset = follow(ResetPasswordActivity::class.java)
        reset.view<View>(R.id.ll_title_left).tap()
        assertTrue(reset.isFinishing)
    }

    // ---- update, session end, consent withdrawal ----

    @Test
    fun forcedUpdate_downloadsAndInstalls() {
        val apk = "APK".toByteArray()
        val id = server.store().putFile(apk, "application/vnd.android.package-archive", "teacher.apk")
        // isCompel 1 with versionIndex 999 makes the login screen show a forced update; remark is
        // the download address of the stored file.
        val update = """[{"isCompel":1,"updateContent":"修复问题","versionIndex":999,"versionNum":"9.9.9","remark":"${server.baseUrl}files/$id"}]"""
        withRecords("updates", update) {
            val login = startToLogin()
            val dialog = shownDialog<UpdateDialogFragment>(login)
            // A forced update can be neither cancelled nor closed: the close icon is gone.
            assertFalse(dialog.isCancelable)
            assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.iv_close).visibility)
            val button = dialog.requireView().findViewById<TextView>(R.id.ctv_update_at_once)
            button.tap()
            // The download runs after the tap; the button's text turns to the complete label when
            // it ends.
            waitUntil("download done") { button.text.toString() == login.getString(R.string.apk_download_complete) }
            assertTrue(dialog.dialog!!.isShowing)
            // The file is saved in the external cache, or in the internal cache when there is
            // none, with the served size.
            assertEquals(apk.size.toLong(), File(login.externalCacheDir ?: login.cacheDir, "teacher_update.apk").length())
        }
    }


    @Test
    fun signedOut_whenTokenExpired() {
        loginAsFullTime()
        // Tokens are expired after login, so the next start's request meets an expired session.
        server.expireTokens()
        launch(SplashActivity::class.java)
        val logout = follow(LogoutActivity::class.java)
        // The session flag is cleared before the sign-out page shows.
        assertFalse(SPStaticUtils.getBoolean("isLogin"))
        assertEquals("登录已过期", logout.view<TextView>(R.id.ctv_title).text.toString())
        val message = logout.view<TextView>(R.id.ctv_content)
        assertEquals("登录已过期，请重新登录", message.text.toString())
        // One frame lays the page out, so assertOnScreen checks a real position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        message.assertOnScreen()
        logout.view<View>(R.id.ctv_confirm).tap()
        // Confirming finishes the sign-out page and leads back to login.
        assertTrue(logout.isFinishing)
        follow(LoginActivity::class.java)
    }

    @Test
    fun signedOut_whenSignedInElsewhere() {
        loginAsFullTime()
        server.signInElsewhere(USER_CODE)
        launch(SplashActivity::class.java)
        val logout = follow(LogoutActivity::class.java)
        assertFalse(SPStaticUtils.getBoolean("isLogin"))
        // The title and message of this case come from resources rather than fixed text.
        assertEquals(logout.getString(R.string.other_login), logout.view<TextView>(R.id.ctv_title).text.toString())
        assertEquals(logout.getString(R.string.other_login_tip), logout.view<TextView>(R.id.ctv_content).text.toString())
        logout.view<View>(R.id.ctv_confirm).tap()
        follow(LoginActivity::class.java)
    }

    @Test
    fun withdrawConsent_fromMine() {
        val main = loginAsFullTime()
        val mine = main.showTab(MineFragment::class.java)
        mine.requireView().findViewById<View>(R.id.ll_privacy_agreement_second).tap()
        // Declining in the agreement window asks for confirmation; tv_1 in the tips dialog
        // confirms the withdrawal.
        shownDialog<PersonCenterAgreementShowWindowsFragment>(main).requireView().findViewById<View>(R.id.tv_no).tap()
        shownDialog<CancelPrivacyAgreementTipsFragment>(main).requireView().findViewById<View>(R.id.tv_1).tap()
        // Withdrawal clears the consent flag and stores an empty version, then the app goes back
        // to the splash.
        assertFalse(SPStaticUtils.getBoolean("isAgreeAgreement"))
        assertEquals("", SPStaticUtils.getString("latest_agreement_version"))
        val splash = follow(SplashActivity::class.java)
        // the agreement dialog is asked again
        waitForDialog(splash, "privacy")
    }

    // ---- rules the jobs rest on ----

    @Test
    fun splash_sendsConsentRecord_whenLoggedInUserAcceptsNewVersion() {
        // Unlike reacceptAgreement, here the new version is met on a fresh start of a logged-in
        // user.
        loginAsFullTime()
        withRecords("agreementVersions", """[{"avId":"av3","version":"3.0","endpoint":2}]""") {
            val splash = launch(SplashActivity::class.java)
            waitForDialog(splash, "privacy").requireView().findViewById<View>(R.id.tv_yes).tap()
            // Accepting on the splash sends a consent record for av3 and stores its version.
            waitUntil("consent record av3") { agreementRecordIds().contains("av3") }
            assertEquals("3.0", SPStaticUtils.getString("latest_agreement_version"))
        }
    }

    @Test
    fun partTimeLogin_checksPhoneAndAgreement() {
        val login = partTimeForm()
        waitUntil("agreement titles") { login.viewModel.agreementCorrelationData.value != null }
        // Seven digits are too few for a phone number, so login stops at the phone toast.
        login.view<EditText>(R.id.edt_phone_number).setText("1390000")
        login.view<View>(R.id.btn_login).tap()
        assertEquals(login.getString(R.string.login_phone_number_tips), ShadowToast.getTextOfLatestToast())

        login.view<EditText>(R.id.edt_phone_number).setText(PART_TIME_PHONE)
        waitForNameList().pick(0)
        // With a name picked and a code typed but the box unchecked, login stops at the tips
        // dialog.
        login.view<EditText>(R.id.edt_verification_code).setText("123456")
        login.view<View>(R.id.btn_login).tap()
        // the prompt names both agreements on this form too
        assertEquals("请您阅读并同意《隐私政策》《用户协议》", shownDialog<LoginTipsFragment>(login).stringTips)
    }
}
