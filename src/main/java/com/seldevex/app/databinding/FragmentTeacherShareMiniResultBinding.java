/*
 * Holds typed references to the views of the fragment_teacher_share_mini_result layout and one
 * bindable PerformanceViewModel. It offers factories that inflate that layout or bind to an
 * existing view. Most views come as same-typed pairs, one with a plain name and one ending in 1,
 * such as ivMiniCode and ivMiniCode1. A subclass finds the views, passes them to the constructor
 * and implements setVm, while getVm reads mVm, the only state besides the final view fields. Every
 * inflate and bind overload resolves to ViewDataBinding with this layout's resource id, and the
 * shorter ones use DataBindingUtil's default component.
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

/**
 * Abstract, so an instance comes only from inflate or bind and never from a direct constructor
 * call.
 */
public abstract class FragmentTeacherShareMiniResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMiniCode;

  @NonNull
  public final ConstraintLayout clMiniCode1;

  @NonNull
  public final ImageView ivMiniCode;

  @NonNull
  public final ImageView ivMiniCode1;

  @NonNull
  public final ImageView ivPosterPreviewMap;

  @NonNull
  public final ImageView ivPosterPreviewMap1;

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
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout rlQrCodePreview;

  @NonNull
  public final RelativeLayout rlQrCodePreview1;

  @NonNull
  public final CustomTextView tvQrShowText;

  @NonNull
  public final CustomTextView tvQrShowText1;

  @NonNull
  public final CustomTextView tvScanCodeTips;

  @NonNull
  public final CustomTextView tvScanCodeTips1;

  /**
   * Stays null until a subclass's setVm stores a model. The Bindable mark exposes vm as a layout
   * variable.
   */
  @Bindable
  protected PerformanceViewModel mVm;

  /**
   * The subclass must pass the views in this parameter order. Swapping two views of the same type,
   * such as clMiniCode and clMiniCode1, would still compile but would wire the wrong view.
   */
  protected FragmentTeacherShareMiniResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMiniCode, ConstraintLayout clMiniCode1,
      ImageView ivMiniCode, ImageView ivMiniCode1, ImageView ivPosterPreviewMap,
      ImageView ivPosterPreviewMap1, LinearLayout llContent, LinearLayout llShareBtn1,
      LinearLayout llShareBtn2, LinearLayout llShareBtn3, LinearLayout llShareBtn4,
      LinearLayout llShareBtn5, LinearLayout llTeacherBottom, LinearLayout llTitleBar,
      RelativeLayout relativeLayout2, RelativeLayout relativeLayout4,
      RelativeLayout rlQrCodePreview, RelativeLayout rlQrCodePreview1,
      CustomTextView tvQrShowText, CustomTextView tvQrShowText1, CustomTextView tvScanCodeTips,
      CustomTextView tvScanCodeTips1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMiniCode = clMiniCode;
    this.clMiniCode1 = clMiniCode1;
    this.ivMiniCode = ivMiniCode;
    this.ivMiniCode1 = ivMiniCode1;
    this.ivPosterPreviewMap = ivPosterPreviewMap;
    this.ivPosterPreviewMap1 = ivPosterPreviewMap1;
    this.llContent = llContent;
    this.llShareBtn1 = llShareBtn1;
    this.llShareBtn2 = llShareBtn2;
    this.llShareBtn3 = llShareBtn3;
    this.llShareBtn4 = llShareBtn4;
    this.llShareBtn5 = llShareBtn5;
    this.llTeacherBottom = llTeacherBottom;
    this.llTitleBar = llTitleBar;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout4 = relativeLayout4;
    this.rlQrCodePreview = rlQrCodePreview;
    this.rlQrCodePreview1 = rlQrCodePreview1;
    this.tvQrShowText = tvQrShowText;
    this.tvQrShowText1 = tvQrShowText1;
    this.tvScanCodeTips = tvScanCodeTips;
    this.tvScanCodeTips1 = tvScanCodeTips1;
  }

  /**
   * Only the signature is fixed here; whether setting a model schedules a rebind is up to the
   * implementation.
   */
  public abstract void setVm(@Nullable PerformanceViewModel vm);

  /**
   * Returns mVm unchanged, so null means no model has been stored yet.
   */
  @Nullable
  public PerformanceViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates under root with the default component. When attachToRoot is false, root only supplies
   * layout parameters and the caller attaches the view.
   */
  @NonNull
  public static FragmentTeacherShareMiniResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeacherShareMiniResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherShareMiniResultBinding>inflateInternal(inflater, R.layout.fragment_teacher_share_mini_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentTeacherShareMiniResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed straight through, whereas the non-deprecated overloads use
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTeacherShareMiniResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherShareMiniResultBinding>inflateInternal(inflater, R.layout.fragment_teacher_share_mini_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again, and casts the
   * result to this type.
   */
  public static FragmentTeacherShareMiniResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeacherShareMiniResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTeacherShareMiniResultBinding)bind(component, view, R.layout.fragment_teacher_share_mini_result);
  }
}
