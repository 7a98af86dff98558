/*
 * A three-column grade picker shown as a popup, fed by and reporting back to a shared filter view
 * model. The first column lists top-level grade beans, with a synthetic total entry in front. The
 * second column shows the chosen bean's inner entries, and the third shows the children of a
 * second-column entry. The stored selection is read back whenever data arrives or the popup is
 * shown, and the first path through the columns is used when it cannot be matched. Only a
 * third-column click commits a choice. The three adapters are created lazily and cached in fields,
 * so every getter returns the instance its RecyclerView displays.
 */
package com.seldevex.app.ui.customer.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BasePopupWindowFragment
import com.seldevex.app.model.data.AcademicMaterialsGradeBean
import com.seldevex.app.model.data.AcademicMaterialsGradeData
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.customer.adapter.AcademicMaterialsGradeAdapter
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class AcademicMaterialsGradeWindow : BasePopupWindowFragment() {

    /**
     * The view model is looked up on the parent fragment, or on the activity when there is none,
     * so it is the same instance that other components obtain from that owner.
     */
    private val viewModelFilter by lazy {
        ((parentFragment ?: requireActivity()) as LifecycleOwner).getViewModel<AcademicManagementFilterViewModel>()
    }

    override fun createPopupWindow(inflater: LayoutInflater, savedInstanceState: Bundle?): PopupWindow {
        val window = super.createPopupWindow(inflater, savedInstanceState).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // The popup spans the full width and a third of the screen height; for example, a 1920
            // px screen gives 640 px.
            height = RxDeviceTool.getScreenHeight(requireContext()) / 3
        }
        focusable = true
        return window
    }

    override fun onCreateContentView(inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.popup_academic_materials_grade, null).apply {
            // Inflating with a null root drops the root's XML layout params, so full-size params
            // are set explicitly.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_first_list).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = getFirstAdapter()
        }
        view.findViewById<RecyclerView>(R.id.rv_second_list).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = getSecondAdapter()
        }
        view.findViewById<RecyclerView>(R.id.rv_third_list).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = getThirdAdapter()
        }
        // 获取initData
        viewModelFilter.initData.observe(viewLifecycleOwner) {
            // A null gradeIndex is treated as empty, which leaves only the total entry in the
            // first column.
            initData(it.gradeIndex ?: emptyList())
        }
    }

    override fun onShowing(anchor: View) {
        super.onShowing(anchor)
        // Each showing re-aligns the columns with the view model's selection, discarding any
        // browsing from an earlier showing that ended without a pick.
        restoreSelected()
    }

    private var mFirstAdapter: AcademicMaterialsGradeAdapter<AcademicMaterialsGradeBean>? = null

    private fun getFirstAdapter(): AcademicMaterialsGradeAdapter<AcademicMaterialsGradeBean> {
        return mFirstAdapter ?: AcademicMaterialsGradeAdapter<AcademicMaterialsGradeBean>(true).also {
            mFirstAdapter = it
            it.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItemOrNull(position) as? AcademicMaterialsGradeBean
                if (item != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    val value = item.value
                    // A first-column click refills column two with the bean's inner list and
                    // column three with the children of its first inner entry.
                    getSecondAdapter().setList(value)
                    getThirdAdapter().setList(value?.firstOrNull()?.children)
                }
            }
        }
    }

    private var mSecondAdapter: AcademicMaterialsGradeAdapter<AcademicMaterialsGradeBean.Inner>? = null

    private fun getSecondAdapter(): AcademicMaterialsGradeAdapter<AcademicMaterialsGradeBean.Inner> {
        return mSecondAdapter ?: AcademicMaterialsGradeAdapter<AcademicMaterialsGradeBean.Inner>(true).also {
            mSecondAdapter = it
            it.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItemOrNull(position) as? AcademicMaterialsGradeBean.Inner
                if (item != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // A second-column click only swaps the third column to this entry's children.
                    getThirdAdapter().setList(item.children)
                }
            }
        }
    }

    private var mThirdAdapter: AcademicMaterialsGradeAdapter<AcademicMaterialsGradeBean.Inner>? = null

    private fun getThirdAdapter(): AcademicMaterialsGradeAdapter<AcademicMaterialsGradeBean.Inner> {
        return mThirdAdapter ?: AcademicMaterialsGradeAdapter<AcademicMaterialsGradeBean.Inner>(false).also {
            mThirdAdapter = it
            it.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItemOrNull(position) as? AcademicMaterialsGradeBean.Inner
                if (item != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    // Only here is a choice committed; the first two columns merely navigate.
                    onItemClick(item)
                }
            }
        }
    }

    /**
     * Selects the first bean, its first inner entry and that entry's first child. With no data,
     * every column ends up with a null selection.
     */
    private fun resetSelected() {
        val first = getFirstAdapter().data.firstOrNull()
        val second = first?.value
        val third = second?.firstOrNull()?.children
        val thirdFirst = third?.firstOrNull()
        getFirstAdapter().setSelectedItem(first)
        getSecondAdapter().setList(second)
        getSecondAdapter().setSelectedItem(second?.firstOrNull())
        getThirdAdapter().setList(third)
        getThirdAdapter().setSelectedItem(thirdFirst)
    }

    // "All" entry placed in front of the loaded grades
    private fun getCreateTotalItem(): AcademicMaterialsGradeBean {
        // The total entry nests one inner entry, whose single child has a null value. Picking that
        // child makes onItemClick send all-null data.
        val total = getResString(R.string.common_total)
        val inner = ArrayList<AcademicMaterialsGradeBean.Inner>(1).apply {
            add(AcademicMaterialsGradeBean.Inner(null, total, null))
        }
        val innerList = ArrayList<AcademicMaterialsGradeBean.Inner>(1).apply {
            add(AcademicMaterialsGradeBean.Inner(null, total, inner))
        }
        return AcademicMaterialsGradeBean(total, null, innerList)
    }

    private fun initData(data: List<AcademicMaterialsGradeBean>) {
        // The total entry always sits at index 0, so resetSelected lands on it.
        getFirstAdapter().setNewInstance(ArrayList<AcademicMaterialsGradeBean>(data.size).also {
            it.add(getCreateTotalItem())
            it.addAll(data)
        })
        restoreSelected()
    }

    private fun restoreSelected() {
        // With no stored selection, the columns fall back to the default path.
        val selectedItem = viewModelFilter.selectGrade.value
            ?: run {
                resetSelected()
                return
            }
        val id = selectedItem.id
        val type = selectedItem.educationalType
        // Both the educational type and the id are needed, because the type finds the first-column
        // bean and the id finds the third-column child.
        if (type.isNullOrEmpty() || id.isNullOrEmpty()) {
            resetSelected()
            return
        }
        val first = getFirstAdapter().data.firstOrNull {
            it.type == type
        }
        val second = first?.value
        getFirstAdapter().setSelectedItem(first)
        getSecondAdapter().setList(second)
        // When no bean matches the type, or its inner list is empty, the reset overrides the
        // first-column selection just made.
        if (second.isNullOrEmpty()) {
            resetSelected()
            return
        }
        var third: AcademicMaterialsGradeBean.Inner? = null
        // Walks the second-column entries in order and returns the first one whose children hold a
        // value equal to the stored id, capturing that child in third. For example, entries
        // A(children a) and B(children b) with id b give B and b. With no match, column three
        // shows null and nothing is selected.
        val secondItem = second.firstNotNullOfOrNull {
            val find = it.children?.firstOrNull { inner ->
                inner.value == id
            }
            if (find != null) {
                third = find
                return@firstNotNullOfOrNull it
            }
            return@firstNotNullOfOrNull null
        }
        getSecondAdapter().setSelectedItem(secondItem)
        getThirdAdapter().setList(secondItem?.children)
        getThirdAdapter().setSelectedItem(third)
    }

    fun onItemClick(item: AcademicMaterialsGradeBean.Inner) {
        // A null or empty value, as on the total entry's child, produces all-null data. Otherwise
        // the data carries the value, the selected first-column type and the label.
        val data = if (item.value.isNullOrEmpty()) {
            AcademicMaterialsGradeData(null, null, null)
        } else {
            AcademicMaterialsGradeData(
                item.value, getFirstAdapter().currentSelectItem?.type, item.label
            )
        }
        viewModelFilter.setSelectGrade(data)
        dismiss()
    }
}
