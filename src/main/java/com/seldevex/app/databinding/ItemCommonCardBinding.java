/*
 * Holds the two text views of the item_common_card layout and offers static factories that either
 * inflate that layout or attach to a view that is already inflated. Every inflate overload ends in
 * inflateInternal with R.layout.item_common_card. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and the ones without a parent pass null and false, so the
 * new view comes back unattached.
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

public abstract class ItemCommonCardBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final CustomTextView tvTypeName;

  /**
   * A concrete binding calls this once it has found both views in the inflated tree; the base
   * constructor runs first with the component, the root and the local field count.
   */
  protected ItemCommonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvType, CustomTextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ItemCommonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonCardBinding>inflateInternal(inflater, R.layout.item_common_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonCardBinding>inflateInternal(inflater, R.layout.item_common_card, null, false, component);
  }

  public static ItemCommonCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonCardBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) ties the given view to this layout id, and the cast narrows
    // the general ViewDataBinding result to this type.
    return (ItemCommonCardBinding)bind(component, view, R.layout.item_common_card);
  }
}
