/*
 * Typed handle for R.layout.activity_logout_out_tips with three view references, set once by the
 * protected constructor. The inflate overloads create it from the layout resource, and the bind
 * overloads from an inflated root. The overloads without a component pass DataBindingUtil's
 * default one to the deprecated variants.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogoutOutTipsBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so only View methods are available through it without a cast.
     */
    @NonNull
    public final android.view.View layoutTitleBar;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.TextView tvCancel;
    /**
     * The order is title bar, content, cancel; the subclass passes slots 1, 0 and 2 in that order.
     */
    protected ActivityLogoutOutTipsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
         android.view.View layoutTitleBar
        ,  android.widget.LinearLayout llContent
        ,  android.widget.TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitleBar = layoutTitleBar;
        this.llContent = llContent;
        this.tvCancel = tvCancel;
    }
    /**
     * attachToRoot works as in LayoutInflater: true adds the tree to root, false only takes layout
     * parameters from root.
     */
    @NonNull
    public static ActivityLogoutOutTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLogoutOutTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLogoutOutTipsBinding>inflateInternal(inflater, com.seldevex.app.R.layout.activity_logout_out_tips, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLogoutOutTipsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLogoutOutTipsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLogoutOutTipsBinding>inflateInternal(inflater, com.seldevex.app.R.layout.activity_logout_out_tips, null, false, component);
    }
    public static ActivityLogoutOutTipsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the base lookup for activity_logout_out_tips; the cast fails if the lookup yields a
     * binding of another type.
     */
    @Deprecated
    public static ActivityLogoutOutTipsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityLogoutOutTipsBinding)bind(component, view, com.seldevex.app.R.layout.activity_logout_out_tips);
    }
}
