/*
 * Builds and submits the class registration edit form. It reuses the 1v1 registration editor and
 * adds an exchange confirmation section where payment orders are attached. When a class bean
 * arrives and the form holds no order ids yet, onResult loads the attached orders through the
 * registration view model. setOrderList then writes the ids into the form store and the codes into
 * the display store under the same key, and rebuilds the order rows under ID_ATTACH_ORDER. Picks
 * made in the order dialog go through setOrderList too. applyForm saves through the save view
 * model and, on success, opens the parent signature share dialog with the returned string.
 */
package com.seldevex.app.ui.record.util.helper.transtion.tclass.edit

import android.graphics.Rect
import android.text.SpannableString
import android.view.Gravity
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.IStudentRecordDetailBean
import com.seldevex.app.model.data.record.SingleTitleContentStudentRecordDetailItem
import com.seldevex.app.model.data.record.SingleTitleStudentRecordDetailItem
import com.seldevex.app.model.data.record.Student1v1RegistrationDetailBean
import com.seldevex.app.model.data.record.StudentAttachNewOrderBean
import com.seldevex.app.model.data.record.StudentClassRegistrationDetailBean
import com.seldevex.app.model.data.record.StudentRecordDetailItem
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.SpannableStringUtil
import com.seldevex.app.other.util.addTextSize
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.ui.record.dialog.StudentParentSignatureShareDialog
import com.seldevex.app.ui.record.dialog.StudentRegistrationOrderListDialog
import com.seldevex.app.ui.record.util.showToast
import com.seldevex.app.ui.record.util.StudentRecordEditUtil
import com.seldevex.app.ui.record.util.StudentRecordUtil
import com.seldevex.app.ui.record.util.dismissLoading
import com.seldevex.app.ui.record.util.getTitle
import com.seldevex.app.ui.record.util.showLoading
import com.seldevex.app.ui.record.util.singleObserve
import com.seldevex.app.ui.record.util.tryFinish
import com.seldevex.app.ui.record.util.helper.StudentRecordDetailHelper
import com.seldevex.app.ui.record.util.helper.StudentRecordHelperParameter
import com.seldevex.app.ui.record.util.helper.transtion.StudentRecordEditorHelper
import com.seldevex.app.ui.record.util.helper.transtion.t1v1.edit.Student1V1EditRegistrationTransition
import com.seldevex.app.ui.record.vm.StudentRecordEditSaveViewModel
import com.seldevex.app.ui.record.vm.StudentRecordRegistrationViewModel

class StudentClassEditRegistrationTransition : Student1V1EditRegistrationTransition() {

    companion object {
        /**
         * Set in canApplyForm and read back in applyForm as the record id passed to save.
         */
        private const val FORM_KEY_PRIMARY_KEY = "acsidcId"
        /**
         * One key serves two stores: getValue/putValue hold the order codes that are displayed,
         * and getFormValue/putForm hold the ids that are submitted. setOrderList fills both lists
         * together, so index i of each refers to the same order.
         */
        private const val FORM_KEY_ORDER_IDS = "payIdList"
        /**
         * Parent id of the attach-order button row. Every order row is created with initEditId
         * under this id, so removeAllChildSequence and insert can replace those rows as a group.
         */
        val ID_ATTACH_ORDER = StudentRecordEditUtil.createId
    }

    // Order codes shown in the attached order list
    private var orderCodeList: List<String>?
        get() = getValue(FORM_KEY_ORDER_IDS) as? List<String>
        set(value){
            putValue(FORM_KEY_ORDER_IDS,value)
        }

    // Order ids submitted with the form
    private var orderIdList: List<String>?
        get() = getFormValue(FORM_KEY_ORDER_IDS) as? List<String>
        set(value){
            super.putForm(FORM_KEY_ORDER_IDS,value)
        }


