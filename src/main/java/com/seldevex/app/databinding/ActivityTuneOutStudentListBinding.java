/*
 * Holds the root LinearLayout, a RecyclerView and a plain View from the
 * activity_tune_out_student_list layout. Its inflate and bind factories all resolve to that layout
 * resource, and the overloads without a component argument fill in DataBindingUtil's default one.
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

public abstract class ActivityTuneOutStudentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvShiftStudentList;

  @NonNull
  public final View viewBlankShadow;

  /**
   * Each field is assigned once here and never changes afterwards; the subclass supplies the views
   * in declaration order.
   */
  protected ActivityTuneOutStudentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, RecyclerView rvShiftStudentList,
      View viewBlankShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rvShiftStudentList = rvShiftStudentList;
    this.viewBlankShadow = viewBlankShadow;
  }

  /**
   * Inflates with a parent; when attachToRoot is true, the root view is added to root immediately.
   */
  @NonNull
  public static ActivityTuneOutStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTuneOutStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTuneOutStudentListBinding>inflateInternal(inflater, R.layout.activity_tune_out_student_list, root, attachToRoot, component);
  }

  /**
   * No parent is used, so attaching the returned root view is left to the caller.
   */
  @NonNull
  public static ActivityTuneOutStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTuneOutStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTuneOutStudentListBinding>inflateInternal(inflater, R.layout.activity_tune_out_student_list, null, false, component);
  }

  /**
   * Wraps a view tree that already holds this layout, using the default component.
   */
  public static ActivityTuneOutStudentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTuneOutStudentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding looked up for R.layout.activity_tune_out_student_list to this
    // class.
    return (ActivityTuneOutStudentListBinding)bind(component, view, R.layout.activity_tune_out_student_list);
  }
}
