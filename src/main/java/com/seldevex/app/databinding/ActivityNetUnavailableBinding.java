/*
 * Declares the typed view holder for the activity_net_unavailable layout: one CustomTextView and
 * the root LinearLayout, both public final and set once in the constructor. Every inflate and bind
 * overload resolves to R.layout.activity_net_unavailable. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * explicit component, so all routes yield the same binding type for the same layout.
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

public abstract class ActivityNetUnavailableBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvTryRefresh;

    @NonNull
    public final LinearLayout llRoot;

    /**
     * Passes the component, root and local field count to ViewDataBinding before storing the two
     * views. A subclass must supply them in this parameter order.
     */
    protected ActivityNetUnavailableBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTextView ctvTryRefresh,
            LinearLayout llRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvTryRefresh = ctvTryRefresh;
        this.llRoot = llRoot;
    }

    @NonNull
    public static ActivityNetUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNetUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the result is not
        // added to it.
        return ViewDataBinding.<ActivityNetUnavailableBinding>inflateInternal(inflater, R.layout.activity_net_unavailable, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNetUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNetUnavailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // itself.
        return ViewDataBinding.<ActivityNetUnavailableBinding>inflateInternal(inflater, R.layout.activity_net_unavailable, null, false, component);
    }

    @NonNull
    public static ActivityNetUnavailableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNetUnavailableBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the view came from
        // activity_net_unavailable.
        return (ActivityNetUnavailableBinding)bind(component, view, R.layout.activity_net_unavailable);
    }
}
