/*
 * Records a one-to-one class clock-in. When the intent carries a date, the same screen records a
 * makeup entry for that day. The user picks a student, a time span, a teaching way and a campus,
 * takes up to three watermarked photos, and submits. Picks go into the view model, and its
 * observers copy them into the data binding and call checkApplyButtonState. Returned photos are
 * added to the picture adapter and uploaded through the view model, which feeds progress and
 * results back into the adapter. The IClockLocationCallback methods update the location row and
 * keep the last address for the camera screen. Submission runs applyClock, then checkPictureState,
 * then applyInfo.
 */
package com.seldevex.app.ui.expend.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.app.Dialog
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityAddition1v1ClockBinding
import com.seldevex.app.model.data.AdditionClockPictureData
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.CampusProvinceDataBean
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.LocationInfo
import com.seldevex.app.model.data.TakePhotoWatermarkData
import com.seldevex.app.model.data.TakePhotoWatermarkResult
import com.seldevex.app.model.data.TeachingMethodsData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.enumdata.EventEnum
import com.seldevex.app.model.enumdata.TeachingMethods
import com.seldevex.app.model.form.SaveExpend1v1ClockForm
import com.seldevex.app.other.exception.LocationFailException
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.replaceTime
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.dialog.getDialogCreator
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.expend.adapter.RecordSelectedPictureAdapter
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.Select1V1StudentFragmentDialog
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment
import com.seldevex.app.ui.expend.util.AdditionClockUtil
import com.seldevex.app.ui.expend.vm.Addition1v1ClockViewModel
import com.seldevex.app.ui.expend.widget.IClockLocationCallback
import com.seldevex.app.ui.expend.widget.IClockLocationHelper
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.rxjava.RxBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 补录 - 1v1打卡
 */
