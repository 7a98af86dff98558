package com.seldevex.app.ui.expend.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Shows a title and a text (a refusal reason, a remark). Both are kept in the arguments, so the
 * dialog survives being recreated.
 */
class StudentTextDialogFragment() : DialogFragment() {

    constructor(title: String, content: String) : this() {
        arguments = bundleOf("title" to title, "content" to content)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("content").takeUnless { it.isNullOrEmpty() || it == "null" } ?: "-")
            .setPositiveButton("知道了", null)
            .create()
    }
}
