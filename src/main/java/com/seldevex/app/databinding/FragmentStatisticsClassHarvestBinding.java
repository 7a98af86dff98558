/*
 * Exposes six views of fragment_statistics_class_harvest as final fields and builds the binding
 * through static inflate and bind factories. Each factory ends in ViewDataBinding.inflateInternal
 * or bind with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones marked @Deprecated. The slot each view takes
 * is fixed by the constructor's parameter order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.seldevex.app.R;

/**
 * Holds the views of fragment_statistics_class_harvest: the classify/product switch, the pie
 * chart and the list.
 */
public abstract class FragmentStatisticsClassHarvestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  /**
   * PieChart from the MPAndroidChart charting library.
   */
  @NonNull
  public final PieChart pieChartClassConsume;

  @NonNull
  public final RadioButton radioBtnClassify;

  @NonNull
  public final RadioButton radioBtnProduct;

  @NonNull
  public final RadioGroup rgStatistics;

  @NonNull
  public final RecyclerView rvRevenueStatisticsList;

  /**
   * Assigns each view once, so callers must pass them in this order. The two RadioButtons share a
   * type, so a swap would compile but would bind the wrong button.
   */
  protected FragmentStatisticsClassHarvestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, PieChart pieChartClassConsume, RadioButton radioBtnClassify,
      RadioButton radioBtnProduct, RadioGroup rgStatistics, RecyclerView rvRevenueStatisticsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.pieChartClassConsume = pieChartClassConsume;
    this.radioBtnClassify = radioBtnClassify;
    this.radioBtnProduct = radioBtnProduct;
    this.rgStatistics = rgStatistics;
    this.rvRevenueStatisticsList = rvRevenueStatisticsList;
  }

  /**
   * root supplies layout params and becomes the parent when attachToRoot is true, as with
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentStatisticsClassHarvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsClassHarvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsClassHarvestBinding>inflateInternal(inflater, R.layout.fragment_statistics_class_harvest, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentStatisticsClassHarvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsClassHarvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticsClassHarvestBinding>inflateInternal(inflater, R.layout.fragment_statistics_class_harvest, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and casts what ViewDataBinding.bind returns.
   */
  public static FragmentStatisticsClassHarvestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatisticsClassHarvestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStatisticsClassHarvestBinding)bind(component, view, R.layout.fragment_statistics_class_harvest);
  }
}
