/*
 * Helpers for fragments: they resolve colors with a fallback to the application context, find the
 * topmost ancestor fragment, and look up fragments by tag. When a tag is missing or holds another
 * type, a caller's initializer creates the fragment. The two add variants then commit it, one
 * synchronously and one asynchronously, and both allow state loss.
 */
package com.seldevex.app.other.util

import android.content.Context
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 获取颜色
 */
fun Fragment.color(@ColorRes colorRes: Int) =
    resColor(colorRes, context ?: AppContext.context)

/**
 * 获取根[Fragment]，若当前[Fragment]就为根[Fragment]则返回 null
 */
val Fragment.rootFragment: Fragment?
    get() = generateSequence(parentFragment) { it.parentFragment }
        .firstOrNull { it.parentFragment == null }

/**
 * Throws NullPointerException when this fragment has no parent, because rootFragment is then null.
 */
val Fragment.requireRootFragment: Fragment get() = rootFragment!!

/**
 * 获取挂载的 tag 为[tag]的 [Fragment]，若不存在或强转失败则使用[initializer] 创建
 */
inline fun <reified T : Fragment> FragmentManager.findFragmentByTag(
    tag: String,
    initializer: FragmentManager.() -> T
): T {

    // With one argument this resolves to the member FragmentManager.findFragmentByTag rather than
    // this extension, because members win over extensions, so it does not recurse.
    val find = findFragmentByTag(tag)

    if (find is T) {
        return find
    }

    // The created fragment is not added to the manager, so the caller must attach it when that is
    // wanted.
    return initializer()
}

inline fun <reified T : Fragment> FragmentManager.getFragmentOrAddNow(
    tag: String,
    initializer: () -> T
): T {
    var fragment = findFragmentByTag(tag)
    if (fragment is T) {
        return fragment
    }

    fragment = initializer()
    // commitNow makes the fragment findable by tag at once, so a second call right after returns
    // the same instance.
    beginTransaction().add(fragment, tag).commitNowAllowingStateLoss()
    return fragment
}

inline fun <reified T : Fragment> FragmentManager.getFragmentOrAdd(
    tag: String,
    initializer: () -> T
): T {
    var fragment = findFragmentByTag(tag)
    if (fragment is T) {
        return fragment
    }

    fragment = initializer()
    // The commit runs later. Until it does, a repeat call with the same tag finds nothing and
    // creates a second fragment.
    beginTransaction().add(fragment, tag).commitAllowingStateLoss()
    return fragment
}

inline fun Fragment.setArgument(
    block: Bundle.() -> Unit
) {
    // Replaces any existing arguments with a fresh bundle instead of merging into them.
    val bundle = Bundle()
    bundle.block()
    arguments = bundle
}
