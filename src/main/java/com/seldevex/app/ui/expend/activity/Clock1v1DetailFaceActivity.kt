/*
 * Shows one 1v1 clock-in record with its face-check results and attached pictures. initData reads
 * the "extra_id" intent extra and asks the view model for the record. The detailResult observer
 * then shows the loading dialog, fills the screen through initDetailData, or closes the screen on
 * error. initDetailData also works out the shared clockInBeginTime and clockInEndFaceTime window.
 * onClick later passes that window to FaceRecordingFragmentDialog, together with either the
 * teacher info from the config view model or the student fields of the loaded record. The config
 * view model's home config decides whether the two "view recording" buttons are shown at all.
 */
package com.seldevex.app.ui.expend.activity

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.Activity1v1ClockDetailFaceBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.Teach1v1ClockDetailBean
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.ifNullOrBlank
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.expend.adapter.RecordPictureAdapter
import com.seldevex.app.ui.expend.fragment.FaceRecordingFragmentDialog
import com.seldevex.app.ui.expend.vm.Addition1v1ClockViewModel
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.DateFormatUtils
import com.seldevex.base.util.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own click listener, but only for the two face-recording buttons registered in
 * initListener; the title bar and picture items use their own listeners.
 */
class Clock1v1DetailFaceActivity :
    AppBaseActivity<Addition1v1ClockViewModel, Activity1v1ClockDetailFaceBinding>(),
    View.OnClickListener {
    //标题
    private var mTitleBarHelper: TitleBarHelper? = null

    //图片适配器
    private var mPictureAdapter: RecordPictureAdapter? = null

    //用户Config
    private var mConfigViewModel: UserConfigurationViewModel? = null

    //老师信息
    private var mTeacherInfo: TeacherInformationBean? = null

    //学生信息
    private var mStudentInfo: Teach1v1ClockDetailBean? = null

    //查看刷脸记录的有效时间段
    private var clockInBeginTime = ""
    /**
     * Both window strings stay empty until a detail result is bound, so a recording dialog opened
     * earlier receives empty bounds.
     */
    private var clockInEndFaceTime = ""

    //详情
    private val vm: Addition1v1ClockViewModel by viewModel()

    /**
     * Resolves the Koin view model on first read and caches it in mConfigViewModel, so every later
     * read returns that same instance.
     */
    private val configViewModel: UserConfigurationViewModel
        get() {
            var viewModel = mConfigViewModel
            if (viewModel == null) {
                viewModel = getViewModel<UserConfigurationViewModel>()
                mConfigViewModel = viewModel
            }
            return viewModel
        }

    /**
     * Hands the Koin-injected vm to the base class.
     */
    override fun initViewModel(): Addition1v1ClockViewModel {
        return vm
    }

    override fun getRootView(): View {
        return findViewById(R.id.root_view)
    }

    override fun initView() {
        // These two calls only start the loads; their results arrive through the homeConfigData
        // and userInformation observers registered just below.
        configViewModel.getHomeTabEnableStatus()
        configViewModel.getUserInformation()
        //获取老师tab展示信息
        configViewModel.homeConfigData.observe(this) {
            if (it is HandleResult.Success) {
                if (it.data != null) {
                    // A null or empty teacherStudentLtClock hides both recording labels and both
                    // buttons. A non-empty one shows them again, so the visibility always follows
                    // the latest successful config.
                    if (it.data?.teacherStudentLtClock.isNullOrEmpty()) {
                        dataBinding.txtTeacherFaceRecording.visibility = View.GONE
                        dataBinding.btnViewTeacherFaceRecording.visibility = View.GONE
                        dataBinding.txtStudentFaceRecording.visibility = View.GONE
                        dataBinding.btnViewStudentFaceRecording.visibility = View.GONE
                        // setPadding takes left, top, right, bottom, so this gives 20 dp
                        // horizontally and 30 dp vertically to fill the space of the hidden views;
                        // the other branch keeps 20 dp sides and drops the vertical padding to 0.
                        dataBinding.txtStudentFace.setPadding(
                            Utils.dpToPx(this@Clock1v1DetailFaceActivity, 20),
                            Utils.dpToPx(this@Clock1v1DetailFaceActivity, 30),
                            Utils.dpToPx(this@Clock1v1DetailFaceActivity, 20),
                            Utils.dpToPx(this@Clock1v1DetailFaceActivity, 30)
                        )
                    } else {
                        dataBinding.txtTeacherFaceRecording.visibility = View.VISIBLE
                        dataBinding.btnViewTeacherFaceRecording.visibility = View.VISIBLE
                        dataBinding.txtStudentFaceRecording.visibility = View.VISIBLE
                        dataBinding.btnViewStudentFaceRecording.visibility = View.VISIBLE
                        dataBinding.txtStudentFace.setPadding(
                            Utils.dpToPx(this@Clock1v1DetailFaceActivity, 20),
                            Utils.dpToPx(this@Clock1v1DetailFaceActivity, 0),
                            Utils.dpToPx(this@Clock1v1DetailFaceActivity, 20),
                            Utils.dpToPx(this@Clock1v1DetailFaceActivity, 0)
                        )
                    }
                }
            }
        }
        //获取老师信息
        configViewModel.userInformation.observe(this) {
            if (it is HandleResult.Success) {
                if (it.data != null) {
                    // Only a successful, non-null result replaces the teacher info. Until then the
                    // teacher dialog is built with a null userId and userName.
                    mTeacherInfo = it.data
                }
            }
        }
        //标题
        mTitleBarHelper = TitleBarHelper(dataBinding.incTitleBar).initStatusBar(this)
            .setLeftClickListener(ViewSingleClickListener { finish() })
            .setTitleTypeface(Typeface.DEFAULT_BOLD)
        //图片
        dataBinding.rvContent.let { recyclerViewList ->
            recyclerViewList.layoutManager =
                LinearLayoutManager(recyclerViewList.context, LinearLayoutManager.HORIZONTAL, false)
            // Only the third spacing argument is non-zero (dp_7), giving each horizontally
            // scrolled picture a fixed gap.
            recyclerViewList.addItemDecoration(
                RecyclerSpaceItemDecoration(
                    0,
                    0,
                    R.dimen.dp_7.getResDimen(),
                    0
                )
            )
            // Reading pictureAdapter here is what first creates the adapter and attaches its
            // item-click handler.
            recyclerViewList.adapter = pictureAdapter
        }
        //打卡详情
        viewModel.detailResult.observe(this) {
            // A success with null data neither binds the views nor hides the loading dialog.
            if (it is HandleResult.Success) {
                it.data?.let { data ->
                    initDetailData(data)
                    hideLoadingDialog()
                }
            }
            if (it.isLoading()) {
                showLoadingDialog()
            }
            // On error the activity finishes first, and a toast follows only when the throwable
            // carries a non-empty message.
            if (it is HandleResult.Error) {
                val throwable = it.throwable
                finish()
                val message = throwable.message
                if (!message.isNullOrEmpty()) {
                    showToast(message)
                }
            }
        }
    }

    override fun initData() {
        // A missing or empty id closes the screen without making any request.
        intent.getStringExtra("extra_id").let {
            if (it.isNullOrEmpty()) {
                finish()
            } else {
                viewModel.get1v1ClockDetail(it)
            }
        }
    }

    override fun initListener() {
        dataBinding.let {
            it.btnViewTeacherFaceRecording.setOnClickListener(this)
            it.btnViewStudentFaceRecording.setOnClickListener(this)
        }
    }

    private val pictureAdapter: RecordPictureAdapter
        get() {
            // The adapter is created on the first read and cached, so its click listener is
            // attached exactly once.
            var recordPictureAdapter = mPictureAdapter
            if (recordPictureAdapter == null) {
                recordPictureAdapter = RecordPictureAdapter()
                this.mPictureAdapter = recordPictureAdapter
                //设置条目点击监听
                recordPictureAdapter.setOnItemClickListener { adapter, view, position ->
                    val localMedia = adapter.getItemOrNull(position) as? LocalMedia
                    // The item must be a LocalMedia and the tap must pass the single-click check.
                    // The preview then gets the whole current list plus the tapped item, so it can
                    // page through all the pictures.
                    if (null != localMedia && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        mPictureAdapter!!.data.let { localList ->
                            debugRequire(localList.isNotEmpty())
                            PictureSelectorHelper.startActivityPreview(
                                this,
                                localList,
                                localMedia
                            )
                        }
                    }
                }
            }
            return recordPictureAdapter
        }

    private fun initDetailData(data: Teach1v1ClockDetailBean) {
        dataBinding.let {
            it.data = data
            mStudentInfo = data
            // Each remote entry of fileList is wrapped as an HTTP LocalMedia, so the same objects
            // serve both the thumbnails and the preview.
            pictureAdapter.setList(data.fileList?.map { remote ->
                LocalMedia.generateHttpAsLocalMedia(
                    remote
                )
            })
            mTitleBarHelper.let { helper ->
                if (helper != null) {
                    // makeupFlag == true picks the make-up title format. The record date has its
                    // dashes replaced by slashes and passes through ifNullOrBlank("-") before
                    // being put into the format.
                    helper.setTitle(
                        getString(
                            if (data.makeupFlag == true) R.string.addition_expend_recorder_1v1_page_detail_title_makeup_format else R.string.addition_expend_recorder_1v1_page_detail_title_format,
                            data.recordDate?.replace("-", "/").ifNullOrBlank("-")
                        )
                    )
                }
            }
            //学生刷脸结果
            it.llStudentFaceCheckResult.visibility = View.VISIBLE
            it.llTeacherFaceCheckResult.visibility = View.VISIBLE
            // Comparing with true means a null flag is shown as "未刷脸", the same as false; the
            // teacher result below follows the same rule.
            if (data.studentClockFlag == true) {
                it.txtStudentFaceCheckResult.text = "已通过"
                it.txtStudentFaceCheckResult.setTextColor(R.color.app_color_4ec652.getResColor())
                it.imgStudentFaceCheckResult.setImageDrawable(R.drawable.icon_pass_brush_face.getResDrawable())
            } else {
                it.txtStudentFaceCheckResult.text = "未刷脸"
                it.txtStudentFaceCheckResult.setTextColor(R.color.app_color_DEE44A10.getResColor())
                it.imgStudentFaceCheckResult.setImageDrawable(R.drawable.icon_not_brush_face.getResDrawable())
            }
            //老师刷脸结果
            if (data.teacherClockFlag == true) {
                it.txtTeacherFaceCheckResult.text = "已通过"
                it.txtTeacherFaceCheckResult.setTextColor(R.color.app_color_4ec652.getResColor())
                it.imgTeacherFaceCheckResult.setImageDrawable(R.drawable.icon_pass_brush_face.getResDrawable())
            } else {
                it.txtTeacherFaceCheckResult.text = "未刷脸"
                it.txtTeacherFaceCheckResult.setTextColor(R.color.app_color_DEE44A10.getResColor())
                it.imgTeacherFaceCheckResult.setImageDrawable(R.drawable.icon_not_brush_face.getResDrawable())
            }
            //刷脸时效
            clockInBeginTime = DateFormatUtils.dateCalculate(
                "${mStudentInfo?.recordDate} ${mStudentInfo?.beginDate}",
                -20
            )
            // The end bound is derived from the same start string plus "recordDate endDate", so
            // both bounds depend on the record's date and times.
            clockInEndFaceTime = DateFormatUtils.dateCalculateTwoThirds(
                "${mStudentInfo?.recordDate} ${mStudentInfo?.beginDate}",
                "${mStudentInfo?.recordDate} ${mStudentInfo?.endDate}"
            )
            // The displayed validity text is built from exactly the two bounds that are later
            // handed to the recording dialogs.
            dataBinding.txtFaceEfficientTime.text = vm.consumeExplainText(
                this,
                clockInBeginTime,
                clockInEndFaceTime
            )
        }
    }

    override fun onClick(v: View) {
        // Rapid repeated taps are dropped, so only one dialog is opened per tap burst.
        if (!v.isSingleClick()) {
            return
        }
        dataBinding.let {
            when (v) {
                // The teacher variant fills the teacher id and name and leaves the student slots
                // null. It still takes recordDate from the loaded record and uses the shared time
                // window.
                it.btnViewTeacherFaceRecording -> {//查看老师刷脸记录
                    val faceRecordingDialog = FaceRecordingFragmentDialog(
                        mTeacherInfo?.userId,
                        null,
                        mStudentInfo?.recordDate,
                        mTeacherInfo?.userName,
                        null,
                        clockInBeginTime,
                        clockInEndFaceTime
                    )
                    faceRecordingDialog.show(
                        supportFragmentManager,
                        "face_recording_dialog"
                    )
                }
                // The student variant mirrors the teacher one, filling the student slots and
                // leaving the teacher slots null. Both variants use the same fragment tag.
                it.btnViewStudentFaceRecording -> {//查看学生刷脸记录
                    val faceRecordingDialog = FaceRecordingFragmentDialog(
                        null,
                        mStudentInfo?.studentId,
                        mStudentInfo?.recordDate,
                        null,
                        mStudentInfo?.studentName,
                        clockInBeginTime,
                        clockInEndFaceTime
                    )
                    faceRecordingDialog.show(
                        supportFragmentManager,
                        "face_recording_dialog"
                    )
                }
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {

    }

    /**
     * Supplies the layout resource for this screen to the base class.
     */
    override fun onCreate(): Int {
        return R.layout.activity_1v1_clock_detail_face
    }

    override fun showError(obj: Any) {

    }
}
