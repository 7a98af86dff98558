/*
 * Shows a read-only detail screen for one talent resume record, identified by the "extra_id"
 * intent extra. initData fills in safe defaults and subscribes to viewModel.talentInfo. onResume
 * then asks for the record again on every resume. Each successful result replaces
 * resumeRegistrationBean and is pushed into the views by updateView, and a files list is set up on
 * first use. The title bar leads to the edit screen or to a delete confirmation, and the bottom
 * button opens the applicant's separate resume only when one exists.
 */
package com.seldevex.app.ui.manpower.activity

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityManpowerResumeRegistrationBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.ManpowerResumeRegistrationBean
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.widget.ResumeRegistrationTitleBarHelper
import com.seldevex.app.ui.manpower.adapter.FilesAdapter
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import com.seldevex.app.ui.record.dialog.StudentAnnexFileDialog
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.view.AlertDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

//人才简历详情
class ManpowerResumeRegistrationActivity :
    AppBaseActivity<ManpowerViewModel, ActivityManpowerResumeRegistrationBinding>() {

    private val mViewModel: ManpowerViewModel by viewModel()
    private lateinit var resumeRegistrationBean: ManpowerResumeRegistrationBean
    private var titleBar: ResumeRegistrationTitleBarHelper? = null

    /**
     * Hands the Koin-injected view model to the base class.
     */
    override fun initViewModel(): ManpowerViewModel = mViewModel

    private lateinit var applicationId: String
    private var mFilesAdapter: FilesAdapter? = null

    /**
     * Builds the attachments adapter on the first call and caches it in mFilesAdapter, so later
     * calls reuse the same instance and RecyclerView setup.
     */
    private fun getFilesAdapter(): FilesAdapter {
        var adapter = mFilesAdapter
        if (adapter == null) {
            adapter = FilesAdapter(viewModel, false) {
            }
            mFilesAdapter = adapter
            dataBinding.rvFiles.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            // Installs the default empty-state helper with an empty message, so an empty
            // attachment list shows no text.
            adapter.initDefaultDataStateHelper(
                layoutInflater
            ).onEmpty("")
            // Ignores items that are not Strings, and uses a single-click guard so rapid taps open
            // only one dialog.
            adapter.setOnItemClickListener { itemAdapter, view, position ->
                if (itemAdapter.getItemOrNull(position) !is String) return@setOnItemClickListener
                //点击附件
                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // The dialog lists every attachment of the current record, not just the tapped
                    // one, each paired with its display name from the adapter.
                    val dataMap = mutableListOf<StudentArchiveAnnexFileBean>()
                    val attachment = resumeRegistrationBean.attachment
                    attachment?.forEach {
                        // getFilesAdapter() returns the cached adapter here, because mFilesAdapter
                        // was assigned before this listener could run.
                        dataMap.add(StudentArchiveAnnexFileBean(getFilesAdapter().fileName(it), it))
                    }
                    StudentAnnexFileDialog.show(supportFragmentManager, dataMap)

                }
            }
        }
        return adapter
    }

    override fun getRootView(): View? = null

    override fun onCreate(): Int = R.layout.activity_manpower_resume_registration

    override fun initView() {
        titleBar = ResumeRegistrationTitleBarHelper(dataBinding.incTitleBar)
        titleBar?.setLeftClickListener { finish() }
            ?.setTitle(R.string.title_manpower_resume_registration)
            ?.setRightTwoClickListener {
                showDeleteWaringDialog()
            }
            ?.setRightClickListener {
                // Opens the edit screen with the current record, saveType "2" and true; the reload
                // in onResume shows any edits on return.
                StartActivityUtil.startManpowerResumeRegistrationEditActivity(
                    this,resumeRegistrationBean,saveType = "2",true
                )
            }
            ?.setTitleTypeface(Typeface.DEFAULT_BOLD)
    }

    override fun initData() {

        // Starts with an empty bean so that handlers which read it before the first load do not
        // hit an uninitialized lateinit.
        resumeRegistrationBean = ManpowerResumeRegistrationBean()
        applicationId = ""

        // A missing extra closes the screen instead of loading a record.
        intent.getStringExtra("extra_id")?.also {
            applicationId = it
        } ?: run {
            finish()
        }

        // Each event is consumed once. A Success with null data keeps the previous record, and
        // states other than Success and Error are ignored.
        viewModel.talentInfo.observe(this) { event ->
            when (val result = event.getConsume()) {
                is HandleResult.Success -> {
                    result.data?.let {
                        resumeRegistrationBean = it
                        updateView(resumeRegistrationBean)
                    }
                }
                is HandleResult.Error -> {
                    showToast(result.throwable.localizedMessage)
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the record on every resume, including after returning from the edit screen, so
        // the details stay current.
        viewModel.getTalentInfo(applicationId)
    }

    fun updateView(resumeRegistrationBean: ManpowerResumeRegistrationBean) {

        // Each text field falls back to "--" when its value is null or empty.
        dataBinding.btnApplyForCampus.text = resumeRegistrationBean.applyCampus.ifNullOrEmpty("--")
        dataBinding.tvResumeAcquisitionDateHint.text = resumeRegistrationBean.receiveTime.ifNullOrEmpty("--")
        dataBinding.tvResumeRegistrationUiHRSchoolHint.text = resumeRegistrationBean.hrCampusName.ifNullOrEmpty("--")
        dataBinding.txtResumeRegistrationUiHRGroup.text = resumeRegistrationBean.groupName.ifNullOrEmpty("--")
        dataBinding.txtHR.text = resumeRegistrationBean.hrName.ifNullOrEmpty("--")
        dataBinding.btnRecruitmentPlatform.text = resumeRegistrationBean.resumeSource.ifNullOrEmpty("--")
        dataBinding.edtRecruitmentPlatformRemark.text = resumeRegistrationBean.sourceRemark.ifNullOrEmpty("--")

        dataBinding.btnIntendedPosition.text = resumeRegistrationBean.applyPosition.ifNullOrEmpty("--")
        dataBinding.edtIntendedPositionRemark.text = resumeRegistrationBean.positionRemark.ifNullOrEmpty("--")

        dataBinding.edtApplicantName.text = resumeRegistrationBean.applicantName.ifNullOrEmpty("--")
        // Only "0" shows female; any other value, null included, shows male.
        dataBinding.radioApplicantSex.text = if (resumeRegistrationBean.applicantGender == "0") "女" else "男"
        dataBinding.btnApplicantBirthday.text = resumeRegistrationBean.applicantBirth.ifNullOrEmpty("--")
        dataBinding.edtApplicantPhone.text = resumeRegistrationBean.applicantTel.ifNullOrEmpty("--")

        // Only "0" shows "否" (no); any other value shows "是" (yes). The same rule applies to the
        // excellent-degree flag below.
        dataBinding.radioApplicantIsFreshGraduates.text = if (resumeRegistrationBean.isFresh == "0") "否" else "是"
        dataBinding.btnApplicantGraduateSchool.text = resumeRegistrationBean.graduateFrom.ifNullOrEmpty("--")
        dataBinding.edtApplicantProfession.text = resumeRegistrationBean.majorIn.ifNullOrEmpty("--")
        dataBinding.txtHighestDegree.text = resumeRegistrationBean.highestDegreeName.ifNullOrEmpty("--")
        dataBinding.radioApplicantIsExcellentDegree.text = if (resumeRegistrationBean.isExcellent == "0") "否" else "是"
        dataBinding.txtCollegeType.text = resumeRegistrationBean.collegeTypeName.ifNullOrEmpty("--")

        // The list is shown whenever attachment is non-null, even when it is empty.
        dataBinding.rvFiles.visibility = if (resumeRegistrationBean.attachment != null) View.VISIBLE else View.GONE

        // The edit icon is shown only when allowEdit is exactly 1.
        if (resumeRegistrationBean.allowEdit == 1) {
            titleBar?.setRightImage(R.drawable.icon_resume_edit)
        }
        // A null attachment leaves the adapter untouched, and its list stays hidden by the
        // visibility rule above.
        resumeRegistrationBean.attachment?.also {
            getFilesAdapter().setList(it)
        }
    }

    override fun initListener() {
        dataBinding.btnLookFile.setOnClickListener {
            // The resume can be opened only when gsResume equals 1; any other value shows a toast
            // instead.
            if (resumeRegistrationBean.gsResume != 1) {
                showToast("暂未填写金石简历")
            } else {
                StartActivityUtil.startGoldStoneResumeActivity(this, resumeRegistrationBean.applicantId.toString())
            }
        }
    }

    /**
     * 临时弹窗对象
     */
    private var mTempDialog: AlertDialog? = null
        set(value) {
            // Dismisses any dialog still showing before storing the new one, so at most one of
            // these dialogs is open.
            field?.dismiss()
            field = value
        }

    private fun showDeleteWaringDialog() {
        mTempDialog = AlertDialog(this)
            .builder()
            .setTitle(getString(R.string.common_dialog_title_please_notice))
            .setMsg("是否确定删除该人才记录？")
            .setPositiveButton(getString(R.string.common_action_confirm)) {
                //删除人才通知
                resumeRegistrationBean.applicantId?.let {
                    // The delete request is sent only when applicantId is non-null, and the screen
                    // finishes right away without waiting for its result.
                    viewModel.deleteTalentInfo(it)
                }
                finish()
            }
            .setNegativeButton(getString(R.string.common_action_cancel)) {
            }
        mTempDialog?.show()
    }

    /**
     * Events from the base class are ignored on this screen.
     */
    override fun handleEvent(eventObject: EventObject) {
    }

    /**
     * Errors passed to the base-class hook are ignored; load errors reach the user only through
     * the toast in the talentInfo observer.
     */
    override fun showError(obj: Any) {
    }
}
