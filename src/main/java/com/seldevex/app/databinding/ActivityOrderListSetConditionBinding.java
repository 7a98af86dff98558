/*
 * Declares typed handles for a form layout whose views include begin-date and end-date text views,
 * a clearable online-order row and reset and search text views, plus static ways to obtain them. A
 * caller either inflates a fresh tree from R.layout.activity_order_list_set_condition or binds a
 * tree that is already inflated. Each non-deprecated overload fills in DataBindingUtil's default
 * component and forwards to its deprecated twin, which calls into ViewDataBinding. The concrete
 * subclass then assigns every field once, through the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

/**
 * All eight view fields are final and marked non-null, so they are fixed for the life of the
 * binding.
 */
public abstract class ActivityOrderListSetConditionBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvChooseClassBeginDate;
    @NonNull
    public final CustomTextView ctvChooseClassEndDate;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RelativeLayout rlIsOnLineOrderClear;
    @NonNull
    public final CustomTextView tvIsOnLineOrder;
    @NonNull
    public final CustomTextView tvReset;
    @NonNull
    public final CustomTextView tvSearch;
    @NonNull
    public final View viewBlankShadow;
    /**
     * The parameters follow alphabetical field order, and the subclass must pass views in that
     * order. Two CustomTextViews swapped by mistake would still compile and would hand back the
     * wrong view. _localFieldCount is the number of observed fields, and the shown subclass passes
     * 0.
     */
    protected ActivityOrderListSetConditionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView ctvChooseClassBeginDate, CustomTextView ctvChooseClassEndDate,
        LinearLayout llContent, RelativeLayout rlIsOnLineOrderClear,
        CustomTextView tvIsOnLineOrder, CustomTextView tvReset, CustomTextView tvSearch,
        View viewBlankShadow) {
        // The base constructor has to run before any field is assigned, as Java requires for a
        // super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvChooseClassBeginDate = ctvChooseClassBeginDate;
        this.ctvChooseClassEndDate = ctvChooseClassEndDate;
        this.llContent = llContent;
        this.rlIsOnLineOrderClear = rlIsOnLineOrderClear;
        this.tvIsOnLineOrder = tvIsOnLineOrder;
        this.tvReset = tvReset;
        this.tvSearch = tvSearch;
        this.viewBlankShadow = viewBlankShadow;
    }

    @NonNull
    public static ActivityOrderListSetConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params for the root. With true,
        // the new tree is also added to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderListSetConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding class
        // tied to that layout, typed by the explicit type argument.
        return ViewDataBinding.<ActivityOrderListSetConditionBinding>inflateInternal(inflater, R.layout.activity_order_list_set_condition, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityOrderListSetConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the call goes to the overload that passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderListSetConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Because parent is null, the root's layout_ attributes from the XML get no parent params
        // to apply to.
        return ViewDataBinding.<ActivityOrderListSetConditionBinding>inflateInternal(inflater, R.layout.activity_order_list_set_condition, null, false, component);
    }

    @NonNull
    public static ActivityOrderListSetConditionBinding bind(@NonNull View view) {
        // Takes a view already inflated from this layout and attaches a binding to it with the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderListSetConditionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the base bind returns a plain ViewDataBinding, chosen by the
        // layout id passed here.
        return (ActivityOrderListSetConditionBinding)bind(component, view, R.layout.activity_order_list_set_condition);
    }
}
