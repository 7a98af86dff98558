/*
 * Holds typed references to the views of the fragment_teacher_qr_code_popularize_setting layout
 * and offers static factories that either inflate that layout or attach to a view that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout resource. The shorter overloads only fill in DataBindingUtil's default component.
 * The constructor receives views a subclass has already found, so the layout must be inflated or
 * mapped before any field is read, and the final fields never change afterwards.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

/**
 * Abstract, so the subclass does the view lookup and callers get an instance only through inflate
 * or bind.
 */
public abstract class FragmentTeacherQrCodePopularizeSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtInDate;

  @NonNull
  public final EditText edtQrCodeRemark;

  @NonNull
  public final ImageView ivChooseImg;

  @NonNull
  public final ImageView ivChooseImgDel;

  @NonNull
  public final ImageView ivPosterPreviewMap;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout llUploadingPicture;

  @NonNull
  public final RelativeLayout rlQrCodePreview;

  @NonNull
  public final CustomTextView tvChoosePicTips;

  @NonNull
  public final CustomTextView tvCreatePoster;

  @NonNull
  public final CustomTextView tvDayNumTips;

  @NonNull
  public final CustomTextView tvInDate;

  @NonNull
  public final CustomTextView tvQrEditResidueTextNum;

  @NonNull
  public final CustomTextView tvQrReferralCode;

  @NonNull
  public final CustomTextView tvQrShowText;

  @NonNull
  public final CustomTextView tvScanCodeTips;

  @NonNull
  public final CustomTextView tvSetImgTips;

  /**
   * Each parameter is copied into the field of the same name. A subclass must pass the views in
   * exactly this order, because swapping two views of the same type would still compile but would
   * wire the wrong widget. _localFieldCount goes to the base class as the number of observed
   * fields.
   */
  protected FragmentTeacherQrCodePopularizeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtInDate, EditText edtQrCodeRemark, ImageView ivChooseImg,
      ImageView ivChooseImgDel, ImageView ivPosterPreviewMap, LinearLayout llContent,
      LinearLayout llTitleBar, LinearLayout llUploadingPicture, RelativeLayout rlQrCodePreview,
      CustomTextView tvChoosePicTips, CustomTextView tvCreatePoster, CustomTextView tvDayNumTips,
      CustomTextView tvInDate, CustomTextView tvQrEditResidueTextNum,
      CustomTextView tvQrReferralCode, CustomTextView tvQrShowText, CustomTextView tvScanCodeTips,
      CustomTextView tvSetImgTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInDate = edtInDate;
    this.edtQrCodeRemark = edtQrCodeRemark;
    this.ivChooseImg = ivChooseImg;
    this.ivChooseImgDel = ivChooseImgDel;
    this.ivPosterPreviewMap = ivPosterPreviewMap;
    this.llContent = llContent;
    this.llTitleBar = llTitleBar;
    this.llUploadingPicture = llUploadingPicture;
    this.rlQrCodePreview = rlQrCodePreview;
    this.tvChoosePicTips = tvChoosePicTips;
    this.tvCreatePoster = tvCreatePoster;
    this.tvDayNumTips = tvDayNumTips;
    this.tvInDate = tvInDate;
    this.tvQrEditResidueTextNum = tvQrEditResidueTextNum;
    this.tvQrReferralCode = tvQrReferralCode;
    this.tvQrShowText = tvQrShowText;
    this.tvScanCodeTips = tvScanCodeTips;
    this.tvSetImgTips = tvSetImgTips;
  }

  /**
   * Inflates under root with the default component. When attachToRoot is false, root only supplies
   * layout parameters and the returned view is not yet in the hierarchy.
   */
  @NonNull
  public static FragmentTeacherQrCodePopularizeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherQrCodePopularizeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherQrCodePopularizeSettingBinding>inflateInternal(inflater, R.layout.fragment_teacher_qr_code_popularize_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself, and the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentTeacherQrCodePopularizeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherQrCodePopularizeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherQrCodePopularizeSettingBinding>inflateInternal(inflater, R.layout.fragment_teacher_qr_code_popularize_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, and
   * casts the result to this type.
   */
  public static FragmentTeacherQrCodePopularizeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherQrCodePopularizeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTeacherQrCodePopularizeSettingBinding)bind(component, view, R.layout.fragment_teacher_qr_code_popularize_setting);
  }
}
