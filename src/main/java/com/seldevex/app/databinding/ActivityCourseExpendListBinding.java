/*
 * Holds typed references to the views of the activity_course_expend_list layout and creates them
 * either by inflating that layout or by binding a view tree already inflated from it. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_course_expend_list. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityCourseExpendListBindingImpl fills the final
 * fields through the protected constructor, so after construction no field is reassigned. The
 * layout declares no binding variables, so callers work with the fields directly.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ActivityCourseExpendListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCategoryName;

  @NonNull
  public final CustomTextView ctvProductName;

  @NonNull
  public final CustomTextView ctvRecordCount;

  @NonNull
  public final CustomTextView ctvTitleName;

  @NonNull
  public final ImageView ivChooseCategory;

  @NonNull
  public final ImageView ivChooseProductType;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivSortByDate;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final LinearLayout llChooseCategory;

  @NonNull
  public final LinearLayout llChooseProductType;

  /**
   * llRoot receives bindings[0] from the subclass, the slot reserved for the root, so it is the
   * view passed as the binding's root rather than a child container.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSortByDate;

  @NonNull
  public final LinearLayout llSortByKind;

  @NonNull
  public final LinearLayout llStatusBar;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Only stores the views handed in by the subclass. _localFieldCount is the number of observable
   * fields the binding tracks; the subclass passes 0 because the layout has no expressions.
   */
  protected ActivityCourseExpendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCategoryName, CustomTextView ctvProductName, CustomTextView ctvRecordCount,
      CustomTextView ctvTitleName, ImageView ivChooseCategory, ImageView ivChooseProductType,
      ImageView ivReset, ImageView ivSortByDate, ImageView ivTitleLeft,
      LinearLayout llChooseCategory, LinearLayout llChooseProductType, LinearLayout llRoot,
      LinearLayout llSortByDate, LinearLayout llSortByKind, LinearLayout llStatusBar,
      LinearLayout llTitleBar, SmartRefreshLayout refresh, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCategoryName = ctvCategoryName;
    this.ctvProductName = ctvProductName;
    this.ctvRecordCount = ctvRecordCount;
    this.ctvTitleName = ctvTitleName;
    this.ivChooseCategory = ivChooseCategory;
    this.ivChooseProductType = ivChooseProductType;
    this.ivReset = ivReset;
    this.ivSortByDate = ivSortByDate;
    this.ivTitleLeft = ivTitleLeft;
    this.llChooseCategory = llChooseCategory;
    this.llChooseProductType = llChooseProductType;
    this.llRoot = llRoot;
    this.llSortByDate = llSortByDate;
    this.llSortByKind = llSortByKind;
    this.llStatusBar = llStatusBar;
    this.llTitleBar = llTitleBar;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root (if not
   * null) only supplies layout parameters. Either way, the fields point into the newly inflated
   * tree.
   */
  @NonNull
  public static ActivityCourseExpendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityCourseExpendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns it as this type. A
    // null component is allowed and means no custom binding component is used.
    return ViewDataBinding.<ActivityCourseExpendListBinding>inflateInternal(inflater, R.layout.activity_course_expend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseExpendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is detached and gets no parent layout parameters.
    // The caller must add getRoot() to a window or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityCourseExpendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseExpendListBinding>inflateInternal(inflater, R.layout.activity_course_expend_list, null, false, component);
  }

  /**
   * Use this on a view already inflated from this layout, such as the content set on an activity.
   * The view must be that layout's root for the lookup by layout id to produce this binding.
   */
  public static ActivityCourseExpendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCourseExpendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, hence the cast. The cast
    // is valid only because the layout id passed is this binding's own.
    return (ActivityCourseExpendListBinding)bind(component, view, R.layout.activity_course_expend_list);
  }
}