class Addition1v1ClockActivity : AppBaseActivity<Addition1v1ClockViewModel, ActivityAddition1v1ClockBinding>(),
    View.OnClickListener, IClockLocationCallback {

    /**
     * Bundle keys used only by onSaveInstanceState and onRestoreInstanceState. Both dates are
     * stored as epoch milliseconds, and the picture slots are stored as a parcelable list.
     */
    companion object {
        private const val KEY_SAVE_BEGIN_DATE = "key_begin_date"
        private const val KEY_SAVE_END_DATE = "key_end_date"
        private const val KEY_SAVE_PICTURE_LIST = "key_picture_list"
        /** 图片最大数量 */
        private const val MAX_SELECT_PICTURE_COUNT = 3

        /** 拍照code */
        private const val REQUEST_CODE_TAKE_PICTURE = 0x00
    }

    /** 地点获取类型 */
    private var mMethod: String = "ys"

    /** 获取ViewModel */
    private val vm by viewModel<Addition1v1ClockViewModel>()

    /**
     * Created in initView. initData reaches it through a null check, so the title is set only when
     * initView has already run.
     */
    private var mTitleBarHelper: TitleBarHelper? = null

    /**
     * Single adapter instance, created lazily by getPictureAdapter. It holds both the placeholder
     * slots and the real photos.
     */
    private var mPictureAdapter: RecordSelectedPictureAdapter? = null

    /**
     * Returns the cached adapter, or builds one and caches it through apply. Every caller
     * therefore shares one instance, including the listener's own use of mPictureAdapter. Item
     * callbacks are routed to delete, retry-upload, preview and new-capture handling.
     */
    private fun getPictureAdapter(): RecordSelectedPictureAdapter {
        return mPictureAdapter ?: RecordSelectedPictureAdapter(
            object : RecordSelectedPictureAdapter.ItemClickListener {
                // 删除
                override fun onDelete(item: AdditionClockPictureData) {
                    deletePicture(item)
                }

                // 重新上传
                override fun onRetryUpload(item: AdditionClockPictureData) {
                    uploadPicture(item)
                }

                // 点击图片
                override fun onDisplay(item: AdditionClockPictureData) {
                    // Preview opens only for items that have local media. It is given the
                    // adapter's whole local media list plus the tapped item, so the previewer
                    // starts at the tapped photo.
                    item.localMedia?.let { media ->
                        PictureSelectorHelper.startActivityPreview(this@Addition1v1ClockActivity, mPictureAdapter!!.getLocalMediaList(), media)
                    }
                }

                // 重新拍照
                override fun onPicker(item: AdditionClockPictureData) {
                    // The tapped slot is ignored. A new capture goes through takePicture, which
                    // again checks the student, the photo count and the location state.
                    takePicture()
                }
            }
        ).apply {
            mPictureAdapter = this
        }
    }

    /**
     * Counts only slots whose data is non-null, that is, real photos. The empty placeholders added
     * in onCreate do not count. Example: two photos plus one placeholder gives 2, and 2 < 3 is
     * true, so one more photo is allowed.
     */
    private fun getCanAdditionPicture(): Boolean {
        val pictureCount = getPictureAdapter().data.count {item ->
            item.data != null
        }
        return pictureCount < MAX_SELECT_PICTURE_COUNT
    }

    /**
     * The date sent under "extra_date" turns on makeup mode. A missing extra, or one that is not a
     * Date, yields null, which means normal mode.
     */
    private fun getReissueDate(): Date? {
        return intent.getSerializableExtra("extra_date") as? Date
    }

    private fun isReissue(): Boolean = getReissueDate() != null

    /**
     * Looked up from the fragment manager on every call. It depends on IClockLocationHelper.attach
     * having run in onCreate.
     */
    private fun getClockLocationHelper(): IClockLocationHelper {
        return IClockLocationHelper.get(supportFragmentManager)
    }

    /**
     * Built on first use by getSelectTeachingWayPopupWindow and reused after that. It is dismissed
     * in onDestroy.
     */
    private var mSelectTeachingWayPopupWindow: ListPopupWindow? = null

    /** 选择时间 */
    private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null

    /**
     * Creates the dropdown once, anchored to tvSelectTeachingWay. It lists two entries, online and
     * offline, whose labels come from string resources.
     */
    private fun getSelectTeachingWayPopupWindow(): ListPopupWindow {
        return mSelectTeachingWayPopupWindow ?: run {
            val anchor = dataBinding.tvSelectTeachingWay
            val context = anchor.context
            ListPopupWindow(context).also { popupWindow ->
                popupWindow.setDropDownGravity(Gravity.END)
                popupWindow.setBackgroundDrawable(getResDrawable(R.drawable.bg_rectangle_round_corner_bottom_7dp_white))
                val methods = ArrayList<TeachingMethodsData>(2)
                methods.add(
                    TeachingMethodsData(
                        TeachingMethods.ONLINE,
                        context.getString(R.string.addition_expend_recorder_1v1_teaching_way_online)
                    )
                )
                methods.add(
                    TeachingMethodsData(
                        TeachingMethods.OFFLINE,
                        context.getString(R.string.addition_expend_recorder_1v1_teaching_way_offline)
                    )
                )
                // 已完成布局时，按锚点尺寸调整弹窗宽度和偏移
                if (anchor.width > 0) {
                    // The width is the larger of half the anchor width and twice the measured
                    // width of the first label. Example: anchor 400px and label 60px give max(200,
                    // 120) = 200px. Before layout, the anchor width is 0 and the default sizing is
                    // kept.
                    popupWindow.width = max(anchor.width / 2f, anchor.paint.measureText(methods[0].name) * 2f).roundToInt()
                    // baseline minus height is negative, so the popup moves up to overlap the
                    // anchor. Adding density moves it back down by one dp in pixels. Example:
                    // baseline 30, height 40 and density 3 give -7px.
                    popupWindow.verticalOffset = (anchor.baseline - anchor.height + anchor.paint.density).roundToInt()
                }
                popupWindow.animationStyle = R.style.PopupWindowDefaultAnimation
                popupWindow.anchorView = anchor
                popupWindow.setAdapter(
                    ArrayAdapter(context, R.layout.item_addition_clock_teaching_methods, R.id.tv_title, methods)
                )
                // The chosen entry goes to the view model, and the teachingMethod observer writes
                // it into the binding. The apply button is not rechecked because the teaching way
                // is optional: applyInfo falls back to OFFLINE.
                popupWindow.setOnItemClickListener { parent, _, position, _ ->
                    viewModel.setTeachingMethod(parent.adapter.getItem(position) as TeachingMethodsData)
                    popupWindow.dismiss()
                }
                mSelectTeachingWayPopupWindow = popupWindow
            }
        }
    }

    /**
     * Created lazily and cached. Its callback stores the chosen start and end in the binding and
     * rechecks the apply button. checkStudentConsumeTime changes this same instance's maximum
     * duration.
     */
    private fun getSelectTimePopupWindow(): SelectCourseDurationPopupWindow {
        return mSelectTimePopupWindow ?: SelectCourseDurationPopupWindow(this) { start, end ->
            dataBinding.setBeginDate(start)
            dataBinding.setEndDate(end)
            checkApplyButtonState()
            true
        }.also { popupWindow ->
            mSelectTimePopupWindow = popupWindow
        }
    }

    /**
     * The file IDs sent with the form. An empty fileId is treated as not uploaded, the same rule
     * checkApplyButtonState uses, so failed or pending slots are left out.
     */
    private fun getUploadFileIDs(): List<String> {
        return getPictureAdapter().data.mapNotNull { item ->
            item.fileId.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * During submission, the loading dialog cannot be closed by back or by an outside touch. Only
     * the additionResult observer hides it, on success or on error.
     */
    override fun getCreateLoadingDialog(): Dialog {
        return super.getCreateLoadingDialog().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initViewModel(): Addition1v1ClockViewModel {
        return vm
    }

    override fun getRootView(): View? {
        return findViewById(R.id.root_view)
    }

    /**
     * On a real exit, not a configuration change, this posts the refresh event for the 1v1 list
     * once any submission result exists. That includes a loading or error result, not only
     * success.
     */
    override fun onStop() {
        super.onStop()
        if (!isChangingConfigurations && viewModel.additionResult.value != null) {
            // 刷新页面
            RxBus.getInstance().post(EventObject(EventEnum.REFRESH_EXPEND_1V1_FRAGMENT.ordinal, ""))
        }
    }

    /**
     * Dismisses both cached popups so they do not stay attached to the destroyed window.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSelectTeachingWayPopupWindow?.dismiss()
        mSelectTimePopupWindow?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate. System back goes through tryFinish, which refuses to
        // close while a picture upload is running.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                tryFinish()
            }
        })
        super.onCreate(savedInstanceState)
        // Attaches the location helper to the fragment manager. Every later getClockLocationHelper
        // call relies on this.
        IClockLocationHelper.attach(supportFragmentManager)

        // Only on first creation, fill the adapter with three empty slots. On recreation,
        // onRestoreInstanceState restores the saved slot list instead.
        if (savedInstanceState == null) {
            MutableList(MAX_SELECT_PICTURE_COUNT) { AdditionClockPictureData(null) }.let { data ->
                getPictureAdapter().setNewInstance(data)
            }
        }
    }

    override fun onCreate(): Int = R.layout.activity_addition_1v1_clock

    /**
     * Every tappable control goes through onClick, which debounces before dispatching.
     */
    override fun initListener() {
        dataBinding.ibResetStudent.setOnClickListener(this)
        dataBinding.tvSelectStudent.setOnClickListener(this)

        dataBinding.llTime.setOnClickListener(this)

        dataBinding.ibResetTeachingWay.setOnClickListener(this)
        dataBinding.tvSelectTeachingWay.setOnClickListener(this)
        dataBinding.tvSubjectDuration.setOnClickListener(this)

        dataBinding.ibResetCampus.setOnClickListener(this)
        dataBinding.tvSelectCampus.setOnClickListener(this)

        dataBinding.ibTakePicture.setOnClickListener(this)

        dataBinding.btnApply.setOnClickListener(this)

        dataBinding.btnRefreshLocation.setOnClickListener(this)
        dataBinding.btnLocationChange.setOnClickListener(this)
    }

    /**
     * Picks the makeup or the normal title format. It fills that format with the reissue date, or
     * today when there is none, as yyyy/MM/dd.
     */
    override fun initData() {
        mTitleBarHelper?.let { titleBarHelper ->
            val title = getString(
                if (isReissue()) {
                    R.string.addition_expend_recorder_1v1_page_title_makeup_format
                } else {
                    R.string.addition_expend_recorder_1v1_page_title_format
                },
                format(getReissueDate() ?: Date(), "yyyy/MM/dd")
            )
            titleBarHelper.setTitle(title)
        }
    }

    override fun initView() {
        mTitleBarHelper = TitleBarHelper(dataBinding.incTitleBar)
            .initStatusBar(this)
            .setLeftClickListener(ViewSingleClickListener { finish() })
            .setTitleTypeface(Typeface.DEFAULT_BOLD)

        // Exposes makeup mode and the photo limit to the layout bindings.
        dataBinding.setMakeup(isReissue())
        dataBinding.setMaxSelectPictureCount(MAX_SELECT_PICTURE_COUNT)

        // Horizontal photo strip with a 7dp gap after each item. It shares the cached adapter with
        // every other getPictureAdapter caller.
        dataBinding.rvContent.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(RecyclerSpaceItemDecoration(right = getResDimen(R.dimen.dp_7)))
            adapter = getPictureAdapter()
        }

        // Observers are registered after the adapter is attached to the list, so progress updates
        // always have an adapter to land in.
        initViewModel(viewModel)
    }

    /**
     * The time span is saved only when both dates are set. The slot list, placeholders included,
     * is copied into an ArrayList so it can be stored as parcelables.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dataBinding.beginDate?.let { begin ->
            dataBinding.endDate?.let { end ->
                outState.putLong(KEY_SAVE_BEGIN_DATE, begin.time)
                outState.putLong(KEY_SAVE_END_DATE, end.time)
            }
        }
        outState.putParcelableArrayList(KEY_SAVE_PICTURE_LIST, ArrayList(getPictureAdapter().data))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // -1 marks a missing value. The dates are restored only when both saved values are
        // positive.
        val begin = savedInstanceState.getLong(KEY_SAVE_BEGIN_DATE, -1)
        val end = savedInstanceState.getLong(KEY_SAVE_END_DATE, -1)
        if (begin > 0 && end > 0) {
            dataBinding.setBeginDate(Date(begin))
            dataBinding.setEndDate(Date(end))
        }
        // A missing list becomes empty. The button is rechecked because the restored photos and
        // dates affect it.
        val pictureList = savedInstanceState.getParcelableArrayList<AdditionClockPictureData>(KEY_SAVE_PICTURE_LIST) ?: listOf()
        getPictureAdapter().setList(pictureList)
        checkApplyButtonState()
    }

    /**
     * Takes a photo only when all of these hold: RESULT_OK, a parcelable result present, room left
     * under the limit, and the file still on disk. The new item is appended and then its upload
     * starts at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            val result = data?.getParcelableExtra<TakePhotoWatermarkResult>("extra_parcelable")
            if (result != null && getCanAdditionPicture() && File(result.path).exists()) {
                // 上传图片
                AdditionClockPictureData(result).let { picture ->
                    getPictureAdapter().addData(picture)
                    uploadPicture(picture)
                }
            }
        }
    }

    /**
     * isSingleClick debounces repeated taps. Each reset icon always reopens its picker, while the
     * matching text view opens the picker only when nothing is chosen yet.
     */
    override fun onClick(v: View) {
        if (!isSingleClick(v)) return
        when (v) {
            dataBinding.ibResetStudent -> {
                selectStudent()
            }

            // 选择姓名
            dataBinding.tvSelectStudent -> {
                if (dataBinding.getStudentInfo() == null) {
                    selectStudent()
                }
            }

            dataBinding.ibResetTeachingWay -> {
                getSelectTeachingWayPopupWindow().show()
            }

            dataBinding.tvSelectTeachingWay -> {
                // The text opens the dropdown only while the reset icon is hidden. It does this by
                // clicking that icon, so both taps share one path.
                if (dataBinding.ibResetTeachingWay.visibility != View.VISIBLE) {
                    dataBinding.ibResetTeachingWay.performClick()
                }
            }

            // 选择时间
            dataBinding.llTime -> {
                selectTime(v)
            }

            // 选择时间
            dataBinding.tvSubjectDuration -> {
                // The duration text opens the time picker only when no span is chosen yet. It
                // anchors the picker to llTime rather than to itself.
                if (dataBinding.beginDate == null || dataBinding.endDate == null) {
                    selectTime(dataBinding.llTime)
                }
            }

            dataBinding.ibResetCampus -> {
                selectCampus()
            }

            // 选择校区
            dataBinding.tvSelectCampus -> {
                if (dataBinding.getCampus() == null) {
                    selectCampus()
                }
            }

            // 拍照
            dataBinding.ibTakePicture -> {
                takePicture()
            }

            // 刷新地址
            dataBinding.btnRefreshLocation -> {
                // Each press flips mMethod between "ys" and "ali" and requests the location again
                // with the new value. The next press uses the other value.
                if (mMethod == "ys") {
                    mMethod = "ali"
                    getClockLocationHelper().requestLocation(false, mMethod)
                }else{
                    mMethod = "ys"
                    getClockLocationHelper().requestLocation(false, mMethod)
                }
            }

            // Same toggle as the refresh button. Both buttons share mMethod, so pressing either
            // one changes which value the next press sends.
            dataBinding.btnLocationChange -> {
                if (mMethod == "ys") {
                    mMethod = "ali"
                    getClockLocationHelper().requestLocation(false, mMethod)
                }else{
                    mMethod = "ys"
                    getClockLocationHelper().requestLocation(false, mMethod)
                }

            }

            dataBinding.btnApply -> {
                applyClock()
            }
        }
    }

    /**
     * The view tag serves as a one-time marker. The first prepare callback sets it and requests
     * the location with true, and later prepare callbacks do nothing.
     */
    override fun onClockPrepareCompleted() {
        if (dataBinding.llLocationInfo.tag == null) {
            dataBinding.llLocationInfo.tag = ""
            getClockLocationHelper().requestLocation(true)
        }
    }

    /**
     * Shown before any location is requested: an empty-location text and a visible refresh button
     * with its icon. isActivated is false here.
     */
    override fun onClockPrepareRequestLocation() {
        with(dataBinding) {
            llLocationInfo.isActivated = false
            tvLocationInfo.text = getString(
                R.string.addition_expend_recorder_1v1_current_location_format,
                getString(R.string.clock_take_photo_watermark_location_empty)
            )
            btnRefreshLocation.apply {
                setText(R.string.common_action_refresh)
                visibility = View.VISIBLE
                setCompoundDrawablesRelativeWithIntrinsicBounds(getResDrawable(R.drawable.ic_circle_white_refresh), null, null, null)
            }
        }
    }

    /**
     * Denied permission turns the button into an authorize button without an icon. Pressing it
     * still runs the mMethod toggle in onClick.
     */
    override fun onClockPermissionDenied() {
        // 权限获取失败
        with(dataBinding) {
            llLocationInfo.isActivated = true
            tvLocationInfo.text = getString(
                R.string.addition_expend_recorder_1v1_current_location_format,
                getString(R.string.addition_expend_recorder_1v1_permission_location_not_success)
            )
            btnRefreshLocation.apply {
                setText(R.string.common_action_authorize)
                visibility = View.VISIBLE
                setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * While a request runs, the button is hidden so it cannot be pressed. Its label and icon are
     * reset so they are ready when a later state shows it again.
     */
    override fun onClockLocationRequesting() {
        with(dataBinding) {
            llLocationInfo.isActivated = false
            tvLocationInfo.text = getString(
                R.string.addition_expend_recorder_1v1_current_location_format,
                getString(R.string.addition_expend_recorder_1v1_getting_location)
            )
            btnRefreshLocation.apply {
                setText(R.string.common_action_refresh)
                visibility = View.GONE
                setCompoundDrawablesRelativeWithIntrinsicBounds(getResDrawable(R.drawable.ic_circle_white_refresh), null, null, null)
            }
        }
    }

    /**
     * A failure shows the exception message in the location row. isActivated is true only here and
     * in the denied state.
     */
    override fun onClockLocationFail(failException: LocationFailException) {
        // 获取地点失败
        with(dataBinding) {
            llLocationInfo.isActivated = true
            tvLocationInfo.text = getString(R.string.addition_expend_recorder_1v1_current_location_format, failException.message)
            btnRefreshLocation.apply {
                // 错误码为 -2 时按钮显示“开启”
                if (failException.code == -2) {
                    setText(R.string.common_action_open)
                    setCompoundDrawables(null, null, null, null)
                } else {
                    setText(R.string.common_action_refresh)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(getResDrawable(R.drawable.ic_circle_white_refresh), null, null, null)
                }
                visibility = View.VISIBLE
            }
        }
    }

    override fun onClockLocationSuccess(info: LocationInfo) {
        // 获取地点成功
        with(dataBinding) {
            llLocationInfo.isActivated = false
            // Keeps the address so takePicture can pass it to the camera screen. It stays null
            // until the first success.
            mLocation = info
            tvLocationInfo.text = getString(R.string.addition_expend_recorder_1v1_current_location_format, info.addressInfo)

            btnRefreshLocation.apply {
                setText(R.string.common_action_refresh)
                visibility = View.VISIBLE
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onSupportBackPressed()
    }

    private fun tryFinish() {
        // 图片正在上传时不关闭页面
        val progress = viewModel.uploadProgress.value
        // FLAG_UPLOADING in the upload progress means an upload is running. Closing is refused only in
        // that case, and a null progress allows it.
        if (progress == null || !AdditionClockUtil.hasFlag(progress, AdditionClockUtil.FLAG_UPLOADING)) {
            finish()
        }
    }

    // 之前定位到的地址
    private var mLocation: LocationInfo? = null

    // 上传图片
    private fun uploadPicture(item: AdditionClockPictureData) {
        viewModel.uploadFile(item)
    }

    private fun deletePicture(item: AdditionClockPictureData) {
        viewModel.deleteFile(item)
        checkApplyButtonState()
    }

    /**
     * Wires the view model's observable state to the binding and the adapter. Each selection that
     * affects submission ends by rechecking the apply button.
     */
    private fun initViewModel(vm: Addition1v1ClockViewModel) {
        vm.apply {
            teachStudentInfo.observe(this@Addition1v1ClockActivity) { studentInfo ->
                dataBinding.setStudentInfo(studentInfo)
                // A student change may change the allowed duration and clear the chosen span. It
                // also removes photos watermarked for a different student.
                checkStudentConsumeTime(studentInfo)
                checkPictureStudent(studentInfo)

                checkApplyButtonState()
            }

            campusInfo.observe(this@Addition1v1ClockActivity) {
                dataBinding.setCampus(it)
                checkApplyButtonState()
            }

            teachingMethod.observe(this@Addition1v1ClockActivity) { methodType ->
                dataBinding.setTeachingMethod(methodType)
            }

            additionResult.observe(this@Addition1v1ClockActivity) { value ->
                if (value.isLoading()) {
                    showLoadingDialog()
                }
                if (value is HandleResult.Success && value.data != null) {
                    hideLoadingDialog()
                    // 提交成功
                    showCenterToast(this@Addition1v1ClockActivity, R.string.addition_expend_recorder_1v1_apply_state_success)
                    finish()
                }
                if (value is HandleResult.Error) {
                    hideLoadingDialog()
                    val err = value.throwable.message.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.addition_expend_recorder_1v1_apply_state_fail)
                    showCenterToast(this@Addition1v1ClockActivity, err)
                }
            }

            // Progress updates go straight to the adapter, which finds the matching slot.
            uploadProgress.observe(this@Addition1v1ClockActivity) { item ->
                getPictureAdapter().updateProgress(item)
            }

            uploadResult.observe(this@Addition1v1ClockActivity) { result ->
                if (result is HandleResult.Success) {
                    val fileInfo = result.data
                    // updateProgress returns true when the adapter applied the update. Only then
                    // is the button rechecked, because the slot's fileId may now be set.
                    if (fileInfo != null && getPictureAdapter().updateProgress(fileInfo)) {
                        checkApplyButtonState()
                    }
                }
                if (result is HandleResult.Error) {
                    val err = result.throwable
                    // Failures carry their slot inside FileUploadException, so the adapter can
                    // mark that exact item.
                    if (err is Addition1v1ClockViewModel.FileUploadException && getPictureAdapter().updateProgress(err.item)) {
                        checkApplyButtonState()
                    }
                }
            }
        }
    }

    /**
     * Needs a student, both dates, a campus and at least one slot with a non-empty fileId. The
     * teaching way is not required. This sets isActivated rather than enabled, so the button stays
     * tappable and applyClock can explain what is missing.
     */
    private fun checkApplyButtonState() {
        dataBinding.btnApply.isActivated =
            dataBinding.studentInfo != null && dataBinding.beginDate != null && dataBinding.endDate != null
        &&
            dataBinding.campus != null && getPictureAdapter().data.any { item ->
            item.fileId.isNotEmpty()
        }
    }

    /**
     * Each photo whose watermark studentId differs from the new student's code is removed from the
     * adapter, and its file is removed through the view model. Empty placeholders, which have null
     * data, are kept.
     */
    private fun checkPictureStudent(studentInfo: CardTeachStudentBean) {
        val studentCode = studentInfo.studentCode
        getPictureAdapter().data.forEach { item ->
            if (item.data != null && item.data.parameter.studentId != studentCode) {
                // 学生编号对不上，删除它
                getPictureAdapter().deleteItem(item)
                deletePicture(item)
            }
        }
    }

    // 拍照
    private fun takePicture() {
        // A photo needs a chosen student, because the student's code and name go into the
        // watermark data. Without one, the student picker opens.
        val studentInfo = dataBinding.studentInfo
        if (studentInfo == null) {
            // 没选择学生
            showCenterToast(this, R.string.addition_expend_recorder_1v1_student_name_hint)
            dataBinding.tvSelectStudent.performClick()
            return
        }

        // The checks run in order: room left under the limit, then canPunchIn. When location is
        // not ready, the notice dialog offers to request it instead of opening the camera.
        if (getCanAdditionPicture()) {
            if (getClockLocationHelper().canPunchIn) {
                // Null student code or name becomes an empty string. mLocation may still be null
                // when no location has succeeded yet.
                StartActivityUtil.startTakePhotoWatermarkActivity(
                    this,
                    TakePhotoWatermarkData(studentInfo.studentCode ?: "", studentInfo.studentName ?: "", isReissue()),
                    mLocation, REQUEST_CODE_TAKE_PICTURE
                )
            } else {
                // 显示警告
                showLocationTipDialog()
            }
        } else {
            // 达到最大数量
            showCenterToast(this, getString(R.string.addition_expend_recorder_1v1_picture_max_count_tip_format, MAX_SELECT_PICTURE_COUNT))
        }
    }

    // 检测学生剩余课时
    private fun checkStudentConsumeTime(studentInfo: CardTeachStudentBean) {
        // 剩余课时
        var maxTime = studentInfo.realRemainingClassTimes?.toDoubleOrNull()?.let { sumTime ->
            TimeUnit.MINUTES.toMillis((sumTime * 60).toLong())
        } ?: 1L
        // The remaining hours are converted to milliseconds and capped at the popup's default
        // maximum. Example: "1.5" gives 90 minutes, which is 5,400,000 ms. A null or unparseable
        // value falls back to 1 ms.
        if (maxTime > SelectCourseDurationPopupWindow.DEFAULT_MAXIMUM_TIME_MILLIS) {
            maxTime = SelectCourseDurationPopupWindow.DEFAULT_MAXIMUM_TIME_MILLIS
        }

        getSelectTimePopupWindow().apply {
            // The chosen span is cleared only when the maximum actually changes. This keeps it
            // when the same student, or one with an equal allowance, is selected again.
            if (maxTime != getMaxDuration(TimeUnit.MILLISECONDS)) {
                setMaxDuration(maxTime, TimeUnit.MILLISECONDS)
                if (dataBinding.beginDate != null) {
                    dataBinding.setBeginDate(null)
                    dataBinding.setEndDate(null)
                }
            }
        }
    }

    // 选择校区
    private fun selectCampus() {
        // The campus fragment is shared, so the listener is attached only once. A campus goes to
        // the view model. The area callback returns true and does nothing else.
        SelectCampusFragment.get(supportFragmentManager).apply {
            if (resultListener == null) {
                resultListener = (object : IPickerContainer.IOnResultListener {
                    override fun onCampusSelected(campus: CampusBean.RowsBean) {
                        viewModel.setCampusInfo(campus)
                    }

                    override fun onAreaSelected(
                        province: CampusProvinceDataBean,
                        city: CampusProvinceDataBean.City,
                        district: CampusProvinceDataBean.District
                    ): Boolean = true
                })
            }
            show()
        }
    }

    // 选择时间
    private fun selectTime(v: View) {
        // Time selection needs a student whose code is non-empty. Otherwise the student picker
        // opens and a toast explains why.
        val currentStudent = viewModel.teachStudentInfo.value?.studentCode
        if (currentStudent.isNullOrEmpty()) {
            // 选择学生
            selectStudent()
            showCenterToast(this, R.string.addition_expend_recorder_1v1_student_name_hint)
            return
        }

        val popupWindow = getSelectTimePopupWindow()
        // A zero maximum in minutes means no class time remains, so the picker is not shown.
        if (popupWindow.getMaxDuration(TimeUnit.MINUTES) <= 0) {
            // 剩余课时为0
            showCenterToast(this, R.string.addition_expend_recorder_1v1_time_finish)
            return
        }
        popupWindow.showAsDropDown(v)
    }

    // 选择学生
    private fun selectStudent() {
        Select1V1StudentFragmentDialog().show(supportFragmentManager, "select_student")
    }

    // 提交数据
    private fun applyClock() {
        // Validates in this order: student, time span, campus. Each miss shows a toast, opens the
        // matching picker and stops. When all are present, the photo checks follow.
        checkApplyButtonState()

        val currentStudentInfo = dataBinding.studentInfo
        if (currentStudentInfo == null) {
            // 点击姓名选中提示，没补全信息不给提交
            showCenterToast(this, R.string.addition_expend_recorder_1v1_student_name_hint)
            dataBinding.tvSelectStudent.performClick()
            return
        }

        val beginDate = dataBinding.beginDate
        val endDate = dataBinding.endDate
        if (beginDate == null || endDate == null) {
            // 没补全信息不给提交
            showCenterToast(this, R.string.addition_expend_recorder_1v1_time_hint)
            dataBinding.llTime.performClick()
            return
        }

        if (dataBinding.campus == null) {
            // 没补全信息不给提交
            showCenterToast(this, R.string.addition_expend_recorder_1v1_campus_hint)
            dataBinding.tvSelectCampus.performClick()
            return
        }

        // A new PictureState for each press means skip flags set by an earlier attempt's dialogs
        // are not carried over.
        checkPictureState(AdditionClockUtil.PictureState())
    }

    /**
     * The checks, in order: there is a valid photo, no upload is running, at least one upload
     * succeeded, all uploads succeeded, and a location exists. Example: 3 valid photos with 2
     * uploaded opens the not-uploaded dialog.
     */
    private fun checkPictureState(state: AdditionClockUtil.PictureState) {
        state.init(getPictureAdapter().data)

        // Each check returns early, and the dialogs below call this again with the same state.
        // The two skip flags are set only by those dialogs' negative actions, so once the user
        // accepts failed uploads or a missing location, that check is skipped on the next pass and
        // the later checks still run.
        if (state.noFlag(AdditionClockUtil.FLAG_HAS_VALID_PICTURE)) {
            // 校验图片
            showCenterToast(this@Addition1v1ClockActivity, R.string.addition_expend_recorder_1v1_picture_hint)
            dataBinding.ibTakePicture.performClick()
            return
        }

        if (state.hasFlag(AdditionClockUtil.FLAG_UPLOADING)) {
            // 正在上传图片
            showCenterToast(this@Addition1v1ClockActivity, R.string.addition_expend_recorder_1v1_uploading_picture_hint)
            return
        }

        if (state.noFlag(AdditionClockUtil.FLAG_UPLOAD_SUCCESS)) {
            // 提示上传图片
            showCenterToast(this@Addition1v1ClockActivity, R.string.addition_expend_recorder_1v1_upload_picture_hint)
            return
        }

        if (state.noFlag(AdditionClockUtil.FLAG_SKIP_CHECK_UPLOAD) && state.uploadCount != state.validCount) {
            // 存在上传不成功的图片
            showPictureNotUploadSuccessDialog(state)
            return
        }

        if (state.noFlag(AdditionClockUtil.FLAG_SKIP_CHECK_LOCATION) && state.noFlag(AdditionClockUtil.FLAG_HAS_LOCATION)) {
            // 缺少地址信息
            showInquireNoneLocationDialog(state)
            return
        }

        applyInfo()
    }

    /** 提交 */
    private fun applyInfo() {
        // Returns silently if either date has been cleared since validation, for example by a
        // student change.
        var startTime: Date = dataBinding.beginDate ?: return
        var endTime: Date = dataBinding.endDate ?: return
        val studentId = dataBinding.studentInfo?.stcoId ?: ""
        val campusId = dataBinding.campus?.camId ?: ""
        // A student and campus were checked in applyClock. This asserts their IDs are present
        // before sending.
        debugRequire(campusId.isNotEmpty() && studentId.isNotEmpty())

        // Rechecked here because the skip dialogs can lead here while no file ID is usable.
        val uploadFileIDs = getUploadFileIDs()
        if (uploadFileIDs.isEmpty()) {
            showCenterToast(this, R.string.addition_expend_recorder_1v1_picture_hint)
            return
        }

        // Teaching way is optional and defaults to OFFLINE.
        val method = dataBinding.teachingMethod?.method ?: TeachingMethods.OFFLINE

        // In makeup mode, both times are merged with the reissue date through replaceTime before
        // the form is built.
        getReissueDate()?.let { date ->
            startTime = date.replaceTime(startTime)
            endTime = date.replaceTime(endTime)
        }

        // The same form goes to the makeup endpoint or the normal endpoint, depending on whether a
        // reissue date was passed.
        SaveExpend1v1ClockForm(studentId, method, campusId, startTime, endTime, uploadFileIDs).apply {
            if (getReissueDate() != null) {
                viewModel.saveExpend1v1MakeupClock(this)
            } else {
                viewModel.saveExpend1v1Clock(this)
            }
        }
    }

    /**
     * The negative action accepts the missing location: it sets the skip flag and resumes
     * checkPictureState with the same state. The positive action has no listener here.
     */
    private fun showInquireNoneLocationDialog(state: AdditionClockUtil.PictureState) {
        getDialogCreator(this).show(
            this,
            msg = getString(R.string.addition_expend_recorder_1v1_picture_no_location_tip),
            negativeText = getString(R.string.addition_expend_recorder_1v1_picture_no_location_negative_action),
            negativeListener = View.OnClickListener { v ->
                if (isSingleClick(v, DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    state.addFlag(AdditionClockUtil.FLAG_SKIP_CHECK_LOCATION)
                    checkPictureState(state)
                }
            },
            positiveText = getString(R.string.addition_expend_recorder_1v1_picture_no_location_positive_action)
        )
    }

    // 图片不全部传输成功
    private fun showPictureNotUploadSuccessDialog(state: AdditionClockUtil.PictureState) {
        // Number of photos not yet uploaded. Example: 3 valid and 2 uploaded gives 1, which fills
        // the message. It is asserted never to be negative.
        val notSuccessSize = state.validCount - state.uploadCount
        debugRequire(notSuccessSize >= 0)

        getDialogCreator(this).show(
            this,
            msg = getString(R.string.addition_expend_recorder_1v1_picture_not_upload_success_tip_format, notSuccessSize),
            negativeText = getString(R.string.addition_expend_recorder_1v1_picture_not_upload_negative_action),
            negativeListener = View.OnClickListener { v ->
                if (isSingleClick(v, DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // Accepting sets the upload skip flag and resumes the checks, so the location
                    // check can still run next.
                    state.addFlag(AdditionClockUtil.FLAG_SKIP_CHECK_UPLOAD)
                    checkPictureState(state)
                }
            },
            positiveText = getString(R.string.addition_expend_recorder_1v1_picture_not_upload_positive_action)
        )
    }

    /**
     * Shown from takePicture when canPunchIn is false. Authorizing requests the location with
     * false. Denying only closes the dialog.
     */
    private fun showLocationTipDialog() {
        getDialogCreator(this).show(
            this,
            title = R.string.common_dialog_title_please_notice,
            msg = R.string.addition_expend_recorder_1v1_force_get_location_permission,
            negativeText = R.string.common_action_denied,
            positiveText = R.string.common_action_authorize,
            positiveListener = View.OnClickListener {
                getClockLocationHelper().requestLocation(false)
            }
        )
    }

    /**
     * Bus events are ignored on this screen.
     */
    override fun handleEvent(event: EventObject) {
    }

    /**
     * Errors from the base class are not shown here. Submission errors are shown by the
     * additionResult observer instead.
     */
    override fun showError(msg: Any) {
    }


}
