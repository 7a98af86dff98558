/*
 * Shows a paged, pull-to-refresh list of make-up missed-lesson records. A list helper's request
 * lambda asks the view model for a page using its page number and size. Results come back through
 * the view model's makeUpMissedLessonRecords LiveData, and initData passes them into the same
 * helper. Tapping a row action opens either a remark dialog or a dialog listing the record's
 * students. The adapter, list helper and empty-view helper are each created on first access, and
 * the first read of the adapter also sets up the RecyclerView.
 */
package com.seldevex.app.ui.expend.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityStudentMakeUpMissedLessonRecordsBinding
import com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean
import com.seldevex.app.model.form.StudentForgetClockInRecordsListForm
import com.seldevex.app.other.helper.list.AdapterEmptyViewHelper
import com.seldevex.app.other.helper.list.ListRequestHelper
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.handle
import com.seldevex.app.ui.expend.adapter.StudentMakeUpMissedLessonRecordsAdapter
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import com.seldevex.app.ui.expend.widget.MoreStudentDialog
import com.seldevex.app.ui.expend.widget.StudentTextDialogFragment
import com.seldevex.base.extension.safeShow
import com.seldevex.base.extension.showCustomToast
import com.seldevex.base.rxjava.EventObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StudentMakeUpMissedLessonRecordsActivity :
    AppBaseActivity<StudentClockInModel, ActivityStudentMakeUpMissedLessonRecordsBinding>() {

    private val studentClockInModel by viewModel<StudentClockInModel>()

    private var mAdapter: StudentMakeUpMissedLessonRecordsAdapter? = null

    /**
     * Lazily created. The first read also gives rvRecords a vertical LinearLayoutManager and
     * attaches the adapter, so whichever helper touches the adapter first sets up the list.
     */
    private val adapter: StudentMakeUpMissedLessonRecordsAdapter
        get() {
            if (mAdapter == null) {
                mAdapter =
                    StudentMakeUpMissedLessonRecordsAdapter(object :
                        StudentMakeUpMissedLessonRecordsAdapter.ItemClickListener {
                        override fun onLookRemark(item: StudentMakeUpMissedLessonRecordsBean) {
                            StudentTextDialogFragment("备注", item.remark.toString()).safeShow(
                                supportFragmentManager,
                                "lookRemark"
                            )
                        }

                        // The record's studentList is cast to ArrayList because
                        // MoreStudentDialog.showMiss takes that type.
                        override fun onLookMoreStudent(item: StudentMakeUpMissedLessonRecordsBean) {
                            MoreStudentDialog.showMiss(
                                supportFragmentManager,
                                item.studentList as ArrayList<StudentMakeUpMissedLessonRecordsBean.StudentBean>
                            )
                        }
                    })
                dataBinding.rvRecords.run {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter = mAdapter
                }
            }
            return mAdapter!!
        }

    private var mPageRequestHelper: ListRequestHelper<StudentMakeUpMissedLessonRecordsBean>? = null

    /**
     * Lazily created. The request lambda gets the helper's current paging values and wraps
     * pageNumber and pageSize in the form sent to the view model. Building it reads the adapter,
     * which also sets up the RecyclerView if that has not happened yet.
     */
    private val pageRequestHelper: ListRequestHelper<StudentMakeUpMissedLessonRecordsBean>
        get() {
            if (mPageRequestHelper == null) {
                mPageRequestHelper =
                    ListRequestHelper.Builder<StudentMakeUpMissedLessonRecordsBean>(this) {
                        studentClockInModel.getMakeUpMissedLessonRecords(
                            StudentForgetClockInRecordsListForm(
                                it.pageNumber,
                                it.pageSize
                            )
                        )
                    }
                        .setRestore(true)
                        .setAdapter(adapter)
                        .setRefreshLayout(dataBinding.srlRefreshLayout)
                        .setAdapterEmptyViewHelper(getCreateAdapterEmptyHelper())
                        .build()
            }
            return mPageRequestHelper!!
        }

    /**
     * This is called while pageRequestHelper is still being built. The click lambda reads
     * pageRequestHelper only when the empty view is tapped, by which point it has been assigned,
     * so the build does not recurse.
     */
    private fun getCreateAdapterEmptyHelper(): AdapterEmptyViewHelper {
        return AdapterEmptyViewHelper.Builder(adapter)
            .setOnClickListener {
                pageRequestHelper.refresh()
            }
            .setEmptyLayoutResource(R.layout.layout_no_data_student)
            .setRecyclerView(dataBinding.rvRecords)
            .build()
    }

    override fun initViewModel(): StudentClockInModel {
        return studentClockInModel
    }

    /**
     * Any error object is shown as a toast using its toString text.
     */
    override fun showError(obj: Any) {
        showCustomToast(obj.toString())
    }

    override fun onCreate(): Int = R.layout.activity_student_make_up_missed_lesson_records

    override fun initView() {
    }

    override fun getRootView(): View = dataBinding.llContent

    /**
     * The observer is registered before the first refresh so the first page's result is not
     * missed. Only non-null consume values are passed to the helper through handle.
     */
    override fun initData() {
        studentClockInModel.makeUpMissedLessonRecords.observe(this) {
            it.consume?.let { data ->
                data.handle(pageRequestHelper)
            }
        }
        // Starts loading the first page.
        pageRequestHelper.refresh()
    }

    override fun initListener() {
        // The close icon and txtMakeUp both just finish the activity.
        dataBinding.imgCancel.setOnClickListener(ViewSingleClickListener {
            finish()
        })
        dataBinding.txtMakeUp.setOnClickListener(ViewSingleClickListener {
            finish()
        })
    }

    override fun handleEvent(eventObject: EventObject) {
    }
}
