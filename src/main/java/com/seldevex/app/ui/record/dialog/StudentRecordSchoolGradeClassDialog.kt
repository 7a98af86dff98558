/*
 * Shows a bottom dialog with two linked wheels: grades on the first, and the selected grade's
 * classes on the second. Both are filled from the school grade list that the activity-scoped
 * StudentRecordEditViewModel loads for the school id passed to show. Once the view exists,
 * initWheel sets the formatters and the grade-change hook, and then initData observes the list and
 * requests it. A successful result seeds both wheels at the preselected grade and class, and
 * confirm hands the two current items to the listener as a SelectMarketSchoolGradeClassResult
 * before dismissing.
 */
package com.seldevex.app.ui.record.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.record.MarketSchoolGradeBean
import com.seldevex.app.model.data.record.SelectMarketSchoolGradeClassResult
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StudentRecordSchoolGradeClassDialog : BaseBottomDialogFragment() {

    private lateinit var firstWheel: WheelView
    private lateinit var secondWheel: WheelView

    /**
     * Taken from the hosting activity, so the list and its loading state are shared with
     * everything else in that activity that asks for this view model.
     */
    private val viewModel by lazy {
        requireActivity().getViewModel<StudentRecordEditViewModel>()
    }

    /**
     * Set only by show and not kept in the arguments, so an instance that the system recreates has
     * no listener.
     */
    private var listener: ((SelectMarketSchoolGradeClassResult) -> Unit)? = null

    /**
     * True whenever no listener is set, such as on a recreated instance.
     */
    override fun getInterceptShowAction(): Boolean = listener == null

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_market_school_grade, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firstWheel = view.findViewById(R.id.wv_wheel_first)
        secondWheel = view.findViewById(R.id.wv_wheel_second)

        // Only the cancel and confirm buttons get this listener, so any id other than confirm
        // means cancel.
        val singleClickListener = ViewSingleClickListener {
            if (it.id == R.id.btn_confirm) {
                onConfirm()
            } else {
                cancelDialog()
            }
        }


        view.findViewById<View>(R.id.btn_cancel).setOnClickListener(singleClickListener)
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener(singleClickListener)

        initWheel()
        initData()
    }

    private fun initData() {

        viewModel.schoolGradeList.observe(viewLifecycleOwner) {
            if (it is HandleResult.Success) {
                it.data?.let { data ->
                    initData(data)
                }
            }

            if (it is HandleResult.Error) {
                if (it.throwable.message.isNullOrEmpty().not()) {
                    showToast(it.throwable.message ?: "")
                }
                cancelDialog()
            }
        }

        // A missing school id is sent as an empty string.
        viewModel.getSchoolGradeList(requireArguments().getString("extra_id") ?: "")
    }

    private fun initData(data: List<MarketSchoolGradeBean>) {
        // An empty list leaves nothing to pick, so the dialog closes after a toast.
        if (data.isEmpty()) {
            showToast(R.string.tip_empty_content)
            cancelDialog()
            return
        }

        val args = requireArguments()

        val selectGradeId = args.getString(EXTRA_GRADE_ID)
        val selectClassId = args.getString(EXTRA_CLASS_ID)

        // Unmatched or missing selections fall back to the first item
        var gradeIndex = 0
        if (selectGradeId.isNullOrEmpty().not()) {
            // indexOfFirst gives -1 when no grade has that id, and the coercion turns it into 0;
            // for example, an id absent from three grades selects the first grade.
            gradeIndex = data.indexOfFirst { it.gradeId == selectGradeId }.coerceAtLeast(0)
        }

        var classIndex = 0
        // The class is looked up in the grade chosen above, so after a grade fallback it is
        // searched in the first grade. A null class list or no match both give 0.
        if (selectClassId.isNullOrEmpty().not()) {
            classIndex =
                data[gradeIndex].classList?.indexOfFirst { it.classId == selectClassId }
                    ?.coerceAtLeast(0) ?: 0
        }

        firstWheel.setData(data, gradeIndex)
        secondWheel.setData(data[gradeIndex].classList ?: emptyList(), classIndex)
    }

    private fun initWheel() {
        firstWheel.setFormatter {
            (it as MarketSchoolGradeBean).gradeName
        }
        firstWheel.setOnWheelChangedListener(object : OnWheelChangedListener {

            override fun onWheelScrolled(view: WheelView?, offset: Int) {
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
            }

            // Replaces the class wheel with the newly selected grade's classes, or with an empty
            // list when they are null, and passes no preset position.
            override fun onWheelSelected(view: WheelView, position: Int) {
                val item = view.data[position] as MarketSchoolGradeBean
                secondWheel.setData(item.classList ?: emptyList())
            }

            override fun onWheelLoopFinished(view: WheelView?) {
            }
        })

        secondWheel.setFormatter {
            (it as MarketSchoolGradeBean.Class).className
        }
    }

    private fun onConfirm() {
        // If either wheel has no current item, for example when a grade has no classes, confirm
        // neither calls the listener nor dismisses.
        val item: MarketSchoolGradeBean = firstWheel.getCurrentItem<MarketSchoolGradeBean>() ?: return
        val bean: MarketSchoolGradeBean.Class = secondWheel.getCurrentItem<MarketSchoolGradeBean.Class>() ?: return

        // Null ids and names are reported as empty strings.
        listener?.invoke(
            SelectMarketSchoolGradeClassResult(
                gradeId = item.gradeId ?: "",
                gradeName = item.gradeName ?: "",
                classId = bean.classId ?: "",
                className = bean.className ?: ""
            )
        )

        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    companion object {

        private const val EXTRA_CLASS_ID = "ext_class_id"
        private const val EXTRA_GRADE_ID = "ext_grade_id"

        /**
         * The school id goes under extra_id and the optional preselections under their own keys; a
         * null preselection falls back to the first grade or class.
         */
        fun show(
            schId: String,
            fragmentManager: FragmentManager,
            selectGradeId: String? = null,
            selectClassId: String? = null,
            listener: (SelectMarketSchoolGradeClassResult) -> Unit
        ) {
            val dialog = StudentRecordSchoolGradeClassDialog()
            dialog.listener = listener
            dialog.arguments = Bundle().apply {
                putString("extra_id", schId)
                putString(EXTRA_GRADE_ID, selectGradeId)
                putString(EXTRA_CLASS_ID, selectClassId)
            }
            dialog.show(fragmentManager, "school_grade_class")
        }
    }
}
