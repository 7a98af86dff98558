/*
 * Typed handle for act_student_record_share with two views. flShare is a FrameLayout, and
 * incTitleBar is an included title bar held as a plain View. The static factories inflate or bind
 * this layout, and the mapper yields ActStudentRecordShareBindingImpl, which passes the found
 * views to the constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Views of act_student_record_share: title bar, the record to share (rv_content) and the share
 * button.
 */
public abstract class ActStudentRecordShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flShare;

  /**
   * Typed as View, so none of the title bar's children are exposed as fields here.
   */
  @NonNull
  public final View incTitleBar;

  /**
   * The subclass passes bindings[1] as flShare and bindings[2] as incTitleBar. Swapping the order
   * would put each view in the other's field.
   */
  protected ActStudentRecordShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flShare, View incTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flShare = flShare;
    this.incTitleBar = incTitleBar;
  }

  @NonNull
  public static ActStudentRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActStudentRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordShareBinding>inflateInternal(inflater, R.layout.act_student_record_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActStudentRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordShareBinding>inflateInternal(inflater, R.layout.act_student_record_share, null, false, component);
  }

  /**
   * Expects the root of a view inflated from act_student_record_share, since the mapper chooses
   * the binding class by this layout's id.
   */
  public static ActStudentRecordShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActStudentRecordShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActStudentRecordShareBinding)bind(component, view, R.layout.act_student_record_share);
  }
}
