/*
 * Typed handle for the activity_system_updating layout: one root RelativeLayout and a
 * SystemUpdatingViewModel slot. The static inflate and bind overloads create or wrap the layout
 * and return the concrete subclass instance. They fill in DataBindingUtil's default component when
 * none is given. vm moves only through setVm, which the subclass implements, and getVm, which
 * returns whatever was last stored.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.ui.main.vm.SystemUpdatingViewModel;

/**
 * Views of activity_system_updating: the notice; a tap on the root retries. vm is only stored.
 */
public abstract class ActivitySystemUpdatingBinding extends ViewDataBinding {
  /**
   * Root view, final after construction.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @Bindable
  protected SystemUpdatingViewModel mVm;

  protected ActivitySystemUpdatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
  }

  /**
   * Abstract, so the subclass decides how a new vm is stored.
   */
  public abstract void setVm(@Nullable SystemUpdatingViewModel vm);

  @Nullable
  public SystemUpdatingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySystemUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySystemUpdatingBinding>inflateInternal(inflater, R.layout.activity_system_updating, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivitySystemUpdatingBinding>inflateInternal(inflater, R.layout.activity_system_updating, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_system_updating.
   */
  public static ActivitySystemUpdatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemUpdatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySystemUpdatingBinding)bind(component, view, R.layout.activity_system_updating);
  }
}
