/*
 * Holds typed references to the account-name EditText, the title bar and a LinearLayout of
 * activity_input_accounts. It creates them by inflating that layout or by binding an existing
 * tree. Each public overload supplies DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload, which passes R.layout.activity_input_accounts to the library. The class is
 * abstract, so a subclass fills the three final fields through the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ActivityInputAccountsBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtAccountName;

  /**
   * Declared as plain View, so callers get the title bar only as a view found by id, not as a
   * nested binding with its own fields.
   */
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Only stores the three references; the superclass receives the component, root and local field
   * count.
   */
  protected ActivityInputAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtAccountName, View layoutTitleBar, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAccountName = edtAccountName;
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
  }

  @NonNull
  public static ActivityInputAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, it stays detached, and root
    // is used only for layout parameters when it is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityInputAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputAccountsBinding>inflateInternal(inflater, R.layout.activity_input_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityInputAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInputAccountsBinding>inflateInternal(inflater, R.layout.activity_input_accounts, null, false, component);
  }

  public static ActivityInputAccountsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_input_accounts; the cast in the overload below
    // depends on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityInputAccountsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInputAccountsBinding)bind(component, view, R.layout.activity_input_accounts);
  }
}
