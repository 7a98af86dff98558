/*
 * Shows one attendance face photo and, in student mode, its finance review state. The `approvalId`
 * extra chooses the source. When it is empty, `mineViewModel` loads the photo by student id.
 * Otherwise `financeClockViewModel` loads it by approval id and the edit row is hidden. `initData`
 * reads the extras, registers both observers and then calls `getFacePhoto`. `mImgBase64`, set by
 * either observer, decides how the edit and photo taps reach the upload dialog, and each finished
 * upload calls `getFacePhoto` again.
 */
package com.seldevex.app.ui.mine.activity.attendancephoto

import android.view.Gravity
import android.view.View
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityViewAttendancePhotoBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.form.GetFacePhotoForm
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.customer.vm.FinanceClockViewModel
import com.seldevex.app.ui.mine.dialog.FinanceExamineDialog
import com.seldevex.app.ui.mine.dialog.UploadAttendancePhotoDialog
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.loadUrlOfBase64
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewAttendancePhotoActivity :
    AppBaseActivity<MineViewModel, ActivityViewAttendancePhotoBinding>() {

    /**
     * Passed to the upload dialog; `"t"` selects the call without a student id, and null makes
     * `showUploadPhotoDialog` do nothing.
     */
    private var mFlag: String? = null

    /**
     * Base64 of the last successfully loaded photo; stays null until a success with data arrives,
     * and may be empty if the server sent none.
     */
    private var mImgBase64: String? = null

    /**
     * Empty means student mode; any value switches fetching, placeholders and the edit row to
     * approval mode.
     */
    private var mApprovalId = ""

    // 学生id
    private var mStudentId = ""

    // 姓名
    private var mTitle = ""

    /**
     * Also returned from `initViewModel`, so the base class works with this instance.
     */
    private val mineViewModel by viewModel<MineViewModel>()
    private val financeClockViewModel by viewModel<FinanceClockViewModel>()

    override fun initData() {
        intent.run {
            mFlag = getStringExtra("flag")
            mApprovalId = getStringExtra("approvalId") ?: ""
            mStudentId = getStringExtra("student_id") ?: ""
            mTitle = getStringExtra("name") ?: ""
        }

        // Falls back to the fixed title when no `name` extra was given.
        dataBinding.txtTitle.text = if (mTitle.isNotEmpty()) {
            mTitle
        } else {
            "考勤照片"
        }

        // 考勤照片
        mineViewModel.faceResult.observe(this) {
            // Only a non-null `consume` value is handled, so each result updates the view once.
            it.consume?.let { result ->
                if (result is HandleResult.Success) {
                    // A success with null data leaves the views and the loading dialog as they
                    // were.
                    result.data?.let { data ->
                        hideLoadingDialog()

                        mImgBase64 = data.imgBase64

                        dataBinding.imgAttendancePhoto.loadUrlOfBase64(
                            data.imgBase64,
                            R.mipmap.img_face_attendance_none,
                            R.mipmap.img_face_attendance_none
                        )

                        // The update-time line is hidden when the time is null or empty and shown
                        // with the formatted string otherwise.
                        if (data.updateTime.isNullOrEmpty()) {
                            dataBinding.txtAttendancePhotoUpdateTime.visibility = View.GONE
                        } else {
                            dataBinding.txtAttendancePhotoUpdateTime.visibility = View.VISIBLE
                            dataBinding.txtAttendancePhotoUpdateTime.text =
                                R.string.mine_attendance_photo_update_time.resString(
                                    data.updateTime.toString()
                                )
                        }

                        // Centred by default; the review branch below moves it to START so it
                        // lines up beside the review views.
                        dataBinding.txtAttendancePhotoUpdateTime.gravity = Gravity.CENTER

                        // 无审核状态时不改动审核相关视图
                        data.approvalStatus?.let {
                            // Status 1 hides every review view. Status 0 shows the in-review text
                            // without the remark. Status 2 shows the refusal text, the refuse
                            // label and `approvalRemark`. Any other value makes the review views
                            // visible but keeps their previous text.
                            if (data.approvalStatus?.toInt() != 1) {
                                dataBinding.txtAttendancePhotoUpdateTime.gravity = Gravity.START
                                dataBinding.txtAttendancePhotoFinanceExamine.visibility = View.VISIBLE
                                dataBinding.txtAttendancePhotoFinanceExamineInfo.visibility = View.VISIBLE
                                if (data.approvalStatus == null || data.approvalStatus == 0) {
                                    dataBinding.txtAttendancePhotoFinanceExamineInfo.text =
                                        getResString(R.string.mine_attendance_photo_finance_examine_info_in_review)
                                    dataBinding.txtAttendancePhotoRefuse.visibility = View.GONE
                                    dataBinding.txtAttendancePhotoFinanceExamineRemark.visibility = View.GONE
                                } else if (data.approvalStatus == 2) {
                                    dataBinding.txtAttendancePhotoFinanceExamineInfo.text =
                                        getResString(R.string.mine_attendance_photo_finance_examine_info_refuse)
                                    dataBinding.txtAttendancePhotoRefuse.visibility = View.VISIBLE
                                    dataBinding.txtAttendancePhotoFinanceExamineRemark.visibility = View.VISIBLE

                                    dataBinding.txtAttendancePhotoFinanceExamineRemark.text =
                                        data.approvalRemark
                                }
                            } else {
                                dataBinding.txtAttendancePhotoFinanceExamine.visibility = View.GONE
                                dataBinding.txtAttendancePhotoFinanceExamineInfo.visibility = View.GONE
                                dataBinding.txtAttendancePhotoRefuse.visibility = View.GONE
                                dataBinding.txtAttendancePhotoFinanceExamineRemark.visibility =
                                    View.GONE
                            }
                        }
                    }
                }

                // While loading, only the dialog is shown; the success and error branches hide it.
                if (result.isLoading()) {
                    showLoadingDialog()
                }

                // On error the photo is reset to the placeholder by loading an empty string, and
                // every update-time and review view is hidden.
                if (result is HandleResult.Error) {
                    result.throwable
                    hideLoadingDialog()

                    dataBinding.imgAttendancePhoto.loadUrlOfBase64(
                        "",
                        R.mipmap.img_face_attendance_none,
                        R.mipmap.img_face_attendance_none
                    )
                    dataBinding.txtAttendancePhotoUpdateTime.visibility = View.GONE
                    dataBinding.txtAttendancePhotoFinanceExamine.visibility = View.GONE
                    dataBinding.txtAttendancePhotoFinanceExamineInfo.visibility = View.GONE
                    dataBinding.txtAttendancePhotoRefuse.visibility = View.GONE
                    dataBinding.txtAttendancePhotoFinanceExamineRemark.visibility = View.GONE
                }
            }
        }

        // 考勤照片
        financeClockViewModel.faceResult.observe(this) {
            // Approval-mode counterpart. It uses the no-button placeholder, since editing is
            // unavailable, and ignores review status.
            it.consume?.let { result ->
                if (result is HandleResult.Success) {
                    result.data?.let { data ->
                        hideLoadingDialog()

                        mImgBase64 = data.imgBase64

                        dataBinding.imgAttendancePhoto.loadUrlOfBase64(
                            data.imgBase64,
                            R.mipmap.img_face_attendance_none_no_button,
                            R.mipmap.img_face_attendance_none_no_button
                        )

                        if (data.updateTime.isNullOrEmpty()) {
                            dataBinding.txtAttendancePhotoUpdateTime.visibility = View.GONE
                        } else {
                            dataBinding.txtAttendancePhotoUpdateTime.visibility = View.VISIBLE
                            dataBinding.txtAttendancePhotoUpdateTime.text =
                                R.string.mine_attendance_photo_update_time.resString(
                                    data.updateTime.toString()
                                )
                        }
                    }
                }

                if (result.isLoading()) {
                    showLoadingDialog()
                }

                // Unlike the student-mode error path, only the update time is hidden here. The
                // review views are never shown in this mode.
                if (result is HandleResult.Error) {
                    result.throwable
                    hideLoadingDialog()

                    dataBinding.imgAttendancePhoto.loadUrlOfBase64(
                        "",
                        R.mipmap.img_face_attendance_none_no_button,
                        R.mipmap.img_face_attendance_none_no_button
                    )
                    dataBinding.txtAttendancePhotoUpdateTime.visibility = View.GONE
                }
            }
        }

        // Called after both observers are registered, so the loading and result states of this
        // first request are observed.
        getFacePhoto()

        // Approval mode is read-only: the edit row is removed and the update time stays centred.
        if (mApprovalId.isNotEmpty()) {
            dataBinding.txtAttendancePhotoUpdateTime.gravity = Gravity.CENTER
            dataBinding.llAttendanceEdit.visibility = View.GONE
        }
    }

    override fun initListener() {
        dataBinding.titleLeftImage.setOnClickListener(ViewSingleClickListener {
            finish()
        })

        // With no photo yet the upload dialog opens directly; otherwise `FinanceExamineDialog` is
        // shown first and opens the upload dialog from its callback.
        dataBinding.llAttendanceEdit.setOnClickListener(ViewSingleClickListener {
            if (mImgBase64.isNullOrEmpty()) {
                showUploadPhotoDialog()
            } else {
                FinanceExamineDialog.show(supportFragmentManager) {
                    showUploadPhotoDialog()
                }
            }
        })

        // Tapping the photo uploads only in student mode and only while no photo is loaded.
        dataBinding.imgAttendancePhoto.setOnClickListener(ViewSingleClickListener {
            if (mImgBase64.isNullOrEmpty() && mApprovalId.isEmpty()) {
                showUploadPhotoDialog()
            }
        })
    }

    /**
     * Does nothing when `mFlag` is null. `"t"` opens the dialog without a student id; any other
     * flag also passes `mStudentId`.
     */
    fun showUploadPhotoDialog() {
        mFlag?.let {
            if (it == "t") {
                UploadAttendancePhotoDialog.show(supportFragmentManager, it) { item ->
                    showToast(item)
                    // The dialog's message is toasted and the photo is fetched again so the new
                    // image and review state appear.
                    getFacePhoto()
                }
            } else {
                UploadAttendancePhotoDialog.show(supportFragmentManager, it, mStudentId) { item ->
                    showToast(item)
                    getFacePhoto()
                }
            }
        }
    }

    /*
     * 获取考勤照片
     */
    private fun getFacePhoto() {
        // Fetches through whichever view model matches the mode, so only that mode's observer
        // reacts.
        if (mApprovalId.isEmpty()) {
            mineViewModel.getFacePhoto(GetFacePhotoForm(mStudentId))
        } else {
            financeClockViewModel.getFacePhoto(mApprovalId)
        }
    }

    /**
     * No events are handled here.
     */
    override fun handleEvent(eventObject: EventObject) {
    }

    override fun initViewModel(): MineViewModel = mineViewModel

    /**
     * No root view is supplied here; the layout comes from the id returned by `onCreate`.
     */
    override fun getRootView(): View? = null

    override fun onCreate(): Int = R.layout.activity_view_attendance_photo

    override fun initView() {}

    /**
     * Errors are shown through the face-result observers, so this hook stays empty.
     */
    override fun showError(errorMessage: Any) {}
}
