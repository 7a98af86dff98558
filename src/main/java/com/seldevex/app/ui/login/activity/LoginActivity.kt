/*
 * Drives the teacher sign-in screen, which switches between a username and password form and a
 * phone-number form where the user picks a name from a list fetched for that number and enters a
 * phone verification code. Clicks go through onClick to userNameLogin or phoneNumberLogin, which
 * check the inputs and the agreement checkbox before calling the view model. Results come back
 * through LiveData observers registered in initData and initListener. A login result stores the
 * token and a login flag in shared preferences, saves the agreement version, then requests the
 * home tab status, whose arrival opens the main screen and finishes this one. Requesting a code
 * first goes through VerificationCodeDialog, whose verifyResult callback sends the request and
 * starts a one-second Handler countdown shown on the code button.
 */
package com.seldevex.app.ui.login.activity

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityLoginBinding
import com.seldevex.app.model.data.TeacherNameListBean
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.form.LatestAgreementVersionForm
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.login.vm.LoginAndRegisterModel
import com.seldevex.app.ui.login.widget.LoginTeacherNameListPopupWindow
import com.seldevex.app.ui.login.widget.LoginTipsFragment
import com.seldevex.app.ui.login.widget.VerificationCodeDialog
import com.seldevex.app.ui.main.fragment.UpdateDialogFragment
import com.seldevex.base.extension.rotateAnimator
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.base.util.ScreenUtils
import com.seldevex.base.util.SoftKeyBoardListener
import com.seldevex.base.util.SoftKeyboardUtil
import com.seldevex.base.util.StatusBarUtil
import me.jessyan.autosize.internal.CancelAdapt
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
* 描述:登录页面
  */
  class LoginActivity : AppBaseActivity<LoginAndRegisterModel, ActivityLoginBinding>(),
  View.OnClickListener, VerificationCodeDialog.VerifyCallback,
  View.OnTouchListener, CancelAdapt {
  /**
   * View model resolved by the dependency injector and handed to the base class through
   * initViewModel.
   */
  private val loginViewModel: LoginAndRegisterModel by viewModel()
  /**
   * Replaced on every teacherNameListData emission, including an empty list; phoneNumberLogin
   * searches it by the picked name to get the userCode.
   */
  private var teacherNameList: List<TeacherNameListBean> = ArrayList()
  /**
   * Created in initView and shown with loginString whenever a login is attempted with the
   * agreement checkbox unticked.
   */
  private lateinit var loginTipsFragment: LoginTipsFragment

  /** 默认倒计时时间*/
  private var time = 60

  /**
   * Created in initView and given this activity as its callback in initListener. If initListener
   * ran before initView, the safe call would skip registering the callback.
   */
  private var verificationCodeDialog: VerificationCodeDialog? = null

  /** 有效时间值*/
  private val EFFECTIVE_TIME_VALUE = 60

  /**
   * Prompt text for the agreement tips; it stays empty until the agreement titles arrive in the
   * observer set up in initListener.
   */
  private var loginString = ""

  /**
   * Countdown driven by message 0. Example: getCode posts it after 1 s with time 60, the label
   * becomes "60秒后重试" and time drops to 59; this repeats each second until the label reads "1秒后重试"
   * and time is 0. On the next tick the reacquire text is restored and time goes back to 60. The
   * no-argument Handler binds to the looper of the thread that builds the activity.
   */
  private val handler: Handler = object : Handler() {
  override fun handleMessage(msg: Message) {
  super.handleMessage(msg)
  if (msg.what == 0) {
  if (time > 0) {
  // Post-decrement shows the current value before lowering it, so 60 appears first and 1 appears
  // last.
  dataBinding.tvGetCode.text = (time--).toString() + "秒后重试"
  sendEmptyMessageDelayed(0, 1000)
  } else if (time == 0) {
  // Clears any queued tick so the countdown stops at the reacquire label.
  removeMessages(0)
  dataBinding.tvGetCode.text = this@LoginActivity.resources.getText(R.string.reacquire_verification_code)
  .toString()
  time = EFFECTIVE_TIME_VALUE
  }
  }
  }
  }

  override fun getRootView(): View = dataBinding.llContent

  /**
   * Hides the loading dialog as well as showing the message, so a failed request ends the spinner
   * started by showLoadingDialog.
   */
  override fun showError(obj: Any) {
  showCustomToast(this, obj.toString())
  hideLoadingDialog()
  }

  override fun initViewModel(): LoginAndRegisterModel = loginViewModel

  override fun initView() {
  val contentView: View = dataBinding.llContent
  setDefaultStateContentView(contentView)
  StatusBarUtil.setRootViewFitsSystemWindows(this, false)
  StatusBarUtil.setTranslucentStatus(this)
  // Builds the two shift animations used when switching modes. With ABSOLUTE types the values are
  // pixels: tilt down moves 12 px right and down and tilt up moves 12 px left and up, each over
  // 300 ms. No fill is set, so the views snap back to their places afterwards.
  tiltDownAnimation = TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 12f,
  Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 12f)
  tiltUpAnimation = TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  -12f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  -12f)
  tiltUpAnimation?.setDuration(300)
  tiltDownAnimation?.setDuration(300)
  appearAnimation = AnimationUtils.loadAnimation(this, R.anim.appear)
  disappearAnimation = AnimationUtils.loadAnimation(this, R.anim.disappear)
  disappearThenAppearAnimation = AnimationUtils.loadAnimation(this, R.anim.disappear_then_appear)
  verificationCodeDialog = VerificationCodeDialog()
  // Lets the layout draw under the status bar and asks for dark status bar icons.
  window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
  or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
  // Starts the falling image loop, which keeps restarting itself for as long as the screen lives.
  fallAnimation()
  loginTipsFragment = LoginTipsFragment()
  watermarkView.setCustomText("")
  }

  override fun initListener() {
  dataBinding.tvPartTimeTeacher.setOnClickListener(this)
  dataBinding.tvFullTimeTeacher.setOnClickListener(this)
  dataBinding.llShowUserNameList.setOnClickListener(this)
  dataBinding.clLoginLayout.setOnClickListener(this)
  dataBinding.tvGetCode.setOnClickListener(this)
  dataBinding.btnLogin.setOnClickListener(this)
  dataBinding.edtPassword.setOnTouchListener(this)
  dataBinding.edtPhoneNumber.setOnTouchListener(this)
  dataBinding.edtUserNameLogin.setOnTouchListener(this)
  dataBinding.edtVerificationCode.setOnTouchListener(this)
  dataBinding.llChooseUserName.setOnClickListener(this)
  verificationCodeDialog?.setVerifyCallback(this)
  dataBinding.tvPrivacyAgreement.setOnClickListener(this)
  dataBinding.tvUserAgreement.setOnClickListener(this)
  dataBinding.llForgetPassword.setOnClickListener(this)
  val textWatcher = object : TextWatcher {
  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

  }

  // Runs after every edit. Typing the 11th character of the trimmed number fetches the name list
  // automatically; any other length resets the picked-name label to the prompt, so changing the
  // number discards an earlier pick.
  override fun afterTextChanged(s: Editable) {
  val phoneNumber: String = dataBinding.edtPhoneNumber.text.toString().trim()
  if (phoneNumber.length == 11) {
  getUserNameList()
  } else {
  dataBinding.tvUserNamePhoneNumberLogin.text = resources.getText(R.string.enter_username_tips)
  }
  }
  }
  dataBinding.edtPhoneNumber.addTextChangedListener(textWatcher)
  // While the keyboard is up the bottom layout becomes INVISIBLE, which hides it but keeps its
  // space in the layout.
  SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
  override fun keyBoardShow(height: Int) {
  dataBinding.llLoginBottomLayout.visibility = View.INVISIBLE
  }

  override fun keyBoardHide(height: Int) {
  dataBinding.llLoginBottomLayout.visibility = View.VISIBLE
  }
  })

  viewModel.getAgreementContent()
  // Wraps each agreement title in 《》 for the links, caches the titles in preferences under the
  // keys shown and builds loginString from the same two titles.
  viewModel.agreementCorrelationData.observe(this, Observer {
  dataBinding.tvPrivacyAgreement.text = "《" + viewModel.getAgreementStringByCode("PRIVACY_AGREEMENT", it) + "》"
  dataBinding.tvUserAgreement.text = "《" + viewModel.getAgreementStringByCode("USER_AGREEMENT", it) + "》"
  SPStaticUtils.put("Privacy_Agreement_Title", viewModel.getAgreementStringByCode("PRIVACY_AGREEMENT", it))
  SPStaticUtils.put("User_Agreement", viewModel.getAgreementStringByCode("USER_AGREEMENT", it))
  loginString = "请您阅读并同意《${viewModel.getAgreementStringByCode("PRIVACY_AGREEMENT", it)}》《${viewModel.getAgreementStringByCode("USER_AGREEMENT",
  it)}》"
  })
  }

  override fun initData() {
  // Posts GO_LOGIN_PAGE on the bus, then starts the update check and the agreement request whose
  // results the observers below handle.
  RxBus.getInstance().post(EventObject(EventEnum.GO_LOGIN_PAGE.ordinal, ""))
  viewModel.checkUpdate()
  viewModel.getUserAndPrivacyAgreement()
  viewModel.updateData.observe(this, Observer {
  LogUtils.d("====update====", it.toString())
  // The update dialog is shown only when isCompel is 1 or 4; any other value shows nothing.
  if (it.isCompel == 1 || it.isCompel == 4) {
  val updateDialogFragment = UpdateDialogFragment.newInstance(it)
  updateDialogFragment.show(this.supportFragmentManager, "updateDialogFragment")
  }
  })
  viewModel.teacherNameListData.observe(this, Observer {
  teacherNameList = it
  // On an empty list the user gets a toast and no popup, and teacherNameList is still replaced by
  // the empty list, so a later phone login finds no match.
  if (it.isEmpty()) {
  showCustomToast(this, this.getString(R.string.login_phone_number_user_name_list_empty))
  return@Observer
  }
  val loginTeacherNameListPopupWindow = LoginTeacherNameListPopupWindow(it, this)
  loginTeacherNameListPopupWindow.showAsDropDown(dataBinding.viewUserNameLine)
  })
  // Login result: stores the token and the login flag, saves the agreement version read from
  // preferences (empty if none was stored), then asks for the home tab status that triggers
  // navigation below.
  viewModel.systemLoginData.observe(this, Observer {
  SPStaticUtils.put("oaTeacherToken", it.resultData)
  SPStaticUtils.put("isLogin", true)
  val versionId = SPStaticUtils.getString("latest_agreement_version_id", "")
  viewModel.saveAgreementVersion(LatestAgreementVersionForm(versionId, 2))
  viewModel.getHomeTabEnableStatus()
  })
  // Last step of the login chain: opens the main screen with the tab status and closes this screen
  // so back does not return here.
  viewModel.homeTabEnableData.observe(this, Observer {
  StartActivityUtil.startMainActivity(this, it)
  finish()
  })
  }

  override fun onClick(v: View?) {
  // Dispatches on view identity against the bound views; views not listed here are ignored.
  when (v) {
  dataBinding.tvPartTimeTeacher -> {
  changePartTimeTeacherLogin()
  }
  dataBinding.tvFullTimeTeacher -> {
  changeFullTimeTeacherLogin()
  }
  dataBinding.tvGetCode -> {
  val verificationCode = dataBinding.tvGetCode.text.toString().trim()
  // Acts only while the label is the initial or the reacquire text. During a countdown it reads
  // "N秒后重试", so taps do nothing until the countdown ends. A name must also have been picked, that
  // is, the name label must differ from the prompt.
  if (verificationCode == resources.getText(R.string.verification_code) || verificationCode == resources.getText(R.string.reacquire_verification_code)) {
  val userPhone = dataBinding.tvUserNamePhoneNumberLogin.text
  if (userPhone != resources.getText(R.string.enter_username_tips)) {
  verificationCodeDialog?.show(this.supportFragmentManager, "")
  } else {
  showCustomToast(this, resources.getText(R.string.login_username_tips).toString())
  }
  }
  }
  dataBinding.llChooseUserName -> {
  getUserNameList()
  }
  dataBinding.btnLogin -> {
  // A GONE phone layout means the username form is active, so the button routes to the username
  // login.
  if (dataBinding.llPhoneNumberLoginLayout.visibility == View.GONE) {
  userNameLogin()
  } else {
  phoneNumberLogin()
  }
  }
  dataBinding.clLoginLayout -> {
  SoftKeyboardUtil.hideInput(this)
  }
  dataBinding.llShowUserNameList -> {
  getUserNameList()
  }
  dataBinding.llForgetPassword -> {
  StartActivityUtil.startInputAccountsActivity(this)
  }
  dataBinding.tvPrivacyAgreement -> {
  StartActivityUtil.startPrivacyAgreementActivity(this)
  }
  dataBinding.tvUserAgreement -> {
  StartActivityUtil.startUserAgreementActivity(this)
  }
  }
  }

  /**
   * Switches to the phone form only when it is hidden, so tapping the active tab does nothing. The
   * appear and disappear animations are shared by both directions, so their listeners are set
   * again on each switch and replace the ones from the other direction. The username form is set
   * to GONE only when its fade-out ends.
   */
  private fun changePartTimeTeacherLogin() {
  if (dataBinding.llPhoneNumberLoginLayout.visibility == View.GONE) {
  dataBinding.tvFullTimeTeacher.setTextColor(resources.getColor(R.color.app_color_DDDDDD))
  dataBinding.tvPartTimeTeacher.setTextColor(resources.getColor(R.color.app_black_text_color_333333))
  dataBinding.llPhoneNumberLoginLayout.visibility = View.VISIBLE
  appearAnimation?.setAnimationListener(object : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation) {}
  override fun onAnimationEnd(animation: Animation) {
  dataBinding.llPhoneNumberLoginLayout.visibility = View.VISIBLE
  }

  override fun onAnimationRepeat(animation: Animation) {}
  })
  disappearAnimation?.setAnimationListener(object : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation) {}
  override fun onAnimationEnd(animation: Animation) {
  dataBinding.llUsernameLoginLayout.visibility = View.GONE
  }

  override fun onAnimationRepeat(animation: Animation) {}
  })
  dataBinding.llPhoneNumberLoginLayout.startAnimation(appearAnimation)
  dataBinding.llUsernameLoginLayout.startAnimation(disappearAnimation)
  dataBinding.rslPhoneNumberLoginLayout.startAnimation(tiltUpAnimation)
  dataBinding.rslLoginLayout.startAnimation(tiltDownAnimation)
  dataBinding.ivLoginHeadImg.startAnimation(disappearThenAppearAnimation)
  }
  }

  /**
   * Mirror of changePartTimeTeacherLogin: runs only when the username form is hidden, fades it in
   * and sets the phone form to GONE when its fade-out ends.
   */
  private fun changeFullTimeTeacherLogin() {
  if (dataBinding.llUsernameLoginLayout.visibility == View.GONE) {
  dataBinding.tvFullTimeTeacher.setTextColor(resources.getColor(R.color.app_black_text_color_333333))
  dataBinding.tvPartTimeTeacher.setTextColor(resources.getColor(R.color.app_color_DDDDDD))
  dataBinding.llUsernameLoginLayout.visibility = View.VISIBLE
  appearAnimation?.setAnimationListener(object : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation) {}
  override fun onAnimationEnd(animation: Animation) {
  dataBinding.llUsernameLoginLayout.visibility = View.VISIBLE
  }

  override fun onAnimationRepeat(animation: Animation) {}
  })
  disappearAnimation?.setAnimationListener(object : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation) {}
  override fun onAnimationEnd(animation: Animation) {
  dataBinding.llPhoneNumberLoginLayout.visibility = View.GONE
  }

  override fun onAnimationRepeat(animation: Animation) {}
  })
  dataBinding.llUsernameLoginLayout.startAnimation(appearAnimation)
  dataBinding.llPhoneNumberLoginLayout.startAnimation(disappearAnimation)
  dataBinding.rslPhoneNumberLoginLayout.startAnimation(tiltUpAnimation)
  dataBinding.rslLoginLayout.startAnimation(tiltDownAnimation)
  dataBinding.ivLoginHeadImg.startAnimation(disappearThenAppearAnimation)
  }
  }

  private fun fallAnimation() {
  // Each image moves straight down from 24 dp to the screen height plus its own offset in dp (174
  // dp for the first), so it leaves the bottom edge. The x values stay at 0.
  val animation: Animation = TranslateAnimation(Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  ScreenUtils.dip2px(this, 24f).toFloat(),
  Animation.ABSOLUTE,
  (ScreenUtils.getScreenHeight(this) + ScreenUtils.dip2px(this, 174f)).toFloat())
  val translateAnimationDropPic2 = TranslateAnimation(Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  ScreenUtils.dip2px(this, 24f).toFloat(),
  Animation.ABSOLUTE,
  (ScreenUtils.getScreenHeight(this) + ScreenUtils.dip2px(this, 85f)).toFloat())
  val translateAnimationDropPic3 = TranslateAnimation(Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  ScreenUtils.dip2px(this, 24f).toFloat(),
  Animation.ABSOLUTE,
  (ScreenUtils.getScreenHeight(this) + ScreenUtils.dip2px(this, 112f)).toFloat())
  val translateAnimationDropPic4 = TranslateAnimation(Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  ScreenUtils.dip2px(this, 24f).toFloat(),
  Animation.ABSOLUTE,
  (ScreenUtils.getScreenHeight(this) + ScreenUtils.dip2px(this, 68f)).toFloat())
  val translateAnimationDropPic5 = TranslateAnimation(Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  ScreenUtils.dip2px(this, 24f).toFloat(),
  Animation.ABSOLUTE,
  (ScreenUtils.getScreenHeight(this) + ScreenUtils.dip2px(this, 157f)).toFloat())
  val translateAnimationDropPic6 = TranslateAnimation(Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  ScreenUtils.dip2px(this, 24f).toFloat(),
  Animation.ABSOLUTE,
  (ScreenUtils.getScreenHeight(this) + ScreenUtils.dip2px(this, 234f)).toFloat())
  val translateAnimationDropPic7 = TranslateAnimation(Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  ScreenUtils.dip2px(this, 24f).toFloat(),
  Animation.ABSOLUTE,
  (ScreenUtils.getScreenHeight(this) + ScreenUtils.dip2px(this, 374f)).toFloat())
  val translateAnimationDropPic8 = TranslateAnimation(Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
  ScreenUtils.dip2px(this, 24f).toFloat(),
  Animation.ABSOLUTE,
  (ScreenUtils.getScreenHeight(this) + ScreenUtils.dip2px(this, 444f)).toFloat())
  val translateAnimationDropPic9 = TranslateAnimation(Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, 0f,
  Animation.ABSOLUTE, ScreenUtils.dip2px(this, 24f)
  .toFloat(), Animation.ABSOLUTE, (ScreenUtils.getScreenHeight(this) +
  ScreenUtils.dip2px(this, 234f)).toFloat())
  // Durations range from 16 s to 27 s, so the images fall at different speeds.
  animation.setDuration(24000)
  translateAnimationDropPic2.setDuration(18000)
  translateAnimationDropPic3.setDuration(21000)
  translateAnimationDropPic4.setDuration(18000)
  translateAnimationDropPic5.setDuration(20000)
  translateAnimationDropPic6.setDuration(22000)
  translateAnimationDropPic7.setDuration(26000)
  translateAnimationDropPic8.setDuration(27000)
  translateAnimationDropPic9.setDuration(16000)
  // Image 9 does not start with the others; it starts when image 2 ends, 18 s into a round, and
  // then falls for 16 s.
  translateAnimationDropPic2.setAnimationListener(object : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation) {}
  override fun onAnimationEnd(animation: Animation) {
  dataBinding.ivDropPic9.startAnimation(translateAnimationDropPic9)
  }

  override fun onAnimationRepeat(animation: Animation) {}
  })
  // Image 8 has the longest duration, 27 s, and its end restarts the whole set, so one round lasts
  // 27 s. Image 9 is then still moving and is started again 18 s into the new round.
  translateAnimationDropPic8.setAnimationListener(object : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation) {}
  override fun onAnimationEnd(animation: Animation) {
  fallAnimation()
  }

  override fun onAnimationRepeat(animation: Animation) {}
  })
  dataBinding.ivDropPic1.startAnimation(animation)
  dataBinding.ivDropPic2.startAnimation(translateAnimationDropPic2)
  dataBinding.ivDropPic3.startAnimation(translateAnimationDropPic3)
  dataBinding.ivDropPic4.startAnimation(translateAnimationDropPic4)
  dataBinding.ivDropPic5.startAnimation(translateAnimationDropPic5)
  dataBinding.ivDropPic6.startAnimation(translateAnimationDropPic6)
  dataBinding.ivDropPic7.startAnimation(translateAnimationDropPic7)
  dataBinding.ivDropPic8.startAnimation(translateAnimationDropPic8)
  }

  /**
   * Both trimmed fields must be non-blank and the agreement must be ticked before the full-time
   * login is sent; otherwise a toast or the agreement tips appear.
   */
  private fun userNameLogin() {
  if (dataBinding.edtUserNameLogin.text.toString().trim().isEmpty() ||
  dataBinding.edtPassword.text.toString().trim().isEmpty()
  ) {
  showCustomToast(this, resources.getText(R.string.user_information_input_tips).toString())
  return
  }
  if (dataBinding.edtUserNameLogin.text.toString().trim().isEmpty() ||
  dataBinding.edtPassword.text.toString().trim().isEmpty()
  ) {
  return
  }
  if (dataBinding.ckIsAgreeAgreement.isChecked) {
  showLoadingDialog()
  viewModel.fullTimeTeacherAccountLogin(dataBinding.edtUserNameLogin.text.toString(), dataBinding.edtPassword.text.toString().trim())
  } else {
  loginTipsFragment.stringTips = loginString
  loginTipsFragment.safeShow(supportFragmentManager, "")
  }
  }

  private fun phoneNumberLogin() {
  // The trimmed number must be exactly 11 characters, the same length that triggers the automatic
  // name fetch.
  if (dataBinding.edtPhoneNumber.text.toString().trim().isEmpty() || dataBinding.edtPhoneNumber.text.toString().trim().length != 11) {
  showCustomToast(this, resources.getText(R.string.login_phone_number_tips).toString())
  return
  }
  // This is the picked teacher name rather than a number; the prompt text means no name was picked
  // yet.
  val phoneNumber: String = dataBinding.tvUserNamePhoneNumberLogin.text.toString().trim()
  if (phoneNumber == resources.getText(R.string.enter_username_tips)) {
  showCustomToast(this, resources.getText(R.string.login_username_tips).toString())
  return
  }
  if (dataBinding.edtVerificationCode.text.toString().trim().isEmpty()) {
  showCustomToast(this, resources.getText(R.string.login_verification_tips).toString())
  return
  }
  // The picked name is compared with each entry's trimmed userName. If no entry matches, find
  // gives null and, as with a null code, nothing is sent.
  if (dataBinding.ckIsAgreeAgreement.isChecked) {
  // Logs in with the userCode of the entry whose name was picked. If that code is null, no login
  // request is sent and no message is shown.
  teacherNameList.find { it.userName?.trim() == phoneNumber }?.userCode?.let {
  viewModel.partTimeTeacherAccountLogin(
  it, dataBinding.edtPhoneNumber.text.toString().trim(),
  dataBinding.edtVerificationCode.text.toString().trim()
  )
  }
  } else {
  loginTipsFragment.stringTips = loginString
  loginTipsFragment.safeShow(supportFragmentManager, "")
  }
  }

  /**
   * Sends the code request for the typed number and schedules the first countdown tick one second
   * later; called only from verifyResult in phone mode.
   */
  private fun getCode() {
  viewModel.getPhoneVerificationCode(dataBinding.edtPhoneNumber.text.toString().trim())
  handler.sendEmptyMessageDelayed(0, 1000)
  }

  /**
   * Resets the picked name before every fetch, so the label shows the prompt until a new name is
   * set. An empty number gives a toast; otherwise the list is requested and the arrow turns to 180
   * degrees over 300 ms.
   */
  private fun getUserNameList() {
  dataBinding.tvUserNamePhoneNumberLogin.setText(R.string.enter_username_tips)
  val phoneNumber: String = dataBinding.edtPhoneNumber.text.toString().trim()
  if (phoneNumber.isEmpty()) {
  showCustomToast(this, this.getString(R.string.login_phone_number_tips))
  } else {
  viewModel.getPartTimeTeacherListByPhoneNumber(phoneNumber)
  dataBinding.ivShowUserNameTriangle.rotateAnimator(180f, 300)
  }
  }

  /**
   * Callback from VerificationCodeDialog. On success in username mode it logs in only if both
   * fields are filled and otherwise does nothing; in phone mode it requests the code and starts
   * the countdown. On failure it shows a toast.
   */
  override fun verifyResult(isRight: Boolean) {
  if (isRight) {
  if (dataBinding.llPhoneNumberLoginLayout.visibility == View.GONE) {
  if (dataBinding.edtUserNameLogin.text.toString().trim().isNotEmpty() && dataBinding.edtPassword.text.toString().trim().isNotEmpty()) {
  showLoadingDialog()
  viewModel.fullTimeTeacherAccountLogin(dataBinding.edtUserNameLogin.text.toString(), dataBinding.edtPassword.text.toString().trim())
  }
  } else {
  getCode()
  }
  } else {
  showCustomToast(this, resources.getText(R.string.verification_failure).toString())
  }
  }

  /**
   * Sets the label that phoneNumberLogin matches against the list and that the code button checks
   * against the prompt, and darkens its text.
   */
  fun setUserTeacherName(teacherName: String) {
  dataBinding.tvUserNamePhoneNumberLogin.text = teacherName
  dataBinding.tvUserNamePhoneNumberLogin.setTextColor(resources.getColor(R.color.app_color_8a000000))
  }

  /**
   * Records which of the four input fields was touched. Returning false leaves the event
   * unconsumed, so the field still takes focus and places its cursor.
   */
  override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
  when (view.id) {
  R.id.edt_password -> {
  requestFocusId = R.id.edt_password
  }
  R.id.edt_phone_number -> {
  requestFocusId = R.id.edt_phone_number
  }
  R.id.edt_user_name_login -> {
  requestFocusId = R.id.edt_user_name_login
  }
  R.id.edt_verification_code -> {
  requestFocusId = R.id.edt_verification_code
  }
  }
  return false
  }

  /**
   * 倒置箭头
  */
  fun inversionPicture() {
  // Turns the arrow back to 0 degrees, undoing the 180 degree turn made in getUserNameList.
  dataBinding.ivShowUserNameTriangle.rotateAnimator(0f, 300L)
  }

  /**
   * The five animations below are built in initView and stay null until then.
   */
  private var disappearThenAppearAnimation: Animation? = null
  private var tiltUpAnimation: TranslateAnimation? = null
  private var tiltDownAnimation: TranslateAnimation? = null
  private var appearAnimation: Animation? = null
  private var disappearAnimation: Animation? = null
  private var requestFocusId = 0

  override fun handleEvent(eventObject: EventObject) {
  }

  override fun onCreate(): Int {
  return R.layout.activity_login
  }

  override fun onDestroy() {
  // Drops queued countdown ticks so none reach the binding after the screen is destroyed.
  handler.removeMessages(0)
  super.onDestroy()
  }

  }
