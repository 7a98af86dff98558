/*
 * Declares the seven typed view fields for the activity_student_make_up_missed_lesson_records
 * layout and the static ways to get a binding for it. The protected constructor stores views that
 * a concrete subclass has already found, and its alphabetical parameter order is the order the
 * subclass's call must follow. inflate builds a new tree from the layout resource and bind
 * attaches to an existing one. The overloads lacking a component argument forward to the
 * deprecated forms with the library's default component.
 */
package com.seldevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.other.widget.BottomSheetRefreshLayout;

public abstract class ActivityStudentMakeUpMissedLessonRecordsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constTitle;
    @NonNull
    public final android.widget.ImageView imgCancel;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecords;
    /**
     * The app's own BottomSheetRefreshLayout class, so a subclass's cast relies on the layout
     * declaring exactly that widget.
     */
    @NonNull
    public final com.seldevex.app.other.widget.BottomSheetRefreshLayout srlRefreshLayout;
    @NonNull
    public final android.widget.TextView txtMakeUp;
    @NonNull
    public final android.widget.TextView txtTitle;

  /**
   * Each field is final and assigned only here, so the references cannot change after
   * construction.
   */
  protected ActivityStudentMakeUpMissedLessonRecordsBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout constTitle, ImageView imgCancel, LinearLayout llContent, RecyclerView rvRecords,
      BottomSheetRefreshLayout srlRefreshLayout, TextView txtMakeUp, TextView txtTitle) {
    super(bindingComponent, root, localFieldCount);
    this.constTitle = constTitle;
    this.imgCancel = imgCancel;
    this.llContent = llContent;
    this.rvRecords = rvRecords;
    this.srlRefreshLayout = srlRefreshLayout;
    this.txtMakeUp = txtMakeUp;
    this.txtTitle = txtTitle;
  }

  /**
   * root only lends layout parameters unless attachToRoot is true, in which case the new views are
   * also added to it.
   */
  public static ActivityStudentMakeUpMissedLessonRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStudentMakeUpMissedLessonRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStudentMakeUpMissedLessonRecordsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.seldevex.app.R.layout.activity_student_make_up_missed_lesson_records, root, attachToRoot, component);
  }
  public static ActivityStudentMakeUpMissedLessonRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStudentMakeUpMissedLessonRecordsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // null parent and false attach: the returned root has no parent.
    return (ActivityStudentMakeUpMissedLessonRecordsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.seldevex.app.R.layout.activity_student_make_up_missed_lesson_records, null, false, component);
  }
  public static ActivityStudentMakeUpMissedLessonRecordsBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStudentMakeUpMissedLessonRecordsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The layout resource id lets the library pair an already inflated view with this binding
    // type.
    return (ActivityStudentMakeUpMissedLessonRecordsBinding)bind(component, view, com.seldevex.app.R.layout.activity_student_make_up_missed_lesson_records);
  }
}
