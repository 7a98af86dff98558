/*
 * Shows customer relationship records as home tabs. The tab list comes from
 * CustomerRelationshipViewModel and is passed to setTabItems from BaseHomeTabFragment. Each tab's
 * title is built from the item, and each tab's page is a CustomerRelationshipContentFragment
 * created for the item's state.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.seldevex.app.R
import com.seldevex.app.model.data.CustomerRelationshipTabData
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.ui.customer.vm.CustomerRelationshipViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeCustomerRelationshipConfirmFragment :
    BaseHomeTabFragment<CustomerRelationshipTabData>() {

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        val viewModel: CustomerRelationshipViewModel by viewModel()

        // The observer is registered before getTabRecord, so the first result reaches setTabItems.
        viewModel.tabRecord.observe(viewLifecycleOwner) {
            setTabItems(it)
        }

        viewModel.getTabRecord()
    }

    override val CustomerRelationshipTabData.createTabText: CharSequence
        get() = when (state) {
            AuditRecordState.PENDING -> {
                if (totalCount > 99) {
                    getString(
                        R.string.customer_relationship_1v1_tab_max_count_format,
                        name,
                        99
                    )
                } else if (totalCount >= 0) {
                    getString(
                        R.string.customer_relationship_1v1_tab_count_format,
                        name,
                        totalCount
                    )
                } else {
                    name
                }
            }
            else -> {
                name
            }
        }

    override fun createContentFragment(
        position: Int,
        item: CustomerRelationshipTabData
    ): Fragment {
        // Only the item's state is passed to the page, so two items with the same state get pages
        // built from the same argument.
        return CustomerRelationshipContentFragment.newInstance(item.state)
    }
}
