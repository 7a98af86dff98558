/*
 * Typed handle for activity_manpower_create_calendar, with twenty-one final view fields that the
 * protected constructor fills once. The static inflate and bind factories resolve to
 * ActivityManpowerCreateCalendarBindingImpl through the data binding mapper, which finds the views
 * by id. No @Bindable variable is declared, so nothing in the binding writes to these views.
 * Callers get the views straight from the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Views of activity_manpower_create_calendar, the new-calendar form: interviewee, type, begin and
 * end, interviewer, method, location and the create button.
 */
public abstract class ActivityManpowerCreateCalendarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateCalendar;

  @NonNull
  public final ConstraintLayout constSelectInterviewee;

  @NonNull
  public final ImageView imgDeleteInterviewee;

  @NonNull
  public final ImageView imgSelectInterviewee;

  /**
   * The title bar include is held as a plain View, and its children are not exposed here.
   */
  @NonNull
  public final View incTitleBar;

  @NonNull
  public final LinearLayout llCalendarBeginDate;

  @NonNull
  public final LinearLayout llCalendarEndDate;

  @NonNull
  public final LinearLayout llCalendarType;

  @NonNull
  public final LinearLayout llInterviewLocation;

  @NonNull
  public final LinearLayout llInterviewMethod;

  @NonNull
  public final LinearLayout llInterviewer;

  /**
   * Begin date and begin time are separate TextViews, and so are end date and end time.
   */
  @NonNull
  public final TextView txtCalendarBeginDate;

  @NonNull
  public final TextView txtCalendarBeginTime;

  @NonNull
  public final TextView txtCalendarEndDate;

  @NonNull
  public final TextView txtCalendarEndTime;

  @NonNull
  public final TextView txtCalendarType;

  @NonNull
  public final TextView txtInterviewLocation;

  @NonNull
  public final TextView txtInterviewLocationTitle;

  @NonNull
  public final TextView txtInterviewMethod;

  @NonNull
  public final TextView txtInterviewer;

  @NonNull
  public final TextView txtSelectInterviewee;

  /**
   * The parameters follow the subclass's casts of bindings[1] through bindings[21] in this exact
   * order. Reordering one side without the other puts a view in the wrong field, or throws on a
   * cast.
   */
  protected ActivityManpowerCreateCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateCalendar, ConstraintLayout constSelectInterviewee,
      ImageView imgDeleteInterviewee, ImageView imgSelectInterviewee, View incTitleBar,
      LinearLayout llCalendarBeginDate, LinearLayout llCalendarEndDate, LinearLayout llCalendarType,
      LinearLayout llInterviewLocation, LinearLayout llInterviewMethod, LinearLayout llInterviewer,
      TextView txtCalendarBeginDate, TextView txtCalendarBeginTime, TextView txtCalendarEndDate,
      TextView txtCalendarEndTime, TextView txtCalendarType, TextView txtInterviewLocation,
      TextView txtInterviewLocationTitle, TextView txtInterviewMethod, TextView txtInterviewer,
      TextView txtSelectInterviewee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateCalendar = btnCreateCalendar;
    this.constSelectInterviewee = constSelectInterviewee;
    this.imgDeleteInterviewee = imgDeleteInterviewee;
    this.imgSelectInterviewee = imgSelectInterviewee;
    this.incTitleBar = incTitleBar;
    this.llCalendarBeginDate = llCalendarBeginDate;
    this.llCalendarEndDate = llCalendarEndDate;
    this.llCalendarType = llCalendarType;
    this.llInterviewLocation = llInterviewLocation;
    this.llInterviewMethod = llInterviewMethod;
    this.llInterviewer = llInterviewer;
    this.txtCalendarBeginDate = txtCalendarBeginDate;
    this.txtCalendarBeginTime = txtCalendarBeginTime;
    this.txtCalendarEndDate = txtCalendarEndDate;
    this.txtCalendarEndTime = txtCalendarEndTime;
    this.txtCalendarType = txtCalendarType;
    this.txtInterviewLocation = txtInterviewLocation;
    this.txtInterviewLocationTitle = txtInterviewLocationTitle;
    this.txtInterviewMethod = txtInterviewMethod;
    this.txtInterviewer = txtInterviewer;
    this.txtSelectInterviewee = txtSelectInterviewee;
  }

  /**
   * When attachToRoot is true, LayoutInflater adds the tree to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityManpowerCreateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityManpowerCreateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManpowerCreateCalendarBinding>inflateInternal(inflater, R.layout.activity_manpower_create_calendar, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the inflated root has no parent until the caller attaches
   * getRoot().
   */
  @NonNull
  public static ActivityManpowerCreateCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManpowerCreateCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManpowerCreateCalendarBinding>inflateInternal(inflater, R.layout.activity_manpower_create_calendar, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_manpower_create_calendar. The cast relies on the mapper
   * building the class registered for that layout id.
   */
  public static ActivityManpowerCreateCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManpowerCreateCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManpowerCreateCalendarBinding)bind(component, view, R.layout.activity_manpower_create_calendar);
  }
}
