/*
 * Declares a bottom-navigation contract: observable navigation state, click listeners registered
 * against a lifecycle owner, and selection of a tab either by its item or by fragment class.
 */
package com.seldevex.app.ui.main.listener

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.seldevex.app.model.data.BottomNavigationData
import com.seldevex.app.model.data.CheckableTabItemData

interface IMainBottomNavigation {
    val navigationData: LiveData<BottomNavigationData>
    fun addNavigationClickListener(owner: LifecycleOwner, listener: IOnBottomNavigationClickListener)
    fun toggleTo(item: CheckableTabItemData)
    fun toggleTo(clz: Class<out Fragment>)
}
