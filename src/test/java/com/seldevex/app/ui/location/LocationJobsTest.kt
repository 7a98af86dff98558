/*
 * Drives the location features of the app through Robolectric shadows. It covers the current
 * position from AndroidLocationViewModel and BaiDuLocationViewModel (both fed by fixes simulated
 * on LocationManager), the third-party map navigation dialog, the WeChat share return activity,
 * and the location permission rationale flow. Each test first logs in through loginAsFullTime from
 * MainAppTest. It then sets up system state (permissions, providers, connectivity, installed
 * packages) before it triggers the code under test, and it polls with waitUntil instead of
 * assuming synchronous results.
 */
package com.seldevex.app.ui.location

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.LocationInfo
import com.seldevex.app.other.exception.LocationFailException
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.getRequestPermissionFragment
import com.seldevex.app.ui.location.data.LocationNavigationData
import com.seldevex.app.ui.location.fragment.SelectThirdMapNavigationBottomDialog
import com.seldevex.app.ui.location.vm.AndroidLocationViewModel
import com.seldevex.app.ui.location.vm.BaiDuLocationViewModel
import com.seldevex.app.ui.main.MainAppTest
import com.seldevex.app.ui.main.activity.MainActivity
import com.seldevex.app.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The position for clock-in (Android's and the Baidu stand-in's,
 * both over LocationManager), map navigation, the WeChat share return, and the permission rationale.
 */
class LocationJobsTest : MainAppTest() {

    /**
     * Custom getters run again on every access, so these always read the current test application
     * and its LocationManager rather than a value captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(LocationManager::class.java)

    /**
     * Grants both permissions on the shadow application, so permission checks in the code under
     * test see them as held.
     */
    private fun grantLocation() =
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Android's position view model, logged in with fine and coarse location granted. */
    private fun androidLocation(): AndroidLocationViewModel =
        loginAsFullTime().getViewModel<AndroidLocationViewModel>().also { grantLocation() }

