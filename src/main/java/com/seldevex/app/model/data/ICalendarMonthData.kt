/*
 * Generic contract pairing a nullable month label with its nullable list of day items.
 */
package com.seldevex.app.model.data

interface ICalendarMonthData<T> {
    val month: String?
    val days: List<T>?
}
