/*
 * Shows a single-choice list of dictionary items from one of two lists, exam way or exam type, and
 * hands the confirmed item to a callback. show keeps the callback on the instance and puts the
 * list kind and an optional preselected id in the arguments. onCreate reads the kind back.
 * initData observes examTypeList on the activity-scoped view model. onResult picks the matching
 * list and a start index for setData.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.seldevex.app.model.data.AcademicMaterialsDictBean
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.StudentExamTypeBean
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRecordSelectExamTypeDialog : BaseSingleSelectDialog<AcademicMaterialsDictBean>() {

    /**
     * List kind from "extra_index". Only TYPE_EXAM_WAY and TYPE_TYPE_LIST yield items; any other
     * value gives an empty list.
     */
    private var type = 0


    // 考试类型
    private var listener: ((AcademicMaterialsDictBean) -> Unit)? = null

    override val AcademicMaterialsDictBean.transformTo: String
        get() {
            return content ?: ""
        }

    private var mViewModel: StudentRecordEditViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = requireArguments().getInt("extra_index")

    }

    /**
     * Returns false only when a callback is set and the kind is one of the two constants; every
     * other case returns true.
     */
    override fun getInterceptShowAction(): Boolean {
        return if (listener != null && (type == TYPE_EXAM_WAY || type == TYPE_TYPE_LIST)) {
            false
        } else true
    }

    override fun onConfirm(item: AcademicMaterialsDictBean) {
        listener?.invoke(item)
    }

    /**
     * Looks up the view model on the host activity on first use, then reuses the cached reference.
     */
    private val viewModel: StudentRecordEditViewModel
        get() {
            var mViewModel = mViewModel
            if (mViewModel == null) {
                mViewModel = this.requireActivity().getViewModel<StudentRecordEditViewModel>()
                this.mViewModel = mViewModel
            }
            return mViewModel
        }

    override fun initData() {

        // A Success without data is ignored, and an Error with a null or empty message shows no
        // toast.
        viewModel.examTypeList.observe(viewLifecycleOwner) {
            if (it is HandleResult.Success) {
                if (it.data != null) {
                    onResult(it.data)
                }
            }
            if (it is HandleResult.Error) {
                val message = it.throwable.message
                if (!message.isNullOrEmpty()) {
                    showToast(message)
                }
            }
        }

    }


    private fun onResult(bean: StudentExamTypeBean) {
        val data: List<AcademicMaterialsDictBean> = when (type) {
            TYPE_EXAM_WAY -> bean.examWayList.orEmpty()
            TYPE_TYPE_LIST -> bean.examTypeList.orEmpty()
            else -> emptyList()
        }
        val id = requireArguments().getString("extra_id")
        // Without a preselected id the first item is selected
        var selectIndex = 0
        // With an id and a non-empty list the index starts at -1, so an unmatched id passes -1 to
        // setData. For example, id "B" over types [A, B, C] gives 1, while "Z" gives -1.
        if (!id.isNullOrEmpty()) {
            if (data.isNotEmpty()) {
                selectIndex = -1
                for (index in data.indices) {
                    val bean = data[index]
                    if (bean.type == id) {
                        selectIndex = index
                        break
                    }
                }
            }
        }
        setData(data, selectIndex)
    }

    companion object {

        const val TYPE_EXAM_WAY = 10
        const val TYPE_TYPE_LIST = 11

        /**
         * The tag carries the kind, for example "exam10" for TYPE_EXAM_WAY.
         */
        fun show(fragmentManager: FragmentManager, type: Int,selectedId:String? =null, listener: (AcademicMaterialsDictBean) -> Unit) {

            StudentRecordSelectExamTypeDialog().apply {
                this.listener = listener
                this.arguments = bundleOf("extra_index" to type,"extra_id" to selectedId)
            }.show(fragmentManager, "exam$type")
        }


    }
}
