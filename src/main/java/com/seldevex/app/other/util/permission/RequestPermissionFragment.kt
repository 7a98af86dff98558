/*
 * Runs runtime permission requests for a host screen. A request waits until the fragment is
 * started, is checked, is optionally explained in a rationale dialog, and is then handed to
 * XXPermissions. Each permission group maps to Android permission strings, and the pending
 * RequestData is stored in requestData under the hash of that list, so the shared callback can
 * find it again. A denial leads to a re-request dialog, or to a settings-page dialog when the
 * system will no longer ask, and returning from settings runs the check again.
 */
package com.seldevex.app.other.util.permission

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.seldevex.app.R
import com.seldevex.app.other.util.IntentUtil
import com.seldevex.app.other.util.contract.VerifyActivityResultContract
import com.seldevex.app.other.util.debugRequire
import com.seldevex.app.other.util.dialog.getDialogCreator
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.showCenterToast

class RequestPermissionFragment : Fragment() {
    /**
     * Pending requests keyed by the hash of their permission list. An array's contentHashCode and
     * a List's hashCode use the same element formula, so the key written from the array in
     * requestPermission is found again from the list XXPermissions reports, as long as the order
     * matches.
     */
    private val requestData = SparseArray<RequestData>(4)

    private var mHandler: Handler? = null

    /**
     * Set when the settings dialog's confirm button is pressed and never cleared, so it holds the
     * last request sent to the settings page.
     */
    private var settingPageData: RequestData? = null

    // Returning from the settings page retries the request it was opened for without the rationale dialog
    private val onActivityResultLauncher =
        registerForActivityResult(VerifyActivityResultContract()) {
            // The request whose dialog opened the settings page is the one retried.
            settingPageData?.apply {
                showRationale = false
                preRequest(this)
            }
        }

    /**
     * Expands the groups in the given order and keeps duplicates. For example, STORAGE then CAMERA
     * gives write storage, read storage, camera. The order matters because it fixes the hash key.
     */
    private fun getPermissions(vararg types: PermissionType): List<String> =
        ArrayList<String>().apply {
            types.forEach { type ->
                addAll(
                    when (type) {
                        PermissionType.STORAGE -> listOf(
                            Permission.WRITE_EXTERNAL_STORAGE,
                            Permission.READ_EXTERNAL_STORAGE
                        )
                        PermissionType.LOCATION -> listOf(
                            Permission.ACCESS_COARSE_LOCATION,
                            Permission.ACCESS_FINE_LOCATION
                        )
                        PermissionType.CAMERA -> listOf(Permission.CAMERA)
                    }
                )
            }
        }

    private fun getPermissions(data: RequestData) =
        getPermissions(*data.permissionData.type)

    /**
     * Tries the exact key first. Otherwise it takes the last stored request whose permissions
     * cover the reported list, which matches a reported subset such as only fine location from a
     * location request.
     */
    private fun findRequestData(permissions: List<String>): RequestData? =
        requestData[permissions.hashCode()] ?: (0 until requestData.size())
            .map { requestData.valueAt(it) }
            .lastOrNull { getPermissions(it).containsAll(permissions) }

