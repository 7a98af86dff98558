/*
 * Declares the typed handle for the performance-confirm-detail layout. It has eighteen final view
 * fields: six text views, two images, six linear layouts, two RoundShadowLayouts and two
 * RecyclerViews. It also has static inflate and bind methods for
 * R.layout.fragment_performance_confirm_detail. Unlike the confirm and record handles, it has no
 * view-model field, getter or abstract setter, so callers reach it only through these views. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, and those call ViewDataBinding to do the inflating or binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.base.view.RoundShadowLayout;

public abstract class FragmentPerformanceConfirmDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvChooseOtherType;

  @NonNull
  public final CustomTextView ctvChooseOtherTypeTimeOrLesson;

  @NonNull
  public final CustomTextView ctvDetailTitle;

  @NonNull
  public final CustomTextView ctvTypeTitle;

  @NonNull
  public final CustomTextView ctvValueOneTitle;

  @NonNull
  public final CustomTextView ctvValueTwoTitle;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivExpandTimeOrLesson;

  @NonNull
  public final LinearLayout llChooseType;

  @NonNull
  public final LinearLayout llChooseTypeTimeOrLesson;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentTwo;

  @NonNull
  public final LinearLayout llDetailTitleBar;

  @NonNull
  public final LinearLayout llDetailTitleBarTimeOrLesson;

  @NonNull
  public final RoundShadowLayout rslOneValue;

  @NonNull
  public final RoundShadowLayout rslTwoValue;

  @NonNull
  public final RecyclerView rvDetailOneValue;

  @NonNull
  public final RecyclerView rvDetailTwoValue;

  /**
   * Parameters arrive in the same alphabetical order as the fields, so a subclass has to pass each
   * view at the right position. Two views of the same type in the wrong order would still compile,
   * but the fields would then point at the wrong views.
   */
  protected FragmentPerformanceConfirmDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvChooseOtherType,
      CustomTextView ctvChooseOtherTypeTimeOrLesson, CustomTextView ctvDetailTitle,
      CustomTextView ctvTypeTitle, CustomTextView ctvValueOneTitle,
      CustomTextView ctvValueTwoTitle, ImageView ivExpand, ImageView ivExpandTimeOrLesson,
      LinearLayout llChooseType, LinearLayout llChooseTypeTimeOrLesson, LinearLayout llContent,
      LinearLayout llContentTwo, LinearLayout llDetailTitleBar,
      LinearLayout llDetailTitleBarTimeOrLesson, RoundShadowLayout rslOneValue,
      RoundShadowLayout rslTwoValue, RecyclerView rvDetailOneValue, RecyclerView rvDetailTwoValue) {
    // Every field is final, so each one is set exactly once here and points at the same view for
    // the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvChooseOtherType = ctvChooseOtherType;
    this.ctvChooseOtherTypeTimeOrLesson = ctvChooseOtherTypeTimeOrLesson;
    this.ctvDetailTitle = ctvDetailTitle;
    this.ctvTypeTitle = ctvTypeTitle;
    this.ctvValueOneTitle = ctvValueOneTitle;
    this.ctvValueTwoTitle = ctvValueTwoTitle;
    this.ivExpand = ivExpand;
    this.ivExpandTimeOrLesson = ivExpandTimeOrLesson;
    this.llChooseType = llChooseType;
    this.llChooseTypeTimeOrLesson = llChooseTypeTimeOrLesson;
    this.llContent = llContent;
    this.llContentTwo = llContentTwo;
    this.llDetailTitleBar = llDetailTitleBar;
    this.llDetailTitleBarTimeOrLesson = llDetailTitleBarTimeOrLesson;
    this.rslOneValue = rslOneValue;
    this.rslTwoValue = rslTwoValue;
    this.rvDetailOneValue = rvDetailOneValue;
    this.rvDetailTwoValue = rvDetailTwoValue;
  }

  @NonNull
  public static FragmentPerformanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this one layout with the given component and returns the binding
    // typed as this class.
    return ViewDataBinding.<FragmentPerformanceConfirmDetailBinding>inflateInternal(inflater, R.layout.fragment_performance_confirm_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPerformanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view unattached and without a container's layout
    // parameters, so the caller must add it itself.
    return ViewDataBinding.<FragmentPerformanceConfirmDetailBinding>inflateInternal(inflater, R.layout.fragment_performance_confirm_detail, null, false, component);
  }

  @NonNull
  public static FragmentPerformanceConfirmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceConfirmDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_performance_confirm_detail.
    return (FragmentPerformanceConfirmDetailBinding)bind(component, view, R.layout.fragment_performance_confirm_detail);
  }
}
