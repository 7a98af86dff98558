/*
 * Shows the clock-in (punch) audit records as tabs, one FinanceClockContentFragment per record
 * state. The tabs come from the shared FinanceClockViewModel: tabRecord is observed first, then
 * getTabRecord requests the data, and each emitted list replaces the tabs through setTabItems.
 * Labels come from createTabText.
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

/** 主页-教务审批-考勤签到-打卡 */
class HomeFinanceClockContentFragment : BaseHomeTabFragment<CustomerRelationshipTabData>() {

    /**
     * Using the root fragment, or the activity when there is none, makes this the same
     * FinanceClockViewModel that the sibling face and forget tabs use.
     */
    private val viewModel: FinanceClockViewModel by lazy {
        val owner: LifecycleOwner = getRootFragment() ?: requireActivity()
        owner.getViewModel<FinanceClockViewModel>()
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        viewModel.tabRecord.observe(viewLifecycleOwner) {
            setTabItems(it)
        }
        viewModel.getTabRecord()
    }

    override val CustomerRelationshipTabData.createTabText: CharSequence
        get() = when (state) {
            AuditRecordState.PENDING -> {
                when {
                    // For example, a PENDING count of 120 is shown as 99, 5 is shown as 5, and -1
                    // shows only the name. Other states never show a count.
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
        return FinanceClockContentFragment.newInstance(item.state)
    }

}
