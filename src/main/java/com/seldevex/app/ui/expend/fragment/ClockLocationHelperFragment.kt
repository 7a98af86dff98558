/*
 * A headless fragment that drives location for punching in. It loads the user configuration, asks
 * for location permission, checks that GPS is on, and fetches the location again every five
 * minutes, reporting each stage to the hosting activity through IClockLocationCallback. Control
 * enters through onStart and requestLocation. onStart replays queued requests and makes sure the
 * configuration is loaded. A successful configuration result leads to onPrepareCompleted, which
 * chooses between resuming fetches, prompting for GPS or reporting readiness. Every callback is
 * posted to one main-looper Handler and is dropped if the fragment is no longer added when it
 * runs.
 */
package com.seldevex.app.ui.expend.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.tamsiree.rxkit.RxLocationTool
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.getSuccessData
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.isSuccess
import com.seldevex.app.other.exception.LocationFailException
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.showCenterToast
import com.seldevex.app.other.util.dialog.getDialogCreator
import com.seldevex.app.other.util.permission.PermissionType
import com.seldevex.app.other.util.permission.RequestPermissionData
import com.seldevex.app.other.util.permission.getRequestPermissionFragment
import com.seldevex.app.ui.expend.widget.IClockLocationCallback
import com.seldevex.app.ui.expend.widget.IClockLocationHelper
import com.seldevex.app.ui.location.vm.AndroidLocationViewModel
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.base.base.AbstractFragment
import com.seldevex.base.util.GPSUtil
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 用于帮助处理打卡定位事务的Fragment
 */
class ClockLocationHelperFragment : AbstractFragment(), IClockLocationHelper {

    /**
     * Set in onAttach only when the host implements the callback; while it is null, every
     * notification below is skipped.
     */
    private var mCallback: IClockLocationCallback? = null
    private var mHandler: Handler? = null
    private var mAndroidLocationViewModel: AndroidLocationViewModel? = null
    private var mConfigViewModel: UserConfigurationViewModel? = null
    /**
     * Stays null until the first location result, then becomes true on success or false on error;
     * canPunchIn and onPrepareCompleted branch on it.
     */
    private var obtainLocationInfoState: Boolean? = null
    /**
     * Set when the user chooses to open GPS settings, so that the next onPrepareCompleted restarts
     * the request; it is saved in the instance state so it survives recreation.
     */
    private var needRequestLocation = false
    /**
     * Passed to startLocation on every fetch, including the periodic ones; each requestLocation
     * call overwrites it.
     */
    private var method: String = "ys"
    /**
     * Counts network-error retries; onPrepareCompleted resets it to zero.
     */
    private var mRetryCount = 0
    /**
     * Holds requestLocation actions that arrive before the fragment is started; onStart posts them
     * and empties the list.
     */
    private val mPendingActions = ArrayList<Runnable>(2)
    /**
     * The single periodic fetch task; one instance is kept so it can be rescheduled or removed.
     */
    private var mRunnable: Runnable? = null

    /**
     * The first call also registers the observer through init, so location results are observed
     * only from the first fetch onward; the view model is scoped to the activity.
     */
    private fun getAndroidLocationViewModel(): AndroidLocationViewModel {
        return mAndroidLocationViewModel ?: requireActivity().getViewModel<AndroidLocationViewModel>().also {
            mAndroidLocationViewModel = it
            init(it)
        }
    }

    /**
     * onStart tells first creation apart from later calls by checking whether this field is still
     * null.
     */
    private fun getConfigViewModel(): UserConfigurationViewModel {
        return mConfigViewModel ?: requireActivity().getViewModel<UserConfigurationViewModel>().also {
            mConfigViewModel = it
            init(it)
        }
    }

    private fun getHandler(): Handler {
        return mHandler ?: Handler(Looper.getMainLooper()).also { mHandler = it }
    }

    /**
     * 是否强制请求定位权限
     *
     * 除非配置明确关闭打卡定位，否则需要强制申请定位权限
     */
    private val isForceLocationPermission: Boolean
        get() = !(getConfigViewModel().homeConfigData.value?.getSuccessData()?.clockedLocation == false)

    /**
     * Read fresh on every access, so the result reflects GPS changes made in system settings.
     */
    private val isGpsOpened: Boolean
        get() = GPSUtil.isOPen(requireActivity())

    /**
     * Builds a new exception with code -2 on each read; it is reported when the user declines to
     * enable GPS.
     */
    private val gpsDisableException: LocationFailException
        get() = LocationFailException(
            -2,
            getString(R.string.class_1v1_student_consume_action_location_disable_cancel)
        )

