/*
 * Shows two achievement groups side by side in one table. initData copies the entries of the first
 * group into valueOneList and those of the second into valueTwoList. onBindItem then reads a row
 * from each list by position: column one supplies the name and first value, and column two
 * supplies the second value. The data handed to bind is not read.
 */
package com.seldevex.app.ui.performance.adapter

import android.content.Context
import com.seldevex.app.R
import com.seldevex.app.databinding.ItemConfirmPerformanceDetailTypeTwoBinding
import com.seldevex.app.model.data.AchievementBean
import com.seldevex.app.model.data.AchievementListBean
import com.seldevex.base.adapter.BaseBindingAdapter
import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder

/**
 * 确认业绩详情列表适配器
 */

class PerformanceConfirmDetailTypeTwoAdapter(context: Context) :
    BaseBindingAdapter<AchievementListBean, ItemConfirmPerformanceDetailTypeTwoBinding>(context) {
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_confirm_performance_detail_type_two
    }

    //项目会实际存在小于2个的情况
    private val valueOneList = ArrayList<AchievementListBean>()
    private val valueTwoList = ArrayList<AchievementListBean>()

    /**
     * The earlier contents are cleared first, so a second call replaces them. If only one group
     * exists, reading lessonList[1] throws once column one is already filled, the exception is
     * printed, and column two stays empty. An empty lessonList leaves both lists empty, and a null
     * list inside a group is skipped.
     */
    fun initData(lessonList: MutableList<AchievementBean>) {
        try {
            valueOneList.clear()
            valueTwoList.clear()
            lessonList[0].list?.let { valueOneList.addAll(it) }
            lessonList[1].list?.let { valueTwoList.addAll(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Row text comes from the lists that initData filled, not from itemData, so initData must run
     * before binding. If column two is shorter, value2 is cleared.
     */
    override fun onBindItem(
        binding: ItemConfirmPerformanceDetailTypeTwoBinding?, itemData: AchievementListBean,
        position: Int,
        holder: BaseBindingViewHolder<out ItemConfirmPerformanceDetailTypeTwoBinding>
    ) {
        // When position is beyond valueOneList, indexing throws before any text is assigned. The
        // exception is printed, and the views keep whatever text they held.
        try {
            binding?.ctvPerformanceDetailName?.text = valueOneList[position]?.name
            binding?.ctvPerformanceDetailValue1?.text = valueOneList[position]?.value
            binding?.ctvPerformanceDetailValue2?.text = valueTwoList.getOrNull(position)?.value
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
