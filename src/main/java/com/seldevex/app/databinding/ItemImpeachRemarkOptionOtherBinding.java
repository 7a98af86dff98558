/*
 * Declares the typed binding for the item_impeach_remark_option_other layout: one EditText field
 * plus a bindable CRImpeachRemarkData. The inflate and bind factories all go through
 * ViewDataBinding using the default binding component unless one is passed in. They return a
 * generated subclass that implements setData.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CRImpeachRemarkData;

public abstract class ItemImpeachRemarkOptionOtherBinding extends ViewDataBinding {

  @NonNull
  public final EditText etOtherInfo;

  /**
   * Assigned by the subclass's setData; getData simply returns whatever was last stored here,
   * possibly null.
   */
  @Bindable
  protected CRImpeachRemarkData mData;

  protected ItemImpeachRemarkOptionOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etOtherInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOtherInfo = etOtherInfo;
  }

  /**
   * Implementations store the data, mark it dirty, notify variable id 6 and schedule a rebind.
   */
  public abstract void setData(@Nullable CRImpeachRemarkData data);

  @Nullable
  public CRImpeachRemarkData getData() {
    return mData;
  }

  @NonNull
  public static ItemImpeachRemarkOptionOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the application-wide default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemImpeachRemarkOptionOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout parameters and the returned view
    // is not added to it.
    return ViewDataBinding.<ItemImpeachRemarkOptionOtherBinding>inflateInternal(inflater, R.layout.item_impeach_remark_option_other, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImpeachRemarkOptionOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemImpeachRemarkOptionOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view has no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<ItemImpeachRemarkOptionOtherBinding>inflateInternal(inflater, R.layout.item_impeach_remark_option_other, null, false, component);
  }

  public static ItemImpeachRemarkOptionOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemImpeachRemarkOptionOtherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already-inflated view of this layout; the cast assumes the view
    // came from item_impeach_remark_option_other.
    return (ItemImpeachRemarkOptionOtherBinding)bind(component, view, R.layout.item_impeach_remark_option_other);
  }
}
