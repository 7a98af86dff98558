/*
 * Holds a created code's content and three URL strings; being Serializable, it can go into a
 * Bundle.
 */
package com.seldevex.app.model.data

import java.io.Serializable

/**
 * 生成的推广二维码
 */
class CreateQrCodeBean : Serializable {
    var content: String? = null
    var imgUrl: String? = null
    var url: String? = null
    var miniUrl: String? = null
}
