/*
 * Shows one confirm-style AlertDialog at a time per DialogCreator, built from string resources or
 * plain strings. The resource overload resolves its text and calls the string overload, which
 * builds the dialog, wraps the caller's cancel and dismiss listeners in a DialogListener, stores
 * the dialog in mTempDialog and shows it. Assigning mTempDialog dismisses the dialog tracked
 * before, so a second show replaces the first, and onDestroy clears it the same way. When a
 * tracked dialog is dismissed, DialogListener calls back onDialogDismiss, which drops the
 * reference only if that dialog is still the tracked one.
 */
package com.seldevex.app.other.util.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.seldevex.app.R
import com.seldevex.app.other.util.getResString
import com.seldevex.base.view.AlertDialog
import java.lang.ref.WeakReference

class DialogCreator {


    /**
     * Kept as a field so the creator holds it strongly; DialogListener holds it only weakly, so it
     * stays callable for as long as this creator lives. The identity check means dismissing any
     * dialog other than the tracked one leaves mTempDialog unchanged.
     */
    private val onDialogDismiss: (dialog: AlertDialog) -> Unit = {
        if (it == mTempDialog) {
            mTempDialog = null
        }
    }

    // Replacing the current dialog dismisses the previous one and detaches its listeners
    private var mTempDialog: AlertDialog? = null
        set(value) {
            field?.run {
                this.dismiss()
                this.setDismissListener(null)
                this.setOnCancelListener(null)
            }
            field = value
        }


    fun show(
        context: Context,
        @StringRes title: Int,
        @StringRes msg: Int,
        cancelable: Boolean = false,
        @StringRes negativeText: Int = R.string.common_action_cancel,
        @ColorRes
        negativeTextColor: Int = R.color.app_color_888888,
        negativeListener: View.OnClickListener? = null,
        @StringRes positiveText: Int = R.string.common_action_confirm,
        @ColorRes
        positiveTextColor: Int = R.color.app_color_5bc97c,
        positiveListener: View.OnClickListener? = null,
        cancelListener: DialogInterface.OnCancelListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        // Resolves every resource ID to text and delegates; msg is passed before title because the
        // string overload takes them in that order.
        show(
            context,
            getString(msg),
            getString(title),
            cancelable,
            getString(negativeText),
            negativeTextColor,
            negativeListener,
            getString(positiveText),
            positiveTextColor,
            positiveListener,
            cancelListener,
            dismissListener
        )
    }


    fun show(
        context: Context,
        msg: String?,
        title: String? = null,
        cancelable: Boolean = false,
        negativeText: String? = getString(R.string.common_action_cancel),
        @ColorRes
        negativeTextColor: Int = R.color.app_color_888888,
        negativeListener: View.OnClickListener? = null,
        positiveText: String? = getString(R.string.common_action_confirm),
        @ColorRes
        positiveTextColor: Int = R.color.app_color_5bc97c,
        positiveListener: View.OnClickListener? = null,
        cancelListener: DialogInterface.OnCancelListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        val dialog = AlertDialog(context).builder()
            .apply {

                // Null text skips that part, so passing null for negativeText or positiveText
                // leaves that button off the dialog.
                msg?.also { setMsg(it) }
                title?.also { setTitle(it) }
                negativeText?.also {
                    setNegativeButton(it, negativeTextColor, negativeListener)
                }
                positiveText?.also {
                    setPositiveButton(it, positiveTextColor, positiveListener)
                }
                // One DialogListener serves as both cancel and dismiss listener; the tags attach
                // the caller's own listeners to the dialog, which DialogListener otherwise holds
                // only weakly.
                createDialogListener(this, dismissListener, cancelListener).also {
                    setTag(R.id.id_dialog_cancel_listener, cancelListener)
                    setTag(R.id.id_dialog_dismiss_listener, dismissListener)
                    setOnCancelListener(it)
                    setDismissListener(it)
                }
            }
            .setCancelable(cancelable)
        // Assigned before show, so the previously tracked dialog is dismissed before the new one
        // appears.
        mTempDialog = dialog
        dialog.show()
    }

    private fun createDialogListener(
        dialog: AlertDialog,
        dismissListener: DialogInterface.OnDismissListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ): DialogListener {
        return DialogListener(dialog, dismissListener, cancelListener, onDialogDismiss)
    }


    /**
     * Goes through the setter, which dismisses the tracked dialog and detaches its listeners.
     */
    fun onDestroy() {
        mTempDialog = null
    }

    private fun getString(@StringRes stringRes: Int): String {
        return stringRes.getResString()
    }

    // Holds everything weakly so the dialog does not keep its owner alive
    private class DialogListener(
        dialog: AlertDialog,
        dismissListener: DialogInterface.OnDismissListener?,
        cancelListener: DialogInterface.OnCancelListener?,
        onDismiss: (dialog: AlertDialog) -> Unit
    ) : DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

        private val weakDialog: WeakReference<AlertDialog> = WeakReference(dialog)

        private val weakOnDismiss: WeakReference<(dialog: AlertDialog) -> Unit> =
            WeakReference(onDismiss)

        private val weakCancelListener = cancelListener.createWeakReference()

        private val weakDismissListener = dismissListener.createWeakReference()


        /**
         * A null receiver yields a null reference, which is why both callbacks use ?. before
         * get().
         */
        private fun <T : Any> T?.createWeakReference(): WeakReference<T>? {
            return this?.run {
                WeakReference(this)
            }
        }


        /**
         * Notifies the creator before the caller's listener; if a referent has already been
         * collected, its step is skipped.
         */
        override fun onDismiss(dialog: DialogInterface?) {
            weakDialog.get()?.also {
                weakOnDismiss.get()?.invoke(it)
            }
            weakDismissListener?.get()?.onDismiss(dialog)
        }

        /**
         * Only forwards the event; tracking is cleared in onDismiss, not here.
         */
        override fun onCancel(dialog: DialogInterface?) {
            weakCancelListener?.get()?.onCancel(dialog)
        }
    }


}
