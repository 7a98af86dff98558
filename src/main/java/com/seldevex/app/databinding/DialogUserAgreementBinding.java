/*
 * Holds final references to four views of the dialog_user_agreement layout: two CustomTextView
 * instances, a LinearLayout and a MaxHeightScrollView. Callers get an instance in one of two ways:
 * an inflate overload creates the layout, or bind wraps a view tree that was already inflated from
 * it. Overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated Object overloads, which call ViewDataBinding. The subclass sets the fields once
 * through the protected constructor.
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

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.base.view.MaxHeightScrollView;

public abstract class DialogUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CustomTextView ctvSure;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MaxHeightScrollView nsv;

  /**
   * The parameters follow the fields' alphabetical order; CustomTextView and MaxHeightScrollView
   * come from the app and base packages, not from the platform.
   */
  protected DialogUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvContent, CustomTextView ctvSure, LinearLayout llContent,
      MaxHeightScrollView nsv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvContent = ctvContent;
    this.ctvSure = ctvSure;
    this.llContent = llContent;
    this.nsv = nsv;
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters for the root; with true,
    // the root is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserAgreementBinding>inflateInternal(inflater, R.layout.dialog_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserAgreementBinding>inflateInternal(inflater, R.layout.dialog_user_agreement, null, false, component);
  }

  public static DialogUserAgreementBinding bind(@NonNull View view) {
    // The view must come from dialog_user_agreement, because the layout id passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static DialogUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserAgreementBinding)bind(component, view, R.layout.dialog_user_agreement);
  }
}
