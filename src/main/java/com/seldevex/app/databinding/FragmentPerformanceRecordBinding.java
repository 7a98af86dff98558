/*
 * Declares the typed handle for the performance-record layout. It has eleven final view fields and
 * a bindable PerformanceViewModel field whose setter a subclass supplies. Static inflate methods
 * build a new view tree from R.layout.fragment_performance_record, and bind methods wrap a view
 * that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those call
 * ViewDataBinding, so every binding returned is for this layout.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.performance.vm.PerformanceViewModel;
import com.seldevex.base.view.viewpager.AutoHeightViewPager;

public abstract class FragmentPerformanceRecordBinding extends ViewDataBinding {
  @NonNull
  public final AutoHeightViewPager autoHeightVp;

  @NonNull
  public final CustomTextView ctvConfirmDate;

  @NonNull
  public final CustomTextView ctvConfirmName;

  @NonNull
  public final CustomTextView ctvTeacherName;

  @NonNull
  public final ImageView ivDateAchievement;

  @NonNull
  public final ImageView ivTeacherAchievement;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDateTop;

  @NonNull
  public final LinearLayout llNameTop;

  @NonNull
  public final LinearLayout llTeacherName;

  @NonNull
  public final RecyclerView rvClassType;

  /**
   * getVm returns whatever the subclass's setVm last stored, which is null until it is first
   * called.
   */
  @Bindable
  protected PerformanceViewModel mVm;

  /**
   * Parameters follow the alphabetical field order, so a subclass has to pass each view at the
   * right position. The three ImageView-or-LinearLayout groups share types, so mixing them up
   * would still compile.
   */
  protected FragmentPerformanceRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoHeightViewPager autoHeightVp, CustomTextView ctvConfirmDate,
      CustomTextView ctvConfirmName, CustomTextView ctvTeacherName, ImageView ivDateAchievement,
      ImageView ivTeacherAchievement, LinearLayout llContent, LinearLayout llDateTop,
      LinearLayout llNameTop, LinearLayout llTeacherName, RecyclerView rvClassType) {
    // _localFieldCount tells the base class how many observable fields to track. The final view
    // fields set after it never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoHeightVp = autoHeightVp;
    this.ctvConfirmDate = ctvConfirmDate;
    this.ctvConfirmName = ctvConfirmName;
    this.ctvTeacherName = ctvTeacherName;
    this.ivDateAchievement = ivDateAchievement;
    this.ivTeacherAchievement = ivTeacherAchievement;
    this.llContent = llContent;
    this.llDateTop = llDateTop;
    this.llNameTop = llNameTop;
    this.llTeacherName = llTeacherName;
    this.rvClassType = rvClassType;
  }

  /**
   * A subclass decides what else, beyond storing the value in mVm, a new view model triggers.
   */
  public abstract void setVm(@Nullable PerformanceViewModel vm);

  @Nullable
  public PerformanceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPerformanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPerformanceRecordBinding>inflateInternal(inflater, R.layout.fragment_performance_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPerformanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new view is left unattached and without a container's layout parameters, so the caller
    // must add it to a parent itself.
    return ViewDataBinding.<FragmentPerformanceRecordBinding>inflateInternal(inflater, R.layout.fragment_performance_record, null, false, component);
  }

  @NonNull
  public static FragmentPerformanceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_performance_record.
    return (FragmentPerformanceRecordBinding)bind(component, view, R.layout.fragment_performance_record);
  }
}