    override fun onResult(
        bean: IStudentRecordDetailBean, parameter: StudentRecordHelperParameter
    ) {
        super.onResult(bean, parameter)
        if (bean is StudentClassRegistrationDetailBean){
            // Loads only while the form has no order list. setOrderList stores an empty list
            // rather than null, so once a load or a dialog pick has run, a later onResult does not
            // overwrite the choice.
            if (orderIdList == null){
                StudentRecordDetailHelper.getInstance(this)?.getViewModel(StudentRecordRegistrationViewModel::class)?.run {
                    // The observer is registered before getAttachOrderList is called below, so the
                    // result of that request reaches it.
                    this@StudentClassEditRegistrationTransition.singleObserve(this.attachOrderList){
                        it.consume?.apply {
                            if (this is HandleResult.Success && data != null){
                                // Loaded orders replace the rows without animation. Picks from the
                                // dialog pass true instead.
                                setOrderList(data!!,false)
                            }
                            if (this is HandleResult.Error) {
                                throwable.toastMessage()
                                // A failed load shows the error and tries to close the screen
                                // rather than leaving the order section unfilled.
                                tryFinish()
                            }
                        }
                    }
                    // A null acsidcId is requested as an empty string.
                    getAttachOrderList(bean.acsidcId.orEmpty())
                }
            }
        }
    }

    override fun MutableList<StudentRecordDetailItem<*>>.fill(
        bean: Student1v1RegistrationDetailBean
    ) {
        // Throws ClassCastException unless the bean is the class type that getTargetBeanClass
        // declares.
        val classBean = bean as StudentClassRegistrationDetailBean
        addBasicInfo(bean)
        addScoreInfo(bean)
        addGuardianInfo(bean)
        addAnalyseInfo(bean)
        // Replaces the inherited fill, so the class form has exactly these five sections in this
        // order, with orders last.
        addExchangeOrderInfo(classBean)
    }


    override fun canApplyForm(form: MutableMap<String, Any?>, bean: Student1v1RegistrationDetailBean, hold: Boolean): Boolean {
        // Puts acsidcId into the form before the inherited checks run, so applyForm can read it
        // back under the same key.
        form.putIfValid(FORM_KEY_PRIMARY_KEY,(bean as StudentClassRegistrationDetailBean).acsidcId)
        return super.canApplyForm(form, bean, hold)
    }

    override fun applyForm(form: MutableMap<String, Any?>, bean: Student1v1RegistrationDetailBean) {
        // If the helper or the view model is missing, nothing is saved and no message is shown.
        StudentRecordDetailHelper.getInstance(this)?.getViewModel(StudentRecordEditSaveViewModel::class)?.run {
            this@StudentClassEditRegistrationTransition.singleObserve(saveInformationResult){
                it.consume?.apply {
                    // The loading state shows the spinner. Both the success path and the error
                    // path dismiss it.
                    if (this.isLoading()){
                        showLoading()
                    }
                    if (this is HandleResult.Success && data!=null){
                        dismissLoading()
                        // The success data is a string, passed to the signature dialog as
                        // acsiIdOrPath.
                        showSignatureDialog(data!!)
                    }
                    if (this is HandleResult.Error){
                        // Only non-empty error messages are toasted. Otherwise the spinner simply
                        // closes.
                        throwable.message?.takeIf { message -> message.isNotEmpty() }?.showToast()
                        dismissLoading()
                    }
                }
            }
            // The cast to a non-null value map is unchecked, so null entries remain at runtime. If
            // the primary key was never put into the form, the id passed to save is null.
            save(form[FORM_KEY_PRIMARY_KEY]?.toString(),StudentPresentInformationCategory.STUDENT_CLASS,StudentRecordCategory.REGISTRATION,@Suppress("UNCHECKED_CAST") (form as MutableMap<String, Any>))
        }
    }

    /**
     * Adds a header title, then a required button row whose click opens the order dialog for
     * bean.studentId. Rows for any codes already in the display store follow, so a rebuilt list
     * keeps the current selection.
     */
    private fun MutableList<StudentRecordDetailItem<*>>.addExchangeOrderInfo(
        bean: StudentClassRegistrationDetailBean
    ) {
        add(
            SingleTitleStudentRecordDetailItem(
                AppContext.context.resources.getString(R.string.student_record_exchange_confirmation_order),
                Gravity.START,
                StudentRecordUtil.defaultItemTitleBound,
                false,
                null,
                null
            )
        )
        // addTextSize(0, 1, 0.8f) shrinks only the first character of the label. The bound is a
        // copy of the default title bound with top set to 0.
        titleButton(
            AppContext.context.resources.getString(R.string.student_schedule_course_attach_orders),
            SpannableString(AppContext.context.resources.getString(R.string.student_schedule_course_attach_select_orders)).addTextSize(0,1,textSizeRate = 0.8f),
            false,
            Rect(StudentRecordUtil.defaultItemTitleBound).apply { top = 0 },
            hint = AppContext.context.resources.getString(R.string.student_schedule_course_attach_select_orders_hint),
            isRequire = true,
            id = ID_ATTACH_ORDER,
            formKeyValues = *arrayOf(FORM_KEY_ORDER_IDS to null),
            clickListener = {
                showOrderListDialog(bean.studentId.orEmpty())
            }
        )
        (getValue(FORM_KEY_ORDER_IDS) as? List<String>)?.takeIf { it.isNotEmpty() }?.let {
            addPayList(it)
        }
    }

