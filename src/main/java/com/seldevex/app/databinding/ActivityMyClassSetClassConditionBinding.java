/*
 * Abstract binding that keeps twelve views of activity_my_class_set_class_condition as final
 * fields. Among them are eight CustomTextViews, the EditText edtClassName and a plain View,
 * viewBlankShadow. It also holds a bindable MyClassSetConditionViewModel in mVm. A subclass passes
 * the views into the constructor and implements setVm, while getVm returns whatever was stored.
 * The inflate and bind factories reach the library with this layout's id, and fill in
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.mine.vm.MyClassSetConditionViewModel;

/**
 * Holds the views of activity_my_class_set_class_condition, the filter form of my classes.
 */
public abstract class ActivityMyClassSetClassConditionBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvChooseCampus;

  @NonNull
  public final CustomTextView ctvChooseCity;

  @NonNull
  public final CustomTextView ctvChooseClassBeginDate;

  @NonNull
  public final CustomTextView ctvChooseClassEndDate;

  @NonNull
  public final CustomTextView ctvChooseClassYear;

  @NonNull
  public final CustomTextView ctvChooseDistrict;

  @NonNull
  public final CustomTextView ctvQuery;

  @NonNull
  public final CustomTextView ctvReset;

  @NonNull
  public final EditText edtClassName;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llResetAreaCampus;

  /**
   * Typed only as View, so callers can use only View methods such as click listeners or visibility
   * without a cast.
   */
  @NonNull
  public final View viewBlankShadow;

  @Bindable
  protected MyClassSetConditionViewModel mVm;

  /**
   * Parameters follow the field declaration order. A subclass must pass views of exactly these
   * types in this order, because eight of them share the CustomTextView type and a swap among them
   * would still compile.
   */
  protected ActivityMyClassSetClassConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvChooseCampus, CustomTextView ctvChooseCity,
      CustomTextView ctvChooseClassBeginDate, CustomTextView ctvChooseClassEndDate,
      CustomTextView ctvChooseClassYear, CustomTextView ctvChooseDistrict, CustomTextView ctvQuery,
      CustomTextView ctvReset, EditText edtClassName, LinearLayout llContent,
      LinearLayout llResetAreaCampus, View viewBlankShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvChooseCampus = ctvChooseCampus;
    this.ctvChooseCity = ctvChooseCity;
    this.ctvChooseClassBeginDate = ctvChooseClassBeginDate;
    this.ctvChooseClassEndDate = ctvChooseClassEndDate;
    this.ctvChooseClassYear = ctvChooseClassYear;
    this.ctvChooseDistrict = ctvChooseDistrict;
    this.ctvQuery = ctvQuery;
    this.ctvReset = ctvReset;
    this.edtClassName = edtClassName;
    this.llContent = llContent;
    this.llResetAreaCampus = llResetAreaCampus;
    this.viewBlankShadow = viewBlankShadow;
  }

  /**
   * Declared abstract, so the body lives in the subclass; getVm reads back the field it assigns.
   */
  public abstract void setVm(@Nullable MyClassSetConditionViewModel vm);

  @Nullable
  public MyClassSetConditionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMyClassSetClassConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyClassSetClassConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path ends here or in the two-argument deprecated overload, with this
    // layout's resource id.
    return ViewDataBinding.<ActivityMyClassSetClassConditionBinding>inflateInternal(inflater, R.layout.activity_my_class_set_class_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyClassSetClassConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyClassSetClassConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyClassSetClassConditionBinding>inflateInternal(inflater, R.layout.activity_my_class_set_class_condition, null, false, component);
  }

  public static ActivityMyClassSetClassConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyClassSetClassConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result to this binding type.
    return (ActivityMyClassSetClassConditionBinding)bind(component, view, R.layout.activity_my_class_set_class_condition);
  }
}
