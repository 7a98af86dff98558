/*
 * Gives each activity and each fragment one headless RequestPermissionFragment, found by a shared
 * tag in the host's fragment manager and added on first access. The activity version uses the
 * support fragment manager and the fragment version the child manager, so a fragment's helper is
 * separate from its activity's.
 */
package com.seldevex.app.other.util.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shared by both getters; a fragment under this tag that is not a RequestPermissionFragment is
 * ignored, and a new one is added beside it.
 */
private const val PERMISSION_TAG = "tag_permission"

val FragmentActivity.requestPermissionFragment: RequestPermissionFragment
    get() {
        val fm = supportFragmentManager
        var fragment = fm.findFragmentByTag(PERMISSION_TAG) as? RequestPermissionFragment
        if (fragment == null) {
            fragment = RequestPermissionFragment()
            // Committing now attaches the fragment at once, so the next lookup by tag finds it and
            // no duplicate is added; allowing state loss avoids the exception thrown after state
            // is saved.
            fm.beginTransaction().add(fragment, PERMISSION_TAG).commitNowAllowingStateLoss()
        }
        return fragment
    }

val Fragment.requestPermissionFragment: RequestPermissionFragment
    get() {
        val cf = childFragmentManager
        var fragment = cf.findFragmentByTag(PERMISSION_TAG) as? RequestPermissionFragment
        if (fragment == null) {
            fragment = RequestPermissionFragment()
            cf.beginTransaction().add(fragment, PERMISSION_TAG).commitNowAllowingStateLoss()
        }
        return fragment
    }
