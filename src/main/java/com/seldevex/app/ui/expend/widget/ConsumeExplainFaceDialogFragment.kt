/*
 * Builds a dialog that explains the face-scan consumption rules: it inflates the layout, makes the
 * window untitled and transparent, and wires the close row to dismiss. It then fills the title and
 * four info text views with spannable text. In each text, set phrases are bolded by finding the
 * phrase with indexOf and spanning its length.
 */
package com.seldevex.app.ui.expend.widget

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.seldevex.app.R
import com.seldevex.app.other.util.getResString
import com.seldevex.app.other.widget.font.CustomTextView

class ConsumeExplainFaceDialogFragment: DialogFragment() {

    private var llClose: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_consume_explain_face, null)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        llClose = rootView.findViewById(R.id.ll_close)
        llClose?.setOnClickListener { dismiss() }

        // These are reused for every text: endIndex gets the match position and startIndex the
        // position just past it, and setSpan takes them in that order as start and end.
        var ssb: SpannableString
        var startIndex: Int
        var endIndex: Int

        ssb = SpannableString("班课刷脸消耗说明：")
        // The whole heading is the search phrase, so indexOf returns 0 and the bold span covers
        // all 9 characters, 0 to 9.
        endIndex = ssb.indexOf("班课刷脸消耗说明：")
        startIndex = endIndex + "班课刷脸消耗说明：".length
        ssb.setSpan(StyleSpan(Typeface.BOLD), endIndex , startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        rootView.findViewById<CustomTextView>(R.id.txt_info_title).setText(ssb)

        ssb = SpannableString(getResString(R.string.student_clock_in_class_info_one))
        // The resource string must contain this exact phrase. Otherwise indexOf gives -1, and
        // setSpan rejects the negative start with an IndexOutOfBoundsException, so rewording the
        // string resource breaks the dialog.
        endIndex = ssb.indexOf("有效刷脸时间：上课前20分钟至上课后总排课时长的2/3")
        startIndex = endIndex + "有效刷脸时间：上课前20分钟至上课后总排课时长的2/3".length
        ssb.setSpan(StyleSpan(Typeface.BOLD), endIndex , startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        rootView.findViewById<CustomTextView>(R.id.txt_info_one).setText(ssb)

        ssb = SpannableString(getResString(R.string.student_clock_in_class_info_two))
        endIndex = ssb.indexOf("教师APP打卡：")
        startIndex = endIndex + "教师APP打卡：".length
        ssb.setSpan(StyleSpan(Typeface.BOLD), endIndex , startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A second span on the same string; indexOf searches from the start each time, so only the
        // first occurrence of each phrase is bolded.
        endIndex = ssb.indexOf("上课前20分钟至下课后15分钟内")
        startIndex = endIndex + "上课前20分钟至下课后15分钟内".length
        ssb.setSpan(StyleSpan(Typeface.BOLD), endIndex , startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        rootView.findViewById<CustomTextView>(R.id.txt_info_two).setText(ssb)

        ssb = SpannableString(getResString(R.string.student_clock_in_class_info_three))
        endIndex = ssb.indexOf("忘记打卡的学生：")
        startIndex = endIndex + "忘记打卡的学生：".length
        ssb.setSpan(StyleSpan(Typeface.BOLD), endIndex , startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        rootView.findViewById<CustomTextView>(R.id.txt_info_three).setText(ssb)

        ssb = SpannableString(getResString(R.string.student_clock_in_class_info_four))
        endIndex = ssb.indexOf("补课申请：")
        startIndex = endIndex + "补课申请：".length
        ssb.setSpan(StyleSpan(Typeface.BOLD), endIndex , startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        rootView.findViewById<CustomTextView>(R.id.txt_info_four).setText(ssb)

        return rootView
    }

}
