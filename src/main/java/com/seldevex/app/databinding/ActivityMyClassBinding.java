/*
 * Abstract binding for activity_my_class that exposes ten views as final fields and one bindable
 * variable, mVm, holding a MyClassViewModel. A subclass constructor receives the views already
 * cast from the mapped array, passes them through, and implements setVm. The static inflate and
 * bind factories all reach the library with R.layout.activity_my_class. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.mine.vm.MyClassViewModel;

/**
 * Views of activity_my_class: the class-type and class-status pickers, the condition entry and the
 * refreshable class list. vm is only stored.
 */
public abstract class ActivityMyClassBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvClassStatus;

  @NonNull
  public final CustomTextView ctvClassType;

  @NonNull
  public final ImageView ivClassStatusSelect;

  @NonNull
  public final ImageView ivProductTypeSelect;

  @NonNull
  public final LinearLayout llClassStatus;

  /**
   * Holds the root view, taken from slot 0 by the subclass; the other nine fields come from ids
   * inside it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMyClassSetClassCondition;

  @NonNull
  public final LinearLayout llProductType;

  @NonNull
  public final RecyclerView rvMyClassList;

  @NonNull
  public final SmartRefreshLayout srlMyClass;

  @Bindable
  protected MyClassViewModel mVm;

  /**
   * The order of the view parameters must match the casts in the subclass's private constructor,
   * which passes bindings[1] to [5], then bindings[0] for llContent, then bindings[6] to [9].
   */
  protected ActivityMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvClassStatus, CustomTextView ctvClassType, ImageView ivClassStatusSelect,
      ImageView ivProductTypeSelect, LinearLayout llClassStatus, LinearLayout llContent,
      LinearLayout llMyClassSetClassCondition, LinearLayout llProductType,
      RecyclerView rvMyClassList, SmartRefreshLayout srlMyClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvClassStatus = ctvClassStatus;
    this.ctvClassType = ctvClassType;
    this.ivClassStatusSelect = ivClassStatusSelect;
    this.ivProductTypeSelect = ivProductTypeSelect;
    this.llClassStatus = llClassStatus;
    this.llContent = llContent;
    this.llMyClassSetClassCondition = llMyClassSetClassCondition;
    this.llProductType = llProductType;
    this.rvMyClassList = rvMyClassList;
    this.srlMyClass = srlMyClass;
  }

  /**
   * Implemented by the subclass; getVm only returns what that implementation stored.
   */
  public abstract void setVm(@Nullable MyClassViewModel vm);

  @Nullable
  public MyClassViewModel getVm() {
    // Null until setVm or setVariable has been called with a model.
    return mVm;
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyClassBinding>inflateInternal(inflater, R.layout.activity_my_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityMyClassBinding>inflateInternal(inflater, R.layout.activity_my_class, null, false, component);
  }

  public static ActivityMyClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyClassBinding)bind(component, view, R.layout.activity_my_class);
  }
}
