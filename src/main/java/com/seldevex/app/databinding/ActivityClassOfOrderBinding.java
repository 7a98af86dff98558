/*
 * Holds typed references to the title bar, content container and list views of the
 * activity_class_of_order layout, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. The concrete subclass fills the final view fields through the protected
 * constructor.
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

public abstract class ActivityClassOfOrderBinding extends ViewDataBinding {
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvClassOfOrder;

  /**
   * Only a subclass can call this, and the views are stored as passed, so it must supply them in
   * the order layoutTitleBar, llContent, rvClassOfOrder.
   */
  protected ActivityClassOfOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutTitleBar, LinearLayout llContent, RecyclerView rvClassOfOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.rvClassOfOrder = rvClassOfOrder;
  }

  @NonNull
  public static ActivityClassOfOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is returned unattached, and root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityClassOfOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassOfOrderBinding>inflateInternal(inflater, R.layout.activity_class_of_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassOfOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityClassOfOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout standalone, without parent layout
    // parameters.
    return ViewDataBinding.<ActivityClassOfOrderBinding>inflateInternal(inflater, R.layout.activity_class_of_order, null, false, component);
  }

  public static ActivityClassOfOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityClassOfOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_class_of_order, since the lookup is
    // keyed by that layout id.
    return (ActivityClassOfOrderBinding)bind(component, view, R.layout.activity_class_of_order);
  }
}
