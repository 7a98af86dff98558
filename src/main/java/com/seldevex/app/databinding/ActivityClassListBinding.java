/*
 * Holds final references to the views of activity_class_list: a class name, a student count, the
 * expended and not-expended text views, a title bar, three LinearLayouts, a divider and a list.
 * Static inflate and bind factories look up DataBindingUtil's default component and pass it to
 * deprecated overloads. Those overloads return the generated subclass built for this layout id,
 * whose constructor fills every field. No variables are declared, so the screen's code writes to
 * these views directly.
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

public abstract class ActivityClassListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvClassName;

  @NonNull
  public final CustomTextView ctvHasExpended;

  @NonNull
  public final CustomTextView ctvNotExpend;

  @NonNull
  public final CustomTextView ctvStudentCount;

  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNumberOfStudent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View viewDivider;

  /**
   * Four CustomTextView and three LinearLayout arguments sit side by side, so a reordering would
   * compile and silently wire the wrong views. Matching the subclass's argument order is the only
   * guard.
   */
  protected ActivityClassListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvClassName, CustomTextView ctvHasExpended, CustomTextView ctvNotExpend,
      CustomTextView ctvStudentCount, View layoutTitleBar, LinearLayout llContent,
      LinearLayout llNumberOfStudent, LinearLayout llRoot, RecyclerView rvList, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvClassName = ctvClassName;
    this.ctvHasExpended = ctvHasExpended;
    this.ctvNotExpend = ctvNotExpend;
    this.ctvStudentCount = ctvStudentCount;
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.llNumberOfStudent = llNumberOfStudent;
    this.llRoot = llRoot;
    this.rvList = rvList;
    this.viewDivider = viewDivider;
  }

  /**
   * If root is null, attachToRoot has no effect and the inflated root gets no container layout
   * params.
   */
  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_class_list and returns its binding, already cast
    // to this type.
    return ViewDataBinding.<ActivityClassListBinding>inflateInternal(inflater, R.layout.activity_class_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassListBinding>inflateInternal(inflater, R.layout.activity_class_list, null, false, component);
  }

  /**
   * For a view already inflated from activity_class_list; no new views are created.
   */
  public static ActivityClassListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassListBinding)bind(component, view, R.layout.activity_class_list);
  }
}
