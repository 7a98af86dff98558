/*
 * Saves a picture URL, a bitmap or a document to local storage through LocalFileRepository and
 * reports every outcome on the single saveResult stream. Each save wraps the repository call in an
 * Observable that emits one HandleResult and completes. It then maps that result to a
 * ResponseResultBean and passes it to doRequestEvent together with mSaveResult. Because all three
 * methods share mSaveResult, an observer can tell which save finished only by the first value of
 * the pair.
 */
package com.seldevex.app.ui.record.vm

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseResultBean
import com.seldevex.app.model.repository.LocalFileRepository
import com.seldevex.app.other.util.doRequestEvent
import com.seldevex.base.base.BaseViewModel

import io.reactivex.Observable

import java.io.File

class SaveFileToLocalViewModel(private val rep: LocalFileRepository, application: Application) : BaseViewModel(application) {

    private val mSaveResult = MutableLiveData<EventResult<HandleResult<Pair<String, File>>>>()

    val saveResult: LiveData<EventResult<HandleResult<Pair<String, File>>>>
        get() = mSaveResult


    fun savePicture(picUrl: String, fileName: String) {
        // The repository call runs inside the Observable, so it executes on whatever scheduler
        // doRequestEvent subscribes on, not at the moment savePicture is called.
        doRequestEvent(mSaveResult, Observable.create<HandleResult<File>> {
            it.onNext(rep.saveToGallery(picUrl, fileName))
            it.onComplete()
        }.map {
            ResponseResultBean<Pair<String, File>>().apply {
                // result and resultData are set only on HandleResult.Success; any other result
                // leaves the bean's default values.
                if (it is HandleResult.Success) {
                    result = true
                    // For pictures the pair carries the source URL, while the bitmap and document
                    // saves carry the file name.
                    resultData = picUrl to it.data
                }
            }
        })
    }


    fun saveBitmap(bitmap: Bitmap, fileName: String) {
        doRequestEvent(mSaveResult, Observable.create<HandleResult<File>> {
            it.onNext(rep.saveToGallery(bitmap, fileName))
            it.onComplete()
        }.map {
            ResponseResultBean<Pair<String, File>>().apply {
                if (it is HandleResult.Success) {
                    result = true
                    resultData = fileName to it.data
                }
            }
        })
    }

    fun saveDocument(fileUrl: String, fileName: String) {
        doRequestEvent(mSaveResult, Observable.create<HandleResult<File>> {
            it.onNext(rep.saveDocument(fileUrl, fileName))
            it.onComplete()
        }.map {
            ResponseResultBean<Pair<String, File>>().apply {
                if (it is HandleResult.Success) {
                    result = true
                    resultData = fileName to it.data
                }
            }
        })
    }

}
