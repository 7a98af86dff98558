/*
 * Exposes the two text views of the item_course_expend layout and static factories that inflate
 * that layout or bind to an existing view of it. The inflate overloads end in inflateInternal with
 * R.layout.item_course_expend, and the bind overloads end in ViewDataBinding.bind with that id.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the
 * single-argument inflate uses a null parent with no attachment.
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

public abstract class ItemCourseExpendBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final CustomTextView tvTypeName;

  /**
   * The base constructor runs first, and then the two views cast by the concrete subclass are
   * stored.
   */
  protected ItemCourseExpendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView tvType, CustomTextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ItemCourseExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseExpendBinding>inflateInternal(inflater, R.layout.item_course_expend, root, attachToRoot, component);
  }

  /**
   * Creates a detached root view with the default component, which suits callers that attach the
   * view themselves.
   */
  @NonNull
  public static ItemCourseExpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseExpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseExpendBinding>inflateInternal(inflater, R.layout.item_course_expend, null, false, component);
  }

  public static ItemCourseExpendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseExpendBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of ViewDataBinding.bind for this layout id to this type.
    return (ItemCourseExpendBinding)bind(component, view, R.layout.item_course_expend);
  }
}
