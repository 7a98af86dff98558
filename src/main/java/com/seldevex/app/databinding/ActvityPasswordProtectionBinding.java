/*
 * Binds the actvity_password_protection layout and exposes three views as public final fields: a
 * title bar held as a plain View, the root LinearLayout, and a custom-font text view named
 * tvSubmit. Instances come from the inflate overloads or from bind on an existing tree. Each path
 * gives ViewDataBinding the layout id, and ViewDataBinding builds the concrete subclass. Overloads
 * without a component argument use DataBindingUtil's default component.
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

public abstract class ActvityPasswordProtectionBinding extends ViewDataBinding {
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CustomTextView tvSubmit;

  /**
   * The concrete subclass supplies the root as llContent, so llContent is the same view as
   * getRoot().
   */
  protected ActvityPasswordProtectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutTitleBar, LinearLayout llContent, CustomTextView tvSubmit) {
    // The base class must be initialised before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.llContent = llContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActvityPasswordProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvityPasswordProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated detached (a null parent and attachToRoot false), so the caller must
    // attach it.
    return ViewDataBinding.<ActvityPasswordProtectionBinding>inflateInternal(inflater, R.layout.actvity_password_protection, null, false, component);
  }

  @NonNull
  public static ActvityPasswordProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root must be non-null here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvityPasswordProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params, and also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ActvityPasswordProtectionBinding>inflateInternal(inflater, R.layout.actvity_password_protection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActvityPasswordProtectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(component, view, layoutId), not to this overload.
    return (ActvityPasswordProtectionBinding) bind(component, view, R.layout.actvity_password_protection);
  }

  @NonNull
  public static ActvityPasswordProtectionBinding bind(@NonNull View view) {
    // Binds a view whose tree already comes from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
