/*
 * Shows a teacher's employee discount list in a bottom sheet whose content is 80% of the screen
 * height. The teacher given to the secondary constructor is serialized into the arguments with
 * Gson, and the data getter parses it back on each read. onViewCreated finds the views, sizes the
 * content and sets up the RecyclerView with a lazily built adapter and a divider. It then wires
 * the close button and calls initData last, which chooses between the list and the empty layout.
 */
package com.seldevex.app.ui.mine.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tamsiree.rxkit.RxDeviceTool
import com.seldevex.app.R
import com.seldevex.app.appbase.BaseBottomDialogFragment
import com.seldevex.app.appbase.BottomSheetDialog
import com.seldevex.app.model.data.TeacherInformationBean
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.divider.LinearLayoutDividerItemDecoration
import com.seldevex.app.other.widget.drawable.DividerDrawable
import com.seldevex.app.ui.mine.adapter.EmployeeDiscountAdapter

/**
 * 员工折扣对话框
 *
 */

class EmployeeDiscountFragmentDialog() : BaseBottomDialogFragment() {
    /**
     * The teacher is kept in the arguments, as JSON, so the dialog the framework rebuilds with the
     * no-argument constructor (after a rotation or a process restore) reads it again.
     */
    constructor(data: TeacherInformationBean?) : this() {
        arguments = Bundle().apply { putString("extra_teacher_json", Gson().toJson(data)) }
    }

    /**
     * This is parsed anew on every access. A missing argument, or a teacher that was null when
     * stored, yields null here.
     */
    private val data: TeacherInformationBean?
        get() = Gson().fromJson(arguments?.getString("extra_teacher_json"), TeacherInformationBean::class.java)

    private lateinit var mRvContent: RecyclerView
    private lateinit var mLlEmployeeDiscountNull: LinearLayout
    private var mContentAdapter: EmployeeDiscountAdapter? = null
    /**
     * The adapter is created on first use and cached in mContentAdapter, so onViewCreated and
     * initData share one instance.
     */
    private val contentAdapter: EmployeeDiscountAdapter
        get() {
            var adapter = mContentAdapter
            if (adapter == null) {
                adapter = EmployeeDiscountAdapter()
                mContentAdapter = adapter
            }
            return adapter
        }

    override fun getTheme(): Int = R.style.CustomerRelationshipDialogStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAutoHideIme(true)
    }

    override fun onCreateView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.dialog_employee_discount, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRvContent = view.findViewById(R.id.rv_content)
        mLlEmployeeDiscountNull = view.findViewById(R.id.ll_employee_discount_null)
        view.findViewById<View>(R.id.const_content).apply {
            val layoutParams = this.layoutParams

            // For example, a screen 2000 pixels high gives the content a fixed height of 1600
            // pixels.
            layoutParams.height = (RxDeviceTool.getScreenHeight(requireContext()) * 0.8f).toInt()
            this.layoutParams = layoutParams
        }
        (dialog as? BottomSheetDialog)?.behavior?.run {
            // peekHeight is set after layout, when view.height is known, so the sheet opens
            // showing the whole measured content.
            view.post {
                peekHeight = view.height
            }
        }

        val mLinearLayoutManager = LinearLayoutManager(mRvContent.context)

        mRvContent.layoutManager = mLinearLayoutManager

        // Draws a 1dp divider in app_color_EEEEEE between items, inset by 12dp horizontally.
        mRvContent.addItemDecoration(
            LinearLayoutDividerItemDecoration(
                DividerDrawable(getResColor(R.color.app_color_EEEEEE),
                    height = getResDimen(R.dimen.dp_1)),
                marginHorizontal = getResDimen(R.dimen.dp_12)))


        mRvContent.adapter = contentAdapter


        // 关闭
        view.findViewById<View>(R.id.ib_close).setOnClickListener { v ->
            if (!v.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) {
                return@setOnClickListener
            }
            if (v.id == R.id.ib_close) {
                dismissAllowingStateLoss()
            }
        }

        // This runs last so that mRvContent, the empty layout and the adapter are already in
        // place.
        initData()

    }

    private fun initData() {
        val employeeDiscountList = data?.employeeDiscountList

        // A null teacher, a null list and an empty list all show the empty layout instead of the
        // RecyclerView.
        if (employeeDiscountList.isNullOrEmpty()){
            //空布局
            mRvContent.visibility = View.GONE
            mLlEmployeeDiscountNull.visibility = View.VISIBLE
        }else{
            //呈现数据
            mRvContent.visibility = View.VISIBLE
            mLlEmployeeDiscountNull.visibility = View.GONE
            contentAdapter.setList(employeeDiscountList)
        }

    }

}
