/*
 * Exposes four views of the item_confirm_performance_detail_type_two layout: a name text view, two
 * value text views and a plain View between them. Static inflate overloads create the layout, and
 * bind overloads attach to a root already inflated from it. Each path ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.item_confirm_performance_detail_type_two. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemConfirmPerformanceDetailTypeTwoBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvPerformanceDetailName;

  @NonNull
  public final CustomTextView ctvPerformanceDetailValue1;

  @NonNull
  public final CustomTextView ctvPerformanceDetailValue2;

  @NonNull
  public final View viewCenter;

  /**
   * The parameter order is name, value1, value2 and then viewCenter. A subclass must pass its
   * mapped views in exactly this order, whatever order they were mapped in.
   */
  protected ItemConfirmPerformanceDetailTypeTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvPerformanceDetailName,
      CustomTextView ctvPerformanceDetailValue1, CustomTextView ctvPerformanceDetailValue2,
      View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvPerformanceDetailName = ctvPerformanceDetailName;
    this.ctvPerformanceDetailValue1 = ctvPerformanceDetailValue1;
    this.ctvPerformanceDetailValue2 = ctvPerformanceDetailValue2;
    this.viewCenter = viewCenter;
  }

  @NonNull
  public static ItemConfirmPerformanceDetailTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given component instead of the default one. root and attachToRoot keep their
   * LayoutInflater meaning: root supplies layout params, and true also attaches the view.
   */
  @NonNull
  @Deprecated
  public static ItemConfirmPerformanceDetailTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConfirmPerformanceDetailTypeTwoBinding>inflateInternal(inflater, R.layout.item_confirm_performance_detail_type_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConfirmPerformanceDetailTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmPerformanceDetailTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConfirmPerformanceDetailTypeTwoBinding>inflateInternal(inflater, R.layout.item_confirm_performance_detail_type_two, null, false, component);
  }

  /**
   * Binds to an existing root view using the default component. This is the path to take when the
   * view was inflated without data binding.
   */
  public static ItemConfirmPerformanceDetailTypeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmPerformanceDetailTypeTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemConfirmPerformanceDetailTypeTwoBinding)bind(component, view, R.layout.item_confirm_performance_detail_type_two);
  }
}
