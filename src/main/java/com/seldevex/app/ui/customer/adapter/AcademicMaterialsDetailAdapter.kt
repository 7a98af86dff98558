/*
 * Builds the text for each materials detail row: a title of time and user name, a state line of
 * unit type and signed change count that, for seven record types, also carries an approval label,
 * a colored result and a state icon, and a bulleted content body whose trailing numbers are bold
 * black. Each styled text is made once and cached on the bean's local fields, so rebinding a row
 * reuses it. Placeholder characters go into the plain strings first, and spans are then set at
 * their positions. convert picks the reason view's visibility and activated state from the
 * approval state and record type.
 */
package com.seldevex.app.ui.customer.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.AcademicMaterialsDetailBean
import com.seldevex.app.model.enumdata.AcademicMaterialsRecordType
import com.seldevex.app.model.enumdata.AcademicTransferApprovalState
import com.seldevex.app.other.util.addReplaceDrawable
import com.seldevex.app.other.util.addSpaceSpans
import com.seldevex.app.other.util.addTextStyleAndColor
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.getTrimZero
import com.seldevex.app.other.util.ifNullOrBlank
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.widget.span.ReplaceSpaceSpan

/** SpannableString 添加span占位符 */
private const val FLAG_ADD_SPACE = "`"

/** SpannableString 添加drawableSpan占位符 */
private const val FLAG_ADD_DRAWABLE = "^"

