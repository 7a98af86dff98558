/*
 * Declares the EditText and title TextView handles and the CRImpeachRemarkData variable of the
 * item_impeach_remark_option_info layout, with static inflate and bind factories for it. Factories
 * without a component use DataBindingUtil.getDefaultComponent(), and all of them pass
 * item_impeach_remark_option_info to inflateInternal or bind. Storing and binding mData is left to
 * a subclass through the abstract setData.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ItemImpeachRemarkOptionInfoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInfo;

  @NonNull
  public final android.widget.TextView tvInfoTitle;

  /**
   * Written only by a subclass's setData; getData returns null until it is set.
   */
  @Bindable
  protected com.seldevex.app.model.data.CRImpeachRemarkData mData;

  /**
   * etInfo and tvInfoTitle are final and set once from the views the subclass mapped.
   */
  protected ItemImpeachRemarkOptionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText etInfo, android.widget.TextView tvInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInfo = etInfo;
    this.tvInfoTitle = tvInfoTitle;
  }

  public abstract void setData(@Nullable com.seldevex.app.model.data.CRImpeachRemarkData data);

  @Nullable
  public com.seldevex.app.model.data.CRImpeachRemarkData getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemImpeachRemarkOptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImpeachRemarkOptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImpeachRemarkOptionInfoBinding>inflateInternal(inflater, R.layout.item_impeach_remark_option_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImpeachRemarkOptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, using the given component for binding adapters.
   */
  @NonNull
  @Deprecated
  public static ItemImpeachRemarkOptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImpeachRemarkOptionInfoBinding>inflateInternal(inflater, R.layout.item_impeach_remark_option_info, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated item_impeach_remark_option_info layout.
   */
  public static ItemImpeachRemarkOptionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImpeachRemarkOptionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemImpeachRemarkOptionInfoBinding)bind(component, view, R.layout.item_impeach_remark_option_info);
  }
}
