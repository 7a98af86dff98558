/*
 * Shows a paged, pull-to-refresh list of student archive syllabus entries filtered by a separate
 * filter view model. Views are bound in onLazyInitView, and onLazyInitData then wires observers
 * and starts the first load. The list helper is built lazily on first access and caches itself
 * along with one shared adapter. Each page request reads the current filter, asks the archive view
 * model for data, and the observed result is handed back to the same helper. Item taps open the
 * syllabus screen for that student.
 */
package com.seldevex.app.ui.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seldevex.app.R
import com.seldevex.app.model.data.ManageStudentArchiveFilterData
import com.seldevex.app.model.data.ManageStudentArchiveSyllabusBean
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.model.form.ManageStudentArchiveListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.util.createSkeletonScreen
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.handle
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.ManageStudentArchiveSyllabusAdapter
import com.seldevex.app.ui.record.vm.ManageStudentArchiveViewModel
import com.seldevex.app.ui.record.vm.StudentPresentFilterViewModel
import com.seldevex.base.base.BaseLazyFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 档案教案内容
 */
class ManageStudentArchiveSyllabusFragment : BaseLazyFragment() {

    /**
     * Both view models are resolved through Koin with this fragment as their owner.
     */
    private val viewModel by viewModel<ManageStudentArchiveViewModel>()
    private val filterViewModel by viewModel<StudentPresentFilterViewModel>()

    /**
     * Assigned in onLazyInitView; pageRequestHelper reads these, so it must not be touched before
     * that runs.
     */
    private lateinit var mRvContent: RecyclerView
    private lateinit var mSrlRefresh: SmartRefreshLayout

    /**
     * Both fields start null and are filled on first use by their getters, so later calls reuse
     * one instance.
     */
    private var mAdapter: ManageStudentArchiveSyllabusAdapter? = null
    private var mPageRequestHelper: ListRequestHelper<ManageStudentArchiveSyllabusBean>? = null

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(
        R.layout.inc_refresh_header_footer_recycler_content,
        container,
        false
    )

    /**
     * Only binds the views and styles the list; loading is left to onLazyInitData.
     */
    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        mRvContent = view.findViewById(R.id.rv_content)
        mSrlRefresh = view.findViewById(R.id.srl_refresh_layout)

        mRvContent.layoutManager = LinearLayoutManager(view.context)
        mRvContent.setBackgroundResource(R.color.app_color_f5f5f5)
        mRvContent.addItemDecoration(
            RecyclerSpaceItemDecoration(
                bottom = getResDimen(R.dimen.dp_8),
                top = getResDimen(R.dimen.dp_10)
            )
        )
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewModel.apply {
            // Results come back here rather than from the listener call, and are passed to the
            // helper only when consume is non-null.
            getArchiveStudentList().observe(viewLifecycleOwner) { result ->
                result.consume?.handle(pageRequestHelper)
            }
            refreshEvent.observe(viewLifecycleOwner) {
                // The refresh event is shared across categories; only events whose second value is
                // ARCHIVE_SYLLABUS reload this list.
                if (it.second == StudentRecordCategory.ARCHIVE_SYLLABUS) pageRequestHelper.delayRefresh()
            }
        }

        // Any filter change reloads from the first page.
        filterViewModel.filterData.observe(viewLifecycleOwner) { pageRequestHelper.delayRefresh() }

        // Triggers the initial load; this first access is also what builds the helper and adapter.
        pageRequestHelper.delayRefresh()
    }

    /**
     * Returns the cached adapter if present, otherwise builds it with its listeners and stores it,
     * so every caller gets the same instance.
     */
    private fun getContentAdapter() =
        mAdapter ?: ManageStudentArchiveSyllabusAdapter().apply {
            // A whole-row tap opens the screen with no category preselected.
            setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItemOrNull(position)
                        as? ManageStudentArchiveSyllabusBean
                        ?: return@setOnItemClickListener

                // Rapid repeat taps are ignored; missing student id or name are sent as empty
                // strings.
                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) StartActivityUtil.startManageStudentArchiveSyllabusActivity(
                    requireActivity(),
                    StudentPersonalInfoParameter(data.studentId ?: "", data.studentName ?: ""),
                    null
                )
            }
            // Child views pick a starting category: the 1v1 count maps to STUDENT_CLASS1V1, the
            // class count to STUDENT_CLASS, and any other child to null.
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItemOrNull(position)
                        as? ManageStudentArchiveSyllabusBean
                    ?: return@setOnItemChildClickListener

                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    StartActivityUtil.startManageStudentArchiveSyllabusActivity(
                        requireActivity(),
                        StudentPersonalInfoParameter(data.studentId ?: "", data.studentName ?: ""),
                        when (view.id) {
                            R.id.tv_1v1_count ->
                                StudentPresentInformationCategory.STUDENT_CLASS1V1

                            R.id.tv_class_count ->
                                StudentPresentInformationCategory.STUDENT_CLASS

                            else -> null
                        }
                    )
                }
            }
        }.also { mAdapter = it }


    /**
     * Builds and caches the helper on first read. Its listener reads the filter at request time,
     * so each page uses the latest filter; with no filter set, every filter field is sent as null.
     */
    private val pageRequestHelper: ListRequestHelper<ManageStudentArchiveSyllabusBean>
        get() = mPageRequestHelper ?: ListRequestHelper.Builder<ManageStudentArchiveSyllabusBean>(
            this,
            listener = { param ->
                val filter = filterViewModel.filterData.value
                        as? ManageStudentArchiveFilterData

                viewModel.getArchiveStudentList(
                    ManageStudentArchiveListForm(
                        filter?.beginDate, filter?.endDate,
                        filter?.studentName, filter?.studentCode,
                        filter?.campusId, param.pageNumber, param.pageSize
                    )
                )
            }
        ).apply {
            // The helper and its skeleton screen both receive the same adapter from
            // getContentAdapter.
            setUseDiffNewData(true)
            setAdapter(getContentAdapter())
            setSkeletonScreen(
                mRvContent.createSkeletonScreen(
                    R.layout.item_skeleton_manage_student_archive_syllbabus,
                    getContentAdapter()
                )
            )
            setRefreshLayout(mSrlRefresh)
            setAdapterEmptyViewHelper(createAdapterEmptyHelper)
        }.build().also { mPageRequestHelper = it }

    /**
     * Builds a new empty-view helper on each read; here it is read once while the list helper is
     * built.
     */
    private val createAdapterEmptyHelper
        get() = AdapterEmptyViewHelper.Builder(getContentAdapter()).apply {
            // By the time a user taps, pageRequestHelper is already cached, so this refreshes the
            // same list.
            setOnClickListener { pageRequestHelper.refresh() }
            setEmptyLayoutResource(R.layout.layout_customer_relationship_no_data)
            setRecyclerView(mRvContent)
        }.build()

}
