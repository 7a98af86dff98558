/*
 * Binds transfer-approval records for teaching materials into list rows. The diff callback encodes
 * what changed as an integer payload, so a row can redraw only its counts or only its approval
 * controls. The payload form of convert dispatches on those bit flags. The full convert draws the
 * header, title, material and date, then calls changeCount and changeApplyStatus, which both paths
 * share. The deny and pass buttons are registered for child clicks. The three count texts are
 * built with clickable spans, and toCategory maps those views to item categories.
 */
package com.seldevex.app.ui.customer.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicApprovalRecordBean
import com.seldevex.app.model.enumdata.AcademicMaterialsItemCategory
import com.seldevex.app.model.enumdata.AcademicMaterialsType
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resDrawable
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.widget.span.ReplaceDrawableSpan

// 刷新状态标志
private const val PAYLOAD_CHANGE_APPLY = 1

// 刷新计数标志
private const val PAYLOAD_CHANGE_COUNT = 2

/**
 * isTeachAffairs switches the header from the source-to-target campus route to the source campus
 * plus the dean-manager and finance names.
 */
class AcademicMaterialsApprovalAdapter(private val isTeachAffairs: Boolean = false) :
    BaseAcademicMaterialsAdapter<AcademicApprovalRecordBean>(R.layout.item_academic_materials_approve) {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<AcademicApprovalRecordBean>() {
            override fun areItemsTheSame(
                oldItem: AcademicApprovalRecordBean,
                newItem: AcademicApprovalRecordBean
            ): Boolean {
                // A row's identity is the storeId and transferId pair, so a record with the same
                // pair is treated as the same row being updated.
                return oldItem.storeId == newItem.storeId && oldItem.transferId == newItem.transferId
            }

            override fun areContentsTheSame(
                oldItem: AcademicApprovalRecordBean,
                newItem: AcademicApprovalRecordBean
            ): Boolean {
                return newItem == oldItem
            }

            override fun getChangePayload(
                oldItem: AcademicApprovalRecordBean,
                newItem: AcademicApprovalRecordBean
            ): Any? {
                // Bit flags: 2 marks a count change and 1 marks a status change, so both give 3.
                // It is 0 when any other field differs.
                val sameOtherFields = oldItem.copy(
                    transferNum = newItem.transferNum,
                    remainingNum = newItem.remainingNum,
                    storeNum = newItem.storeNum,
                    applyStatus = newItem.applyStatus,
                    deanManagerStatus = newItem.deanManagerStatus,
                    financeStatus = newItem.financeStatus
                ) == newItem
                // Returning 0 forces a full rebind, because the count-only and status-only paths
                // would leave the other changed views stale.
                if (!sameOtherFields) {
                    return 0
                }
                var payload = 0
                if (oldItem.transferNum != newItem.transferNum
                    || oldItem.remainingNum != newItem.remainingNum
                    || oldItem.storeNum != newItem.storeNum
                ) {
                    // Example: storeNum going from 5 to 6 while applyStatus also changes gives 2
                    // or 1 = 3, so both partial updates run.
                    payload = payload or PAYLOAD_CHANGE_COUNT
                }
                if (oldItem.applyStatus != newItem.applyStatus
                    || oldItem.deanManagerStatus != newItem.deanManagerStatus
                    || oldItem.financeStatus != newItem.financeStatus
                ) {
                    payload = payload or PAYLOAD_CHANGE_APPLY
                }
                return payload
            }
        })
        // Taps on these two buttons are delivered through the adapter's child click listener
        // rather than the item click.
        addChildClickViewIds(
            R.id.btn_denied, R.id.btn_pass
        )
    }

    /**
     * 优化item刷新
     */
    override fun convert(
        holder: BaseViewHolder,
        item: AcademicApprovalRecordBean,
        payloads: List<Any>
    ) {
        // Payloads are empty on a first bind or when a change is notified without a payload.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            // Several payloads can be merged into one bind; each is applied in turn, and a 0 among
            // them triggers a full rebind.
            payloads.forEach { payload ->
                if (payload is Int) {
                    if ((payload and PAYLOAD_CHANGE_COUNT) != 0) { // 刷新数量
                        changeCount(holder, item)
                    }
                    if ((payload and PAYLOAD_CHANGE_APPLY) != 0) { // 刷新申请状态
                        changeApplyStatus(holder, item)
                    }
                    if (payload == 0) { // 完整刷新
                        convert(holder, item)
                    }
                }
            }
        }
    }

    /**
     * When this is set and returns non-null, its state overrides the one parsed from applyStatus
     * in changeApplyStatus.
     */
    var approvalState: ((AcademicApprovalRecordBean) -> AcademicTransferApprovalState?)? =
        null

    /**
     * The color is resolved once, when the adapter is constructed, and reused for every row.
     */
    private val contentCountColor = getResColor(R.color.app_color_ff101010)

    override fun convert(holder: BaseViewHolder, item: AcademicApprovalRecordBean) {
        holder.getView<TextView>(R.id.tv_campus).text =
            if (isTeachAffairs) getTeachAffairs(item) else getCampus(item)

        holder.getView<TextView>(R.id.tv_title).text =
            String.format(
                "%s%s · %s · %s · %s · %s",
                item.classDate.ifNullOrEmpty("--"),
                item.courseName.ifNullOrEmpty("--"),
                item.classTypeContent.ifNullOrEmpty("--"),
                item.educationalTypeContent.ifNullOrEmpty("--"),
                item.classGradeIndexContent.ifNullOrEmpty("--"),
                item.subName.ifNullOrEmpty("--")
            )

        // Enum valueOf throws IllegalArgumentException when tbType matches no constant name.
        val tbType = AcademicMaterialsType.valueOf(item.tbType)
        holder.getView<TextView>(R.id.tv_materials).apply {
            var tbName = item.tbName
            if (!tbName.isNullOrEmpty()) {
                // 计数非大写字母且非 '+' 的字符，计数为 1 时在字符前补空格
                val builder = StringBuilder(tbName.length + 1)
                var count = 0
                // A space is added before each character handled while count equals 1. That runs
                // from the first character that is not an uppercase letter or '+' until the next
                // such character, so "AB+cd" becomes "AB+ cd".
                for (c in tbName) {
                    if (c !in 'A'..'Z' && c != '+') {
                        count++
                    }
                    if (count == 1) {
                        builder.append(' ')
                    }
                    builder.append(c)
                }
                tbName = builder.toString()
            }
            text = tbName.ifNullOrEmpty("--")
            // SP rows are marked activated, and NONE hides the material label entirely.
            isActivated = tbType == AcademicMaterialsType.SP
            visibility = if (tbType == AcademicMaterialsType.NONE) View.GONE else View.VISIBLE
        }

        holder.getView<TextView>(R.id.tv_datetime).text = item.applyDate.dateFormat(
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd HH:mm:ss",
            def = "--"
        )

        // The count and status views are drawn by the same helpers the payload path uses, so full
        // and partial binds render them identically.
        changeCount(holder, item)

        changeApplyStatus(holder, item)
    }

    private fun getCampus(item: AcademicApprovalRecordBean): CharSequence {
        val sourceCampusName = item.sourceCampusName
        val targetCampusName = item.targetCampusName
        // The header is blank only when both names are missing; if just one is missing, it shows
        // as "--".
        if (sourceCampusName.isNullOrEmpty() && targetCampusName.isNullOrEmpty()) {
            return ""
        }
        val sourceText = R.string.academic_material_allot_campus_apply_format.resString(
            sourceCampusName.ifNullOrEmpty("--")
        )
        val targetText = R.string.academic_material_allot_campus_receive_format.resString(
            targetCampusName.ifNullOrEmpty("--")
        )
        // The span replaces the joining '-' with an arrow drawable; if sourceText is 6 characters
        // long, the span covers index 6 to 7.
        return SpannableString("$sourceText-$targetText").apply {
            setSpan(
                ReplaceDrawableSpan(
                    R.drawable.ic_right_small_888888_18dp.resDrawable,
                    0,
                    0
                ),
                sourceText.length,
                sourceText.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun getTeachAffairs(item: AcademicApprovalRecordBean): CharSequence {
        val label1 = R.string.academic_material_allot_campus_apply_format.resString(
            item.sourceCampusName.ifNullOrEmpty("--")
        )

        val label2 =
            R.string.academic_material_allot_headquarters_teach_affairs_format.resString(
                item.deanManagerName.ifNullOrEmpty("--")
            )

        val label3 =
            R.string.academic_material_allot_headquarters_treasurer_format.resString(
                item.financeName.ifNullOrEmpty("--")
            )
        // A newline puts the source campus on its own line, and a full-width space separates the
        // dean-manager and finance labels.
        return label1 + "\n" + label2 + "　" + label3
    }

    /**
     * Only the stock, remaining and transfer count views map to a category; any other view gives
     * null.
     */
    override val View.toCategory: AcademicMaterialsItemCategory?
        get() = when (id) {
            R.id.tv_materials_remain -> AcademicMaterialsItemCategory.TEXTBOOK_SURPLUS
            R.id.tv_stock_count -> AcademicMaterialsItemCategory.STOCK_COUNT
            R.id.tv_transfer_count -> AcademicMaterialsItemCategory.TRANSFER_COUNT
            else -> null
        }

    private fun changeCount(holder: BaseViewHolder, item: AcademicApprovalRecordBean) {
        // 运营点击库存
        holder.getView<TextView>(R.id.tv_stock_count).apply {
            // LinkMovementMethod is needed for the clickable span to receive taps; without it, the
            // text is inert.
            movementMethod = LinkMovementMethod.getInstance()
            text = createClickSpan(
                R.string.academic_material_stock_count,
                context,
                contentCountColor,
                item.storeNum
            )
        }
        // 运营点击教材余量
        holder.getView<TextView>(R.id.tv_materials_remain).apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = createClickSpan(
                R.string.academic_material_textbook_remain,
                context,
                contentCountColor,
                item.remainingNum
            )
        }
        // 运营点击 +调拨 -调出数量
        holder.getView<TextView>(R.id.tv_transfer_count).apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = createClickSpan(
                R.string.academic_material_transfer_quantity,
                context,
                contentCountColor,
                item.transferNum?.run { if (this > 0) "+$this" else "$this" }
                    .ifNullOrEmpty("--")
            )
        }
    }

    private fun changeApplyStatus(holder: BaseViewHolder, item: AcademicApprovalRecordBean) {
        val transferAuditStatus =
            approvalState?.invoke(item) ?: AcademicTransferApprovalState.valueOf(item.applyStatus)
        // Every state other than UNDO counts as processed, which hides and disables both action
        // buttons.
        val processed = transferAuditStatus != AcademicTransferApprovalState.UNDO // 是否处理
        // 拒绝按钮、通过按钮、状态文本
        holder.getView<View>(R.id.btn_denied).apply {
            isEnabled = !processed
            val targetVisibility = if (processed) View.GONE else View.VISIBLE
            // Visibility is assigned only when it actually changes.
            if (targetVisibility != visibility) {
                visibility = targetVisibility
            }
        }
        holder.getView<View>(R.id.btn_pass).apply {
            isEnabled = !processed
            val targetVisibility = if (processed) View.GONE else View.VISIBLE
            if (targetVisibility != visibility) {
                visibility = targetVisibility
            }
        }
        holder.getView<TextView>(R.id.tv_audit_state).apply {
            if (processed) {
                visibility = View.VISIBLE
                // REJECT shows a disabled "rejected" label; every other processed state shows an
                // enabled "approved" label.
                if (transferAuditStatus == AcademicTransferApprovalState.REJECT) {
                    isEnabled = false
                    setText(R.string.common_rejected_application)
                } else {
                    isEnabled = true
                    setText(R.string.common_approved_application)
                }
            } else {
                visibility = View.GONE
            }
        }
    }
}
