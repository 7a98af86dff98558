/*
 * Exposes the root and nine id'd views of fragment_class_consume_harvest_student_count as public
 * final fields, with no data binding variables. Instances come only from the static inflate and
 * bind methods. These defer to ViewDataBinding to inflate or locate the layout and build the
 * matching subclass. The constructor then fixes each view reference for the life of the binding.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class FragmentClassConsumeHarvestStudentCountBinding extends ViewDataBinding {
  /**
   * The layout's root. The subclass takes it from slot 0 of the bound-view array rather than by
   * id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Named after the layout id R.id.linearLayout, which is camelCase unlike the other snake_case
   * ids.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llGoToCourseExpendList;

  @NonNull
  public final LinearLayout llGradeSelect;

  @NonNull
  public final CustomTextView tvAllClassTime;

  @NonNull
  public final CustomTextView tvClassHarvest;

  @NonNull
  public final CustomTextView tvGrade;

  @NonNull
  public final CustomTextView tvIncome;

  @NonNull
  public final CustomTextView tvStudentNumber;

  @NonNull
  public final CustomTextView tvTimes;

  /**
   * Arguments arrive in field order. Most are CustomTextView, so swapping two of them would
   * compile and silently bind the wrong text.
   */
  protected FragmentClassConsumeHarvestStudentCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, LinearLayout linearLayout,
      LinearLayout llGoToCourseExpendList, LinearLayout llGradeSelect, CustomTextView tvAllClassTime,
      CustomTextView tvClassHarvest, CustomTextView tvGrade, CustomTextView tvIncome,
      CustomTextView tvStudentNumber, CustomTextView tvTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.linearLayout = linearLayout;
    this.llGoToCourseExpendList = llGoToCourseExpendList;
    this.llGradeSelect = llGradeSelect;
    this.tvAllClassTime = tvAllClassTime;
    this.tvClassHarvest = tvClassHarvest;
    this.tvGrade = tvGrade;
    this.tvIncome = tvIncome;
    this.tvStudentNumber = tvStudentNumber;
    this.tvTimes = tvTimes;
  }

  @NonNull
  public static FragmentClassConsumeHarvestStudentCountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassConsumeHarvestStudentCountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and binds it in one step. With attachToRoot true, the inflated tree is
    // also added to root.
    return ViewDataBinding.<FragmentClassConsumeHarvestStudentCountBinding>inflateInternal(inflater, R.layout.fragment_class_consume_harvest_student_count, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassConsumeHarvestStudentCountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the caller places binding.getRoot() in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassConsumeHarvestStudentCountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassConsumeHarvestStudentCountBinding>inflateInternal(inflater, R.layout.fragment_class_consume_harvest_student_count, null, false, component);
  }

  public static FragmentClassConsumeHarvestStudentCountBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassConsumeHarvestStudentCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is by layout id, so view must be the root of this layout for the cast to succeed.
    return (FragmentClassConsumeHarvestStudentCountBinding)bind(component, view, R.layout.fragment_class_consume_harvest_student_count);
  }
}
