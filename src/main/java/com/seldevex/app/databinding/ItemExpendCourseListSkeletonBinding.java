/*
 * Exposes typed references to the views of the item_expend_course_list_skeleton layout. These are
 * two LinearLayouts (llItem and llAttendance), three TextViews for attendance, campus and course
 * name, and a CustomTextView for the course time. An instance comes either from one of the inflate
 * overloads, all of which end in ViewDataBinding.inflateInternal with this layout id, or from bind
 * on a view already inflated from it. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ItemExpendCourseListSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAttendance;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvAttendance;

  @NonNull
  public final TextView tvCampusName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final CustomTextView tvCourseTime;

  /**
   * Subclasses pass the views in this parameter order; swapping two arguments of the same type,
   * such as the three TextViews, still compiles but wires the wrong views.
   */
  protected ItemExpendCourseListSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAttendance, LinearLayout llItem, TextView tvAttendance,
      TextView tvCampusName, TextView tvCourseName, CustomTextView tvCourseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAttendance = llAttendance;
    this.llItem = llItem;
    this.tvAttendance = tvAttendance;
    this.tvCampusName = tvCampusName;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
  }

  @NonNull
  public static ItemExpendCourseListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpendCourseListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view stays
    // detached; root may also be null.
    return ViewDataBinding.<ItemExpendCourseListSkeletonBinding>inflateInternal(inflater, R.layout.item_expend_course_list_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpendCourseListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpendCourseListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExpendCourseListSkeletonBinding>inflateInternal(inflater, R.layout.item_expend_course_list_skeleton, null, false, component);
  }

  public static ItemExpendCourseListSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpendCourseListSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from item_expend_course_list_skeleton, because the
    // layout id selects the binding class.
    return (ItemExpendCourseListSkeletonBinding)bind(component, view, R.layout.item_expend_course_list_skeleton);
  }
}
