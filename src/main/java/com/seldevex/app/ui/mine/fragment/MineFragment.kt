/*
 * Builds the personal-center tab: a title bar with a settings entry, the teacher's profile fields,
 * a pending-approval badge and rows that each open another screen. initView sets up the title bar
 * and stores llTitleRight and the agreement dialog. initListener sends every row's clicks to the
 * single onClick. initData registers observers on MineViewModel and the approval view model, and
 * lazyLoad and refreshLoad then send the requests whose results those observers apply: feature
 * switches hide rows, the teacher bean fills the profile and is cached in mTeacherBean, and the
 * pending total drives the badge. onClick reads the cached bean and position, so some taps do
 * nothing until data has arrived.
 */
package com.seldevex.app.ui.mine.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseFragment
import com.seldevex.app.databinding.FragmentMineBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.RecodePageResponseBean
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.model.enumdata.StudentRecordApprovalCategory
import com.seldevex.app.model.enumdata.StudentRecordApprovalType
import com.seldevex.app.model.form.StudentRecordApprovalListForm
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.location.vm.AndroidLocationViewModel
import com.seldevex.app.ui.login.widget.PersonCenterAgreementShowWindowsFragment
import com.seldevex.app.ui.mine.dialog.EmployeeDiscountFragmentDialog
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.app.ui.record.vm.StudentRecordApprovalViewModel
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.base.util.TranslucentStatusUtil
import com.seldevex.base.view.WatermarkView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment is its own click listener, so onClick tells views apart by comparing the clicked
 * view with binding fields and the stored llTitleRight.
 */
class MineFragment : AppBaseFragment<MineViewModel, FragmentMineBinding>(), View.OnClickListener {

    /**我的状态 */
    private var teacherPosition: String? = null

    /**右侧title*/
    private lateinit var llTitleRight: LinearLayout

    /**通用弹窗 */
    private lateinit var personCenterAgreementShowWindowsFragment: PersonCenterAgreementShowWindowsFragment

    /**教师属性数据*/
    private lateinit var mTeacherBean: TeacherInformationBean

    /**
     * Handed to the base class through initViewModel and bound to the layout in initView.
     */
    private val mineViewModel: MineViewModel by viewModel()

    private val locationVM by viewModel<AndroidLocationViewModel>()

    /**审批管理 */
    private val approvalViewModel by viewModel<StudentRecordApprovalViewModel>()

    override fun onCreate(): Int = R.layout.fragment_mine

    override fun initViewModel(): MineViewModel = mineViewModel

    override fun handleEvent(event: EventObject) {

    }

    override fun showError(error: Any) {
        // Any error object is shown as a toast using its toString text.
        showCustomToast(this, error.toString())
    }

    override fun getDefaultStateContentView(): View = getDataBinding().flContent

