/*
 * Shows a student archive's annex files in a list dialog and lets the user preview or open each
 * one. show packs the list into the fragment arguments as a parcelable ArrayList, and initData
 * reads it back into the adapter. A tap on the avatar view opens an image preview. Other child
 * taps and long presses try to open the file URL, falling back to the clipboard.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxClipboardTool
import com.seldevex.app.R
import com.seldevex.app.model.data.record.StudentArchiveAnnexFileBean
import com.seldevex.app.other.util.IntentUtil
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.singleItemList
import com.seldevex.app.other.widget.divider.DividerSpaceDecoration
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.ui.record.adapter.StudentArchiveAnnexFileAdapter

class StudentAnnexFileDialog :
    BaseStudentRecordProcessFragmentDialog<StudentArchiveAnnexFileBean, StudentArchiveAnnexFileAdapter>() {

    override fun getCreateAdapter(): StudentArchiveAnnexFileAdapter = StudentArchiveAnnexFileAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                adapter.getItemOrNull(position)?.let { item ->
                    val bean = item as? StudentArchiveAnnexFileBean
                    // Taps are debounced with isSingleClick. On the avatar, the URL is previewed
                    // as a one-item list from index 0, and a null URL becomes an empty string. Any
                    // other child view opens the URL.
                    if (bean != null && view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                        if (view.id == R.id.iv_avatar) {
                            PictureSelectorHelper.startActivityPreview(
                                requireContext(),
                                (bean.fileUrl ?: "").singleItemList(),
                                0
                            )
                        } else {
                            openUrl(bean)
                        }
                    }
                }
            }
            setOnItemChildLongClickListener { adapter, view, position ->
                if (view.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    openUrl(adapter.getItem(position) as StudentArchiveAnnexFileBean)
                }
                // Returned even when the debounce rejects the press, so every long press is
                // reported as handled.
                true
            }
        }

    private fun openUrl(item: StudentArchiveAnnexFileBean) {
        // Nothing happens for a null or empty URL. When openUrlView returns false, the URL is
        // copied to the clipboard and a toast says it cannot be previewed.
        item.fileUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            if (!IntentUtil.openUrlView(requireContext(), url)) {
                RxClipboardTool.copyText(requireContext(), url)
                showToast(R.string.student_record_annex_file_disable_preview, false)
            }
        }
    }

    override fun initRecyclerView(view: View, savedInstanceState: Bundle?): RecyclerView {
        return view.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@StudentAnnexFileDialog.context)
            // Adds spacing from the dp_15 and dp_20 dimensions. The second decoration then draws a
            // 1dp eaeaea line with a 15dp horizontal margin.
            addItemDecoration(
                DividerSpaceDecoration(
                    R.dimen.dp_15,
                    R.dimen.dp_20
                )
            )
            addItemDecoration(
                LinearLayoutDividerItemDecoration(
                    DividerDrawable(
                        getResColor(R.color.app_color_eaeaea),
                        height = getResDimen(R.dimen.dp_1)
                    ),
                    marginHorizontal = getResDimen(R.dimen.dp_15)
                )
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The key must match the one written in show. requireArguments throws if the dialog was
        // created without arguments.
        setAdapterData(
            requireArguments().getParcelableArrayList("extra_parcelable")
        )
    }

    companion object {

        fun show(fragmentManager: FragmentManager, data: List<StudentArchiveAnnexFileBean>) {
            StudentAnnexFileDialog().apply {
                arguments = Bundle().apply {
                    // An incoming ArrayList is stored as is, and any other List is first copied
                    // into one, because the Bundle call takes only an ArrayList.
                    putParcelableArrayList(
                        "extra_parcelable",
                        data as? ArrayList ?: ArrayList(data)
                    )
                }
            }.show(fragmentManager, "annex_file")
        }
    }
}
