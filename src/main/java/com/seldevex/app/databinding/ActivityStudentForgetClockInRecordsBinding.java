/*
 * Exposes seven views of the activity_student_forget_clock_in_records layout as typed final fields
 * and supplies static factories to inflate that layout or bind an existing view of it. The fields
 * include a title bar with a cancel image, a records RecyclerView, a BottomSheetRefreshLayout and
 * two text views. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass
 * R.layout.activity_student_forget_clock_in_records to ViewDataBinding. Instances are created
 * through those factories, because the constructor is protected.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.BottomSheetRefreshLayout;

public abstract class ActivityStudentForgetClockInRecordsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constTitle;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvRecords;

  /**
   * This field's type is the app's own BottomSheetRefreshLayout, so the view with this id must be
   * that class for the field to be assigned.
   */
  @NonNull
  public final BottomSheetRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView txtMakeUp;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the seven views in alphabetical field order. _localFieldCount goes to ViewDataBinding
   * for observable-field tracking.
   */
  protected ActivityStudentForgetClockInRecordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constTitle, ImageView imgCancel,
      LinearLayout llContent, RecyclerView rvRecords, BottomSheetRefreshLayout srlRefreshLayout,
      TextView txtMakeUp, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constTitle = constTitle;
    this.imgCancel = imgCancel;
    this.llContent = llContent;
    this.rvRecords = rvRecords;
    this.srlRefreshLayout = srlRefreshLayout;
    this.txtMakeUp = txtMakeUp;
    this.txtTitle = txtTitle;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or whether root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityStudentForgetClockInRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentForgetClockInRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentForgetClockInRecordsBinding>inflateInternal(inflater, R.layout.activity_student_forget_clock_in_records, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is unattached and has no container layout parameters.
   */
  @NonNull
  public static ActivityStudentForgetClockInRecordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. This overload always passes a null parent and no attachment to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentForgetClockInRecordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentForgetClockInRecordsBinding>inflateInternal(inflater, R.layout.activity_student_forget_clock_in_records, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityStudentForgetClockInRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentForgetClockInRecordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_student_forget_clock_in_records.
    return (ActivityStudentForgetClockInRecordsBinding)bind(component, view, R.layout.activity_student_forget_clock_in_records);
  }
}
