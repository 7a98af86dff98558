/*
 * Declares the views and the CardTeachStudentBean variable for a student row that has a delete
 * icon and face check result views, plus static inflate and bind entry points. Overloads without a
 * component take the default one and forward to those that inflate or bind
 * item_make_up_missed_lesson_student_list. A subclass must implement setData to push the bean into
 * the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CardTeachStudentBean;

public abstract class ItemMakeUpMissedLessonStudentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgTeacherFaceCheckResult;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final LinearLayout llStudentFaceCheckResult;

  @NonNull
  public final TextView txtStudentCode;

  @NonNull
  public final TextView txtStudentName;

  @NonNull
  public final TextView txtTeacherFaceCheckResult;

  /**
   * Returned by getData; it stays null until the subclass's setData stores a bean.
   */
  @Bindable
  protected CardTeachStudentBean mData;

  /**
   * Takes seven views already resolved from the layout and keeps them as public final fields;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemMakeUpMissedLessonStudentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDelete, ImageView imgTeacherFaceCheckResult,
      ConstraintLayout llItem, LinearLayout llStudentFaceCheckResult, TextView txtStudentCode,
      TextView txtStudentName, TextView txtTeacherFaceCheckResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.imgTeacherFaceCheckResult = imgTeacherFaceCheckResult;
    this.llItem = llItem;
    this.llStudentFaceCheckResult = llStudentFaceCheckResult;
    this.txtStudentCode = txtStudentCode;
    this.txtStudentName = txtStudentName;
    this.txtTeacherFaceCheckResult = txtTeacherFaceCheckResult;
  }

  public abstract void setData(@Nullable CardTeachStudentBean data);

  @Nullable
  public CardTeachStudentBean getData() {
    return mData;
  }

  @NonNull
  public static ItemMakeUpMissedLessonStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMakeUpMissedLessonStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMakeUpMissedLessonStudentListBinding>inflateInternal(inflater, R.layout.item_make_up_missed_lesson_student_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMakeUpMissedLessonStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMakeUpMissedLessonStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMakeUpMissedLessonStudentListBinding>inflateInternal(inflater, R.layout.item_make_up_missed_lesson_student_list, null, false, component);
  }

  /**
   * Uses the default component; the view must be the root of this layout for the cast to hold.
   */
  public static ItemMakeUpMissedLessonStudentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMakeUpMissedLessonStudentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMakeUpMissedLessonStudentListBinding)bind(component, view, R.layout.item_make_up_missed_lesson_student_list);
  }
}
