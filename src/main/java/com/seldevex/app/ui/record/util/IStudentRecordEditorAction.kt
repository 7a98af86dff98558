/*
 * Exposes two TextViews, holdAction and applyAction, that implementers must provide.
 */
package com.seldevex.app.ui.record.util

import android.widget.TextView

interface IStudentRecordEditorAction {

    val holdAction: TextView

    val applyAction: TextView
}
