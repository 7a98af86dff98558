/*
 * A fragment with no view of its own that hosts a PopupWindow. In onGetLayoutInflater,
 * createPopupWindow asks the subclass for its content and wraps it in the window with the themed
 * background, animation and outside-touch settings. onCreateView returns null and only calls
 * onViewCreated on that content, which is shown through show(anchor). A back-press callback is
 * added at attach, turned on by onShowing and turned off by onDismiss, so Back closes the popup
 * only while it is open. The size fields hold the requested width and height across window
 * creation. onDestroy dismisses and releases the window.
 */
package com.seldevex.app.appbase

import android.content.Context
import android.os.Bundle
import android.view.Gravity.BOTTOM
import android.view.Gravity.START
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.PopupWindow.OnDismissListener
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.seldevex.app.R
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.resDrawable
import com.seldevex.base.base.AbstractFragment

/**
 * 封装的PopupWindow封装类
 *
 * 该对象为Fragment实现，通过Fragment的生命周期管理PopupWindow：
 *   在onGetLayoutInflater中通过onCreateContentView创建内容并创建PopupWindow，
 *   在onDestroy时关闭并释放PopupWindow
 */
abstract class BasePopupWindowFragment : AbstractFragment() {

    companion object {
        /**
         * 获取指定tag的PopupFragment
         */
        inline fun <reified T : BasePopupWindowFragment> getPopupFragment(
            fragmentManager: FragmentManager,
            tag: String = T::class.simpleName ?: "",
            init: () -> T
        ): T {
            // Finds an existing fragment under the tag. If another fragment type is under that
            // tag, the checked cast throws.
            var popupWindowFragment = fragmentManager.findFragmentByTag(tag) as T?
            if (popupWindowFragment == null) {
                // init runs only when nothing is found. The synchronous commit adds the fragment
                // before the function returns.
                popupWindowFragment = init()
                fragmentManager.beginTransaction()
                    .add(popupWindowFragment, tag)
                    .commitNowAllowingStateLoss()
            }
            return popupWindowFragment
        }

    }

    /**
     * 获得焦点
     */
    protected var focusable: Boolean
        get() {
            // Reads false before the window exists, and writes are lost until then.
            return mPopupWindow?.isFocusable ?: false
        }
        set(value) {
            mPopupWindow?.isFocusable = value
        }

    private var mContentView: View? = null
    private var mDismissListener: OnDismissListener? = null
    private var mPopupWindow: PopupWindow? = null
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Defaults are full width and wrapped height. These fields also let size calls made before
     * creation shape the window.
     */
    private var mPopupWindowWidth = LayoutParams.MATCH_PARENT
    private var mPopupWindowHeight = LayoutParams.WRAP_CONTENT

