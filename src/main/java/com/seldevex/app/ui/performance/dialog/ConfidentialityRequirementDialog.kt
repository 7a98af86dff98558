/*
 * Shows a bottom dialog with confirm and cancel buttons and reports the tap through a
 * caller-supplied callback. Callers open it through the companion show, which builds the fragment,
 * stores the callback and then displays it.
 */
package com.seldevex.app.ui.performance.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.other.util.ViewSingleClickListener

class ConfidentialityRequirementDialog : BaseBottomDialogFragment() {

    /**
     * Set only in show, before display; a copy re-created by the framework has null here, so the
     * safe calls below then do nothing.
     */
    private var listener: OnButtonListener? = null

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val layoutView = inflater.inflate(R.layout.dialog_confidentiality_requirement, container, false)
        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One handler serves both buttons: any view other than btn_confirm counts as cancel, and
        // the callback runs before the dialog closes.
        val buttonClickListener = ViewSingleClickListener {
            if (it.id == R.id.btn_confirm) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            } else {
                listener?.onCancel()
                cancelDialog()
            }
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(buttonClickListener)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(buttonClickListener)
    }

    interface OnButtonListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, listener: OnButtonListener) {
            val dialog = ConfidentialityRequirementDialog()
            dialog.listener = listener
            // The fragment manager can look this dialog up later by this tag.
            dialog.show(fragmentManager, "recruitment_platform")
        }
    }
}