class AcademicMaterialsDetailAdapter :
    BaseQuickAdapter<AcademicMaterialsDetailBean, BaseViewHolder>(R.layout.item_academic_materials_detail_recode) {
    override fun createBaseViewHolder(view: View): BaseViewHolder = BaseViewHolder(view)

    /**
     * Title and state are always set, but the reason text is built only when the row shows it, so
     * getContent never runs for rejected or in-progress approvals.
     */
    override fun convert(holder: BaseViewHolder, item: AcademicMaterialsDetailBean) {
        // 标题
        holder.getView<TextView>(R.id.tv_title).text = getTitle(item)
        // 状态
        holder.getView<TextView>(R.id.tv_name).text = getState(item)
        // 原因或者内容
        val reasonTv = holder.getView<TextView>(R.id.tv_reason)
        when (item.approvalState) {
            // 驳回/进行中 隐藏
            AcademicTransferApprovalState.REJECT, AcademicTransferApprovalState.UNDO -> {
                reasonTv.visibility = View.GONE
            }
            else -> {
                reasonTv.text = getContent(item)
                reasonTv.visibility = View.VISIBLE
                // Only CREATE, ADDITION and TRANSFER_IN rows are marked activated, so
                // activated-state resources on the view can style them apart from other shown
                // reasons.
                reasonTv.isActivated = when (item.recordType) {
                    AcademicMaterialsRecordType.CREATE,
                    AcademicMaterialsRecordType.ADDITION,
                    AcademicMaterialsRecordType.TRANSFER_IN -> true
                    else -> false
                }
            }
        }
        // The divider shows under every row except the one whose adapter position equals itemCount
        // - 1.
        holder.getView<View>(R.id.view_divider).visibility =
            if (holder.bindingAdapterPosition != itemCount - 1) View.VISIBLE else View.GONE
    }

    /**
     * 配置标题
     */
    private fun getTitle(bean: AcademicMaterialsDetailBean): CharSequence {
        // 缓存
        bean.localTitle?.let { return it }
        // 时间`姓名
        val date =
            dateFormat(bean.createdDate, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "--")
        val name = ifNullOrEmpty(bean.userName, "--")

        // The "`" placeholder sits right after the date: with date "--" it is at index 2, the span
        // below covers [2, 3) and the name starts at 3. The bean caches this same object, so spans
        // set afterwards are seen by later binds.
        val titleStr = SpannableString("$date`$name")
        // 缓存
        bean.localTitle = titleStr

        // 添加空格span
        val indexStart = date.length
        val indexEnd = indexStart + FLAG_ADD_SPACE.length
        titleStr.setSpan(
            ReplaceSpaceSpan(getResDimen(R.dimen.dp_10)),
            indexStart, indexEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return titleStr
    }

    /**
     * 变动数量，正数带 + 号
     */
    private fun getInventoryFormat(bean: AcademicMaterialsDetailBean): String {
        // Only positive counts get a sign: 5 gives "+5", 0 gives "0", -3 stays "-3", and a null
        // count gives "--".
        return bean.confirmNum?.let { confirmNum ->
            return@let if (confirmNum > 0) "+$confirmNum" else confirmNum.toString()
        } ?: "--"
    }

    /**
     * 是否隐藏审批状态
     */
    private fun getNotDisplayAuditState(bean: AcademicMaterialsDetailBean) = when (bean.recordType) {
        // Returns false for the same seven record types that getState extends with the approval
        // part, and true for every other type.
        AcademicMaterialsRecordType.CREATE,
        AcademicMaterialsRecordType.ADDITION,
        AcademicMaterialsRecordType.TRANSFER_OUT,
        AcademicMaterialsRecordType.TRANSFER_IN,
        AcademicMaterialsRecordType.TRANSFER_1V1_OUT,
        AcademicMaterialsRecordType.MARKET_ACTIVITY_OUT,
        AcademicMaterialsRecordType.OTHER -> false
        else -> true

    }

    /**
     * 状态：变动量及审批状态
     */
    private fun getState(bean: AcademicMaterialsDetailBean): CharSequence {
        // 缓存
        bean.localState?.let { return it }
        // 单位类型
        val formatInventory = bean.unitTypeContent ?: ""
        // 变动量
        val confirmNum = getInventoryFormat(bean)
        // 格式：单位类型【变动量】
        val state = StringBuilder(formatInventory.length + confirmNum.length + 2)
            .append(formatInventory)
            .append("【")
            .append(confirmNum)
            .append("】")
        //是否隐藏审批状态
        when (bean.recordType) {
            // These seven types go on to add the approval part. Any other type caches and returns
            // the plain text: unit "box" with count 3 gives "box【+3】" as a StringBuilder without
            // spans.
            AcademicMaterialsRecordType.CREATE,
            AcademicMaterialsRecordType.ADDITION,
            AcademicMaterialsRecordType.TRANSFER_OUT,
            AcademicMaterialsRecordType.TRANSFER_IN,
            AcademicMaterialsRecordType.TRANSFER_1V1_OUT,
            AcademicMaterialsRecordType.MARKET_ACTIVITY_OUT,
            AcademicMaterialsRecordType.OTHER -> {
            }
            else -> {
                // 隐藏审批状态
                bean.localState = state
                return state
            }
        }
        // 审批状态  格式：单位类型【变动量】`审批`审批结果^
        val approval = getResString(R.string.common_approval)
        val auditResult = bean.deliveryStatusContent.ifNullOrBlank("--")
        // The result reads unit【count】, "`", approval label, "`", result, "^". The two "`" and the
        // "^" are the positions the span helpers below work on.
        val str = state
            .append(FLAG_ADD_SPACE)
            .append(approval)
            .append(FLAG_ADD_SPACE)
            .append(auditResult)//审批结果
            .append(FLAG_ADD_DRAWABLE)
            .toString()

        // 变色
        val drawableRes: Int // 审批状态图标
        val colorRes: Int // 审批结果颜色
        when (bean.approvalState) {
            /**进行中**/
            AcademicTransferApprovalState.UNDO -> {
                drawableRes = R.drawable.ic_academic_matrials_detail_state_progress
                colorRes = R.color.app_color_f0a31b
            }
            /**已驳回**/
            AcademicTransferApprovalState.REJECT -> {
                drawableRes = R.drawable.ic_academic_matrials_detail_state_denied
                colorRes = R.color.app_color_dd6235
            }
            /**已通过**/
            AcademicTransferApprovalState.PASS -> {
                drawableRes = R.drawable.ic_academic_matrials_detail_state_pass
                colorRes = R.color.app_color_66c553
            }
        }
        val auditResultColor: Int = getResColor(colorRes)


        // Cached before the spans are added; because it is the same object, the cache ends up
        // holding the finished styling.
        val stateStr = SpannableString(str)
        // 缓存
        bean.localState = stateStr
        // 审批状态部分效果
        val spaceWidth = getResDimen(R.dimen.dp_5)
        stateStr.addSpaceSpans(FLAG_ADD_SPACE, spaceWidth, 0)
        stateStr.addTextStyleAndColor(
            approval,
            0,
            getResColor(R.color.app_color_888888)
        )// 审批
        // 审批结果着色
        val resultStart = str.lastIndexOf(auditResult)
        if (resultStart >= 0) {
            stateStr.setSpan(
                ForegroundColorSpan(auditResultColor),
                resultStart,
                resultStart + auditResult.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The trailing "^" goes to addReplaceDrawable with the state icon and the same dp_5 width
        // used for the placeholders.
        stateStr.addReplaceDrawable(FLAG_ADD_DRAWABLE, getResDrawable(drawableRes), spaceWidth)
        return stateStr
    }

    /**
     * 操作内容
     */
    private fun getContent(bean: AcademicMaterialsDetailBean): CharSequence {
        // 缓存
        bean.localContent?.let { return it }
        // 创建 和 添加 显示完整内容，其它只显示变动数量
        val content: String = when (bean.recordType) {
            // CREATE and ADDITION fill the six-argument detail format and pass the count both raw
            // and signed. Every other type shows only the signed count. Nulls become "--".
            AcademicMaterialsRecordType.ADDITION,
            AcademicMaterialsRecordType.CREATE -> {
                R.string.academic_material_detail_item_format.resString(
                    bean.awaitStu ?: "--",// 待配送
                    bean.percentage?.getTrimZero() ?: "--",//百分比
                    bean.forecastStu ?: "--",
                    bean.expectedNum ?: "--",
                    bean.confirmNum ?: "--",
                    bean.confirmNum?.let { confirmNum ->
                        return@let if (confirmNum > 0) "+$confirmNum" else confirmNum.toString()
                    } ?: "--"
                )
            }
            else -> {
                R.string.academic_material_detail_inventory_format.resString(
                    bean.confirmNum?.let { confirmNum ->
                        return@let if (confirmNum > 0) "+$confirmNum" else confirmNum.toString()
                    } ?: "--"
                )
            }
        }
        val contentStr = SpannableString(content)
        // 缓存
        bean.localContent = contentStr

        // 行首符号间距
        val spaceWidth = getResDimen(R.dimen.dp_10)
        // 数字标签黑色
        val numberLabelColor = Color.BLACK

        // Each pass styles one line, from currentStart up to the next "\n" or the end of the text.
        var currentStart = 0
        val size = content.length


        // 循环设置文本属性
        while (currentStart < size) {
            val index = contentStr.indexOf("\n", currentStart)
            val currentEnd = if (index >= 0) index else size

            // 文本行符号
            contentStr.setSpan(
                BulletSpan(spaceWidth, Color.BLACK),
                currentStart,
                currentEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 文本加粗、着色
            var numberLabelEnd = currentEnd - 1 // 从行尾向前查找数字标签
            // Walks back from the line's last character while it is a digit, "." or "+". For a
            // line ending in "+12" the loop stops on the character before "+", and the increment
            // below moves onto "+", so "+12" is styled. "-" is not matched, so for "-3" only "3"
            // is styled.
            for (i in numberLabelEnd downTo currentStart) {
                if (isContentAllowNum(content[i])) {
                    numberLabelEnd--
                } else {
                    break
                }
            }

            numberLabelEnd++
            contentStr.setSpan(
                ForegroundColorSpan(numberLabelColor),
                numberLabelEnd,
                currentEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) // 数量颜色
            contentStr.setSpan(
                StyleSpan(Typeface.BOLD),
                numberLabelEnd,
                currentEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            ) // 数量字体加粗

            // Steps over the "\n" so the next line starts after it. On the last line this passes
            // size and ends the loop.
            currentStart = currentEnd + 1
        }


        return contentStr
    }


    /**
     * 是否为数字标签
     */
    private fun isContentAllowNum(char: Char) = ('0' <= char && char < ':') || char == '.' || char == '+'
}
