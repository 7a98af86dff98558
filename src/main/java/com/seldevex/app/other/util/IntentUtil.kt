/*
 * Intent helpers that check whether any activity can handle an intent and add the new-task flag
 * when starting from a non-Activity context. They also build intents for this app's settings page
 * and for viewing a URL in another app. openUrlView chains the check and the flag before it
 * launches.
 */
package com.seldevex.app.other.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

@JvmOverloads
fun Intent.hasResolveActivity(context: Context, flag: Int = PackageManager.MATCH_DEFAULT_ONLY): Boolean {
    // MATCH_DEFAULT_ONLY limits the match to activities that accept CATEGORY_DEFAULT, which
    // implicit startActivity calls require.
    return context.packageManager.resolveActivity(this, flag) != null
}

fun Intent.checkNewTask(context: Context) {
    // Starting an activity from a non-Activity context, such as the application context, requires
    // FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

object IntentUtil {

    /**
     * 本应用的系统设置详情页
     */
    fun getApplicationSettingPage(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", AppContext.packageName, null))

    /**
     * 用其他应用打开链接，没有能打开的应用时返回 false
     */
    fun openUrlView(context: Context, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (!intent.hasResolveActivity(context)) {
            return false
        }
        intent.checkNewTask(context)
        context.startActivity(intent)
        return true
    }
}
