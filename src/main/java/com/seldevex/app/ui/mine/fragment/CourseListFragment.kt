/*
 * Shows one course's class sections in a four-column grid and lets the user filter them by
 * expended or not-expended status. The course id and name come from the hosting activity in
 * onCreate. The lazy data hook asks the activity-scoped view model to load sections, and each
 * observed result updates the counters and refills a local unfiltered copy of the timetable. The
 * adapter is bound to viewModel.list itself, so filtering rewrites that list from the copy and
 * then notifies the adapter. Tapping a section or the student-count row opens other screens with
 * the same course name and id.
 */
package com.seldevex.app.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.seldevex.app.R
import com.seldevex.app.databinding.FragmentClassListBinding
import com.seldevex.app.model.data.MyClassSectionBean
import com.seldevex.app.model.enumdata.ExpendEnum
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.mine.adapter.ClassSectionAdapter
import com.seldevex.app.ui.mine.vm.ClassListViewModel
import com.seldevex.app.ui.record.util.IStudentRecordListContainer
import com.seldevex.base.base.BaseLazyFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CourseListFragment : BaseLazyFragment(), View.OnClickListener {
    /**
     * Obtained from the activity rather than the fragment, so every fragment under that activity
     * shares this one ClassListViewModel and its list.
     */
    private val viewModel by lazy {
        requireActivity().getViewModel<ClassListViewModel>()
    }
    private lateinit var dataBinding: FragmentClassListBinding
    /**
     * Current filter. chooseClassStatus sets it back to 0 when the active status is chosen again.
     */
    private var chooseStatus = 0 //0:未选中 1:已耗课 2:未耗课
    private lateinit var classSectionAdapter: ClassSectionAdapter
    /**
     * Unfiltered copy of the last loaded timetable. Filters always rebuild viewModel.list from
     * this copy, so switching filters never loses rows.
     */
    private val defaultStatusList = ArrayList<MyClassSectionBean.Timetable>()
    private var courseName = ""
    private var cosuId=""

    /**
     * The hosting activity must implement IStudentRecordListContainer, or the cast throws
     * ClassCastException. Its id and name are read once here and reused for loading and for both
     * navigation targets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as IStudentRecordListContainer).recordParameter.apply {
            cosuId=id
            courseName=name
        }

    }

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_class_list, container, false)
        return dataBinding.root
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        dataBinding.rvList.layoutManager = GridLayoutManager(view.context, 4)
        // The adapter holds viewModel.list directly, so a clear and addAll on that list followed
        // by notifyDataSetChanged is how the grid content changes.
        classSectionAdapter = ClassSectionAdapter(R.layout.item_class_section, viewModel.list)
        dataBinding.rvList.adapter = classSectionAdapter
        dataBinding.ctvHasExpended.setOnClickListener(this)
        dataBinding.ctvNotExpend.setOnClickListener(this)
        dataBinding.llNumberOfStudent.setOnClickListener(this)
        // The position indexes viewModel.list, which holds the currently filtered rows, so it
        // matches the tapped cell. Sections with a null ttId do nothing.
        classSectionAdapter.setOnItemClickListener { _, _, position ->
            viewModel.list[position].ttId?.let {
                StartActivityUtil.startClassDetailActivity(requireActivity(), it,courseName,cosuId)
            }
        }
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewModel.getMyClassSection(cosuId)

        viewModel.myClassSectionBean.observe(this) { data ->
            classSectionAdapter.notifyDataSetChanged()
            dataBinding.ctvStudentCount.text = data.classStuCount.toString()
            dataBinding.ctvHasExpended.text = "已耗" + data.expendSections
            dataBinding.ctvNotExpend.text = "未耗" + data.notExpendSections
            // Clearing first makes a reload replace the copy rather than append to it. A null
            // timetableList leaves the copy empty.
            defaultStatusList.clear()
            data.timetableList?.let {
                defaultStatusList.addAll(it)
            }
        }

    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v) {
            dataBinding.ctvHasExpended, dataBinding.ctvNotExpend -> {
                setExpendStatus(v)
            }
            dataBinding.llNumberOfStudent -> {
                // Navigation happens only when the container supplied both a non-empty name and a
                // non-empty id.
                if (courseName.isNotEmpty() && cosuId.isNotEmpty()){
                    StartActivityUtil.startWaitingAttendClassCountActivity(requireActivity(),courseName,cosuId)
                }
            }
        }
    }

    private fun setExpendStatus(v: View) {
        // Maps the tapped button to its status: 1 for expended, 2 for not expended.
        if (v == dataBinding.ctvHasExpended) {
            chooseClassStatus(1) //已耗课
        } else if (v == dataBinding.ctvNotExpend) {
            chooseClassStatus(2) //未耗课
        }
    }

    /**
     * 状态切换  0:未选中 1:已耗课 2:未耗课
     */
    private fun chooseClassStatus(status: Int) {
        // Choosing the active status again turns the filter off. For example, tapping expended
        // twice gives status 1 and then 0. The divider is visible only in state 0.
        var chooseStatus = status
        if (this.chooseStatus == chooseStatus) {
            chooseStatus = 0
            dataBinding.viewDivider.visibility = View.VISIBLE
        } else {
            dataBinding.viewDivider.visibility = View.INVISIBLE
        }
        this.chooseStatus = chooseStatus
        // Each branch restyles both buttons and then refills viewModel.list from
        // defaultStatusList. State 0 copies every row, 1 keeps IS_EXPEND rows and 2 keeps
        // NOT_EXPEND rows. Rows with a null isExpend therefore appear only in state 0.
        when (chooseStatus) {
            0 -> {
                dataBinding.ctvHasExpended.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
                dataBinding.ctvHasExpended.setBackgroundResource(R.drawable.bg_left_round_corner_16dp_white)
                dataBinding.ctvNotExpend.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
                dataBinding.ctvNotExpend.setBackgroundResource(R.drawable.bg_right_round_corner_16dp_white)
                viewModel.list.clear()
                viewModel.list.addAll(defaultStatusList)
                classSectionAdapter.notifyDataSetChanged()
            }
            1 -> {
                dataBinding.ctvHasExpended.setTextColor(resources.getColor(R.color.app_white_text_color))
                dataBinding.ctvHasExpended.setBackgroundResource(R.drawable.bg_left_round_corner_16dp_adcaf9)
                dataBinding.ctvNotExpend.setBackgroundResource(R.drawable.bg_right_round_corner_16dp_white)
                dataBinding.ctvNotExpend.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
                viewModel.list.clear()
                viewModel.list.addAll(defaultStatusList.filter {
                    it.isExpend != null && it.isExpend == ExpendEnum.IS_EXPEND.type
                })
                classSectionAdapter.notifyDataSetChanged()
            }
            2 -> {
                dataBinding.ctvNotExpend.setTextColor(resources.getColor(R.color.app_white_text_color))
                dataBinding.ctvNotExpend.setBackgroundResource(R.drawable.bg_right_round_corner_16dp_adcaf9)
                dataBinding.ctvHasExpended.setBackgroundResource(R.drawable.bg_left_round_corner_16dp_white)
                dataBinding.ctvHasExpended.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
                viewModel.list.clear()
                viewModel.list.addAll(defaultStatusList.filter {
                    it.isExpend != null && it.isExpend == ExpendEnum.NOT_EXPEND.type
                })
                classSectionAdapter.notifyDataSetChanged()
            }
        }
    }


}
