/*
 * Mutable holder for four nullable text fields, each starting as null.
 */
package com.seldevex.app.model.data

class HomeTabBean {
    var confirm: String? = null
    var userInfo: String? = null
    var timetable: String? = null
    var statistics: String? = null
}
