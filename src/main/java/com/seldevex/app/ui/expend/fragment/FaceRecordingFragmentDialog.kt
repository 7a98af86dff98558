/*
 * Shows a bottom-sheet dialog that pages through face-scan records for one teacher, student and
 * schDate. onViewCreated binds the views, fixes the sheet height and fills the title and
 * time-range header, then initData observes the activity-scoped view model and triggers the first
 * refresh. Each page request goes through pageRequestHelper, whose lambda calls
 * getTeacherStudentLtClock with a FaceRecordingListForm. Results come back through
 * faceRecordingList and are handed to the same helper. The adapter and the helper are built on
 * first access and cached, so the one adapter instance feeds the list, the skeleton screen and the
 * empty view.
 */
package com.seldevex.app.ui.expend.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.record.FaceRecordingListBean
import com.seldevex.app.model.form.FaceRecordingListForm
import com.seldevex.app.model.form.PageDataRequestForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.ui.expend.adapter.FaceRecordingAdapter
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import com.seldevex.base.util.DateFormatUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FaceRecordingFragmentDialog(
    private val teacherId: String?,
    private val studentId: String?,
    private val schDate: String?,
    private val teacherName: String?,
    private val studentName: String?,
    private val ltClockBeginTime: String?,
    private val ltClockEndTime: String?
) : BaseBottomDialogFragment() {

    //=====================================内部属性↓========================================
    private lateinit var mRvContent: RecyclerView
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var txtRecordingTitle: TextView // 标题
    private lateinit var txtFaceTime: TextView // 允许内time

    private var mContentAdapter: FaceRecordingAdapter? = null
    /**
     * Scoped to the host activity, so the view model and its faceRecordingList are shared with
     * other screens of that activity and outlive this dialog.
     */
    private val viewModel by lazy { requireActivity().getViewModel<StudentClockInModel>() }

    /**
     * Created on first read and cached in mContentAdapter, so the helper, the skeleton screen and
     * the empty-view helper all bind to the same adapter.
     */
    private val contentAdapter: FaceRecordingAdapter
        get() = mContentAdapter ?: FaceRecordingAdapter(ltClockBeginTime, ltClockEndTime).also {
            mContentAdapter = it
        }

    private var mPageRequestHelper: ListRequestHelper<FaceRecordingListBean>? = null
    /**
     * Built once, on first read, and cached in mPageRequestHelper. The builder reads the lateinit
     * mRvContent and mSrlRefresh, so the first read must come after onViewCreated assigns them.
     * initData meets this; an earlier read throws UninitializedPropertyAccessException. The
     * request lambda combines the ids and schDate with the page number and size that the helper
     * supplies.
     */
    private val pageRequestHelper: ListRequestHelper<FaceRecordingListBean>
        get() {
            return mPageRequestHelper ?: ListRequestHelper
                .Builder<FaceRecordingListBean>(
                    this,
                    { form: PageDataRequestForm ->
                        viewModel.getTeacherStudentLtClock(
                            FaceRecordingListForm(
                                teacherId, studentId, schDate, form.pageNumber, form.pageSize
                            )
                        )
                    }
                )
                .setAdapter(contentAdapter)
                .setSkeletonScreen(
                    mRvContent.createSkeletonScreen(
                        R.layout.item_skeleton_face_recording,
                        contentAdapter
                    )
                )
                .setRefreshLayout(mSrlRefresh)
                .setAdapterEmptyViewHelper(createAdapterEmptyHelper)
                .build()
                .also { mPageRequestHelper = it }
        }

    /**
     * Each read builds a new helper. It is only read once, while pageRequestHelper is built.
     * Tapping the empty view reruns the first-page refresh.
     */
    private val createAdapterEmptyHelper: AdapterEmptyViewHelper
        get() = AdapterEmptyViewHelper.Builder(contentAdapter)
            .setOnClickListener { pageRequestHelper.refresh() }
            .setEmptyLayoutResource(R.layout.layout_no_data_face_recording)
            .setRecyclerView(mRvContent)
            .build()

    //=====================================内部属性↑========================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAutoHideIme(true)
    }

    override fun onCreateView(
        savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_face_recording, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRvContent = view.findViewById(R.id.rv_content)
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        txtRecordingTitle = view.findViewById(R.id.txt_face_recording_title)
        txtFaceTime = view.findViewById(R.id.txt_face_time)

        // Gives the content a fixed height of 80% of the screen, for example 1600 px on a 2000 px
        // screen, so the list area does not change with the number of rows.
        view.findViewById<View>(R.id.const_content).apply {
            val layoutParams = layoutParams
            layoutParams.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.8f).toInt()
            setLayoutParams(layoutParams)
        }

        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            view.post {
                behavior.peekHeight = view.height
            }
        }
        // The teacher name takes priority over the student name. If both are null or empty, the
        // title keeps whatever text the layout gives it.
        if (!teacherName.isNullOrEmpty()) {
            txtRecordingTitle.text = "教师${teacherName}刷脸记录"
        } else if (!studentName.isNullOrEmpty()) {
            txtRecordingTitle.text = "学生${studentName}刷脸记录"
        }
        // Cuts both ends of the clock window from "yyyy-MM-dd HH:mm" down to "HH:mm" and joins
        // them with a dash, for example "08:00-09:30".
        txtFaceTime.text =
            "${DateFormatUtils.convertDateFormat(ltClockBeginTime, "yyyy-MM-dd HH:mm", "HH:mm")}-${
                DateFormatUtils.convertDateFormat(
                    ltClockEndTime,
                    "yyyy-MM-dd HH:mm",
                    "HH:mm"
                )
            }"
        val clickListener = View.OnClickListener {
            // isSingleClick drops taps that come within DEFAULT_SINGLE_CLICK_DURATION of each
            // other, so a double tap cannot dismiss twice. Only ib_close is wired to this
            // listener.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                when (it.id) {
                    R.id.ib_close -> dismissAllowingStateLoss()
                }
            }
        }

        mRvContent.layoutManager = LinearLayoutManager(mRvContent.context)
        // Draws a 1 dp divider in the EEEEEE color between rows, inset horizontally by dp_12.
        val dividerDrawable = DividerDrawable(
            R.color.app_color_EEEEEE.getResColor(), 0, R.dimen.dp_1.getResDimen()
        )
        val dividerItemDecoration =
            LinearLayoutDividerItemDecoration(
                dividerDrawable,
                marginHorizontal = R.dimen.dp_12.getResDimen()
            )
        mRvContent.addItemDecoration(dividerItemDecoration)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(clickListener)

        initData()
    }


    private fun initData() {
        // The observer is registered before refresh so the first page's result is not missed. It
        // is tied to viewLifecycleOwner because the LiveData belongs to the activity-scoped view
        // model and outlives this view. A null consume is skipped.
        viewModel.faceRecordingList.observe(viewLifecycleOwner) { it.consume?.handle(pageRequestHelper) }
        pageRequestHelper.refresh()
    }

    override fun getTheme(): Int {
        return R.style.CustomerRelationshipDialogStyle
    }

}
