/*
 * Shows the forget clock-in (補卡) audit records as tabs, one FinanceForgetClockInContentFragment
 * per record state. The data flows from the shared FinanceClockViewModel: tabForgetRecord is
 * observed before getTabForgetRecord is requested, and each emitted list goes to setTabItems.
 * createTabText builds the labels.
 */
package com.seldevex.app.ui.customer.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.seldevex.app.R
import com.seldevex.app.model.data.CustomerRelationshipTabData
import com.seldevex.app.model.enumdata.AuditRecordState
import com.seldevex.app.other.util.getRootFragment
import com.seldevex.app.ui.customer.vm.FinanceClockViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** 主页-教务审批-考勤签到-补卡 */
class HomeFinanceForgetClockInContentFragment : BaseHomeTabFragment<CustomerRelationshipTabData>() {

    /**
     * Resolved lazily on first use from the root fragment, falling back to the activity, so the
     * face and punch tabs under the same owner share this instance.
     */
    private val viewModel: FinanceClockViewModel by lazy {
        val owner: LifecycleOwner = getRootFragment() ?: requireActivity()
        owner.getViewModel<FinanceClockViewModel>()
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewModel.tabForgetRecord.observe(viewLifecycleOwner) {
            setTabItems(it)
        }
        viewModel.getTabForgetRecord()
    }

    override val CustomerRelationshipTabData.createTabText: CharSequence
        get() = when (state) {
            AuditRecordState.PENDING -> {
                when {
                    // Only PENDING tabs get a count. Above 99 it is capped, so 300 is shown as 99.
                    // Zero and above show the real count, and negatives show the name alone.
                    totalCount > 99 -> {
                        getString(R.string.customer_relationship_1v1_tab_max_count_format, name, 99)
                    }
                    totalCount >= 0 -> {
                        getString(R.string.customer_relationship_1v1_tab_count_format, name, totalCount)
                    }
                    else -> name
                }
            }
            else -> name
        }

    override fun createContentFragment(position: Int, item: CustomerRelationshipTabData): Fragment {
        return FinanceForgetClockInContentFragment.newInstance(item.state)
    }

}
