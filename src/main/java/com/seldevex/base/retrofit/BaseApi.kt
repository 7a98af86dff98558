/*
 * Builds a Retrofit instance for a subclass. The base URL comes from the system property when it
 * is set and from the argument otherwise. The client comes from the subclass's setClient, and the
 * converter factory comes from the gsonfactory package, together with RxJava 2 call adapters.
 */
package com.seldevex.base.retrofit

import android.content.Context
import com.seldevex.base.gsonfactory.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Retrofit 的创建：子类给出 OkHttpClient
 */
abstract class BaseApi {

    /**
     * The system property "seldevex.baseUrl", when set, replaces [baseUrl] (it must end with "/").
     */
    open fun initRetrofit(baseUrl: String, context: Context): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl)
            .client(setClient(context))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * This is called on every initRetrofit call, so a subclass that builds a new client here gets
     * a new client for each Retrofit.
     */
    abstract fun setClient(context: Context): OkHttpClient

    companion object {
        const val BASE_URL_PROPERTY = "seldevex.baseUrl"
    }
}
