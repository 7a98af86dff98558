/*
 * Nullable type, code and content fields; the empty companion lets extension functions be called
 * on the class name.
 */
package com.seldevex.app.model.data

class ImpeachRemarkTypeBean {
    var doubtType: Int? = null
    var doubtCode: String? = null
    var doubtContent: String? = null

    companion object
}
