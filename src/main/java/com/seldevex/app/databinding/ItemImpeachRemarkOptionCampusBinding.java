/*
 * Declares the campus and campus-title TextView handles and the CRImpeachRemarkData variable of
 * the item_impeach_remark_option_campus layout, plus static inflate and bind factories. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), and all of them end in
 * inflateInternal or bind with that layout id. A subclass implements setData and the reading of
 * data.campus that fills tvCampus.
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

public abstract class ItemImpeachRemarkOptionCampusBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCampus;

  @NonNull
  public final android.widget.TextView tvCampusTitle;

  /**
   * Written only by setData in a subclass; it is null until then.
   */
  @Bindable
  protected com.seldevex.app.model.data.CRImpeachRemarkData mData;

  /**
   * The views are final and set once from the array the subclass mapped.
   */
  protected ItemImpeachRemarkOptionCampusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView tvCampus, android.widget.TextView tvCampusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCampus = tvCampus;
    this.tvCampusTitle = tvCampusTitle;
  }

  public abstract void setData(@Nullable com.seldevex.app.model.data.CRImpeachRemarkData data);

  @Nullable
  public com.seldevex.app.model.data.CRImpeachRemarkData getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root supplies layout parameters only.
   */
  @NonNull
  public static ItemImpeachRemarkOptionCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImpeachRemarkOptionCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImpeachRemarkOptionCampusBinding>inflateInternal(inflater, R.layout.item_impeach_remark_option_campus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImpeachRemarkOptionCampusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An explicit component lets binding adapters come from that component rather than from the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ItemImpeachRemarkOptionCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImpeachRemarkOptionCampusBinding>inflateInternal(inflater, R.layout.item_impeach_remark_option_campus, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated item_impeach_remark_option_campus layout.
   */
  public static ItemImpeachRemarkOptionCampusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImpeachRemarkOptionCampusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemImpeachRemarkOptionCampusBinding)bind(component, view, R.layout.item_impeach_remark_option_campus);
  }
}
