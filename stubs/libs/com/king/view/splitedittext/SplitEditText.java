// Stand-in for the SplitEditText library (com.king.view.splitedittext, not served): only the members this app calls.
package com.king.view.splitedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text for a fixed-length code: its characters are drawn one per box. The length is the
 * android:maxLength of the view (6 when none is set). The listener hears every change and the
 * moment the last box is filled.
 */
public class SplitEditText extends AppCompatEditText {
    private static final int DEFAULT_LENGTH = 6;

    public interface OnTextInputListener {
        void onTextInputChanged(String text, int length);

        void onTextInputCompleted(String text);
    }

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMaxLength;
    private OnTextInputListener mOnTextInputListener;

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxLength = DEFAULT_LENGTH;
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                mMaxLength = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        float density = getResources().getDisplayMetrics().density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        // The box colour, stroke width and spacing are fixed in this stub; style attributes given
        // to the view in XML are not read.
        mBoxPaint.setColor(Color.parseColor("#FFCCCCCC"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(getCurrentTextColor());
        // the boxes are drawn by onDraw; the plain text, cursor and background are not
        setCursorVisible(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        setLongClickable(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (mOnTextInputListener != null) {
                    mOnTextInputListener.onTextInputChanged(text, text.length());
                    if (text.length() == mMaxLength) {
                        mOnTextInputListener.onTextInputCompleted(text);
                    }
                }
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        mOnTextInputListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // the caret stays at the end: boxes fill in order
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0 || mMaxLength <= 0) {
            return;
        }
        float gap = mBoxPaint.getStrokeWidth() * 8;
        float box = Math.min(height, (width - gap * (mMaxLength - 1)) / mMaxLength);
        float start = left + (width - box * mMaxLength - gap * (mMaxLength - 1)) / 2f;
        float boxTop = top + (height - box) / 2f;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = boxTop + box / 2f - (fm.ascent + fm.descent) / 2f;
        float half = mBoxPaint.getStrokeWidth() / 2f;
        for (int i = 0; i < mMaxLength; i++) {
            float x = start + i * (box + gap);
            mRect.set(x + half, boxTop + half, x + box - half, boxTop + box - half);
            canvas.drawRect(mRect, mBoxPaint);
            if (i < length) {
                canvas.drawText(String.valueOf(text.charAt(i)), x + box / 2f, baseline, mTextPaint);
            }
        }
    }
}
