/*
 * Declares typed handles for a student-count statistics layout: a button, a radio group with two
 * radio buttons, a text view, a spacer view, two linear layouts and a recycler list. A subclass
 * finds these views and passes them in through the constructor. Callers create a binding with the
 * static inflate methods or attach one to an existing view with bind. The overloads that take no
 * component fill in DataBindingUtil's default component and then delegate to the deprecated
 * overloads that take one.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.base.view.WithoutScrollConflictRecycleView;

public abstract class FragmentStatisticsClassStudentCountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClassStudentNumber;

  @NonNull
  public final LinearLayout llComputationalDomain;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadioButton radioBtnClassify;

  @NonNull
  public final RadioButton radioBtnProduct;

  @NonNull
  public final RadioGroup rgStatistics;

  @NonNull
  public final WithoutScrollConflictRecycleView rvClassStudentNumber;

  @NonNull
  public final CustomTextView tvClassStudentNumber;

  @NonNull
  public final View viewBlank;

  /**
   * Views arrive already located and cast by the subclass. Each one is stored once in a final
   * field, so these references stay fixed for the life of the binding. A local field count of zero
   * tells the base class that no observable fields are tracked.
   */
  protected FragmentStatisticsClassStudentCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClassStudentNumber, LinearLayout llComputationalDomain,
      LinearLayout llContent, RadioButton radioBtnClassify, RadioButton radioBtnProduct,
      RadioGroup rgStatistics, WithoutScrollConflictRecycleView rvClassStudentNumber,
      CustomTextView tvClassStudentNumber, View viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClassStudentNumber = btnClassStudentNumber;
    this.llComputationalDomain = llComputationalDomain;
    this.llContent = llContent;
    this.radioBtnClassify = radioBtnClassify;
    this.radioBtnProduct = radioBtnProduct;
    this.rgStatistics = rgStatistics;
    this.rvClassStudentNumber = rvClassStudentNumber;
    this.tvClassStudentNumber = tvClassStudentNumber;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static FragmentStatisticsClassStudentCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the overload below with DataBindingUtil's default component, so both inflate
    // paths build the binding the same way.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsClassStudentCountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToParent false gives a detached root. The caller must add
    // that root to a container itself.
    return ViewDataBinding.<FragmentStatisticsClassStudentCountBinding>inflateInternal(inflater, R.layout.fragment_statistics_class_student_count, null, false, component);
  }

  @NonNull
  public static FragmentStatisticsClassStudentCountBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticsClassStudentCountBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, LayoutInflater adds the inflated root to parent. When it is
    // false, parent only supplies layout parameters for the root.
    return ViewDataBinding.<FragmentStatisticsClassStudentCountBinding>inflateInternal(inflater, R.layout.fragment_statistics_class_student_count, parent, attachToParent, component);
  }

  public static FragmentStatisticsClassStudentCountBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads above.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatisticsClassStudentCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout resource. The result is cast to this type,
    // which depends on the binding the library registers for that layout id.
    return (FragmentStatisticsClassStudentCountBinding)bind(component, view, R.layout.fragment_statistics_class_student_count);
  }
}
