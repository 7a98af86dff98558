/*
 * Shows a student's archived syllabus records in two swipeable tabs, one for one-to-one classes
 * and one for group classes. The owner parameter and an optional starting category come from the
 * launching intent before the base onCreate runs. With no owner the activity finishes, and
 * initView and initData return early. Otherwise initView attaches a lazily built adapter to the
 * pager and binds the tab titles, then initData fills the adapter and may jump to the requested
 * page.
 */
package com.seldevex.app.ui.record.activity

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.seldevex.app.R
import com.seldevex.app.databinding.ActManageStudentArchiveSyllabusBinding
import com.seldevex.app.model.data.record.ManageStudentArchiveRequestInterceptor
import com.seldevex.app.model.data.record.StudentRecordContentParameter
import com.seldevex.app.model.data.record.StudentRecordOwnerParameter
import com.seldevex.app.model.enumdata.StudentPresentInformationCategory
import com.seldevex.app.model.enumdata.StudentRecordCategory
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.other.widget.drawable.TabFixedIndicatorDrawable
import com.seldevex.app.ui.record.fragment.StudentRecordContentFragment
import com.seldevex.app.ui.record.util.IStudentRecordListContainer
import com.seldevex.base.base.BaseNoModelActivity
import com.seldevex.base.view.adapter.ViewPage2FragmentAdapter

class ManageStudentArchiveSyllabusActivity :
    BaseNoModelActivity<ActManageStudentArchiveSyllabusBinding>(),
    IStudentRecordListContainer {
    
    /**
     * Left unset when the intent carries no owner, so recordParameter must not be read once the
     * activity is finishing.
     */
    private lateinit var parameter: StudentRecordOwnerParameter
    
    private var category: StudentPresentInformationCategory? = null
    
    override val recordParameter: StudentRecordOwnerParameter get() {
        return parameter
    }
    
    private var mAdapter: ViewPage2FragmentAdapter<StudentPresentInformationCategory>? = null
    
    /**
     * Created on first call and cached in mAdapter, so initView and initData share one instance.
     * Each page gets a content fragment for its category with ARCHIVE_SYLLABUS, the hide-count and
     * hide-create flags combined bitwise, and a new request interceptor.
     */
    private fun getContentAdapter(): ViewPage2FragmentAdapter<StudentPresentInformationCategory> =
        mAdapter ?: ViewPage2FragmentAdapter<StudentPresentInformationCategory>(this).also {
            it.setOnFragmentFactory { _, item ->
                StudentRecordContentFragment.newInstance(
                    StudentRecordContentParameter(
                        item,
                        StudentRecordCategory.ARCHIVE_SYLLABUS,
                        StudentRecordContentParameter.FLAG_HIDE_COUNT or StudentRecordContentParameter.FLAG_HIDE_CREATE,
                        ManageStudentArchiveRequestInterceptor()
                    )
                )
            }
            mAdapter = it
        }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        val parcelableExtra = intent.getParcelableExtra<StudentRecordOwnerParameter>("extra_parcelable")
        if (parcelableExtra == null) {
            // finish() does not return from this method, so super.onCreate still runs with
            // parameter unset.
            finish()
        } else {
            parameter = parcelableExtra
        }
        val index = intent.getIntExtra("extra_index", -1)
        // getOrNull maps the default -1, or any out-of-range index, to null, which means no tab is
        // preselected.
        category = StudentPresentInformationCategory.values().getOrNull(index)
        super.onCreate(savedInstanceState)
    }
    
    override fun onCreate(): Int {
        return R.layout.act_manage_student_archive_syllabus
    }
    
    override fun getRootView(): View? = null
    
    override fun initView() {
        if (isFinishing) return
        TitleBarHelper(dataBinding.incTitleBar)
            .initStatusBar(this)
            .setTitle(R.string.student_record_archive_syllabus)
            .setLeftClickListener(ViewSingleClickListener { finish() })
        val tabLayout = dataBinding.tlCategory
        tabLayout.setSelectedTabIndicator(
            TabFixedIndicatorDrawable(
                getResDrawable(R.drawable.ic_indicator_manage_student_archive_syllbabus))
        )
        dataBinding.vpContent.adapter = getContentAdapter()
        // autoRefresh is true, so the tabs are rebuilt when the adapter reports data changes, such
        // as initData's setItem. Any other category gets an empty title.
        TabLayoutMediator(tabLayout, dataBinding.vpContent, true, true) { tab, position ->
            when (getContentAdapter().getItem(position)) {
                StudentPresentInformationCategory.STUDENT_CLASS1V1 -> {
                    tab.setText(R.string.student_record_tabs_1v1_archive)
                }
                StudentPresentInformationCategory.STUDENT_CLASS -> {
                    tab.setText(R.string.student_record_tabs_class_archive)
                }
                else -> tab.setText("")
            }
        }.attach()
    }
    
    override fun initData() {
        if (isFinishing) return
        val data = arrayListOf(
            StudentPresentInformationCategory.STUDENT_CLASS1V1,
            StudentPresentInformationCategory.STUDENT_CLASS
        )
        getContentAdapter().setItem(data)
        // The jump happens only after setItem, so the page exists. STUDENT_CLASS gives index 1 and
        // opens the second tab without animation, while a category absent from the list gives -1
        // and leaves the first tab selected.
        val targetCategory = category ?: return
        val index = data.indexOf(targetCategory)
        if (index >= 0) dataBinding.vpContent.setCurrentItem(index, false)
    }
    
    override fun initListener() {
     
    }
}
