package com.seldevex.base.extension

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/*
 * The extensions of Extensions.kt called with their receiver as first argument, e.g.
 * showToast(this, "..."). Their JVM signatures are those of the extensions, so they are in their own
 * file.
 */

fun showCustomToast(fragment: Fragment, content: String) = fragment.showCustomToast(content)

fun showCustomToast(activity: Activity, content: String) = activity.showCustomToast(content)

fun showToast(fragment: Fragment, content: String): Toast = fragment.showToast(content)

fun showToast(activity: Activity, content: String) = activity.showToast(content)

fun showToast(context: Context, content: String): Toast = context.showToast(content)

fun safeShow(dialog: DialogFragment, manager: FragmentManager, tag: String) = dialog.safeShow(manager, tag)
