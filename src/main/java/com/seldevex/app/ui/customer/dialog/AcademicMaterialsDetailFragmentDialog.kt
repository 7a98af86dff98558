/*
 * Shows, in a bottom sheet, the list of academic material detail records for the id passed in the
 * arguments. The companion's show stores that id, and the base dialog refuses to open when it is
 * empty. Once the view exists, the close button and list are set up, then initData watches the
 * view model's detail result before asking for it. An error shows a toast and closes the sheet,
 * while a successful list fills the adapter or shows the empty-record tip.
 */
package com.seldevex.app.ui.customer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.AcademicMaterialsDetailBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.other.util.getRootFragment
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.toastMessage
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.ui.customer.adapter.AcademicMaterialsDetailAdapter
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AcademicMaterialsDetailFragmentDialog : BaseBottomDialogFragment() {

    // Shared with the root fragment when there is one
    private val viewModel: AcademicManagementViewModel by lazy {
        (getRootFragment() ?: this).getViewModel<AcademicManagementViewModel>()
    }

    /**
     * Backing field for the adapter getter below: it is built on first use, and the data-state
     * helper is attached once, before any list is set.
     */
    private var mAdapter: AcademicMaterialsDetailAdapter? = null
    private val adapter: AcademicMaterialsDetailAdapter
        get() {
            if (mAdapter == null) {
                mAdapter = AcademicMaterialsDetailAdapter().also {
                    it.initDefaultDataStateHelper(layoutInflater)
                }
            }
            return mAdapter!!
        }

    /**
     * Both missing arguments and a missing key give "", which blocks showing.
     */
    private val detailId: String
        get() = arguments?.getString("extra_id", "").orEmpty()

    // Do not show the dialog without a detail id
    override fun getInterceptShowAction(): Boolean =
        detailId.isEmpty() || super.getInterceptShowAction()

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(
            R.layout.dialog_academic_materials_detail,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Open the sheet at 70% of the screen height
        (dialog as? BottomSheetDialog)?.behavior?.also {
            // A 2000 px screen height gives a peek height of 1400 px.
            it.peekHeight = (RxDeviceTool.getScreenHeight(requireContext()) * 0.7f).toInt()
        }
        // Ignore repeated taps within one second
        view.findViewById<View>(R.id.ib_close).setOnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_content).also {
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(
                DividerSpaceDecoration(
                    R.dimen.dp_24,
                    R.dimen.dp_10
                )
            )
            it.adapter = adapter
        }
        initData()
    }

    private fun initData() {
        // The observer is attached before the request at the end of this method, so the response
        // reaches it.
        viewModel.getManageDetail().observe(viewLifecycleOwner) {
            when (val result = it.consume) {
                is HandleResult.Error -> {
                    result.throwable.toastMessage()
                    // After an error the dialog closes instead of staying open with an empty list.
                    cancelDialog()
                }

                is HandleResult.Success -> {
                    // A successful result without data leaves the list unchanged, and other result
                    // states are ignored.
                    if (result.data != null) {
                        initDetail(result.data)
                    }
                }

                else -> {}
            }
        }
        viewModel.getManageDetail(detailId)
    }

    private fun initDetail(data: List<AcademicMaterialsDetailBean>) {
        adapter.setList(data)
        // The list is replaced even when it is empty, so old rows are cleared before the empty tip
        // appears.
        if (data.isEmpty()) {
            getDataStateHelper(adapter)?.onEmpty(getString(R.string.tip_empty_record))
        }
    }

    override fun getTheme(): Int {
        return R.style.AcademicMaterialsDetailDialogStyle
    }

    companion object {
        /**
         * The fragment tag includes the id, so id "42" gives the tag "am_detail_id42".
         */
        fun show(id: String, fragmentManager: FragmentManager) {
            val fragment = AcademicMaterialsDetailFragmentDialog()
            fragment.arguments = Bundle().apply {
                putString("extra_id", id)
            }
            fragment.show(fragmentManager, "am_detail_id${id}")
        }
    }

}
