/*
 * Typed handle for the activity_student_record layout that exposes only its root LinearLayout. All
 * inflate overloads end in inflateInternal with that layout id and use DataBindingUtil's default
 * component when none is given. The bind overloads wrap a view already inflated from the layout.
 * No variables are declared, so the binding carries no data, only the view reference.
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

import com.seldevex.app.R;

/**
 * Views of activity_student_record. Only the root is a field; the activity finds the title bar and
 * the list (rv_detail) by id.
 */
public abstract class ActivityStudentRecordBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which sizes its observer slots from it.
   */
  protected ActivityStudentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }

  @NonNull
  public static ActivityStudentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentRecordBinding>inflateInternal(inflater, R.layout.activity_student_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentRecordBinding>inflateInternal(inflater, R.layout.activity_student_record, null, false, component);
  }

  /**
   * The cast holds only when view is the root of an activity_student_record layout.
   */
  public static ActivityStudentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStudentRecordBinding)bind(component, view, R.layout.activity_student_record);
  }
}
