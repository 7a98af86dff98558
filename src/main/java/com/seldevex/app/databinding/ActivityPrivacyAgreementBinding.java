/*
 * Abstract binding for activity_privacy_agreement holding two views, the WebView ctvContent and
 * the LinearLayout llRoot, both set once by the constructor from arguments a subclass supplies.
 * The inflate overloads load R.layout.activity_privacy_agreement through
 * ViewDataBinding.inflateInternal. bind adopts an existing view through the library's bind.
 * DataBindingUtil.getDefaultComponent() stands in wherever no component is passed.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Views of activity_privacy_agreement: the title bar and the WebView (ctvContent) showing the text.
 */
public abstract class ActivityPrivacyAgreementBinding extends ViewDataBinding {
  /**
   * A WebView; nothing in this class loads content into it or configures it, so the caller does
   * both.
   */
  @NonNull
  public final WebView ctvContent;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * The view arguments come in field order: the WebView first, then the LinearLayout.
   */
  protected ActivityPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView ctvContent, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvContent = ctvContent;
    this.llRoot = llRoot;
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyAgreementBinding>inflateInternal(inflater, R.layout.activity_privacy_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false, so the tree comes back detached.
    return ViewDataBinding.<ActivityPrivacyAgreementBinding>inflateInternal(inflater, R.layout.activity_privacy_agreement, null, false, component);
  }

  public static ActivityPrivacyAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (ActivityPrivacyAgreementBinding)bind(component, view, R.layout.activity_privacy_agreement);
  }
}
