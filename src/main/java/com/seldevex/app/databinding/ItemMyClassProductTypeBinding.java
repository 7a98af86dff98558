/*
 * Holds the product-type row's name view and offers static ways to get the binding: inflating
 * item_my_class_product_type, or wrapping a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component and forward. The overloads with a
 * component hand the layout id to ViewDataBinding, which builds the concrete binding for that
 * layout.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Views of item_my_class_product_type: one product type name.
 */
public abstract class ItemMyClassProductTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The concrete subclass calls this after finding tvName in the inflated tree. The local field
   * count tells the base class how many observables the binding may watch.
   */
  protected ItemMyClassProductTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMyClassProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyClassProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; when it is true, the inflated
    // view is added to root.
    return ViewDataBinding.<ItemMyClassProductTypeBinding>inflateInternal(inflater, R.layout.item_my_class_product_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyClassProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyClassProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemMyClassProductTypeBinding>inflateInternal(inflater, R.layout.item_my_class_product_type, null, false, component);
  }

  public static ItemMyClassProductTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyClassProductTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_my_class_product_type.
    return (ItemMyClassProductTypeBinding)bind(component, view, R.layout.item_my_class_product_type);
  }
}
