/*
 * Callback given the navigation and the clicked tab item, returning a Boolean.
 */
package com.seldevex.app.ui.main.listener

import com.seldevex.app.model.data.CheckableTabItemData

interface IOnBottomNavigationClickListener {
    fun onClick(nav: IMainBottomNavigation, item: CheckableTabItemData): Boolean
}
