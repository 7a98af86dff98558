/*
 * Exposes the views of the promotion-code detail layout as final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The one-
 * and three-argument inflate and the one-argument bind add the default DataBindingComponent, then
 * defer to the overloads that take a component. Those overloads pass
 * R.layout.activity_qr_code_detail to ViewDataBinding.inflateInternal or to bind.
 * ActivityQrCodeDetailBindingImpl supplies the views through the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;

/**
 * Views of activity_qr_code_detail, the detail of one promotion code: title bar and the list of its
 * attributes.
 */
public abstract class ActivityQrCodeDetailBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so nothing inside the title bar can be reached from this binding
   * without a further lookup.
   */
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvQrCodeDetail;

  /**
   * _localFieldCount is the number of observable objects the binding watches;
   * ActivityQrCodeDetailBindingImpl passes 0.
   */
  protected ActivityQrCodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutTitleBar, LinearLayout llRoot, RecyclerView rvQrCodeDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.llRoot = llRoot;
    this.rvQrCodeDetail = rvQrCodeDetail;
  }

  @NonNull
  public static ActivityQrCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeDetailBinding>inflateInternal(inflater, R.layout.activity_qr_code_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout_ attributes are not applied
    // until the caller adds the view to a parent.
    return ViewDataBinding.<ActivityQrCodeDetailBinding>inflateInternal(inflater, R.layout.activity_qr_code_detail, null, false, component);
  }

  public static ActivityQrCodeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrCodeDetailBinding)bind(component, view, R.layout.activity_qr_code_detail);
  }
}
