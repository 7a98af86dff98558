/*
 * Holds one performance-type row: its text view and the divider view under it. Static factories
 * either inflate item_performance_confirm_type or bind to a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component on to the overloads that
 * take one. Those give the layout id to ViewDataBinding, which returns the concrete binding for
 * that layout.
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

/**
 * Views of item_performance_confirm_type: one performance type and the divider under it.
 */
public abstract class ItemPerformanceConfirmTypeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvPerformanceConfirmType;

  @NonNull
  public final View viewDivider;

  /**
   * The concrete subclass passes the text view and the divider in this order after finding them by
   * id; the divider arrives as a plain View.
   */
  protected ItemPerformanceConfirmTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvPerformanceConfirmType, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvPerformanceConfirmType = ctvPerformanceConfirmType;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ItemPerformanceConfirmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPerformanceConfirmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or root only provides layout params.
    return ViewDataBinding.<ItemPerformanceConfirmTypeBinding>inflateInternal(inflater, R.layout.item_performance_confirm_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPerformanceConfirmTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPerformanceConfirmTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ItemPerformanceConfirmTypeBinding>inflateInternal(inflater, R.layout.item_performance_confirm_type, null, false, component);
  }

  public static ItemPerformanceConfirmTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPerformanceConfirmTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_performance_confirm_type.
    return (ItemPerformanceConfirmTypeBinding)bind(component, view, R.layout.item_performance_confirm_type);
  }
}
