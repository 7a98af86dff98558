/*
 * Exposes the sign-up section record layout's class-name text view, root LinearLayout and
 * RecyclerView as final fields. Static factories inflate R.layout.activity_sign_up_section_record
 * or bind a view inflated from it. The shorter overloads fill in DataBindingUtil's default
 * component and defer to the overloads that call ViewDataBinding.inflateInternal or bind.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

/**
 * Views of activity_sign_up_section_record: the class name and the grid of signed-up sections.
 */
public abstract class ActivitySignUpSectionRecordBinding extends ViewDataBinding {
  /**
   * Typed as the app's CustomTextView rather than TextView, so the layout view bound here must be
   * of that class.
   */
  @NonNull
  public final CustomTextView ctvClassName;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Parameters are in alphabetical field order; a subclass supplies them, with _localFieldCount as
   * the number of observed objects.
   */
  protected ActivitySignUpSectionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvClassName, LinearLayout llContent, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvClassName = ctvClassName;
    this.llContent = llContent;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivitySignUpSectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpSectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the given parent; the binding is returned either way.
    return ViewDataBinding.<ActivitySignUpSectionRecordBinding>inflateInternal(inflater, R.layout.activity_sign_up_section_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpSectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpSectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpSectionRecordBinding>inflateInternal(inflater, R.layout.activity_sign_up_section_record, null, false, component);
  }

  public static ActivitySignUpSectionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpSectionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the cast happens here; the library looks up the binding for the view's layout.
    return (ActivitySignUpSectionRecordBinding)bind(component, view, R.layout.activity_sign_up_section_record);
  }
}
