/*
 * Holds the Application in one object; init must run first, because any getter reads the lateinit
 * field and throws if it is still unset.
 */
package com.seldevex.app.other.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

object AppContext {

	private lateinit var app: Application

	val application: Application
		get() = app

	val context: Context
		get() = app

	val packageManager: PackageManager
		get() = app.packageManager

	val packageName: String
		get() = app.packageName;

	fun init(application: Application) {
		app = application
	}
}
