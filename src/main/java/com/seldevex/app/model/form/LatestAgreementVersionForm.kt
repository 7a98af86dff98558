/*
 * Requests the latest agreement version for an endpoint; avId defaults to null when it is omitted.
 */
package com.seldevex.app.model.form

class LatestAgreementVersionForm(
    avId: String? = null,
    endpoint:Int
){
    val avId = avId
    val endpoint = endpoint
}
