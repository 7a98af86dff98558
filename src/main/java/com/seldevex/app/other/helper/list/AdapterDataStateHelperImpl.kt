/*
 * Inflates one state view holding a progress bar, an icon and a message text, and switches between
 * them as the adapter's data state changes. Loading shows only the progress bar, gone hides both
 * bar and icon, and success, empty and error all show the icon through showMessage. Every state
 * replaces the text. The view starts in the loading state with no text.
 */
package com.seldevex.app.other.helper.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.seldevex.app.R

/**
 * @description 针对适配器内容为空或者数据错误时，展示不同类型的界面UI
 */
class AdapterDataStateHelperImpl(layoutInflater: LayoutInflater) : IAdapterDataStateHelper {
    private val rootView: View
    private val pbLoading: ProgressBar
    private val tvState: TextView
    private val ivState: ImageView

    override fun getRootView(): View = rootView

    init {
        // Inflated without a parent, so the layout params from the XML root are dropped.
        rootView =
            layoutInflater.inflate(R.layout.view_adapter_default_data_state, null).apply {
                // Replaces the dropped params so the state view fills the space it is given.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        pbLoading = rootView.findViewById(R.id.pb_progress)
        tvState = rootView.findViewById(R.id.tv_state)
        ivState = rootView.findViewById(R.id.iv_state)
        onLoading(null)
    }

    override fun onLoading(msg: CharSequence?) {
        pbLoading.isVisible = true
        ivState.isVisible = false
        tvState.text = msg
    }

    override fun onSuccess(msg: CharSequence?) = showMessage(msg)

    override fun onEmpty(msg: CharSequence?) = showMessage(msg)

    /**
     * Shows the throwable's message, or no text when the throwable or its message is null.
     */
    override fun onError(error: Throwable?) = showMessage(error?.message)

    override fun onGone(msg: CharSequence?) {
        pbLoading.isVisible = false
        ivState.isVisible = false
        tvState.text = msg
    }

    private fun showMessage(msg: CharSequence?) {
        pbLoading.isVisible = false
        ivState.isVisible = true
        tvState.text = msg
    }
}
