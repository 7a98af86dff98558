/*
 * Provides the one empty Rect used as default item bounds.
 */
@file:JvmName("StudentRecordDetailItemKt")

package com.seldevex.app.model.data.record

import android.graphics.Rect

internal val EMPTY_RECT = Rect()