    /**
     * Registers the package so PackageManager reports it as installed. No activity is added here,
     * so nothing yet resolves a route intent for it.
     */
    private fun installTencentMap() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.map"
        applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.map" }
    })

    /** The map choice for a route from 公司 to [to], and a tap on 腾讯地图. */
    private fun navigateByTencent(main: MainActivity, to: String) {
        // The destination is toLat 39.9087 and toLon 116.3975, which the ampersand test expects
        // back as the tocoord value 39.9087,116.3975 (latitude first).
        SelectThirdMapNavigationBottomDialog.show(main.supportFragmentManager, LocationNavigationData("gcj02",
            from = "公司", fromLat = 39.91, fromLon = 116.40, to = to, toLat = 39.9087, toLon = 116.3975))
        // Waits for the dialog under its fragment tag, then taps its 腾讯地图 button.
        waitForDialog(main, "tag_fra_sel_third_map_nav_bd").requireView().tapWord("腾讯地图")
    }

    /** A GPS fix at Tian'anmen, as LocationManager reports it. */
    private fun gpsFix() {
        // Granted here as well, because currentPosition_fromBaiduStandIn calls gpsFix without
        // androidLocation.
        grantLocation()
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9087
            longitude = 116.3975
            // Stamped with the current clock instead of the default time of zero.
            time = System.currentTimeMillis()
        })
    }

    /**
     * Null receiver and Error both map to null; only Success yields its data.
     */
    private fun HandleResult<LocationInfo>?.info(): LocationInfo? = (this as? HandleResult.Success)?.data

    @Test
    fun currentPosition_addressFromServer() {
        val vm = androidLocation()
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The request starts before gpsFix, so the first fix is simulated while the request is
        // already running.
        vm.startLocation("server")
        gpsFix()
        waitUntil("address") { vm.locationInfo.value.info() != null }
        val info = vm.locationInfo.value.info()!!
        assertEquals("北京市东城区东长安街1号", info.addressInfo)
        // Compared with a 1e-6 tolerance because the values are doubles.
        assertEquals(39.9087, info.latitude, 1e-6)
        // a fix at Xidan: the address of those coordinates
        vm.startLocation("server")
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9073
            longitude = 116.3740
            time = System.currentTimeMillis()
        })
        waitUntil("Xidan's address") { vm.locationInfo.value.info()?.addressInfo == "北京市西城区西单北大街120号" }
    }

    /** Offline, with the network provider the best one: the position fails as a network fault (-1), which clock-in retries. */
    @Test
    fun currentPosition_offline_failsAsNetworkFault() {
        val vm = androidLocation()
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // A null active network makes the device look offline while the network provider stays
        // enabled and GPS is off.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        vm.startLocation("server")
        waitUntil("failure") { vm.locationInfo.value is HandleResult.Error }
        // The Error must carry a LocationFailException with code -1; any other throwable type
        // fails the cast.
        assertEquals(-1, ((vm.locationInfo.value as HandleResult.Error).throwable as LocationFailException).code)
    }

    @Test
    fun currentPosition_fromBaiduStandIn() {
        val main = loginAsFullTime()
        // Unlike the Android test, the fix is simulated before startLocation is called.
        gpsFix()
        val vm = main.getViewModel<BaiDuLocationViewModel>()
        vm.startLocation(false)
        waitUntil("fix") { vm.locationInfo.value.info() != null }
        assertEquals(116.3975, vm.locationInfo.value.info()!!.longitude, 1e-6)
    }

    /** The Tencent button (腾讯地图) shows for an installed Tencent map; when no map page takes the route, the toast names Tencent. */
    @Test
    fun navigate_tencentFailure_namesTencent() {
        val main = loginAsFullTime()
        installTencentMap()
        navigateByTencent(main, "天安门")
        // Only the package was installed and no activity handles the route, so opening it fails
        // and the open-fail toast is expected.
        assertEquals(main.getString(R.string.dialog_select_third_map_navigation_tencent_open_fail), ShadowToast.getTextOfLatestToast())
    }

    /** Tencent navigation with a destination whose name holds "&": the Tencent map gets the whole name as its "to" label. */
    @Test
    fun navigate_tencent_destinationNameWithAmpersand() {
        val main = loginAsFullTime()
        installTencentMap()
        // Registers an activity with a VIEW filter on the qqmap scheme, so the route intent
        // resolves and gets started instead of failing.
        val route = ComponentName("com.tencent.map", "com.tencent.map.RoutePlanActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(route)
        shadowOf(app.packageManager).addIntentFilterForActivity(route, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("qqmap")
        })
        // If the & were not encoded, getQueryParameter("to") would return M, and G文具店 would become
        // a separate key.
        navigateByTencent(main, "M&G文具店")
        // nextStartedActivity hands back the intent the activity started, which here carries the
        // route URI.
        val uri = shadowOf(main).nextStartedActivity.data!!
        assertEquals("M&G文具店", uri.getQueryParameter("to"))
        assertEquals("39.9087,116.3975", uri.getQueryParameter("tocoord"))
    }

    @Test
    fun returnFromWeChatShare() {
        loginAsFullTime()
        val info = app.packageManager.getActivityInfo(ComponentName(app, WXEntryActivity::class.java), 0)
        // The entry activity must be exported, because it is launched from outside the app.
        assertTrue(info.exported)
        // The activity is expected to be finishing as soon as it is launched.
        assertTrue(launch(WXEntryActivity::class.java).isFinishing)
    }

    @Test
    fun permissionRationale_thenSystemPrompt_thenGranted() {
        val main = loginAsFullTime()
        // Set only by the callback that request runs once the permission ends up granted.
        var granted = false
        main.getRequestPermissionFragment().request(RequestPermissionData(arrayOf(PermissionType.LOCATION), "打卡需要定位权限")) {
            granted = true
        }
        // Collects visible TextViews depth-first; INVISIBLE and GONE ones are skipped.
        fun texts(v: View): List<TextView> = when (v) {
            is TextView -> if (v.visibility == View.VISIBLE) listOf(v) else emptyList()
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        var shown: List<TextView> = emptyList()
        waitUntil("rationale") {
            // Takes the first showing dialog whose visible texts include the rationale message. An
            // empty list keeps the wait going.
            shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) }
                .firstOrNull { list -> list.any { it.text.toString() == "打卡需要定位权限" } } ?: emptyList()
            shown.isNotEmpty()
        }
        // Taps the authorize button inside that same rationale dialog.
        shown.first { it.text.toString() == main.getString(R.string.common_action_authorize) }.tap()
        // Robolectric records the permission request but does not deliver a result, so the test
        // grants the permissions and calls onRequestPermissionsResult itself.
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Granted before the result is delivered, so later self-permission checks agree with the
        // result array.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitUntil("granted") { granted }
    }

    /** The permission rationale when only coarse location is granted: the request goes on to the settings dialog instead of ending silently. */
    @Test
    fun permissionRationale_onlyCoarseGranted_asksForSettings() {
        val main = loginAsFullTime()
        main.getRequestPermissionFragment().request(RequestPermissionData(arrayOf(PermissionType.LOCATION), "打卡需要定位权限")) { }
        fun texts(v: View): List<TextView> = when (v) {
            is TextView -> if (v.visibility == View.VISIBLE) listOf(v) else emptyList()
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Runs a fresh query on each call, so it reflects the dialogs showing at that moment.
        fun shown(text: String): List<TextView> = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .map { texts(it.window!!.decorView) }.firstOrNull { list -> list.any { it.text.toString() == text } } ?: emptyList()
        waitUntil("rationale") { shown("打卡需要定位权限").isNotEmpty() }
        shown("打卡需要定位权限").first { it.text.toString() == main.getString(R.string.common_action_authorize) }.tap()
        val asked = shadowOf(main).lastRequestedPermission
        // Only coarse is actually granted, matching the result array built below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) {
            // For a request of fine then coarse, this gives DENIED, GRANTED.
            if (asked.requestedPermissions[it] == Manifest.permission.ACCESS_COARSE_LOCATION) PackageManager.PERMISSION_GRANTED
            else PackageManager.PERMISSION_DENIED
        })
        // Passes once a showing dialog contains the settings-page title text.
        waitUntil("settings dialog") { shown(main.getString(R.string.permission_denied_to_setting_page_title)).isNotEmpty() }
    }
}
