/*
 * Holds one chosen-campus row: the delete image, the row container and the campus name. Static
 * factories either inflate item_selected_campus or bind to a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one. Those give the layout id to ViewDataBinding, which builds and returns the concrete
 * binding for the layout.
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

import com.seldevex.app.R;

/**
 * Views of item_selected_campus, one chosen campus: its name and the remove button.
 */
public abstract class ItemSelectedCampusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtCampusName;

  /**
   * The concrete subclass passes the delete image, the container and the name view in this order
   * once it has found them. The local field count sets how many observables may be watched.
   */
  protected ItemSelectedCampusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDelete, LinearLayout llItem, TextView txtCampusName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.llItem = llItem;
    this.txtCampusName = txtCampusName;
  }

  @NonNull
  public static ItemSelectedCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the row is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ItemSelectedCampusBinding>inflateInternal(inflater, R.layout.item_selected_campus, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedCampusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the row detached, without parent layout params.
    return ViewDataBinding.<ItemSelectedCampusBinding>inflateInternal(inflater, R.layout.item_selected_campus, null, false, component);
  }

  public static ItemSelectedCampusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedCampusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_selected_campus.
    return (ItemSelectedCampusBinding)bind(component, view, R.layout.item_selected_campus);
  }
}
