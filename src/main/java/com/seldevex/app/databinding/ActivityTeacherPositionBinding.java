/*
 * Typed handle for the activity_teacher_position layout that holds four views: a title bar typed
 * only as View, two LinearLayouts and a RecyclerView. The static inflate overloads resolve to
 * inflateInternal with that layout id, and the bind overloads wrap a view that is already
 * inflated. The forms without a component use DataBindingUtil's default. The fields are final and
 * set by the subclass constructor, so a returned binding already has all of them.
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

/**
 * Holds the views of activity_teacher_position: title bar, list and the empty view.
 */
public abstract class ActivityTeacherPositionBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so the title bar's children must be found through it with findViewById.
   */
  @NonNull
  public final View layoutTitleBar;

  /**
   * Set once; the binding sets no visibility, so the caller decides which of llContent and llNull
   * is shown.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNull;

  /**
   * The binding gives this list no adapter.
   */
  @NonNull
  public final RecyclerView rvTeacherPositionList;

  /**
   * The subclass passes views in this exact order; swapping the two LinearLayouts would still
   * compile but bind the wrong views.
   */
  protected ActivityTeacherPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutTitleBar, LinearLayout llContent, LinearLayout llNull,
      RecyclerView rvTeacherPositionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.llNull = llNull;
    this.rvTeacherPositionList = rvTeacherPositionList;
  }

  @NonNull
  public static ActivityTeacherPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherPositionBinding>inflateInternal(inflater, R.layout.activity_teacher_position, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherPositionBinding>inflateInternal(inflater, R.layout.activity_teacher_position, null, false, component);
  }

  /**
   * The view must be the root of an activity_teacher_position layout.
   */
  public static ActivityTeacherPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherPositionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTeacherPositionBinding)bind(component, view, R.layout.activity_teacher_position);
  }
}
