/*
 * A checkable tab row made of a title text and a flag icon, inflated from a layout and styled from
 * XML attributes. Checking it through setChecked, toggle or a click updates the checked drawable
 * state, rotates the icon, notifies the listener, and repaints a bottom indicator bar when a
 * positive height was set. A SingleSelectedHelper shared by several tabs unchecks the previously
 * checked tab when another one becomes checked. Titles longer than the max length are cut and get
 * a narrowed, lowered ellipsis.
 */
package com.seldevex.app.other.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.text.style.SubscriptSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewPropertyAnimator;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevex.app.R;
import com.seldevex.base.util.resource.ResourcesReplaceUtil;

import java.lang.ref.WeakReference;

/**
 * 顶部下拉条
 */
public final class PullDownTabView extends LinearLayout implements Checkable {

  private static final String APPEND_OMIT = "…";

  /**
   * Minimum gap in milliseconds between the last check change and a click that may toggle again.
   */
  private static final long PERFORM_CLICK_LIMIT_TIME = 300L;

  private boolean mChecked;

  private long mLastClickTime;
  /**
   * Set while the listener runs, so a setChecked made from inside the callback changes state but
   * does not notify again recursively.
   */
  private boolean mBroadcasting;

  private boolean mAnimateSrc;
  /**
   * Height in pixels of the bar drawn along the bottom edge while checked; the -1 default from
   * initStyle means no bar.
   */
  private int mIndicatedHeight;

  private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

  private TextView tvTitle;

  private ImageView ivFlag;

  private final Paint mPaint = new Paint();

  private SingleSelectedHelper mSingleHelper;

  private IOnCheckedChangeListener mOnCheckedChangeListener;

  /**
   * Taken from android:maxLength, with a default of 4 characters.
   */
  private int mTitleMaxLength;

  public PullDownTabView(Context context) {
    this(context, null);
  }

