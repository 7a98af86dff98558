/*
 * Holds the views of a customer relationship record entry and two binding variables, a clock
 * record bean and an observable show-phone flag, for the item_customer_relationship_content
 * layout. The constructor stores seventeen views passed by a subclass, which also implements the
 * abstract setters; the getters return the protected fields as they stand. Static inflate and bind
 * overloads either fetch DataBindingUtil's default component or take one, then inflate or attach
 * by layout id.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CustomerClockRecordListBean;

@SuppressWarnings("all")
public abstract class ItemCustomerRelationshipContentBinding extends ViewDataBinding {
  public final Button btnImpeach;

  public final Button btnPass;

  public final ImageView imgClockCheckStudent;

  public final ImageView imgClockCheckTeacher;

  public final LinearLayout llClockCheck;

  /**
   * A nested list inside the entry; its adapter and layout manager are not set by this class.
   */
  public final RecyclerView rvContent;

  public final TextView tvClockCheckStudent;

  public final TextView tvClockCheckTeacher;

  public final TextView tvClockCheckTitle;

  public final TextView tvContactPhone;

  public final TextView tvContent;

  public final TextView tvCourseHour;

  public final TextView tvEditPhone;

  public final TextView tvReissue;

  public final TextView tvStudentCode;

  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class in the layout fits without a cast.
   */
  public final View viewDivider;

  @Bindable
  protected CustomerClockRecordListBean mData;

  /**
   * Being an ObservableBoolean, the flag can change after it is passed in; ObservableBoolean
   * notifies its registered callbacks when set changes the value.
   */
  @Bindable
  protected ObservableBoolean mShowPhone;

  /**
   * Views arrive in alphabetical order of their field names; a caller passing them by position
   * must keep that order, since most share a type and a swapped pair of TextViews would still
   * compile.
   */
  protected ItemCustomerRelationshipContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnImpeach, Button btnPass, ImageView imgClockCheckStudent,
      ImageView imgClockCheckTeacher, LinearLayout llClockCheck, RecyclerView rvContent,
      TextView tvClockCheckStudent, TextView tvClockCheckTeacher, TextView tvClockCheckTitle,
      TextView tvContactPhone, TextView tvContent, TextView tvCourseHour, TextView tvEditPhone,
      TextView tvReissue, TextView tvStudentCode, TextView tvTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImpeach = btnImpeach;
    this.btnPass = btnPass;
    this.imgClockCheckStudent = imgClockCheckStudent;
    this.imgClockCheckTeacher = imgClockCheckTeacher;
    this.llClockCheck = llClockCheck;
    this.rvContent = rvContent;
    this.tvClockCheckStudent = tvClockCheckStudent;
    this.tvClockCheckTeacher = tvClockCheckTeacher;
    this.tvClockCheckTitle = tvClockCheckTitle;
    this.tvContactPhone = tvContactPhone;
    this.tvContent = tvContent;
    this.tvCourseHour = tvCourseHour;
    this.tvEditPhone = tvEditPhone;
    this.tvReissue = tvReissue;
    this.tvStudentCode = tvStudentCode;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  public abstract void setData(@Nullable CustomerClockRecordListBean data);

  /**
   * Returns mData as it stands, null before any value is assigned.
   */
  @Nullable
  public CustomerClockRecordListBean getData() {
    return mData;
  }

  public abstract void setShowPhone(@Nullable ObservableBoolean showPhone);

  /**
   * Returns the flag object itself, so calling get on it gives the live value rather than a copy
   * taken at binding time.
   */
  @Nullable
  public ObservableBoolean getShowPhone() {
    return mShowPhone;
  }

  @NonNull
  public static ItemCustomerRelationshipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomerRelationshipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerRelationshipContentBinding>inflateInternal(inflater, R.layout.item_customer_relationship_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerRelationshipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCustomerRelationshipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomerRelationshipContentBinding>inflateInternal(inflater, R.layout.item_customer_relationship_content, null, false, component);
  }

  /**
   * Casts without checking; the layout id tells ViewDataBinding which binding to build for the
   * view.
   */
  public static ItemCustomerRelationshipContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerRelationshipContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCustomerRelationshipContentBinding)bind(component, view, R.layout.item_customer_relationship_content);
  }
}
