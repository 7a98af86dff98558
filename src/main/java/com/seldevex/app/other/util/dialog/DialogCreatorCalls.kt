package com.seldevex.app.other.util.dialog

import androidx.lifecycle.LifecycleOwner

/*
 * getDialogCreator(owner): the getter-name form of [dialogCreator] called as a plain function; the
 * receiver form is in DialogCreatorExtensions.kt (same JVM signature).
 */

fun getDialogCreator(owner: LifecycleOwner): DialogCreator = owner.dialogCreator
