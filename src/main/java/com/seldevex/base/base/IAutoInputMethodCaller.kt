package com.seldevex.base.base

/**
 * Declares only a mutable autoHideIme flag, whose storage implementers supply.
 */
interface IAutoInputMethodCaller {
    var autoHideIme: Boolean
}
