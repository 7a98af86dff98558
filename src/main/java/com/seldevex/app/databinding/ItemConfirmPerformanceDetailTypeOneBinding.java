/*
 * Exposes the name and value text views of the item_confirm_performance_detail_type_one layout,
 * together with static ways to create or attach such a binding. The inflate overloads reduce to
 * two calls of inflateInternal that differ only in parent and attach arguments. Both bind
 * overloads reduce to ViewDataBinding.bind with this layout id. The versions that omit a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemConfirmPerformanceDetailTypeOneBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvPerformanceDetailName;

  @NonNull
  public final CustomTextView ctvPerformanceDetailValue;

  /**
   * Receives both views after the subclass has located them, with the name view first and the
   * value view second.
   */
  protected ItemConfirmPerformanceDetailTypeOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvPerformanceDetailName,
      CustomTextView ctvPerformanceDetailValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvPerformanceDetailName = ctvPerformanceDetailName;
    this.ctvPerformanceDetailValue = ctvPerformanceDetailValue;
  }

  /**
   * Passing root with attachToRoot false still lets the inflater use root's layout params, while
   * true also adds the new view to root. The default component is supplied before delegating.
   */
  @NonNull
  public static ItemConfirmPerformanceDetailTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmPerformanceDetailTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConfirmPerformanceDetailTypeOneBinding>inflateInternal(inflater, R.layout.item_confirm_performance_detail_type_one, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ItemConfirmPerformanceDetailTypeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmPerformanceDetailTypeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConfirmPerformanceDetailTypeOneBinding>inflateInternal(inflater, R.layout.item_confirm_performance_detail_type_one, null, false, component);
  }

  public static ItemConfirmPerformanceDetailTypeOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmPerformanceDetailTypeOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The returned object is cast to this abstract type.
    return (ItemConfirmPerformanceDetailTypeOneBinding)bind(component, view, R.layout.item_confirm_performance_detail_type_one);
  }
}
