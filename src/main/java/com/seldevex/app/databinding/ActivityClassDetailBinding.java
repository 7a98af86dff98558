/*
 * Gives typed access to the title bar, the two LinearLayouts and the RecyclerView of
 * activity_class_detail. It also carries one bindable variable, a CourseDetailViewModel held in
 * mVm. Subclasses must implement setVm to store the model; getVm reads the field back and returns
 * null until it is set. Static inflate and bind factories pass the default component on to
 * deprecated overloads, which inflate or bind this layout's id and return the generated subclass.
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
import com.seldevex.app.ui.mine.vm.CourseDetailViewModel;

public abstract class ActivityClassDetailBinding extends ViewDataBinding {
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvDetail;

  /**
   * Set through setVm or setVariable and null until then; getVm returns it unchanged.
   */
  @Bindable
  protected CourseDetailViewModel mVm;

  /**
   * llContent and llRoot share a type, so their argument order must match the subclass's casts or
   * the two fields would be swapped without any error.
   */
  protected ActivityClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutTitleBar, LinearLayout llContent, LinearLayout llRoot, RecyclerView rvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.llRoot = llRoot;
    this.rvDetail = rvDetail;
  }

  public abstract void setVm(@Nullable CourseDetailViewModel vm);

  @Nullable
  public CourseDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_class_detail and returns the binding created for
    // it.
    return ViewDataBinding.<ActivityClassDetailBinding>inflateInternal(inflater, R.layout.activity_class_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassDetailBinding>inflateInternal(inflater, R.layout.activity_class_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the binding's model stays null until it is
   * set.
   */
  public static ActivityClassDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityClassDetailBinding)bind(component, view, R.layout.activity_class_detail);
  }
}
