/*
 * Loads the current teacher's information and the home-tab configuration into LiveData, either
 * from a short-lived in-memory cache or from MainRepository. The cache sits in the companion
 * object, so every instance in the process shares it and it outlives any single view model.
 * Entries carry their creation time and are tied to the stored account token. Each load checks the
 * cache first, and only a successful response with data is written back. onCleared then prunes
 * expired entries.
 */
package com.seldevex.app.ui.main.vm

import android.app.Application
import android.os.SystemClock
import android.util.SparseArray

import androidx.lifecycle.LiveData

import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.HomeTabEnableBean
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.model.repository.MainRepository
import com.seldevex.app.other.util.doRequestOnResult
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.util.SPStaticUtils

import java.util.Arrays

/**
 * 个人信息控制
 *
 */
class UserConfigurationViewModel(
    private val mainRepository: MainRepository,
    application: Application,
) : BaseViewModel(application) {

    companion object {
        private const val KEY_TEACHER_INFO = "k_teacher_info"
        private const val KEY_CONFIG_DATA = "k_config_data"
        private const val CACHE_VALID_TIME = 5 * 60 * 1000L //缓存有效时间为5分钟

        /**
         * Int keys come from the account token and a key string; values are wrapped with a
         * creation timestamp.
         */
        @Suppress("ConstPropertyName")
        private val mCache = SparseArray<Value>()

        private data class Value(val value: Any) {
            // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. An
            // entry made at 1,000,000 ms stays valid until just before 1,300,000 ms.
            private val createTime = SystemClock.elapsedRealtime()
            val isValid: Boolean
                get() = SystemClock.elapsedRealtime() - createTime < CACHE_VALID_TIME
        }

        @Suppress("KotlinConstantConditions")
        private inline fun <reified T> getValue(key: String): T? {
            // Yields null when the entry is missing, older than five minutes, or holds a type
            // other than T; expired entries are not removed here.
            val fullKey: Int = key.toCacheKey()
            val value: Value = mCache[fullKey] ?: return null
            @Suppress("KotlinConstantConditions")
            return if (value.isValid && value.value is T) value.value as T else null
        }

        // 缓存键与当前登录账号绑定，未登录时生成不会命中的键
        private fun String.toCacheKey(): Int {
            val token: String? = SPStaticUtils.getString("accountToken")
            // Combines the token's and the key's hash codes, so the same key under another account
            // maps to a different slot, barring hash collisions.
            return if (token.isNullOrEmpty())
                System.currentTimeMillis().toInt()
            else
                Arrays.hashCode(intArrayOf(token.hashCode(), hashCode()))
        }

        private fun putValue(key: String, value: Any) {
            mCache.put(key.toCacheKey(), Value(value))
        }

        private fun clearInvalidCache() {
            if (mCache.size() == 0)
                return

            var i = 0
            do {
                // Removing at i shifts later entries down, so i is stepped back and the do-while
                // retests that index. Example: with three entries and index 0 expired, i goes to
                // -1, then 0, and the new entry 0 is checked against size 2.
                if (mCache.valueAt(i)?.isValid != true)
                    mCache.removeAt(i--)
            } while (++i < mCache.size())
        }
    }

    // 当前用户信息
    val userInformation: LiveData<HandleResult<TeacherInformationBean>>
        get() = provideLiveData<HandleResult<TeacherInformationBean>>("teacher_info")

    fun getHomeConfigData(): LiveData<HandleResult<HomeTabEnableBean>> =
        provideLiveData<HandleResult<HomeTabEnableBean>>("config_data")

    // Property form, as the manpower calendar pages read it
    val homeConfigData @JvmName("homeConfigDataOf") get() = getHomeConfigData()

    fun getHomeTabEnableStatus() {
        val data = getValue<HomeTabEnableBean>(KEY_CONFIG_DATA)
        if (data != null) {
            // A cache hit is posted as Success without any network call.
            getForceMutable(getHomeConfigData()).postValue(HandleResult.Success(data))
        } else {
            doRequestOnResult(
                mainRepository.getHomeConfiguration()
            ) {
                // Every result, failures included, is published; only Success with non-null data
                // is cached.
                getForceMutable(getHomeConfigData()).setValue(it)
                if (it is HandleResult.Success) {
                    it.data?.let { data ->
                        putValue(KEY_CONFIG_DATA, data)
                    }
                }
            }
        }
    }

    fun getUserInformation() {
        val data = getValue<TeacherInformationBean>(KEY_TEACHER_INFO)
        if (data != null) {
            getForceMutable(userInformation).postValue(HandleResult.Success(data))
        } else {
            doRequestOnResult(
                mainRepository.getTeacherInformation()
            ) {
                // Same flow as the tab status, but published with postValue rather than setValue.
                getForceMutable(userInformation).postValue(it)
                if (it is HandleResult.Success) {
                    it.data?.let { data ->
                        putValue(KEY_TEACHER_INFO, data)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops only expired entries; valid ones remain for the next instance.
        clearInvalidCache()
    }
}
