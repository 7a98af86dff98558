/*
 * Declares the view fields and the data variable for a row of the
 * item_make_up_missed_lesson_record_list layout, along with the static entry points that create
 * it. The inflate overloads that take no component fetch the default one and hand off to
 * inflateInternal with this layout resource. The bind overloads do the same for a view that
 * already exists. A subclass supplies setData and the binding of values to views.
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
import com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean;

public abstract class ItemMakeUpMissedLessonRecordListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final LinearLayout llLookAllStudent;

  @NonNull
  public final LinearLayout llLookRemark;

  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final TextView txtClassName;

  @NonNull
  public final TextView txtClassTime;

  @NonNull
  public final TextView txtMakeUpTime;

  @NonNull
  public final View viewLine;

  /**
   * Read by getData and written by the subclass's setData; it stays null until a record is set.
   */
  @Bindable
  protected StudentMakeUpMissedLessonRecordsBean mData;

  /**
   * Keeps the view references that the subclass resolved from the inflated layout;
   * _localFieldCount is the number of observed fields reported to ViewDataBinding.
   */
  protected ItemMakeUpMissedLessonRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout llItem, LinearLayout llLookAllStudent,
      LinearLayout llLookRemark, RecyclerView rvStudents, TextView txtClassName,
      TextView txtClassTime, TextView txtMakeUpTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.llLookAllStudent = llLookAllStudent;
    this.llLookRemark = llLookRemark;
    this.rvStudents = rvStudents;
    this.txtClassName = txtClassName;
    this.txtClassTime = txtClassTime;
    this.txtMakeUpTime = txtMakeUpTime;
    this.viewLine = viewLine;
  }

  public abstract void setData(@Nullable StudentMakeUpMissedLessonRecordsBean data);

  @Nullable
  public StudentMakeUpMissedLessonRecordsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemMakeUpMissedLessonRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMakeUpMissedLessonRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMakeUpMissedLessonRecordListBinding>inflateInternal(inflater, R.layout.item_make_up_missed_lesson_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMakeUpMissedLessonRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMakeUpMissedLessonRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMakeUpMissedLessonRecordListBinding>inflateInternal(inflater, R.layout.item_make_up_missed_lesson_record_list, null, false, component);
  }

  /**
   * Casts the binding found for the view, so the view must come from this layout.
   */
  public static ItemMakeUpMissedLessonRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMakeUpMissedLessonRecordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMakeUpMissedLessonRecordListBinding)bind(component, view, R.layout.item_make_up_missed_lesson_record_list);
  }
}
