/*
 * Exposes the views of the activity_student_clock_in layout as typed final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and pass it
 * to the deprecated overloads, and only those deprecated overloads name the layout resource. The
 * constructor is protected, so instances come from these factories through ViewDataBinding, which
 * picks the concrete subclass. Callers then read the view fields directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;

public abstract class ActivityStudentClockInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgViewTips;

  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llAdjustList;

  @NonNull
  public final LinearLayout llClockInVerticalLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final TextView txtFaceRecordingTips;

  /**
   * Stores each view exactly as a subclass looked it up. _localFieldCount goes straight to
   * ViewDataBinding and tells it how many observable fields to track.
   */
  protected ActivityStudentClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgViewTips, View layoutTitleBar, LinearLayout llAdjustList,
      LinearLayout llClockInVerticalLayout, LinearLayout llContent, LinearLayout llDefault,
      RecyclerView rvStudentList, TextView txtFaceRecordingTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewTips = imgViewTips;
    this.layoutTitleBar = layoutTitleBar;
    this.llAdjustList = llAdjustList;
    this.llClockInVerticalLayout = llClockInVerticalLayout;
    this.llContent = llContent;
    this.llDefault = llDefault;
    this.rvStudentList = rvStudentList;
    this.txtFaceRecordingTips = txtFaceRecordingTips;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters, following the LayoutInflater rules.
   */
  @NonNull
  public static ActivityStudentClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentClockInBinding>inflateInternal(inflater, R.layout.activity_student_clock_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityStudentClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudentClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudentClockInBinding>inflateInternal(inflater, R.layout.activity_student_clock_in, null, false, component);
  }

  public static ActivityStudentClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from activity_student_clock_in. The cast holds only
   * because that layout resource maps to this binding type.
   */
  @Deprecated
  public static ActivityStudentClockInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStudentClockInBinding)bind(component, view, R.layout.activity_student_clock_in);
  }
}
