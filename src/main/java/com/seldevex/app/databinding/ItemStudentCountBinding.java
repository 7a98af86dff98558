/*
 * Exposes a row's ctvStudentName, ctvStudentNumber and ivSex views as final fields and offers
 * static inflate and bind entry points for R.layout.item_student_count. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overload that
 * takes one. That overload calls ViewDataBinding's inflateInternal or bind.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

/**
 * Views of item_student_count: gender icon, student name and student code.
 */
public abstract class ItemStudentCountBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvStudentName;

  @NonNull
  public final CustomTextView ctvStudentNumber;

  @NonNull
  public final ImageView ivSex;

  /**
   * The subclass supplies the three views it found; they are assigned once and never replaced.
   */
  protected ItemStudentCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvStudentName, CustomTextView ctvStudentNumber, ImageView ivSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvStudentName = ctvStudentName;
    this.ctvStudentNumber = ctvStudentNumber;
    this.ivSex = ivSex;
  }

  @NonNull
  public static ItemStudentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStudentCountBinding>inflateInternal(inflater, R.layout.item_student_count, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStudentCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStudentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned row has no parent layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<ItemStudentCountBinding>inflateInternal(inflater, R.layout.item_student_count, null, false, component);
  }

  public static ItemStudentCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStudentCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_student_count; the returned ViewDataBinding is cast to
    // this type.
    return (ItemStudentCountBinding)bind(component, view, R.layout.item_student_count);
  }
}
