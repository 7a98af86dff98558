/*
 * Base for bottom-sheet dialog fragments that builds the package's own BottomSheetDialog, so the
 * keyboard auto-hide setting and the sheet behavior can be reached through the dialog. Settings
 * made before the dialog exists (auto-hide, title) are kept in fields and applied in
 * onGetLayoutInflater, once the dialog has been created. The isShow flag is set by every show
 * variant and cleared by dismiss, dismissAllowingStateLoss, onDetach and view inflation, so
 * repeated show calls in between are dropped. A loading dialog is created on first use, and the
 * cancel and dismiss listeners are passed on after the base handling.
 */
package com.seldevex.app.appbase

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.base.base.IAutoInputMethodCaller
import com.seldevex.base.view.dialog.LoadingDialog

/**
 * X页面基类，继承于[BottomSheetDialogFragment]，具备如下功能：
 *
 * 0.自动隐藏键盘（对于View及其级联view）
 */
abstract class BaseBottomDialogFragment : BottomSheetDialogFragment(), IAutoInputMethodCaller {

    /**
     * 取消结果
     */
    var cancelListener: DialogInterface.OnCancelListener? = null

    /**
     * 消失结果
     */
    var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Set to true before any super show call and checked first by all three show variants.
     */
    private var isShow: Boolean = false

    /** 是否自动隐藏键盘，默认为false */
    private var autoHideIme: Boolean = false

    override fun getAutoHideIme(): Boolean = autoHideIme

    /**
     * The value is stored so onGetLayoutInflater can apply it later; it is also passed on at once
     * when a compatible dialog already exists.
     */
    override fun setAutoHideIme(value: Boolean) {
        autoHideIme = value
        ((dialog as? IAutoInputMethodCaller))?.setAutoHideIme(value)
    }

    private var mLoadingDialog: Dialog? = null

    /**
     * 宿主 Activity，未添加时为 null；子类也以 getLifecycleActivity() 调用
     */
    val lifecycleActivity: FragmentActivity?
        @JvmName("lifecycleActivityOrNull") get() = activity

    fun getLifecycleActivity(): FragmentActivity? = activity

    /**
     * return 创建Loading弹窗
     */
    protected open fun getCreateLoadingDialog(): Dialog {
        return LoadingDialog.Builder(requireContext())
            .setShowMessage(false)
            .setCancelable(true)
            .setCancelOutside(false)
            .create()
    }

    /**
     * 获取Loading弹窗
     */
    private val loadingDialog: Dialog
        get() {
            // Built once through the overridable factory and reused until the fragment is gone.
            if (mLoadingDialog == null) {
                mLoadingDialog = getCreateLoadingDialog()
            }
            return mLoadingDialog!!
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returns the package's BottomSheetDialog rather than the Material one, so the
        // IAutoInputMethodCaller casts and the behavior property below find it.
        return BottomSheetDialog(requireContext(), theme)
    }

    val behavior: BottomSheetBehavior<FrameLayout>?
        get() {
            // Null before the dialog exists, or when a subclass returns a dialog of another type.
            return (dialog as? BottomSheetDialog)?.behavior
        }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The flag is cleared once inflation starts, so the guard only blocks show calls made
        // before this point.
        isShow = false
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // super.onGetLayoutInflater has created the dialog by now. Only true is passed on, because
        // the dialog starts with auto-hide off.
        if (autoHideIme) {
            (dialog as? IAutoInputMethodCaller)?.setAutoHideIme(autoHideIme)
        }
        // Applies a title that was set before the dialog existed.
        title?.let { setTitle(it) }
        return layoutInflater
    }

    /**
     * 是否拦截show（显示）动作，默认为false
     */
    open fun getInterceptShowAction(): Boolean = false

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When intercepting, no view is created, and the default onInterceptShow closes the
        // fragment.
        return if (getInterceptShowAction()) {
            onInterceptShow()
            null
        } else {
            // A bare FrameLayout is passed when the container is null, so subclasses always get a
            // parent to inflate against.
            onCreateView(savedInstanceState, inflater, container ?: FrameLayout(inflater.context))
        }
    }

    /**
     * Called when the fragment should create its view object hierarchy.
     *
     */
    open fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return null
    }

    protected fun showLoadingDialog() {
        loadingDialog.show()
    }

    protected fun hideLoadingDialog() {
        // Only dismisses a loading dialog that already exists; it never creates one.
        mLoadingDialog?.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isShow) {
            return
        }
        isShow = true
        super.show(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (isShow) {
            // -1 is returned in place of a back stack id when the call is ignored.
            return -1
        }
        isShow = true
        return super.show(transaction, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isShow) {
            return
        }
        isShow = true
        super.showNow(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoadingDialog()
        // Listeners are dropped with the view, so they must be set again before the fragment is
        // shown again.
        dismissListener = null
        cancelListener = null
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after super, which allows a later show call to go through.
        isShow = false
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        isShow = false
    }

    override fun onDetach() {
        super.onDetach()
        // Also covers removals that do not go through the dismiss methods above.
        isShow = false
    }

    var title: CharSequence? = null
        private set

    /** 设置标题 */
    fun setTitle(@StringRes titleRes: Int) {
        setTitle(getString(titleRes))
    }

    /** 设置标题 */
    fun setTitle(title: CharSequence) {
        this.title = title
        initTitle(title)
    }

    /** 初始化标题 */
    protected open fun initTitle(title: CharSequence) {
        // Does nothing while there is no dialog; onGetLayoutInflater applies the stored title
        // later.
        dialog?.setTitle(title)
    }

    /**
     * 取消
     */
    fun cancelDialog() {
        dialog?.cancel()
    }

    /**
     * 拦截到show动作，默认直接关闭
     */
    protected open fun onInterceptShow() {
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The external listener runs after the base class has handled the cancel.
        cancelListener?.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }
}
