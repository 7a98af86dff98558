/*
 * Exposes the server-error layout's back-to-last-page text view and root LinearLayout as final
 * fields. Static factories inflate R.layout.activity_server_error or bind a view already inflated
 * from it. Each shorter overload fills in DataBindingUtil's default component and defers to the
 * overload that calls ViewDataBinding.inflateInternal or bind. ActivityServerErrorBindingImpl
 * supplies the views.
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
import com.seldevex.app.other.widget.font.CustomTextView;

/**
 * Views of activity_server_error: the notice and the back button.
 */
public abstract class ActivityServerErrorBinding extends ViewDataBinding {
  /**
   * Typed as the app's CustomTextView, so the layout view with this id must be of that class for
   * the cast in ActivityServerErrorBindingImpl to succeed.
   */
  @NonNull
  public final CustomTextView ctvBackLastPage;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * ActivityServerErrorBindingImpl passes 0 as _localFieldCount because it watches no observable
   * objects.
   */
  protected ActivityServerErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvBackLastPage, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvBackLastPage = ctvBackLastPage;
    this.llRoot = llRoot;
  }

  @NonNull
  public static ActivityServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServerErrorBinding>inflateInternal(inflater, R.layout.activity_server_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the binding rather than a view; the inflated root is reached through getRoot() or
    // llRoot.
    return ViewDataBinding.<ActivityServerErrorBinding>inflateInternal(inflater, R.layout.activity_server_error, null, false, component);
  }

  public static ActivityServerErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServerErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServerErrorBinding)bind(component, view, R.layout.activity_server_error);
  }
}
