@file:JvmName("IOnListRequestListenerKt")

package com.seldevex.app.other.helper.list
