/*
 * Hosts one StudentRecordEditorFragment, chosen by a parcelable parameter from the launching
 * intent, and exposes the hold and save buttons through IStudentRecordEditorAction. onCreate reads
 * the parcelable and an optional state string before calling super, and finishes the activity if
 * the parcelable is missing. initData adds the fragment under a tag made from the parameter's two
 * category ordinals, unless a fragment with that tag is already added.
 */
package com.seldevex.app.ui.record.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.seldevex.app.R
import com.seldevex.app.databinding.ActStudentRecordEditorBinding
import com.seldevex.app.model.data.record.StudentRecordEditParameter
import com.seldevex.app.other.util.DEFAULT_SINGLE_CLICK_DURATION
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.ui.record.fragment.StudentRecordEditorFragment
import com.seldevex.app.ui.record.util.IStudentRecordEditorAction
import com.seldevex.base.base.BaseNoModelActivity

class StudentRecordEditorActivity : BaseNoModelActivity<ActStudentRecordEditorBinding>(), IStudentRecordEditorAction {

    override fun getRootView(): View? = null

    override fun onCreate(): Int = R.layout.act_student_record_editor

    private var mState: String? = null

    private lateinit var btnAction: TextView

    private fun getTargetFragment(): Fragment = StudentRecordEditorFragment(mState)

    private lateinit var parameter: StudentRecordEditParameter
    override fun onCreate(savedInstanceState: Bundle?) {
        // If the parcelable is missing, finish() is called and parameter stays uninitialised.
        // initData returns early on isFinishing before it reads parameter.
        intent.getParcelableExtra<StudentRecordEditParameter>("extra_parcelable")?.also {
            parameter = it
        } ?: finish()
        intent.getStringExtra("extra_state")?.also {
            mState = it
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        btnAction = findViewById(R.id.btn_save)
    }

    override fun initData() {
        if (isFinishing) return
        supportFragmentManager.run {
            // The tag joins the two ordinals; ordinals 1 and 0, for example, give "1_0". If a
            // fragment with this tag is already added, for instance one restored after recreation,
            // nothing is done. Otherwise the found but unadded instance, or a new fragment,
            // replaces the content of fcv_container.
            val findFragmentByTag = findFragmentByTag("${parameter.firstCategory.ordinal}_${parameter.secondCategory.ordinal}")
            if (findFragmentByTag != null && findFragmentByTag.isAdded) {
                return
            }
            (findFragmentByTag ?: getTargetFragment()).let {
                beginTransaction().replace(R.id.fcv_container, it, "${parameter.firstCategory.ordinal}_${parameter.secondCategory.ordinal}").commit()
            }
        }
    }

    override fun initListener() {
        findViewById<View>(R.id.ib_close).setOnClickListener {
            // Close is routed through the back-press dispatcher, and only when isSingleClick with
            // the default duration returns true.
            if (it.isSingleClick(DEFAULT_SINGLE_CLICK_DURATION, false)) onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onSupportBackPressed()
    }

    /**
     * Both action getters look up their view on every access. applyAction returns the same view as
     * btnAction.
     */
    override val holdAction: TextView get() = findViewById(R.id.btn_hold)

    override val applyAction: TextView get() = findViewById(R.id.btn_save)

    /**
     * The fade and bottom-out transition is applied on every finish, including the one called from
     * onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.dialog_bottom_out)
    }

}
