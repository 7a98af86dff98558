/*
 * Receiver-form getters that return requestPermissionFragment for an activity or a fragment.
 */
package com.seldevex.app.other.util.permission

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/*
 * owner.getRequestPermissionFragment(): the getter-name form of [requestPermissionFragment].
 */

fun FragmentActivity.getRequestPermissionFragment(): RequestPermissionFragment = requestPermissionFragment

fun Fragment.getRequestPermissionFragment(): RequestPermissionFragment = requestPermissionFragment
