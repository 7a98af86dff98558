/*
 * Gives typed access to the views of activity_feed_back: the feedback EditText, two TextViews, the
 * title bar and the root. It creates them by inflation or binds an existing tree. Public overloads
 * fill in DataBindingUtil.getDefaultComponent() and pass to the deprecated ones, which give
 * R.layout.activity_feed_back to the library. ActivityFeedBackBindingImpl passes the views into
 * the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtFeedBack;

  /**
   * Typed as plain View: the subclass has no included-layout table, so the title bar is found by
   * id only and no nested binding is created for it.
   */
  @NonNull
  public final View layoutTitleBar;

  /**
   * Receives slot 0 from the subclass, so this is the layout's root view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSubmitFeedBack;

  @NonNull
  public final TextView tvTextSizeLimit;

  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtFeedBack, View layoutTitleBar, LinearLayout llContent,
      TextView tvSubmitFeedBack, TextView tvTextSizeLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtFeedBack = edtFeedBack;
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.tvSubmitFeedBack = tvSubmitFeedBack;
    this.tvTextSizeLimit = tvTextSizeLimit;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, it stays detached, and
   * root (if not null) supplies layout parameters.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from activity_feed_back.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
