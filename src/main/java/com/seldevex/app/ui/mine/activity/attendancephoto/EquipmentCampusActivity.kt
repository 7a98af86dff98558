/*
 * Lists the campus areas linked to equipment, for either a teacher ("t") or a student ("s"), based
 * on the flag and student id passed in the intent. getCampus asks MineViewModel for the data, and
 * the campusResult observer toggles between the campus card and the empty default view and keeps
 * the latest list. editCampus collects child region ids from that list and opens a dialog whose
 * callback calls getCampus again, so the list refreshes after editing.
 */
package com.seldevex.app.ui.mine.activity.attendancephoto

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.ActivityEquipmentCampusBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.other.util.isLoading
import com.seldevex.app.model.data.manpower.RegionCampusBean
import com.seldevex.app.model.form.GetFacePhotoForm
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.mine.adapter.EquipmentCampusAreaAdapter
import com.seldevex.app.ui.mine.dialog.EquipmentCampusDialog
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.base.rxjava.EventObject

import org.koin.androidx.viewmodel.ext.android.viewModel

class EquipmentCampusActivity : AppBaseActivity<MineViewModel, ActivityEquipmentCampusBinding>() {
    private val mineViewModel: MineViewModel by viewModel()

    override fun initViewModel(): MineViewModel = mineViewModel

    override fun showError(obj: Any) {
    }

    override fun onCreate(): Int = R.layout.activity_equipment_campus

    override fun getRootView(): View = getDataBinding().llContent

    override fun handleEvent(eventObject: EventObject) {
    }

    override fun initView() {
    }

    //flag(老师查看：传 t，学生查看：传 s)
    private var mFlag = ""

    //学生查看：学生id
    private var mStudentId = ""

    /**
     * This is empty until the first successful result, so editCampus before then passes an empty
     * id list.
     */
    private var mCampusList = emptyList<RegionCampusBean>()

    private var mAdapter: EquipmentCampusAreaAdapter? = null
    /**
     * The RecyclerView gets its layout manager and adapter only on the first access, which happens
     * on the first non-empty result.
     */
    private val adapter: EquipmentCampusAreaAdapter
        get() {
            if (mAdapter == null) {
                mAdapter = EquipmentCampusAreaAdapter()
                dataBinding.rvCampusList.layoutManager = LinearLayoutManager(dataBinding.rvCampusList.context)
                dataBinding.rvCampusList.adapter = mAdapter
            }
            return mAdapter!!
        }

    override fun initData() {
        // A missing extra becomes the string "null" through toString, which matches neither "t"
        // nor "s", so getCampus then sends no request.
        mFlag = intent.getStringExtra("flag").toString()
        mStudentId = intent.getStringExtra("student_id").toString()

        // The observer is registered before getCampus runs, and a result is handled only when
        // consume returns non-null. Loading shows the dialog, Success with a non-null list hides
        // it, and Error hides it, shows the default view and toasts the message.
        mineViewModel.campusResult.observe(this) { result ->
            result.consume?.let { handleResult ->
                if (isLoading(handleResult)) {
                    showLoadingDialog()
                }
                if (handleResult is HandleResult.Success<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (handleResult.data as List<RegionCampusBean>?)?.let { data ->
                        hideLoadingDialog()
                        // mCampusList always takes the latest result, including an empty one, and
                        // editCampus reads it.
                        if (data.isNotEmpty()) {
                            dataBinding.cardCampus.visibility = View.VISIBLE
                            dataBinding.llDefault.visibility = View.GONE
                            mCampusList = data
                            adapter.setList(mCampusList)
                        } else {
                            mCampusList = data
                            dataBinding.cardCampus.visibility = View.GONE
                            dataBinding.llDefault.visibility = View.VISIBLE
                        }
                    }
                }
                if (handleResult is HandleResult.Error) {
                    val throwable = handleResult.throwable
                    hideLoadingDialog()
                    dataBinding.cardCampus.visibility = View.GONE
                    dataBinding.llDefault.visibility = View.VISIBLE
                    showToast(throwable.localizedMessage.toString())
                }
            }
        }

        getCampus()
    }

    override fun initListener() {
        dataBinding.run {
            titleLeftImage.setOnClickListener(ViewSingleClickListener {
                finish()
            })

            btnEditCampus.setOnClickListener(ViewSingleClickListener {
                // 编辑校区
                editCampus()
            })
            llEquipmentCampusEdit.setOnClickListener(ViewSingleClickListener {
                // 编辑校区
                editCampus()
            })
        }
    }

    /**
     * 编辑校区
     */
    fun editCampus() {
        // Child region ids are flattened across campuses, and campuses with null children are
        // skipped. For example, campuses with children [A, B] and [C] give ["A", "B", "C"].
        val regIds = arrayListOf<String>()
        mCampusList.forEach {
            it.children?.forEach { item ->
                regIds.add(item.regId.toString())
            }
        }
        // The dialog gets the current flag and student id, and its callback reloads the list.
        EquipmentCampusDialog.show(supportFragmentManager, regIds, mFlag, mStudentId) {
            getCampus()
        }
    }

    /**
     * 获取信息
     */
    fun getCampus() {
        // A teacher request sends a form with null, a student request sends the student id, and
        // any other flag sends nothing.
        if (mFlag == "t") { //flag(老师查看：传 t)
            mineViewModel.getEquipmentCampus(GetFacePhotoForm(null))
        } else if (mFlag == "s") { //flag(学生查看：传 s)
            mineViewModel.getEquipmentCampus(GetFacePhotoForm(mStudentId))
        }
    }
}
