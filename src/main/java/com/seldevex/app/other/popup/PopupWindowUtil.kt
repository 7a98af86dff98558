/*
 * Returns the popup fragment registered under a tag in a FragmentManager, creating and adding one
 * only when none of the requested type is found. The Fragment overloads default to
 * childFragmentManager and the activity overloads to supportFragmentManager. The tag defaults to
 * the class's simple name, so repeated calls reuse one instance per class per manager. Adding uses
 * commitNowAllowingStateLoss, so the fragment is attached before the function returns, even after
 * state was saved.
 */
package com.seldevex.app.other.popup

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.seldevex.app.appbase.BasePopupWindowFragment
import com.seldevex.app.other.util.throwInDebug
import com.seldevex.base.base.AbstractFragment

inline fun <reified T : BasePopupWindowFragment> AbstractFragment.getPopupFragment(
    fragmentManager: FragmentManager = childFragmentManager,
    tag: String = T::class.java.simpleName
): T {
    // Because of as? T, a fragment of another type under this tag is not reused, and a new one is
    // added under the same tag.
    return fragmentManager.findFragmentByTag(tag) as? T ?: run {
        // newInstance needs a public no-argument constructor, and a failure here is not caught.
        val f = T::class.java.newInstance()
        fragmentManager.beginTransaction().add(f, tag).commitNowAllowingStateLoss()
        f
    }
}

inline fun <reified T : BasePopupWindowFragment> AbstractFragment.getPopupFragment(
    fragmentManager: FragmentManager = childFragmentManager,
    tag: String = T::class.java.simpleName,
    init: () -> T
): T {
    return fragmentManager.findFragmentByTag(tag) as? T ?: run {
        // init runs only when no matching fragment is found under the tag.
        val f = init()
        fragmentManager.beginTransaction().add(f, tag).commitNowAllowingStateLoss()
        f
    }
}

fun <T : BasePopupWindowFragment> AbstractFragment.getPopupFragment(
    fraClass: Class<T>,
    fragmentManager: FragmentManager = childFragmentManager,
    tag: String = fraClass.simpleName
): BasePopupWindowFragment {
    // The return type is the base class because a failed creation yields an EmptyPopupFragment
    // instead of T.
    return fragmentManager.findFragmentByTag(tag) as? BasePopupWindowFragment ?: run {
        // The failure is passed to throwInDebug, and then an empty popup is added under the same
        // tag.
        val f = runCatching { fraClass.newInstance() }.getOrElse {
            it.throwInDebug()
            EmptyPopupFragment()
        }
        fragmentManager.beginTransaction().add(f, tag).commitNowAllowingStateLoss()
        f
    }
}

inline fun <reified T : BasePopupWindowFragment> FragmentActivity.getPopupFragment(
    fragmentManager: FragmentManager = supportFragmentManager,
    tag: String = T::class.java.simpleName
): T {
    return fragmentManager.findFragmentByTag(tag) as? T ?: run {
        val f = T::class.java.newInstance()
        fragmentManager.beginTransaction().add(f, tag).commitNowAllowingStateLoss()
        f
    }
}

inline fun <reified T : BasePopupWindowFragment> FragmentActivity.getPopupFragment(
    fragmentManager: FragmentManager = supportFragmentManager,
    tag: String = T::class.java.simpleName,
    init: () -> T
): T {
    return fragmentManager.findFragmentByTag(tag) as? T ?: run {
        val f = init()
        fragmentManager.beginTransaction().add(f, tag).commitNowAllowingStateLoss()
        f
    }
}

fun <T : BasePopupWindowFragment> FragmentActivity.getPopupFragment(
    fraClass: Class<T>,
    fragmentManager: FragmentManager = supportFragmentManager,
    tag: String = fraClass.simpleName
): BasePopupWindowFragment {
    return fragmentManager.findFragmentByTag(tag) as? BasePopupWindowFragment ?: run {
        val f = runCatching { fraClass.newInstance() }.getOrElse {
            it.throwInDebug()
            EmptyPopupFragment()
        }
        fragmentManager.beginTransaction().add(f, tag).commitNowAllowingStateLoss()
        f
    }
}
