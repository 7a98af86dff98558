package com.seldevex.app.ui.login.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.TeacherNameListBean
import com.seldevex.app.ui.login.activity.LoginActivity
import com.seldevex.app.ui.login.adapter.UserNameListAdapter

/**
 * Drop-down of the teacher names found for a phone number. A tap puts the name on the login page
 * and closes the list; closing turns the page's arrow back.
 */
class LoginTeacherNameListPopupWindow(list: List<TeacherNameListBean>, activity: LoginActivity) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        val adapter = UserNameListAdapter(R.layout.item_more_user_name, list.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            activity.setUserTeacherName(adapter.getItem(position).userName ?: "")
            dismiss()
        }
        contentView = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
            it.setBackgroundColor(Color.WHITE)
        }
        isOutsideTouchable = true
        isFocusable = true
        // A background is needed for outside touches to close the list.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener { activity.inversionPicture() }
    }
}
