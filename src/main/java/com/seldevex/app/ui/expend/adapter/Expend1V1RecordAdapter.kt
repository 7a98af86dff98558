/*
 * Binds each one-to-one record into a row: a begin–end time range, one info line joining the
 * non-empty student, product type, subject, grade and content fields with " · ", the campus name,
 * a status label tinted by level, a reissue marker and an add-archive action. The action shows
 * only when the adapter-wide archiveEnable flag and the item's canCreateArchive are both true, and
 * changing the flag rebinds every row. Taps on the status label and the add-archive action reach
 * the host through the child-click listener.
 */
package com.seldevex.app.ui.expend.adapter

import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.Expend1V1RecordBean

/**
 * 约课/1对一/消课信息
 */
class Expend1V1RecordAdapter :
    BaseQuickAdapter<Expend1V1RecordBean.InnerData, BaseViewHolder>(R.layout.item_expend_record_1v1) {

    init {
        // Registers both views so the base adapter's child-click listener, set by the host,
        // receives their taps.
        addChildClickViewIds(R.id.tv_audit_state, R.id.tv_add_archive)
    }

    /**
     * 是否启用"新增《归档课时》"权限
     */
    var archiveEnable = false
        set(value) {
            // Setting the same value does nothing; a change rebinds every row so each add-archive
            // action follows the new flag, and an empty list needs no rebind.
            if (value != field) {
                field = value
                if (data.isNotEmpty()) {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }

    override fun createBaseViewHolder(view: View) = BaseViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: Expend1V1RecordBean.InnerData) {
        // Null dates become empty strings, so a record missing both dates shows just "-".
        holder.setText(
            R.id.tv_time_range,
            StringBuilder((item.beginDate ?: "")).append('-').append((item.endDate ?: ""))
        )
        val stringBuffer = StringBuilder(32)
        val arrays = arrayOf(
            item.studentName,
            item.productTypeName,
            item.subName,
            item.gradeName,
            item.onlineRecordContent,
        )
        // 只在已拼接的非空字段之间加分隔符
        var count = 0
        // Example: studentName "S", productTypeName null and subName "M" give "S · M".
        arrays.forEach { s ->
            if (!s.isNullOrEmpty()) {
                if (count > 0) {
                    stringBuffer.append(" · ")
                }
                stringBuffer.append(s)
                count++
            }
        }
        val tvAddArchive: TextView = holder.getView(R.id.tv_add_archive)
        // Rows are recycled, so visibility is reset to GONE on every bind and raised only when
        // both flags allow.
        var addArchiveVisibility = View.GONE
        if (archiveEnable && item.canCreateArchive) {
            addArchiveVisibility = View.VISIBLE
            // Status 2 picks the draft label; any other value picks the plain one.
            tvAddArchive.setText(when (item.recordCreateTagStatus) {
                2 -> R.string.student_record_archive_syllabus_addition_draft
                else -> R.string.student_record_archive_syllabus_addition
            })
        }
        tvAddArchive.visibility = addArchiveVisibility
        // A null makeupFlag counts as false.
        holder.getView<View>(R.id.tv_reissue).visibility = if (item.makeupFlag == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.setText(R.id.tv_info, stringBuffer)
        holder.setText(R.id.tv_campus_name, item.campusName)
        val tvAuditState: TextView = holder.getView(R.id.tv_audit_state)
        val recordStatus = item.recordStatus
        if (recordStatus == null) {
            tvAuditState.visibility = View.GONE
        } else {
            tvAuditState.visibility = View.VISIBLE
            tvAuditState.text = item.recordStatusContent
            (tvAuditState.background as? LevelListDrawable)?.run {
                // Example: recordStatus 0 gives level 10 and 2 gives level 30; the drawable picks
                // its item by the level ranges in its resource, and a background of another type
                // is left as is.
                level = (recordStatus + 1) * 10
            }
        }
    }

}
