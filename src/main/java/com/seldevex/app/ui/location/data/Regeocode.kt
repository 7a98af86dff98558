/*
 * Holds one reverse-geocode result; formatted_address is typed as Any.
 */
package com.seldevex.app.ui.location.data

data class Regeocode(
    val formatted_address: Any
)
