package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;

/**
 * Holds direct references to the views of R.layout.activity_main. A concrete subclass resolves
 * them from the view tree and passes them to the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Each field is final and assigned once here, so a binding never points at a different view
   * later. The arguments must follow the parameter order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, RecyclerView rvTab, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater ignores attachToRoot when root is null, so inflate(inflater, null, true)
    // returns a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Bindable.
   * Use it only if you want to keep custom component in your generated Binding classes (For
   * example, if you call an adapter from DataBinding or BindingAdapter couple them with Binding).
   * If you don't use custom components in Binding or BindingAdapters just inflate the view.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type. R.layout.activity_main must stay the layout
    // this binding type belongs to.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Bindable.
   * Use it only if you want to keep custom component in your generated Binding classes (For
   * example, if you call an adapter from DataBinding or BindingAdapter couple them with Binding).
   * If you don't use custom components in Binding or BindingAdapters just inflate the view.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This always inflates detached. The caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Bindable.
   * Use it only if you want to keep custom component in your generated Binding classes (For
   * example, if you use custom adapters in your bindings and pass it here as `component`).
   * If you don't use custom components in your Bindings or BindingAdapters just bind the view.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
