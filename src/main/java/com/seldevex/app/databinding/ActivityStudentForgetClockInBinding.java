/*
 * Holds typed references to the twenty-four views of the activity_student_forget_clock_in layout
 * and provides the static inflate and bind factories for it. The fields cover a title bar, class
 * details, a student list with an add button, a remark input and an apply button. These views are
 * plain widgets or containers with no values bound to them, so callers set and read them directly.
 * The overloads without a component argument obtain DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which name the layout resource.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;

public abstract class ActivityStudentForgetClockInBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdditionStudent;

  @NonNull
  public final Button btnApply;

  /**
   * className, classTime and classType are separate TextViews from txtClassName, txtClassTime and
   * txtClassType. Each of the six has its own view id.
   */
  @NonNull
  public final TextView className;

  @NonNull
  public final TextView classTime;

  @NonNull
  public final TextView classType;

  @NonNull
  public final ConstraintLayout constTitle;

  /**
   * The only EditText in this binding. Since the layout has no expressions, the binding never
   * writes or reads its text.
   */
  @NonNull
  public final EditText edtReamrk;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llStudentList;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final TextView txtClassInfo;

  @NonNull
  public final TextView txtClassName;

  @NonNull
  public final TextView txtClassTime;

  @NonNull
  public final TextView txtClassType;

  @NonNull
  public final TextView txtMakeUpRecords;

  @NonNull
  public final TextView txtRemarkTitle;

  @NonNull
  public final TextView txtStudentTips;

  @NonNull
  public final TextView txtStudentTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * viewClassInfo, viewLineClassInfo, viewRemark and viewStudent are typed as plain View, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View viewClassInfo;

  @NonNull
  public final View viewLineClassInfo;

  @NonNull
  public final View viewRemark;

  @NonNull
  public final View viewStudent;

  /**
   * Takes all twenty-four views in alphabetical field order and assigns each to its final field.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityStudentForgetClockInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdditionStudent, Button btnApply, TextView className,
      TextView classTime, TextView classType, ConstraintLayout constTitle, EditText edtReamrk,
      ImageView imgCancel, LinearLayout llContent, LinearLayout llStudentList,
      RecyclerView rvStudentList, TextView txtClassInfo, TextView txtClassName,
      TextView txtClassTime, TextView txtClassType, TextView txtMakeUpRecords,
      TextView txtRemarkTitle, TextView txtStudentTips, TextView txtStudentTitle, TextView txtTitle,
      View viewClassInfo, View viewLineClassInfo, View viewRemark, View viewStudent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdditionStudent = btnAdditionStudent;
    this.btnApply = btnApply;
    this.className = className;
    this.classTime = classTime;
    this.classType = classType;
    this.constTitle = constTitle;
    this.edtReamrk = edtReamrk;
    this.imgCancel = imgCancel;
    this.llContent = llContent;
    this.llStudentList = llStudentList;
    this.rvStudentList = rvStudentList;
    this.txtClassInfo = txtClassInfo;
    this.txtClassName = txtClassName;
    this.txtClassTime = txtClassTime;
    this.txtClassType = txtClassType;
    this.txtMakeUpRecords = txtMakeUpRecords;
    this.txtRemarkTitle = txtRemarkTitle;
    this.txtStudentTips = txtStudentTips;
    this.txtStudentTitle = txtStudentTitle;
    this.txtTitle = txtTitle;
    this.viewClassInfo = viewClassInfo;
    this.viewLineClassInfo = viewLineClassInfo;
    this.viewRemark = viewRemark;
    this.viewStudent = viewStudent;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static ActivityStudentForgetClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent()
   * here.
   */
  @NonNull
  @Deprecated
  public static ActivityStudentForgetClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentForgetClockInBinding>inflateInternal(inflater, R.layout.activity_student_forget_clock_in, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ActivityStudentForgetClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentForgetClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentForgetClockInBinding>inflateInternal(inflater, R.layout.activity_student_forget_clock_in, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityStudentForgetClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudentForgetClockInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_student_forget_clock_in.
    return (ActivityStudentForgetClockInBinding)bind(component, view, R.layout.activity_student_forget_clock_in);
  }
}
