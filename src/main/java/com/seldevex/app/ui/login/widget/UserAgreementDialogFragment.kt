/*
 * Declares the top-level string constant DATA, whose value equals its name.
 */
package com.seldevex.app.ui.login.widget

const val DATA = "DATA"
