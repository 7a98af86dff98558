/*
 * Exposes the layout's four CustomTextView fields and offers static ways to create or attach the
 * binding. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and hands it to the deprecated overload that takes one. That overload then
 * calls ViewDataBinding to inflate or bind R.layout.item_sign_up_section_record. The fields are
 * set once in the constructor from the views the concrete binding found.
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

/**
 * Views of item_sign_up_section_record, one signed-up section: number, date, time and teacher.
 */
public abstract class ItemSignUpSectionRecordBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvBeginDate;

  @NonNull
  public final CustomTextView ctvBeginTime;

  @NonNull
  public final CustomTextView ctvSectionName;

  @NonNull
  public final CustomTextView ctvTeacherName;

  /**
   * Stores the views the subclass hands up; _localFieldCount is the number of observable fields
   * the subclass tracks, passed straight on to ViewDataBinding.
   */
  protected ItemSignUpSectionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvBeginDate, CustomTextView ctvBeginTime, CustomTextView ctvSectionName,
      CustomTextView ctvTeacherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvBeginDate = ctvBeginDate;
    this.ctvBeginTime = ctvBeginTime;
    this.ctvSectionName = ctvSectionName;
    this.ctvTeacherName = ctvTeacherName;
  }

  @NonNull
  public static ItemSignUpSectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignUpSectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignUpSectionRecordBinding>inflateInternal(inflater, R.layout.item_sign_up_section_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignUpSectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignUpSectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the row is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemSignUpSectionRecordBinding>inflateInternal(inflater, R.layout.item_sign_up_section_record, null, false, component);
  }

  public static ItemSignUpSectionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignUpSectionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from this layout; the returned ViewDataBinding is cast to
    // this type.
    return (ItemSignUpSectionRecordBinding)bind(component, view, R.layout.item_sign_up_section_record);
  }
}
