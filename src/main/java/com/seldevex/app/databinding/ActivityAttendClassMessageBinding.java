/*
 * Exposes the title bar view, the root LinearLayout and the RecyclerView of the
 * activity_attend_class_message layout as final fields. Static inflate and bind factories produce
 * the generated subclass that fills them. The factories without a component fetch
 * DataBindingUtil's default component and hand off to deprecated overloads, which call
 * inflateInternal or bind with this layout's id.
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

import com.seldevex.app.R;

public abstract class ActivityAttendClassMessageBinding extends ViewDataBinding {
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvList;

  /**
   * layoutTitleBar is typed as a plain View, so any view mapped to that slot is accepted; the
   * subclass must pass the views in this exact order.
   */
  protected ActivityAttendClassMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutTitleBar, LinearLayout llRoot, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.llRoot = llRoot;
    this.rvList = rvList;
  }

  /**
   * When root is null, attachToRoot is ignored and the layout root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityAttendClassMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendClassMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendClassMessageBinding>inflateInternal(inflater, R.layout.activity_attend_class_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendClassMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendClassMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to
    // the screen itself.
    return ViewDataBinding.<ActivityAttendClassMessageBinding>inflateInternal(inflater, R.layout.activity_attend_class_message, null, false, component);
  }

  /**
   * Binds an existing view tree inflated from this layout instead of inflating a new one.
   */
  public static ActivityAttendClassMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendClassMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAttendClassMessageBinding)bind(component, view, R.layout.activity_attend_class_message);
  }
}
