/*
 * Exposes three views of the activity_third_party_common_bill layout: a title bar, the root
 * LinearLayout and a WebView. The binding is created either by inflating that layout or by
 * wrapping a tree that is already inflated. Every factory overload ends in inflateInternal or bind
 * with this layout id, and the shorter ones use DataBindingUtil's default component.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ActivityThirdPartyCommonBillBinding extends ViewDataBinding {
  /**
   * Typed only as View, so a caller needing a specific widget type must cast it.
   */
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView wvContent;

  /**
   * Stores each view as given; the subclass passes them in field order.
   */
  protected ActivityThirdPartyCommonBillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutTitleBar, LinearLayout rootView, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.rootView = rootView;
    this.wvContent = wvContent;
  }

  @NonNull
  public static ActivityThirdPartyCommonBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant that the three-argument overload reaches with the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ActivityThirdPartyCommonBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdPartyCommonBillBinding>inflateInternal(inflater, R.layout.activity_third_party_common_bill, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPartyCommonBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThirdPartyCommonBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root view.
    return ViewDataBinding.<ActivityThirdPartyCommonBillBinding>inflateInternal(inflater, R.layout.activity_third_party_common_bill, null, false, component);
  }

  /**
   * Binds an already inflated tree rather than creating new views.
   */
  public static ActivityThirdPartyCommonBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyCommonBillBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityThirdPartyCommonBillBinding)bind(component, view, R.layout.activity_third_party_common_bill);
  }
}
