/*
 * Keeps the app's keyword replacement map up to date. A network fetch is saved as JSON in the app
 * cache directory on an IO thread. If the fetch fails, the cached file is read instead, and if
 * that also fails, a JSON asset bundled with the app is used. The resulting map is handed to
 * ResourcesReplaceUtil on the main thread and reported through the result LiveData. The
 * companion's initializer sets the keyword prefix and separator from string resources, and
 * loadDefaultData loads from local data only.
 */
package com.seldevex.app.ui.main.vm

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.repository.MainRepository
import com.seldevex.app.other.util.doRequest
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.printStackTraceInDebug
import com.seldevex.app.other.util.requireNonMainThread
import com.seldevex.app.other.util.throwInDebug
import com.seldevex.base.base.BaseViewModel
import com.seldevex.base.presenter.MvpView
import com.seldevex.base.rxjava.ErrorModel
import com.seldevex.base.util.resource.ResourcesReplaceUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class KeywordViewModel(private val repository: MainRepository, application: Application) : BaseViewModel(application),
    MvpView {
    private val mResult = MutableLiveData<HandleResult<HashMap<String, String>>>()
    val result: LiveData<HandleResult<HashMap<String, String>>>
        get() = mResult

    fun getKeyword() {
        // Order matters here. The switch to IO comes before saveToLocal, which requires a non-main
        // thread. The error fallback sits after the save, so local data replaces a failed fetch
        // without being written back to the cache.
        doRequest(
            mResult,
            repository.getKeywordList().observeOn(Schedulers.io())
                .doOnNext {
                    saveToLocal(it)
                }.onErrorResumeNext { _: Throwable -> getLoadLocalDefaultData(getApplication()) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    ResourcesReplaceUtil.setKeywordMap(it.resultData)
                }
        )
    }

    companion object {
        private const val DEFAULT_KEYWORD_FILE_NAME = "resource_keyword_result.json"
        private fun getKeywordCacheFile(context: Context): File {
            val dir = File(context.cacheDir, "keys")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return File(dir, DEFAULT_KEYWORD_FILE_NAME)
        }

        // Reads the cached keywords, falling back to the bundled asset
        private fun getLoadLocalDefaultData(application: Application) =
            Observable.just(getKeywordCacheFile(application)).observeOn(Schedulers.io())
                .map {
                    parseKeyword(it.readText())
                }
                .onErrorReturn {
                    // A missing, unreadable or unparseable cache, as on first run, falls back to the
                    // asset packaged with the app.
                    application.assets.open(DEFAULT_KEYWORD_FILE_NAME).use {
                        parseKeyword(it.reader().readText())
                    }
                }

        /**
         * The !! turns a null Gson result into an exception, which the onErrorReturn above routes
         * to the asset fallback when parsing the cache.
         */
        private fun parseKeyword(json: String): ResponseResultBean<HashMap<String, String>> =
            Gson().fromJson<ResponseResultBean<HashMap<String, String>>?>(
                json,
                object : TypeToken<ResponseResultBean<HashMap<String, String>>>() {}.type
            )!!

        /**
         * Runs once when the class is initialized, so the prefix and separator are set before
         * getKeyword or loadDefaultData can run.
         */
        init {
            val replace = R.string.replace_keyword_prefix.getResString()
            ResourcesReplaceUtil.setKeywordPrefix(replace)
            val replace_split = R.string.replace_keyword_split.getResString()
            ResourcesReplaceUtil.setsSplit(replace_split)
        }

        /**
         * Loads from local data only, and applies the map only through setKeywordMapIfAbsent. An
         * error from the asset read, after the cache has failed, goes to throwInDebug.
         */
        fun loadDefaultData(application: Application) {
            getLoadLocalDefaultData(application)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ResourcesReplaceUtil.setKeywordMapIfAbsent(it.resultData)
                }, {
                    it.throwInDebug()
                })
        }
    }

    private fun saveToLocal(res: ResponseResultBean<HashMap<String, String>>) {
        requireNonMainThread()
        kotlin.runCatching {
            getKeywordCacheFile(getApplication()).writeText(Gson().toJson(res))
        }.onFailure {
            it.printStackTraceInDebug()
            it.throwInDebug()
        }
    }

    override fun showErrorInfo(errorModel: ErrorModel?) {

    }

    override fun onServerBusy(msg: String?) {

    }
}
