/*
 * Exposes the date, base info and campus name text views of the item_course_detail_head layout,
 * with static inflate and bind factories. The inflate overloads funnel into inflateInternal with
 * R.layout.item_course_detail_head, and the bind overloads funnel into ViewDataBinding.bind with
 * the same id. Any overload that omits a component fills in DataBindingUtil.getDefaultComponent()
 * before delegating.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ItemCourseDetailHeadBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvBaseInfo;

  @NonNull
  public final CustomTextView ctvCampusName;

  @NonNull
  public final CustomTextView ctvDate;

  /**
   * The parameter order is base info, campus name, then date. A subclass must follow this order
   * regardless of how its views were mapped.
   */
  protected ItemCourseDetailHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvBaseInfo, CustomTextView ctvCampusName,
      CustomTextView ctvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvBaseInfo = ctvBaseInfo;
    this.ctvCampusName = ctvCampusName;
    this.ctvDate = ctvDate;
  }

  @NonNull
  public static ItemCourseDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, the inflated view takes root's layout params, and with attachToRoot true
   * it is also added to root.
   */
  @NonNull
  @Deprecated
  public static ItemCourseDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDetailHeadBinding>inflateInternal(inflater, R.layout.item_course_detail_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDetailHeadBinding>inflateInternal(inflater, R.layout.item_course_detail_head, null, false, component);
  }

  /**
   * Uses the default component. The view passed in must be the root inflated from
   * item_course_detail_head.
   */
  public static ItemCourseDetailHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseDetailHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCourseDetailHeadBinding)bind(component, view, R.layout.item_course_detail_head);
  }
}
