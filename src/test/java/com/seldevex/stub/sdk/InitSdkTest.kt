/*
 * Checks under Robolectric that MVVMApplication.initSdk completes without throwing on the test
 * application, then idles the main looper so that work it posted to the main thread also runs;
 * Koin's global context is stopped after each test.
 */
package com.seldevex.stub.sdk

import android.os.Looper
import com.seldevex.app.MVVMApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MVVMApplication.initSdk (Bugly, AutoSize, Umeng common and the share keys) runs under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class InitSdkTest {
    @After
    fun after() { stopKoin() }

    @Test
    fun initSdkRuns() {
        val app = RuntimeEnvironment.getApplication() as MVVMApplication
        MVVMApplication.initSdk(app)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
