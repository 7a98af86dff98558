/*
 * Gives access to the clock-in location helper, whose instance is a ClockLocationHelperFragment
 * kept in a FragmentManager under one fixed tag. attach adds it without waiting and does nothing
 * if something already holds the tag. get returns it, creating and committing it at once if
 * missing, so the returned fragment is already added. Callers then read canPunchIn or call
 * requestLocation.
 */
package com.seldevex.app.ui.expend.widget

import androidx.fragment.app.FragmentManager
import com.seldevex.app.ui.expend.fragment.ClockLocationHelperFragment

/**
 * 打卡位置助手
 */
interface IClockLocationHelper {

    companion object {
        private const val TAG = "clock_location_helper"

        /**
         * 添加打卡位置助手Fragment，已存在则跳过
         */
        fun attach(fragmentManager: FragmentManager) {
            // Any fragment under this tag stops the add, even if it is not a
            // ClockLocationHelperFragment.
            val tempT = fragmentManager.findFragmentByTag(TAG)
            if (tempT != null) {
                return
            }
            // This commit runs later, so findFragmentByTag does not see the new fragment until the
            // transaction has executed.
            fragmentManager.beginTransaction()
                .add(ClockLocationHelperFragment(), TAG)
                .commitAllowingStateLoss()
        }

        /**
         * 获取打卡位置助手Fragment，不存在则立即创建并添加
         */
        fun get(fragmentManager: FragmentManager): IClockLocationHelper {
            var tempT = fragmentManager.findFragmentByTag(TAG)
            // A missing fragment or one of another type under the tag both lead to a new helper
            // being added under the same tag.
            if (tempT !is ClockLocationHelperFragment) {
                tempT = ClockLocationHelperFragment()
                fragmentManager.beginTransaction()
                    .add(tempT, TAG)
                    .commitNowAllowingStateLoss()
            }
            return tempT
        }

    }

    /**
     * 是否可以打卡
     */
    val canPunchIn: Boolean;

    /**
     * 请求定位
     * [showReason] 是否显示原因
     */
    fun requestLocation(showReason: Boolean, method: String = "ys")
}
