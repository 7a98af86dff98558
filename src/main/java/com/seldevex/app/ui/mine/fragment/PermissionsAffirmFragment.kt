/*
 * Shows a permissions-request dialog that fills the screen width, sizes its height to its content
 * and uses a right-to-left window animation. onCreateView sets the window attributes and a
 * transparent background, and onStart sets the width and height again once the dialog starts. The
 * only control that is wired up is tv_0, and tapping it closes the dialog.
 */
package com.seldevex.app.ui.mine.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.seldevex.app.R
import com.wang.avi.AVLoadingIndicatorView

class PermissionsAffirmFragment : DialogFragment() {

    private lateinit var mRootView: View

    private var tvYes: TextView? = null
    private var tvNo: TextView? = null
    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root's layout_width and layout_height are ignored, so the window
        // layout applied in onStart sets the size.
        mRootView = inflater.inflate(
            R.layout.dialog_permissions_request, null
        )
        // The non-null assertions throw if there is no dialog or window, so this fragment must be
        // shown as a dialog for this code to run.
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.windowAnimations = R.style.dialogRightToLeftAnimation
        window.attributes = layoutParams

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background removes the default dialog frame, so only the inflated
        // layout's own background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvYes = mRootView.findViewById(R.id.tv_0)
        // Tapping tv_0 only dismisses the dialog and passes no result back to the caller.
        tvYes?.setOnClickListener {
            dismiss()
        }
        return mRootView
    }

    override fun onStart() {
        super.onStart()
        // This runs after the dialog's content is attached and sets full width and content height
        // again.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


}
