/*
 * Binds the dialog_confidentiality_requirement layout and exposes four TextViews as public final
 * fields: btnCancel, btnConfirm, tvTitle and txtContent. Callers inflate the layout or bind an
 * existing tree. Either way, ViewDataBinding receives the layout id, builds the concrete subclass
 * and passes the looked-up views to the protected constructor. Overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class DialogConfidentialityRequirementBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtContent;

  /**
   * The root is not among these fields; the concrete subclass keeps it privately.
   */
  protected DialogConfidentialityRequirementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnConfirm, TextView tvTitle,
      TextView txtContent) {
    // Super runs before the final fields are assigned, recording the root and the observed-field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
    this.txtContent = txtContent;
  }

  @NonNull
  public static DialogConfidentialityRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfidentialityRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, ready to hand to a dialog as
    // its content view.
    return ViewDataBinding.<DialogConfidentialityRequirementBinding>inflateInternal(inflater, R.layout.dialog_confidentiality_requirement, null, false, component);
  }

  @NonNull
  public static DialogConfidentialityRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfidentialityRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; otherwise root only shapes the layout params.
    return ViewDataBinding.<DialogConfidentialityRequirementBinding>inflateInternal(inflater, R.layout.dialog_confidentiality_requirement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConfidentialityRequirementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind(component, view, layoutId), which the parameter order
    // selects, and casts its result.
    return (DialogConfidentialityRequirementBinding) bind(component, view, R.layout.dialog_confidentiality_requirement);
  }

  @NonNull
  public static DialogConfidentialityRequirementBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
