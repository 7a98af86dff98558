/*
 * Request naming the student whose face photo is wanted; the id may be null.
 */
package com.seldevex.app.model.form

data class GetFacePhotoForm(
    val studentId:String?
)
