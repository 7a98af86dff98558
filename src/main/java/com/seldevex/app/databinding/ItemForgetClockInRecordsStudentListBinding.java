/*
 * Declares the abstract binding for one student entry in a forget-clock-in record: it holds the
 * photo, code and name views plus the row layout, and a bindable StudentBean. Its static inflate
 * and bind methods all target the item_forget_clock_in_records_student_list layout. A concrete
 * subclass implements setData.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean;

public abstract class ItemForgetClockInRecordsStudentListBinding extends ViewDataBinding {

  public final ImageView imgCameraPhoto;

  public final ConstraintLayout llItem;

  public final TextView txtStudentCode;

  public final TextView txtStudentName;

  /**
   * Holds the nested StudentBean type rather than the outer record bean; getData returns it as
   * stored.
   */
  @Bindable
  protected StudentForgetClockInRecordsBean.StudentBean mData;

  /**
   * Stores the given view references in order; the caller decides which view fills each parameter.
   */
  protected ItemForgetClockInRecordsStudentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCameraPhoto, ConstraintLayout llItem,
      TextView txtStudentCode, TextView txtStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCameraPhoto = imgCameraPhoto;
    this.llItem = llItem;
    this.txtStudentCode = txtStudentCode;
    this.txtStudentName = txtStudentName;
  }

  /**
   * Implementations are expected to store the student bean and request a rebind.
   */
  public abstract void setData(@Nullable StudentForgetClockInRecordsBean.StudentBean data);

  @Nullable
  public StudentForgetClockInRecordsBean.StudentBean getData() {
    return mData;
  }

  /**
   * Delegates to the four-argument form using the default binding component.
   */
  @NonNull
  public static ItemForgetClockInRecordsStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the untyped component and the fixed layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ItemForgetClockInRecordsStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForgetClockInRecordsStudentListBinding>inflateInternal(inflater, R.layout.item_forget_clock_in_records_student_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForgetClockInRecordsStudentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached from any parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForgetClockInRecordsStudentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemForgetClockInRecordsStudentListBinding>inflateInternal(inflater, R.layout.item_forget_clock_in_records_student_list, null, false, component);
  }

  /**
   * Binds an existing view of this layout rather than inflating a new one.
   */
  public static ItemForgetClockInRecordsStudentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForgetClockInRecordsStudentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so the view must have been inflated from this layout.
    return (ItemForgetClockInRecordsStudentListBinding)bind(component, view, R.layout.item_forget_clock_in_records_student_list);
  }
}
