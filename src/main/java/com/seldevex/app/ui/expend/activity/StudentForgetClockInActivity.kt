/*
 * Lets the user pick students for a lesson, attach one JPEG photo per student and submit a make-up
 * clock-in request. Selected students go into a list adapter that is created the first time it is
 * used. A row's camera button remembers that row in photoItem and opens a picture activity. The
 * returned photo is compressed and uploaded through StudentClockInModel, and a successful upload
 * is written back onto that remembered row. Submitting checks the rows, then sends one form built
 * from the ttId extra, each row's photo path and the remark text; a successful submit closes the
 * screen.
 */
package com.seldevex.app.ui.expend.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityStudentForgetClockInBinding
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.form.ForgetClockInRequestForm
import com.seldevex.app.other.util.CompressImageHelper
import com.seldevex.app.other.util.ImageUtil
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.hideImeIfFocus
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.expend.adapter.StudentForgetClockInAdapter
import com.seldevex.app.ui.expend.fragment.SelectMakeUpMissedLessonStudentDialog
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class StudentForgetClockInActivity :
    AppBaseActivity<StudentClockInModel, ActivityStudentForgetClockInBinding>(), View.OnClickListener {

    companion object {
        /**
         * 拍摄照片
         */
        const val TAKE_PICTURE_REQUEST = 100
    }

    /**
     * Holds the adapter for the adapter getter; it stays null until that getter is first read.
     */
    private var mAdapter: StudentForgetClockInAdapter? = null

    private val studentClockInModel: StudentClockInModel by viewModel()

    override fun initViewModel(): StudentClockInModel {
        return studentClockInModel
    }

    override fun showError(message: Any) {
        showCustomToast(message.toString())
    }

    override fun getRootView(): View {
        return dataBinding!!.llContent
    }

    override fun onCreate(): Int {
        return R.layout.activity_student_forget_clock_in
    }

    override fun initView() {
        dataBinding!!.edtReamrk.hideImeIfFocus()
        //观察上传图片
        studentClockInModel.dataResult.observe(this) {
            // A result is only handled when consume gives a value.
            it.consume?.let { result ->
                if (result is HandleResult.Success && result.data != null) {
                    showCenterToast("上传成功")
                    // The uploaded data goes onto the row stored in photoItem by the camera
                    // callback; if photoItem is null the result is dropped, but the loading dialog
                    // is still hidden.
                    photoItem?.let { adapter.showPhoto(result.data, it) }
                    hideLoadingDialog()
                }
                // Loading shows the dialog; success and error both hide it again.
                if (result.isLoading()) {
                    showLoadingDialog()
                }
                if (result is HandleResult.Error) {
                    showToast(result.throwable.localizedMessage.toString())
                    hideLoadingDialog()
                }
            }
        }
        //申请补打卡提交
        studentClockInModel.applyResult.observe(this) {
            it.consume?.let { result ->
                if (result is HandleResult.Success && result.data != null) {
                    showToast("提交审核成功")
                    // The screen closes only on a success that carries non-null data; an error
                    // leaves the form as it is so the user can retry.
                    finish()
                }
                if (result is HandleResult.Error) {
                    showToast(result.throwable.localizedMessage.toString())
                }
            }
        }
    }

    override fun initData() {
        // A missing extra becomes an empty string, which the labels below show as "-". mTtId is
        // later passed to the student dialog and to the submitted form.
        mClassName = intent.getStringExtra("class_name") ?: ""
        mClassTypeContent = intent.getStringExtra("class_type_content") ?: ""
        mClassTime = intent.getStringExtra("class_time") ?: ""
        mTtId = intent.getStringExtra("ttId") ?: ""
        dataBinding?.apply {
            txtClassName.text = ifNullOrEmpty(mClassName, "-")
            txtClassType.text = ifNullOrEmpty(mClassTypeContent, "-")
            txtClassTime.text = ifNullOrEmpty(mClassTime, "-")
        }
    }

    private var mClassName = ""
    private var mClassTypeContent = ""
    private var mClassTime = ""
    private var mTtId = ""

    override fun initListener() {
        dataBinding?.apply {
            imgCancel.setOnClickListener(this@StudentForgetClockInActivity)
            btnAdditionStudent.setOnClickListener(this@StudentForgetClockInActivity)
            btnApply.setOnClickListener(this@StudentForgetClockInActivity)
            txtMakeUpRecords.setOnClickListener(this@StudentForgetClockInActivity)
        }
    }

    /**
     * 获取列表适配器
     */
    private val adapter: StudentForgetClockInAdapter
        get() {
            // The first read builds the adapter, stores it in mAdapter and attaches it to the
            // RecyclerView with a vertical layout; later reads return that same instance. So the
            // callback's own uses of adapter reach the stored adapter, not a new one.
            return mAdapter ?: StudentForgetClockInAdapter { bean, button ->
                if (button == "delete") {
                    adapter.remove(bean)
                    // Removing the last student hides the list and its tips and clears the remark;
                    // otherwise both stay visible.
                    if (adapter.data == null || adapter.data.isEmpty()) {
                        dataBinding!!.llStudentList.visibility = View.GONE
                        dataBinding!!.txtStudentTips.visibility = View.GONE
                        dataBinding!!.edtReamrk.setText("")
                    } else {
                        dataBinding!!.txtStudentTips.visibility = View.VISIBLE
                        dataBinding!!.llStudentList.visibility = View.VISIBLE
                    }
                } else if(button=="camera") {
                    // Remembered so the upload result in initView can be attached to this row.
                    photoItem = bean
                    StartActivityUtil.startTakePictureActivity(this,TAKE_PICTURE_REQUEST)
                }
            }.also {
                mAdapter = it
                dataBinding!!.rvStudentList.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = it
                }
            }
        }

    override fun onClick(v: View?) {
        dataBinding?.apply {
            if (v === imgCancel) {
                finish()
            } else if (v === btnAdditionStudent) {
                // The current rows are passed as the already selected students; they are cast to
                // ArrayList for the dialog.
                SelectMakeUpMissedLessonStudentDialog.show(
                    supportFragmentManager,
                    mTtId,
                    adapter.data as ArrayList<CardTeachStudentBean>
                ) { list: List<CardTeachStudentBean> ->
                    if (list.isNotEmpty()) {
                        txtStudentTips.visibility = View.VISIBLE
                        llStudentList.visibility = View.VISIBLE
                        // The chosen list replaces the rows; an empty choice leaves the current
                        // rows and visibility as they were.
                        adapter.setList(list)
                    }
                }
            } else if (v === btnApply) {
                if (detectionField()) {
                    //提交补打卡申请
                    val studentBeans = arrayListOf<ForgetClockInRequestForm.StudentBean>()
                    // detectionField has already ensured at least one row and a photo path on
                    // each, so every StudentBean carries a fileUrl.
                    for (item in adapter.data) {
                        val studentBean =
                            ForgetClockInRequestForm.StudentBean()
                        studentBean.fileUrl = item.photoPath
                        studentBean.studentId = item.studentId
                        studentBeans.add(studentBean)
                    }
                    val description = dataBinding!!.edtReamrk.text.toString()
                    studentClockInModel.applyForgetClockIn(
                        ForgetClockInRequestForm(
                            mTtId,
                            studentBeans,
                            description
                        )
                    )
                }
            } else if (v === txtMakeUpRecords) {
                StartActivityUtil.startForgetClockInRecordsActivity(this@StudentForgetClockInActivity)
            }
        }
    }

    private fun detectionField(): Boolean {
        // With no students, the toast is shown and the selection dialog is opened by clicking the
        // add button in code. Otherwise the check stops at the first row without a photo and names
        // that student.
        if (adapter?.data == null || adapter.data.isEmpty()) {
            showToast("请选择学生")
            dataBinding!!.btnAdditionStudent.performClick()
            return false
        }
        for (item in adapter.data) {
            if (item.photoPath.isNullOrEmpty()) {
                showToast("请上传${item.studentName}的忘打卡证明材料")
                return false
            }
        }
        return true
    }

    private var photoItem: CardTeachStudentBean? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to TAKE_PICTURE_REQUEST is handled; a reply with no data or no
        // file_path extra is ignored without a message.
        if (resultCode == RESULT_OK && requestCode == TAKE_PICTURE_REQUEST) {
            if (data != null) {
                val mFilePath = data.getStringExtra("file_path") ?: return
                val file = File(mFilePath)
                // The format is checked before the file's existence, so a non-JPEG path gets the
                // toast and the upload is skipped.
                if (!ImageUtil.isJPEG(file)) {
                    showToast("请上传jpg、jpeg文件格式的照片")
                    return
                }
                if(file.exists()) {
                    val helper = CompressImageHelper()
                    // 压缩到 1MB 以内
                    helper.compressImage(file, 1024 * 1024L) {
                        val requestFile = RequestBody.create(
                            MediaType.parse(studentClockInModel.getFileType(it.path)),
                            it
                        )
                        val body =
                            MultipartBody.Part.createFormData("file", it.name, requestFile)

                        //上传图片
                        studentClockInModel.uploadFile(body)
                    }
                }
            }
        }
    }

    /**
     * Events from the base class are ignored on this screen.
     */
    override fun handleEvent(event: EventObject) {}

}
