/*
 * Edits a resume registration record and saves it either as a new talent entry or as an update to
 * an existing one. The incoming bean arrives through intent extras, is stored in
 * mResumeRegistration and is pushed onto the form by update. After that, every picker dialog,
 * radio group, upload and attachment deletion replaces the bean with a copy that carries the
 * changed field, so the bean rather than the widgets holds the picked ids. ViewModel LiveData
 * streams deliver the dictionary lists, the recruitment groups and the uploaded file paths. Saving
 * runs dataJudgment first, which validates the bean and copies the free-text fields into it, and
 * only then sends the form and watches dataResult to show loading, report errors or close the
 * screen.
 */
package com.seldevex.app.ui.manpower.activity

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityManpowerResumeRegistrationEditBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.manpower.ManpowerCollegeTypeBean
import com.seldevex.app.model.data.manpower.ManpowerDegreeBean
import com.seldevex.app.model.data.manpower.ManpowerResumeRegistrationBean
import com.seldevex.app.model.data.manpower.ManpowerSourceBean
import com.seldevex.app.model.data.manpower.ManpowerTalentsBasicDictBean
import com.seldevex.app.model.data.manpower.ManpowerTalentsGroup
import com.seldevex.app.model.form.TalentSaveForm
import com.seldevex.app.other.util.getToCalendar
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.toDate
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.getRequestPermissionFragment
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.ui.manpower.adapter.FilesAdapter
import com.seldevex.app.ui.manpower.dialog.CityAndAreaDialog
import com.seldevex.app.ui.manpower.dialog.CollegeTypeDialog
import com.seldevex.app.ui.manpower.dialog.GraduateSchoolDialog
import com.seldevex.app.ui.manpower.dialog.HighestDegreeDialog
import com.seldevex.app.ui.manpower.dialog.IntendedPositionDialog
import com.seldevex.app.ui.manpower.dialog.RecruitmentPlatformDialog
import com.seldevex.app.ui.manpower.dialog.SearchHrCampusDialog
import com.seldevex.app.ui.manpower.dialog.SearchHrDialog
import com.seldevex.app.ui.manpower.dialog.TalentsGroupDialog
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.SPStaticUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * 简历登记编辑页面
 */
