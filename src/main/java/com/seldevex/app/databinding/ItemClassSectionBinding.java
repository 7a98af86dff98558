/*
 * Declares the binding for the class section item, holding six views in final fields and no data
 * variable. Instances come from inflating item_class_section through an inflate overload, or from
 * bind on a view already inflated from it. Overloads without a component pass DataBindingUtil's
 * default component on.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.base.view.AlignTextView;

public abstract class ItemClassSectionBinding extends ViewDataBinding {
  @NonNull
  public final AlignTextView atvDate;

  @NonNull
  public final AlignTextView atvTime;

  @NonNull
  public final CustomTextView ctvExpendFlag;

  @NonNull
  public final CustomTextView ctvSectionName;

  @NonNull
  public final CustomTextView ctvTeacherName;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Views are handed in already found in the layout, so the fields never change after
   * construction.
   */
  protected ItemClassSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlignTextView atvDate, AlignTextView atvTime, CustomTextView ctvExpendFlag,
      CustomTextView ctvSectionName, CustomTextView ctvTeacherName, RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvDate = atvDate;
    this.atvTime = atvTime;
    this.ctvExpendFlag = ctvExpendFlag;
    this.ctvSectionName = ctvSectionName;
    this.ctvTeacherName = ctvTeacherName;
    this.rlItem = rlItem;
  }

  @NonNull
  public static ItemClassSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; it receives the view only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemClassSectionBinding>inflateInternal(inflater, R.layout.item_class_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is returned detached.
    return ViewDataBinding.<ItemClassSectionBinding>inflateInternal(inflater, R.layout.item_class_section, null, false, component);
  }

  public static ItemClassSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from item_class_section, because the result is cast to this
    // type.
    return (ItemClassSectionBinding)bind(component, view, R.layout.item_class_section);
  }
}
