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

/**
 * Holds direct references to the views of R.layout.activity_manage_campus. The root LinearLayout
 * has no field here.
 */
public abstract class ActivityManageCampusBinding extends ViewDataBinding {
  /**
   * This is typed as plain View, so anything beyond View methods needs a cast to the real type.
   */
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The fields are final and set once. The subclass passes the arguments by position, so they must
   * follow the parameter order.
   */
  protected ActivityManageCampusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutTitleBar, LinearLayout llContent, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityManageCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater ignores attachToRoot and returns a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Bindable.
   * Use it only if you want to keep custom component in your generated Binding classes (For
   * example, if you call an adapter from DataBinding or BindingAdapter couple them with Binding).
   * If you don't use custom components in Binding or BindingAdapters just inflate the view.
   */
  @Deprecated
  @NonNull
  public static ActivityManageCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type. The layout id must stay the one this binding
    // type belongs to.
    return ViewDataBinding.<ActivityManageCampusBinding>inflateInternal(inflater, R.layout.activity_manage_campus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageCampusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Bindable.
   * Use it only if you want to keep custom component in your generated Binding classes (For
   * example, if you call an adapter from DataBinding or BindingAdapter couple them with Binding).
   * If you don't use custom components in Binding or BindingAdapters just inflate the view.
   */
  @Deprecated
  @NonNull
  public static ActivityManageCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This always inflates detached. The caller adds getRoot() to a parent itself.
    return ViewDataBinding.<ActivityManageCampusBinding>inflateInternal(inflater, R.layout.activity_manage_campus, null, false, component);
  }

  @NonNull
  public static ActivityManageCampusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Bindable.
   * Use it only if you want to keep custom component in your generated Binding classes (For
   * example, if you use custom adapters in your bindings and pass it here as `component`).
   * If you don't use custom components in your Bindings or BindingAdapters just bind the view.
   */
  @Deprecated
  @NonNull
  public static ActivityManageCampusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_manage_campus.
    return (ActivityManageCampusBinding)bind(component, view, R.layout.activity_manage_campus);
  }
}
