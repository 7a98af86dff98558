/*
 * Holds one page of class results whose records arrive as a list of lists, each Record pairing
 * display fields with ShowTargetData entries of cosuId and status.
 */
package com.seldevex.app.model.data

data class MyClassBean(
    var current: Int?,
    var records: List<List<Record>>?,
    var size: Int?,
    var total: Int?
) {
    data class Record(
        var showContent: String?,
        var showName: Any?,
        var showTargetDataList: List<ShowTargetData>?,
        var showTargetType: String?
    )

    data class ShowTargetData(
        var cosuId: String?,
        var myClassStatus: Int?
    )
}
