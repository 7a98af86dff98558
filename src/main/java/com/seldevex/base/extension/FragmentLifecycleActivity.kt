package com.seldevex.base.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * The host activity of a plain Fragment / DialogFragment, null once detached. The base fragments
 * declare their own getLifecycleActivity(), which wins over this.
 */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity
