/*
 * Supplies the OkHttp client behind the app's Retrofit API. An interceptor rewrites every request:
 * once the stored agreement flag is true, it sets a cached user agent and a time-based request id,
 * and it always sets both stored tokens. Connections retry on failure, with a 30 s connect timeout
 * and 45 s read and write timeouts.
 */
package com.seldevex.app.model.remote.api

import android.content.Context
import com.seldevex.app.other.util.AppContext
import com.seldevex.base.retrofit.BaseApi
import com.seldevex.base.util.LogUtils
import com.seldevex.base.util.MobielInfoUtil
import com.seldevex.base.util.SPStaticUtils
import com.seldevex.base.util.SystemUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object Api : BaseApi() {

    const val DOMAIN_NAME = "http://app-server.example/"

    @Volatile
    private var userAgent = ""

    @Volatile
    private var androidId = ""

    // Cached user agent, falls back to "Android" when the system returns none
    private fun getUserAgent(): String {
        if (this.userAgent.isEmpty()) {
            val userAgent = SystemUtil.getUserAgent(AppContext.context)
            // A non-empty fallback stops the lookup from running again on each request.
            this.userAgent =
                if (userAgent.isEmpty()) "Android" else userAgent
        }
        return this.userAgent
    }

    // Cached Android id, falls back to "-" when unavailable
    private fun getAndroidId(): String {
        if (this.androidId.isEmpty()) {
            val androidId = MobielInfoUtil.getAndroidId(AppContext.context)
            this.androidId =
                if (androidId.isEmpty()) "-" else androidId
        }
        return this.androidId
    }

    override fun initRetrofit(baseUrl: String, context: Context): Retrofit {
        return super.initRetrofit(baseUrl, context)
    }

    override fun setClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().apply {
                if (SPStaticUtils.getBoolean("isAgreeAgreement")) {
                    // addHeader appends, so removing first replaces the header instead of sending
                    // it twice.
                    this.removeHeader("User-Agent")
                    this.addHeader("User-Agent", getUserAgent())
                    this.addHeader("request-id", "Android${System.currentTimeMillis()}")
                }
                // Token values are re-read from storage for every request, so a changed token
                // applies at once.
                this.removeHeader("accountToken")
                this.addHeader("accountToken", SPStaticUtils.getString("accountToken"))
                this.removeHeader("oaTeacherToken")
                this.addHeader("oaTeacherToken", SPStaticUtils.getString("oaTeacherToken"))
            }.build())
        }.retryOnConnectionFailure(true)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(45, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .build()
    }

    private fun logHttp(message: String) {
        LogUtils.d("http", message)
    }
}
