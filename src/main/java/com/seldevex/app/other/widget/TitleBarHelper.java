/*
 * Binds a title bar with a status bar spacer, a left area, a title and a single right area,
 * caching the views found under the root once. Chainable setters return this and hide an element
 * when given a null listener, empty text or resource id 0. The root must hold every id looked up.
 */
package com.seldevex.app.other.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevex.app.R;
import com.seldevex.base.util.TranslucentStatusUtil;

public final class TitleBarHelper {
  private final View root;

  private View mStatusBar;
  private TextView mLeftText, mTvTitle, mRightText;
  private View mLeftView, mRightView;
  private ImageView mIvLeft, mIvRight;

  public TitleBarHelper(View root) {
    this.root = root;
    initView();
  }

  /**
   * Lookups run once; the setters only use these cached views.
   */
  private void initView() {
    mStatusBar = root.findViewById(R.id.ll_status_bar);

    mLeftText = root.findViewById(R.id.ctv_title_left);
    mLeftView = root.findViewById(R.id.ll_title_left);

    mTvTitle = root.findViewById(R.id.ctv_title_name);

    mRightView = root.findViewById(R.id.ll_title_right);
    mRightText = root.findViewById(R.id.tv_title_right);

    mIvLeft = root.findViewById(R.id.iv_title_left);
    mIvRight = root.findViewById(R.id.iv_title_right);
  }

  /**
   * A null listener hides the whole left area and drops its click handling.
   */
  public TitleBarHelper setLeftClickListener(View.OnClickListener listener) {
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
   * Hides or shows the whole right area; its text and icon are toggled by their own setters.
   */
  public TitleBarHelper setRightClickListener(View.OnClickListener listener) {
    if (listener == null) {
      mRightView.setVisibility(View.GONE);
      mRightView.setOnClickListener(null);
    } else {
      mRightView.setVisibility(View.VISIBLE);
      mRightView.setOnClickListener(listener);
    }
    return this;
  }

  public TitleBarHelper setRightMinimumWidth(int width) {
    mRightView.setMinimumWidth(width);
    return this;
  }

  public TitleBarHelper setLeftText(int resId) {
    // Goes through the String overload, so an empty resource string hides the text.
    return setLeftText(root.getContext().getString(resId));
  }

  public TitleBarHelper setTitleTypeface(Typeface typeface){
    mTvTitle.setTypeface(typeface);
    return this;
  }

  public TitleBarHelper setLeftText(String text) {
    // Null or empty text hides the view but leaves its old text in place.
    if (TextUtils.isEmpty(text)) {
      mLeftText.setVisibility(View.GONE);
    } else {
      mLeftText.setVisibility(View.VISIBLE);
      mLeftText.setText(text);
    }
    return this;
  }

  public TitleBarHelper setRightText(String text) {
    if (TextUtils.isEmpty(text)) {
      mRightText.setVisibility(View.GONE);
    } else {
      mRightText.setVisibility(View.VISIBLE);
      mRightText.setText(text);
    }
    return this;
  }

  public TitleBarHelper setTitle(String title) {
    // The title stays visible even when empty.
    mTvTitle.setText(title);
    return this;
  }

  public TitleBarHelper initStatusBar(Activity activity) {
    // Hands the status bar spacer and the activity to TranslucentStatusUtil.
    TranslucentStatusUtil.initState(activity, mStatusBar);
    return this;
  }

  public TitleBarHelper setLeftImage(int resId) {
    // Id 0 clears the drawable and hides the icon.
    if (resId == 0) {
      mIvLeft.setImageDrawable(null);
      mIvLeft.setVisibility(View.GONE);
    } else {
      mIvLeft.setImageResource(resId);
      mIvLeft.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public TitleBarHelper setRightImage(int resId) {
    if (resId == 0) {
      mIvRight.setImageDrawable(null);
      mIvRight.setVisibility(View.GONE);
    } else {
      mIvRight.setImageResource(resId);
      mIvRight.setVisibility(View.VISIBLE);
    }
    return this;
  }

  public TitleBarHelper setTitle(int resId) {
    mTvTitle.setText(resId);
    return this;
  }

  public TitleBarHelper setTitleColor(int color) {
    // Only the title's color changes; the side texts keep theirs.
    mTvTitle.setTextColor(color);
    return this;
  }

}
