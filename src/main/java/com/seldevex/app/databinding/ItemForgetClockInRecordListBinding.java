/*
 * Declares the abstract binding for a forget-clock-in record row: it holds final references to the
 * row's views and the bindable record bean. It also offers static inflate and bind entry points
 * that all resolve to the item_forget_clock_in_record_list layout. The concrete subclass supplies
 * setData and the view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean;

public abstract class ItemForgetClockInRecordListBinding extends ViewDataBinding {

  public final ConstraintLayout llItem;

  public final LinearLayout llLookAllStudent;

  public final LinearLayout llLookRemark;

  public final LinearLayout llStudentList;

  public final RecyclerView rvStudentList;

  public final TextView txtApprovalStatus;

  public final TextView txtClassName;

  public final TextView txtClassTime;

  public final TextView txtMakeUpTime;

  public final TextView txtRefuse;

  public final View viewLine;

  @Bindable
  protected StudentForgetClockInRecordsBean mData;

  /**
   * Only stores the view references passed in; the subclass decides which bindings slot supplies
   * each one.
   */
  protected ItemForgetClockInRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout llItem, LinearLayout llLookAllStudent,
      LinearLayout llLookRemark, LinearLayout llStudentList, RecyclerView rvStudentList,
      TextView txtApprovalStatus, TextView txtClassName, TextView txtClassTime,
      TextView txtMakeUpTime, TextView txtRefuse, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.llLookAllStudent = llLookAllStudent;
    this.llLookRemark = llLookRemark;
    this.llStudentList = llStudentList;
    this.rvStudentList = rvStudentList;
    this.txtApprovalStatus = txtApprovalStatus;
    this.txtClassName = txtClassName;
    this.txtClassTime = txtClassTime;
    this.txtMakeUpTime = txtMakeUpTime;
    this.txtRefuse = txtRefuse;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the bean and schedule a rebind.
   */
  public abstract void setData(@Nullable StudentForgetClockInRecordsBean data);

  @Nullable
  public StudentForgetClockInRecordsBean getData() {
    return mData;
  }

  /**
   * Uses the default binding component; attachToRoot is passed through unchanged.
   */
  @NonNull
  public static ItemForgetClockInRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and passes it to inflateInternal along with the fixed
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ItemForgetClockInRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForgetClockInRecordListBinding>inflateInternal(inflater, R.layout.item_forget_clock_in_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForgetClockInRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForgetClockInRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForgetClockInRecordListBinding>inflateInternal(inflater, R.layout.item_forget_clock_in_record_list, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemForgetClockInRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForgetClockInRecordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ItemForgetClockInRecordListBinding)bind(component, view, R.layout.item_forget_clock_in_record_list);
  }
}
