/*
 * Holds typed references to the views of the fragment_teacher_share_app_result layout plus one
 * bindable PerformanceViewModel. It offers factories that inflate that layout or bind to a view
 * already inflated from it. Many views come in same-typed pairs, one with a plain name and one
 * ending in 1. The constructor stores the views a subclass has found. setVm is left to the
 * subclass, while getVm reads the mVm field. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's resource id, and the shorter ones fill in the default
 * component.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.performance.vm.PerformanceViewModel;
import com.seldevex.base.view.RoundShadowLayout;

/**
 * Abstract, so the subclass supplies the view lookup and setVm, and instances come only from
 * inflate or bind.
 */
public abstract class FragmentTeacherShareAppResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPosterPic;

  @NonNull
  public final ConstraintLayout clPosterPic1;

  @NonNull
  public final ImageView ivPosterPreviewMap;

  @NonNull
  public final ImageView ivPosterPreviewMap1;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCode1;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llShareBtn1;

  @NonNull
  public final LinearLayout llShareBtn2;

  @NonNull
  public final LinearLayout llShareBtn3;

  @NonNull
  public final LinearLayout llShareBtn4;

  @NonNull
  public final LinearLayout llShareBtn5;

  @NonNull
  public final LinearLayout llTeacherBottom;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout rlQrCodePreview;

  @NonNull
  public final RelativeLayout rlQrCodePreview1;

  @NonNull
  public final RoundShadowLayout rslShare;

  @NonNull
  public final RoundShadowLayout rslShare1;

  @NonNull
  public final CustomTextView tvQrShowText;

  @NonNull
  public final CustomTextView tvQrShowText1;

  @NonNull
  public final CustomTextView tvScanCodeTips;

  @NonNull
  public final CustomTextView tvScanCodeTips1;

  /**
   * Null until a subclass's setVm stores a model there. The Bindable mark exposes vm as a layout
   * variable that setVariable can reach by id.
   */
  @Bindable
  protected PerformanceViewModel mVm;

  /**
   * The parameter order must match the order in which the subclass passes views. Same-typed
   * neighbours such as ivQrCode and ivQrCode1 would still compile if swapped, but they would bind
   * the wrong widget.
   */
  protected FragmentTeacherShareAppResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPosterPic, ConstraintLayout clPosterPic1,
      ImageView ivPosterPreviewMap, ImageView ivPosterPreviewMap1, ImageView ivQrCode,
      ImageView ivQrCode1, LinearLayout llContent, LinearLayout llShareBtn1,
      LinearLayout llShareBtn2, LinearLayout llShareBtn3, LinearLayout llShareBtn4,
      LinearLayout llShareBtn5, LinearLayout llTeacherBottom, LinearLayout llTitleBar,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout3, RelativeLayout rlQrCodePreview,
      RelativeLayout rlQrCodePreview1, RoundShadowLayout rslShare, RoundShadowLayout rslShare1,
      CustomTextView tvQrShowText, CustomTextView tvQrShowText1, CustomTextView tvScanCodeTips,
      CustomTextView tvScanCodeTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPosterPic = clPosterPic;
    this.clPosterPic1 = clPosterPic1;
    this.ivPosterPreviewMap = ivPosterPreviewMap;
    this.ivPosterPreviewMap1 = ivPosterPreviewMap1;
    this.ivQrCode = ivQrCode;
    this.ivQrCode1 = ivQrCode1;
    this.llContent = llContent;
    this.llShareBtn1 = llShareBtn1;
    this.llShareBtn2 = llShareBtn2;
    this.llShareBtn3 = llShareBtn3;
    this.llShareBtn4 = llShareBtn4;
    this.llShareBtn5 = llShareBtn5;
    this.llTeacherBottom = llTeacherBottom;
    this.llTitleBar = llTitleBar;
    this.relativeLayout = relativeLayout;
    this.relativeLayout3 = relativeLayout3;
    this.rlQrCodePreview = rlQrCodePreview;
    this.rlQrCodePreview1 = rlQrCodePreview1;
    this.rslShare = rslShare;
    this.rslShare1 = rslShare1;
    this.tvQrShowText = tvQrShowText;
    this.tvQrShowText1 = tvQrShowText1;
    this.tvScanCodeTips = tvScanCodeTips;
    this.tvScanCodeTips1 = tvScanCodeTips1;
  }

  /**
   * Only the signature is fixed here; the implementation decides what happens besides storing the
   * model.
   */
  public abstract void setVm(@Nullable PerformanceViewModel vm);

  /**
   * Returns mVm as it stands, so null means no model has been stored yet.
   */
  @Nullable
  public PerformanceViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates under root with the default component. When attachToRoot is false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static FragmentTeacherShareAppResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherShareAppResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherShareAppResultBinding>inflateInternal(inflater, R.layout.fragment_teacher_share_app_result, root, attachToRoot, component);
  }

  /**
   * Uses no parent and attachToRoot false, so the returned root is detached and its layout
   * parameters are not resolved against a container.
   */
  @NonNull
  public static FragmentTeacherShareAppResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherShareAppResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherShareAppResultBinding>inflateInternal(inflater, R.layout.fragment_teacher_share_app_result, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one, and casts
   * the result to this type.
   */
  public static FragmentTeacherShareAppResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherShareAppResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTeacherShareAppResultBinding)bind(component, view, R.layout.fragment_teacher_share_app_result);
  }
}
