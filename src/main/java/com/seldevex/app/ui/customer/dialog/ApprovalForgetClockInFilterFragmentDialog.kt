/*
 * A bottom-sheet dialog for filtering forgotten clock-in approvals by student name, student code,
 * class name and a date range. Edits go into a working copy, mFilterData. That copy is restored
 * from saved state or copied from the shared ClockCommonViewModel. Text watchers write each field
 * into it, and CalendarRangeSelectFragmentDialog fills in the dates. Apply pushes the copy to the
 * view model through setForgetFilterData, and reset pushes a new empty
 * ApprovalForgetClockInFilterData; both then dismiss. The view model owner is found from the class
 * name that show stores in the arguments.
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
import com.seldevex.app.model.data.ApprovalForgetClockInFilterData
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.expend.widget.SelectCourseDurationPopupWindow
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ApprovalForgetClockInFilterFragmentDialog : BaseBottomDialogFragment() {
    private var mSelectTimePopupWindow: SelectCourseDurationPopupWindow? = null
    /**
     * Working copy of the filter, separate from the view model's value until apply. It stays null
     * until initData or getFilterData fills it.
     */
    private var mFilterData: ApprovalForgetClockInFilterData? = null
    private lateinit var contentParent: View
    private lateinit var groupAction: Group
    private lateinit var txtDate: TextView
    private lateinit var edtName: EditText
    private lateinit var edtCode: EditText
    private lateinit var edtClassName: EditText

    override fun onCreateView(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_approval_forget_clock_in_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content area takes 70% of the screen height
        val contentView = view.findViewById<View>(R.id.sv_content)
        val layoutParams = contentView.layoutParams
        // The float product is truncated, so a 2400-pixel screen gives a content height of 1680
        // pixels.
        layoutParams.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.7f).toInt()
        contentView.layoutParams = layoutParams

        val behavior = (dialog as? BottomSheetDialog)?.behavior
        if (behavior != null) {
            // Posted so view.height is read after layout. Making the peek height equal to the
            // whole view lets the collapsed sheet show all of its content.
            view.post { behavior.peekHeight = view.height }
        }

        contentParent = view.findViewById(R.id.cl_content_parent)
        groupAction = view.findViewById<Group>(R.id.group_action)
        txtDate = view.findViewById<TextView>(R.id.txt_class_time)
        edtName = view.findViewById<EditText>(R.id.et_student_name)
        edtCode = view.findViewById<EditText>(R.id.et_student_code)
        edtClassName = view.findViewById<EditText>(R.id.et_class_name)
        // The close button has no branch of its own, so it reaches the else branch and dismisses
        // without touching the view model.
        val singleClickListener = ViewSingleClickListener { v ->
            when (v.id) {
                R.id.txt_class_time -> {
                    showDateDialog()
                }
                // Reset does not clear the fields on screen; it sends a new default object to the
                // view model and closes.
                R.id.btn_reset -> setFilterData(ApprovalForgetClockInFilterData())
                R.id.btn_apply -> setFilterData(getFilterData())
                else -> {
                    dismissAllowingStateLoss()
                }
            }
        }
        view.findViewById<View>(R.id.ib_close).setOnClickListener(singleClickListener)
        view.findViewById<View>(R.id.btn_reset).setOnClickListener(singleClickListener)
        view.findViewById<View>(R.id.btn_apply).setOnClickListener(singleClickListener)
        // Each watcher copies its field into the working copy. The setText calls in updateData
        // also fire these watchers, which write back the same value.
        edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                getFilterData().studentName = s.toString()
            }

        })
        edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                getFilterData().studentCode = s.toString()
            }

        })
        edtClassName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                getFilterData().className = s.toString()
            }

        })
        txtDate.setOnClickListener(singleClickListener)

        // Runs after the watchers are attached, so restoring text goes through them and leaves the
        // working copy unchanged.
        initData(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only when a working copy exists. Otherwise initData falls back to the view model
        // after recreation.
        mFilterData?.also {
            outState.putParcelable("approval_forget_filter_data", it)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        mSelectTimePopupWindow?.dismiss()

        mSelectTimePopupWindow = null
    }


    private var mViewModel: ClockCommonViewModel? = null

    // Shared with the fragment or activity whose class name was passed as "extra_name"
    private val viewModel: ClockCommonViewModel
        get() {
            // After the first lookup, the cached instance is returned.
            mViewModel?.also { return it }

            val key = arguments?.getString("extra_name")
            var activityOrFragment: Fragment? = parentFragment
            var target: LifecycleOwner? = null
            // Walks up the parent fragments comparing class names with the key, but stops at the
            // topmost fragment without checking it. For a chain A, B, C where C is the root, only
            // A and B are compared, and the loop ends holding C.
            while (activityOrFragment != null && activityOrFragment.parentFragment != null) {
                if (!key.isNullOrEmpty() && activityOrFragment.javaClass.name == key) {
                    target = activityOrFragment as LifecycleOwner
                    break
                }
                activityOrFragment = activityOrFragment.parentFragment
            }
            val activity = requireActivity()
            // Owner order: a matched fragment, then the activity if its class name matches, then
            // the topmost fragment the loop reached, and finally the activity when there was no
            // parent fragment.
            val owner: LifecycleOwner = target ?: if (activity.javaClass.name == key) activity else activityOrFragment ?: activity
            return owner.getViewModel<ClockCommonViewModel>().also {
                mViewModel = it
            }
        }

    private fun initData(savedInstanceState: Bundle?) {
        val data = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<ApprovalForgetClockInFilterData>("approval_forget_filter_data")
        } else {
            // The copy keeps in-dialog edits from changing the view model's current object before
            // apply.
            viewModel.approvalForgetFilterData.value?.copy()
        }
        // With nothing to restore, the fields keep their inflated state, and getFilterData creates
        // an empty filter when it is first needed.
        if (data == null){
            return
        }
        mFilterData = data
        updateData()
    }


    private fun setFilterData(data: ApprovalForgetClockInFilterData) {
        viewModel.setForgetFilterData(data)
        // dismissAllowingStateLoss avoids the exception a plain dismiss would throw after the
        // state has been saved.
        dismissAllowingStateLoss()
    }


    private fun showDateDialog() {
        var requireView = requireView()
        // Opens the range picker with the current range and this view's height. The callback
        // stores both dates and refreshes every field.
        CalendarRangeSelectFragmentDialog.show(
            parentFragmentManager,
            requireView.height,
            getFilterData().dateBegin,
            getFilterData().dateEnd
        ) { beginDate: Date, endDate: Date ->
            getFilterData().dateBegin = beginDate
            getFilterData().dateEnd = endDate
            updateData()
        }
    }

    private fun getFilterData(): ApprovalForgetClockInFilterData {
        // Created lazily so the watchers and the date callback always have an object to write
        // into, even when initData found no data.
        return mFilterData ?: ApprovalForgetClockInFilterData().also {
            mFilterData = it
        }
    }

    private fun updateData() {
        val data = getFilterData()
        edtName.setText(ifNullOrEmpty(data.studentName, ""))
        // Places the cursor after the restored text.
        edtName.setSelection(edtName.text.length)

        edtCode.setText(ifNullOrEmpty(data.studentCode, ""))
        edtCode.setSelection(edtCode.text.length)

        edtClassName.setText(ifNullOrEmpty(data.className, ""))
        edtClassName.setSelection(edtClassName.text.length)

        val dateBegin = data.dateBegin
        val dateEnd = data.dateEnd
        // The range is shown only when both ends are set; a half-set range shows empty text.
        val dateText =
            if (dateBegin != null && dateEnd != null) "${dateBegin.format("yyyy/MM/dd")} - ${dateEnd.format("yyyy/MM/dd")}" else ""

        txtDate.text = dateText
    }

    override fun getTheme(): Int {
        return R.style.CustomerRelationshipDialogStyle
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            targetLifecycle: LifecycleOwner
        ) {
            val dialog = ApprovalForgetClockInFilterFragmentDialog()
            // The caller's class name serves both as the key the viewModel getter searches for and
            // as the fragment tag.
            val name = targetLifecycle.javaClass.name
            dialog.arguments = Bundle().apply {
                putString("extra_name", name)
            }
            dialog.show(fragmentManager, name)
        }
    }
}
