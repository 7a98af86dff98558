/*
 * Wraps the item_permance_record_detail_list layout as two typed CustomTextView fields, one named
 * for a detail name and one for its value. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout resource, and bind wraps a view that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() along to the
 * deprecated overloads that accept one. ItemPermanceRecordDetailListBindingImpl supplies the two
 * views to the constructor after scanning the layout.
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

public abstract class ItemPermanceRecordDetailListBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's bindings array, the view with id
   * ctv_performance_detail_name.
   */
  @NonNull
  public final CustomTextView ctvPerformanceDetailName;

  /**
   * Filled from slot 2, the view with id ctv_performance_detail_value.
   */
  @NonNull
  public final CustomTextView ctvPerformanceDetailValue;

  protected ItemPermanceRecordDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvPerformanceDetailName,
      CustomTextView ctvPerformanceDetailValue) {
    // The subclass passes 0 as _localFieldCount because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvPerformanceDetailName = ctvPerformanceDetailName;
    this.ctvPerformanceDetailValue = ctvPerformanceDetailValue;
  }

  @NonNull
  public static ItemPermanceRecordDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root may be null and only provides layout parameters; with true,
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPermanceRecordDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_permance_record_detail_list and returns the binding created for its root view.
    return ViewDataBinding.<ItemPermanceRecordDetailListBinding>inflateInternal(inflater, R.layout.item_permance_record_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermanceRecordDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPermanceRecordDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the row to a container
    // later.
    return ViewDataBinding.<ItemPermanceRecordDetailListBinding>inflateInternal(inflater, R.layout.item_permance_record_detail_list, null, false, component);
  }

  public static ItemPermanceRecordDetailListBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermanceRecordDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view came from item_permance_record_detail_list, since bind
    // looks up the binding class by that layout id.
    return (ItemPermanceRecordDetailListBinding)bind(component, view, R.layout.item_permance_record_detail_list);
  }
}
