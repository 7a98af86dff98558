/*
 * Exposes two views of activity_gold_stone_resume, the title bar and a FrameLayout, and provides
 * the inflate and bind entry points for that layout. The root gets no public field here; the
 * subclass keeps it privately, and callers reach it through getRoot(). The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and call the deprecated overloads with
 * R.layout.activity_gold_stone_resume.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ActivityGoldStoneResumeBinding extends ViewDataBinding {
  /**
   * A plain View, not a nested binding, because the subclass registers no included layouts.
   */
  @NonNull
  public final View incTitleBar;

  /**
   * The field named view is the FrameLayout with id R.id.view; it does not refer to the root.
   */
  @NonNull
  public final FrameLayout view;

  protected ActivityGoldStoneResumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View incTitleBar, FrameLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incTitleBar = incTitleBar;
    this.view = view;
  }

  @NonNull
  public static ActivityGoldStoneResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root (when given) is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityGoldStoneResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldStoneResumeBinding>inflateInternal(inflater, R.layout.activity_gold_stone_resume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoldStoneResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityGoldStoneResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldStoneResumeBinding>inflateInternal(inflater, R.layout.activity_gold_stone_resume, null, false, component);
  }

  public static ActivityGoldStoneResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityGoldStoneResumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from this layout, since the cast depends on the layout id
    // matching.
    return (ActivityGoldStoneResumeBinding)bind(component, view, R.layout.activity_gold_stone_resume);
  }
}
