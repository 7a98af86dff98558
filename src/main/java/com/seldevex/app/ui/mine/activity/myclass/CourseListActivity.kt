/*
 * Shows the class sections of one course in a four-column grid, and lets the user filter them to
 * expended or not-expended sections by tapping one of two toggle buttons. initData reads the
 * course name and id from the intent and asks the view model to load the sections; each emission
 * of myClassSectionBean refreshes the counts and copies the timetable list into defaultStatusList.
 * The grid's adapter is given viewModel.list, and each filter change clears and refills that list
 * from defaultStatusList before notifying the adapter. The adapter and title views are lateinit,
 * so initView has to run before initListener or initData uses them.
 */
package com.seldevex.app.ui.mine.activity.myclass

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityClassListBinding
import com.seldevex.app.model.data.MyClassSectionBean
import com.seldevex.app.model.enumdata.ExpendEnum
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.ClassSectionAdapter
import com.seldevex.app.ui.mine.vm.ClassListViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseListActivity :
    AppBaseActivity<ClassListViewModel, ActivityClassListBinding>(),
    View.OnClickListener {
    /**
     * Koin supplies this instance, and initViewModel returns it, so it is the view model the base
     * class works with as viewModel.
     */
    private val classListViewModel: ClassListViewModel by viewModel()
    private lateinit var classSectionAdapter: ClassSectionAdapter
    private lateinit var ctvTitleName: CustomTextView
    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var llTitleName: LinearLayout
    private lateinit var llTitleRight: LinearLayout

    // 默认显示的id 为0，已耗课id为1，未耗课id为2
    private var chooseStatus = 0
    /**
     * Both stay empty until initData finds the matching intent extras; the student-count click
     * checks both are non-empty before navigating.
     */
    private var courseName = ""
    private var cosuId = ""

    // 默认显示的数据
    private val defaultStatusList = mutableListOf<MyClassSectionBean.Timetable>()

    /**
     * The title-bar views are looked up with findViewById rather than through dataBinding, so this
     * must run before anything below touches them.
     */
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        llTitleLeft = findViewById(R.id.ll_title_left)
        ctvTitleName = findViewById(R.id.ctv_title_name)
        llTitleName = findViewById(R.id.ll_title_name)
        llTitleRight = findViewById(R.id.ll_title_right)
    }

    override fun initViewModel(): ClassListViewModel {
        return classListViewModel
    }

    override fun showError(error: Any) {
        this.showCustomToast(error.toString())
    }

    override fun getRootView(): View {
        return dataBinding.llRoot
    }

    override fun initView() {
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        llTitleRight.visibility = View.VISIBLE
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.class_list)
        dataBinding.rvList.layoutManager = GridLayoutManager(this, 4)
        // Every update in this class changes viewModel.list in place and then calls
        // notifyDataSetChanged, rather than handing the adapter a new list.
        classSectionAdapter = ClassSectionAdapter(R.layout.item_class_section, viewModel.list)
        dataBinding.rvList.adapter = classSectionAdapter
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
        llTitleRight.setOnClickListener(this)
        dataBinding.ctvHasExpended.setOnClickListener(this)
        dataBinding.ctvNotExpend.setOnClickListener(this)
        dataBinding.llNumberOfStudent.setOnClickListener(this)

        classSectionAdapter.setOnItemClickListener { adapter, view, position ->
            val ttId = viewModel.list[position].ttId
            if (ttId != null) {
                StartActivityUtil.startClassDetailActivity(this, ttId, courseName, cosuId)
            }
        }
    }

    override fun initData() {
        intent.getStringExtra("COURSE_NAME")?.let {
            dataBinding.ctvClassName.text = it
            courseName = it
        }
        // Sections are only requested when the COSUID extra is present; without it nothing is
        // loaded and the grid stays empty.
        intent.getStringExtra("COSUID")?.let {
            viewModel.getMyClassSection(it)
            cosuId = it
        }
        // defaultStatusList gets the timetable list here and is the source each filter in
        // chooseClassStatus reads from.
        viewModel.myClassSectionBean.observe(this) {
            classSectionAdapter.notifyDataSetChanged()
            dataBinding.ctvStudentCount.text = it.classStuCount.toString()
            // The button labels carry the section counts from the response, so they show totals
            // whatever filter is active.
            dataBinding.ctvHasExpended.text = "已耗${it.expendSections}"
            dataBinding.ctvNotExpend.text = "未耗${it.notExpendSections}"
            it.timetableList?.let { it1 ->
                defaultStatusList.addAll(
                    it1
                )
            }
        }
    }

    /**
     * Views are matched by reference against the stored views and bindings; the right title button
     * has no action.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (it) {
                llTitleLeft -> {
                    finish()
                }
                llTitleRight -> {
                }

                dataBinding.ctvHasExpended -> {
                    setExpendStatus(dataBinding.ctvHasExpended)
                }
                dataBinding.ctvNotExpend -> {
                    setExpendStatus(dataBinding.ctvNotExpend)
                }
                dataBinding.llNumberOfStudent -> {
                    if (courseName.isNotEmpty() && cosuId.isNotEmpty()) {
                        StartActivityUtil.startWaitingAttendClassCountActivity(
                            this,
                            courseName,
                            cosuId
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps the tapped button to its status id; any other view is ignored.
     */
    private fun setExpendStatus(textView: View) {
        when (textView) {
            dataBinding.ctvHasExpended -> {
                chooseClassStatus(HAS_EXPENDED)
            }
            dataBinding.ctvNotExpend -> {
                chooseClassStatus(NOT_EXPEND)
            }
        }
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun onCreate(): Int {
        return R.layout.activity_class_list
    }

    /**
     * @param clcickId 点击的状态id；与当前状态相同时恢复默认显示
     */
    private fun chooseClassStatus(clcickId: Int) {
        // A tap on the filter already active resets to DEFAULT_STATUS and shows the divider; a tap
        // on another filter selects it and hides the divider. For example, with chooseStatus 1,
        // tapping the not-expended button sets 2, and tapping it again sets 0.
        chooseStatus = if (chooseStatus == clcickId) {
            dataBinding.viewDivider.visibility = View.VISIBLE
            DEFAULT_STATUS
        } else {
            dataBinding.viewDivider.visibility = View.INVISIBLE
            clcickId
        }
        // Each branch restyles both buttons together, with the selected one in white text on the
        // highlighted background and the other in grey on white, then rebuilds viewModel.list from
        // defaultStatusList, so switching filters never drops sections.
        when (chooseStatus) {
            HAS_EXPENDED -> {
                dataBinding.ctvHasExpended.setTextColor(resources.getColor(R.color.app_white_text_color))
                dataBinding.ctvHasExpended.setBackgroundResource(R.drawable.bg_left_round_corner_16dp_adcaf9)
                dataBinding.ctvNotExpend.setBackgroundResource(R.drawable.bg_right_round_corner_16dp_white)
                dataBinding.ctvNotExpend.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
                viewModel.list.clear()
                // Keeps only sections whose isExpend matches ExpendEnum.IS_EXPEND.type.
                viewModel.list.addAll(defaultStatusList.filter { it.isExpend == ExpendEnum.IS_EXPEND.type })
                classSectionAdapter.notifyDataSetChanged()
            }
            NOT_EXPEND -> {
                dataBinding.ctvNotExpend.setTextColor(resources.getColor(R.color.app_white_text_color))
                dataBinding.ctvNotExpend.setBackgroundResource(R.drawable.bg_right_round_corner_16dp_adcaf9)
                dataBinding.ctvHasExpended.setBackgroundResource(R.drawable.bg_left_round_corner_16dp_white)
                dataBinding.ctvHasExpended.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
                viewModel.list.clear()
                // Keeps only sections whose isExpend matches ExpendEnum.NOT_EXPEND.type.
                viewModel.list.addAll(defaultStatusList.filter { it.isExpend == ExpendEnum.NOT_EXPEND.type })
                classSectionAdapter.notifyDataSetChanged()
            }
            DEFAULT_STATUS -> {
                dataBinding.ctvHasExpended.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
                dataBinding.ctvHasExpended.setBackgroundResource(R.drawable.bg_left_round_corner_16dp_white)
                dataBinding.ctvNotExpend.setTextColor(resources.getColor(R.color.app_black_text_color_666666))
                dataBinding.ctvNotExpend.setBackgroundResource(R.drawable.bg_right_round_corner_16dp_white)
                viewModel.list.clear()
                // The default view shows every section in defaultStatusList unfiltered.
                viewModel.list.addAll(defaultStatusList)
                classSectionAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The status ids must stay distinct because chooseClassStatus picks its branch by comparing
     * chooseStatus to them; DEFAULT_STATUS equals the initial value of chooseStatus.
     */
    companion object {
        const val TTID = "TTID"

        // 已耗id
        const val HAS_EXPENDED = 1

        // 未耗id
        const val NOT_EXPEND = 2

        // 默认id
        const val DEFAULT_STATUS = 0
    }
}
