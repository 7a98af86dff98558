/*
 * Lets a caller pick any openable file with the system content picker and get back its absolute
 * path through a one-shot callback. getFile attaches a view-less instance under a fixed tag,
 * stores the callback on it and calls selectFile. The launcher registered at construction receives
 * the picker's result, resolves the URI through FileSelectUtils, invokes the callback and then
 * clears it.
 */
package com.seldevex.app.ui.record.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.seldevex.app.R
import com.seldevex.app.other.util.AppContext
import com.seldevex.app.other.util.FileSelectUtils
import com.seldevex.app.other.util.FileUtil
import com.seldevex.app.other.util.hasResolveActivity
import com.seldevex.app.other.util.showToast

class SelectLocalFileFragment : Fragment() {

    /**
     * Callback for the current pick; getFile sets it, and it is cleared after every result,
     * including a cancelled one.
     */
    private var listener: ((absolutePath: String) -> Unit)? = null

    /**
     * Registering in a property initializer runs during construction, before the fragment is
     * created, which the activity result API requires.
     */
    private val activityResult =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val intent = it.data
        val uri = intent?.data
        if (it.resultCode == Activity.RESULT_OK && uri != null) {
            val path = FileSelectUtils.getFileAbsolutePath(requireContext(), uri)
            listener?.invoke(path)
        }
        listener = null
    }

    companion object {

        /**
         * Runs once, when the companion is first initialized, and only on Android 10 and higher.
         */
        init {
            // Drop cached copies of selected files older than six hours
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cacheDir = FileSelectUtils.getCacheDir(AppContext.context)
                FileUtil.clearDir(cacheDir, 1000 * 60 * 60 * 6.toLong())
            }
        }

        fun getFile(
            fragmentManager: FragmentManager,
            listener: (absolutePath: String) -> Unit
        ) {
            // Reuses the fragment already added under this tag, so repeated calls do not stack
            // fragments. A new one is added at once, so it is started when selectFile runs.
            var fragment: Fragment? = fragmentManager.findFragmentByTag("select_file")

            if (fragment is SelectLocalFileFragment) {
                // ignore
            } else {
                fragment = SelectLocalFileFragment()
                fragmentManager.beginTransaction().add(fragment, "select_file").commitNowAllowingStateLoss()
            }

            fragment.also {
                it.listener = listener
                it.selectFile()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener != null) {
            selectFile()
        }
    }

    private fun selectFile() {
        // Before STARTED nothing is launched, and the listener stays set.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // If the check fails, a toast is shown instead, and the listener stays in place until the
        // next getFile replaces it.
        if (intent.hasResolveActivity(requireContext())) {
            activityResult.launch(intent)
        } else {
            showToast(R.string.common_cant_select_file)
        }
    }
}
