package com.seldevex.app.other.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

@JvmOverloads
fun Intent.hasResolveActivity(context: Context, flag: Int = PackageManager.MATCH_DEFAULT_ONLY): Boolean {
    return context.packageManager.resolveActivity(this, flag) != null
}

fun Intent.checkNewTask(context: Context) {
    // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
