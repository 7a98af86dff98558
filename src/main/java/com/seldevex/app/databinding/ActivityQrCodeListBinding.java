/*
 * Exposes the views of the promotion-code list layout as final fields: two LinearLayouts, a
 * RecyclerView, a SmartRefreshLayout and a TextView. Static factories either inflate the layout or
 * bind a view inflated from it. The shorter overloads supply DataBindingUtil's default component
 * before reaching ViewDataBinding.inflateInternal or bind with R.layout.activity_qr_code_list.
 * ActivityQrCodeListBindingImpl fills the fields.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;

/**
 * Views of activity_qr_code_list: the date-order switch and the refreshable list of promotion codes.
 */
public abstract class ActivityQrCodeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOrderForData;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvQrCodeList;

  /**
   * Held as the library's SmartRefreshLayout type, so its refresh and load-more API is available
   * without a cast.
   */
  @NonNull
  public final SmartRefreshLayout srlQrCodeList;

  @NonNull
  public final TextView tvOrderForData;

  /**
   * Parameters run in alphabetical field order, which ActivityQrCodeListBindingImpl mirrors when
   * it passes slots 1, 0, 2, 3, 4.
   */
  protected ActivityQrCodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOrderForData, LinearLayout llRoot, RecyclerView rvQrCodeList,
      SmartRefreshLayout srlQrCodeList, TextView tvOrderForData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOrderForData = llOrderForData;
    this.llRoot = llRoot;
    this.rvQrCodeList = rvQrCodeList;
    this.srlQrCodeList = srlQrCodeList;
    this.tvOrderForData = tvOrderForData;
  }

  @NonNull
  public static ActivityQrCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last set, or null
    // if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeListBinding>inflateInternal(inflater, R.layout.activity_qr_code_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeListBinding>inflateInternal(inflater, R.layout.activity_qr_code_list, null, false, component);
  }

  public static ActivityQrCodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is of this type only for a view inflated from
    // activity_qr_code_list; the cast just narrows it.
    return (ActivityQrCodeListBinding)bind(component, view, R.layout.activity_qr_code_list);
  }
}
