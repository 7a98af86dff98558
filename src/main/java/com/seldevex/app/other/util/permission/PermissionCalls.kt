package com.seldevex.app.other.util.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/*
 * getRequestPermissionFragment(owner): the getter-name form of [requestPermissionFragment] called as
 * a plain function; the receiver form is in PermissionExtensions.kt (same JVM signatures).
 */

fun getRequestPermissionFragment(activity: FragmentActivity): RequestPermissionFragment =
    activity.requestPermissionFragment

fun getRequestPermissionFragment(fragment: Fragment): RequestPermissionFragment =
    fragment.requestPermissionFragment
