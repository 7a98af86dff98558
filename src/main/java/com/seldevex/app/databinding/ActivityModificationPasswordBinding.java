/*
 * Abstract binding for the activity_modification_password layout whose only field, llContent, is
 * the root LinearLayout supplied by a subclass constructor. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.activity_modification_password. bind resolves to
 * the library's bind with the same layout id and casts the result to this type. Overloads with no
 * component argument fill in DataBindingUtil.getDefaultComponent().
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

import com.seldevex.app.R;

/**
 * Views of activity_modification_password. Only the root is a field; the activity finds the title
 * bar and the rows by id.
 */
public abstract class ActivityModificationPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  protected ActivityModificationPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set only here, so a binding's root reference never changes after construction.
    this.llContent = llContent;
  }

  @NonNull
  public static ActivityModificationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModificationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModificationPasswordBinding>inflateInternal(inflater, R.layout.activity_modification_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModificationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModificationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityModificationPasswordBinding>inflateInternal(inflater, R.layout.activity_modification_password, null, false, component);
  }

  public static ActivityModificationPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModificationPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast narrows the library's ViewDataBinding result to
    // this type.
    return (ActivityModificationPasswordBinding)bind(component, view, R.layout.activity_modification_password);
  }
}
