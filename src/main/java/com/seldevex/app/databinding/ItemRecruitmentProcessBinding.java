/*
 * Holds direct references to the twelve views of the item_recruitment_process row, plus static
 * factories that inflate that layout or bind an existing view to it. No bindable variables are
 * declared, so callers fill these views themselves through the public fields. The factories hand
 * off to ViewDataBinding, which creates the generated subclass that locates each view.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ItemRecruitmentProcessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnUpdateResult;

  @NonNull
  public final ConstraintLayout constProcessResult;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgSelect;

  /**
   * llPosition is the root layout of the row, binding slot 0, and not one of its children.
   */
  @NonNull
  public final ConstraintLayout llPosition;

  @NonNull
  public final TextView txtInterviewRemark;

  @NonNull
  public final TextView txtInterviewResult;

  @NonNull
  public final TextView txtInterviewTime;

  @NonNull
  public final TextView txtInterviewTitle;

  @NonNull
  public final TextView txtInterviewerName;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final View viewLine;

  /**
   * Each view argument arrives already located and cast by the subclass, which passes a local
   * field count of 0 because nothing is observed.
   */
  protected ItemRecruitmentProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnUpdateResult, ConstraintLayout constProcessResult,
      ImageView imgRight, ImageView imgSelect, ConstraintLayout llPosition,
      TextView txtInterviewRemark, TextView txtInterviewResult, TextView txtInterviewTime,
      TextView txtInterviewTitle, TextView txtInterviewerName, TextView txtResult, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateResult = btnUpdateResult;
    this.constProcessResult = constProcessResult;
    this.imgRight = imgRight;
    this.imgSelect = imgSelect;
    this.llPosition = llPosition;
    this.txtInterviewRemark = txtInterviewRemark;
    this.txtInterviewResult = txtInterviewResult;
    this.txtInterviewTime = txtInterviewTime;
    this.txtInterviewTitle = txtInterviewTitle;
    this.txtInterviewerName = txtInterviewerName;
    this.txtResult = txtResult;
    this.viewLine = viewLine;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ItemRecruitmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecruitmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecruitmentProcessBinding>inflateInternal(inflater, R.layout.item_recruitment_process, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemRecruitmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecruitmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecruitmentProcessBinding>inflateInternal(inflater, R.layout.item_recruitment_process, null, false, component);
  }

  /**
   * Binds a view already inflated from item_recruitment_process, using the default component.
   */
  @NonNull
  public static ItemRecruitmentProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecruitmentProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecruitmentProcessBinding)bind(component, view, R.layout.item_recruitment_process);
  }
}
