/*
 * Declares typed handles for a detail layout: a title bar, a circular user-head image, a content
 * container, five TextViews and the root LinearLayout. Static overloads inflate
 * R.layout.activity_personal_common_bill_info or attach to an existing tree from it. The
 * non-deprecated ones supply DataBindingUtil's default component and forward to the deprecated
 * ones. The concrete subclass fills each field once, through the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.base.view.support.CircleImageView;

public abstract class ActivityPersonalCommonBillInfoBinding extends ViewDataBinding {
    /**
     * Typed as the base module's CircleImageView, so callers get that class's methods without
     * casting.
     */
    @NonNull
    public final CircleImageView ivUserHead;
    @NonNull
    public final View layoutTitleBar;
    /**
     * llContent and rootView are both LinearLayouts. rootView is the outermost one, and llContent
     * is an inner container with its own id.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtCollectStatus;
    @NonNull
    public final TextView txtContent;
    @NonNull
    public final TextView txtPurpose;
    @NonNull
    public final TextView txtScene;
    @NonNull
    public final TextView txtTitle;
    /**
     * Parameters follow alphabetical field order. The five TextViews share a type, so misordered
     * arguments would compile and bind the wrong text views.
     */
    protected ActivityPersonalCommonBillInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CircleImageView ivUserHead, View layoutTitleBar,
        LinearLayout llContent, LinearLayout rootView, TextView txtCollectStatus,
        TextView txtContent, TextView txtPurpose, TextView txtScene, TextView txtTitle) {
        // The base constructor must run first. It receives the observed-field count, which the
        // shown subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserHead = ivUserHead;
        this.layoutTitleBar = layoutTitleBar;
        this.llContent = llContent;
        this.rootView = rootView;
        this.txtCollectStatus = txtCollectStatus;
        this.txtContent = txtContent;
        this.txtPurpose = txtPurpose;
        this.txtScene = txtScene;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ActivityPersonalCommonBillInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params. With true, the tree is
        // also added to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalCommonBillInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding class tied to that layout.
        return ViewDataBinding.<ActivityPersonalCommonBillInfoBinding>inflateInternal(inflater, R.layout.activity_personal_common_bill_info, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityPersonalCommonBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the call goes to the overload that passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalCommonBillInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root's layout_ attributes get no parent params to apply to.
        return ViewDataBinding.<ActivityPersonalCommonBillInfoBinding>inflateInternal(inflater, R.layout.activity_personal_common_bill_info, null, false, component);
    }

    @NonNull
    public static ActivityPersonalCommonBillInfoBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalCommonBillInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast turns the base's ViewDataBinding into this type, selected by the layout id.
        return (ActivityPersonalCommonBillInfoBinding)bind(component, view, R.layout.activity_personal_common_bill_info);
    }
}
