/*
 * Gives typed access to the activity_absent_count views: a CustomTextView for the class name, the
 * title bar, the root LinearLayoutCompat, a SmartRefreshLayout and a RecyclerView. It declares no
 * data variables, so it only looks up views. The inflate and bind factories hand the layout id to
 * ViewDataBinding, which returns the concrete instance that fills these fields.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ActivityAbsentCountBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvClassName;

  /**
   * A plain View, so the title bar's children are not exposed as fields here.
   */
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llRoot;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, kept apart from the list it
   * wraps.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Stores the views in the order the concrete binding passes them; no lookup or data work happens
   * here.
   */
  protected ActivityAbsentCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvClassName, View layoutTitleBar,
      androidx.appcompat.widget.LinearLayoutCompat llRoot, SmartRefreshLayout refresh,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvClassName = ctvClassName;
    this.layoutTitleBar = layoutTitleBar;
    this.llRoot = llRoot;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityAbsentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, with root and attachToRoot treated as
    // LayoutInflater treats them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbsentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAbsentCountBinding>inflateInternal(inflater, R.layout.activity_absent_count, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbsentCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbsentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<ActivityAbsentCountBinding>inflateInternal(inflater, R.layout.activity_absent_count, null, false, component);
  }

  public static ActivityAbsentCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbsentCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout instead of inflating a new one.
    return (ActivityAbsentCountBinding)bind(component, view, R.layout.activity_absent_count);
  }
}