    private val onPermissionCallback = object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            // The lookup misses when the reported list differs from the requested array, for
            // example a subset on partial grant. The callback is then ignored, and onDenied
            // handles the request for the denied rest.
            val data = requestData[permissions.hashCode()] ?: return
            // Only a full grant removes the entry and reports success. Entries for denied requests
            // stay in the map until a later request for the same permissions overwrites that key.
            if (all) {
                requestData.remove(permissions.hashCode())
                data.onSuccess()
            } else {
                if (XXPermissions.isDoNotAskAgainPermissions(requireActivity(), permissions)) {
                    showOpenSettingDialog(data)
                } else {
                    showPermissionRequestDialog(data)
                }
            }
        }

        // The reported list may be only the denied part of the request, so the covering search is
        // used instead of the exact key alone.
        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
            val data = findRequestData(permissions) ?: return
            if (doNotAskAgain) {
                showOpenSettingDialog(data)
            } else {
                showPermissionRequestDialog(data)
            }
        }
    }

    /**
     * Without an error callback no cancel listener is passed, so dismissing the dialog ends the
     * request with no callback at all.
     */
    private fun getCancelListener(data: RequestData) = if (data.hasErrorCallback) {
        DialogInterface.OnCancelListener { data.onError() }
    } else null

    /**
     * Created on first use on the main looper and reused for every posted request.
     */
    private val handler: Handler
        get() = mHandler ?: (Handler(Looper.getMainLooper()).also { mHandler = it })

    private val mPendingActions = ArrayList<RequestData>(2)

    override fun onStart() {
        super.onStart()
        if (mPendingActions.isNotEmpty()) {
            // Queued requests are posted rather than run inline, so their dialogs open after
            // onStart returns. The list can be cleared at once because each posted block holds its
            // own RequestData.
            mPendingActions.forEach { data ->
                handler.post {
                    preRequest(data)
                }
            }
            mPendingActions.clear()
        }
    }

    /**
     * Checks the combined permissions of the given groups without showing any dialog.
     */
    fun hasPermission(vararg per: PermissionType) =
        XXPermissions.isGranted(requireContext(), getPermissions(*per))

    fun request(
        data: RequestPermissionData,
        showRationale: Boolean = true,
        errorCallback: ((RequestPermissionData) -> Unit)? = null,
        successCallback: (RequestPermissionData) -> Unit
    ) {
        val eventRequestData = RequestData(showRationale, data, errorCallback, successCallback)
        // A request made before onStart, or while the fragment is not added, waits in
        // mPendingActions. debugRequire expects at most one such waiting request at a time.
        if (!isAdded || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // 如果当前生命周期不是运行状态，就把请求存起来等运行的时候再执行
            mPendingActions.add(eventRequestData)
            debugRequire(mPendingActions.size < 2)
            return
        }
        handler.post {
            // The fragment can be detached between posting and running, so isAdded is checked
            // again, and the request is dropped in that case.
            if (!isAdded) return@post

            preRequest(eventRequestData)
        }
    }

    private fun preRequest(data: RequestData) {
        // When the permissions are already granted, success is called straight away, with no
        // dialog and no entry in requestData.
        if (XXPermissions.isGranted(requireContext(), getPermissions(data)))
            data.onSuccess()
        else if (data.showRationale) {
            showPermissionRationaleDialog(data)
        } else {
            requestPermission(data)
        }
    }

    /**
     * Holds one call to request: the rationale flag, the caller's data and both callbacks.
     * showRationale is a var so that returning from settings can skip the rationale dialog.
     */
    private data class RequestData(
        var showRationale: Boolean,
        val permissionData: RequestPermissionData,
        private val onError: ((RequestPermissionData) -> Unit)?,
        private val onSuccess: ((RequestPermissionData) -> Unit)
    ) {
        fun onSuccess() = onSuccess.invoke(permissionData)

        fun onError() {
            onError?.invoke(permissionData)
        }

        val hasErrorCallback = onError != null

        /**
         * Readable group names joined with the default comma-and-space separator. For example,
         * STORAGE and CAMERA give the storage name, then the camera name.
         */
        val permissionJoinMessage: String
            get() = permissionData.type.joinToString { type ->
                when (type) {
                    PermissionType.STORAGE -> getResString(R.string.common_permission_name_storage)
                    PermissionType.CAMERA -> getResString(R.string.common_permission_name_camera)
                    PermissionType.LOCATION -> getResString(R.string.common_permission_name_location)
                }
            }

        val settingPageMessage: String
            get() = resString(R.string.permission_denied_to_setting_page_hint_format, permissionJoinMessage)

        val requestMessage: String
            get() = resString(R.string.permission_denied_to_request_hint_format, permissionJoinMessage)
    }

    /**
     * Shown after a denial that the system will not ask about again. Confirm records the request
     * and opens the app settings page, while deny shows a toast and calls onError.
     */
    private fun showOpenSettingDialog(data: RequestData) {
        getDialogCreator(requireActivity()).show(
            requireContext(),
            data.settingPageMessage,
            getString(R.string.permission_denied_to_setting_page_title),
            negativeText = getString(R.string.common_action_denied), negativeListener = {
                showCenterToast(
                    getString(
                        R.string.clock_take_photo_request_permission_denied,
                        data.permissionJoinMessage
                    )
                )
                data.onError()
            },
            positiveText = getString(R.string.common_action_confirm), positiveListener = {
                settingPageData = data
                onActivityResultLauncher.launch(IntentUtil.getApplicationSettingPage())
            }, cancelListener = getCancelListener(data)
        )
    }

    /**
     * Explains the request with the caller's tip before any system prompt. Authorizing goes
     * straight to requestPermission.
     */
    private fun showPermissionRationaleDialog(data: RequestData) {
        getDialogCreator(requireActivity()).show(
            requireContext(),
            data.permissionData.tip,
            negativeText = getString(R.string.common_action_denied), negativeListener = {
                showCenterToast(
                    getString(
                        R.string.clock_take_photo_request_permission_denied,
                        data.permissionJoinMessage
                    )
                )
                data.onError()
            },
            positiveText = getString(R.string.common_action_authorize), positiveListener = {
                requestPermission(data)
            }, cancelListener = getCancelListener(data)
        )
    }

    private fun requestPermission(data: RequestData) {
        // Stores the request before asking, since the callback finds it only through this key. A
        // second request for the same permissions replaces the first one.
        val arr = getPermissions(data).toTypedArray()
        requestData.put(arr.contentHashCode(), data)

        XXPermissions.with(this)
            .permission(arr)
            .request(onPermissionCallback)
    }

    /**
     * Shown after an ordinary denial to ask again. Authorizing repeats requestPermission, which
     * writes the same key.
     */
    private fun showPermissionRequestDialog(data: RequestData) {
        getDialogCreator(requireActivity()).show(
            requireContext(), data.requestMessage,
            getString(R.string.common_permission_request),
            negativeText = getString(R.string.common_action_denied), negativeListener = {
                showCenterToast(
                    getString(
                        R.string.clock_take_photo_request_permission_denied,
                        data.permissionJoinMessage
                    )
                )
                data.onError()
            }, positiveText = getString(R.string.common_action_authorize), positiveListener = { requestPermission(data) },
            cancelListener = getCancelListener(data)
        )
    }

}
