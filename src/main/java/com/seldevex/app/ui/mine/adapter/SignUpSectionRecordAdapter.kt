/*
 * Shows timetable entries as section-record rows through data binding. onItemViewHolderCreated
 * attaches the binding once per new item view, and convert reads it back with getBinding to fill
 * section number, date, time range and teacher. If no binding is found, the row is left as it is.
 */
package com.seldevex.app.ui.mine.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.databinding.ItemSignUpSectionRecordBinding
import com.seldevex.app.model.data.StudentClassCountBean

class SignUpSectionRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<StudentClassCountBean.TimetableListBean, BaseViewHolder>(layoutResId) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The returned binding is not kept here; later calls to getBinding on the holder retrieve
        // it.
        DataBindingUtil.bind<ItemSignUpSectionRecordBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: StudentClassCountBean.TimetableListBean) {
        val binding: ItemSignUpSectionRecordBinding? = holder.getBinding()
        binding?.apply {
            // Orders below 10 get one leading zero, e.g. 7 shows as "07" while 12 shows as "12".
            if (item.timetableOrder<10){
                ctvSectionName.text="0"+item.timetableOrder
            }else{
                ctvSectionName.text= item.timetableOrder.toString()
            }
            ctvBeginDate.text = item.classDate
            // The real begin and end times are joined with a dash, e.g. "09:00" and "10:30" give
            // "09:00-10:30".
            ctvBeginTime.text = item.realBeginTime + "-" + item.realEndTime
            ctvTeacherName.text = "教师：" + item.teacherName
        }

    }
}
