/*
 * Holds the two views of a selectable course list entry, a name label and its LinearLayout, and
 * offers static inflate and bind overloads for item_course_expend_list_choose. Overloads without a
 * component fetch DataBindingUtil's default component and pass it on to the matching overload that
 * takes one, which asks ViewDataBinding to inflate or bind by layout id.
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

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

@SuppressWarnings("all")
public abstract class ItemCourseExpendListChooseBinding extends ViewDataBinding {
  /**
   * 名称
   */
  public final CustomTextView ctvName;

  /**
   * In the implementation this is the layout's root view, slot 0 of mapBindings, so it is the same
   * view the binding was created on.
   */
  public final LinearLayout llItem;

  /**
   * Both fields are final and assigned once here; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ItemCourseExpendListChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvName, LinearLayout llItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvName = ctvName;
    this.llItem = llItem;
  }

  @NonNull
  public static ItemCourseExpendListChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseExpendListChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseExpendListChooseBinding>inflateInternal(inflater, R.layout.item_course_expend_list_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseExpendListChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseExpendListChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false gives a detached view that the caller adds,
    // for example as a list row.
    return ViewDataBinding.<ItemCourseExpendListChooseBinding>inflateInternal(inflater, R.layout.item_course_expend_list_choose, null, false, component);
  }

  public static ItemCourseExpendListChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseExpendListChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCourseExpendListChooseBinding)bind(component, view, R.layout.item_course_expend_list_choose);
  }
}
