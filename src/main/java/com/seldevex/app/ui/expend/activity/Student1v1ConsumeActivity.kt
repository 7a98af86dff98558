/*
 * Shows the student of one one-to-one lesson for consumption. On create, or on a new intent, it
 * reads the "ttid" extra, shows a loading dialog and asks the view model to load that lesson; if
 * the extra is missing or blank, the screen finishes at once. The observer set up in initViewModel
 * puts a successful result into the binding's data object as a StudentConsume1v1Info, or toasts
 * the error and finishes. Long-pressing the avatar or the name opens a reused popup with the
 * student code, and onDestroy dismisses any popups still held.
 */
package com.seldevex.app.ui.expend.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.tamsiree.rxkit.view.RxToast
import com.seldevex.app.R
import com.seldevex.app.appbase.AppBaseActivity
import com.seldevex.app.databinding.Activity1v1StudentConsumeBinding
import com.seldevex.app.model.data.HandleResult
import com.seldevex.app.model.data.StudentConsume1v1Info
import com.seldevex.app.other.util.dateFormat
import com.seldevex.app.other.util.isSingleClick
import com.seldevex.app.other.widget.TitleBarHelper
import com.seldevex.app.ui.expend.data.StudentConsume1v1Data
import com.seldevex.app.ui.expend.vm.Student1v1ConsumeModel
import com.seldevex.app.ui.expend.widget.Student1V1NumberPopupWindow
import com.seldevex.base.rxjava.EventObject
import com.seldevex.base.view.AlertDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 一对一学生消课
 */
class Student1v1ConsumeActivity :
    AppBaseActivity<Student1v1ConsumeModel, Activity1v1StudentConsumeBinding>(), View.OnClickListener {

    override fun onCreate(): Int = R.layout.activity_1v1_student_consume

    companion object {
        /**
         * Bundle key under which mFlag is saved in onSaveInstanceState and read back in onCreate;
         * a missing key restores 0.
         */
        private const val KEY_EXTRA_FLAG = "key_ext_flag"
    }

    override fun showError(obj: Any) {
    }

    override fun handleEvent(eventObject: EventObject) {
    }

    private var mFlag = 0
    /**
     * 头像长按弹窗
     */
    private var mStudent1V1NumberPopupWindow: Student1V1NumberPopupWindow? = null

    /**
     * 全局临时弹窗, 替换时关闭旧弹窗
     */
    private var mTempDialog: AlertDialog? = null
        /**
         * Assigning a new dialog first dismisses the one held before, so this field never keeps an
         * old dialog open behind a new one.
         */
        private set(value) {
            field?.dismiss()
            field = value
        }

    private val consumeViewModel by viewModel<Student1v1ConsumeModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle exists only when the activity is being recreated; a fresh launch keeps mFlag at
        // 0.
        if (null != savedInstanceState) {
            mFlag = savedInstanceState.getInt(KEY_EXTRA_FLAG, 0)
        }
        initCourseData(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_EXTRA_FLAG, mFlag)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent's own "ttid" reloads the lesson, and an intent without one finishes the
        // screen.
        initCourseData(intent)
    }

    override fun initViewModel(): Student1v1ConsumeModel {
        consumeViewModel.courseInfo.observe(this) {
            when (it) {
                is HandleResult.Success -> if (null != it.data) {
                    val item = it.data
                    // Only the first waiting student is used; a null or empty awaitStudentList
                    // gives null id, code and name, and the text reads "<begin>-<end> <content>"
                    // from the two formatted times. If the binding holds no data object, nothing
                    // is shown, but the loading dialog is still hidden.
                    dataBinding.data?.let { data ->
                        data.student.set(
                            StudentConsume1v1Info(
                                item.awaitStudentList?.getOrNull(0)?.studentId,
                                item.awaitStudentList?.getOrNull(0)?.studentCode,
                                item.awaitStudentList?.getOrNull(0)?.studentName,
                                item.address,
                                null,
                                "${
                                    dateFormat(
                                        item.realBeginTime,
                                        "HH:mm",
                                        "yyyy-MM-dd HH:mm"
                                    )
                                }-${
                                    dateFormat(
                                        item.realEndTime,
                                        "HH:mm",
                                        "yyyy-MM-dd HH:mm"
                                    )
                                } ${item.oneCourseContent}"
                            )
                        )
                    }
                    hideLoadingDialog()
                }
                else -> {}
            }

            // An error shows its message only if the message is non-empty, then closes the screen
            // in every case.
            if (it is HandleResult.Error) {
                it.throwable.message?.let { msg ->
                    if (msg.isNotEmpty()) {
                        RxToast.error(msg)
                    }
                }
                finish()
            }
        }
        return consumeViewModel
    }

    override fun getRootView(): View = dataBinding.clRoot

    override fun initView() {
        dataBinding.data = StudentConsume1v1Data()
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initListener() = dataBinding.let { binding ->
        /* title bar */
        TitleBarHelper(dataBinding.incTitleBar)
            .initStatusBar(this)
            .setLeftClickListener(this)
            .setTitle(R.string.class_1v1_student_consume_title)

        //长按介绍
        binding.tvStudentName.setOnLongClickListener {
            // Delegates to the avatar's handler so both views open the same popup, and reports the
            // press as handled even when the avatar handler declines.
            binding.ivAvatar.performLongClick()
            return@setOnLongClickListener true
        }
        binding.ivAvatar.setOnLongClickListener {
            // 查询学号
            val isEmpty = binding.data?.student?.get()?.studentCode.isNullOrBlank()
            // 存在学号才打开弹框
            if (isEmpty) {
                // With no student code there is nothing to show, so the press is left unconsumed.
                return@setOnLongClickListener false
            }
            // 打开弹框
            val popupWindow =
                mStudent1V1NumberPopupWindow ?: Student1V1NumberPopupWindow(this@Student1v1ConsumeActivity)
                    .also { mStudent1V1NumberPopupWindow = it }
            // The `!!` cannot fail here, because a null or blank code already returned above.
            popupWindow.show(binding.data?.student?.get()?.studentCode!!, it)
            return@setOnLongClickListener true
        }
    }

    override fun onDestroy() {
        // 释放弹框引用
        mTempDialog?.dismiss()
        // Assigning null runs the setter, which drops the stored reference.
        mTempDialog = null
        mStudent1V1NumberPopupWindow?.dismiss()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        // isSingleClick filters repeated taps so that one press acts only once.
        if (!v.isSingleClick())
            return
        // ib_close only hides the root of vsbLocationServiceDisable and stays on the screen. Any
        // other id, such as the title bar's left button that initListener wires to this listener,
        // finishes the screen.
        when (v.id) {
            R.id.ib_close -> {
                dataBinding.vsbLocationServiceDisable.root?.isVisible = false
            }

            //关闭当前界面
            else -> finish()
        }
    }

    private fun initCourseData(intent: Intent?) {
        intent?.let {
            // A null intent or a blank "ttid" finishes the screen without loading. Otherwise the
            // loading dialog stays up until the observer hides it after a successful result.
            if (it.getStringExtra("ttid").isNullOrBlank()) {
                finish()
                return
            }
            it.getStringExtra("ttid")?.run {
                showLoadingDialog()
                viewModel.obtainStudentInfo(this)
            }
        } ?: finish()

    }

}
