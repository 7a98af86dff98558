/*
 * A bottom-sheet dialog takes a new patriarch phone number for the student named in the passed
 * data, checks it and hands the result to a shared CustomerRelationshipViewModel. show() stores
 * the data in the arguments, onCreate reads it back, and onViewCreated binds the title, the clear
 * button and a single click handler. applyPhone posts a copy of the data with the new phone and
 * closes the dialog. The view model is looked up on first use and then cached.
 */
package com.seldevex.app.ui.customer.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.CompatDialog
import com.seldevex.app.model.data.EditPatriarchPhoneData
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.ui.customer.vm.CustomerRelationshipViewModel
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EditPatriarchPhoneFragmentDialog : BaseBottomDialogFragment() {

    companion object {
        /**
         * The tag joins isSubmit and orId, so isSubmit true with orId 42 gives "true-42". The
         * argument key must match the one read in onCreate.
         */
        fun show(fragmentManager: FragmentManager, data: EditPatriarchPhoneData) {
            val dialog = EditPatriarchPhoneFragmentDialog()
            val bundle = Bundle()
            bundle.putParcelable("extra_parcelable", data)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "${data.isSubmit}-${data.orId}")
        }
    }

    private var mViewModel: CustomerRelationshipViewModel? = null
    /**
     * The lookup runs on first access only; later calls return the instance cached in mViewModel.
     */
    private val viewModel: CustomerRelationshipViewModel get() {
        var vm = mViewModel
        if (vm == null) {
            // The view model is taken from the parent fragment (the one whose child manager shows
            // this dialog, where the list observes it), else the activity. The dialog itself is
            // only the last fallback.
            val owner: LifecycleOwner = parentFragment ?: getLifecycleActivity() ?: this
            vm = owner.getViewModel(CustomerRelationshipViewModel::class)
            mViewModel = vm
        }
        return vm
    }
    /**
     * This is null if the arguments lack the parcelable, which getInterceptShowAction checks.
     */
    private var mParameterData: EditPatriarchPhoneData? = null

    /**
     * This is assigned in onViewCreated; applyPhone is reached only from a button bound there, so
     * it is set by then.
     */
    private lateinit var etPhone: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CompatDialog(requireContext(), R.style.EditPatriarchPhoneFragmentDialogStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was created without arguments, as happens when it
        // is not built through show.
        mParameterData = requireArguments().getParcelable("extra_parcelable")
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_edit_patriarch_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws if the parcelable was missing from the arguments.
        val parameterData = mParameterData!!
        view.findViewById<TextView>(R.id.tv_title).text = getString(
            R.string.customer_edit_patriarch_phone_title_format,
            parameterData.studentName
        )

        etPhone = view.findViewById(R.id.edt_phone_number)
        val ibClean = view.findViewById<View>(R.id.ib_clean)
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            // The clear button hides whenever the field becomes empty; before the first edit its
            // visibility comes from the layout.
            override fun afterTextChanged(s: Editable?) {
                ibClean.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        // One listener serves four views. The clean and apply ids have their own branches, and the
        // close and cancel buttons fall to else and dismiss.
        val listener = ViewSingleClickListener {
            when(it.id) {
                R.id.ib_clean -> {
                    etPhone.text.clear()
                }
                R.id.btn_apply -> {
                    applyPhone()
                }
                else -> {
                    dismissAllowingStateLoss()
                }
            }
        }

        ibClean.setOnClickListener(listener)
        view.findViewById<View>(R.id.ib_close).setOnClickListener(listener)

        val btnApply = view.findViewById<TextView>(R.id.btn_apply)
        // When isSubmit is true the button reads as confirm-and-audit, otherwise as a plain
        // confirm.
        btnApply.setText(if (parameterData.isSubmit) R.string.customer_edit_patriarch_phone_confirm_and_audit else R.string.common_action_confirm)
        btnApply.setOnClickListener(listener)

        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(listener)

    }

    private fun applyPhone() {
        // Trimming first lets " 13800000000 " pass the pattern below.
        val phoneNumber = etPhone.text.toString().trim()
        // On empty input the hint is shown as a toast and the dialog stays open.
        if (phoneNumber.isEmpty()) {
            showCenterToast(R.string.customer_edit_patriarch_phone_hint)
            return
        }

        // 11 digits starting with 1
        if (Pattern.compile("^[1]\\d{10}$").matcher(phoneNumber).matches()) {
            // copy replaces only phone and keeps every other field of the passed data. The
            // dialog closes only after a valid number.
            viewModel.setEditPatriarchPhoneResult(mParameterData!!.copy(phone = phoneNumber))
            dismissAllowingStateLoss()
        }else {
            // Input such as "12345" or "23800000000" fails the pattern, so the toast appears and
            // the dialog stays open for correction.
            showCenterToast(R.string.common_input_right_phone_number)
        }
    }

    /**
     * This returns true whenever the argument data is missing; otherwise the base class decides.
     */
    override fun getInterceptShowAction(): Boolean {
        return mParameterData == null || super.getInterceptShowAction()
    }


}