    private fun MutableList<StudentRecordDetailItem<*>>.addPayList(
        data: List<String>
    ) {
        val normalBound = StudentRecordUtil.defaultItemBound
        // Only the last row gets defaultLastItemBound. For example, with 3 codes, rows 1 and 2 use
        // defaultItemBound and row 3 uses the last-item bound.
        val limit = data.size
        // Row labels are numbered from 1 by formatting index+1. An empty code is shown as "--".
        data.forEachIndexed { index, s ->
            add(SingleTitleContentStudentRecordDetailItem(
                R.string.student_record_associated_order_name_format.string((index+1).toString()),
                SpannableStringUtil.setTextStyle(s.ifNullOrEmpty("--"), color = getResColor(R.color.app_color_739bf9)),
                null,
                0,
                false,
                if (index+1 == limit) StudentRecordUtil.defaultLastItemBound else normalBound,
                null,
                null
            ).apply { initEditId(parentId = ID_ATTACH_ORDER) })
        }
    }

    private fun showOrderListDialog(id: String) {
        StudentRecordDetailHelper.getInstance(this)?.fragmentManager?.let {
            // Passes the current orderIdList so the dialog receives the ids already chosen. The
            // callback replaces the list and animates the new rows in.
            StudentRegistrationOrderListDialog.show(id,it,orderIdList){ data->
                setOrderList(data, true)
            }
        }
    }

    private fun setOrderList(data: List<StudentAttachNewOrderBean>,animate: Boolean) {
        // Removes the old order rows first, so repeated calls do not stack rows.
        removeAllChildSequence(ID_ATTACH_ORDER)
        val limit = data.size
        val formList = ArrayList<String>(limit)
        val valueList = ArrayList<String>(limit)
        // New lists are stored before they are filled and are then filled in place. Even an empty
        // input therefore clears both stores.
        putForm(FORM_KEY_ORDER_IDS,formList)
        putValue(FORM_KEY_ORDER_IDS,valueList)
        // With no orders, the old rows stay removed and nothing is inserted.
        if (limit <=0){
            return
        }
        data.forEach {
            // Orders with a null or empty payId are skipped entirely. A missing payCode is stored
            // as "" and displayed as "--". For example, for three orders where the second has an
            // empty payId, two ids are stored and two rows appear, numbered 1 and 2.
            it.payId?.takeIf { id ->  id.isNotEmpty() }?.apply {
                formList.add(this)
                valueList.add(it.payCode ?: "")
            }
        }
        // The rows are built in a separate list and inserted under ID_ATTACH_ORDER only when the
        // helper is a StudentRecordEditorHelper. Otherwise the stores are updated but no rows
        // appear.
        val items = ArrayList<StudentRecordDetailItem<*>>().apply {
            addPayList(valueList)
        }
        (StudentRecordDetailHelper.getInstance(this) as? StudentRecordEditorHelper)?.insert(ID_ATTACH_ORDER, items, animate)
    }

    private fun showSignatureDialog(url: String) {
        StudentRecordDetailHelper.getInstance(this)?.fragmentManager?.let {
            // Opens the dialog in class mode (is1V1 false), titled with the current screen title.
            StudentParentSignatureShareDialog.show(
                acsiIdOrPath = url,
                is1V1 = false,
                fragmentManager = it,
                title = getTitle(),
                finishAttach = true
            )
        }
    }

    /**
     * Declares the class registration bean, which matches the casts in fill and canApplyForm.
     */
    override fun getTargetBeanClass(): Class<*> {
        return StudentClassRegistrationDetailBean::class.java
    }
}
