/*
 * Gives typed access to the views of the activity_teacher_share_result layout. It can create that
 * access by inflating the layout or by wrapping a view tree that is already inflated. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the same layout
 * resource, and the shorter overloads fill in DataBindingUtil's default component. The fields are
 * final and set once in the protected constructor, which a concrete subclass calls with views it
 * has found in the tree, so they point at the same views for the life of the binding.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

/**
 * Abstract so that finding the views is left to a subclass; callers hold this type and read the
 * public fields directly, with no getters.
 */
public abstract class ActivityTeacherShareResultBinding extends ViewDataBinding {
  /**
   * The root view of the layout; the subclass passes slot 0 of its lookup array here and clears
   * the tag on it once lookup is done.
   */
  @NonNull
  public final RelativeLayout clContent;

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
  public final RadioGroup rgShare;

  @NonNull
  public final RelativeLayout rlChooseLayout;

  @NonNull
  public final RelativeLayout rlQrCodePreview;

  @NonNull
  public final RelativeLayout rlQrCodePreview1;

  @NonNull
  public final RadioButton rtnAppShare;

  @NonNull
  public final RadioButton rtnMiniProgramShare;

  @NonNull
  public final RadioButton rtnPromotionCodeShare;

  @NonNull
  public final CustomTextView tvComplete;

  @NonNull
  public final CustomTextView tvQrShowText;

  @NonNull
  public final CustomTextView tvQrShowText1;

  @NonNull
  public final CustomTextView tvScanCodeTips;

  @NonNull
  public final CustomTextView tvScanCodeTips1;

  @NonNull
  public final ViewPager2 viewPagerTeacherResult;

  /**
   * Takes one view per field, in the order the fields are declared, and stores each as given.
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks; the
   * subclass here passes 0.
   */
  protected ActivityTeacherShareResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clContent, ConstraintLayout clPosterPic,
      ConstraintLayout clPosterPic1, ImageView ivPosterPreviewMap, ImageView ivPosterPreviewMap1,
      ImageView ivQrCode, ImageView ivQrCode1, LinearLayout llShareBtn1, LinearLayout llShareBtn2,
      LinearLayout llShareBtn3, LinearLayout llShareBtn4, LinearLayout llShareBtn5,
      LinearLayout llTeacherBottom, RadioGroup rgShare, RelativeLayout rlChooseLayout,
      RelativeLayout rlQrCodePreview, RelativeLayout rlQrCodePreview1, RadioButton rtnAppShare,
      RadioButton rtnMiniProgramShare, RadioButton rtnPromotionCodeShare, CustomTextView tvComplete,
      CustomTextView tvQrShowText, CustomTextView tvQrShowText1, CustomTextView tvScanCodeTips,
      CustomTextView tvScanCodeTips1, ViewPager2 viewPagerTeacherResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clPosterPic = clPosterPic;
    this.clPosterPic1 = clPosterPic1;
    this.ivPosterPreviewMap = ivPosterPreviewMap;
    this.ivPosterPreviewMap1 = ivPosterPreviewMap1;
    this.ivQrCode = ivQrCode;
    this.ivQrCode1 = ivQrCode1;
    this.llShareBtn1 = llShareBtn1;
    this.llShareBtn2 = llShareBtn2;
    this.llShareBtn3 = llShareBtn3;
    this.llShareBtn4 = llShareBtn4;
    this.llShareBtn5 = llShareBtn5;
    this.llTeacherBottom = llTeacherBottom;
    this.rgShare = rgShare;
    this.rlChooseLayout = rlChooseLayout;
    this.rlQrCodePreview = rlQrCodePreview;
    this.rlQrCodePreview1 = rlQrCodePreview1;
    this.rtnAppShare = rtnAppShare;
    this.rtnMiniProgramShare = rtnMiniProgramShare;
    this.rtnPromotionCodeShare = rtnPromotionCodeShare;
    this.tvComplete = tvComplete;
    this.tvQrShowText = tvQrShowText;
    this.tvQrShowText1 = tvQrShowText1;
    this.tvScanCodeTips = tvScanCodeTips;
    this.tvScanCodeTips1 = tvScanCodeTips1;
    this.viewPagerTeacherResult = viewPagerTeacherResult;
  }

  /**
   * Inflates under root with the default component; with attachToRoot false, root only supplies
   * layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityTeacherShareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, which may be null, to inflateInternal, which inflates
   * R.layout.activity_teacher_share_result and returns the binding for its root view.
   */
  @Deprecated
  @NonNull
  public static ActivityTeacherShareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherShareResultBinding>inflateInternal(inflater, R.layout.activity_teacher_share_result, root, attachToRoot, component);
  }

  /**
   * Uses the default component; the overload it calls inflates with a null parent and attachToRoot
   * false.
   */
  @NonNull
  public static ActivityTeacherShareResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the
   * caller supplies layout parameters when it attaches the returned root view.
   */
  @Deprecated
  @NonNull
  public static ActivityTeacherShareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherShareResultBinding>inflateInternal(inflater, R.layout.activity_teacher_share_result, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  public static ActivityTeacherShareResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned for R.layout.activity_teacher_share_result to
   * this class.
   */
  @Deprecated
  public static ActivityTeacherShareResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTeacherShareResultBinding)bind(component, view, R.layout.activity_teacher_share_result);
  }
}