    @Suppress("DEPRECATION")
    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle and starts disabled.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        }.also {
            onBackPressedCallback = it
        })
    }

    override fun getViewLifecycleOwner(): LifecycleOwner {
        // Because onCreateView returns null there is no view lifecycle, so observers that use
        // viewLifecycleOwner are bound to the fragment itself.
        return this
    }

    @CallSuper
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // A new window and content are built each time the inflater is requested.
        mPopupWindow = createPopupWindow(layoutInflater, savedInstanceState)
        return layoutInflater
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null is returned so the fragment manager attaches nothing, because the content lives in
        // the popup.
        val contentView = mContentView ?: return null
        onViewCreated(contentView, savedInstanceState)
        return null
    }

    fun setWidth(width: Int) {
        // Sizes are meant to be changed only while the popup is hidden.
        debugRequire(mPopupWindow?.isShowing != true)
        mPopupWindowWidth = width
        mPopupWindow?.width = width
        (mContentView?.layoutParams)?.let {
            // Any size other than WRAP_CONTENT makes the content fill the popup. For example,
            // setWidth(300) gives a 300px window with a MATCH_PARENT content width.
            it.width = if (width != LayoutParams.WRAP_CONTENT) {
                LayoutParams.MATCH_PARENT
            } else {
                LayoutParams.WRAP_CONTENT
            }
        }
    }

    fun setHeight(height: Int) {
        debugRequire(mPopupWindow?.isShowing != true)
        mPopupWindowHeight = height
        mPopupWindow?.height = height
        (mContentView?.layoutParams)?.let {
            it.height = if (height != LayoutParams.WRAP_CONTENT) {
                LayoutParams.MATCH_PARENT
            } else {
                LayoutParams.WRAP_CONTENT
            }
        }
    }

    /**
     * 设置最大高度
     */
    fun setMaxHeight(maxHeight: Int) {
        // Needs the content view, so this must be called after createPopupWindow, or it throws.
        val contentView = mContentView!!
        // The limiter is kept in the view's tag, so repeated calls reuse one listener instead of
        // adding another each time. It replaces any tag already set.
        val limitMaxWidthAndHeight = (contentView.tag as? LimitMaxWidthAndHeight) ?: LimitMaxWidthAndHeight().apply {
            contentView.addOnLayoutChangeListener(this)
            contentView.tag = this
        }
        limitMaxWidthAndHeight.maxHeight = maxHeight
        // The height must wrap for the limiter to clamp it. Assigning the params again requests a
        // new layout.
        if (contentView.layoutParams.height != LayoutParams.WRAP_CONTENT) {
            contentView.layoutParams.height = LayoutParams.WRAP_CONTENT
            contentView.layoutParams = contentView.layoutParams
        }
    }

    /**
     * 设置最小宽度
     */
    fun setMinWidth(minimumWidth: Int) {
        val contentView = mContentView!!
        contentView.minimumWidth = minimumWidth
    }

    /**
     * 设置最小高度
     */
    fun setMinHeight(minimumHeight: Int) {
        val contentView = mContentView!!
        contentView.minimumHeight = minimumHeight
    }

    @CallSuper
    protected open fun createPopupWindow(inflater: LayoutInflater, savedInstanceState: Bundle?): PopupWindow {
        val contentView = onCreateContentView(inflater, savedInstanceState).also {
            // Params are only filled in when the inflated view has none, using the same mapping as
            // setWidth and setHeight.
            if (it.layoutParams == null) {
                it.layoutParams = LayoutParams(
                    if (mPopupWindowWidth == LayoutParams.WRAP_CONTENT) {
                        LayoutParams.WRAP_CONTENT
                    } else {
                        LayoutParams.MATCH_PARENT
                    },
                    if (mPopupWindowHeight == LayoutParams.WRAP_CONTENT) {
                        LayoutParams.WRAP_CONTENT
                    } else {
                        LayoutParams.MATCH_PARENT
                    },
                )
            }
        }
        // The window starts not focusable, and its dismissals are routed to onDismiss.
        val popupWindow = PopupWindow(contentView, mPopupWindowWidth, mPopupWindowHeight, false).apply {
            setOnDismissListener {
                onDismiss()
            }
        }
        mContentView = contentView
        applyTheme(popupWindow, inflater.context, contentView)
        return popupWindow
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here can still reach onDismiss and the listener before both are released.
        mPopupWindow?.dismiss()
        mPopupWindow = null
        mDismissListener = null
    }

    /**
     * 获取PopupWindowFragment的内容
     */
    protected abstract fun onCreateContentView(inflater: LayoutInflater, savedInstanceState: Bundle?): View

    /**
     * PopupFragment消失监听，由于未创建PopupWindow对象，为了防止回调异常，需要进行消失回调，
     * 请注意延迟初始化时机
     */
    fun setDismissListener(listener: OnDismissListener?) {
        mDismissListener = listener
    }

    fun show(anchor: View, xOff: Int = 0, yOff: Int = 0, gravity: Int = START or BOTTOM) {
        // Does nothing before the window exists. onShowing enables the back callback before the
        // window appears.
        mPopupWindow?.let {
            onShowing(anchor)
            it.showAsDropDown(anchor, xOff, yOff, gravity)
        }
    }

    fun dismiss() {
        // With a window, its dismiss listener reaches onDismiss. Without one, the elvis branch
        // calls the listener directly, so callers still get a callback.
        mPopupWindow?.dismiss() ?: {
            mDismissListener?.onDismiss()
        }.invoke()
    }

    fun isShowing(): Boolean {
        return mPopupWindow?.isShowing ?: false
    }

    @CallSuper
    protected open fun onShowing(anchor: View) {
        onBackPressedCallback?.isEnabled = true
    }

    @CallSuper
    protected open fun onDismiss() {
        mDismissListener?.onDismiss()
        onBackPressedCallback?.isEnabled = false
    }

    private fun applyTheme(popup: PopupWindow, context: Context, contentView: View) {
        // These defaults apply when no theme is given or the theme lacks an attribute.
        var bgRes = R.drawable.bg_popup_default
        var animationStyle = R.style.PopupWindowDefaultAnimation
        var outsideTouch = true
        // Missing attributes keep the defaults.
        if (getTheme() != 0) {
            val typedArray = context.obtainStyledAttributes(getTheme(), R.styleable.BasePopupWindowFragment)
            bgRes = typedArray.getResourceId(R.styleable.BasePopupWindowFragment_android_popupBackground, bgRes)
            outsideTouch =
                typedArray.getBoolean(R.styleable.BasePopupWindowFragment_popupOutsideTouchable, true)
            animationStyle =
                typedArray.getResourceId(
                    R.styleable.BasePopupWindowFragment_android_popupAnimationStyle,
                    R.style.PopupWindowDefaultAnimation
                )
            typedArray.recycle()
        }
        popup.animationStyle = animationStyle
        popup.isOutsideTouchable = outsideTouch
        // The content's own background is moved to the window and removed from the view, so it is
        // not drawn twice. Otherwise the theme background is used.
        if (contentView.background != null) {
            popup.setBackgroundDrawable(contentView.background)
            contentView.background = null
        } else {
            popup.setBackgroundDrawable(resDrawable(bgRes, context))
        }
    }

    /**
     * 获取当前PopupWindow的主题，用于设置PopupWindow的背景、进出动画及外部点击等属性，为0时使用默认值
     */
    @StyleRes
    protected open fun getTheme(): Int = 0

    /**
     * 限制View的WrapContent最大宽高
     */
    private class LimitMaxWidthAndHeight() : View.OnLayoutChangeListener {

        /**
         * 最大高度
         */
        var maxHeight: Int = Int.MAX_VALUE

        /**
         * 最大宽度
         */
        var maxWidth: Int = Int.MAX_VALUE

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // After a layout, a size over the limit is fixed at the limit and laid out again. For
            // example, with maxHeight 600, a content that lays out at 900 gets params height 600,
            // and it stays fixed at 600 even if the content later shrinks.
            if (v.height > maxHeight) {
                v.layoutParams.height = maxHeight
                v.layoutParams = v.layoutParams
            }
            if (v.width > maxWidth) {
                v.layoutParams.width = maxWidth
                v.layoutParams = v.layoutParams
            }
        }

    }

}
