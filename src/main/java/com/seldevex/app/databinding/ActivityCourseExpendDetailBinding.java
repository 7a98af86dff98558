/*
 * Holds the title bar, content container, root container and list views of
 * activity_course_expend_detail, together with one bindable view model. The model is set through
 * the abstract setVm, which the subclass implements, and read back through getVm, which returns
 * the stored field. Static inflate and bind overloads create or attach the binding, with the
 * shorter ones passing DataBindingUtil's default component to the deprecated overloads that take
 * it as Object.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.ui.statistics.vm.CourseExpendDetailViewModel;

public abstract class ActivityCourseExpendDetailBinding extends ViewDataBinding {
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Root LinearLayout of the layout; the subclass fills it from the root slot, so it is the view
   * the binding wraps.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvDetail;

  /**
   * Null until setVm is called; it backs getVm.
   */
  @Bindable
  protected CourseExpendDetailViewModel mVm;

  /**
   * Views are stored as passed. Two of them are LinearLayouts, so swapping llContent and llRoot
   * would still compile; the subclass must keep this order.
   */
  protected ActivityCourseExpendDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutTitleBar, LinearLayout llContent, LinearLayout llRoot,
      RecyclerView rvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.rvDetail = rvDetail;
  }

  /**
   * The subclass implementation only stores the model and marks nothing dirty.
   */
  public abstract void setVm(@Nullable CourseExpendDetailViewModel vm);

  @Nullable
  public CourseExpendDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCourseExpendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is returned unattached, and root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseExpendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal creates for the inflated views.
    return ViewDataBinding.<ActivityCourseExpendDetailBinding>inflateInternal(inflater, R.layout.activity_course_expend_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseExpendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCourseExpendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout standalone, without parent layout
    // parameters.
    return ViewDataBinding.<ActivityCourseExpendDetailBinding>inflateInternal(inflater, R.layout.activity_course_expend_detail, null, false, component);
  }

  public static ActivityCourseExpendDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCourseExpendDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from activity_course_expend_detail.
    return (ActivityCourseExpendDetailBinding)bind(component, view, R.layout.activity_course_expend_detail);
  }
}
