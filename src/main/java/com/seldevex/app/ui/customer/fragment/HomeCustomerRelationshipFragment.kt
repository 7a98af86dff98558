/*
 * Builds a home tab page for customer relationship records. On lazy init it sets the title,
 * observes the view model's tab record list and passes each emitted list to setTabItems, then asks
 * the view model to load. Each tab's label comes from createTabText and its page from
 * createContentFragment, both based on the record's state.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.seldevex.app.R
import com.seldevex.app.model.data.CustomerRelationshipTabData
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.ui.customer.vm.CustomerRelationshipViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页客户关系。
 */
class HomeCustomerRelationshipFragment :
    BaseHomeTabFragment<CustomerRelationshipTabData>() {

    /**
     * Resolved lazily through Koin and scoped to this fragment.
     */
    private val viewModel by viewModel<CustomerRelationshipViewModel>()

    override fun onLazyInitData(savedInstanceState: Bundle?) {
        // 设置标题
        val title = getString(R.string.customer_relationship_1v1_title)
        setTitle(title)

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed.
        viewModel.tabRecord.observe(viewLifecycleOwner) { tabRecords: List<CustomerRelationshipTabData> ->
            setTabItems(tabRecords)
        }
        viewModel.getTabRecord()
    }

    override val CustomerRelationshipTabData.createTabText: CharSequence
        get() = when (state) {
            // Only PENDING tabs show a count. For example, totalCount 150 gives the max format
            // with 99, 5 gives the count format with 5, and a negative count shows the bare name.
            AuditRecordState.PENDING -> {
                // 待处理的标签显示数量，超过 99 显示上限格式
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

            else -> name
        }

    override fun createContentFragment(
        position: Int, item: CustomerRelationshipTabData
    ): Fragment {
        // The content page is built from the record's state alone.
        return CustomerRelationshipContentFragment.newInstance(item.state)
    }
}
