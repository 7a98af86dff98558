/*
 * Declares the view handles and the data variable of the item_forget_clock_in_student_list layout,
 * plus static inflate and bind factories for it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A subclass supplies setData and
 * the logic that binds the CardTeachStudentBean held in mData.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ItemForgetClockInStudentListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgCameraPhoto;

  @NonNull
  public final android.widget.ImageView imgDelete;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llItem;

  @NonNull
  public final android.widget.TextView txtStudentCode;

  @NonNull
  public final android.widget.TextView txtStudentName;

  /**
   * Protected, so only setData in a subclass writes it; getData returns it and gives null until it
   * is set.
   */
  @Bindable
  protected com.seldevex.app.model.data.CardTeachStudentBean mData;

  /**
   * Each view field is final and set once here from the array the subclass mapped, so the handles
   * cannot change after construction.
   */
  protected ItemForgetClockInStudentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView imgCameraPhoto,
      android.widget.ImageView imgDelete,
      androidx.constraintlayout.widget.ConstraintLayout llItem, android.widget.TextView txtStudentCode,
      android.widget.TextView txtStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCameraPhoto = imgCameraPhoto;
    this.imgDelete = imgDelete;
    this.llItem = llItem;
    this.txtStudentCode = txtStudentCode;
    this.txtStudentName = txtStudentName;
  }

  public abstract void setData(@Nullable com.seldevex.app.model.data.CardTeachStudentBean data);

  @Nullable
  public com.seldevex.app.model.data.CardTeachStudentBean getData() {
    return mData;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemForgetClockInStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForgetClockInStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForgetClockInStudentListBinding>inflateInternal(inflater, R.layout.item_forget_clock_in_student_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemForgetClockInStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForgetClockInStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForgetClockInStudentListBinding>inflateInternal(inflater, R.layout.item_forget_clock_in_student_list, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated item_forget_clock_in_student_list layout.
   */
  public static ItemForgetClockInStudentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForgetClockInStudentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemForgetClockInStudentListBinding)bind(component, view, R.layout.item_forget_clock_in_student_list);
  }
}
