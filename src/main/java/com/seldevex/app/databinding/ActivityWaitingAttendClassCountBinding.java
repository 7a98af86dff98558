/*
 * Binds the activity_waiting_attend_class_count layout and exposes five views as public final
 * fields: a custom-font text view, a title bar held as a plain View, the root LinearLayout, a
 * SmartRefreshLayout and a RecyclerView. Instances come from inflating the layout or binding an
 * existing view. In both cases ViewDataBinding creates the concrete subclass and passes the views
 * into the protected constructor. Overloads without a component argument supply DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ActivityWaitingAttendClassCountBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvClassName;

  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The concrete subclass passes the root from slot 0 as llContent, so this field and getRoot()
   * refer to the same view.
   */
  protected ActivityWaitingAttendClassCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ctvClassName, View layoutTitleBar,
      LinearLayout llContent, SmartRefreshLayout refresh, RecyclerView rvList) {
    // Super runs first so the root and the observed-field count are recorded before the view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvClassName = ctvClassName;
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityWaitingAttendClassCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitingAttendClassCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached tree that the caller must add itself.
    return ViewDataBinding.<ActivityWaitingAttendClassCountBinding>inflateInternal(inflater, R.layout.activity_waiting_attend_class_count, null, false, component);
  }

  @NonNull
  public static ActivityWaitingAttendClassCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitingAttendClassCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null only here. When it is null, attachToRoot has no parent to attach to.
    return ViewDataBinding.<ActivityWaitingAttendClassCountBinding>inflateInternal(inflater, R.layout.activity_waiting_attend_class_count, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWaitingAttendClassCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // With component first, this call resolves to the inherited ViewDataBinding.bind, not to this
    // method.
    return (ActivityWaitingAttendClassCountBinding) bind(component, view, R.layout.activity_waiting_attend_class_count);
  }

  @NonNull
  public static ActivityWaitingAttendClassCountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
