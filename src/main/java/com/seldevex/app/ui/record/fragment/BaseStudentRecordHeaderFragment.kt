/*
 * Builds a shared detail card: it inflates a fixed layout, paints a custom striped background with
 * a faint black shadow, and puts the subclass view from onCreateSubContentView in place of the
 * vsb_content stub. Header texts set before the view exists are kept in fields and applied by
 * initHeaderInfo at the end of onViewCreated; after that, the setters update the TextViews
 * directly. replace swaps whatever sits under vsb_header for an inflated layout, and remove puts a
 * fresh ViewStub there when the current header is not a stub.
 */
package com.seldevex.app.ui.record.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import com.seldevex.app.R
import com.seldevex.app.other.util.getResColor
import com.seldevex.app.other.util.getResDimen
import com.seldevex.app.other.util.getResDimenF
import com.seldevex.app.other.util.replace
import com.seldevex.app.ui.record.util.helper.IHeaderReplaceView
import com.seldevex.app.ui.record.util.helper.IStudentRecordDetailHeaderText
import com.seldevex.app.ui.record.widget.StudentRecordDetailItemDrawable
import com.seldevex.base.base.BaseLazyFragment
import kotlin.math.ceil

abstract class BaseStudentRecordHeaderFragment : BaseLazyFragment(),
    IStudentRecordDetailHeaderText, IHeaderReplaceView {

    /**
     * These stay null until onViewCreated, so the setters skip them and rely on the cached texts
     * below.
     */
    private var tvTitle: TextView? = null
    private var tvRight: TextView? = null
    private var tvLeft: TextView? = null

    /**
     * Holds the last text passed to each setter, which initHeaderInfo replays once the views
     * exist.
     */
    private var mTitleText: CharSequence? = null
    private var mLeftText: CharSequence? = null
    private var mRightText: CharSequence? = null

    /**
     * Final so every subclass shares the card layout; subclasses supply their body through
     * onCreateSubContentView instead.
     */
    final override fun onCreateContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fra_student_record_detail, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {
            tvRight = findViewById(R.id.tv_date)
            tvTitle = findViewById(R.id.tv_title)
            tvLeft = findViewById(R.id.tv_count_tip)
            val verticalOffset = getResDimen(R.dimen.dp_15)

            val radius = getResDimenF(R.dimen.dp_10)
            val stripeWidth = getResDimenF(R.dimen.dp_6)
            val stripeWidth2 = getResDimenF(R.dimen.dp_5)
            val leftBgColor = getResColor(R.color.app_color_739bf9)
            val rightBgColor = getResColor(R.color.app_color_white)
            var shadowColor = Color.BLACK

            // The alpha is ceil(255 * 0.07) = ceil(17.85) = 18, which gives black at about 7%
            // opacity for the shadow.
            shadowColor = Color.argb(ceil(255.0 * (7.0 / 100.0)).toInt(), Color.red(shadowColor),
                Color.green(shadowColor), Color.blue(shadowColor))
            // tvRight must be found above before this line, because it is passed to the drawable
            // and the !! would throw otherwise.
            background = StudentRecordDetailItemDrawable(radius, stripeWidth,
                stripeWidth2, leftBgColor, rightBgColor, shadowColor,
                tvRight!!, verticalOffset)

            findViewById<ViewStub>(R.id.vsb_content).apply {
                // The bottom margin equals the verticalOffset given to the drawable.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.bottomMargin = verticalOffset
                }

                // The subclass content takes the stub's place, with the root view passed as its
                // container.
                replace(this,
                    onCreateSubContentView(savedInstanceState,
                        this@BaseStudentRecordHeaderFragment.layoutInflater,
                        view as ViewGroup))
            }
        }

        // Runs after the views are bound, so texts set earlier, e.g. in onCreate, reach the
        // TextViews.
        initHeaderInfo()
    }

    override fun replace(@LayoutRes id: Int): View {
        // Inflated with a null parent, so the resource's root layout_ attributes are not turned
        // into LayoutParams.
        val newView = layoutInflater.inflate(id, null)

        val oldView = requireView().findViewById<View>(R.id.vsb_header)
        replace(oldView, newView)

        // The id is set after the swap so that a later replace or remove finds the new view under
        // vsb_header.
        newView.id = R.id.vsb_header
        return newView
    }

    override fun remove() {
        val view = requireView().findViewById(R.id.vsb_header) as View?
        if (view != null && view !is ViewStub) {
            replace(view, ViewStub(view.context))
        }
    }

    @UiThread
    override fun setTitle(title: CharSequence) {
        mTitleText = title

        tvTitle?.apply {
            setTextWithLink(this, title)
        }
    }

    @UiThread
    override fun setLeftText(text: CharSequence) {
        mLeftText = text

        tvLeft?.apply {
            setTextWithLink(this, text)
        }
    }

    @UiThread
    override fun setRightText(text: CharSequence) {
        mRightText = text

        tvRight?.apply {
            setTextWithLink(this, text)
        }
    }

    protected abstract fun onCreateSubContentView(
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View

    private fun setTextWithLink(textView: TextView?, text: CharSequence) {
        // Spanned text may carry clickable spans, and LinkMovementMethod makes them respond to
        // taps; plain text leaves any earlier movement method in place.
        if (text is Spanned)
            textView?.movementMethod = LinkMovementMethod.getInstance()

        textView?.text = text
    }

    private fun initHeaderInfo() {
        mTitleText?.let {
            setTitle(it)
        }

        mLeftText?.let {
            setLeftText(it)
        }

        mRightText?.let {
            setRightText(it)
        }
    }
}
