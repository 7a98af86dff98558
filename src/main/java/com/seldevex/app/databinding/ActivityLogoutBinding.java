/*
 * Typed handle for R.layout.activity_logout holding five view references: three custom text views
 * and two linear layouts, assigned once in the protected constructor. The inflate overloads build
 * it from the layout resource, and the bind overloads build it from an existing root view. The
 * overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated ones.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogoutBinding extends ViewDataBinding {

    @NonNull
    public final com.seldevex.app.other.widget.font.CustomTextView ctvConfirm;
    @NonNull
    public final com.seldevex.app.other.widget.font.CustomTextView ctvContent;
    @NonNull
    public final com.seldevex.app.other.widget.font.CustomTextView ctvTitle;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    /**
     * Parameters arrive in the order confirm, content, title, then the two layouts, and the
     * subclass relies on this order. The three text views share a type, so swapping them would
     * still compile but bind the wrong views.
     */
    protected ActivityLogoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
         com.seldevex.app.other.widget.font.CustomTextView ctvConfirm
        ,  com.seldevex.app.other.widget.font.CustomTextView ctvContent
        ,  com.seldevex.app.other.widget.font.CustomTextView ctvTitle
        ,  android.widget.LinearLayout llContent
        ,  android.widget.LinearLayout llRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvConfirm = ctvConfirm;
        this.ctvContent = ctvContent;
        this.ctvTitle = ctvTitle;
        this.llContent = llContent;
        this.llRoot = llRoot;
    }
    /**
     * attachToRoot follows LayoutInflater: true adds the inflated tree to root, false uses root
     * only for layout parameters.
     */
    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, com.seldevex.app.R.layout.activity_logout, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, null and false are passed, so the result is detached and has no parent
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityLogoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, com.seldevex.app.R.layout.activity_logout, null, false, component);
    }
    public static ActivityLogoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of the base lookup for activity_logout; the cast succeeds only if that
     * lookup yields a binding of this type.
     */
    @Deprecated
    public static ActivityLogoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityLogoutBinding)bind(component, view, com.seldevex.app.R.layout.activity_logout);
    }
}
