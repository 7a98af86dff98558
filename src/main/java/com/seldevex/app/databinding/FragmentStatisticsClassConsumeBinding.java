/*
 * Holds the four views of fragment_statistics_class_consume that the binding exposes, and offers
 * static factories to inflate or bind that layout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_statistics_class_consume. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Views of fragment_statistics_class_consume: the classify/product switch; the fragment finds the
 * list (rv_class_consume) and its empty view (rl_class_consume, btn_class_consume) by id.
 */
public abstract class FragmentStatisticsClassConsumeBinding extends ViewDataBinding {
  /**
   * Root of the layout; FragmentStatisticsClassConsumeBindingImpl passes bindings slot 0 here.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadioButton radioBtnClassify;

  @NonNull
  public final RadioButton radioBtnProduct;

  @NonNull
  public final RadioGroup rgStatistics;

  /**
   * Each field is set once, in parameter order. The two RadioButtons share a type, so swapping
   * those arguments would compile but would bind the wrong button.
   */
  protected FragmentStatisticsClassConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RadioButton radioBtnClassify, RadioButton radioBtnProduct,
      RadioGroup rgStatistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.radioBtnClassify = radioBtnClassify;
    this.radioBtnProduct = radioBtnProduct;
    this.rgStatistics = rgStatistics;
  }

  /**
   * root supplies layout params and becomes the parent when attachToRoot is true, as with
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentStatisticsClassConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsClassConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsClassConsumeBinding>inflateInternal(inflater, R.layout.fragment_statistics_class_consume, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatisticsClassConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsClassConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsClassConsumeBinding>inflateInternal(inflater, R.layout.fragment_statistics_class_consume, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and casts what ViewDataBinding.bind returns.
   */
  public static FragmentStatisticsClassConsumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatisticsClassConsumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStatisticsClassConsumeBinding)bind(component, view, R.layout.fragment_statistics_class_consume);
  }
}
