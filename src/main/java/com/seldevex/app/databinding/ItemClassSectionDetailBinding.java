/*
 * Declares the binding for the class section detail item, exposing two text views and no data
 * variable. Callers either inflate item_class_section_detail through an inflate overload,
 * optionally into a parent, or wrap an already inflated view with bind. Overloads without a
 * component pass DataBindingUtil's default component on.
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

public abstract class ItemClassSectionDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvDate;

  @NonNull
  public final CustomTextView ctvStudentInfo;

  /**
   * Both views arrive already found in the layout and stay fixed afterwards.
   */
  protected ItemClassSectionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvDate, CustomTextView ctvStudentInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvDate = ctvDate;
    this.ctvStudentInfo = ctvStudentInfo;
  }

  @NonNull
  public static ItemClassSectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassSectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view joins it only when attachToRoot is true.
    return ViewDataBinding.<ItemClassSectionDetailBinding>inflateInternal(inflater, R.layout.item_class_section_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassSectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassSectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<ItemClassSectionDetailBinding>inflateInternal(inflater, R.layout.item_class_section_detail, null, false, component);
  }

  public static ItemClassSectionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassSectionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from item_class_section_detail, as the result is cast to this
    // type.
    return (ItemClassSectionDetailBinding)bind(component, view, R.layout.item_class_section_detail);
  }
}