    override fun initView() {
        getDataBinding().apply {
            // The privacy row's label is read from stored preferences under the
            // Privacy_Agreement_Title key rather than from a string resource.
            tvPrivacyStatement.text = SPStaticUtils.getString("Privacy_Agreement_Title")
            layoutTitleBar.apply {
                val mLlStatusBar = findViewById<View>(R.id.ll_status_bar)
                findViewById<TextView>(R.id.ctv_title_name).text =
                    getString(R.string.personal_center)
                // a tab of the main screen: nothing to go back to
                findViewById<View>(R.id.ll_title_left).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_title_right).run {
                    this.setImageResource(R.mipmap.icon_set_personalcenter)
                    this.visibility = View.VISIBLE
                }
                // Kept in a field because initListener and onClick both refer to it. initListener
                // therefore has to run after initView, or reading this lateinit field throws.
                llTitleRight = findViewById<LinearLayout>(R.id.ll_title_right).apply {
                    this.visibility = View.VISIBLE
                }
                //沉浸式
                TranslucentStatusUtil.initState(getLifecycleActivity(), mLlStatusBar)
            }
            // Gives the layout's data binding expressions access to the view model.
            vm = getViewModel()
            // Built once here and reused for every tap on the privacy row in onClick.
            personCenterAgreementShowWindowsFragment = PersonCenterAgreementShowWindowsFragment()
        }
    }


    override fun initListener() {
        getDataBinding().run {
            llTitleRight.setOnClickListener(this@MineFragment)
            llMyMessage.setOnClickListener(this@MineFragment)
            llMyClass.setOnClickListener(this@MineFragment)
            llMyStudent.setOnClickListener(this@MineFragment)
            llMyInformation.setOnClickListener(this@MineFragment)
            llPrivacyAgreementSecond.setOnClickListener(this@MineFragment)
            llFeedback.setOnClickListener(this@MineFragment)
            ctvPosition.setOnClickListener(this@MineFragment)
            tvUserStatus.setOnClickListener(this@MineFragment)
            ctvEmployeeDiscount.setOnClickListener(this@MineFragment)
            tvEmployeeDiscount.setOnClickListener(this@MineFragment)
            llTeacherReapplyProbability.setOnClickListener(this@MineFragment)
            clMyApproval.setOnClickListener(this@MineFragment)
            llEquipmentCampus.setOnClickListener(this@MineFragment)
            llUploadPhoto.setOnClickListener(this@MineFragment)
            llContentProvider.setOnClickListener(this@MineFragment)
        }
    }

    override fun initData() {
        getViewModel().run {
            // Each switch that is null or empty hides its row. A non-empty value does not change
            // the row's visibility here.
            homeTabEnableData.observe(this@MineFragment) {
                getDataBinding().run {
                    if (it.myStudents.isNullOrEmpty()) llMyStudent.visibility = View.GONE
                    if (it.myDeanClass.isNullOrEmpty()) llMyClass.visibility = View.GONE
                    if (it.recommendUrl.isNullOrEmpty()) llMyMessage.visibility = View.GONE
                    if (it.renewStudent.isNullOrEmpty()) llTeacherReapplyProbability.visibility =
                        View.GONE
                    if (it.employeeDiscountDisplaySwitch.isNullOrEmpty()) llEmployeeDiscount.visibility =
                        View.GONE
                }
            }
            // onClick reads mTeacherBean for the photo page's title and the discount dialog. Until
            // this observer fires, the photo page opens with its default title and the discount
            // tap does nothing.
            teacherInformationBean.observe(this@MineFragment) { teacherInformationBean ->
                this@MineFragment.mTeacherBean = teacherInformationBean
                // Static setter: the watermark text follows the teacher's userName each time new
                // teacher data arrives.
                WatermarkView.setWatermarkText(teacherInformationBean.userName)
                getDataBinding().run {
                    if (!teacherInformationBean.campusName.isNullOrEmpty())
                        tvTeacherCampusName.text = teacherInformationBean.campusName
                    if (!teacherInformationBean.recommendCode.isNullOrEmpty())
                        tvRecommendCode.text = teacherInformationBean.recommendCode
                    if (!teacherInformationBean.userCode.isNullOrEmpty())
                        tvTeacherUserName.text = teacherInformationBean.userCode

                    // When a position is present, the badge shows element 0 of the view model's
                    // processed result, and the raw posName is kept for the position screen opened
                    // from onClick. Without one, the three position views become INVISIBLE, so
                    // they still take up layout space.
                    if (!teacherInformationBean.posName.isNullOrEmpty()) {
                        tvUserStatus.text = getViewModel().disposeTeacherPosition(
                            teacherInformationBean.posName!!
                        )[0]
                        teacherPosition = teacherInformationBean.posName!!
                    } else {
                        ivPosition.visibility = View.INVISIBLE
                        ctvPosition.visibility = View.INVISIBLE
                        tvUserStatus.visibility = View.INVISIBLE
                    }
                }
            }
        }

        //审批事件消息监听
        approvalViewModel.getListObserver(StudentRecordApprovalCategory.PENDING)
            .observe(viewLifecycleOwner) { result ->
                result.consume?.let {
                    // Results other than Success are ignored, so the badge keeps whatever state it
                    // had.
                    if (it is HandleResult.Success) {
                        it.data?.let { data ->
                            val num = data.total ?: 0
                            getDataBinding().tvApprovalNumber.apply {
                                if (num > 0) {
                                    text = if (num > 99) "99+" else "$num"
                                    visibility = View.VISIBLE
                                } else {
                                    visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Sends the three requests whose observers in initData update the screen. The approval list
     * asks for one item per page because only its total feeds the badge.
     */
    override fun lazyLoad() {
        getViewModel().getTeacherInformation()
        getViewModel().getMineLayoutFunctionButton()
        //审批管理-待审批页获取数量
        approvalViewModel.getList(
            StudentRecordApprovalListForm(
                StudentRecordApprovalCategory.PENDING, StudentRecordApprovalType.NONE,
                pageNumber = 1, pageSize = 1
            )
        )
    }

    /**
     * Repeats the same three requests as lazyLoad, so a refresh re-reads teacher info, the feature
     * switches and the pending count.
     */
    override fun refreshLoad() {
        getViewModel().getTeacherInformation()
        getViewModel().getMineLayoutFunctionButton()
        //审批管理-待审批页获取数量
        approvalViewModel.getList(
            StudentRecordApprovalListForm(
                StudentRecordApprovalCategory.PENDING, StudentRecordApprovalType.NONE,
                pageNumber = 1, pageSize = 1
            )
        )
    }

    override fun release() {
    }

    override fun onClick(v: View?) {
        getDataBinding().apply {
            // A view that matches no branch falls through with no action. Most branches need the
            // hosting activity and do nothing when getLifecycleActivity yields null.
            when (v) {
                llEquipmentCampus -> {
                    getLifecycleActivity()?.apply {
                        StartActivityUtil.startEquipmentCampusActivity(this, "t")
                    }
                }

                llUploadPhoto -> {
                    getLifecycleActivity()?.apply {
                        // The third argument is the teacher's userName when teacher info has
                        // loaded, and an empty string otherwise.
                        StartActivityUtil.startViewAttendancePhotoActivity(
                            this,
                            "t",
                            if (this@MineFragment::mTeacherBean.isInitialized) mTeacherBean.userName.toString() else ""
                        )
                    }
                }

                tvUserStatus, ctvPosition -> {
                    getLifecycleActivity()?.apply {
                        // Navigation happens only after the teacher observer has stored a
                        // non-empty position. Otherwise the tap is silently ignored.
                        if (!teacherPosition.isNullOrEmpty()) {
                            StartActivityUtil.startTeacherPositionActivity(
                                this,
                                teacherPosition
                            )
                        }
                    }
                }

                ctvEmployeeDiscount, tvEmployeeDiscount -> {
                    // Once teacher info has loaded, a new dialog is built on each tap with the current teacher bean.
                    if (this@MineFragment::mTeacherBean.isInitialized) EmployeeDiscountFragmentDialog(mTeacherBean).run {
                        show(
                            this@MineFragment.childFragmentManager,
                            "employee_discount"
                        )
                    }
                }

                llTitleRight -> {//设置
                    getLifecycleActivity()?.apply {
                        StartActivityUtil.startSettingActivity(this)
                    }
                }

                llMyMessage -> {//我的分享
                    getLifecycleActivity()?.apply {
                        StartActivityUtil.startTeacherShareListActivity(this)
                    }
                }

                llTeacherReapplyProbability -> {//老学员复聘概率下载
                    getLifecycleActivity()?.apply {
                        StartActivityUtil.startTeacherReapplyProbabilityActivity(this)
                    }
                }

                llMyClass -> {//我的班级
                    getLifecycleActivity()?.apply {
                        StartActivityUtil.startMyClassActivity(this)
                    }
                }

                llMyStudent -> {//我的学生
                    getLifecycleActivity()?.apply {
                        StartActivityUtil.startMyStudentActivity(this)
                    }
                }

                llMyInformation -> {//个人信息
                    getLifecycleActivity()?.apply {
                        StartActivityUtil.startPersonalInformationActivity(this)
                    }
                }

                llPrivacyAgreementSecond -> {//隐私协议
                    getLifecycleActivity()?.let {
                        it.supportFragmentManager?.apply {
                            // The single dialog instance created in initView is shown through the
                            // activity's fragment manager with an empty tag.
                            personCenterAgreementShowWindowsFragment.safeShow(this, "")
                        }
                    }
                }

                llFeedback -> {//意见反馈
                    getLifecycleActivity()?.apply {
                        StartActivityUtil.startFeedBackActivity(this)
                    }
                }

                clMyApproval -> {//审批管理
                    // Unlike the other branches, this one uses requireActivity, so it relies on
                    // the fragment being attached when tapped.
                    StartActivityUtil.startStudentRecordApprovalActivity(requireActivity())
                }

                llContentProvider -> {//内容提供方
                    // Opens a fixed web address through whatever installed app handles ACTION_VIEW
                    // for it.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://beian.miit.gov.cn")
                    startActivity(intent)
                }
            }
        }
    }

}
