/*
 * A bottom dialog for choosing several subjects from a three-column grid. Ids passed in are
 * pre-checked, and the checked items go back through a callback. The subject list comes from the
 * activity-scoped StudentScoreDbViewModel's initData, and an error result closes the dialog. Save
 * needs at least one checked item, while the close button cancels. The listener and selectedIds
 * must be set before the view is created, which show() does.
 */
package com.seldevex.app.ui.record.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.StudentArchivesScoreDbInitBean
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.StudentSubjectSelectAdapter
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

//学科选择
class StudentSubjectSelectDialog : BaseBottomDialogFragment() {

    companion object {
        /**
         * The callback and preselected ids are set as plain fields on the new instance, not put in
         * an arguments bundle, and the dialog is shown under the tag subject_dialog.
         */
        fun show(fragmentManager: FragmentManager, selectedIds: List<String>?, listener: (List<AcademicMaterialsDictBean>) -> Unit) {
            StudentSubjectSelectDialog().apply {
                this.listener = listener
                this.selectedIds = selectedIds
            }.show(fragmentManager, "subject_dialog")
        }
    }

    /**
     * These are primary keys to pre-check in the adapter; null or an empty list leaves every item
     * unchecked.
     */
    var selectedIds: List<String>? = null
    private var mAdapter: StudentSubjectSelectAdapter? = null
    var listener: ((List<AcademicMaterialsDictBean>) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.StudentSubjectSelectDialogStyle)
    }

    override fun onCreateView(savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.dialog_select_subject_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rv = view.findViewById<RecyclerView>(R.id.rv_content)
        rv.layoutManager = GridLayoutManager(view.context, 3)

        val adapter = StudentSubjectSelectAdapter()
        // takeIf skips the adapter call for an empty list, so setCheckedPrimaryKeys only receives
        // at least one key.
        selectedIds?.takeIf { it.isNotEmpty() }?.apply {
            adapter.setCheckedPrimaryKeys(this)
        }

        mAdapter = adapter
        rv.adapter = adapter
        rv.addItemDecoration(RecyclerSpaceItemDecoration(0, 0, getResDimen(R.dimen.dp_7), getResDimen(R.dimen.dp_8)))
        // This must run after mAdapter is assigned, because the observer writes the list into
        // mAdapter.
        initData()

        // One listener serves both buttons: the save id goes to onSave and any other id, here the
        // close button, cancels the dialog.
        val singleClickListener = ViewSingleClickListener { v ->
            when (v.id) {
                R.id.btn_save -> {
                    onSave()
                }
                else -> {
                    cancelDialog()
                }
            }
        }
        view.findViewById<View>(R.id.btn_save).setOnClickListener(singleClickListener)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(singleClickListener)
    }

    private fun initData() {
        // The view model is taken from the host activity, so this dialog shares that instance;
        // observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        requireActivity().getViewModel<StudentScoreDbViewModel>().initData.observe(viewLifecycleOwner) { result ->
            if (result is HandleResult.Success && result.data != null) {
                // A success whose data is null is ignored and leaves the grid empty.
                mAdapter?.setList(result.data.subList)
            }
            if (result is HandleResult.Error) {
                result.throwable
                dismissAllowingStateLoss()
            }
        }
    }

    private fun onSave() {
        // A missing adapter is treated as an empty selection, so the hint toast shows.
        val checkedList = mAdapter?.checkedList ?: emptyList()
        if (checkedList.isEmpty()) {
            showToast(R.string.common_select_subject_hint)
            return
        }
        listener?.invoke(checkedList)
        // The callback runs before dismissal, and dismissAllowingStateLoss does not throw if the
        // fragment state was already saved.
        dismissAllowingStateLoss()
    }
}
