/*
 * Builds the ordered list of detail rows for a class registration record by reusing the 1v1
 * registration sections and inserting class-only sections before the parent signature. `fill`
 * appends sections in display order. The take-order and exchange-order sections are added only
 * when the bean is a `StudentClassRegistrationDetailBean`. The exchange section adds a title row,
 * one numbered row per non-empty order code, and an attendee summary row. Tapping that row opens
 * an attendee dialog through the helper instance linked to this transition.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.detail

import android.view.Gravity

import androidx.core.content.ContextCompat

import com.seldevex.app.R
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1v1RegistrationDetailBean
import com.seldevex.app.model.data.record.StudentClassRegistrationDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addClickSpan
import com.seldevex.app.other.util.addTextStyle
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.dialog.StudentRecordAttendeeFragmentDialog
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.transtion.t1v1.detail.Student1V1RegistrationTransition

class StudentClassRegistrationTransition : Student1V1RegistrationTransition() {

    /**
     * Rows render in the order they are appended, so moving a call here moves its section on
     * screen.
     */
    override fun MutableList<StudentRecordDetailItem<*>>.fill(bean: Student1v1RegistrationDetailBean) {
        addBasicInfo(bean)
        addScoreInfo(bean)

        addGuardianInfo(bean)
        addAnalyseInfo(bean)
        // The smart cast gives access to the class-only fields. A plain 1v1 bean skips both class
        // sections and goes straight to the signature.
        if (bean is StudentClassRegistrationDetailBean) {
            addTakeOrderInfo(bean)//接单情况
            addExchangeOrderInfo(bean)//换单情况
        }
        addParentSignature(bean)
    }


    /**
     * 接单情况：
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addTakeOrderInfo(data: StudentClassRegistrationDetailBean) {
        // Null and empty text both fall back to the localized "none" word, so the row is always
        // shown with some content.
        var orderSituation = data.orderCommunication
        if (orderSituation.isNullOrEmpty()) {
            orderSituation = AppContext.context.resources.getString(R.string.common_word_none)
        }
        titleWidthFormatText(
            R.string.student_record_take_orders_situation,
            content = orderSituation,
            contentBound = StudentRecordUtil.defaultLastItemBound
        )
    }

    /**
     * 换单情况：
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addExchangeOrderInfo(data: StudentClassRegistrationDetailBean) {
        //标题:换单情况
        add(
            SingleTitleStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_exchange_confirmation_order),
                Gravity.START, bound = StudentRecordUtil.defaultItemTitleBound
            )
        )

        //关联的订单，只对非空订单号编号
        var orderIndex = 0
        // A null list adds no order rows. The counter only advances for non-empty codes, so
        // numbering stays gapless: ["A", "", "B"] produces rows labelled 1 for A and 2 for B.
        data.payCodeList?.forEach { payCodeStr ->
            if (!payCodeStr.isNullOrEmpty()) {
                orderIndex++
                add(
                    SingleTitleContentStudentRecordDetailItem(
                        string(R.string.student_record_associated_order_name_format, orderIndex.toString()),
                        content = SpannableStringUtil.setTextStyle(payCodeStr, color = getResColor(R.color.app_color_739bf9)),
                        bound = StudentRecordUtil.defaultItemBound
                    )
                )
            }
        }

        //会议信息
        (data.approvals ?: listOf()).let {
            // `size` counts every approval, while `processedCount` counts only those whose status
            // code maps to `PROCESSED`.
            val size = it.size
            val processedCount = it.count {
                AuditRecordState.codeOf(it.status) == AuditRecordState.PROCESSED
            }
            // The attendee row is added even when there are no approvals. In that case size and
            // processed count are both 0, so the "all" format is used with 0.
            add(
                SingleTitleContentStudentRecordDetailItem(
                    title = AppContext.context.resources.getString(R.string.student_record_meeting_info_attendee),
                    contentClickable = true,
                    content = SpannableStringUtil.appendDrawable(
                        if ((size == processedCount)) {
                            // Example: 3 approvals that are all processed use this format with 3.
                            string(R.string.student_record_meeting_info_attendee_count_all_format, size)
                        } else {
                            // Example: 3 approvals with 2 processed pass (3, 2) to the partial
                            // format.
                            string(R.string.student_record_meeting_info_attendee_count_part_format, size, processedCount)
                        },
                        ContextCompat.getDrawable(AppContext.context, R.drawable.ic_go_right_16dp_5789ff)!!,
                    ).addClickSpan(textColor = ContextCompat.getColor(AppContext.context, R.color.app_color_739bf9), listener = { view ->
                        if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                            // The helper is looked up by this transition. If the helper or its
                            // fragment manager is null, the tap does nothing. `it` here is the
                            // approvals list from the outer `let`, not the view.
                            StudentRecordDetailHelper.getInstance(this@StudentClassRegistrationTransition)?.run {
                                fragmentManager?.let { fm ->
                                    StudentRecordAttendeeFragmentDialog.show(
                                        fm,
                                        list = it
                                    )
                                }
                            }
                        }
                    }).addTextStyle(),
                    bound = StudentRecordUtil.defaultItemBound,
                )
            )
        }
    }
}
