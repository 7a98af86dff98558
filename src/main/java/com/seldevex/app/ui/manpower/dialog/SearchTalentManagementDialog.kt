/*
 * A bottom-sheet filter for a talent list: show packs the caller's TalentsListForm and position
 * name into fragment arguments, and onViewCreated rebuilds the form from them, fills the keyword,
 * date, position and college-type views, and wires each picker to copy an updated form into
 * talentsListForm. The college-type picker relies on the dictionary that the view model's
 * talentsBasicDictList observer stores; while none has arrived, tapping it shows a toast. Search
 * and the close icon both pass the current form and position name to the listener. Reset returns
 * everything to a blank form without notifying anyone.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.manpower.ManpowerCollegeTypeBean
import com.seldevex.app.model.data.manpower.ManpowerTalentsBasicDictBean
import com.seldevex.app.model.form.TalentsListForm
import com.seldevex.app.other.util.format
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.showToast
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.ui.customer.dialog.CalendarRangeSelectFragmentDialog
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel

import java.text.SimpleDateFormat
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchTalentManagementDialog : BaseBottomDialogFragment() {

    private lateinit var mEditText: EditText
    private lateinit var mTime: LinearLayout
    private lateinit var mTxtTime: TextView
    private lateinit var mPosition: LinearLayout
    lateinit var mTxtPosition: TextView
    private lateinit var mCollegeType: LinearLayout
    lateinit var mTxtCollegeType: TextView

    private lateinit var mBtnReset: Button
    private lateinit var mBtnSearch: Button
    /**
     * Parses the yyyy-MM-dd strings kept in the form; on-screen text uses yyyy/MM/dd through the
     * format extension instead.
     */
    val format = SimpleDateFormat("yyyy-MM-dd")

    private var mViewModel: ManpowerViewModel? = null

    var mIntendedPosition: String? = null
    var mPositionName: String? = null
    var mSubject: String? = null
    /**
     * Index into collegeTypeList of the current choice, handed to CollegeTypeDialog as its
     * preselection; reset puts it back to 0.
     */
    var mCollegeTypePosition: Int = 0


    /**
     * A blank form whose only set values are the two trailing arguments, 1 and 30; reset rebuilds
     * exactly this.
     */
    private var talentsListForm = TalentsListForm(null, null, null, null, null, 1, 30)
    /**
     * Assigned only in show, so an instance created any other way has no listener, which
     * getInterceptShowAction reports.
     */
    private var listener: ((TalentsListForm, String?) -> Unit)? = null
    private var mTalentsBasicDictBean: ManpowerTalentsBasicDictBean? = null

    /**
     * Resolves the Koin view model on first access and caches it in mViewModel for later reads.
     */
    private val viewModel: ManpowerViewModel
        get() = mViewModel ?: getViewModel<ManpowerViewModel>().also { mViewModel = it }


    override fun getTheme(): Int = R.style.StudentRecordSchoolDialogStyle

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View = inflater.inflate(R.layout.dialog_talent_management_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mEditText = view.findViewById(R.id.et_search_talent)
        mTime = view.findViewById(R.id.btn_registration_time)
        mTxtTime = view.findViewById(R.id.tv_resume_registration_ui_HR_campus_hint)
        mPosition = view.findViewById(R.id.btn_intended_position)
        mTxtPosition = view.findViewById(R.id.tv_intended_position_hint)
        mCollegeType = view.findViewById(R.id.btn_nature_of_school)
        mTxtCollegeType = view.findViewById(R.id.tv_nature_of_school_hint)
        mBtnReset = view.findViewById(R.id.btn_reset)
        mBtnSearch = view.findViewById(R.id.btn_search)

        setAutoHideIme(true)
        val keyword = requireArguments().getString("keyword")
        val startTime = requireArguments().getString("startTime")
        val endTime = requireArguments().getString("endTime")
        val posId = requireArguments().getString("posId")
        val posName = requireArguments().getString("posName")
        val collegeType = requireArguments().getString("collegeType")
        // collegeType travels as a string because show stores it with toString; an absent key
        // gives null here and stays null in the form.
        talentsListForm = talentsListForm.copy(
            keyword = keyword,
            startTime = startTime,
            endTime = endTime,
            posId = posId,
            collegeType = collegeType?.toInt()
        )

        // Seeding mIntendedPosition lets IntendedPositionDialog open on the position already in
        // the form; mSubject starts null.
        mIntendedPosition = posId
        mPositionName = posName

        view.findViewById<View>(R.id.rl_content).apply {
            layoutParams = layoutParams.apply {
                // Sets the content root to the full screen height; multiplying by 1f and
                // truncating leaves the value unchanged, e.g. 2340 stays 2340.
                height = (RxDeviceTool.getScreenHeight(requireContext()) * 1f).toInt()
            }
        }

        // Open the sheet at its full measured height once laid out
        val mBehavior = (dialog as? BottomSheetDialog)?.behavior
        mBehavior?.let { behavior ->
            view.post {
                // Inside post the view has been laid out, so height is its measured value rather
                // than 0.
                behavior.peekHeight = view.height
            }
        }

        // Closing still hands the current filter back to the caller
        view.findViewById<View>(R.id.img_cancel).setOnClickListener {
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                listener?.invoke(talentsListForm, mPositionName)
                cancelDialog()
            }
        }

        // Only a non-null consume value is handled, and any result other than Success is ignored.
        viewModel.talentsBasicDictList.observe(viewLifecycleOwner) {
            it.consume?.let { result ->
                when (result) {
                    is HandleResult.Success -> {
                        result.data?.let { data ->
                            mTalentsBasicDictBean = ManpowerTalentsBasicDictBean(
                                data.sourceList,
                                data.degreeList,
                                data.collegeTypeList
                            )
                            // Show the name of the preselected college type
                            mTalentsBasicDictBean?.collegeTypeList?.forEach { bean ->
                                if (collegeType.toString() == bean.collegeTypeId) {
                                    mTxtCollegeType.text = bean.typeName
                                    mCollegeTypePosition = mTalentsBasicDictBean?.collegeTypeList?.indexOf(bean)!!
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }

        // The range label appears only when both ends are present, reformatted from yyyy-MM-dd to
        // yyyy/MM/dd joined by a hyphen.
        if (startTime != null && endTime != null) {
            mTxtTime.text =
                "${format.parse(startTime)?.format("yyyy/MM/dd")}-" + format.parse(endTime)
                    ?.format("yyyy/MM/dd")
        }

        if (!keyword.isNullOrEmpty()) {
            mEditText.setText(talentsListForm.keyword.toString())
        }

        if (!posName.isNullOrEmpty()) {
            mTxtPosition.text = posName
        }

        // Reset clears views and state but leaves the listener uncalled, so the caller sees the
        // blank filter only after search or close.
        mBtnReset.setOnClickListener(ViewSingleClickListener {
            mEditText.setText("")
            mTxtTime.text = ""
            mTxtPosition.text = ""
            mTxtCollegeType.text = ""

            // Cleared to empty strings, not null, and these are what the position dialog receives
            // next time.
            mIntendedPosition = ""
            mPositionName = ""
            mSubject = ""
            mCollegeTypePosition = 0
            talentsListForm = TalentsListForm(null, null, null, null, null, 1, 30)
        })

        mBtnSearch.setOnClickListener(ViewSingleClickListener {
            // Only the keyword is read from a view at search time; the other fields were already
            // copied into the form as each picker returned.
            talentsListForm = talentsListForm.copy(keyword = mEditText.text.trim().toString())
            listener?.invoke(talentsListForm, mPositionName)
            dismissAllowingStateLoss()
        })

        mTime.setOnClickListener(ViewSingleClickListener {
            showDateDialog()
        })

        mPosition.setOnClickListener(ViewSingleClickListener {
            // When a detail position is chosen its id and name win; otherwise the top-level
            // position's id and name go into the form.
            IntendedPositionDialog.show(
                parentFragmentManager,
                mIntendedPosition,
                mSubject,
            ) { positionBean, positionDetailBean ->
                mIntendedPosition = positionBean.posId
                // mSubject keeps the detail id so reopening the dialog can preselect it; it
                // becomes null when only a top-level position is picked.
                mSubject = positionDetailBean?.posId
                positionDetailBean?.let { posBean ->
                    mTxtPosition.text = posBean.positionName
                    talentsListForm = talentsListForm.copy(posId = posBean.posId)
                    mPositionName = posBean.positionName
                } ?: kotlin.run {
                    mTxtPosition.text = positionBean.positionName
                    talentsListForm = talentsListForm.copy(posId = positionBean.posId)
                    mPositionName = positionBean.positionName
                }
            }
        })

        mCollegeType.setOnClickListener(ViewSingleClickListener {
            mTalentsBasicDictBean?.let { bean ->
                if (!bean.collegeTypeList.isNullOrEmpty()) {
                    (bean.collegeTypeList as ArrayList<ManpowerCollegeTypeBean>).apply {
                        // The list is passed as an ArrayList together with the stored index so the
                        // dialog opens on the current choice.
                        CollegeTypeDialog.show(
                            this,
                            parentFragmentManager,
                            mCollegeTypePosition
                        ) { collegeType ->
                            mCollegeTypePosition = bean.collegeTypeList!!.indexOf(collegeType)
                            mTxtCollegeType.text = collegeType.typeName
                            talentsListForm =
                                talentsListForm.copy(collegeType = collegeType.collegeTypeId?.toInt())
                        }
                    }
                }

            } ?: kotlin.run {
                // Reached only while no dictionary has been stored; an empty list instead does
                // nothing.
                showToast("未获取到最高学历信息")
            }
        })
    }

    private fun showDateDialog() {
        // The calendar gets 70% of this view's height, e.g. 2000 px gives 1400, and preselects the
        // stored range, with null for a missing end.
        CalendarRangeSelectFragmentDialog.show(
            parentFragmentManager,
            (requireView().height * 0.7).toInt(),
            talentsListForm.startTime?.run { format.parse(this) },
            talentsListForm.endTime?.run { format.parse(this) }
        ) { begin: Date, end: Date ->
            talentsListForm = talentsListForm.copy(
                startTime = begin.format("yyyy-MM-dd"),
                endTime = end.format("yyyy-MM-dd")
            )
            // The form keeps yyyy-MM-dd strings while the label shows yyyy/MM/dd, matching the
            // parsing in onViewCreated.
            mTxtTime.text = "${begin.format("yyyy/MM/dd")}-${end.format("yyyy/MM/dd")}"
        }
    }

    /**
     * True exactly when no listener was attached, which happens to any instance not built through
     * show.
     */
    override fun getInterceptShowAction(): Boolean = listener == null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            talentsListForm: TalentsListForm,
            positionName: String?,
            listener: (TalentsListForm, String?) -> Unit,
        ) {
            // Every form value goes into arguments so onViewCreated can rebuild it from
            // requireArguments.
            SearchTalentManagementDialog().also { dialogFragment ->
                dialogFragment.setArguments(Bundle().apply {
                    putString("keyword", talentsListForm.keyword)
                    putString("startTime", talentsListForm.startTime)
                    putString("endTime", talentsListForm.endTime)
                    putString("posId", talentsListForm.posId)
                    putString("posName", positionName)
                    // collegeType is stored only when non-null, so a missing value reads back as
                    // null instead of a string.
                    talentsListForm.collegeType?.apply {
                        putString("collegeType", this.toString())
                    }
                })

                dialogFragment.listener = listener
                dialogFragment.show(fragmentManager, "talent_search_list")
            }
        }
    }
}
