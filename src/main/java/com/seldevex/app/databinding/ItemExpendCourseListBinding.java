/*
 * Gives typed access to the views of the item_expend_course_list layout, of which only one, a
 * CustomTextView, is exposed as tvExpendTime. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads go through the
 * library's bind with the same id. As a result, the object returned is the binding the library
 * builds for this layout. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ItemExpendCourseListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvExpendTime;

  /**
   * Subclasses pass the view they located in the inflated tree; it is stored once in a final
   * field, so it cannot be swapped later.
   */
  protected ItemExpendCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvExpendTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpendTime = tvExpendTime;
  }

  @NonNull
  public static ItemExpendCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpendCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ItemExpendCourseListBinding>inflateInternal(inflater, R.layout.item_expend_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpendCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpendCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view without parent layout
    // parameters.
    return ViewDataBinding.<ItemExpendCourseListBinding>inflateInternal(inflater, R.layout.item_expend_course_list, null, false, component);
  }

  public static ItemExpendCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpendCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the view was inflated from item_expend_course_list, since the
    // layout id decides which binding class is created.
    return (ItemExpendCourseListBinding)bind(component, view, R.layout.item_expend_course_list);
  }
}
