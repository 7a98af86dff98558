/*
 * Lists order records with the pay code, sign date and whether the order was placed online.
 */
package com.seldevex.app.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.seldevex.app.R
import com.seldevex.app.model.data.StudentOrderListBean

class StudentOrderListAdapter(layoutResId: Int, data: MutableList<StudentOrderListBean.RecordsBean>) :
    BaseQuickAdapter<StudentOrderListBean.RecordsBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StudentOrderListBean.RecordsBean) {
        helper.setText(R.id.tv_order_id,item.payCode)
        helper.setText(R.id.tv_contract_date,item.signDate)
        // Only an isOnline value of 0 shows "否" (no); every other value shows "是" (yes).
        when(item.isOnline){
            0->{
                helper.setText(R.id.tv_online_orders,"否")
            }
            else->{
                helper.setText(R.id.tv_online_orders,"是")
            }
        }
    }
}
