/*
 * Holds final references to four views of the dialog_manpower_single_select_wheel layout: an image
 * button, a button, a text view and a wheel view. Callers get an instance in one of two ways: an
 * inflate overload creates the layout, or bind wraps a view tree that was already inflated from
 * it. Each public overload without a component argument passes DataBindingUtil's default component
 * to its deprecated counterpart, and that counterpart does the work through ViewDataBinding. The
 * concrete subclass fills every field once through the protected constructor, so the references
 * never change afterwards.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.seldevex.app.R;

public abstract class DialogManpowerSingleSelectWheelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvWheelView;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the concrete subclass passes
   * 0 because it observes none.
   */
  protected DialogManpowerSingleSelectWheelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnCancel, Button btnConfirm, TextView tvTitle,
      WheelView wvWheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.wvWheelView = wvWheelView;
  }

  @NonNull
  public static DialogManpowerSingleSelectWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, LayoutInflater also adds the inflated root to the given parent;
    // when it is false, the parent only supplies layout parameters for the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static DialogManpowerSingleSelectWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogManpowerSingleSelectWheelBinding>inflateInternal(inflater, R.layout.dialog_manpower_single_select_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogManpowerSingleSelectWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static DialogManpowerSingleSelectWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogManpowerSingleSelectWheelBinding>inflateInternal(inflater, R.layout.dialog_manpower_single_select_wheel, null, false, component);
  }

  public static DialogManpowerSingleSelectWheelBinding bind(@NonNull View view) {
    // The layout id passed on is fixed to dialog_manpower_single_select_wheel, so the given view
    // must come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static DialogManpowerSingleSelectWheelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogManpowerSingleSelectWheelBinding)bind(component, view, R.layout.dialog_manpower_single_select_wheel);
  }
}
