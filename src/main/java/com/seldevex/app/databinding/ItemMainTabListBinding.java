/*
 * Declares the typed binding for the item_main_tab_list layout, a tab entry with an icon and a
 * title. It carries two bindable variables: an ObservableInt named current and a
 * CheckableTabItemData. A generated subclass implements both setters and decides how they drive
 * the two views. The static inflate and bind methods create or find that subclass through
 * ViewDataBinding for this layout, using the default binding component unless one is passed.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CheckableTabItemData;

public abstract class ItemMainTabListBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivTabIcon;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  /**
   * Kept as an ObservableInt rather than a plain int, so a subclass can observe later changes to
   * its value, not only replacement of the holder.
   */
  @Bindable
  protected ObservableInt mCurrent;

  /**
   * Per-item data, stored by the subclass's setData and returned unchanged by getData.
   */
  @Bindable
  protected CheckableTabItemData mData;

  /**
   * Receives the icon and title views already resolved by the generated subclass.
   */
  protected ItemMainTabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTabIcon, AppCompatTextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabIcon = ivTabIcon;
    this.tvTabTitle = tvTabTitle;
  }

  /**
   * Both setters are abstract; calling them on a binding of this type dispatches to the generated
   * implementation.
   */
  public abstract void setCurrent(@Nullable ObservableInt current);

  @Nullable
  public ObservableInt getCurrent() {
    return mCurrent;
  }

  public abstract void setData(@Nullable CheckableTabItemData data);

  @Nullable
  public CheckableTabItemData getData() {
    return mData;
  }

  @NonNull
  public static ItemMainTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemMainTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_main_tab_list; the parent gives layout parameters and is attached to only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemMainTabListBinding>inflateInternal(inflater, R.layout.item_main_tab_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemMainTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the root view later.
    return ViewDataBinding.<ItemMainTabListBinding>inflateInternal(inflater, R.layout.item_main_tab_list, null, false, component);
  }

  public static ItemMainTabListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ItemMainTabListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing item_main_tab_list view; the cast expects
    // that layout.
    return (ItemMainTabListBinding)bind(component, view, R.layout.item_main_tab_list);
  }
}
