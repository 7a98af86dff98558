package com.seldevex.app.other.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.seldevex.app.appbase.BasePopupWindowFragment

/**
 * Fallback popup with empty content, used when a popup fragment can't be created.
 */
internal class EmptyPopupFragment : BasePopupWindowFragment() {

    /**
     * A plain FrameLayout gives the popup a valid content view with nothing in it.
     */
    override fun onCreateContentView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }
}
