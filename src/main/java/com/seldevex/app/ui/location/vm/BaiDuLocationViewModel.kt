/*
 * Shares one Baidu LocationClient among all instances of this view model and turns its fixes, plus
 * forward and reverse geocoding results, into HandleResult values posted to LiveData.
 * startLocation builds the options and hands them to the companion's start, which may answer at
 * once from a small cache keyed by coordinate type, records the caller's listener in
 * listenerArray, then starts or re-queries the client. The companion's single SDK listener caches
 * each successful fix and fans every callback out to the recorded listeners. stop removes a
 * listener and, once none remain, shuts the client down after a delay that a new start cancels.
 */
package com.seldevex.app.ui.location.vm

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.SystemClock
import android.util.LruCache
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.LocationClientOption.LocationMode
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.LocationInfo
import com.seldevex.app.other.exception.LocationFailException
import com.seldevex.app.other.exception.LocationGeocodingFailException
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.ThreadUtil
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.requireMainThread
import com.seldevex.app.other.util.location.isSucceed
import com.seldevex.app.other.util.location.toLocationInfo
import com.seldevex.base.base.BaseViewModel

class BaiDuLocationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Pairs a caller's listener with whether it is dropped after its first onReceiveLocation
     * (isOnce) or kept for repeated fixes.
     */
    private data class LocationListenerData(
        val listener: BDAbstractLocationListener,
        val isOnce: Boolean,
    )

    /**
     * The cached fix is stamped with elapsedRealtime at construction, so changes to the wall clock
     * don't affect its age.
     */
    private data class LocationCacheInfo(val info: BDLocation) {

        private val createTime = SystemClock.elapsedRealtime()

        fun isValidInfo(): Boolean {
            // Example: created at 1,000,000 ms and checked at 1,250,000 gives 250,000 < 300,000,
            // so it is valid; checked at 1,300,000 the age equals the limit and it is stale.
            return SystemClock.elapsedRealtime() - createTime < LOCATION_CACHE_VALIDITY
        }

    }

    companion object {

        /**
         * Milliseconds that stop waits after the last listener leaves before the shared client is
         * stopped, so a quick restart can reuse it.
         */
        private const val STOP_DELAY_TIME = 5000L

        /**
         * Scan spans below this, including the default 0, are one-shot requests; at or above it
         * the listener stays registered for repeated fixes.
         */
        private const val MIN_VALID_SCAN_SPAN = 1000L

        private const val LOCATION_CACHE_VALIDITY = 5 * 60 * 1000

        /**
         * Null until getLocationClient creates it, and null again after the delayed stop runs.
         */
        private var locationClientTemp: LocationClient? = null

        private var stopRunnable: Runnable? = null

        /**
         * Listeners waiting on the shared client, matched by identity; start, stop and the shared
         * listener all read and change it.
         */
        private val listenerArray = ArrayList<LocationListenerData>()

        /**
         * Holds at most five fixes, one per coordinate-type key, evicting the least recently used
         * key first.
         */
        private val locationCache = LruCache<String, LocationCacheInfo>(5)

        /**
         * The shared listener is registered only when a client is created, so each client gets it
         * once and callers never register with the SDK directly.
         */
        private fun getLocationClient(): LocationClient {
            requireMainThread()
            var locationClient = locationClientTemp
            if (locationClient == null) {
                locationClient = LocationClient(AppContext.context)
                locationClientTemp = locationClient
                locationClient.registerLocationListener(listener)
            }
            return locationClient
        }

        /**
         * The only listener registered with the SDK; it forwards every callback to the entries in
         * listenerArray.
         */
        private val listener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                if (location != null && location.isSucceed) {
                    locationCache.put(getCacheKey(location), LocationCacheInfo(location))
                }
                // removeAll both delivers and prunes: each entry is called once, and the lambda's
                // isOnce result removes one-shot entries after any fix, failed or not.
                listenerArray.removeAll {
                    it.listener.onReceiveLocation(location)
                    it.isOnce
                }
            }

            override fun onConnectHotSpotMessage(s: String?, i: Int) {
                listenerArray.forEach {
                    it.listener.onConnectHotSpotMessage(s, i)
                }
            }

            override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, message: String?) {
                listenerArray.forEach {
                    it.listener.onLocDiagnosticMessage(locType, diagnosticType, message)
                }
            }

            override fun onReceiveVdrLocation(location: BDLocation?) {
                listenerArray.forEach {
                    it.listener.onReceiveVdrLocation(location)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onReceiveLocString(s: String?) {
                listenerArray.forEach {
                    it.listener.onReceiveLocString(s)
                }
            }
        }

        /**
         * Options and fixes map to the same key through their coordinate type, so a cached fix is
         * reused only for a request asking for that type.
         */
        private fun getCacheKey(option: LocationClientOption): String {
            return option.coorType.orEmpty()
        }

        private fun getCacheKey(location: BDLocation): String {
            return location.coorType.orEmpty()
        }

        private fun start(operation: LocationClientOption, listener: BDAbstractLocationListener, useCache: Boolean) {
            // Cancelling a pending delayed stop keeps the client alive when a new request arrives
            // within STOP_DELAY_TIME of the last stop.
            stopRunnable?.also {
                stopRunnable = null
                ThreadUtil.removeMainThread(it)
            }
            var isStart = true
            val cacheInfo = if (useCache) locationCache[getCacheKey(operation)] else null
            // A valid cached fix is delivered synchronously; for a one-shot request this is the
            // whole answer, so the listener is not registered.
            if (cacheInfo != null && cacheInfo.isValidInfo()) {
                listener.onReceiveLocation(cacheInfo.info)
                isStart = false
            }
            // Example: scanSpan 0 with a cache hit skips registration; scanSpan 2000 with a cache
            // hit still registers so later periodic fixes arrive; without a hit the listener is
            // always registered.
            if (isStart || operation.scanSpan >= MIN_VALID_SCAN_SPAN) {
                val index = listenerArray.indexOfFirst {
                    it.listener === listener
                }
                val isOnce = operation.scanSpan < MIN_VALID_SCAN_SPAN
                if (index < 0) {
                    listenerArray.add(LocationListenerData(listener, isOnce))
                } else if (listenerArray[index].isOnce != isOnce) {
                    listenerArray[index] = LocationListenerData(listener, isOnce)
                }
            }
            // Even after a cache hit the client gets the new options and is asked for a fix, which
            // also refreshes the cache on success.
            val locationClient = getLocationClient()
            locationClient.locOption = operation
            if (locationClient.isStarted) {
                locationClient.requestLocation()
            } else {
                locationClient.start()
            }
        }

        /**
         * Requires the main thread because it changes shared companion state.
         */
        private fun stop(removeListener: BDAbstractLocationListener) {
            requireMainThread()
            listenerArray.removeAll {
                it.listener === removeListener
            }
            // With no client yet created, or while other listeners still rely on the shared client,
            // there is nothing to stop; the listener is still removed above.
            if (locationClientTemp == null || listenerArray.isNotEmpty()) {
                return
            }
            // While a stop is pending the same runnable is reused, so start can cancel it by
            // reference; it clears locationClientTemp first so the next getLocationClient builds a
            // new client.
            val stopRunnable = stopRunnable ?: Runnable {
                locationClientTemp?.also {
                    locationClientTemp = null
                    it.unRegisterLocationListener(listener)
                    it.stop()
                }
            }.also {
                stopRunnable = it
            }
            ThreadUtil.runOnMainThreadSingle(STOP_DELAY_TIME, stopRunnable)
        }

    }

    /**
     * Receives Loading from startLocation, then a Success or Error for each fix delivered to this
     * instance's listener.
     */
    val locationInfo: LiveData<HandleResult<LocationInfo>>
        get() = provideLiveData("local_info")

    private var geoCoderTemp: GeoCoder? = null
    /**
     * Created on first use; forward and reverse results both post to locationCoder.
     */
    private val mGeoCoder: GeoCoder
        get() {
            var geoCoder = geoCoderTemp
            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance()
                geoCoderTemp = geoCoder
                geoCoder.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
                    override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult?) {
                        val result: HandleResult<LocationInfo> =
                            if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                                geoCodeResult.location.toLocationInfo()?.let { HandleResult.Success(it) }
                                    ?: HandleResult.Error(LocationGeocodingFailException(getResString(R.string.location_obtain_point_fail)))
                            } else {
                                HandleResult.Error(LocationGeocodingFailException(getResString(R.string.location_obtain_point_fail)))
                            }
                        getForceMutable(locationCoder).postValue(result)
                    }

                    override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult?) {
                        val result: HandleResult<LocationInfo> =
                            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                                reverseGeoCodeResult.toLocationInfo()?.let { HandleResult.Success(it) }
                                    ?: HandleResult.Error(LocationGeocodingFailException(getResString(R.string.location_obtain_point_fail)))
                            } else {
                                HandleResult.Error(LocationGeocodingFailException(getResString(R.string.location_obtain_point_fail)))
                            }
                        getForceMutable(locationCoder).postValue(result)
                    }
                })
            }
            return geoCoder
        }

    val locationCoder: LiveData<HandleResult<LocationInfo>>
        get() = provideLiveData("local_coder")

    private var listenerTemp: BDAbstractLocationListener? = null

    /**
     * One listener per instance, created lazily and kept, so repeated startLocation calls find it
     * by identity in listenerArray instead of adding duplicates.
     */
    private val mLocationListener: BDAbstractLocationListener
        get() {
            var listener = listenerTemp
            if (listener == null) {
                listener = object : BDAbstractLocationListener() {
                    override fun onReceiveLocation(location: BDLocation?) {
                        // A null or unconvertible fix becomes an Error carrying the raw location.
                        val result: HandleResult<LocationInfo> = location.toLocationInfo()?.let { HandleResult.Success(it) }
                            ?: HandleResult.Error(LocationFailException(location))
                        getForceMutable(locationInfo).postValue(result)
                    }
                }
                listenerTemp = listener
            }
            return listener
        }

    override fun onCleared() {
        // stop runs only if startLocation ever created the listener, and the geocoder is destroyed
        // only if it was created.
        listenerTemp?.also {
            stop(it)
        }
        geoCoderTemp?.destroy()
        super.onCleared()
    }

    /**
     * The answer arrives asynchronously on locationCoder; the search covers a radius of 500 around
     * the point.
     */
    fun startReverseGeocoding(point: LatLng) {
        mGeoCoder.reverseGeoCode(
            ReverseGeoCodeOption()
                .location(point)
                .newVersion(1)
                .radius(500)
        )
    }

    fun startGeocoding(city: String, address: String) {
        mGeoCoder.geocode(
            GeoCodeOption()
                .city(city)
                .address(address)
        )
    }

    /**
     * userCache lets a valid cached fix be returned at once; scanSpan 0 yields one fix, while 1000
     * ms or more keeps this instance receiving fixes until onCleared.
     */
    fun startLocation(userCache: Boolean = true, scanSpan: Int = 0) {
        val mOption = LocationClientOption()
        mOption.locationMode = LocationMode.Hight_Accuracy//可选，设置定位模式
        // Every request from this view model uses GCJ02, so they all share one cache key.
        mOption.setCoorType("GCJ02")//可选，设置返回经纬度坐标类型
        mOption.setScanSpan(scanSpan)//可选，设置发起定位请求的间隔，int类型，单位ms
        // GPS is turned on only when fine location permission has been granted.
        mOption.setOpenGps(ContextCompat.checkSelfPermission(
            getApplication<Application>(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)//可选，设置是否使用gps
        mOption.setLocationNotify(false)//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        mOption.setIgnoreKillProcess(false)//可选，设置是否在stop的时候杀死定位进程
        mOption.SetIgnoreCacheException(false)//可选，设置是否收集Crash信息
        mOption.setWifiCacheTimeOut(5 * 60 * 1000)//可选，设置WiFi缓存的有效期
        mOption.setEnableSimulateGps(false)//可选，设置是否需要过滤GPS仿真结果
        mOption.setNeedNewVersionRgc(true)//可选，设置是否需要最新版本的地址信息
        mOption.setIsNeedAddress(true)//可选，设置是否需要地址信息
        // Posted before start so that a cached fix delivered synchronously inside start is posted
        // after it and is not replaced by Loading.
        getForceMutable(locationInfo).postValue(HandleResult.Loading)
        start(mOption, mLocationListener, userCache)
    }

}
