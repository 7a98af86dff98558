/*
 * Binds the views of a title bar found under a root view: a status bar spacer, a left area, a
 * title, and two right areas, each with text and icon. All lookups happen once in the constructor,
 * and the setters return this so calls can be chained. Most setters hide an element when given a
 * null listener, empty text or resource id 0, and show it otherwise, so visibility follows
 * content. The root must contain every id looked up here.
 */
package com.seldevex.app.other.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevex.app.R;
import com.seldevex.base.util.TranslucentStatusUtil;

public final class ResumeRegistrationTitleBarHelper {
  /**
   * Kept so string resources can be resolved through its context.
   */
  private final View root;

  private View mStatusBar;
  private TextView mLeftText, mTvTitle, mRightText, mRightTextTwo;
  private View mLeftView, mRightView, mRightViewTwo;
  private ImageView mIvLeft, mIvRight, mIvRightTwo;

  public ResumeRegistrationTitleBarHelper(View root) {
    this.root = root;
    // Views are found once here; the setters only act on these cached references.
    initView();
  }

  private void initView() {
    mStatusBar = root.findViewById(R.id.ll_status_bar);

    mLeftText = root.findViewById(R.id.ctv_title_left);
    mLeftView = root.findViewById(R.id.ll_title_left);

    mTvTitle = root.findViewById(R.id.ctv_title_name);

    mRightView = root.findViewById(R.id.ll_title_right);
    mRightViewTwo = root.findViewById(R.id.ll_title_right_two);
    mRightText = root.findViewById(R.id.tv_title_right);
    mRightTextTwo = root.findViewById(R.id.tv_title_right_two);

    mIvLeft = root.findViewById(R.id.iv_title_left);
    mIvRight = root.findViewById(R.id.iv_title_right);
    mIvRightTwo = root.findViewById(R.id.iv_title_right_two);
  }

  /**
   * A null listener hides the whole left area, not just its click handling.
   */
  public ResumeRegistrationTitleBarHelper setLeftClickListener(View.OnClickListener listener) {
    if (listener == null) {
      mLeftView.setVisibility(View.GONE);
      mLeftView.setOnClickListener(null);
    } else {
      mLeftView.setVisibility(View.VISIBLE);
      mLeftView.setOnClickListener(listener);
    }
    return this;
  }

  /**
   * The right text and the right icon inside this area are shown and hidden separately by their
   * own setters.
   */
  public ResumeRegistrationTitleBarHelper setRightClickListener(View.OnClickListener listener) {
    if (listener == null) {
      mRightView.setVisibility(View.GONE);
      mRightView.setOnClickListener(null);
    } else {
      mRightView.setVisibility(View.VISIBLE);
      mRightView.setOnClickListener(listener);
    }
    return this;
  }


  /**
   * Second right slot, with the same hide-on-null rule.
   */
  public ResumeRegistrationTitleBarHelper setRightTwoClickListener(View.OnClickListener listener) {
    if (listener == null) {
      mRightViewTwo.setVisibility(View.GONE);
      mRightViewTwo.setOnClickListener(null);
    } else {
      mRightViewTwo.setVisibility(View.VISIBLE);
      mRightViewTwo.setOnClickListener(listener);
    }
    return this;
  }

  /**
   * Sets the minimum width of the first right area only.
   */
  public ResumeRegistrationTitleBarHelper setRightMinimumWidth(int width) {
    mRightView.setMinimumWidth(width);
    return this;
  }

  public ResumeRegistrationTitleBarHelper setLeftText(int resId) {
    // Resolves the string and goes through the String overload, so an empty resource hides the
    // text.
    return setLeftText(root.getContext().getString(resId));
  }

  public ResumeRegistrationTitleBarHelper setTitleTypeface(Typeface typeface) {
    mTvTitle.setTypeface(typeface);
    return this;
  }

  public ResumeRegistrationTitleBarHelper setLeftText(String text) {
    // Null or empty text only hides the view; the previous text stays set.
    if (TextUtils.isEmpty(text)) {
      mLeftText.setVisibility(View.GONE);
    } else {
      mLeftText.setVisibility(View.VISIBLE);
      mLeftText.setText(text);
    }
    return this;
  }

  public ResumeRegistrationTitleBarHelper setRightText(String text) {
    if (TextUtils.isEmpty(text)) {
      mRightText.setVisibility(View.GONE);
    } else {
      mRightText.setVisibility(View.VISIBLE);
      mRightText.setText(text);
    }
    return this;
  }


  public ResumeRegistrationTitleBarHelper setRightTextTwo(String text,int color) {
    // The color is applied only when the text is non-empty.
    if (TextUtils.isEmpty(text)) {
      mRightTextTwo.setVisibility(View.GONE);
    } else {
      mRightTextTwo.setVisibility(View.VISIBLE);
      mRightTextTwo.setText(text);
      mRightTextTwo.setTextColor(color);
    }
    return this;
  }

  public ResumeRegistrationTitleBarHelper setRightTextColorTwo(int color) {
    // Shows the second right text even if it is empty.
    mRightTextTwo.setVisibility(View.VISIBLE);
    mRightTextTwo.setTextColor(color);
    return this;
  }

  public ResumeRegistrationTitleBarHelper setRightTextTwoBg(Drawable drawable) {
    mRightTextTwo.setBackground(drawable);
    return this;
  }

  public ResumeRegistrationTitleBarHelper setTitle(String title) {
    // The title is never hidden, even when empty.
    mTvTitle.setText(title);
    return this;
  }

  public ResumeRegistrationTitleBarHelper setTitle(int resId) {
    mTvTitle.setText(resId);
    return this;
  }

  public ResumeRegistrationTitleBarHelper initStatusBar(Activity activity) {
    // Hands the status bar spacer and the activity to TranslucentStatusUtil.
    TranslucentStatusUtil.initState(activity, mStatusBar);
    return this;
  }

  public ResumeRegistrationTitleBarHelper setLeftImage(int resId) {
    // Id 0 means no image: the drawable is cleared and the icon hidden.
    if (resId == 0) {
      mIvLeft.setImageDrawable(null);
      mIvLeft.setVisibility(View.GONE);
    } else {
      mIvLeft.setImageResource(resId);
      mIvLeft.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public ResumeRegistrationTitleBarHelper setRightImage(int resId) {
    if (resId == 0) {
      mIvRight.setImageDrawable(null);
      mIvRight.setVisibility(View.GONE);
    } else {
      mIvRight.setImageResource(resId);
      mIvRight.setVisibility(View.VISIBLE);
    }
    return this;
  }

  /**
   * Same rule for the second right icon.
   */
  public ResumeRegistrationTitleBarHelper setRightTwoImage(int resId) {
    if (resId == 0) {
      mIvRightTwo.setImageDrawable(null);
      mIvRightTwo.setVisibility(View.GONE);
    } else {
      mIvRightTwo.setImageResource(resId);
      mIvRightTwo.setVisibility(View.VISIBLE);
    }
    return this;
  }
}
