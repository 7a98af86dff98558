/*
 * Shows a bottom-sheet list of students, either forgotten clock-in students or make-up
 * missed-lesson students, passed in through fragment arguments by the two companion factory
 * functions. onViewCreated reads whichever list key is present, copies it into a backing list and
 * hands it to a lazily created adapter. On first access, that adapter also attaches itself, with a
 * vertical layout manager, to the single shared RecyclerView. Because both adapters target that
 * same RecyclerView, the one accessed last is the one displayed. The sheet's content is fixed at
 * 70% of screen height, and its peek height is set once the view is laid out.
 */
package com.seldevex.app.ui.expend.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean
import com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean
import com.seldevex.app.other.util.PictureSelectorHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.expend.adapter.StudentForgetRecordsMoreStudentsAdapter
import com.seldevex.app.ui.expend.adapter.StudentMissedRecordsMoreStudentAdapter

class MoreStudentDialog : BaseBottomDialogFragment() {

    private val mStudents: MutableList<StudentForgetClockInRecordsBean.StudentBean> = ArrayList()
    private val mMissStudents: MutableList<StudentMakeUpMissedLessonRecordsBean.StudentBean> = ArrayList()
    private var rvStudents: RecyclerView? = null

    private var mAdapterMissed: StudentForgetRecordsMoreStudentsAdapter? = null
    /**
     * Created on first access. Tapping an item opens a picture preview at index 0 for the value
     * the adapter passes back. It is attached only if rvStudents is already set, so the first
     * access must come after the view lookup in onViewCreated.
     */
    private val adapterMissed: StudentForgetRecordsMoreStudentsAdapter
        get() {
            if (null == mAdapterMissed) {
                mAdapterMissed = StudentForgetRecordsMoreStudentsAdapter {
                    val activity: Context = requireContext()
                    PictureSelectorHelper.startActivityPreview(activity, it, 0)
                }
                rvStudents?.apply {
                    layoutManager = LinearLayoutManager(rvStudents!!.context, RecyclerView.VERTICAL, false)
                    adapter = mAdapterMissed
                }
            }
            return mAdapterMissed!!
        }

    private var mMissAdapter: StudentMissedRecordsMoreStudentAdapter? = null
    /**
     * Same lazy create-and-attach pattern as adapterMissed, but without a click callback;
     * whichever getter runs later replaces the RecyclerView's adapter.
     */
    private val missAdapter: StudentMissedRecordsMoreStudentAdapter
        get() {
            if (null == mMissAdapter) {
                mMissAdapter = StudentMissedRecordsMoreStudentAdapter()
                rvStudents?.apply {
                    layoutManager = LinearLayoutManager(rvStudents!!.context, RecyclerView.VERTICAL, false)
                    adapter = mMissAdapter
                }
            }
            return mMissAdapter!!
        }

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    override fun getInterceptShowAction(): Boolean {
        return false
    }

    override fun onCreateView(
        savedInstanceState: Bundle?, inflater: LayoutInflater, container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_more_student, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAutoHideIme(true)

        rvStudents = view.findViewById(R.id.rv_content)

        val rlContent = view.findViewById<View>(R.id.rl_content)
        val contentLayoutParams = rlContent.layoutParams
        // Throws when the content view has no layout params, instead of skipping the resize.
        if (contentLayoutParams == null) throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // For example, a 2000 px screen height gives 1400 px, since 2000 × 0.7 = 1400.
        contentLayoutParams.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.7f).toInt()
        rlContent.layoutParams = contentLayoutParams

        val bottomSheetBehavior =
            (dialog as? BottomSheetDialog)?.behavior
        // 对话框默认高度，会根据 View 显示动态修改高度。
        bottomSheetBehavior?.apply {
            // Posted so that view.height holds the laid-out height; read synchronously here, it
            // would not yet reflect layout.
            view.post {
                peekHeight = view.height
            }
        }

        // Present only when opened through show(); a missing key yields null, so this block is
        // skipped.
        arguments?.getParcelableArrayList<StudentForgetClockInRecordsBean.StudentBean>("students")
            ?.let {
                mStudents.addAll(it)
                adapterMissed.setList(mStudents)
            }

        // Present only when opened through showMiss(); if both lists were supplied, this adapter
        // would end up displayed.
        arguments?.getParcelableArrayList<StudentMakeUpMissedLessonRecordsBean.StudentBean>("student_miss_list")
            ?.let {
                mMissStudents.addAll(it)
                missAdapter.setList(mMissStudents)
            }

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(
            ViewSingleClickListener {
                // Unlike dismiss(), this does not throw if the host's state has already been
                // saved.
                dismissAllowingStateLoss()
            }
        )
    }

    companion object {

        /**
         * Puts the forgotten clock-in list under "students"; both factories use the same fragment
         * tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            students: ArrayList<StudentForgetClockInRecordsBean.StudentBean>
        ) {
            val dialog = MoreStudentDialog()
            dialog.arguments = Bundle().apply {
                this.putParcelableArrayList("students", students)
            }
            dialog.show(fragmentManager, "more_student_list")
        }

        /**
         * Puts the missed-lesson list under "student_miss_list", which onViewCreated routes to
         * missAdapter.
         */
        fun showMiss(
            fragmentManager: FragmentManager,
            students: ArrayList<StudentMakeUpMissedLessonRecordsBean.StudentBean>
        ) {
            val dialog = MoreStudentDialog()
            dialog.arguments = Bundle().apply {
                this.putParcelableArrayList("student_miss_list", students)
            }
            dialog.show(fragmentManager, "more_student_list")
        }

    }
}
