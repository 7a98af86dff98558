/*
 * Gives typed access to the activity_actual_attendance_count views: a CustomTextView for the class
 * name, the title bar, a LinearLayout content container, a SmartRefreshLayout and a RecyclerView.
 * It has no bindable variables, so it only looks up views. Each inflate or bind factory passes
 * this layout id to ViewDataBinding, which creates the concrete subclass that supplies the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ActivityActualAttendanceCountBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvClassName;

  /**
   * Referenced only as a plain View, so the title bar's children are not reachable through this
   * class.
   */
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refresh container that wraps the list; list content is not handled in this class.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Just assigns the views it receives; finding them and any rebinding belong to the concrete
   * subclass.
   */
  protected ActivityActualAttendanceCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvClassName, View layoutTitleBar, LinearLayout llContent,
      SmartRefreshLayout refresh, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvClassName = ctvClassName;
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityActualAttendanceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot follow the same rules as
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActualAttendanceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActualAttendanceCountBinding>inflateInternal(inflater, R.layout.activity_actual_attendance_count, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActualAttendanceCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActualAttendanceCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view is returned detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityActualAttendanceCountBinding>inflateInternal(inflater, R.layout.activity_actual_attendance_count, null, false, component);
  }

  public static ActivityActualAttendanceCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActualAttendanceCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout rather than creating a new one.
    return (ActivityActualAttendanceCountBinding)bind(component, view, R.layout.activity_actual_attendance_count);
  }
}
