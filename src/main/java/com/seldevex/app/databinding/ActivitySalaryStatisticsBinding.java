/*
 * Exposes these views of the salary-statistics layout as final fields: the back ImageView, the
 * left and right ImageViews, the date TextView and the ViewPager2. Static factories inflate
 * R.layout.activity_salary_statistics or bind a view inflated from it. The shorter overloads add
 * DataBindingUtil's default component, then defer to the ones calling
 * ViewDataBinding.inflateInternal or bind. The root is not a public field here;
 * ActivitySalaryStatisticsBindingImpl keeps it privately.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;

/**
 * Views of activity_salary_statistics: back button, the month switcher and the month pages.
 */
public abstract class ActivitySalaryStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivLeftSalary;

  @NonNull
  public final ImageView ivRightSalary;

  @NonNull
  public final TextView txtSalaryDate;

  /**
   * A ViewPager2 takes its pages from a RecyclerView.Adapter set on this field.
   */
  @NonNull
  public final ViewPager2 vpContent;

  /**
   * The five views arrive already cast; ActivitySalaryStatisticsBindingImpl passes slots 1 to 5 in
   * this order and keeps slot 0, the root, for itself.
   */
  protected ActivitySalaryStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView ivLeftSalary, ImageView ivRightSalary, TextView txtSalaryDate,
      ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ivLeftSalary = ivLeftSalary;
    this.ivRightSalary = ivRightSalary;
    this.txtSalaryDate = txtSalaryDate;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivitySalaryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalaryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySalaryStatisticsBinding>inflateInternal(inflater, R.layout.activity_salary_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalaryStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalaryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so getRoot() returns a detached view whose layout_ attributes take
    // effect only once it is added to a parent.
    return ViewDataBinding.<ActivitySalaryStatisticsBinding>inflateInternal(inflater, R.layout.activity_salary_statistics, null, false, component);
  }

  public static ActivitySalaryStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalaryStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySalaryStatisticsBinding)bind(component, view, R.layout.activity_salary_statistics);
  }
}