  public PullDownTabView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PullDownTabView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, R.style.PullDownTabViewDefStyle);
  }

  public PullDownTabView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // The layout is attached to this view, so tv_title and iv_flag become children before the
    // lookups below.
    LayoutInflater.from(context).inflate(R.layout.view_pull_down_tab, this, true);
    tvTitle = findViewById(R.id.tv_title);
    ivFlag = findViewById(R.id.iv_flag);
    TypedArray a = context.obtainStyledAttributes(attrs,
        R.styleable.PullDownTabView, defStyleAttr, defStyleRes);
    initStyle(a);
    a.recycle();
    // LinearLayout skips onDraw by default, and onDraw is needed to paint the indicator bar.
    setWillNotDraw(false);
  }

  public void setSingleSelectedHelper(SingleSelectedHelper helper) {
    // The old helper forgets this tab only if it holds it as current. The new helper is not told
    // whether this tab is already checked.
    final SingleSelectedHelper old = mSingleHelper;
    if (old != null) {
      old.clear(this);
    }
    mSingleHelper = helper;
  }

  public void setOnCheckedChangeListener(IOnCheckedChangeListener listener) {
    mOnCheckedChangeListener = listener;
  }

  @Override
  public void setChecked(boolean checked) {
    if (mChecked == checked) {
      return;
    }
    // Any check change, including a programmatic one, starts the click window that performClick
    // tests.
    mLastClickTime = SystemClock.elapsedRealtime();
    mChecked = checked;
    // The helper unchecks the previous tab first, so that tab's listener fires before this tab's
    // listener.
    if (mSingleHelper != null && checked) {
      mSingleHelper.setCurrent(this);
    }

    refreshDrawableState();
    if (mAnimateSrc) {
      changeViewState();
    }
    callOnCheckChange();
    // Redraws only when there is an indicator to show or hide.
    if (mIndicatedHeight > 0)
      invalidate();
  }

  public void callOnCheckChange() {
    if (mOnCheckedChangeListener != null && !mBroadcasting) {
      mBroadcasting = true;
      try {
        mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
      } finally {
        mBroadcasting = false;
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (isChecked() && mIndicatedHeight > 0) {
      final int h = getHeight();
      canvas.drawRect(0, h - mIndicatedHeight, getWidth(), h, mPaint);
    }
  }

  @Override
  protected int[] onCreateDrawableState(int extraSpace) {
    // Reserves one extra slot for the checked state merged below.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked()) {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }

  @Override
  public boolean isChecked() {
    return mChecked;
  }

  @Override
  public void toggle() {
    setChecked(!mChecked);
  }

  @Override
  public boolean performClick() {
    final long now = SystemClock.elapsedRealtime();
    final long delta = now - mLastClickTime;
    // Example: the check changed at 1000 ms and a click comes at 1200 ms. The delta of 200 is not
    // above 300, so there is no toggle, but the click listeners still run.
    if (delta > PERFORM_CLICK_LIMIT_TIME) {
      toggle();
    }
    return super.performClick();
  }

  public void setText(String title) {
    // With a max length of 4, "Shenzhen" (8 characters) is shown as "Shen" followed by an
    // ellipsis.
    setText(title, title != null && title.length() > mTitleMaxLength);
  }

  public void setText(CharSequence title, boolean appendOmit) {
    if (title != null && title.length() > mTitleMaxLength) {
      title = title.subSequence(0, mTitleMaxLength);
    }
    if (null != title && appendOmit) {
      SpannableStringBuilder builder = new SpannableStringBuilder(title);
      // The ellipsis is placed at index len with SubSpan to lower it, and ScaleXSpan narrows it to
      // 60% of its width. The two-argument overload can add it even when nothing was cut.
      builder.append(APPEND_OMIT, new SubSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      final int len = title.length();
      builder.setSpan(new ScaleXSpan(0.6f), len, len + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      title = builder;
    }
    tvTitle.setText(title);
    // The selected state follows whether a title is present, so selectors can style a chosen value
    // differently from the hint.
    setSelected(!TextUtils.isEmpty(title));
  }

  public String getText() {
    // If an ellipsis was appended, it is part of the returned text.
    return tvTitle.getText().toString().trim();
  }

  private void changeViewState() {
    ViewPropertyAnimator ppa = ivFlag.animate();
    // The icon ends at 180 degrees when checked and at 0 when unchecked, animating over 300 ms.
    ppa.rotationBy(isChecked() ? 0 : 180);
    ppa.rotation(isChecked() ? 180 : 0);
    ppa.setDuration(300).start();
  }

  private void initStyle(TypedArray a) {
    tvTitle.setHint(ResourcesReplaceUtil.checkReplace(a.getText(R.styleable.PullDownTabView_android_hint)));
    mTitleMaxLength = a.getInt(R.styleable.PullDownTabView_android_maxLength, 4);
    ColorStateList tcl = a.getColorStateList(R.styleable.PullDownTabView_android_textColorHint);
    tvTitle.setHintTextColor(tcl);
    tcl = a.getColorStateList(R.styleable.PullDownTabView_android_textColor);
    if (tcl != null) {
      tvTitle.setTextColor(tcl);
    }
    Resources res = getResources();
    mAnimateSrc = a.getBoolean(R.styleable.PullDownTabView_pdtAnimateSrc, true);
    // Text size is applied in pixels, falling back to the sp_12 dimension.
    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.PullDownTabView_android_textSize, res.getDimension(R.dimen.sp_12)));
    int color = a.getColor(R.styleable.PullDownTabView_pdtIndicatorColor, Color.BLACK);
    mPaint.setColor(color);
    mIndicatedHeight = a.getDimensionPixelSize(R.styleable.PullDownTabView_pdtIndicatorHeight, -1);
    if (a.hasValue(R.styleable.PullDownTabView_android_src)) {
      ivFlag.setImageResource(a.getResourceId(R.styleable.PullDownTabView_android_src, R.drawable.ic_arrow_down_18dp_999999));
    } else {
      ivFlag.setImageResource(R.drawable.ic_arrow_down_18dp_999999);
    }
    // Defaults to true. The title gets weight 1 and width 0, so it fills the spare width and
    // pushes the icon to the end; otherwise only an optional minimum width applies.
    boolean isAverage = a.getBoolean(R.styleable.PullDownTabView_pdtIsAverage, true);
    if (isAverage) {
      LinearLayout.LayoutParams lp = (LayoutParams) tvTitle.getLayoutParams();
      lp.weight = 1;
      lp.width = 0;
    } else if (a.hasValue(R.styleable.PullDownTabView_pdtTitleMinWidth)) {
      tvTitle.setMinWidth(a.getDimensionPixelSize(R.styleable.PullDownTabView_pdtTitleMinWidth, 0));
    }
  }

  /**
   * 保证同一组控件中只有一个处于选中状态
   */
  public static final class SingleSelectedHelper {

    /**
     * Held weakly, so the helper does not keep a tab alive; get() may return null once the tab is
     * collected.
     */
    private WeakReference<PullDownTabView> current;

    public void reset() {
      // The reference stays set after unchecking. A later setCurrent then calls setChecked(false)
      // on a tab that is already unchecked, which returns early.
      PullDownTabView old = getCurrent();
      if (old != null) {
        old.setChecked(false);
      }
    }

    private void setCurrent(PullDownTabView newCurrent) {
      PullDownTabView old = getCurrent();
      if (old == newCurrent) {
        return;
      }
      if (old != null) {
        // Unchecking does not re-enter setCurrent, because setChecked only calls the helper when
        // checked is true.
        old.setChecked(false);
      }
      current = new WeakReference<>(newCurrent);
    }

    private void clear(PullDownTabView old) {
      if (getCurrent() == old) {
        current = null;
      }
    }

    private PullDownTabView getCurrent() {
      return current != null ? current.get() : null;
    }
  }

  public interface IOnCheckedChangeListener {
    void onCheckedChanged(PullDownTabView view, boolean checked);
  }

  private static final class SubSpan extends SubscriptSpan {

    public SubSpan() {

    }

    public SubSpan(Parcel src) {
      super(src);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
      // Ascent is negative, so the baseline shifts down by a quarter of it, half of the usual
      // subscript drop. For example, an ascent of -20 gives a shift of +5 px.
      tp.baselineShift -= (int) (tp.ascent() / 4);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
      paint.baselineShift -= (int) (paint.ascent() / 4);
    }

  }

}
