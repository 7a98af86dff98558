package com.seldevex.base.base

/**
 * Declares only a mutable autoHideIme flag, whose storage implementers supply. Callers use the
 * accessor form, e.g. setAutoHideIme(true).
 */
interface IAutoInputMethodCaller {
    fun getAutoHideIme(): Boolean
    fun setAutoHideIme(value: Boolean)
}
