/*
 * Holds the class-type chip's single text view and the static ways to obtain the binding. The
 * inflate overloads create item_my_class_product_type's sibling layout item_performance_class_type
 * from a LayoutInflater, and bind wraps a view already inflated from it. The overloads without a
 * component delegate with DataBindingUtil's default component, and the ones that take a component
 * pass the layout id to ViewDataBinding to build the concrete binding.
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
 * Views of item_performance_class_type: one class type chip.
 */
public abstract class ItemPerformanceClassTypeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvClassType;

  /**
   * Called by the concrete subclass once ctvClassType has been found in the inflated tree.
   */
  protected ItemPerformanceClassTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvClassType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvClassType = ctvClassType;
  }

  @NonNull
  public static ItemPerformanceClassTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPerformanceClassTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the chip is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemPerformanceClassTypeBinding>inflateInternal(inflater, R.layout.item_performance_class_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPerformanceClassTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPerformanceClassTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the chip comes back detached.
    return ViewDataBinding.<ItemPerformanceClassTypeBinding>inflateInternal(inflater, R.layout.item_performance_class_type, null, false, component);
  }

  public static ItemPerformanceClassTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPerformanceClassTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_performance_class_type.
    return (ItemPerformanceClassTypeBinding)bind(component, view, R.layout.item_performance_class_type);
  }
}
