/*
 * Shows the attendees in a grid inside a dialog built on BaseStudentRecordProcessFragmentDialog.
 * show stores the stateful flag and an optional title in the arguments, but hands the list over
 * through a field. The overrides then supply the title, a 20-span grid RecyclerView, an adapter
 * built from the flag, and the list as data.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.record.IStudentRecordAttendeeBean
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.widget.divider.RecyclerSpaceItemDecoration
import com.seldevex.app.ui.record.adapter.StudentRecordAttendeeAdapter

/**
 * 出席情况弹窗
 */
class StudentRecordAttendeeFragmentDialog : BaseStudentRecordProcessFragmentDialog<IStudentRecordAttendeeBean,
        StudentRecordAttendeeAdapter>() {

    companion object {
        fun show(fragmentManager: FragmentManager,
                 list: List<IStudentRecordAttendeeBean>,
                 stateful: Boolean = true,
                 titleName: CharSequence? = null) {
            StudentRecordAttendeeFragmentDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("extra_state", stateful)
                    putCharSequence("extra_name", titleName)
                }
            }.apply {
                // The list is assigned to the instance directly and is not part of the arguments
                // bundle.
                listData = list
            }.show(fragmentManager, "stu_attendee")
        }
    }

    private var listData: List<IStudentRecordAttendeeBean>? = null

    override fun getInterceptShowAction(): Boolean {
        // The dialog counts as blocked for a null or empty list, or whenever the base class
        // reports so.
        return listData == null || listData?.isEmpty() == true || super.getInterceptShowAction()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val titleName = arguments?.getCharSequence("extra_name")?.toString()
        // Falls back to the default attendee title when no title, or an empty one, was passed.
        setTitle(if (titleName.isNullOrEmpty()) {
            getString(R.string.student_record_meeting_info_attendee)
        } else {
            titleName
        })
    }

    override fun initRecyclerView(view: View, savedInstanceState: Bundle?): RecyclerView {
        return view.findViewById<RecyclerView>(R.id.rv_content).apply {
            // The grid is laid out in 20 spans.
            layoutManager = GridLayoutManager(this@StudentRecordAttendeeFragmentDialog.context, 20)
            val padding = getResDimen(R.dimen.dp_20)
            // Only the left padding changes to dp_20, and each item gets dp_20 of spacing on its
            // right and bottom, which keeps the left edge gap matching the gaps between items.
            setPadding(padding, paddingTop, paddingRight, paddingBottom)
            addItemDecoration(RecyclerSpaceItemDecoration(right = padding, bottom = padding))
        }
    }

    override fun getCreateAdapter(): StudentRecordAttendeeAdapter {
        // A missing flag counts as false here, although show defaults it to true.
        return StudentRecordAttendeeAdapter(arguments?.getBoolean("extra_state") == true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // listData is passed as is and can be null if the field was never set.
        setAdapterData(listData)
    }
}
