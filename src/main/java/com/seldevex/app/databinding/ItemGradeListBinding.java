/*
 * Holds the single CustomTextView handle of the item_grade_list layout and provides static inflate
 * and bind factories for it. It declares no data variable, so callers fill ctvItem directly
 * through the field. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent(), and all of them end in inflateInternal or bind with
 * item_grade_list.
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

public abstract class ItemGradeListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.seldevex.app.other.widget.font.CustomTextView ctvItem;

  /**
   * ctvItem is assigned once here from the view the subclass mapped.
   */
  protected ItemGradeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.seldevex.app.other.widget.font.CustomTextView ctvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvItem = ctvItem;
  }

  /**
   * attachToRoot decides whether the inflated view joins root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGradeListBinding>inflateInternal(inflater, R.layout.item_grade_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGradeListBinding>inflateInternal(inflater, R.layout.item_grade_list, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated item_grade_list layout.
   */
  public static ItemGradeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGradeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGradeListBinding)bind(component, view, R.layout.item_grade_list);
  }
}
