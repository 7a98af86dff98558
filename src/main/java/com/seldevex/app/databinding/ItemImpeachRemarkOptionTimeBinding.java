/*
 * Declares the typed binding for the item_impeach_remark_option_time layout. It holds five
 * TextViews and one plain View, plus a bindable CRImpeachRemarkData. The constructor only stores
 * view references that a generated subclass supplies. The static inflate and bind variants create
 * or look up that subclass through ViewDataBinding for this one layout, using the default binding
 * component unless a component is given.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CRImpeachRemarkData;

public abstract class ItemImpeachRemarkOptionTimeBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvSelectTimeEnd;

  @NonNull
  public final TextView tvSelectTimeStart;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Typed as a plain View rather than a TextView, so callers can use only View methods on it
   * without a cast.
   */
  @NonNull
  public final View viewSelectedTime;

  /**
   * Bindable data slot, assigned only through the subclass's setData; getData returns the last
   * stored value.
   */
  @Bindable
  protected CRImpeachRemarkData mData;

  /**
   * The view arguments arrive already resolved from the subclass's binding array; this constructor
   * does not look anything up itself.
   */
  protected ItemImpeachRemarkOptionTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSelectTime, TextView tvSelectTimeEnd,
      TextView tvSelectTimeStart, TextView tvTimeTip, TextView tvTimeTitle, View viewSelectedTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelectTime = tvSelectTime;
    this.tvSelectTimeEnd = tvSelectTimeEnd;
    this.tvSelectTimeStart = tvSelectTimeStart;
    this.tvTimeTip = tvTimeTip;
    this.tvTimeTitle = tvTimeTitle;
    this.viewSelectedTime = viewSelectedTime;
  }

  /**
   * Each implementation decides how the stored data reaches the six views.
   */
  public abstract void setData(@Nullable CRImpeachRemarkData data);

  @Nullable
  public CRImpeachRemarkData getData() {
    return mData;
  }

  @NonNull
  public static ItemImpeachRemarkOptionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default component, so a custom component applies only when it was
    // registered globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemImpeachRemarkOptionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_impeach_remark_option_time; when attachToRoot is true, the view is added to
    // root.
    return ViewDataBinding.<ItemImpeachRemarkOptionTimeBinding>inflateInternal(inflater, R.layout.item_impeach_remark_option_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImpeachRemarkOptionTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemImpeachRemarkOptionTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so root-dependent layout parameters are not applied.
    return ViewDataBinding.<ItemImpeachRemarkOptionTimeBinding>inflateInternal(inflater, R.layout.item_impeach_remark_option_time, null, false, component);
  }

  public static ItemImpeachRemarkOptionTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemImpeachRemarkOptionTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only for a view inflated from this layout; otherwise the cast or the lookup inside
    // bind fails.
    return (ItemImpeachRemarkOptionTimeBinding)bind(component, view, R.layout.item_impeach_remark_option_time);
  }
}
