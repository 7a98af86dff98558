/*
 * Wraps the item_performance_record_teacher_identity layout as two typed fields, a CustomTextView
 * and a LinearLayout. Objects come from the static factories: the inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout resource, and bind attaches to a view that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts. The constructor only stores the views the subclass found;
 * ItemPerformanceRecordTeacherIdentityBindingImpl supplies them.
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

public abstract class ItemPerformanceRecordTeacherIdentityBinding extends ViewDataBinding {
  /**
   * Holds the view with id ctv_confirm_teacher_identity, filled from slot 1 of the subclass's
   * bindings array.
   */
  @NonNull
  public final CustomTextView ctvConfirmTeacherIdentity;

  /**
   * ItemPerformanceRecordTeacherIdentityBindingImpl fills this from slot 0, so it is the layout's
   * root view rather than a child found by id.
   */
  @NonNull
  public final LinearLayout llConfirmTeacherIdentity;

  protected ItemPerformanceRecordTeacherIdentityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvConfirmTeacherIdentity,
      LinearLayout llConfirmTeacherIdentity) {
    // The local field count the subclass passes here is 0, as it watches no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvConfirmTeacherIdentity = ctvConfirmTeacherIdentity;
    this.llConfirmTeacherIdentity = llConfirmTeacherIdentity;
  }

  @NonNull
  public static ItemPerformanceRecordTeacherIdentityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root, which may be null, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPerformanceRecordTeacherIdentityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates item_performance_record_teacher_identity and returns the binding for the root
    // created by inflateInternal.
    return ViewDataBinding.<ItemPerformanceRecordTeacherIdentityBinding>inflateInternal(inflater, R.layout.item_performance_record_teacher_identity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPerformanceRecordTeacherIdentityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPerformanceRecordTeacherIdentityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must attach the root view elsewhere.
    return ViewDataBinding.<ItemPerformanceRecordTeacherIdentityBinding>inflateInternal(inflater, R.layout.item_performance_record_teacher_identity, null, false, component);
  }

  public static ItemPerformanceRecordTeacherIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPerformanceRecordTeacherIdentityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from
    // item_performance_record_teacher_identity, since bind picks the binding class by that layout
    // id.
    return (ItemPerformanceRecordTeacherIdentityBinding)bind(component, view, R.layout.item_performance_record_teacher_identity);
  }
}
