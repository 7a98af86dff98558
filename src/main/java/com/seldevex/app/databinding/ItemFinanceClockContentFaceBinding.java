/*
 * Declares the views and the data slot of the face-attendance item layout, and the ways to obtain
 * its binding. inflate builds item_finance_clock_content_face through
 * ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from that layout.
 * Both return an object of this abstract type whose subclass supplies setData, while getData
 * returns the bean last stored in mData.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.ApprovalItClockFaceListBean;

/**
 * The views are fixed at construction and exposed as final fields. The binding logic lives in the
 * subclass.
 */
public abstract class ItemFinanceClockContentFaceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDenied;

  @NonNull
  public final Button btnPass;

  @NonNull
  public final ImageView imgFaceAttendance;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llLookLastPhoto;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLastTimeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNowTime;

  @NonNull
  public final TextView tvNowTimeTitle;

  /**
   * Bindable data variable. getData reads it, and the subclass's setData writes it.
   */
  @Bindable
  protected ApprovalItClockFaceListBean mData;

  /**
   * Receives views already located in the inflated layout and stores each one in the field with
   * the same name. _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ItemFinanceClockContentFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDenied, Button btnPass, ImageView imgFaceAttendance,
      ImageView imgType, LinearLayout llLookLastPhoto, TextView tvCode, TextView tvCodeTitle,
      TextView tvLastTime, TextView tvLastTimeTitle, TextView tvName, TextView tvNameTitle,
      TextView tvNowTime, TextView tvNowTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDenied = btnDenied;
    this.btnPass = btnPass;
    this.imgFaceAttendance = imgFaceAttendance;
    this.imgType = imgType;
    this.llLookLastPhoto = llLookLastPhoto;
    this.tvCode = tvCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvLastTime = tvLastTime;
    this.tvLastTimeTitle = tvLastTimeTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvNowTime = tvNowTime;
    this.tvNowTimeTitle = tvNowTimeTitle;
  }

  public abstract void setData(@Nullable ApprovalItClockFaceListBean data);

  @Nullable
  public ApprovalItClockFaceListBean getData() {
    return mData;
  }

  /**
   * Inflates with the default component from DataBindingUtil. Here root and attachToRoot mean what
   * they mean for LayoutInflater.
   */
  @NonNull
  public static ItemFinanceClockContentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller supply the component explicitly.
   */
  @NonNull
  @Deprecated
  public static ItemFinanceClockContentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFinanceClockContentFaceBinding>inflateInternal(inflater, R.layout.item_finance_clock_content_face, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching it.
   */
  @NonNull
  public static ItemFinanceClockContentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceClockContentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFinanceClockContentFaceBinding>inflateInternal(inflater, R.layout.item_finance_clock_content_face, null, false, component);
  }

  /**
   * Binds an existing view from this layout using the default component.
   */
  public static ItemFinanceClockContentFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFinanceClockContentFaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_finance_clock_content_face.
    return (ItemFinanceClockContentFaceBinding)bind(component, view, R.layout.item_finance_clock_content_face);
  }
}