class ManpowerResumeRegistrationEditActivity :
    AppBaseActivity<ManpowerViewModel, ActivityManpowerResumeRegistrationEditBinding>() {

    /**
     * 是否编辑
     */
    private var isEdit = false

    /**
     * 学历位置
     */
    var mHighestDegreePosition = 0

    /**
     * 高校类型位置
     */
    var mCollegeTypePosition = 0

    /**
     * 岗位
     */
    var mPosition: String? = null

    /**
     * 学段/科目
     */
    var mSubject: String? = null

    /**
     * 打开HR选择器时已选中的campus/schoolId
     */
    var mHrCampus: String? = null

    /** HR id */
    var mHr: String? = null

    /** 选中招聘渠道的位置 */
    var mPlatformPosition = 0

    /** 选中招聘组的位置 */
    var mSelectGroupPosition = 0

    /** 人才中心-基础字典集合 */
    var mTalentsBasicDictBean: ManpowerTalentsBasicDictBean? = null

    /** 人力资源-招聘组列表 */
    val mTalentGroups = ArrayList<ManpowerTalentsGroup>()

    /**
     * 简历登记-适用校区
     */
    val mSelectedApplyCampus = ArrayList<String>()

    /** 保存类型 "1"-添加 其他-编辑 */
    private var mSaveType = "1"

    /**
     * Returns the layout resource id to the base class; dataBinding and every view referenced
     * below come from this layout.
     */
    override fun onCreate() = R.layout.activity_manpower_resume_registration_edit

    private var titleBar: TitleBarHelper? = null

    /**
     * Koin's viewModel delegate resolves the instance lazily on first access, and initViewModel
     * returns this same object to the base class.
     */
    private val mViewModel: ManpowerViewModel by viewModel()

    /**
     * Backing field for the filesAdapter getter: it stays null until that getter first runs, and
     * the getter then builds, caches and attaches the adapter.
     */
    private var mFilesAdapter: FilesAdapter? = null

    /**
     * 文件存储地址集合
     */
    val mFiles = ArrayList<String>()

    override fun initViewModel(): ManpowerViewModel = mViewModel

    override fun initView() {
        // Only the title bar is configured here; its left button finishes the activity without
        // saving anything.
        titleBar = TitleBarHelper(dataBinding.incTitleBar)
            .setLeftClickListener(ViewSingleClickListener {
                finish()
            })
            .setTitle(R.string.title_manpower_resume_registration)
            .setTitleTypeface(Typeface.DEFAULT_BOLD)
    }

    /**
     * Reads the extras, seeds the id holders and the attachment list from the incoming bean, and
     * pushes the bean onto the form. If no HR is stored, it falls back to the logged-in user as
     * HR. It then registers the observers that add uploaded files, keep the basic dictionaries and
     * collect the recruitment groups.
     */
    override fun initData() {
        // Inside intent.apply, the locals isEdit and mResumeRegistration shadow the activity
        // members of the same names, so the qualified this@ form is needed to write the values
        // back to the activity.
        intent.apply {
            // 获取简历登记数据
            val mResumeRegistration =
                getParcelableExtra<ManpowerResumeRegistrationBean>("extra_parcelable")
            // 获取保存类型
            val saveType = getStringExtra("extra_state")
            // 获取是否为编辑
            val isEdit = getBooleanExtra("isEdit", false)

            // Missing extras leave the defaults in place: no bean, save type "1" and isEdit false.
            mResumeRegistration?.let {
                this@ManpowerResumeRegistrationEditActivity.mResumeRegistration = it
            }

            // mSaveType alone decides at save time between saveTalentInfo and updateTalentInfo.
            // isEdit is independent of it and only controls which buttons get a click listener.
            saveType?.let {
                mSaveType = it
            }
            // 是否为编辑
            this@ManpowerResumeRegistrationEditActivity.isEdit = isEdit
        }
        // 初始化数据
        this@ManpowerResumeRegistrationEditActivity.mResumeRegistration?.let {
            // applyCampusId is a comma-joined id string, so "3,7" splits into "3" and "7".
            // CityAndAreaDialog receives these as its current selection.
            it.applyCampusId?.split(",")?.let {
                mSelectedApplyCampus.addAll(it)
            }
            // mHrCampus and mHr mirror the bean's HR school and HR user ids so the search dialogs
            // can open with the current choice preselected.
            mHrCampus = it.hrCampus
            mHr = it.hrUserId
            // mFiles is filled before update so that later uploads and deletions extend the
            // attachments already on the record instead of starting from an empty list.
            it.attachment?.let { files -> mFiles.addAll(files) }
            update(it)
        }

        //如果没有HR默认是当前登录用户
        if (getRegistrationBean().hrUserId.isNullOrEmpty()) {
            // getRegistrationBean creates an empty bean when no extra was passed, so this fallback
            // runs for a brand-new registration as well as for a bean without an HR. The name and
            // id saved under user_name and user_id then become the default HR.
            val userName = SPStaticUtils.getString("user_name")
            dataBinding.tvResumeRegistrationUiHRHint.text = userName
            mHr = SPStaticUtils.getString("user_id")
            // update runs a second time with hrName and hrUserId filled in, so the bean, mHr and
            // the HR label all agree before the user touches anything.
            update(getRegistrationBean().copy(hrName = userName, hrUserId = mHr))
        }

        // 上传成功的附件加入列表
        viewModel.getFileUploadResult().observe(this) { mEventResult ->
            mEventResult.consume?.let {
                // A successful upload yields a path string, which is appended to both mFiles and
                // the adapter. The bean's attachment is then set to the mFiles list object itself,
                // so the save form sends every path gathered so far.
                if (it is HandleResult.Success) {
                    mFiles.add(it.data)
                    filesAdapter.addData(it.data)
                    mResumeRegistration = getRegistrationBean().copy(attachment = mFiles)
                } else if (it is HandleResult.Error) {
                    // A failed upload only shows the error message as a toast; mFiles, the adapter
                    // and the bean stay unchanged.
                    showToast(it.throwable.localizedMessage.toString())
                }
            }
        }
        //获取人才中心基础字典集合接口数据
        viewModel.talentsBasicDictList.observe(this) { mEventResult ->
            mEventResult.consume?.let {
                // Only the source, degree and college-type lists are kept. Until a Success with
                // non-null data arrives, mTalentsBasicDictBean stays null, and the platform,
                // degree and college-type buttons show a toast instead of opening a dialog.
                if (it is HandleResult.Success) {
                    it.data?.let {
                        this.mTalentsBasicDictBean =
                            ManpowerTalentsBasicDictBean(
                                it.sourceList,
                                it.degreeList,
                                it.collegeTypeList
                            )
                    }
                }
            }
        }
        //获取招聘组列表接口数据
        viewModel.talentsGroupList.observe(this) { mEventResult ->
            mEventResult.consume?.let {
                if (it is HandleResult.Success) {
                    it.data?.let {
                        // Each successful emission appends responseList to mTalentGroups rather
                        // than replacing it. The group picker reads this list directly.
                        this.mTalentGroups.addAll(it.responseList)
                    }
                }
            }
        }
    }

    override fun initListener() {
        // One listener serves every button. It first hides the keyboard if the source remark field
        // has focus, then branches on the clicked view. The dialog callbacks share one pattern:
        // remember the picked id or position for the next opening, copy the bean with that id and
        // its display name, and set the button or hint text.
        val clickListener = ViewSingleClickListener({ v ->
            dataBinding.apply {
                hideImeIfFocus(edtRecruitmentPlatformRemark)
                when (v) {
                    //申请校区 & 修改时可用
                    btnApplyForCampus -> CityAndAreaDialog.show(
                        supportFragmentManager,
                        mSelectedApplyCampus
                    ) { campusList ->
                        mSelectedApplyCampus.clear()
                        // The selection is kept as regId strings so the dialog can reopen with it,
                        // while the bean receives the ids and the names as comma-joined strings.
                        // For example, campuses with ids 3 and 7 become applyCampusId "3,7".
                        mSelectedApplyCampus.addAll(campusList.map { it.regId.toString() })
                        val applyCampus = campusList.joinToString(",") { it.regName.toString() }
                        mResumeRegistration = getRegistrationBean().copy(
                            applyCampusId = campusList.joinToString(",") { it.regId.toString() },
                            applyCampus = applyCampus
                        )
                        btnApplyForCampus.text = applyCampus
                    }
                    //简历获取日期 & 仅新增时可用
                    btnResumeAcquisitionDate -> {
                        // The picker opens on the stored receive date when the bean has one,
                        // parsed with the yyyy-MM-dd pattern; with no stored date it opens on the
                        // current day.
                        var nowDate: Calendar? = null
                        getRegistrationBean().receiveTime?.apply {
                            toDate(this, "yyyy-MM-dd")?.apply {
                                nowDate = getToCalendar(this)
                            }
                        } ?: kotlin.run {
                            nowDate = Calendar.getInstance()
                        }
                        // The chosen date is formatted with the same yyyy-MM-dd pattern that
                        // toDate parses above. Reopening the picker therefore lands on the saved
                        // day, and the string is what the save form sends.
                        StudentRecordEditUtil.showYMDPickerDialog(
                            this@ManpowerResumeRegistrationEditActivity,
                            0,
                            StudentRecordEditUtil.createEndCalendar(-20),
                            Calendar.getInstance(), nowDate
                        ) { date ->
                            val receiveTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                            mResumeRegistration = getRegistrationBean().copy(receiveTime = receiveTime)
                            tvResumeAcquisitionDateHint.text = receiveTime
                        }
                    }
                    // HR - 学校 & 仅新增时可用
                    btnResumeRegistrationUiHRSchool -> SearchHrCampusDialog.show(
                        supportFragmentManager, getResString(R.string.resume_registration_ui_HR_school_hint),
                        mHrCampus
                    ) { campus ->
                        mHrCampus = campus.regId.toString()
                        // The HR school id is kept in two places: in mHrCampus to preselect it in
                        // the dialog, and in the bean together with its name for saving and for
                        // update's label.
                        mResumeRegistration = getRegistrationBean().copy(
                            hrCampus = mHrCampus,
                            hrCampusName = campus.regName
                        )
                        tvResumeRegistrationUiHRSchoolHint.text = campus.regName
                    }
                    // HR - 组 & 仅新增时可用
                    btnResumeRegistrationUiHRGroup -> {
                        // Groups come only from the talentsGroupList observer. Until it has
                        // delivered at least one group, tapping shows a toast instead of the
                        // dialog.
                        if (mTalentGroups.isNotEmpty())
                            TalentsGroupDialog.show(
                                mTalentGroups, supportFragmentManager, mSelectGroupPosition
                            ) { picked ->
                                mSelectGroupPosition = mTalentGroups.indexOf(picked)
                                // The picked group is located with indexOf, so a group that is not
                                // an element of mTalentGroups gives -1. getOrNull(-1) is null, so
                                // the bean and label stay unchanged while mSelectGroupPosition
                                // holds -1.
                                mTalentGroups.getOrNull(mSelectGroupPosition)?.let { group ->
                                    mResumeRegistration = getRegistrationBean().copy(
                                        groupId = group.id.toString(),
                                        groupName = group.name
                                    )
                                    tvResumeRegistrationUiHRGroupHint.text = group.name
                                }
                            }
                        else showToast("未获取到招聘组信息")
                    }
                    // HR & 仅新增时可用
                    btnResumeRegistrationUiHR -> {
                        // The HR dialog opens with mHr preselected. A pick updates mHr, the bean's
                        // hrUserId and hrName, and the HR label, which dataJudgment later requires
                        // to be non-empty.
                        SearchHrDialog.show(
                            supportFragmentManager, mHr, "选择HR人员"
                        ) { hr ->
                            mHr = hr.userId.toString()
                            mResumeRegistration = getRegistrationBean().copy(
                                hrUserId = mHr,
                                hrName = hr.userName
                            )
                            tvResumeRegistrationUiHRHint.text = hr.userName
                        }
                    }
                    //招聘渠道
                    btnRecruitmentPlatform -> {
                        // A null dictionary shows the toast. A dictionary whose sourceList is null
                        // or empty opens no dialog and shows no toast, because the toast sits only
                        // on the null branch of let.
                        mTalentsBasicDictBean?.let {
                            if (!it.sourceList.isNullOrEmpty())
                                RecruitmentPlatformDialog.show(
                                    it.sourceList as ArrayList<ManpowerSourceBean>,
                                    supportFragmentManager,
                                    mPlatformPosition
                                ) {
                                    // The picked source is found by indexOf in the dictionary's
                                    // list. A miss gives -1, getOrNull then returns null, and
                                    // nothing is written.
                                    mPlatformPosition = it.sourceList.indexOf(this)
                                    mTalentsBasicDictBean?.sourceList?.getOrNull(mPlatformPosition)?.let { source ->
                                        mResumeRegistration = getRegistrationBean().copy(
                                            resumeSourceId = source.id.toString(),
                                            resumeSource = source.sourceName
                                        )
                                        btnRecruitmentPlatform.text = source.sourceName
                                    }
                                }
                        } ?: kotlin.run {
                            showToast("未获取到招聘渠道信息")
                        }
                    }
                    //应聘岗位
                    btnIntendedPosition -> IntendedPositionDialog.show(
                        supportFragmentManager,
                        mPosition,//当前岗位
                        mSubject//当前科目或学段
                    ) { position, subject ->
                        mPosition = position.posId.toString()
                        // The bean receives only the position id and name. The subject id is kept
                        // in mSubject just so the dialog can reopen with it, and it is never
                        // placed in the save form.
                        mSubject = subject?.posId?.toString()
                        mResumeRegistration = getRegistrationBean().copy(
                            applyPositionId = mPosition,
                            applyPosition = position.positionName
                        )
                        btnIntendedPosition.text = position.positionName
                    }
                    //生日
                    btnApplicantBirthday -> {
                        // Follows the same flow as the receive-date picker but reads and writes
                        // applicantBirth, and it passes -80 instead of -20 to createEndCalendar.
                        var nowDate: Calendar? = null
                        getRegistrationBean().applicantBirth?.apply {
                            toDate(this, "yyyy-MM-dd")?.apply {
                                nowDate = getToCalendar(this)
                            }
                        } ?: kotlin.run {
                            nowDate = Calendar.getInstance()
                        }
                        StudentRecordEditUtil.showYMDPickerDialog(
                            this@ManpowerResumeRegistrationEditActivity,
                            0,
                            StudentRecordEditUtil.createEndCalendar(-80),
                            Calendar.getInstance(), nowDate
                        ) { date ->
                            val applicantBirth = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                            mResumeRegistration = getRegistrationBean().copy(applicantBirth = applicantBirth)
                            btnApplicantBirthday.text = applicantBirth
                        }
                    }
                    //毕业院校 & 修改时可用
                    btnApplicantGraduateSchool -> GraduateSchoolDialog.show(
                        supportFragmentManager
                    ) { school ->
                        mResumeRegistration = getRegistrationBean().copy(
                            graduateFromId = school.id.toString(),
                            graduateFrom = school.collegeName
                        )
                        // This dialog takes no current selection. The school id goes to
                        // graduateFromId, which is sent as an integer, and collegeName goes to
                        // graduateFrom, which update shows on this button.
                        btnApplicantGraduateSchool.text = school.collegeName
                    }
                    //最高学位
                    btnApplicantHighestDegree -> {
                        // The let parameter shadows the field of the same name, so the callback
                        // works on the dictionary captured when the button was tapped. The null
                        // and empty rules are the same as for the platform button.
                        mTalentsBasicDictBean?.let { mTalentsBasicDictBean ->
                            if (!mTalentsBasicDictBean.degreeList.isNullOrEmpty())
                                HighestDegreeDialog.show(
                                    mTalentsBasicDictBean.degreeList as ArrayList<ManpowerDegreeBean>,
                                    supportFragmentManager,
                                    mHighestDegreePosition
                                ) { picked ->
                                    mHighestDegreePosition = mTalentsBasicDictBean.degreeList.indexOf(picked)
                                    // The degree's id is stored as highestDegree and sent as an
                                    // integer; highestDegreeName is only the text shown in the
                                    // hint. The position is kept only to preselect the next
                                    // dialog.
                                    mTalentsBasicDictBean.degreeList?.getOrNull(mHighestDegreePosition)?.let { degree ->
                                        mResumeRegistration = getRegistrationBean().copy(
                                            highestDegree = degree.id.toString(),
                                            highestDegreeName = degree.degreeName
                                        )
                                        tvApplicantHighestDegreeHint.text = degree.degreeName
                                    }
                                }
                        } ?: kotlin.run {
                            showToast("未获取到最高学历信息")
                        }
                    }
                    //毕业院校性质
                    btnApplicantNatureOfSchool -> {
                        mTalentsBasicDictBean?.let { mTalentsBasicDictBean ->
                            if (!mTalentsBasicDictBean.collegeTypeList.isNullOrEmpty())
                                CollegeTypeDialog.show(
                                    mTalentsBasicDictBean.collegeTypeList as ArrayList<ManpowerCollegeTypeBean>,
                                    supportFragmentManager,
                                    mCollegeTypePosition
                                ) { picked ->
                                    mCollegeTypePosition = mTalentsBasicDictBean.collegeTypeList.indexOf(picked)
                                    // The stored value comes from collegeTypeId and the label from
                                    // typeName. An indexOf miss leaves both unchanged, as in the
                                    // other dictionary pickers.
                                    mTalentsBasicDictBean.collegeTypeList?.getOrNull(mCollegeTypePosition)?.let { collegeType ->
                                        mResumeRegistration = getRegistrationBean().copy(
                                            collegeType = collegeType.collegeTypeId.toString(),
                                            collegeTypeName = collegeType.typeName
                                        )
                                        tvApplicantNatureOfSchoolHint.text = collegeType.typeName
                                    }
                                }
                        } ?: kotlin.run {
                            showToast("未获取到学校性质信息")
                        }
                    }
                    //文件上传
                    btnUploadAttachments -> getRequestPermissionFragment(this@ManpowerResumeRegistrationEditActivity).request(
                        RequestPermissionData(
                            getString(R.string.permission_upload_file_tip),
                            *arrayOf(PermissionType.STORAGE)
                        )
                    ) {
                        // 授权后选择文件并上传，上传结果由 fileUploadResult 的观察者加入附件列表
                        viewModel.uploadFile(supportFragmentManager)
                    }
                    //保存
                    btnSave -> {
                        // dataJudgment must return true first. Besides validating, it copies the
                        // free-text fields into the bean, so the form built below reads them
                        // through getRegistrationBean.
                        if (dataJudgment()) {
                            // Each successful validation registers a new observer. Removing the
                            // earlier ones first keeps repeated taps from stacking observers that
                            // would each toast the same error or call finish again.
                            viewModel.dataResult.removeObservers(this@ManpowerResumeRegistrationEditActivity)
                            viewModel.dataResult.observe(this@ManpowerResumeRegistrationEditActivity) { mEventResult ->
                                mEventResult.consume?.let {
                                    // An Error shows its message and hides the loading dialog, and
                                    // a loading state shows it. A Success with non-null data hides
                                    // the dialog and closes the screen.
                                    if (it is HandleResult.Error) {
                                        showToast(
                                            it.throwable.localizedMessage
                                        )
                                        hideLoadingDialog()
                                    }
                                    if (it.isLoading()) showLoadingDialog()
                                    if (it is HandleResult.Success) {
                                        it.data?.let {
                                            hideLoadingDialog()
                                            finish()
                                        }
                                    }
                                }
                            }
                            // 判断是添加或编辑
                            if (mSaveType == "1") {// 添加
                                // Add path, sent without applicantId. The ?.toInt() calls turn the
                                // string ids and flags into numbers: null stays null, while text
                                // that is not a valid integer makes toInt throw
                                // NumberFormatException.
                                viewModel.saveTalentInfo(
                                    TalentSaveForm(
                                        // 申请校区，可多选，用逗号分割
                                        applyCampus = getRegistrationBean().applyCampusId,
                                        // 申请标签
                                        applyRegType = getRegistrationBean().applyRegType,
                                        // 简历获取日期
                                        receiveTime = getRegistrationBean().receiveTime,
                                        // HR校区
                                        hrCampus = getRegistrationBean().hrCampus,
                                        // 组
                                        groupId = getRegistrationBean().groupId,
                                        // HR userId
                                        hrUserId = getRegistrationBean().hrUserId,
                                        // 简历来源
                                        resumeSource = getRegistrationBean().resumeSourceId?.toInt(),
                                        // 简历来源-备注
                                        sourceRemark = getRegistrationBean().sourceRemark,
                                        // 申请岗位ID
                                        applyPosition = getRegistrationBean().applyPositionId,
                                        // 申请岗位-备注
                                        positionRemark = getRegistrationBean().positionRemark,
                                        // 应聘者姓名
                                        applicantName = getRegistrationBean().applicantName,
                                        // 应聘者性别 0-女 1-男
                                        applicantGender = getRegistrationBean().applicantGender?.toInt(),
                                        // 应聘者生日
                                        applicantBirth = getRegistrationBean().applicantBirth,
                                        // 应聘者手机号码
                                        applicantTel = getRegistrationBean().applicantTel,
                                        // 是否应届毕业生 0-否 1-是
                                        isFresh = getRegistrationBean().isFresh?.toInt(),
                                        // 毕业院校
                                        graduateFrom = getRegistrationBean().graduateFromId?.toInt(),
                                        // 应聘者专业
                                        majorIn = getRegistrationBean().majorIn,
                                        // 最高学历
                                        highestDegree = getRegistrationBean().highestDegree?.toInt(),
                                        // 是否优秀学历 0-否 1-是
                                        isExcellent = getRegistrationBean().isExcellent?.toInt(),
                                        // 高校类型
                                        collegeType = getRegistrationBean().collegeType?.toInt(),
                                        // 附件存储地址
                                        attachment = getRegistrationBean().attachment,
                                    )
                                )
                            } else {// 编辑/修改
                                // Edit path: it sends the same fields as the add path plus
                                // applicantId, which identifies the existing record to
                                // updateTalentInfo.
                                viewModel.updateTalentInfo(
                                    TalentSaveForm(
                                        // 应聘人才ID
                                        applicantId = getRegistrationBean().applicantId,
                                        // 申请校区，可多选，用逗号分割
                                        applyCampus = getRegistrationBean().applyCampusId,
                                        // 申请标签
                                        applyRegType = getRegistrationBean().applyRegType,
                                        // 简历获取日期
                                        receiveTime = getRegistrationBean().receiveTime,
                                        // HR校区
                                        hrCampus = getRegistrationBean().hrCampus,
                                        // 组
                                        groupId = getRegistrationBean().groupId,
                                        // HR userId
                                        hrUserId = getRegistrationBean().hrUserId,
                                        // 简历来源
                                        resumeSource = getRegistrationBean().resumeSourceId?.toInt(),
                                        // 简历来源-备注
                                        sourceRemark = getRegistrationBean().sourceRemark,
                                        // 申请岗位ID
                                        applyPosition = getRegistrationBean().applyPositionId,
                                        // 申请岗位-备注
                                        positionRemark = getRegistrationBean().positionRemark,
                                        // 应聘者姓名
                                        applicantName = getRegistrationBean().applicantName,
                                        // 应聘者性别 0-女 1-男
                                        applicantGender = getRegistrationBean().applicantGender?.toInt(),
                                        // 应聘者生日
                                        applicantBirth = getRegistrationBean().applicantBirth,
                                        // 应聘者手机号码
                                        applicantTel = getRegistrationBean().applicantTel,
                                        // 是否应届毕业生 0-否 1-是
                                        isFresh = getRegistrationBean().isFresh?.toInt(),
                                        // 毕业院校
                                        graduateFrom = getRegistrationBean().graduateFromId?.toInt(),
                                        // 应聘者专业
                                        majorIn = getRegistrationBean().majorIn,
                                        // 最高学历
                                        highestDegree = getRegistrationBean().highestDegree?.toInt(),
                                        // 是否优秀学历 0-否 1-是
                                        isExcellent = getRegistrationBean().isExcellent?.toInt(),
                                        // 高校类型
                                        collegeType = getRegistrationBean().collegeType?.toInt(),
                                        // 附件存储地址
                                        attachment = getRegistrationBean().attachment,
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })

        // Shared by the three radio groups. The four fresh-graduate and excellent-degree ids map
        // to "0" or "1". Every other id falls to the else branch and is treated as the gender
        // group, where a trimmed label of 男 gives "1" and any other label gives "0".
        val radioBtnCheckedChange = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            val checkedButton = findViewById<RadioButton>(checkedId)
            // The label is read from the checked button itself, so the gender value follows the
            // text of the layout's buttons rather than their ids.
            val buttonText = checkedButton.text.trim().toString()
            when (checkedId) {
                R.id.radio_btn_not_is_fresh_graduates ->
                    this@ManpowerResumeRegistrationEditActivity.mResumeRegistration = getRegistrationBean().copy(
                        isFresh = "0"
                    )

                R.id.radio_btn_is_fresh_graduates -> this@ManpowerResumeRegistrationEditActivity.mResumeRegistration = getRegistrationBean().copy(
                    isFresh = "1"
                )


                R.id.radio_btn_not_is_excellent_degree -> this@ManpowerResumeRegistrationEditActivity.mResumeRegistration = getRegistrationBean().copy(
                    isExcellent = "0"
                )

                R.id.radio_btn_is_excellent_degree -> this@ManpowerResumeRegistrationEditActivity.mResumeRegistration = getRegistrationBean().copy(
                    isExcellent = "1"
                )
                //性别
                else -> this@ManpowerResumeRegistrationEditActivity.mResumeRegistration = getRegistrationBean().copy(
                    applicantGender = if (buttonText == "男") "1" else "0"
                )
            }
        }
        dataBinding.apply {
            //申请校区
            btnApplyForCampus.setOnClickListener(clickListener)
            // In edit mode the receive-date, HR school, HR group and HR buttons get no listener,
            // so those fields keep their loaded values. The remaining buttons and the radio groups
            // are wired in both modes.
            if (!isEdit) {
                //简历获取日期
                btnResumeAcquisitionDate.setOnClickListener(clickListener)
                //HR学校
                btnResumeRegistrationUiHRSchool.setOnClickListener(clickListener)
                //HR组
                btnResumeRegistrationUiHRGroup.setOnClickListener(clickListener)
                //HR人员
                btnResumeRegistrationUiHR.setOnClickListener(clickListener)
            }
            //招聘渠道
            btnRecruitmentPlatform.setOnClickListener(clickListener)
            //应聘岗位
            btnIntendedPosition.setOnClickListener(clickListener)
            //生日
            btnApplicantBirthday.setOnClickListener(clickListener)
            //毕业学校
            btnApplicantGraduateSchool.setOnClickListener(clickListener)
            //应聘者最高学历
            btnApplicantHighestDegree.setOnClickListener(clickListener)
            //毕业高校性质
            btnApplicantNatureOfSchool.setOnClickListener(clickListener)
            //上传附件
            btnUploadAttachments.setOnClickListener(clickListener)
            //性别
            radioApplicantSex.setOnCheckedChangeListener(radioBtnCheckedChange)
            //是否应届毕业生
            radioApplicantIsFreshGraduates.setOnCheckedChangeListener(radioBtnCheckedChange)
            //是否优秀学历
            radioApplicantIsExcellentDegree.setOnCheckedChangeListener(radioBtnCheckedChange)

            //保存
            btnSave.setOnClickListener(clickListener)
        }

    }

    /**
     * 判断保存数据是否健全
     *
     * @return true 数据健全可进行保存
     */
    private fun dataJudgment(): Boolean {
        // The checks run in a fixed order and stop at the first missing value, showing its hint as
        // a toast. Every check reads the bean, so a field counts as filled only once a picker,
        // radio group or the incoming bean has written it.
        if (getRegistrationBean().applyCampusId.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_apply_for_campus_hint
            )
            return false
        }
        if (getRegistrationBean().receiveTime.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_resume_acquisition_date_hint
            )
            return false
        }
        if (getRegistrationBean().hrCampus.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_HR_school_hint
            )
            return false
        }
        if (getRegistrationBean().groupId.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_HR_group_hint
            )
            return false
        }
        if (getRegistrationBean().hrUserId.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_HR_hint
            )
            return false
        }

        if (getRegistrationBean().resumeSourceId.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_recruitment_platform_hint
            )
            return false
        }
        if (getRegistrationBean().applyPositionId.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_intended_position_hint
            )
            return false
        }
        // Gender and the fresh-graduate and excellent-degree flags reach the bean only from the
        // incoming data or from the radio listener, so an untouched group fails its check here.
        if (getRegistrationBean().applicantGender.isNullOrEmpty()) {
            showToast(this, "请选择性别")
            return false
        }
        if (getRegistrationBean().applicantBirth.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_applicant_birthday_info
            )
            return false
        }
        if (getRegistrationBean().isFresh.isNullOrEmpty()) {
            showToast(this, "请选择是否是应届毕业生")
            return false
        }
        if (getRegistrationBean().highestDegree.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_applicant_highest_degree_info
            )
            return false
        }
        if (getRegistrationBean().graduateFromId.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_applicant_graduate_school_info
            )
            return false
        }
        if (getRegistrationBean().collegeType.isNullOrEmpty()) {
            showToast(
                this,
                R.string.resume_registration_ui_applicant_nature_of_school_info
            )
            return false
        }
        if (getRegistrationBean().isExcellent.isNullOrEmpty()) {
            showToast(this, "请选择是否是优秀学历")
            return false
        }
        // An empty source remark blocks saving only when resumeSourceId equals "5"; with any other
        // source an empty remark passes.
        if (dataBinding.edtRecruitmentPlatformRemark.getText()
                .isNullOrEmpty() && "5" == getRegistrationBean().resumeSourceId
        ) {
            showToast(
                this,
                R.string.resume_registration_ui_recruitment_platform_remark_hint
            )
            return false
        }
        // The trimmed remark is written into the bean whatever its length, so an empty field is
        // stored as an empty string rather than left null.
        this.mResumeRegistration = getRegistrationBean().copy(
            sourceRemark = dataBinding.edtRecruitmentPlatformRemark.getText().trim().toString()
        )
        // The position remark is required, and an empty one takes the else branch and blocks
        // saving. Once it is present, the name, phone and major are checked and copied into the
        // bean in that order, and the method stops at the first gap.
        if (!dataBinding.edtIntendedPositionRemark.getText().isNullOrEmpty()) {
            this.mResumeRegistration = getRegistrationBean().copy(
                positionRemark = dataBinding.edtIntendedPositionRemark.getText().trim().toString()
            )
            if (dataBinding.edtApplicantName.getText().isNullOrEmpty()) {
                showToast(this, "请输入应聘者姓名")
                return false
            }
            this.mResumeRegistration = getRegistrationBean().copy(
                applicantName = dataBinding.edtApplicantName.getText().trim().toString()
            )
            // The phone is trimmed before both the empty check and isValidPhone, and the trimmed
            // value is the one saved as applicantTel.
            val phone = dataBinding.edtApplicantPhone.getText().trim().toString()
            if (phone.isEmpty()) {
                showToast(this, "请输入手机号")
                return false
            } else if (!StudentRecordEditUtil.isValidPhone(phone)) {
                showToast(this, "手机号输入有误")
                return false
            }
            this.mResumeRegistration = getRegistrationBean().copy(
                applicantTel = phone
            )
            if (dataBinding.edtApplicantProfession.getText().isNullOrEmpty()) {
                showToast(this, "请输入应聘者专业")
                return false
            }
            this.mResumeRegistration = getRegistrationBean().copy(
                majorIn = dataBinding.edtApplicantProfession.getText().trim().toString()
            )
        } else {
            showToast(
                this,
                R.string.resume_registration_ui_intended_position_remark_hint
            )
            return false
        }

        // Reaching this point means every required field is in the bean, including the text fields
        // just copied from the inputs.
        return true
    }

    override fun getRootView(): View? {
        return null
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun showError(obj: Any) {
    }

    /**
     * 简历登记数据
     */
    var mResumeRegistration: ManpowerResumeRegistrationBean? = null

    /** 附件列表适配器 */
    val filesAdapter: FilesAdapter
        get() = mFilesAdapter ?: FilesAdapter(viewModel, true) { text: String ->
            mFiles.remove(text)
            // The delete callback removes the path from mFiles and from the adapter, then sets the
            // bean's attachment back to mFiles so the saved form lists only the files that remain.
            filesAdapter.remove(text)
            filesAdapter.notifyDataSetChanged()
            this@ManpowerResumeRegistrationEditActivity.mResumeRegistration =
                getRegistrationBean().copy(attachment = mFiles)
        }.also {
            // Caching the new instance in mFilesAdapter means later reads of filesAdapter return
            // it through the elvis operator, so the RecyclerView setup below runs only once.
            mFilesAdapter = it
            dataBinding.rvFiles.apply {
                // The RecyclerView gets its layout manager and adapter on the first read of
                // filesAdapter, which happens when update runs during initData.
                layoutManager = LinearLayoutManager(context)
                adapter = it
                it.setOnItemClickListener(object : OnItemClickListener {
                    private var lastClickTime = 0L

                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // 1 秒内只响应一次点击
                        val now = System.currentTimeMillis()
                        // lastClickTime belongs to this listener object. A tap 600 ms after the
                        // last accepted one returns early, while a tap 1000 ms or more later is
                        // accepted and becomes the new reference time.
                        if (now - lastClickTime < 1000L) return
                        lastClickTime = now
                    }
                })
            }
        }

    /**
     * 简历登记数据，为空时创建默认数据
     *
     * @return ManpowerResumeRegistrationBean
     */
    fun getRegistrationBean(): ManpowerResumeRegistrationBean {
        // Lazily creates a default bean and stores it. Each copy chain then starts from a real
        // object, and later calls see the same instance instead of a fresh empty bean each time.
        return this.mResumeRegistration ?: ManpowerResumeRegistrationBean().also {
            this.mResumeRegistration = it
        }
    }

    /**
     * 简历登记更新数据
     */
    fun update(data: ManpowerResumeRegistrationBean) {
        // The bean is stored before anything else, so the filesAdapter getter and any later
        // getRegistrationBean call already see this data.
        this.mResumeRegistration = data
        // The adapter's list is replaced by the bean's attachment. mFiles is not touched here, so
        // callers keep it in step themselves, as initData does before calling update.
        filesAdapter.setList(data.attachment)
        // Each edit field is set only for a non-null value, so a null leaves whatever text the
        // field already holds.
        data.applicantName?.let { dataBinding.edtApplicantName.setText(it) }
        data.sourceRemark?.let { dataBinding.edtRecruitmentPlatformRemark.setText(it) }
        data.positionRemark?.let { dataBinding.edtIntendedPositionRemark.setText(it) }
        data.applicantTel?.let { dataBinding.edtApplicantPhone.setText(it) }
        // For gender and the two flags, "0" checks the first option and any other non-null value
        // checks the second, so "1" and any unexpected string look the same.
        data.applicantGender?.let {
            dataBinding.radioApplicantSex.check(
                if (it == "0") R.id.radio_btn_woman else R.id.radio_btn_man
            )
        }
        data.isFresh?.let {
            dataBinding.radioApplicantIsFreshGraduates.check(
                if (it == "0") R.id.radio_btn_not_is_fresh_graduates else R.id.radio_btn_is_fresh_graduates
            )
        }
        data.isExcellent?.let {
            dataBinding.radioApplicantIsExcellentDegree.check(
                if (it == "0") R.id.radio_btn_not_is_excellent_degree else R.id.radio_btn_is_excellent_degree
            )
        }
        data.majorIn?.let { dataBinding.edtApplicantProfession.setText(it) }
        // Labels are assigned even when null, which clears them. graduateFrom and applyPosition
        // here are the display names the pickers store, not their ids.
        dataBinding.btnApplyForCampus.text = data.applyCampus
        dataBinding.tvResumeAcquisitionDateHint.text = data.receiveTime
        dataBinding.btnApplicantBirthday.text = data.applicantBirth
        dataBinding.btnApplicantGraduateSchool.text = data.graduateFrom
        dataBinding.btnIntendedPosition.text = data.applyPosition
        dataBinding.tvResumeRegistrationUiHRGroupHint.text = data.groupName
        dataBinding.tvResumeRegistrationUiHRHint.text = data.hrName
        dataBinding.tvResumeRegistrationUiHRSchoolHint.text = data.hrCampusName
        dataBinding.btnRecruitmentPlatform.text = data.resumeSource

        dataBinding.tvApplicantHighestDegreeHint.text = data.highestDegreeName
        dataBinding.tvApplicantNatureOfSchoolHint.text = data.collegeTypeName

    }

    companion object {

        private val EXTERNAL_STORAGE = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    }

}
