/*
 * Declares the view references and two bindable variables, an employee discount entry and a
 * Boolean flag, for the item_employee_discount_list layout, plus static helpers that inflate or
 * bind that layout. The inflate and bind overloads without a component fall back to the default
 * DataBindingComponent, and a concrete subclass supplies setData and setFlag.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.TeacherInformationBean;

public abstract class ItemEmployeeDiscountListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView txtDiscountCode;

  @NonNull
  public final TextView txtDiscountState;

  @NonNull
  public final TextView txtDiscountType;

  @NonNull
  public final TextView txtUserCode;

  /**
   * Read through getData; the subclass's setData decides how a new value reaches the views.
   */
  @Bindable
  protected TeacherInformationBean.EmployeeDiscount mData;

  @Bindable
  protected Boolean mFlag;

  /**
   * The local field count is passed straight to ViewDataBinding and must match the number of
   * observables the subclass registers.
   */
  protected ItemEmployeeDiscountListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCopy, ConstraintLayout llItem, LinearLayout llUserInfo,
      TextView txtDiscountCode, TextView txtDiscountState, TextView txtDiscountType,
      TextView txtUserCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCopy = llCopy;
    this.llItem = llItem;
    this.llUserInfo = llUserInfo;
    this.txtDiscountCode = txtDiscountCode;
    this.txtDiscountState = txtDiscountState;
    this.txtDiscountType = txtDiscountType;
    this.txtUserCode = txtUserCode;
  }

  public abstract void setData(@Nullable TeacherInformationBean.EmployeeDiscount mData);

  @Nullable
  public TeacherInformationBean.EmployeeDiscount getData() {
    return mData;
  }

  public abstract void setFlag(@Nullable Boolean mFlag);

  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

  @NonNull
  public static ItemEmployeeDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmployeeDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params and the
    // inflated view is not added to it.
    return ViewDataBinding.<ItemEmployeeDiscountListBinding>inflateInternal(inflater, R.layout.item_employee_discount_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmployeeDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmployeeDiscountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated root gets no layout params from a
    // parent until it is added somewhere.
    return ViewDataBinding.<ItemEmployeeDiscountListBinding>inflateInternal(inflater, R.layout.item_employee_discount_list, null, false, component);
  }

  public static ItemEmployeeDiscountListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmployeeDiscountListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; it is expected to be the root of
    // item_employee_discount_list, and the result is cast to this type.
    return (ItemEmployeeDiscountListBinding)bind(component, view, R.layout.item_employee_discount_list);
  }
}
