/*
 * A bottom-sheet filter for photo/face approval items keeps a working copy of the filter (student
 * name and code, teacher name and code, apply date) and hands it to a shared ClockCommonViewModel
 * when the user applies or resets. show() stores the caller's class name, which the viewModel
 * getter uses to find the owner of that shared model. onViewCreated binds the views, and text
 * watchers plus the date picker write each edit into filterData. initData then seeds filterData
 * from saved state or from a copy of the model's current value, and updateData writes it back into
 * the views. The close button only dismisses the dialog.
 */
package com.seldevex.app.ui.customer.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.ApprovalPhotoFaceFilterData
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.toCalendar
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.toDate
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.getViewModel

//审批项目-头像替换-筛选弹窗
class ApprovalPhotoFaceFilterFragmentDialog : BaseBottomDialogFragment() {
    companion object {
        /**
         * The target's class name is used as the fragment tag and is also stored under
         * "extra_name", so the viewModel getter can later find that same owner.
         */
        fun show(fragmentManager: FragmentManager, targetLifecycle: LifecycleOwner) {
            ApprovalPhotoFaceFilterFragmentDialog().apply {
                val tag = targetLifecycle.javaClass.name
                arguments = Bundle().apply {
                    putString("extra_name", tag)
                }
                show(fragmentManager, tag)
            }
        }
    }

    private lateinit var contentParent: View
    private lateinit var txtDate: TextView
    private lateinit var edtStudentName: EditText
    private lateinit var edtStudentCode: EditText
    private lateinit var edtTeacherName: EditText
    private lateinit var edtTeacherCode: EditText
    private lateinit var groupAction: Group

    private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null

    override fun getTheme(): Int {
        return R.style.CustomerRelationshipDialogStyle
    }

    private var mViewModel: ClockCommonViewModel? = null

    private var mFilterData: ApprovalPhotoFaceFilterData? = null

    /**
     * Creates an empty filter on first read and keeps it in mFilterData, so the watchers, the date
     * picker and apply all share one instance.
     */
    private val filterData get() = mFilterData ?: ApprovalPhotoFaceFilterData().also { mFilterData = it }

