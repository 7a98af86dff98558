/*
 * Declares the binding for the calendar course list item: seven view references fixed at
 * construction, plus a nullable TimetableDetail record that the concrete subclass turns into text
 * and checked states. An instance comes from inflating item_calendar_course_list through an
 * inflate overload, or from attaching to an already inflated view through bind. Overloads without
 * a component pass DataBindingUtil's default component on. After that, setData hands in the record
 * and getData returns the last one stored.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.TimetableDetail;

public abstract class ItemCalendarCourseListBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvCourseState;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CheckedTextView tvAttendance;

  @NonNull
  public final TextView tvCampusName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseType;

  /**
   * Last record given to setData, null until then; setData reports each change to it through
   * notifyPropertyChanged.
   */
  @Bindable
  protected TimetableDetail mData;

  /**
   * The views arrive already found in the inflated layout, so each final field stays the same for
   * the life of the binding.
   */
  protected ItemCalendarCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView ctvCourseState, LinearLayout llItem, CheckedTextView tvAttendance,
      TextView tvCampusName, TextView tvCourseName, TextView tvCourseTime, TextView tvCourseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCourseState = ctvCourseState;
    this.llItem = llItem;
    this.tvAttendance = tvAttendance;
    this.tvCampusName = tvCampusName;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseType = tvCourseType;
  }

  /**
   * Null is accepted; the subclass then shows "-" for the three name texts and zero counts in the
   * attendance text.
   */
  public abstract void setData(@Nullable TimetableDetail data);

  @Nullable
  public TimetableDetail getData() {
    return mData;
  }

  @NonNull
  public static ItemCalendarCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters but the new view is not added
    // to it.
    return ViewDataBinding.<ItemCalendarCourseListBinding>inflateInternal(inflater, R.layout.item_calendar_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarCourseListBinding>inflateInternal(inflater, R.layout.item_calendar_course_list, null, false, component);
  }

  public static ItemCalendarCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_calendar_course_list, because the lookup is keyed by that
    // layout id and its result is cast to this type.
    return (ItemCalendarCourseListBinding)bind(component, view, R.layout.item_calendar_course_list);
  }
}
