/*
 * Shows a student course's timetable entries as a four-column grid, for the course id passed in
 * the launching intent. initView binds the title-bar views, sets the title and attaches the
 * adapter. initData reads the intent extras, asks the view model for the class detail and observes
 * studentClassCountBean. Each emission either fills the grid or swaps in a no-data layout. The
 * adapter is assigned in initView, and the observer uses it, so an emission before initView would
 * throw on the lateinit field.
 */
package com.seldevex.app.ui.mine.activity.mystudent

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivitySignUpSectionRecordBinding
import com.seldevex.app.other.widget.font.CustomTextView
import com.seldevex.app.ui.mine.adapter.SignUpSectionRecordAdapter
import com.seldevex.app.ui.mine.vm.StudentOrderListViewModel
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.util.TranslucentStatusUtil

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SignUpSectionRecordActivity : AppBaseActivity<StudentOrderListViewModel, ActivitySignUpSectionRecordBinding>()
    , View.OnClickListener {

    private lateinit var signUpSectionRecordAdapter: SignUpSectionRecordAdapter
    /**
     * Created on first access; initViewModel returns this same instance, which initData also calls
     * directly.
     */
    private val studentOrderListViewModel: StudentOrderListViewModel by lazy {
        getViewModel<StudentOrderListViewModel>()
    }

    override fun initViewModel(): StudentOrderListViewModel {
        return studentOrderListViewModel
    }

    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    override fun getRootView(): View {
        return dataBinding.root
    }

    override fun onCreate(): Int {
        return R.layout.activity_sign_up_section_record
    }

    private lateinit var llStatusBar: LinearLayout
    private lateinit var llTitleLeft: LinearLayout
    private lateinit var rlTitleBar: RelativeLayout
    private lateinit var llTitleRight: LinearLayout
    private lateinit var ctvTitleName: CustomTextView
    override fun initView() {
        // Must come first: the status-bar setup and visibility changes below read lateinit views
        // that are only assigned here.
        initViews()
        TranslucentStatusUtil.initState(this, llStatusBar)
        setDefaultStateContentView(dataBinding.llContent)

        llTitleRight.visibility = View.VISIBLE
        llTitleLeft.visibility = View.VISIBLE
        ctvTitleName.text = getString(R.string.sign_up_section_record)

        signUpSectionRecordAdapter = SignUpSectionRecordAdapter(R.layout.item_sign_up_section_record)
        // Four spans per row, so for example ten timetable items fill three rows, the last holding
        // two.
        dataBinding.rvList.layoutManager = GridLayoutManager(this, 4)
        dataBinding.rvList.adapter = signUpSectionRecordAdapter

    }

    /**
     * Stays empty if the intent lacks the extra, and getClassDetail is still called with the empty
     * value.
     */
    private var stcoId: String = ""
    private var courseName: String = ""
    private fun initViews() {
        llStatusBar = findViewById(R.id.ll_status_bar)
        llTitleLeft = findViewById(R.id.ll_title_left)
        rlTitleBar = findViewById(R.id.rl_title_bar)
        llTitleRight = findViewById(R.id.ll_title_right)
        ctvTitleName = findViewById(R.id.ctv_title_name)
    }

    override fun initData() {
        intent.getSerializableExtra("STCO_ID")?.let {
            // The cast throws ClassCastException if the extra is any other Serializable type.
            stcoId = it as String
        }
        intent.getSerializableExtra("COURSE_NAME")?.let {
            courseName = it as String
        }
        studentOrderListViewModel.getClassDetail(stcoId)
        viewModel.studentClassCountBean.observe(this,{
            // Both a null bean and an empty timetableList show the no-data layout; the course name
            // is set in either case.
            if (it != null && it.timetableList.size > 0) {
                signUpSectionRecordAdapter.setNewData(it.timetableList)
            } else {
                setOtherStateContentView(R.layout.layout_sign_up_section_record_no_data)
            }
            dataBinding.ctvClassName.text = courseName
        })
    }

    override fun initListener() {
        llTitleLeft.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.apply {
            when (this) {
                // Only the left title area is handled, and it closes the screen; other clicks fall
                // through the when unhandled.
                llTitleLeft -> {
                    finish()
                }
            }
        }

    }

    override fun handleEvent(eventObject: EventObject) {
    }

}
