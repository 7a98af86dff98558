/*
 * Filter form for records by creator name and creation date range, built on a base dialog that
 * holds the current filter data. onFilterDataChange copies the data into the views. filterData
 * reads the name field back. The date row opens a range picker whose result is sent through
 * update. The default empty filter has all three values null.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.BasicStudentRecordFilterData
import com.seldevex.app.other.util.setSingleClickListener
import com.seldevex.app.ui.customer.dialog.CalendarRangeSelectFragmentDialog

/**
 * 记录搜索类
 */
class StudentRecordFilterDialog : BaseStudentRecordFilterDialog<BasicStudentRecordFilterData>() {
    private lateinit var tvStartDate: TextView
    private lateinit var tvEndDate: TextView
    private lateinit var etName: EditText

    override val defaultEmptyFilterData: BasicStudentRecordFilterData
        get() = BasicStudentRecordFilterData(null, null, null)

    override fun BasicStudentRecordFilterData.onFilterDataChange() {
        tvStartDate.text = createdDateStart
        tvEndDate.text = createdDateEnd
        etName.setText(createdBy)
    }

    /**
     * A filter counts as empty only when the name is null or empty and both dates are null.
     */
    override fun BasicStudentRecordFilterData.isEmpty(): Boolean = createdBy.isNullOrEmpty() && createdStartDate == null && createdEndDate == null

    override val BasicStudentRecordFilterData.filterData: BasicStudentRecordFilterData
        get() {
            val name = etName.text.toString().trim()
            // If the trimmed typed name equals createdBy, the same instance is returned; for
            // example "  abc " trims to "abc", which matches a createdBy of "abc", so no new
            // object is built.
            if (name == createdBy) {
                return this
            }
            return BasicStudentRecordFilterData(name, createdStartDate, createdEndDate)
        }

    override fun onContentViewCreate(view: View, savedInstanceState: Bundle?) {
        tvStartDate = view.findViewById(R.id.tv_select_date_start)
        tvEndDate = view.findViewById(R.id.tv_select_date_end)
        etName = view.findViewById(R.id.et_create_name)
        view.findViewById<View>(R.id.ll_date).setSingleClickListener { showDateDialog() }
    }

    override fun getContentLayout(): Int = R.layout.dialog_student_record_filter

    private fun showDateDialog() {
        // Passes the view height and the current dates to the picker; the result rebuilds the data
        // with the untrimmed name text, whereas filterData trims it.
        CalendarRangeSelectFragmentDialog.show(childFragmentManager, requireView().height, getFilterData().createdStartDate, getFilterData().createdEndDate) { start, end ->
            this.update(BasicStudentRecordFilterData(createdBy = etName.text.toString(), createdStartDate = start, createdEndDate = end))
        }
    }
}
