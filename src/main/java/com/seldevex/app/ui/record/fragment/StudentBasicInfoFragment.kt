/*
 * Shows one student's basic profile: a header icon, code and name taken from the view model's
 * parameter, and a list of detail rows driven by the view model's basicInfo stream. onLazyInitView
 * binds the views and wires two buttons that open other screens for this student. onLazyInitData
 * fills the header and observes the stream, so it must run after onLazyInitView because it uses
 * the lateinit views.
 */
package com.seldevex.app.ui.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldevex.app.R
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.isLoading
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter
import com.seldevex.app.model.enumdata.SexEnum
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getDataStateHelper
import com.seldevex.app.other.util.initDefaultDataStateHelper
import com.seldevex.app.other.util.StartActivityUtil
import com.seldevex.app.ui.record.adapter.StudentBasicInfoAdapter

class StudentBasicInfoFragment : BaseStudentPresentFragment() {

    private lateinit var ivHeader: ImageView
    private lateinit var tvStudentCode: TextView
    private lateinit var tvStudentName: TextView
    private lateinit var llEquipmentCampus: LinearLayout
    private lateinit var llUploadPhoto: LinearLayout

    private lateinit var contentAdapter: StudentBasicInfoAdapter

    /**
     * The click handlers read these at click time, so they hold their initial values until
     * onLazyInitData runs.
     */
    private var mStudentName = ""
    private var mStudentId = ""

    override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_student_basic_info, container, false)
    }

    override fun onLazyInitView(view: View, savedInstanceState: Bundle?) {
        ivHeader = view.findViewById(R.id.iv_gender)
        tvStudentCode = view.findViewById(R.id.tv_student_code)
        tvStudentName = view.findViewById(R.id.tv_student_name)
        llEquipmentCampus = view.findViewById(R.id.ll_equipment_campus)
        llUploadPhoto = view.findViewById(R.id.ll_upload_photo)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(rvContent.context)
        contentAdapter = StudentBasicInfoAdapter()
        // The observer in onLazyInitData drives this data-state helper for the empty, error and
        // loading states.
        contentAdapter.initDefaultDataStateHelper(layoutInflater)
        rvContent.adapter = contentAdapter
        llEquipmentCampus.setOnClickListener(ViewSingleClickListener {
            // With no activity available, the click does nothing.
            getLifecycleActivity()?.let {
                StartActivityUtil.startEquipmentCampusActivity(it, "s", mStudentId)
            }
        })
        llUploadPhoto.setOnClickListener(ViewSingleClickListener {
            getLifecycleActivity()?.let {
                StartActivityUtil.startViewAttendancePhotoActivity(it, "s", mStudentName, mStudentId)
            }
        })
    }

    override fun onLazyInitData(saveInstanceState: Bundle?) {
        // The parameter must be a StudentPersonalInfoParameter, otherwise this cast throws
        // ClassCastException.
        val param = viewModel.parameter as StudentPersonalInfoParameter
        // Every value other than WOMAN gets the boy icon.
        ivHeader.setImageResource(if (param.sex == SexEnum.WOMAN) R.mipmap.icon_mystudents_girl else R.mipmap.icon_mystudents_boy)
        tvStudentCode.text = param.code
        tvStudentName.text = param.name
        mStudentName = param.name
        mStudentId = param.id

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.basicInfo.observe(viewLifecycleOwner) {
            if (it is HandleResult.Success) {
                // Null data changes nothing. An empty list shows the empty state before it is set,
                // and a list of, say, three items replaces the rows.
                if (it.data != null) {
                    if (it.data.isNullOrEmpty()) {
                        contentAdapter.getDataStateHelper()?.onEmpty(null)
                    }
                    contentAdapter.setList(it.data)
                }
            }

            if (it is HandleResult.Error) {
                contentAdapter.getDataStateHelper()?.onError(it.throwable)
            }

            // The three checks are independent, so each state the result reports is handled
            // separately. Loading is shown with an empty message.
            if (it.isLoading()) {
                contentAdapter.getDataStateHelper()?.onLoading("")
            }
        }
    }
}
