/*
 * Holds the views of one HR pick row: the clickable container, the check-mark image, the info line
 * and the name. Static factories either inflate item_select_hr or wrap a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil's default component. The
 * overloads with a component pass the layout id to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Views of item_select_hr, one HR person to pick: name, campus/department/post line and the check
 * mark.
 */
public abstract class ItemSelectHrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView txtHrInfo;

  @NonNull
  public final TextView txtHrName;

  /**
   * The concrete subclass hands in the four views in this order. clItem is the layout's root
   * itself, not a child of it.
   */
  protected ItemSelectHrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView imgSelect, TextView txtHrInfo, TextView txtHrName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.imgSelect = imgSelect;
    this.txtHrInfo = txtHrInfo;
    this.txtHrName = txtHrName;
  }

  @NonNull
  public static ItemSelectHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; with true, the row is added to root.
    return ViewDataBinding.<ItemSelectHrBinding>inflateInternal(inflater, R.layout.item_select_hr, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row stays detached.
    return ViewDataBinding.<ItemSelectHrBinding>inflateInternal(inflater, R.layout.item_select_hr, null, false, component);
  }

  public static ItemSelectHrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectHrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_select_hr.
    return (ItemSelectHrBinding)bind(component, view, R.layout.item_select_hr);
  }
}
