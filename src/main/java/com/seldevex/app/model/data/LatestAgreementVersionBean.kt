/*
 * Holds the newest agreement version string and its avId, both nullable.
 */
package com.seldevex.app.model.data

/**
 * 最新协议版本
 */
class LatestAgreementVersionBean {
    var version: String? = null
    var avId: String? = null
}
