/*
 * Event that carries a photo file; it passes this class's hash code and an empty string to
 * EventObject.
 */
package com.seldevex.app.model.data

import com.seldevex.base.rxjava.EventObject
import java.io.File

data class UploadPhotoEvent(val file: File) : EventObject(
    UploadPhotoEvent::class.java.hashCode(), ""
)
