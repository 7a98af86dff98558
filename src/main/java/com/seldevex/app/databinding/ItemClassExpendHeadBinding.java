/*
 * Declares the binding for the class expend header layout, exposing three text views and no data
 * variable. The inflate overloads build item_class_expend_head from an inflater, with or without a
 * parent, and bind wraps a view already inflated from it. Versions without a component pass
 * DataBindingUtil's default component on.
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

public abstract class ItemClassExpendHeadBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCampusName;

  @NonNull
  public final CustomTextView ctvCourseInfo;

  @NonNull
  public final CustomTextView ctvDate;

  /**
   * The three views are supplied already found in the layout and are never reassigned.
   */
  protected ItemClassExpendHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCampusName, CustomTextView ctvCourseInfo, CustomTextView ctvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCampusName = ctvCampusName;
    this.ctvCourseInfo = ctvCourseInfo;
    this.ctvDate = ctvDate;
  }

  @NonNull
  public static ItemClassExpendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassExpendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; root alone still gives it layout
    // parameters.
    return ViewDataBinding.<ItemClassExpendHeadBinding>inflateInternal(inflater, R.layout.item_class_expend_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassExpendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassExpendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<ItemClassExpendHeadBinding>inflateInternal(inflater, R.layout.item_class_expend_head, null, false, component);
  }

  public static ItemClassExpendHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassExpendHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view from item_class_expend_head, since the result is cast to this type.
    return (ItemClassExpendHeadBinding)bind(component, view, R.layout.item_class_expend_head);
  }
}
