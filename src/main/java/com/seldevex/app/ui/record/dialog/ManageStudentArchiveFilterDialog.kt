/*
 * Edits the filter used for student archives: campus and date range come from separate picker
 * dialogs, while student name and code are typed in. Picker results are merged into the current
 * filter with copy and passed to update. The typed text is folded in only when filterData is read.
 * The view fields are bound in onContentViewCreate, so they must be set before any data callback
 * touches them.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.CampusBean
import com.seldevex.app.model.data.ManageStudentArchiveFilterData
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.customer.dialog.CalendarRangeSelectFragmentDialog
import com.seldevex.app.ui.expend.fragment.IPickerContainer
import com.seldevex.app.ui.expend.fragment.SelectCampusFragment

class ManageStudentArchiveFilterDialog :
    BaseStudentRecordFilterDialog<ManageStudentArchiveFilterData>() {

    private lateinit var tvCampus: TextView
    private lateinit var tvStartDate: TextView
    private lateinit var tvEndDate: TextView
    private lateinit var etName: EditText
    private lateinit var etCode: EditText

    /**
     * Trims the typed name and code. If both equal the receiver's values, the same instance is
     * returned; otherwise a copy is made. For example, " Ann " typed over a stored "Ann" returns
     * the unchanged object.
     */
    override val ManageStudentArchiveFilterData.filterData: ManageStudentArchiveFilterData
        get() {
            val studentName = etName.text.toString().trim()
            val studentCode = etCode.text.toString().trim()
            return if (studentName == this.studentName && studentCode == this.studentCode) {
                this
            } else {
                copy(studentName = studentName, studentCode = studentCode)
            }
        }

    override val defaultEmptyFilterData: ManageStudentArchiveFilterData get() {
        return ManageStudentArchiveFilterData()
    }

    /**
     * Writes every field of the receiver into the views. The campus label shows the stored name,
     * not the id.
     */
    override fun ManageStudentArchiveFilterData.onFilterDataChange() {
        tvCampus.text = campusName
        tvStartDate.text = beginDate
        tvEndDate.text = endDate
        etName.setText(studentName)
        etCode.setText(studentCode)
    }

    /**
     * True only when campus, both dates, name and code are all unset. An empty campusId, name or
     * code counts the same as null.
     */
    override fun ManageStudentArchiveFilterData.isEmpty(): Boolean {
        return campusId.isNullOrEmpty()
                && dateBegin == null
                && dateEnd == null
                && studentName.isNullOrEmpty()
                && studentCode.isNullOrEmpty()
    }

    override fun onContentViewCreate(view: View, savedInstanceState: Bundle?) {
        // One debounced listener serves both clickable views and branches on view id, so a new
        // clickable view also needs its id handled here.
        val clickListener: View.OnClickListener = ViewSingleClickListener {
            when (it.id) {
                R.id.tv_campus -> showCampus()
                R.id.ll_date -> showDateDialog()
            }
        }
        tvCampus = view.findViewById(R.id.tv_campus)
        tvStartDate = view.findViewById(R.id.tv_select_date_start)
        tvEndDate = view.findViewById(R.id.tv_select_date_end)
        etName = view.findViewById(R.id.et_student_name)
        etCode = view.findViewById(R.id.et_student_code)
        view.findViewById<View>(R.id.ll_date).setOnClickListener(clickListener)
        tvCampus.setOnClickListener(clickListener)
    }

    private fun showCampus() {
        SelectCampusFragment
            .get(parentFragmentManager)
            .apply {
                resultListener = (object : IPickerContainer.IOnSelectedListener {

                    override fun onCampusSelected(campus: CampusBean.RowsBean) {
                        // Replaces only campus id and name in the current filter data and keeps
                        // every other field.
                        val newFilterData = getFilterData().copy(
                            campusId = campus.camId,
                            campusName = campus.campusName
                        )
                        update(newFilterData)
                    }
                })
                show()
            }
    }

    private fun showDateDialog() {
        // Passes the current begin and end dates and this view's height to the picker. The picked
        // range replaces both dates together.
        CalendarRangeSelectFragmentDialog.show(
            parentFragmentManager,
            requireView().height,
            getFilterData().dateBegin,
            getFilterData().dateEnd
        ) { beginDate, endDate ->
            val newFilterData = getFilterData().copy(dateBegin = beginDate, dateEnd = endDate)
            update(newFilterData)
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.dialog_manage_student_archive_filter
    }
}
