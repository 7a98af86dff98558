/*
 * Lists the kinds of personal and device data the app collects, and opens a detail screen for
 * whichever row the user taps. At startup the activity requests the teacher's profile and the
 * attendance face photo. Two observers store those results in fields, and the click handler reads
 * the fields later. Each row passes a display name, a value (or null), two fixed description texts
 * and a status label to StartActivityUtil.startPersonalCommonBillInfoActivity. The face-photo
 * result also shows and hides the loading dialog.
 */
package com.seldevex.app.ui.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityPersonalCommonBillBinding
import com.seldevex.app.model.data.FacePhotoResponseBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.other.util.isLoading
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.model.form.GetFacePhotoForm
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.StatusBarUtil
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的-个人信息收集清单，点击条目查看收集详情
 */
class PersonalCommonBillActivity : AppBaseActivity<MineViewModel, ActivityPersonalCommonBillBinding>(),
    View.OnClickListener {

    /**
     * Koin-provided view model. initViewModel hands it to the base class, and initData calls it
     * directly for the face-photo request and its result.
     */
    private val mineViewModel by viewModel<MineViewModel>()

    /**
     * The lateinit views below are only valid after initViews has run. Reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var llStatusBar: LinearLayout
    private lateinit var ivTitleLeft: ImageView
    private lateinit var ctvTitleLeft: CustomTextView
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llTitleName: LinearLayout
    private lateinit var tvTitleRight: CustomTextView
    private lateinit var ivTitleRight: ImageView
    private lateinit var llTitleRight: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var llStudentName: LinearLayout
    private lateinit var llStudentHeadPhoto: LinearLayout
    private lateinit var llStudentGrade: LinearLayout
    private lateinit var llPhoneNumber: LinearLayout
    private lateinit var llIMEI: LinearLayout
    private lateinit var llIMSI: LinearLayout
    private lateinit var llMac: LinearLayout
    private lateinit var llAndroidID: LinearLayout
    private lateinit var llOAID: LinearLayout
    private lateinit var llEquipmentType: LinearLayout
    private lateinit var llEquipmentGSM: LinearLayout
    private lateinit var llEquipmentManufacturer: LinearLayout
    private lateinit var llIp: LinearLayout
    private lateinit var llOsVersion: LinearLayout
    private lateinit var llTelecomOperator: LinearLayout

    /**
     * Stays null until the teacher-information observer fires. Taps before then fall back to "--"
     * placeholders and, for campus and phone, the not-collected label.
     */
    private var teacherInfo: TeacherInformationBean? = null

    //考勤照片base64
    private var imageBase64: String? = null

    /**
     * Resolves every header and row view by id from the layout returned by onCreate. initView
     * calls it first so the setup steps that follow can use the fields.
     */
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        ivTitleLeft = findViewById(R.id.iv_title_left)
        ctvTitleLeft = findViewById(R.id.ctv_title_left)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
        tvTitleRight = findViewById(R.id.tv_title_right)
        ivTitleRight = findViewById(R.id.iv_title_right)
        llTitleRight = findViewById(R.id.ll_title_right)
        rlTitleBar = findViewById(R.id.rl_title_bar)
        llStudentName = findViewById(R.id.ll_student_name)
        llStudentHeadPhoto = findViewById(R.id.ll_student_head_photo)
        llStudentGrade = findViewById(R.id.ll_student_grade)
        llPhoneNumber = findViewById(R.id.ll_phone_number)
        llIMEI = findViewById(R.id.ll_imei)
        llIMSI = findViewById(R.id.ll_imsi)
        llMac = findViewById(R.id.ll_mac)
        llAndroidID = findViewById(R.id.ll_android_id)
        llOAID = findViewById(R.id.ll_oa_id)
        llEquipmentType = findViewById(R.id.ll_equipment_type)
        llEquipmentGSM = findViewById(R.id.ll_equipment_gsm)
        llEquipmentManufacturer = findViewById(R.id.ll_equipment_manufacturer)
        llIp = findViewById(R.id.ll_ip)
        llOsVersion = findViewById(R.id.ll_os_version)
        llTelecomOperator = findViewById(R.id.ll_telecom_operator)
    }

    override fun initView() {
        initViews()
        // The status-bar spacer is passed here, so llStatusBar must already be bound. That is why
        // initViews comes first.
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.rootView)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        //标题
        ctvTitleName.text = resources.getText(R.string.app_personal_common_bill_title)
        // Makes the left title area visible; clicking it closes the screen.
        llTitleLeft.visibility = View.VISIBLE

        // Every row and the back area share this activity as their listener. onClick tells them
        // apart by view identity.
        llStudentName.setOnClickListener(this)
        llStudentHeadPhoto.setOnClickListener(this)
        llStudentGrade.setOnClickListener(this)
        llPhoneNumber.setOnClickListener(this)
        llIMEI.setOnClickListener(this)
        llIMSI.setOnClickListener(this)
        llMac.setOnClickListener(this)
        llAndroidID.setOnClickListener(this)
        llOAID.setOnClickListener(this)
        llEquipmentType.setOnClickListener(this)
        llEquipmentGSM.setOnClickListener(this)
        llEquipmentManufacturer.setOnClickListener(this)
        llIp.setOnClickListener(this)
        llOsVersion.setOnClickListener(this)
        llTelecomOperator.setOnClickListener(this)
        llTitleLeft.setOnClickListener(this)
    }

    /**
     * Gives the base class the binding's root view.
     */
    override fun getRootView(): View {
        return dataBinding.rootView
    }

    /**
     * Starts both requests and then attaches observers scoped to this activity's lifecycle. The
     * stored results are only read when a row is tapped.
     */
    override fun initData() {
        getViewModel().getTeacherInformation()
        mineViewModel.getFacePhoto(GetFacePhotoForm(null))
        // Keeps the latest teacher bean, including a null value, for the click handler.
        getViewModel().teacherInformationBean.observe(this) {
            teacherInfo = it
        }
        mineViewModel.faceResult.observe(this) {
            // Each result is handled through its consume value. When consume is null, the run
            // block is skipped and nothing changes.
            it.consume?.run {
                when (this) {
                    is HandleResult.Success -> {
                        if (this.data != null) {
                            // Unchecked cast: a non-null data of any other type would throw
                            // ClassCastException here.
                            val photoResponseBean = this.data as FacePhotoResponseBean
                            // The dialog is hidden only on a success with non-null data. A success
                            // with null data leaves its state unchanged.
                            hideLoadingDialog()
                            imageBase64 = photoResponseBean.imgBase64
                        }
                    }
                    else -> {}
                }
                // A loading result shows the dialog. A later Success with data or an Error hides
                // it again.
                if (isLoading(this)) {
                    showLoadingDialog()
                }
                // On an error, the dialog is hidden and imageBase64 keeps any earlier value.
                if (this is HandleResult.Error) {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * Listeners are already attached in initView, so nothing is needed here.
     */
    override fun initListener() {

    }

    /**
     * Returns the same Koin instance as mineViewModel.
     */
    override fun initViewModel(): MineViewModel {
        return mineViewModel
    }

    /**
     * Shows whatever object the base class reports as a toast, using its toString text.
     */
    override fun showError(obj: Any) {
        showCustomToast(this, obj.toString())
    }

    override fun handleEvent(eventObject: EventObject) {

    }

    /**
     * Supplies the layout resource id that backs this activity.
     */
    override fun onCreate(): Int {
        return R.layout.activity_personal_common_bill
    }

    override fun onClick(v: View?) {
        // Uses view equality against the bound fields. A view that matches no field, or null, does
        // nothing.
        when (v) {

            llTitleLeft -> {
                finish()
            }

            // The status is always the collected label, even when userName is null or empty and
            // "--" is shown. For example, a null teacherInfo passes "--" with the collected label.
            llStudentName -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "昵称/用户名",
                    ifNullOrEmpty(teacherInfo?.userName, "--"),
                    "用于完善网络身份标识",
                    "用户登录",
                    "已收集"
                )
            }

            // The raw base64 string is passed as the value. The status reads not-collected when
            // imageBase64 is null or "", for example before the photo request succeeds.
            llStudentHeadPhoto -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "考勤照片",
                    imageBase64,
                    "用于展示教师已上传的考勤打卡照片",
                    "进入考勤打卡照片编辑页面时展示",
                    if (imageBase64.isNullOrEmpty()) "未收集" else "已收集"
                )
            }

            // Both the value and the status depend on campusName. A null or empty name gives "--"
            // and the not-collected label.
            llStudentGrade -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "校区",
                    ifNullOrEmpty(teacherInfo?.campusName, "--"),
                    "用于个人信息补充",
                    "用于个人信息展示",
                    if (teacherInfo?.campusName.isNullOrEmpty()) "未收集" else "已收集"
                )
            }

            llPhoneNumber -> {
                // The null check is on phoneNum itself, so an empty value still passes as
                // collected. For example, phoneNum null gives "--" plus the not-collected label,
                // while any non-null value passes its toString text.
                val phoneNum = if (teacherInfo?.phoneNum == null) "--" else teacherInfo?.phoneNum.toString()
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "手机号码",
                    phoneNum,
                    "用于个人信息补充和账号登录",
                    "用户个人信息展示、账号登录",
                    if (teacherInfo?.phoneNum == null) "未收集" else "已收集"
                )
            }

            // Device-identifier rows pass null as the value, so no actual device data is read or
            // sent. Only the name, the fixed purpose and scenario texts and the collected label go
            // to the detail screen.
            llIMEI -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "IMEI",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Same fixed texts as the IMEI row; only the displayed name differs.
            llIMSI -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "IMSI",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Same pattern: null value, shared purpose and scenario texts, and the collected
            // label.
            llMac -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "Mac地址",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Same pattern as the other device rows. Nothing here reads the Android ID.
            llAndroidID -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "Android ID",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Same pattern; the OAID value is not looked up here.
            llOAID -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "OAID",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Same pattern, with the device model and name as the displayed item.
            llEquipmentType -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "设备型号和名称",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Same pattern, with the GSM network type as the displayed item.
            llEquipmentGSM -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "设备GSM网络类型",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Same pattern, with the manufacturer as the displayed item.
            llEquipmentManufacturer -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "设备制造商",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Same pattern; no IP address is looked up here.
            llIp -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "IP地址",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Same pattern, with the OS version as the displayed item.
            llOsVersion -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "操作系统版本",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }

            // Last row. Same pattern, with the carrier as the displayed item.
            llTelecomOperator -> {
                StartActivityUtil.startPersonalCommonBillInfoActivity(
                    this,
                    "电信运营商",
                    null,
                    "用户兼容性判断和安全保障等功能",
                    "使用APP的过程中",
                    "已收集"
                )
            }
        }
    }
}
