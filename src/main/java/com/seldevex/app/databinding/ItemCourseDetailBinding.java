/*
 * Exposes the name and value text views of the item_course_detail layout, together with static
 * factories for inflating it or binding to it. Every inflate overload reaches inflateInternal with
 * R.layout.item_course_detail, and both bind overloads reach ViewDataBinding.bind with the same
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * single-argument inflate passes a null parent with attachToRoot false.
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

public abstract class ItemCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvName;

  @NonNull
  public final CustomTextView ctvValue;

  /**
   * Stores the name and value views that the subclass has cast from its mapped views, after the
   * base class has saved the component, root and field count.
   */
  protected ItemCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvName, CustomTextView ctvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvName = ctvName;
    this.ctvValue = ctvValue;
  }

  @NonNull
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDetailBinding>inflateInternal(inflater, R.layout.item_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view is returned detached and
    // without layout params from any parent.
    return ViewDataBinding.<ItemCourseDetailBinding>inflateInternal(inflater, R.layout.item_course_detail, null, false, component);
  }

  public static ItemCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view inflated from item_course_detail, and the cast narrows the base binding
    // to this type.
    return (ItemCourseDetailBinding)bind(component, view, R.layout.item_course_detail);
  }
}
