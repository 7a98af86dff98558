/*
 * Requires implementers to expose one CompositeDisposable for Rx subscriptions.
 */
package com.seldevex.base.base

import io.reactivex.disposables.CompositeDisposable

interface INetworkLifecycle { val compositeDisposable: CompositeDisposable }
