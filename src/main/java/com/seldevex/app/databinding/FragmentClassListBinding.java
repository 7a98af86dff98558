/*
 * Gives typed access to the seven views of fragment_class_list, with no data binding variables.
 * The static inflate and bind methods route to ViewDataBinding, which inflates or locates the
 * layout and constructs the matching subclass. That subclass's constructor stores each view once
 * in these final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class FragmentClassListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvHasExpended;

  @NonNull
  public final CustomTextView ctvNotExpend;

  @NonNull
  public final CustomTextView ctvStudentCount;

  @NonNull
  public final LinearLayout llNumberOfStudent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewDivider;

  /**
   * Parameters follow field order. The three CustomTextView arguments sit side by side, so
   * swapping them would compile but bind the wrong text views.
   */
  protected FragmentClassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvHasExpended, CustomTextView ctvNotExpend, CustomTextView ctvStudentCount,
      LinearLayout llNumberOfStudent, LinearLayout llRoot, RecyclerView rvList, View viewDivider) {
    // Runs first so ViewDataBinding holds the component and root before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvHasExpended = ctvHasExpended;
    this.ctvNotExpend = ctvNotExpend;
    this.ctvStudentCount = ctvStudentCount;
    this.llNumberOfStudent = llNumberOfStudent;
    this.llRoot = llRoot;
    this.rvList = rvList;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_class_list into root, attaching only when attachToRoot is true,
    // and binds the result.
    return ViewDataBinding.<FragmentClassListBinding>inflateInternal(inflater, R.layout.fragment_class_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClassListBinding>inflateInternal(inflater, R.layout.fragment_class_list, null, false, component);
  }

  public static FragmentClassListBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_class_list, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by layout id, so view must be this layout's root for the cast to
    // hold.
    return (FragmentClassListBinding)bind(component, view, R.layout.fragment_class_list);
  }
}
