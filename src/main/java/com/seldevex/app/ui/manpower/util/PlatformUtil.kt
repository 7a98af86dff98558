/*
 * Reports whether a package is installed by asking PackageManager for its info; a
 * NameNotFoundException means it is not.
 */
package com.seldevex.app.ui.manpower.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * 第三方应用（如微信）是否已安装
 */
object PlatformUtil {

    @JvmStatic
    fun isInstallApp(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
