/*
 * Launches third-party map apps and checks whether they are installed. startThirdMap takes any
 * IThirdMapSkipParameter, validates it, turns it into a VIEW intent restricted to its packageName,
 * and starts the intent only if something resolves it. The install checks query PackageManager for
 * the three package names held here. The range checks accept latitude in -90..90 and longitude in
 * -180..180, so the invalid defaults of -180 latitude and -360 longitude both fail them.
 */
package com.seldevex.app.other.util.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.seldevex.app.other.util.hasResolveActivity

/**
 *  定位 路线规划 帮助
 */
object LocationHelper {

    val MAP_PACKAGE_NAME_TENCENT = "com.tencent.map"

    val MAP_PACKAGE_NAME_BAIDU = "com.baidu.BaiduMap"

    val MAP_PACKAGE_NAME_GAODE = "com.autonavi.minimap"

    /**
     * 经度无效的默认值
     */
    val INVALID_DEFAULT_LONGITUDE = -360.0

    /**
     * 纬度无效的默认值
     */
    val INVALID_DEFAULT_LATITUDE = -180.0

    /**
     * 根据packageName查找包的Info
     */
    private fun Context.getPackageInfo(packageName: String, flag: Int = 0): PackageInfo? =
        try {
            packageManager.getPackageInfo(packageName, flag)
        } catch (e: PackageManager.NameNotFoundException) {
            // An app that is not installed yields null, which the isInstalled checks turn into
            // false.
            null
        }

    /**
     * 唤起三方地图app
     */
    fun startThirdMap(content: Context, parameter: IThirdMapSkipParameter): Boolean {
        // A ValidationException thrown here reaches the caller before any intent is built.
        parameter.verifyParameter()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = parameter.toUri()
        // Because the package is pinned, the method returns false when this map app is missing
        // instead of opening another app.
        intent.setPackage(parameter.packageName)

        // 如果是非Activity的话，必须增加Intent.FLAG_ACTIVITY_NEW_TASK
        if (content !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val canResolve: Boolean = hasResolveActivity(intent, content)
        if (canResolve) {
            content.startActivity(intent)
            return true
        }
        return false
    }

    /**
     * 判断是否装了 腾讯地图
     */
    fun isInstalledTencentMap(content: Context): Boolean =
        content.getPackageInfo(MAP_PACKAGE_NAME_TENCENT) != null


    /**
     * 判断是否装了 高德地图
     */
    fun isInstalledGaoDeMap(content: Context): Boolean =
        content.getPackageInfo(MAP_PACKAGE_NAME_GAODE) != null

    /**
     * 判断是否装了 百度地图
     */
    fun isInstalledBaiduMap(content: Context): Boolean =
        content.getPackageInfo(MAP_PACKAGE_NAME_BAIDU) != null

    /**
     * 判断纬度是否在范围内
     */
    fun isValidLatitude(value: Double): Boolean = value in -90.0..90.0

    /**
     * 判断经度是否在范围内
     */
    fun isValidLongitude(value: Double): Boolean = value in -180.0..180.0
}
