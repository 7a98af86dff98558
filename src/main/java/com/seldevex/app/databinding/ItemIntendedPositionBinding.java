/*
 * Declares the typed binding for the item_intended_position layout: a selection ImageView, the row
 * LinearLayout and a name TextView. The class declares no bindable variables, so callers set the
 * views directly through these fields. Every inflate and bind variant funnels into ViewDataBinding
 * with this layout's id and the default binding component unless a component is supplied.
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

public abstract class ItemIntendedPositionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgSelectedPosition;

  /**
   * In the generated subclass this LinearLayout is the root view, slot 0 of the binding array.
   */
  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final TextView txtName;

  /**
   * View references are handed in already cast; the subclass chooses which array slot feeds each
   * parameter.
   */
  protected ItemIntendedPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSelectedPosition, LinearLayout llPosition,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectedPosition = imgSelectedPosition;
    this.llPosition = llPosition;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemIntendedPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemIntendedPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_intended_position and wraps the resulting view in its generated binding.
    return ViewDataBinding.<ItemIntendedPositionBinding>inflateInternal(inflater, R.layout.item_intended_position, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntendedPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemIntendedPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemIntendedPositionBinding>inflateInternal(inflater, R.layout.item_intended_position, null, false, component);
  }

  public static ItemIntendedPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemIntendedPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout.
    return (ItemIntendedPositionBinding)bind(component, view, R.layout.item_intended_position);
  }
}
