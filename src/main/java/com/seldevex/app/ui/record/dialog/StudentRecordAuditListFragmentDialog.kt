/*
 * Shows audit progress from a list handed in directly, rather than one loaded by id. show stores
 * the list in a plain field before showing the dialog, and initData passes it straight to the
 * adapter. A null or empty list makes getInterceptShowAction return true.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.model.data.record.IStudentRecordAuditBean
import com.seldevex.app.ui.record.adapter.StudentRecordProcessAdapter

/**
 * 展示审核进度
 */
class StudentRecordAuditListFragmentDialog : BaseStudentRecordProcessFragmentDialog<IStudentRecordAuditBean, StudentRecordProcessAdapter>() {
    companion object {
        fun show(list: List<IStudentRecordAuditBean>, fragmentManager: FragmentManager) {
            val dialog = StudentRecordAuditListFragmentDialog()
            dialog.recordList = list
            // Uses one fixed tag for every list, unlike the id-based dialog.
            dialog.show(fragmentManager, "audit_record")
        }
    }

    private var recordList: List<IStudentRecordAuditBean>? = null

    override fun getInterceptShowAction(): Boolean = recordList.isNullOrEmpty() || super.getInterceptShowAction()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        setTitle(R.string.student_record_review_process)
    }

    override fun getCreateAdapter(): StudentRecordProcessAdapter = StudentRecordProcessAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        setAdapterData(recordList)
    }
}
