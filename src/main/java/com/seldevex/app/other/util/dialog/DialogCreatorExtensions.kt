package com.seldevex.app.other.util.dialog

import androidx.lifecycle.LifecycleOwner

/*
 * getDialogCreator() inside a LifecycleOwner: the getter-name form of [dialogCreator].
 */

fun LifecycleOwner.getDialogCreator(): DialogCreator = dialogCreator
