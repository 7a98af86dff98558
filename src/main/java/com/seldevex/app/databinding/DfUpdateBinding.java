/*
 * Binds the df_update layout and exposes four views as public final fields: two custom-font text
 * views (ctvTip and ctvUpdateAtOnce), an ImageView named ivClose, and a LinearLayout named llTop.
 * Instances are obtained by inflating the layout or binding an existing tree. ViewDataBinding then
 * creates the concrete subclass, which passes the looked-up views to the protected constructor.
 * Overloads without a component argument supply DataBindingUtil's default component.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class DfUpdateBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvTip;

  @NonNull
  public final CustomTextView ctvUpdateAtOnce;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTop;

  /**
   * llTop is a child view here, not the root; the concrete subclass keeps the root separately.
   */
  protected DfUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvTip, CustomTextView ctvUpdateAtOnce, ImageView ivClose,
      LinearLayout llTop) {
    // The base constructor must run before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvTip = ctvTip;
    this.ctvUpdateAtOnce = ctvUpdateAtOnce;
    this.ivClose = ivClose;
    this.llTop = llTop;
  }

  @NonNull
  public static DfUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and returns a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DfUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root to a container, such as a dialog's
    // content.
    return ViewDataBinding.<DfUpdateBinding>inflateInternal(inflater, R.layout.df_update, null, false, component);
  }

  @NonNull
  public static DfUpdateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DfUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed only here. In that case, attachToRoot cannot attach anything.
    return ViewDataBinding.<DfUpdateBinding>inflateInternal(inflater, R.layout.df_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DfUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order selects the inherited ViewDataBinding.bind rather than recursing into
    // this method.
    return (DfUpdateBinding) bind(component, view, R.layout.df_update);
  }

  @NonNull
  public static DfUpdateBinding bind(@NonNull View view) {
    // Wraps an existing tree inflated from df_update.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