    /**
     * True when the configuration does not force location, or once any location result has
     * arrived, success or failure; for example, when clockedLocation is null, force stays on and a
     * result is needed.
     */
    override val canPunchIn: Boolean
        get() = (!isForceLocationPermission) || (obtainLocationInfoState != null)

    /**
     * Made non-cancelable so the user cannot dismiss it while the configuration is loading.
     */
    override fun getCreateLoadingDialog(): Dialog {
        return super.getCreateLoadingDialog().apply { setCancelable(false) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the callback, mCallback stays null and debugRequire
        // checks for that case.
        if (context is IClockLocationCallback) {
            mCallback = context
        }
        debugRequire(mCallback != null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            needRequestLocation = savedInstanceState.getBoolean("needRequestLocation", false)
        }
    }

    override fun onStart() {
        super.onStart()
        // The list is copied before it is cleared, because a posted action that finds the fragment
        // detached adds itself back to mPendingActions.
        if (mPendingActions.isNotEmpty()) {
            val handler = getHandler()
            val actions = mPendingActions.toMutableList()
            mPendingActions.clear()
            for (action in actions) {
                handler.post(action)
            }
        }

        // 首次创建配置ViewModel且已有成功数据时，由观察者执行onPrepareCompleted；否则成功则马上执行，未成功则重新请求配置数据
        if (mConfigViewModel != null || getConfigViewModel().homeConfigData.value?.isSuccess() != true) {
            if (getConfigViewModel().homeConfigData.value?.isSuccess() == true) {
                onPrepareCompleted()
            } else {
                // Every start without a successful configuration triggers a refetch; the observer
                // in init then either prepares or finishes the activity.
                getConfigViewModel().getHomeTabEnableStatus()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("needRequestLocation", needRequestLocation)
    }

    /**
     * The method is stored before queueing, so a later call changes the method used by earlier
     * queued actions too. Posting defers the work past the current call; if the fragment is
     * detached when the action runs, the action re-queues itself for the next onStart.
     */
    override fun requestLocation(showReason: Boolean, method: String) {
        this.method = method
        val action = object : Runnable {
            override fun run() {
                if (isAdded) {
                    requestLocationInner(showReason)
                } else {
                    mPendingActions.add(this)
                }
            }
        }
        if (isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            getHandler().post(action)
        } else {
            mPendingActions.add(action)
        }
    }

    private fun requestLocationInner(showReason: Boolean) {
        // Denial is posted to the host as onClockPermissionDenied; a grant continues in
        // onPermissionGranted.
        getRequestPermissionFragment(this).request(
            RequestPermissionData(
                getString(R.string.addition_expend_recorder_1v1_permission_location_tip),
                *arrayOf(PermissionType.LOCATION)
            ),
            showReason,
            {
                val callback = mCallback
                if (callback != null) {
                    getHandler().post {
                        if (isAdded) {
                            callback.onClockPermissionDenied()
                        }
                    }
                }
            },
            {
                onPermissionGranted()
            }
        )
    }

    /**
     * Notifies the host that a request is in progress, then starts fetching if GPS is on.
     * Otherwise it shows a dialog: the negative button reports code -2, and the positive button
     * sets needRequestLocation and opens GPS settings. The next onStart, after the user returns,
     * then repeats the request.
     */
    private fun onPermissionGranted() {
        val callback = mCallback
        if (callback != null) {
            getHandler().post {
                if (isAdded) {
                    callback.onClockLocationRequesting()
                }
            }
        }

        if (isGpsOpened) {
            setRunnable()
            return
        }

        getDialogCreator(this)
            .show(
                requireContext(),
                R.string.common_dialog_title_please_notice,
                R.string.location_disable_hint,
                negativeListener = {
                    onLocationFail(gpsDisableException)
                },
                positiveListener = {
                    needRequestLocation = true
                    RxLocationTool.openGpsSettings(requireContext())
                }
            )
    }

    private fun onLocationFail(failException: LocationFailException) {
        val callback = mCallback
        if (callback != null) {
            getHandler().post {
                if (isAdded) {
                    callback.onClockLocationFail(failException)
                }
            }
        }
    }

    /**
     * The branches are tried in order. A pending request after a trip to the GPS settings re-runs
     * requestLocation and still falls through to onClockPrepareCompleted. An earlier location
     * result restarts the periodic fetch. An already granted permission fetches or prompts for
     * GPS. Only when none of these apply is the host told that preparation is complete.
     */
    private fun onPrepareCompleted() {
        // Resetting here gives every new preparation a fresh budget of network retries.
        mRetryCount = 0
        val callback = mCallback
        if (callback != null) {
            getHandler().post {
                if (isAdded) {
                    callback.onClockLocationRequesting()
                }
            }
        }

        if (needRequestLocation) {
            needRequestLocation = false
            requestLocation(false)
        } else if (obtainLocationInfoState != null) {
            setRunnable()
            return
        } else if (getRequestPermissionFragment(this).hasPermission(PermissionType.LOCATION)) {
            if (isGpsOpened) {
                setRunnable()
            } else {
                getDialogCreator(this)
                    .show(
                        requireContext(),
                        R.string.common_dialog_title_please_notice,
                        R.string.location_disable_hint,
                        negativeListener = {
                            onLocationFail(gpsDisableException)
                        },
                        positiveListener = {
                            needRequestLocation = true
                            RxLocationTool.openGpsSettings(requireContext())
                        }
                    )
            }
            return
        }
        if (callback != null) {
            getHandler().post {
                if (isAdded) {
                    callback.onClockPrepareCompleted()
                }
            }
        }
    }

    /**
     * While loading, a loading dialog is shown. Success with non-null data hides the dialog and
     * prepares. An error shows its non-empty message as a toast and finishes the host activity.
     */
    private fun init(viewModel: UserConfigurationViewModel) {
        viewModel.homeConfigData.observe(this) {
            if (it.isLoading()) {
                showLoadingDialog()
            }
            if (it is HandleResult.Success && it.data != null) {
                hideLoadingDialog()
                onPrepareCompleted()
            }
            if (it is HandleResult.Error) {
                it.throwable.message?.let { message ->
                    if (message.isNotEmpty()) {
                        showCenterToast(message)
                    }
                }
                requireActivity().finish()
            }
        }
    }

    private fun init(viewModel: AndroidLocationViewModel) {
        viewModel.locationInfo.observe(this) {
            // Loading is reported only before the first result, so the periodic refetches do not
            // re-announce a request to the host.
            if (it.isLoading() && obtainLocationInfoState == null) {
                val callback = mCallback
                if (callback != null) {
                    getHandler().post {
                        if (isAdded) {
                            callback.onClockLocationRequesting()
                        }
                    }
                }
            }

            if (it is HandleResult.Error) {
                val throwable = it.throwable
                obtainLocationInfoState = false
                // Errors that are not already LocationFailException are wrapped with a generic
                // failure message and keep the original error as the cause.
                val exception = throwable as? LocationFailException ?: LocationFailException(
                    getString(R.string.addition_expend_recorder_1v1_get_location_fail),
                    throwable
                )
                onLocationFail(exception)
                // -1 表示网络异常，需要重试
                if (exception.code == -1) {
                    retryIfNetworkError()
                }
            }

            if (it is HandleResult.Success) {
                val locationInfo = it.data
                // A success with null data is ignored, so obtainLocationInfoState and the host are
                // left unchanged.
                if (locationInfo != null) {
                    obtainLocationInfoState = true
                    val callback = mCallback
                    if (callback != null) {
                        getHandler().post {
                            if (isAdded) {
                                callback.onClockLocationSuccess(locationInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun retryIfNetworkError() {
        // The count is checked before it is incremented, so it goes 0→1, 1→2, 2→3 and 3→4 and then
        // stops at 4. That allows four retries until onPrepareCompleted resets the count.
        if (mRetryCount > 3) {
            return
        }
        mRetryCount++
        setRunnable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the scheduled fetch so it does not keep running after the fragment is destroyed.
        mRunnable?.let {
            getHandler().removeCallbacks(it)
            mRunnable = null
        }
    }

    /**
     * The first call creates the task and runs it at once; the task fetches and then reposts
     * itself 300000 ms later, which is five minutes. Later calls cancel the queued run, fetch
     * immediately and reschedule, so repeated calls such as retries never stack timers.
     */
    private fun setRunnable() {
        if (mRunnable ==  null) {
            mRunnable = object : Runnable {
                override fun run() {
                    getAndroidLocationViewModel().startLocation(method)
                    getHandler().postDelayed(mRunnable!!, 300000)
                }
            }
            mRunnable!!.run()
        } else {
            getHandler().removeCallbacks(mRunnable!!)
            mRunnable?.let {
                getAndroidLocationViewModel().startLocation(method)
                getHandler().postDelayed(it, 300000)
            }
        }
    }

    private fun postCall(callback: IClockLocationCallback, block: (IClockLocationCallback) -> Unit) {
        getHandler().post {
            if (isAdded) {
                block(callback)
            }
        }
    }

}