    /**
     * Resolves the owner once and caches the model. The loop stops at the outermost fragment
     * without comparing that fragment to the tag. If nothing matched, the activity is used when
     * its class name equals the tag, and otherwise the outermost parent fragment is used, or the
     * activity when the dialog has no parent fragment.
     */
    private val viewModel
        get() = mViewModel ?: run {
            val tag = arguments?.getString("extra_name")

            // Walk up the parent fragments looking for the owner whose class name was passed in
            var _fragment: Fragment? = parentFragment
            var model: LifecycleOwner? = null
            while (_fragment != null && _fragment!!.parentFragment != null) {

                if (!tag.isNullOrEmpty() && _fragment!!.javaClass.name == tag) {
                    model = _fragment!!
                    break
                }

                _fragment = _fragment.parentFragment
            }


            val act = requireActivity()
            if (model == null) {
                if (act.javaClass.name == tag) {
                    model = act
                } else {
                    model = _fragment ?: act
                }
            }
            model.getViewModel<ClockCommonViewModel>().also { mViewModel = it }
        }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.dialog_approval_photo_face_filter, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fixes the scroll area at 70% of the screen height; for example, a 2000 px screen gives
        // 1400 px.
        view.findViewById<View>(R.id.sv_content).apply {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                height = (RxDeviceTool.getScreenHeight(requireContext()) * .7f).toInt()
            }
        }

        (dialog as? BottomSheetDialog)?.behavior?.run {
            // Posting waits until layout has measured the view, so peekHeight gets the real height
            // and the sheet opens at its full size instead of a partial peek.
            view.post {
                peekHeight = view.height
            }
        }


        contentParent = view.findViewById(R.id.cl_content_parent)
        txtDate = view.findViewById(R.id.txt_apply_time)
        edtStudentName = view.findViewById(R.id.et_student_name)
        edtStudentCode = view.findViewById(R.id.et_student_code)
        edtTeacherName = view.findViewById(R.id.et_teacher_name)
        edtTeacherCode = view.findViewById(R.id.et_teacher_code)
        groupAction = view.findViewById(R.id.group_action)


        // One listener serves all four clickable views. Apply sends the working copy and reset
        // sends a new empty filter; both go through setFilterData, which also dismisses. Any other
        // id, which here is only ib_close, dismisses without touching the view model.
        val onClick = ViewSingleClickListener {
            when (it.id) {
                R.id.txt_apply_time -> showDateDialog()
                R.id.btn_apply -> run {
                    setFilterData(filterData)
                }
                R.id.btn_reset -> run {
                    setFilterData(ApprovalPhotoFaceFilterData())
                }
                else -> {
                    dismissAllowingStateLoss()
                }
            }
        }

        view.findViewById<View>(R.id.ib_close).setOnClickListener(onClick)
        view.findViewById<View>(R.id.btn_reset).setOnClickListener(onClick)
        view.findViewById<View>(R.id.btn_apply).setOnClickListener(onClick)
        txtDate.setOnClickListener(onClick)


        // Each watcher copies its field into filterData on every change. setText in updateData
        // also triggers these watchers, which write the same value back.
        edtStudentName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                filterData.studentName = s.toString()
            }
        })

        edtStudentCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                filterData.studentCode = s.toString()
            }
        })

        edtTeacherName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                filterData.teacherName = s.toString()
            }
        })

        edtTeacherCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                filterData.teacherCode = s.toString()
            }
        })

        // This must run after the views are bound and the watchers attached, because updateData
        // writes into those views.
        initData(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until a working copy exists, so a recreated dialog with no edits falls
        // back to the view model's value.
        mFilterData?.let {
            outState.putParcelable("approval_filter_data",mFilterData)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mSelectTimePopupWindow?.dismiss()
        mSelectTimePopupWindow = null
    }

    /**
     * Saved state wins on recreation. Otherwise the model's value is copied, so edits stay off the
     * shared value until apply. If both sources are null, mFilterData stays null, the views keep
     * their layout defaults, and an empty filter is created on the first edit.
     */
    private fun initData(savedInstanceState: Bundle?) {
        (if (savedInstanceState != null) savedInstanceState.getParcelable<ApprovalPhotoFaceFilterData>("approval_filter_data")
        else viewModel.approvalFilterData.value?.copy())?.let {
            mFilterData = it

            updateData()
        }
    }

    /**
     * A null or empty field shows as empty text, and each cursor moves to the end of its text so
     * the user keeps typing after what is already there.
     */
    private fun updateData() {
        filterData.run {
            edtStudentName.setText(ifNullOrEmpty(studentName, ""))
            edtStudentName.setSelection(edtStudentName.text.length)

            edtStudentCode.setText(ifNullOrEmpty(studentCode, ""))
            edtStudentCode.setSelection(edtStudentCode.text.length)

            edtTeacherName.setText(ifNullOrEmpty(teacherName, ""))
            edtTeacherName.setSelection(edtTeacherName.text.length)

            edtTeacherCode.setText(ifNullOrEmpty(teacherCode, ""))
            edtTeacherCode.setSelection(edtTeacherCode.text.length)

            //申请日期
            txtDate.text = ifNullOrEmpty(applyDate, "")
        }
    }

    /**
     * Pushes the chosen filter into the shared model and then closes. dismissAllowingStateLoss
     * avoids failing when the state has already been saved.
     */
    private fun setFilterData(data: ApprovalPhotoFaceFilterData) {
        viewModel.setFilterData(data)
        dismissAllowingStateLoss()
    }

    //申请日期
    private fun showDateDialog() {
        // A stored date is parsed with the same "yyyy-MM-dd" pattern it was written in. With no
        // stored date, the picker starts at the current date. If parsing yields null, null is
        // passed on as selectDate.
        val c = if (filterData.applyDate != null) {
            toDate(filterData.applyDate, "yyyy-MM-dd")?.toCalendar
        } else {
            Calendar.getInstance()
        }
        StudentRecordEditUtil.showYMDPickerDialog(
            requireActivity(),
            startCalendar = StudentRecordEditUtil.createEndCalendar(-1),
            endCalendar = StudentRecordEditUtil.createEndCalendar(1),
            selectDate = c
        ) {
            filterData.applyDate = it.format("yyyy-MM-dd")
            updateData()
        }
    }
}
