/*
 * Groups three mutable tab lists: all tabs, displayed tabs and overflow tabs.
 */
package com.seldevex.app.model.data

data class BottomNavigationData( val dataList: MutableList<CheckableTabItemData>, val displayTabList: MutableList<CheckableTabItemData>, val overflowTabList: MutableList<CheckableTabItemData>)
