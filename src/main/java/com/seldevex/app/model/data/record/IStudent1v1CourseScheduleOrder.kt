/*
 * Exposes an order's payment id and code, plus finance and manager names.
 */
package com.seldevex.app.model.data.record

interface IStudent1v1CourseScheduleOrder {
    val payId: String?
    val payCode: String?

    val financeName: String?
    val manageName: String?
}
