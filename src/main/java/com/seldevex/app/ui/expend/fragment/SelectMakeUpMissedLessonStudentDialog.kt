/*
 * Shows a bottom-sheet list of students for the lesson identified by ttId, so the user can pick
 * make-up students and confirm the choice. The static show method passes ttId and any already
 * chosen students in the arguments, and keeps the result callback on the instance. onViewCreated
 * reads those arguments and wires the views, then initData starts loading. Loading, paging,
 * refresh, skeleton and empty states all go through one ListRequestHelper. Selection changes from
 * the adapter are mirrored into mSelectStudents, which the confirm button hands to the callback.
 */
package com.seldevex.app.ui.expend.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.CardTeachStudentBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.form.MakeUpLessonStudentListRequestForm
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
import com.seldevex.app.ui.expend.adapter.SelectStudentsAdapter
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择补缺课学生
 */
class SelectMakeUpMissedLessonStudentDialog : BaseBottomDialogFragment() {

    companion object {
        /**
         * Builds a new dialog, stores ttId and the preselected students in its arguments, attaches
         * the callback, then shows it under a fixed tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            ttId: String,
            selectStudents: ArrayList<CardTeachStudentBean>,
            listener: ((List<CardTeachStudentBean>) -> Unit)
        ) {
            with(
                SelectMakeUpMissedLessonStudentDialog()
            ) {
                arguments = Bundle().apply {
                    putString("ttId", ttId)
                    putParcelableArrayList("select_student", selectStudents)
                }
                this.listener = listener
                show(fragmentManager, "select_make_up_student_dialog")
            }
        }
    }

    /**
     * Called with the current selection when the confirm button is tapped; if it is null,
     * confirming only closes the dialog.
     */
    private var listener: ((List<CardTeachStudentBean>) -> Unit)? = null

    private val studentClockInModel by viewModel<StudentClockInModel>()

    private lateinit var mRvContent: RecyclerView
    private lateinit var mSrlRefresh: SmartRefreshLayout
    private lateinit var mButton: Button

    /**
     * Working selection: seeded from the arguments, then kept in step with adapter toggles, and
     * passed to the callback on confirm. The contains and remove checks depend on how
     * CardTeachStudentBean defines equality.
     */
    private val mSelectStudents = ArrayList<CardTeachStudentBean>()

    private var mContentAdapter: SelectStudentsAdapter? = null

    /**
     * Created once and cached. The item callback adds only a selected item that is not yet in the
     * list and removes only a deselected item that is there, so repeated toggles never leave
     * duplicates.
     */
    private fun getContentAdapter(): SelectStudentsAdapter {
        return mContentAdapter ?: SelectStudentsAdapter {
            if(it.selected && !mSelectStudents.contains(it)) {
                mSelectStudents.add(it)
            } else if(!it.selected && mSelectStudents.contains(it)) {
                mSelectStudents.remove(it)
            }
        }.also { mContentAdapter = it }
    }

    private var mPageRequestHelper: ListRequestHelper<CardTeachStudentBean>? = null

    /**
     * Built lazily on first use and cached. It reads mRvContent and mSrlRefresh, so it must not be
     * called before onViewCreated assigns them.
     */
    private fun getPageRequestHelper(): ListRequestHelper<CardTeachStudentBean> {
        return mPageRequestHelper ?: run {
            ListRequestHelper.Builder<CardTeachStudentBean>(
                this,
                {
                    // Each page request copies the helper's page number and size into the form,
                    // with name and pay code left null. ttId is read when the request runs, so it
                    // must already be set from the arguments.
                    studentClockInModel.getMakeUpLessonStudentList(
                        MakeUpLessonStudentListRequestForm(
                            pageNumber = it.pageNumber,
                            pageSize = it.pageSize,
                            studentName = null,
                            ttId = ttId,
                            payCode = null
                        )
                    )
                }
            )
                .setRestore(true)
                .setAdapter(getContentAdapter())
                .setSkeletonScreen(
                    createSkeletonScreen(
                        mRvContent,
                        R.layout.item_skeleton_teach_search_student,
                        getContentAdapter()
                    )
                )
                .setRefreshLayout(mSrlRefresh)
                .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
                .build()
                .also { mPageRequestHelper = it }
        }
    }

    //数据空置布局
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper {
        // The click handler only looks up the page helper when the empty view is tapped. By then
        // the helper is cached, even though this builder runs while the helper is still being
        // built.
        return AdapterEmptyViewHelper
            .Builder(getContentAdapter())
            .setOnClickListener { getPageRequestHelper().refresh() }
            .setEmptyLayoutResource(R.layout.layout_no_data_student)
            .setRecyclerView(mRvContent)
            .build()
    }

    /**
     * Stays empty until onViewCreated copies the argument value.
     */
    private var ttId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAutoHideIme(true)
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.dialog_select_make_up_missed_lesson_student,
            container,
            false
        )
    }

    override fun getTheme(): Int {
        return R.style.SelectStudentDialogStyle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forces the content container to 90% of the screen height, for example 1800 px on a 2000
        // px screen. Missing layout params throw, and assigning layoutParams again applies the new
        // height.
        view.findViewById<View>(R.id.const_content).apply {
            with(layoutParams) {
                this ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                height = (RxDeviceTool.getScreenHeight(requireContext()) * .9f).toInt()
                this
            }.run {
                layoutParams = this
            }
        }

        (dialog as? BottomSheetDialog)?.behavior?.run {
            // Posted so the view has been measured. Setting the peek height to the full view
            // height makes the sheet open at full size rather than partly collapsed.
            view.post {
                peekHeight = view.height
            }
        }

        mRvContent = view.findViewById(R.id.rv_content)
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)
        mButton = view.findViewById(R.id.btn_sure)

        // Arguments must be read before initData, because the first request needs ttId and the
        // adapter needs the preselection.
        arguments?.getString("ttId")?.let { ttId = it }
        arguments?.getParcelableArrayList<CardTeachStudentBean>("select_student")?.run {
            mSelectStudents.addAll(this)
        }
        val listener = View.OnClickListener {
            // Taps that come too soon after an earlier one are ignored, so a quick double tap
            // cannot call the callback twice.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                when (it.id) {
                    R.id.btn_sure -> {
                        // Hands over the dialog's own list, not a copy.
                        this.listener?.invoke(mSelectStudents)
                        dismissAllowingStateLoss()
                    }

                    R.id.ib_close -> dismissAllowingStateLoss()
                }
            }
        }

        mRvContent.layoutManager =
            LinearLayoutManager(mRvContent.context)
        mRvContent.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                DividerDrawable(getResColor(R.color.app_color_EEEEEE), 0, getResDimen(R.dimen.dp_1)),
                marginHorizontal = getResDimen(R.dimen.dp_12)
            )
        )

        mButton.setOnClickListener(listener)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(listener)

        initData()
    }

    private fun initData() {
        // Each delivered result is passed to the page helper first. On success, the confirm button
        // stays visible if this page or the adapter already has rows. For example, an empty first
        // page with an empty adapter hides it.
        studentClockInModel.getMakeUpLessonStudentList()
            .observe(viewLifecycleOwner) { result ->
                result.consume?.let {
                    it.handle(getPageRequestHelper())
                    if (it is HandleResult.Success)
                        it.data?.let {
                            mButton.visibility = if (it.responseList.isNotEmpty() || getContentAdapter().data.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                }
            }

        // Marks the preselected students in the adapter before the first load, so their rows
        // appear already selected.
        if(mSelectStudents.isNotEmpty()) {
            getContentAdapter().mSelectStudents.addAll(mSelectStudents)
        }
        // Starts the first page load; its results arrive through the observer above.
        getPageRequestHelper().refresh()
    }

}
