/*
 * Declares the view references for one course list entry and the static entry points that create
 * it, either by inflating item_course_expend_list or by attaching to a view that already shows
 * that layout. Every inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and passes it on to the overload that takes one, which calls
 * into ViewDataBinding with the layout id. The view fields are final and set only by the
 * constructor, which the implementation class calls with the views it found by id.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

@SuppressWarnings("all")
public abstract class ItemCourseExpendListBinding extends ViewDataBinding {
  /**
   * 考勤
   */
  public final CustomTextView ctvAttendance;

  public final CustomTextView ctvCampusName;

  /**
   * 课程名称
   */
  public final CustomTextView ctvCourseName;

  /**
   * 课程状态
   */
  public final CustomTextView ctvCourseState;

  /**
   * 时间
   */
  public final CustomTextView ctvCourseTime;

  public final LinearLayout llAttendance;

  public final LinearLayout llItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding; the implementation passes 0.
   */
  protected ItemCourseExpendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvAttendance, CustomTextView ctvCampusName, CustomTextView ctvCourseName,
      CustomTextView ctvCourseState, CustomTextView ctvCourseTime, LinearLayout llAttendance,
      LinearLayout llItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvAttendance = ctvAttendance;
    this.ctvCampusName = ctvCampusName;
    this.ctvCourseName = ctvCourseName;
    this.ctvCourseState = ctvCourseState;
    this.ctvCourseTime = ctvCourseTime;
    this.llAttendance = llAttendance;
    this.llItem = llItem;
  }

  @NonNull
  public static ItemCourseExpendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseExpendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout params and the
    // caller must add the returned view itself.
    return ViewDataBinding.<ItemCourseExpendListBinding>inflateInternal(inflater, R.layout.item_course_expend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseExpendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseExpendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's top-level layout_ attributes have no parent to build layout
    // params from.
    return ViewDataBinding.<ItemCourseExpendListBinding>inflateInternal(inflater, R.layout.item_course_expend_list, null, false, component);
  }

  public static ItemCourseExpendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseExpendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view holds this layout; the layout id tells the library which binding
    // class to build for the view.
    return (ItemCourseExpendListBinding)bind(component, view, R.layout.item_course_expend_list);
  }
}
