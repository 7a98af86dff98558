/*
 * Binds student order records to rows showing the order code, the sign date and whether the order
 * was placed online.
 */
package com.seldevex.app.ui.record.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentOrderListBean
import com.seldevex.app.other.helper.list.BaseClickableAdapter
import com.seldevex.app.other.util.resString

class StudentOrderListAdapter : BaseClickableAdapter<StudentOrderListBean.RecordsBean>(R.layout.item_student_record_order){
    override fun convert(holder: BaseViewHolder, item: StudentOrderListBean.RecordsBean) {
        holder.setText(R.id.tv_order_id,R.string.student_record_order_code_format.resString(item.payCode))
        holder.setText(R.id.tv_contract_date,item.signDate)

        if (item.isOnline == 0){
            holder.setText(R.id.tv_online_orders,"否")
        }else{
            holder.setText(R.id.tv_online_orders,"是")
        }
        // An isOnline of 0 shows the no string resource and any other value shows the yes one;
        // this call runs last, so its text is what the row displays.
        holder.setText(R.id.tv_online_orders,
            if(item.isOnline == 0)R.string.common_word_no else R.string.common_word_yes)
    }

}
