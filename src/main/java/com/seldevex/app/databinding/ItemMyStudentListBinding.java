/*
 * Holds the student row's gender icon, name text and code text, with static factories that either
 * inflate item_my_student_list or bind to a view already inflated from it. Each overload without a
 * component fills in DataBindingUtil's default component and forwards the call. The overloads with
 * a component give the layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

/**
 * Views of item_my_student_list: gender icon, student name and student code.
 */
public abstract class ItemMyStudentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStudentGender;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final CustomTextView tvStudentNumber;

  /**
   * The concrete subclass passes the three views in this order after locating them by id. The
   * local field count sets how many observables the base class tracks.
   */
  protected ItemMyStudentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStudentGender, TextView tvStudentName, CustomTextView tvStudentNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStudentGender = ivStudentGender;
    this.tvStudentName = tvStudentName;
    this.tvStudentNumber = tvStudentNumber;
  }

  @NonNull
  public static ItemMyStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; with true, the inflated row is added
    // to root.
    return ViewDataBinding.<ItemMyStudentListBinding>inflateInternal(inflater, R.layout.item_my_student_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the row detached and without parent layout params.
    return ViewDataBinding.<ItemMyStudentListBinding>inflateInternal(inflater, R.layout.item_my_student_list, null, false, component);
  }

  public static ItemMyStudentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyStudentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_my_student_list.
    return (ItemMyStudentListBinding)bind(component, view, R.layout.item_my_student_list);
  }
}
