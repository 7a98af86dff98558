/*
 * Holds the course detail screen's views as final fields and gives static ways to get a binding
 * for R.layout.act_class_course_detail. The inflate and bind calls that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which reach
 * ViewDataBinding with the layout id. A subclass such as ActClassCourseDetailBindingImpl then
 * supplies the views through the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.CenterTabLayout;

/**
 * Views of act_class_course_detail: title bar, category tabs and their pages.
 */
public abstract class ActClassCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final View incTitleBar;

  @NonNull
  public final CenterTabLayout tlCategory;

  @NonNull
  public final ViewPager2 vpContent;

  protected ActClassCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View incTitleBar, CenterTabLayout tlCategory, ViewPager2 vpContent) {
    // The superclass gets the count of observable fields the subclass watches; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.incTitleBar = incTitleBar;
    this.tlCategory = tlCategory;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActClassCourseDetailBinding>inflateInternal(inflater, R.layout.act_class_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and its
    // layout params are not resolved against any container.
    return ViewDataBinding.<ActClassCourseDetailBinding>inflateInternal(inflater, R.layout.act_class_course_detail, null, false, component);
  }

  public static ActClassCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActClassCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built around view, so view should be the root of an
    // inflated act_class_course_detail.
    return (ActClassCourseDetailBinding)bind(component, view, R.layout.act_class_course_detail);
  }
}
