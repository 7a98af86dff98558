/*
 * Declares the typed view fields for the activity_student_make_up_missed_lesson layout and the
 * static entry points that create or attach a binding for it. Each field is final and set exactly
 * once by the protected constructor, which a concrete subclass calls with views it has already
 * looked up; nothing here finds views itself. The inflate overloads build a new view tree from the
 * layout resource, and the bind overloads wrap an existing one. The overloads without a component
 * argument supply the library's default component and forward to the deprecated forms that do the
 * work.
 */
package com.seldevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityStudentMakeUpMissedLessonBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The 40 fields are in alphabetical order by name, the same order as the constructor's
     * parameters and the subclass's argument list.
     */
    @NonNull
    public final android.widget.Button btnAdditionStudent;
    @NonNull
    public final android.widget.Button btnApply;
    @NonNull
    public final android.widget.Button btnSysCheck;
    @NonNull
    public final android.widget.TextView className;
    @NonNull
    public final android.widget.TextView classTime;
    @NonNull
    public final android.widget.TextView classType;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constTeacherInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constTimeInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constTitle;
    /**
     * The only EditText among the fields; this binding never sets its text, so input stays in the
     * view and is read from it directly.
     */
    @NonNull
    public final android.widget.EditText edtReamrk;
    @NonNull
    public final android.widget.ImageView imgCancel;
    @NonNull
    public final android.widget.ImageView imgDelete;
    @NonNull
    public final android.widget.ImageView imgTeacherFaceCheckResult;
    @NonNull
    public final android.widget.ImageView imgTimeClock;
    /**
     * Root of the layout; the subclass takes it from slot 0 of its mapped array.
     */
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final android.widget.LinearLayout llStudentList;
    @NonNull
    public final android.widget.LinearLayout llTeacherFaceCheckResult;
    @NonNull
    public final android.widget.LinearLayout llTips;
    /**
     * Handed over already constructed; nothing in this binding sets an adapter or layout manager
     * on it, so the caller must do so after binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStudentList;
    @NonNull
    public final android.widget.TextView txtBeginTime;
    @NonNull
    public final android.widget.TextView txtClassInfo;
    @NonNull
    public final android.widget.TextView txtClassName;
    @NonNull
    public final android.widget.TextView txtClassTime;
    @NonNull
    public final android.widget.TextView txtClassType;
    @NonNull
    public final android.widget.TextView txtDate;
    @NonNull
    public final android.widget.TextView txtEndTime;
    @NonNull
    public final android.widget.TextView txtMakeUpRecords;
    @NonNull
    public final android.widget.TextView txtRemarkTitle;
    @NonNull
    public final android.widget.TextView txtStudentTips;
    @NonNull
    public final android.widget.TextView txtStudentTitle;
    @NonNull
    public final android.widget.TextView txtTeacherFaceCheckResult;
    @NonNull
    public final android.widget.TextView txtTeacherName;
    @NonNull
    public final android.widget.TextView txtTimeTitle;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.view.View viewClassInfo;
    @NonNull
    public final android.view.View viewLineClassInfo;
    @NonNull
    public final android.view.View viewRemark;
    @NonNull
    public final android.view.View viewStudent;
    @NonNull
    public final android.view.View viewTime;

  /**
   * Parameter order is the positional contract with the subclass, which passes cast array entries
   * in exactly this order. Inserting or reordering a parameter without changing that call would
   * put the wrong view in a field or fail a cast.
   */
  protected ActivityStudentMakeUpMissedLessonBinding(Object bindingComponent, View root, int localFieldCount,
      Button btnAdditionStudent, Button btnApply, Button btnSysCheck, TextView className, TextView classTime,
      TextView classType, ConstraintLayout constTeacherInfo, ConstraintLayout constTimeInfo,
      ConstraintLayout constTitle, EditText edtReamrk, ImageView imgCancel, ImageView imgDelete,
      ImageView imgTeacherFaceCheckResult, ImageView imgTimeClock, LinearLayout llContent, LinearLayout llInfo,
      LinearLayout llStudentList, LinearLayout llTeacherFaceCheckResult, LinearLayout llTips,
      RecyclerView rvStudentList, TextView txtBeginTime, TextView txtClassInfo, TextView txtClassName,
      TextView txtClassTime, TextView txtClassType, TextView txtDate, TextView txtEndTime,
      TextView txtMakeUpRecords, TextView txtRemarkTitle, TextView txtStudentTips, TextView txtStudentTitle,
      TextView txtTeacherFaceCheckResult, TextView txtTeacherName, TextView txtTimeTitle, TextView txtTitle,
      View viewClassInfo, View viewLineClassInfo, View viewRemark, View viewStudent, View viewTime) {
    // localFieldCount sizes the base class's table of observed fields.
    super(bindingComponent, root, localFieldCount);
    // Each assignment copies one reference; the fields are final, so a view cannot be swapped
    // after construction.
    this.btnAdditionStudent = btnAdditionStudent;
    this.btnApply = btnApply;
    this.btnSysCheck = btnSysCheck;
    this.className = className;
    this.classTime = classTime;
    this.classType = classType;
    this.constTeacherInfo = constTeacherInfo;
    this.constTimeInfo = constTimeInfo;
    this.constTitle = constTitle;
    this.edtReamrk = edtReamrk;
    this.imgCancel = imgCancel;
    this.imgDelete = imgDelete;
    this.imgTeacherFaceCheckResult = imgTeacherFaceCheckResult;
    this.imgTimeClock = imgTimeClock;
    this.llContent = llContent;
    this.llInfo = llInfo;
    this.llStudentList = llStudentList;
    this.llTeacherFaceCheckResult = llTeacherFaceCheckResult;
    this.llTips = llTips;
    this.rvStudentList = rvStudentList;
    this.txtBeginTime = txtBeginTime;
    this.txtClassInfo = txtClassInfo;
    this.txtClassName = txtClassName;
    this.txtClassTime = txtClassTime;
    this.txtClassType = txtClassType;
    this.txtDate = txtDate;
    this.txtEndTime = txtEndTime;
    this.txtMakeUpRecords = txtMakeUpRecords;
    this.txtRemarkTitle = txtRemarkTitle;
    this.txtStudentTips = txtStudentTips;
    this.txtStudentTitle = txtStudentTitle;
    this.txtTeacherFaceCheckResult = txtTeacherFaceCheckResult;
    this.txtTeacherName = txtTeacherName;
    this.txtTimeTitle = txtTimeTitle;
    this.txtTitle = txtTitle;
    this.viewClassInfo = viewClassInfo;
    this.viewLineClassInfo = viewLineClassInfo;
    this.viewRemark = viewRemark;
    this.viewStudent = viewStudent;
    this.viewTime = viewTime;
  }

  /**
   * Uses the default component. When attachToRoot is true the new views are added to root;
   * otherwise root only supplies layout parameters.
   */
  public static ActivityStudentMakeUpMissedLessonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStudentMakeUpMissedLessonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource through the library and casts the result to this type.
    return (ActivityStudentMakeUpMissedLessonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.seldevex.app.R.layout.activity_student_make_up_missed_lesson, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the returned root is detached.
   */
  public static ActivityStudentMakeUpMissedLessonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStudentMakeUpMissedLessonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // null parent and false attach give a tree with no parent and no parent-supplied layout
    // parameters.
    return (ActivityStudentMakeUpMissedLessonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.seldevex.app.R.layout.activity_student_make_up_missed_lesson, null, false, component);
  }
  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static ActivityStudentMakeUpMissedLessonBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStudentMakeUpMissedLessonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Passes the layout resource id so the library can pair the view with this layout's binding;
    // view should be that layout's root.
    return (ActivityStudentMakeUpMissedLessonBinding)bind(component, view, com.seldevex.app.R.layout.activity_student_make_up_missed_lesson);
  }
}
