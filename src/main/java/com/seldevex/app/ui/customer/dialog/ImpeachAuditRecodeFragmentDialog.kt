/*
 * Shows a bottom sheet that lists audit records for the id passed in its arguments, and refuses to
 * open when that id is empty. Once the view exists, it asks for the current user. Each successful
 * user result is stored on the adapter and triggers a records request for the id. A records result
 * either fills the list or shows an empty-state message. An error shows its message as a toast and
 * closes the sheet.
 */
package com.seldevex.app.ui.customer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.getRootFragment
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.setSingleClickListener
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.customer.adapter.ImpeachAuditRecodeAdapter
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ImpeachAuditRecodeFragmentDialog : BaseBottomDialogFragment() {
    companion object {
        private const val EXTRA_ID = "extra_id"
        /**
         * Stores orId under EXTRA_ID so the orId getter can read it back after the fragment is
         * recreated.
         */
        fun show(orId: String, fragmentManager: FragmentManager) {
            val dialog = ImpeachAuditRecodeFragmentDialog()
            dialog.arguments = Bundle().apply {
                putString(EXTRA_ID, orId)
            }
            dialog.show(fragmentManager, "impeach_audit_recode")
        }
    }

    private var mAdapter: ImpeachAuditRecodeAdapter? = null
    /**
     * Builds the adapter on first access and installs its data-state helper once, using this
     * dialog's layoutInflater; later reads return the same instance.
     */
    private val adapter: ImpeachAuditRecodeAdapter
        get() {
            mAdapter?.let {
                return it
            }
            return ImpeachAuditRecodeAdapter().also {
                mAdapter = it
                it.initDefaultDataStateHelper(layoutInflater)
            }
        }
    /**
     * Scoped to getRootFragment() when that returns non-null, otherwise to this dialog.
     */
    private val viewModel by lazy { (getRootFragment() ?: this).getViewModel<ClockCommonViewModel>() }
    private val userViewModel by lazy {
        ((lifecycleActivity ?: this) as LifecycleOwner).getViewModel<UserConfigurationViewModel>()
    }
    /**
     * Yields an empty string when there are no arguments or the key is missing.
     */
    private val orId: String
        get() = arguments?.getString(EXTRA_ID, "") ?: ""

    /**
     * An empty orId makes this true whatever the base class returns.
     */
    override fun getInterceptShowAction(): Boolean =
        orId.isEmpty() || super.getInterceptShowAction()

    override fun getTheme(): Int {
        return R.style.CustomerRelationshipDialogStyle
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View = inflater.inflate(R.layout.dialog_impeach_audit_recode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Peek height is 70% of the screen height, so a 2000 px screen gives 1400 px.
            peekHeight = (RxDeviceTool.getScreenHeight(requireContext()) * 0.7f).toInt()
        }
        view.findViewById<View>(R.id.ib_close).setSingleClickListener {
            dismissAllowingStateLoss()
        }
        view.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerSpaceDecoration(
                    R.dimen.dp_24, R.dimen.dp_10
                )
            )
            adapter = this@ImpeachAuditRecodeFragmentDialog.adapter
        }
        viewModel.auditRecode.observe(viewLifecycleOwner) {
            // Only a non-null consume value is handled; any other value is ignored.
            it.consume?.also { result ->
                if (result is HandleResult.Success) {
                    result.data?.also { data ->
                        adapter.setList(data.recordAuditDetailList)
                        // The empty-state message appears after setList for both a null and an
                        // empty record list.
                        if (data.recordAuditDetailList.isNullOrEmpty()) {
                            adapter.getDataStateHelper()?.onEmpty(getString(R.string.tip_empty_record))
                        }
                    }
                }
                if (result is HandleResult.Error) {
                    val info = result.throwable.message
                    if (!info.isNullOrEmpty()) {
                        showToast(info)
                    }
                    // The sheet closes on any error, even when there is no message to toast.
                    dismissAllowingStateLoss()
                }
            }
        }
        // The audit records are loaded once the current user is known
        userViewModel.userInformation.observe(viewLifecycleOwner) {
            if (it is HandleResult.Success) {
                it.data?.also { data ->
                    adapter.currentUser = data
                    // Every successful user update with data issues a new records request, so
                    // repeated user results reload the list.
                    viewModel.getAuditScheduleRecord(orId)
                }
            }
        }
        // Starts the user fetch; records are requested only from the user observer above.
        userViewModel.getUserInformation()
    }
}
