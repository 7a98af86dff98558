/*
 * Declares the views of the statistics screen as public final fields, each set once by the
 * constructor, and offers static factories that inflate or bind R.layout.fragment_statistics. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads marked @Deprecated. Those overloads call ViewDataBinding.inflateInternal or bind with
 * the layout id and cast the result. FragmentStatisticsBindingImpl builds an instance by passing
 * its views to the constructor in parameter order.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.StatisticSummaryProgressTextView;
import com.seldevex.app.other.widget.StatisticSummaryTextView;
import com.seldevex.app.other.widget.font.CustomTextView;

/**
 * Views of fragment_statistics: the month/quarter/year switch and date, the grade, product type,
 * staffing and subject pickers, the four summary figures and the chart pages with their indicator.
 */
public abstract class FragmentStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvChooseDate;

  @NonNull
  public final CustomTextView ctvNow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivGradeSelect;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivProductTypeSelect;

  @NonNull
  public final ImageView ivStaffingSelect;

  @NonNull
  public final ImageView ivSubjectSelect;

  /**
   * In FragmentStatisticsBindingImpl this is the root view, taken from bindings slot 0; every
   * other field is looked up by id.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGradeSelect;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llProductTypeSelect;

  @NonNull
  public final LinearLayout llStaffingSelect;

  @NonNull
  public final LinearLayout llStatisticsContent;

  @NonNull
  public final LinearLayout llStatisticsNull;

  @NonNull
  public final LinearLayout llSubjectSelect;

  @NonNull
  public final RadioGroup rgStatisticsDate;

  @NonNull
  public final StatisticSummaryTextView sstClassCollection;

  @NonNull
  public final StatisticSummaryTextView sstCompare;

  /**
   * This is the only summary of the progress type; the other three summaries are
   * StatisticSummaryTextView.
   */
  @NonNull
  public final StatisticSummaryProgressTextView sstComplete;

  @NonNull
  public final StatisticSummaryTextView sstDiffer;

  @NonNull
  public final TextView tvGradeSelect;

  @NonNull
  public final TextView tvProductTypeSelect;

  @NonNull
  public final TextView tvStaffingSelect;

  @NonNull
  public final TextView tvSubjectSelect;

  @NonNull
  public final ViewPager2 viewPagerStatistics;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The caller only casts each view, so
   * arguments must arrive in this order. Swapping two parameters of the same type, such as two of
   * the seven ImageViews, would still compile but would bind the wrong view.
   */
  protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvChooseDate, CustomTextView ctvNow, ImageView ivClear,
      ImageView ivGradeSelect, ImageView ivLastMonth, ImageView ivNextMonth,
      ImageView ivProductTypeSelect, ImageView ivStaffingSelect, ImageView ivSubjectSelect,
      LinearLayout llContent, LinearLayout llGradeSelect, LinearLayout llIndicator,
      LinearLayout llProductTypeSelect, LinearLayout llStaffingSelect,
      LinearLayout llStatisticsContent, LinearLayout llStatisticsNull, LinearLayout llSubjectSelect,
      RadioGroup rgStatisticsDate, StatisticSummaryTextView sstClassCollection,
      StatisticSummaryTextView sstCompare, StatisticSummaryProgressTextView sstComplete,
      StatisticSummaryTextView sstDiffer, TextView tvGradeSelect, TextView tvProductTypeSelect,
      TextView tvStaffingSelect, TextView tvSubjectSelect, ViewPager2 viewPagerStatistics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvChooseDate = ctvChooseDate;
    this.ctvNow = ctvNow;
    this.ivClear = ivClear;
    this.ivGradeSelect = ivGradeSelect;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.ivProductTypeSelect = ivProductTypeSelect;
    this.ivStaffingSelect = ivStaffingSelect;
    this.ivSubjectSelect = ivSubjectSelect;
    this.llContent = llContent;
    this.llGradeSelect = llGradeSelect;
    this.llIndicator = llIndicator;
    this.llProductTypeSelect = llProductTypeSelect;
    this.llStaffingSelect = llStaffingSelect;
    this.llStatisticsContent = llStatisticsContent;
    this.llStatisticsNull = llStatisticsNull;
    this.llSubjectSelect = llSubjectSelect;
    this.rgStatisticsDate = rgStatisticsDate;
    this.sstClassCollection = sstClassCollection;
    this.sstCompare = sstCompare;
    this.sstComplete = sstComplete;
    this.sstDiffer = sstDiffer;
    this.tvGradeSelect = tvGradeSelect;
    this.tvProductTypeSelect = tvProductTypeSelect;
    this.tvStaffingSelect = tvStaffingSelect;
    this.tvSubjectSelect = tvSubjectSelect;
    this.viewPagerStatistics = viewPagerStatistics;
  }

  /**
   * root supplies layout params and becomes the parent when attachToRoot is true, as with
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsBinding>inflateInternal(inflater, R.layout.fragment_statistics, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_statistics by giving the layout id to
   * ViewDataBinding.bind and casting the result.
   */
  public static FragmentStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStatisticsBinding)bind(component, view, R.layout.fragment_statistics);
  }
}
