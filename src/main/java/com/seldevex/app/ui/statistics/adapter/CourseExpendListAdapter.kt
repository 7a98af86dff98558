/*
 * Shows one row per course session: campus, course name, the date with its real start and end
 * times, and attendance as participants over total. The attendance box background changes
 * depending on whether everyone on the list took part. Bindings are attached per view holder at
 * creation and read in convert.
 */
package com.seldevex.app.ui.statistics.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemCourseExpendListBinding
import com.seldevex.app.model.data.CourseExpendBean

class CourseExpendListAdapter(layoutId: Int, list: MutableList<CourseExpendBean.Record>):
    BaseQuickAdapter<CourseExpendBean.Record, BaseViewHolder>(layoutId, list) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: CourseExpendBean.Record) {
        val binding = helper.getBinding<ItemCourseExpendListBinding>()
        binding?.ctvCampusName?.setText(item.campusName)
        binding?.ctvCourseName?.setText(item.name)
        // Date, a space, then start and end times joined by a hyphen.
        binding?.ctvCourseTime?.setText("${item.timetableDate} ${item.realStartTime}-${item.realEndTime}")
        // Shown as participationNum/totalNum, for example 18/20.
        binding?.ctvAttendance?.setText("${item.participationNum}/${item.totalNum}")
        // Only an exact match of the two counts picks the first background; 18 of 20, or any other
        // mismatch, gets the second.
        if (item.totalNum == item.participationNum){
            binding?.llAttendance?.setBackgroundResource(R.drawable.bg_rectangle_round_corner_8dp_73af97)
        }else{
            binding?.llAttendance?.setBackgroundResource(R.drawable.bg_rectangle_round_corner_8dp_ff4b572)
        }
    }
}
