/*
 * Holds the argument key that the update dialog uses to store and read its UpdateBean.
 */
package com.seldevex.app.ui.main.fragment

const val DATA = "DATA"
