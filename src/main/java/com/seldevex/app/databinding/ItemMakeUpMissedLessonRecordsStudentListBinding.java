/*
 * Declares the three views and the StudentBean variable for a student row of
 * item_make_up_missed_lesson_records_student_list, plus static inflate and bind entry points. Each
 * overload that takes no component reads the default one and forwards to the overload that does.
 * That overload inflates the layout or binds the given view. setData is left to a subclass.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean;

public abstract class ItemMakeUpMissedLessonRecordsStudentListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView txtStudentCode;

  @NonNull
  public final TextView txtStudentName;

  /**
   * Holds the nested StudentBean, not the outer record type; it stays null until setData runs.
   */
  @Bindable
  protected StudentMakeUpMissedLessonRecordsBean.StudentBean mData;

  /**
   * Stores the views in the order the subclass passes them; that subclass feeds slot 2 to
   * txtStudentCode and slot 1 to txtStudentName.
   */
  protected ItemMakeUpMissedLessonRecordsStudentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout llItem, TextView txtStudentCode,
      TextView txtStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.txtStudentCode = txtStudentCode;
    this.txtStudentName = txtStudentName;
  }

  public abstract void setData(@Nullable StudentMakeUpMissedLessonRecordsBean.StudentBean data);

  @Nullable
  public StudentMakeUpMissedLessonRecordsBean.StudentBean getData() {
    return mData;
  }

  @NonNull
  public static ItemMakeUpMissedLessonRecordsStudentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMakeUpMissedLessonRecordsStudentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMakeUpMissedLessonRecordsStudentListBinding>inflateInternal(inflater, R.layout.item_make_up_missed_lesson_records_student_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMakeUpMissedLessonRecordsStudentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMakeUpMissedLessonRecordsStudentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMakeUpMissedLessonRecordsStudentListBinding>inflateInternal(inflater, R.layout.item_make_up_missed_lesson_records_student_list, null, false, component);
  }

  /**
   * The view must be the root of this layout for the cast to succeed.
   */
  public static ItemMakeUpMissedLessonRecordsStudentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMakeUpMissedLessonRecordsStudentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMakeUpMissedLessonRecordsStudentListBinding)bind(component, view, R.layout.item_make_up_missed_lesson_records_student_list);
  }
}
