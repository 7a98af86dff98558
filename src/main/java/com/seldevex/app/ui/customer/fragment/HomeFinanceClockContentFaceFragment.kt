/*
 * Shows the photo face audit records as tabs, one FinanceClockContentFaceFragment per record
 * state. The tab list comes from the shared FinanceClockViewModel. The observer on tabFaceRecord
 * is registered before getTabRecordFace is called, so the result reaches setTabItems. Labels are
 * built by createTabText.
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

/** 主页-教务审批-照片人脸 */
class HomeFinanceClockContentFaceFragment : BaseHomeTabFragment<CustomerRelationshipTabData>() {

    /**
     * Taken from the root fragment when getRootFragment finds one, otherwise from the activity, so
     * fragments under the same owner share one instance and its LiveData.
     */
    private val viewModel: FinanceClockViewModel by lazy {
        val owner: LifecycleOwner = getRootFragment() ?: requireActivity()
        owner.getViewModel<FinanceClockViewModel>()
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so updates stop once this fragment's view is
        // destroyed.
        viewModel.tabFaceRecord.observe(viewLifecycleOwner) {
            setTabItems(it)
        }
        viewModel.getTabRecordFace()
    }

    override val CustomerRelationshipTabData.createTabText: CharSequence
        get() = when (state) {
            AuditRecordState.PENDING -> {
                when {
                    // Only PENDING tabs show a count, capped at 99. For example, 150 is shown as
                    // 99 in the max-count format. A negative count falls through to the bare name.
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
        return FinanceClockContentFaceFragment.newInstance(item.state)
    }

}
