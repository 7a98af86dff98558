/*
 * Holds a read-only integer type and text value, compared by reference.
 */
package com.seldevex.app.model.data

class TestData(val type: Int, val info: String)
