/*
 * Gets a single device fix and turns it into an address published through locationInfo.
 * startLocation picks the best enabled provider and either requests network fixes, or requests GPS
 * fixes with a one-second timer that falls back to the network provider. The first fix from either
 * listener unregisters that listener, cancels the pending fallback and passes the Location to
 * handleLocation (platform Geocoder on an io thread) or to handle (repository request), as
 * selected by mMethod. Every outcome writes a Loading, Success or Error result into locationInfo,
 * and every address outcome also sends a "LocationResult" analytics event. onCleared cancels the
 * timer and both listeners.
 */
package com.seldevex.app.ui.location.vm

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation

import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData

import com.seldevex.app.appbase.NetRequestObserver
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.LocationInfo
import com.seldevex.app.model.data.ResponseLocationBean
import com.seldevex.app.model.repository.LocationRepository
import com.seldevex.app.other.exception.LocationFailException
import com.seldevex.app.other.exception.RequestFailException
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.location.toLocationInfo
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.util.SPStaticUtils
import com.umeng.analytics.MobclickAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements MvpView so that handle can pass this ViewModel to NetRequestObserver as the view for
 * request errors.
 */
class AndroidLocationViewModel(
    private val rep: LocationRepository,
    application: Application
) : BaseViewModel(application), MvpView {
    private var locationManager =
        AppContext.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager//获取地理位置管理器
    /**
     * Created without an explicit looper, so it is bound to the looper of the thread that
     * constructs this ViewModel. mRunnable runs on that thread. It is used only to schedule and
     * cancel mRunnable.
     */
    private val mHandler = Handler()

    /**
     * Both listeners read this when a fix arrives, not when the request starts. "ys" routes the
     * fix to handleLocation, and any other value routes it to handle. A later startLocation call
     * made before the fix arrives changes which path that pending fix takes.
     */
    private var mMethod: String = "ys"
    /**
     * Forwards only the message text. A null errorModel writes a null message.
     */
    override fun showErrorInfo(errorModel: ErrorModel?) {
        error?.value = errorModel?.message
    }

    override fun onServerBusy(msg: String?) {

    }

    /**
     * Looked up by the "local_info" key on each read. All writes go through getForceMutable on
     * this value.
     */
    val locationInfo: LiveData<HandleResult<LocationInfo>>
        get() = provideLiveData("local_info")

    /**
     * The method argument is stored before any provider check, so it takes effect even if no
     * provider is found.
     */
    fun startLocation(method: String) {
        mMethod = method
        val cm = AppContext.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // The criteria ask for fine accuracy at low power with cost allowed. Speed, altitude and
        // bearing are not required.
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE
        criteria.isSpeedRequired = false
        criteria.isAltitudeRequired = false
        criteria.isBearingRequired = false
        criteria.isCostAllowed = true
        criteria.powerRequirement = Criteria.POWER_LOW
        // With enabledOnly set to true, only an enabled provider is returned. If it is null,
        // nothing is posted and no listener is registered, so observers see no change.
        val provider = locationManager.getBestProvider(criteria, true)
        if (provider != null) {
            // Posted before any request so observers see progress. postValue works from whatever
            // thread calls startLocation.
            getForceMutable(locationInfo).postValue(HandleResult.Loading)
            // Only the network provider is checked for connectivity. For example, if the network
            // provider is the best one but no network is connected, the user gets a toast and an
            // Error with code -1, and no listener is registered.
            if (provider == LocationManager.NETWORK_PROVIDER) {
                if (netInfo != null && netInfo.isConnected) {
                    requestNetworkLocation()
                } else {
                    //提示用户请开启网络
                    showToast("请先进行网络连接")
                    getForceMutable(locationInfo).postValue(
                        HandleResult.Error(LocationFailException(-1, "网络异常"))
                    )
                }
            } else {
                // Any provider other than the network one goes through the GPS path, not only GPS
                // itself.
                requestGpsLocation()
            }

        }
    }

    /**
     * Listens for the first GPS fix and then removes itself, so each request yields at most one
     * GPS result.
     */
    private val gpsLocationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (this@AndroidLocationViewModel.mMethod == "ys") {
                // The Geocoder lookup blocks, so it is scheduled on an io thread. handle starts
                // its own asynchronous chain, so it is called directly on the listener's thread.
                Schedulers.io().scheduleDirect { handleLocation(location) }
            } else {
                handle(location)
            }
            //如果gps定位到信息，则取消网络定位
            mHandler.removeCallbacks(mRunnable)
            //不需要更新了之后记得一定要移除掉
            locationManager.removeUpdates(this)
        }

        // When GPS is turned off mid-request, this switches to the network provider immediately
        // instead of waiting for the one-second fallback.
        override fun onProviderDisabled(provider: String) {
            locationManager.removeUpdates(this)
            requestNetworkLocation()
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(
            provider: String?,
            status: Int,
            extras: Bundle?
        ) {
            //状态改变
        }
    }
    /**
     * Mirrors the GPS listener's dispatch on mMethod and also stops after the first fix.
     */
    private val networkLocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (this@AndroidLocationViewModel.mMethod == "ys") {
                Schedulers.io().scheduleDirect { handleLocation(location) }
            } else {
                handle(location)
            }
            // Also cancels the fallback, for the case where a network fix arrives while the GPS
            // timer is still pending.
            mHandler.removeCallbacks(mRunnable)
            //不需要更新了之后记得一定要移除掉
            locationManager.removeUpdates(this)
        }


        // The network provider being disabled is treated as a network failure, code -1. The
        // listener is removed.
        override fun onProviderDisabled(provider: String) {
            //关闭状态，有可能是网络异常
            locationManager.removeUpdates(this)
            getForceMutable(locationInfo).postValue(
                HandleResult.Error(LocationFailException(-1, "网络异常"))
            )
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(
            provider: String?,
            status: Int,
            extras: Bundle?
        ) {
            //状态改变
        }
    }


    /**
     * Fallback posted by requestGpsLocation. If no GPS fix arrives within one second, it drops the
     * GPS listener and registers the network one. Connectivity is not checked again here.
     */
    private var mRunnable = Runnable {
        locationManager.removeUpdates(gpsLocationListener)
        requestNetworkLocation()
    }

    /**
     * Clears the pending fallback and both listeners so that no callback reaches this ViewModel
     * after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        mHandler.removeCallbacks(mRunnable)
        locationManager.removeUpdates(gpsLocationListener)
        locationManager.removeUpdates(networkLocationListener)
    }

    /**
     * Needs either fine or coarse permission. Without both, it returns without posting anything,
     * so locationInfo keeps whatever was last posted, such as the Loading from startLocation.
     */
    fun requestNetworkLocation() {
        //2.绑定监听
        // 判断是否有权限
        if (ActivityCompat.checkSelfPermission(
                AppContext.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                AppContext.context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A minimum time and distance of 0 deliver a fix as soon as one is available. Because the
        // listener removes itself on its first fix, only one result is produced.
        locationManager.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            0,
            0f,
            networkLocationListener
        )
    }

    /**
     * GPS needs the fine permission specifically. The 1000 ms minimum update interval matches the
     * 1000 ms fallback delay posted below.
     */
    fun requestGpsLocation() {
        //2.绑定监听
        // 判断是否有权限
        if (ActivityCompat.checkSelfPermission(
                AppContext.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000,
                0f,
                gpsLocationListener
            )
            //3.启动计时器（1秒），如果在这段时间内，GPS定位还没有获取到消息，则调用网络定位
            mHandler.postDelayed(mRunnable, 1000)
        } else {
            // Without fine permission the coarse permission may still allow network fixes, so the
            // request falls through to the network provider.
            requestNetworkLocation()
        }
    }

    /**
     * Runs on an io thread when scheduled from a listener, which is why every result below uses
     * postValue.
     */
    fun handleLocation(lastKnownLocation: Location) {
        //纬度
        val latitude = lastKnownLocation.latitude
        //经度
        val longitude = lastKnownLocation.longitude

        // Uses the device's default locale, so the address text follows the system language.
        val geocoder = Geocoder(AppContext.context, Locale.getDefault())
        try {
            // Asks for at most one address for the fix's latitude and longitude.
            val addresses =
                geocoder.getFromLocation(latitude, longitude, 1)
            // An empty list means no address was found for the coordinates. It is reported as an
            // Error with code 0 in the else branch.
            if (addresses.isNotEmpty()) {
                // toLocationInfo may return null. In that case the elvis branch reports the
                // failure instead.
                addresses[0].toLocationInfo()
                    ?.let {
                        // postValue is used because this runs on a background thread.
                        getForceMutable(locationInfo).postValue(
                            HandleResult.Success(
                                it
                            )
                        )
                        // The analytics payload uses the key "result" on success and "resultError"
                        // on failure. The string holds the stored "user_name", the coordinates as
                        // "longitude,latitude" and the address or error text.
                        val map: MutableMap<String, Any> = HashMap()
                        map["result"] =
                            "原生解析成功 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " locationAddress:" + "${it.addressInfo}" + " "
                        MobclickAgent.onEventObject(
                            AppContext.context,
                            "LocationResult",
                            map
                        )
                    }
                    ?: run {
                        // The address could not be converted: the same code-0 Error as the other
                        // failure branches, with its own analytics text.
                        getForceMutable(locationInfo).postValue(
                            HandleResult.Error(
                                LocationFailException(0, "位置获取失败")
                            )
                        )
                        val map: MutableMap<String, Any> = HashMap()
                        map["resultError"] =
                            "原生解析失败 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " error:" + "地址转换实体类为空" + " "
                        MobclickAgent.onEventObject(
                            AppContext.context,
                            "LocationResult",
                            map
                        )
                    }
            } else {
                // All three failure branches use code 0, which separates address failures from the
                // code -1 network failures raised in startLocation and by the network listener.
                getForceMutable(locationInfo).postValue(
                    HandleResult.Error(
                        LocationFailException(0, "位置获取失败")
                    )
                )
                val map: MutableMap<String, Any> = HashMap()
                map["resultError"] =
                    "原生解析失败 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " error: " + "经纬度转地址为空" + " "
                MobclickAgent.onEventObject(
                    AppContext.context,
                    "LocationResult",
                    map
                )
            }
        } catch (e: IOException) {
            // Geocoder throws IOException when its backend cannot be reached or fails. The
            // exception message is included only in the analytics text, not in the Error posted
            // here.
            getForceMutable(locationInfo).postValue(
                HandleResult.Error(
                    LocationFailException(0, "位置获取失败")
                )
            )
            val map: MutableMap<String, Any> = HashMap()
            map["resultError"] =
                "原生解析失败 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " error:" + "地址解析失败，${e.message}" + " "
            MobclickAgent.onEventObject(
                AppContext.context,
                "LocationResult",
                map
            )
        }
    }


    /**
     * Resolves the address through LocationRepository instead of the on-device Geocoder. Results
     * are written with setValue because the chain delivers them on the main thread.
     */
    fun handle(lastKnownLocation: Location) { //通过接口解析地址
        val latitude = lastKnownLocation.latitude
        val longitude = lastKnownLocation.longitude
        // Sends longitude first. For example, latitude 39.9 and longitude 116.4 become
        // "116.4,39.9". The chain signals a TimeoutException if no result arrives within 60 s.
        rep.handleLocation("$longitude,$latitude")
            .observeOn(Schedulers.computation())
            .map {
                // Pairs the raw response with a LocationInfo built from it. The LocationInfo is
                // null when the response has no resultData.
                ResponseLocationBean(
                    it, it.resultData?.let {

                        // The coordinates come from the device fix, not the server. Only the
                        // address slot is filled from the response, and the other string fields
                        // stay empty.
                        LocationInfo(
                            latitude,
                            longitude,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            if (it.regeocodes.isNotEmpty()) {
                                // Takes the first reverse-geocode entry's formatted address. An
                                // empty list stores the failure text as the address instead of
                                // raising an error here.
                                it.regeocodes[0].formatted_address.toString()
                            } else {
                                "位置获取失败"
                            },
                            "",
                            ""
                        )
                    }
                )
            }
            .timeout(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                (HandleResult.Loading as HandleResult<LocationInfo>).apply {
                    if (this is HandleResult.Success) {
                        if (this.data != null) {
                            getForceMutable(locationInfo).setValue(this)
                            val map: MutableMap<String, Any> = HashMap()
                            map["result"] =
                                "阿里云解析成功 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " locationAddress:" + "${this.data.addressInfo}" + " "
                            MobclickAgent.onEventObject(
                                AppContext.context,
                                "LocationResult",
                                map
                            )
                        }
                    }
                }.run {
                    if (this is HandleResult.Error) {
                        getForceMutable(locationInfo).setValue(
                            HandleResult.Error(
                                LocationFailException(
                                    "位置获取失败",
                                    this.throwable
                                )
                            )
                        )
                        val map: MutableMap<String, Any> = HashMap()
                        map["resultError"] =
                            "阿里云解析失败 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " error:" + "${this.throwable.localizedMessage}" + " "
                        MobclickAgent.onEventObject(
                            AppContext.context,
                            "LocationResult",
                            map
                        )
                    }
                }
            }
            .subscribe(
                NetRequestObserver(
                    AppContext.application,
                    this,
                    {
                        (HandleResult.Error(it) as HandleResult<LocationInfo>).apply {
                            // apply returns its receiver, so the following run tests the same
                            // result object. Only the branch matching its actual type acts, and
                            // here the object is always an Error.
                            if (this is HandleResult.Success) {
                                if (this.data != null) {
                                    getForceMutable(locationInfo).setValue(this)
                                    val map: MutableMap<String, Any> = HashMap()
                                    map["result"] =
                                        "阿里云解析成功 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " locationAddress:" + "${this.data.addressInfo}" + " "
                                    MobclickAgent.onEventObject(
                                        AppContext.context,
                                        "LocationResult",
                                        map
                                    )
                                }
                            }
                        }.run {
                            // The failure is wrapped in a LocationFailException with the original
                            // throwable as its cause, then logged under "resultError" with that
                            // throwable's localized message.
                            if (this is HandleResult.Error) {
                                getForceMutable(locationInfo).setValue(
                                    HandleResult.Error(
                                        LocationFailException(
                                            "位置获取失败",
                                            this.throwable
                                        )
                                    )
                                )
                                val map: MutableMap<String, Any> = HashMap()
                                map["resultError"] =
                                    "阿里云解析失败 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " error:" + "${this.throwable.localizedMessage}" + " "
                                MobclickAgent.onEventObject(
                                    AppContext.context,
                                    "LocationResult",
                                    map
                                )
                            }
                        }
                    },
                    {
                        // Success depends on the response's own isSuccess flag, not on whether an
                        // address was found.
                        if (it.isSuccess) {
                            (HandleResult.Success(it.resultData!!) as HandleResult<LocationInfo>).apply {
                                // Publishes the result and logs it under "result" only when data
                                // is non-null.
                                if (this is HandleResult.Success) {
                                    if (this.data != null) {
                                        getForceMutable(locationInfo).setValue(this)
                                        val map: MutableMap<String, Any> = HashMap()
                                        map["result"] =
                                            "阿里云解析成功 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " locationAddress:" + "${this.data.addressInfo}" + " "
                                        MobclickAgent.onEventObject(
                                            AppContext.context,
                                            "LocationResult",
                                            map
                                        )
                                    }
                                }
                            }.run {
                                if (this is HandleResult.Error) {
                                    getForceMutable(locationInfo).setValue(
                                        HandleResult.Error(
                                            LocationFailException(
                                                "位置获取失败",
                                                this.throwable
                                            )
                                        )
                                    )
                                    val map: MutableMap<String, Any> = HashMap()
                                    map["resultError"] =
                                        "阿里云解析失败 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " error:" + "${this.throwable.localizedMessage}" + " "
                                    MobclickAgent.onEventObject(
                                        AppContext.context,
                                        "LocationResult",
                                        map
                                    )
                                }
                            }

                        } else {
                            (HandleResult.Error(
                                RequestFailException(
                                    it.code ?: "",
                                    it.msg
                                )
                            ) as HandleResult<LocationInfo>).apply {
                                if (this is HandleResult.Success) {
                                    if (this.data != null) {
                                        getForceMutable(locationInfo).setValue(this)
                                        val map: MutableMap<String, Any> = HashMap()
                                        map["result"] =
                                            "阿里云解析成功 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " locationAddress:" + "${this.data.addressInfo}" + " "
                                        MobclickAgent.onEventObject(
                                            AppContext.context,
                                            "LocationResult",
                                            map
                                        )
                                    }
                                }
                            }.run {
                                // In the failure branch, the RequestFailException carries the
                                // server's code, or an empty string when the code is null, plus
                                // its msg. It is then wrapped as the cause of a
                                // LocationFailException exactly like a transport error.
                                if (this is HandleResult.Error) {
                                    getForceMutable(locationInfo).setValue(
                                        HandleResult.Error(
                                            LocationFailException(
                                                "位置获取失败",
                                                this.throwable
                                            )
                                        )
                                    )
                                    val map: MutableMap<String, Any> = HashMap()
                                    map["resultError"] =
                                        "阿里云解析失败 user:" + SPStaticUtils.getString("user_name") + " location: " + "${lastKnownLocation.longitude}," + "${lastKnownLocation.latitude}" + " error:" + "${this.throwable.localizedMessage}" + " "
                                    MobclickAgent.onEventObject(
                                        AppContext.context,
                                        "LocationResult",
                                        map
                                    )
                                }
                            }
                        }
                    }
                )
            )
    }

    fun telLocation() {
        val telephonyManager = AppContext.context
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Does nothing unless the fine location permission has been granted.
        if (ActivityCompat.checkSelfPermission(
                AppContext.context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Only GSM cell locations are read. Any other cell location type skips the block.
        if (telephonyManager.cellLocation is GsmCellLocation) {
            val gsmCellLocation = telephonyManager.cellLocation as GsmCellLocation
            val operator = telephonyManager.networkOperator
            //mcc 移动国家码
            val mcc = operator
                .substring(0, 3).toInt()
            //mnc 移动网络码
            val mnc = operator
                .substring(3).toInt()
            //cid 唯一识别基站ID
            val cid = gsmCellLocation.cid
            //lac 位置区域码
            val lac = gsmCellLocation.lac
        }
    }

}
