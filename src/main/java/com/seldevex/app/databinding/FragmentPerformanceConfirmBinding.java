/*
 * Declares the typed handle for the performance-confirm layout. It has five views as final fields,
 * a bindable view-model field whose setter a subclass supplies, and static inflate and bind entry
 * points. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those call ViewDataBinding with R.layout.fragment_performance_confirm, so every
 * binding they return is for that layout.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.performance.vm.PerformanceViewModel;
import com.seldevex.base.view.viewpager.AutoHeightViewPager;

public abstract class FragmentPerformanceConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AutoHeightViewPager autoHeightVp;

  @NonNull
  public final CustomTextView ctvConfirmPerformance;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvClassType;

  /**
   * getVm returns what a subclass last stored, which is null until setVm is called.
   */
  @Bindable
  protected PerformanceViewModel mVm;

  protected FragmentPerformanceConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoHeightViewPager autoHeightVp, CustomTextView ctvConfirmPerformance,
      NestedScrollView nsvContent, RelativeLayout rlContent, RecyclerView rvClassType) {
    // _localFieldCount tells the base class how many observable fields to track, and
    // FragmentPerformanceConfirmBindingImpl passes 0. The view fields are final, so they are set
    // once here and point at the same views for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoHeightVp = autoHeightVp;
    this.ctvConfirmPerformance = ctvConfirmPerformance;
    this.nsvContent = nsvContent;
    this.rlContent = rlContent;
    this.rvClassType = rvClassType;
  }

  public abstract void setVm(@Nullable PerformanceViewModel vm);

  @Nullable
  public PerformanceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPerformanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPerformanceConfirmBinding>inflateInternal(inflater, R.layout.fragment_performance_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPerformanceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view gets no layout parameters from a container and is
    // attached nowhere, so the caller must add it itself.
    return ViewDataBinding.<FragmentPerformanceConfirmBinding>inflateInternal(inflater, R.layout.fragment_performance_confirm, null, false, component);
  }

  @NonNull
  public static FragmentPerformanceConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_performance_confirm.
    return (FragmentPerformanceConfirmBinding)bind(component, view, R.layout.fragment_performance_confirm);
  }
}
