/*
 * Wraps the item_qr_code_list layout as seven typed view fields: an image, a LinearLayout and five
 * CustomTextViews. Instances come from the static factories. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout resource, and bind attaches to a view that is
 * already inflated. The constructor takes the views in alphabetical field order, and
 * ItemQrCodeListBindingImpl maps each one from its own slot in the bindings array.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ItemQrCodeListBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, the view with id iv_qr_code_picture.
   */
  @NonNull
  public final ImageView ivQrCodePicture;

  /**
   * Filled from slot 3, the view with id ll_usable_date, a container for the two usable-date text
   * views.
   */
  @NonNull
  public final LinearLayout llUsableDate;

  /**
   * Filled from slot 6, the view with id tv_qc_see_detail_info.
   */
  @NonNull
  public final CustomTextView tvQcSeeDetailInfo;

  /**
   * Filled from slot 2, the view with id tv_qr_title.
   */
  @NonNull
  public final CustomTextView tvQrTitle;

  /**
   * Filled from slot 7, the view with id tv_see_qr_code.
   */
  @NonNull
  public final CustomTextView tvSeeQrCode;

  /**
   * Filled from slot 4, the view with id tv_usable.
   */
  @NonNull
  public final CustomTextView tvUsable;

  /**
   * Filled from slot 5, the view with id tv_usable_date.
   */
  @NonNull
  public final CustomTextView tvUsableDate;

  protected ItemQrCodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCodePicture, LinearLayout llUsableDate, CustomTextView tvQcSeeDetailInfo,
      CustomTextView tvQrTitle, CustomTextView tvSeeQrCode, CustomTextView tvUsable,
      CustomTextView tvUsableDate) {
    // _localFieldCount is 0 from the subclass, which registers no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCodePicture = ivQrCodePicture;
    this.llUsableDate = llUsableDate;
    this.tvQcSeeDetailInfo = tvQcSeeDetailInfo;
    this.tvQrTitle = tvQrTitle;
    this.tvSeeQrCode = tvSeeQrCode;
    this.tvUsable = tvUsable;
    this.tvUsableDate = tvUsableDate;
  }

  @NonNull
  public static ItemQrCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or only takes its layout parameters;
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_qr_code_list and returns the binding built for its root.
    return ViewDataBinding.<ItemQrCodeListBinding>inflateInternal(inflater, R.layout.item_qr_code_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQrCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the view.
    return ViewDataBinding.<ItemQrCodeListBinding>inflateInternal(inflater, R.layout.item_qr_code_list, null, false, component);
  }

  public static ItemQrCodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQrCodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from item_qr_code_list, since bind chooses the binding class
    // by that layout id.
    return (ItemQrCodeListBinding)bind(component, view, R.layout.item_qr_code_list);
  }
}
