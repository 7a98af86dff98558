/*
 * Lists one-to-one course scheduling orders as checkable rows showing the order code and a create
 * situation line. Checked state is keyed by payCode. The checkbox reports through the base
 * adapter's checkedChangeListener and the detail text through viewClickListener. Load-more support
 * comes both from getCreateLoadMoreModule and from a module written into BaseQuickAdapter's
 * mLoadMoreModule field during construction.
 */
package com.seldevex.app.ui.record.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.record.Student1v1CourseScheduleOrderBean
import com.seldevex.app.other.helper.list.ILoadMoreModuleCompat
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.setDeclaredFieldOrNull

class StudentCourseScheduleOrderAdapter : BaseStudentRecordCheckedAdapter<Student1v1CourseScheduleOrderBean>(
    R.layout.item_student_new_order_record), ILoadMoreModuleCompat {

    init {
        // Sets the private mLoadMoreModule field of BaseQuickAdapter by reflection, so a module is
        // in place from construction on.
        setDeclaredFieldOrNull(BaseQuickAdapter::class.java, this, "mLoadMoreModule", BaseLoadMoreModule(this))
    }

    override val Student1v1CourseScheduleOrderBean.primaryKey: String
        get() = payCode ?: ""

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Listeners are attached once, when a holder is created, rather than on every bind;
        // getViewOrNull skips layouts that lack either view.
        return super.onCreateDefViewHolder(parent, viewType).apply {
            getViewOrNull<TextView>(R.id.tv_detail)?.setOnClickListener(viewClickListener)
            getViewOrNull<CheckBox>(R.id.cb_check)?.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Student1v1CourseScheduleOrderBean) {
        holder.getView<CheckBox>(R.id.cb_check).isChecked = isChecked(item)
        holder.getView<TextView>(R.id.tv_title).text =
            R.string.student_record_order_code_format.resString(ifNullOrEmpty(item.payCode, "--"))
        // The same fallback text is both inserted into the format string and passed to
        // setStartBold, which receives it together with the full formatted string.
        val createSituation = ifNullOrEmpty(item.createContent, "-")
        holder.getView<TextView>(R.id.tv_content).text = SpannableStringUtil.setStartBold(
            R.string.student_record_course_scheduling_create_situation_format.resString(createSituation),
            createSituation.toString())
    }

    override fun getCreateLoadMoreModule() = BaseLoadMoreModule(this)
}
