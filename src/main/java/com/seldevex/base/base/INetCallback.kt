/*
 * Adds an error callback to the Rx disposable holder contract.
 */
package com.seldevex.base.base

import com.seldevex.base.rxjava.ErrorModel

interface INetCallback : INetworkLifecycle {
    fun onError(errorModel: ErrorModel)
}
