/*
 * Shows a bottom-sheet form for recording the outcome of one recruitment process step: four result
 * icons, four remark fields with a live character total, and a next-interview switch. Callers open
 * it through the companion show(), which packs the step id, a type code and the
 * RecruitmentProcessBean into the arguments and keeps the callback in a field. onViewCreated reads
 * those arguments, prefills the form and views from the bean, and wires listeners that each
 * replace the immutable form with an updated copy. Saving validates the form, sends it through the
 * activity-scoped ManpowerTalentManagementViewModel, and on a successful response with data calls
 * the callback and closes.
 */
package com.seldevex.app.ui.manpower.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.EventResult
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.ResponseBean
import com.seldevex.app.model.data.manpower.RecruitmentProcessBean
import com.seldevex.app.model.form.ProcessResultUpdateForm
import com.seldevex.app.other.util.ViewSingleClickListener
import com.seldevex.app.other.util.getResDrawable
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.util.ifNullOrEmpty
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.util.resString
import com.seldevex.app.other.util.showToast
import com.seldevex.app.ui.manpower.vm.ManpowerTalentManagementViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ProcessResultUpdateDialog : BaseBottomDialogFragment() {

    /**
     * Set only by show(); it is a plain field, not an argument, so an instance recreated by the
     * framework has no listener.
     */
    private var listener: ((String) -> Unit)? = null

    private var processId: String = ""
    /**
     * Overwritten from the arguments in onViewCreated, where a missing key yields 0; only the
     * value 3 changes behaviour (it hides the next-interview controls).
     */
    private var processType: Int = 1
    private var mViewModel: ManpowerTalentManagementViewModel? = null
    private var mRecruitmentProcessBean: RecruitmentProcessBean? = null

    /**
     * The single piece of state that gets submitted. Every listener swaps in a copy, so whichever
     * copy was written last is what the save button sends. processResult 0 means no result chosen,
     * and haveNext holds 0 or 1.
     */
    private var form = ProcessResultUpdateForm(
        processId = "",
        processResult = 0,
        processRemark = "",
        imageRemark = "",
        communicateRemark = "",
        abilityRemark = "",
        haveNext = 0
    )

    private lateinit var txtRemarkNumber: TextView
    private lateinit var edtImageRemark: EditText
    private lateinit var edtCommunicateRemark: EditText
    private lateinit var edtAbilityRemark: EditText
    private lateinit var edtRemark: EditText

    /**
     * Order matters only for readability; updateTotalLength sums over all entries, and the watcher
     * loop attaches one listener to each.
     */
    val editTexts: MutableList<EditText> = ArrayList()

    /**
     * Running character total shown in txtRemarkNumber; it is recomputed from scratch, never
     * incremented.
     */
    private var count = 0

    // Lazily resolved from the host activity and cached
    private val viewModel: ManpowerTalentManagementViewModel
        get() {
            // Cached after the first access so every save talks to the same activity-scoped
            // instance, which keeps observers and data shared with the host screen.
            var viewModel = mViewModel
            if (viewModel == null) {
                viewModel = requireActivity().getViewModel<ManpowerTalentManagementViewModel>()
                mViewModel = viewModel
            }
            return viewModel
        }

    override fun getInterceptShowAction(): Boolean {
        // True exactly when no callback was supplied, which happens if the dialog was not built
        // through show() or was recreated by the framework.
        return listener == null
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.dialog_process_result_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //控制内容布局高度
        val clContent = view.findViewById<View>(R.id.cl_content)
        val layoutParams = clContent.layoutParams as ViewGroup.LayoutParams

        // The content is forced to 85% of the screen height, e.g. a 2000 px screen gives 1700 px.
        layoutParams.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.85F).toInt()
        clContent.layoutParams = layoutParams

        //在对话框被拉起的同时设置Behavior为固定高度
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Posted so it runs after layout, when view.height holds the measured height; read
            // synchronously here it would still be 0.
            view.post {
                peekHeight = view.height
            }
            // With dragging off and the peek height equal to the full view, the sheet stays fixed
            // open and can only be closed through the cancel icon or save.
            isDraggable = false
        }

        val imgResultYes = view.findViewById<ImageView>(R.id.img_result_yes)
        val imgResultStay = view.findViewById<ImageView>(R.id.img_result_stay)
        val imgResultFail = view.findViewById<ImageView>(R.id.img_result_fail)
        val imgResultAbsent = view.findViewById<ImageView>(R.id.img_result_absent)
        txtRemarkNumber = view.findViewById(R.id.txt_remark_number)
        val switchButton = view.findViewById<Switch>(R.id.switch_button)
        val countNumber = view.findViewById<ConstraintLayout>(R.id.count_number)

        edtImageRemark = view.findViewById(R.id.edt_image_remark)
        edtCommunicateRemark = view.findViewById(R.id.edt_communicate_remark)
        edtAbilityRemark = view.findViewById(R.id.edt_ability_remark)
        edtRemark = view.findViewById(R.id.edt_remark)

        editTexts.add(edtImageRemark)
        editTexts.add(edtCommunicateRemark)
        editTexts.add(edtAbilityRemark)
        editTexts.add(edtRemark)

        val txtHasNextInterview = view.findViewById<TextView>(R.id.txt_has_next_interview)

        requireArguments().apply {
            // toString() on a missing value produces the text "null" rather than an empty id.
            processId = getString("processId").toString()
            processType = getInt("processType")
            mRecruitmentProcessBean = getParcelable("extra_parcelable")
        }

        form = form.copy(
            processId = processId
        )

        // Prefill only happens when the bean is present. Without it the form keeps processResult 0
        // and haveNext 0, every icon stays in its default look, and the counter area keeps its
        // layout visibility.
        mRecruitmentProcessBean?.apply {
            form = form.copy(
                processResult = this.processResult ?: 0,
                haveNext = this.haveNext ?: 0
            )

            countNumber.visibility = View.VISIBLE

            // Mirrors the icon click handlers below: the chosen code gets its highlighted drawable
            // and the other three get defaults. Only code 2 leaves the switch clickable, and code
            // 4 also hides the counter. Any other value, including 0, shows all defaults without
            // touching the switch's clickability.
            when (processResult) {
                4 -> {
                    switchButton.isClickable = false
                    //面试结果（1：留察，2：通过，3：淘汰，4：缺席）
                    imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                    imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                    imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                    imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_absent))
                    countNumber.visibility = View.GONE
                }
                3 -> {
                    switchButton.isClickable = false
                    imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                    imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                    imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_hr_fail))
                    imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
                }
                1 -> {
                    switchButton.isClickable = false
                    imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                    imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_hr_stay))
                    imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                    imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
                }
                2 -> {
                    switchButton.isClickable = true
                    imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_hr_yes))
                    imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                    imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                    imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
                }
                else -> {
                    imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                    imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                    imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                    imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
                }
            }

            // Text is set before the watchers are attached at the loop below, so these calls do
            // not trigger updateTotalLength; that is why the total is computed by hand right
            // after.
            edtImageRemark.setText(this.imageRemark)
            edtCommunicateRemark.setText(this.communicateRemark)
            edtAbilityRemark.setText(this.abilityRemark)
            edtRemark.setText(this.processRemark) //processRemark

            // Sums raw lengths, whereas updateTotalLength sums trimmed lengths. Leading or
            // trailing spaces are therefore counted only until the first edit, e.g. "ab " counts 3
            // here and 2 after any keystroke.
            count =
                edtImageRemark.text.length +
                        edtCommunicateRemark.text.length +
                        edtAbilityRemark.text.length +
                        edtRemark.text.length

            txtRemarkNumber.text =
                resString(R.string.process_result_remark_number, count)

            // The checked-change listener is attached later, so this does not fire it;
            // form.haveNext was already copied from the bean above.
            switchButton.isChecked = this.haveNext == 1
        }

        for (editText in editTexts) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Any edit in any of the four fields recomputes the total over all of them.
                    updateTotalLength()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        view.findViewById<View>(R.id.img_cancel)
            .setOnClickListener {
                // The dialog closes only when isSingleClick approves the tap.
                if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                    cancelDialog()
                }
            }


        view.findViewById<View>(R.id.btn_save)
            .setOnClickListener {
                if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {

                    // Trims each field before storing, so whitespace-only input becomes empty and
                    // fails the checks below.
                    form = form.copy(
                        imageRemark = edtImageRemark.text.trim().toString().ifNullOrEmpty(""),
                        communicateRemark = edtCommunicateRemark.text.trim().toString()
                            .ifNullOrEmpty(""),
                        abilityRemark = edtAbilityRemark.text.trim().toString().ifNullOrEmpty(""),
                        processRemark = edtRemark.text.trim().toString().ifNullOrEmpty(""),
                    )
                    //imageRemark communicateRemark abilityRemark processRemark

                    if (form.processResult != 4 && form.imageRemark.isNullOrEmpty()) {
                        showToast(getResString(R.string.process_result_image_remark_hint))
                        return@setOnClickListener
                    }

                    if (form.processResult != 4 && form.communicateRemark.isNullOrEmpty()) {
                        showToast(getResString(R.string.process_result_communicate_remark_hint))
                        return@setOnClickListener
                    }

                    if (form.processResult != 4 && form.abilityRemark.isNullOrEmpty()) {
                        showToast(getResString(R.string.process_result_ability_remark_hint))
                        return@setOnClickListener
                    }

                    if (form.processResult != 4 && form.processRemark.isNullOrEmpty()) {
                        showToast(getResString(R.string.process_result_remark_hint))
                        return@setOnClickListener
                    }

                    // Total trimmed length across the four remarks must reach 70, e.g. 20+20+20+9
                    // = 69 is rejected while 20+20+20+10 = 70 passes.
                    if (form.processResult != 4 &&
                        (form.imageRemark.length +
                            form.communicateRemark.length +
                            form.abilityRemark.length +
                            form.processRemark.length < 70)
                    ) {
                        showToast("请输入至少70字备注")
                        return@setOnClickListener
                    }

                    // Checked after the remark rules, so with no result chosen and empty remarks
                    // the user sees the remark hint first, not this message.
                    if (form.processResult == 0) {
                        showToast("请选择面试结果")
                        return@setOnClickListener
                    }

                    viewModel.updateProcessResult(form)

                    // Removing earlier observers before observing again keeps repeated save taps
                    // from stacking several handlers that would each invoke the listener.
                    viewModel.dataResult.removeObservers(viewLifecycleOwner)
                    viewModel.dataResult.observe(
                        viewLifecycleOwner,
                        object : Observer<EventResult<HandleResult<ResponseBean>>> {
                            override fun onChanged(result: EventResult<HandleResult<ResponseBean>>) {
                                // Only a non-null consume value is handled. A Success whose data
                                // is null, and every other outcome, leaves the dialog open with no
                                // message from this code.
                                result.consume?.apply {
                                    when (this) {
                                        is HandleResult.Success -> {
                                            if (this.data != null) {
                                                // The callback always receives the same fixed
                                                // string; callers learn only that the save
                                                // succeeded.
                                                listener?.invoke("成功")
                                                cancelDialog()
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        })
                }
            }

        // For processType 3 the next-interview question is hidden. form.haveNext then keeps
        // the step's value or whatever the switch listener last wrote.
        if (processType == 3) {
            txtHasNextInterview.visibility = View.GONE
            switchButton.visibility = View.GONE
        } else {
            txtHasNextInterview.visibility = View.VISIBLE
            switchButton.visibility = View.VISIBLE
        }

        // Each of the four icon handlers sets its result code, highlights its own icon and resets
        // the other three. Yes sets 2, stay sets 1, fail sets 3, absent sets 4.
        imgResultYes.setOnClickListener(
            ViewSingleClickListener {
                form = form.copy(
                    processResult = 2
                )

                // Code 2 is the only result that re-enables the switch; it leaves the checked
                // state as it was.
                switchButton.isClickable = true
                countNumber.visibility = View.VISIBLE
                imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_hr_yes))
                imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
            }
        )

        imgResultStay.setOnClickListener(
            ViewSingleClickListener {
                form = form.copy(
                    processResult = 1
                )

                switchButton.isClickable = false
                // Unchecking programmatically fires the checked-change listener, so form.haveNext
                // drops to 0 even though the switch is no longer clickable. The fail and absent
                // handlers do the same.
                switchButton.isChecked = false
                countNumber.visibility = View.VISIBLE
                imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_hr_stay))
                imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
            }
        )

        imgResultFail.setOnClickListener(
            ViewSingleClickListener {
                form = form.copy(
                    processResult = 3
                )
                switchButton.isClickable = false
                switchButton.isChecked = false
                countNumber.visibility = View.VISIBLE
                imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_hr_fail))
                imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_default_absent))
            }
        )

        imgResultAbsent.setOnClickListener(
            ViewSingleClickListener {
                form = form.copy(
                    processResult = 4
                )

                switchButton.isClickable = false
                switchButton.isChecked = false
                // Absent hides the counter because its remarks are not validated on save.
                countNumber.visibility = View.GONE
                imgResultYes.setImageDrawable(getResDrawable(R.drawable.img_default_yes))
                imgResultStay.setImageDrawable(getResDrawable(R.drawable.img_default_stay))
                imgResultFail.setImageDrawable(getResDrawable(R.drawable.img_default_fail))
                imgResultAbsent.setImageDrawable(getResDrawable(R.drawable.img_absent))
            }
        )

        // Keeps form.haveNext in step with the switch, 1 when checked and 0 otherwise. It fires
        // for user taps and for the programmatic unchecks in the result handlers.
        switchButton.setOnCheckedChangeListener { _, isChecked ->
            form = if (isChecked) {
                form.copy(
                    haveNext = 1
                )
            } else {
                form.copy(
                    haveNext = 0
                )
            }
        }
    }

    fun updateTotalLength() {
        count = 0
        for (editText in editTexts) {
            // getTrimmedLength ignores leading and trailing whitespace, which matches the trimmed
            // values that the save validation measures.
            count += TextUtils.getTrimmedLength(editText.text)
        }

        txtRemarkNumber.text =
            resString(R.string.process_result_remark_number, count)
    }

    override fun getTheme(): Int {
        return R.style.StudentRecordSchoolDialogStyle
    }

    companion object {
        /**
         * The argument keys written here must match the ones read in onViewCreated. The callback
         * is assigned directly on the instance before it is shown under the tag
         * "recruitment_process_list".
         */
        fun show(
            fragmentManager: FragmentManager,
            processId: String,
            processType: Int,
            item: RecruitmentProcessBean,
            listener: (String) -> Unit
        ) {
            ProcessResultUpdateDialog().apply {
                arguments = Bundle().apply {
                    putString("processId", processId)
                    putInt("processType", processType)
                    putParcelable("extra_parcelable", item)
                }
                this.listener = listener
            }.show(fragmentManager, "recruitment_process_list")
        }
    }
}
