/*
 * Wraps the item_performance_course_number layout so callers get its RecyclerView as a typed field
 * instead of looking it up by id. Every factory ends in one of two calls: the inflate overloads
 * reach ViewDataBinding.inflateInternal with the layout resource, and bind attaches to a view that
 * is already inflated. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The object
 * returned is the concrete ItemPerformanceCourseNumberBindingImpl, which fills the field.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;

public abstract class ItemPerformanceCourseNumberBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass located, so callers can rely on it
   * without a null check.
   */
  @NonNull
  public final RecyclerView rvPerformanceCourseNumber;

  protected ItemPerformanceCourseNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPerformanceCourseNumber) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ItemPerformanceCourseNumberBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPerformanceCourseNumber = rvPerformanceCourseNumber;
  }

  @NonNull
  public static ItemPerformanceCourseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPerformanceCourseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPerformanceCourseNumberBinding>inflateInternal(inflater, R.layout.item_performance_course_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPerformanceCourseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPerformanceCourseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent layout parameters,
    // for callers that add it to a parent themselves.
    return ViewDataBinding.<ItemPerformanceCourseNumberBinding>inflateInternal(inflater, R.layout.item_performance_course_number, null, false, component);
  }

  public static ItemPerformanceCourseNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPerformanceCourseNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_performance_course_number, because bind
    // picks the binding class by that layout id.
    return (ItemPerformanceCourseNumberBinding)bind(component, view, R.layout.item_performance_course_number);
  }
}
