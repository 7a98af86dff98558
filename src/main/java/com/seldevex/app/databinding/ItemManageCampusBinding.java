/*
 * Gives typed access to the item_manage_campus layout: the campus-name text view and the row's
 * LinearLayout are exposed as public final fields. Each inflate overload ends in inflateInternal
 * with the same layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that was already inflated. A subclass
 * supplies the located views through the protected constructor.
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

public abstract class ItemManageCampusBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvCampusName;
    @NonNull
    public final LinearLayout llItem;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass will track.
     */
    protected ItemManageCampusBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvCampusName, LinearLayout llItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCampusName = ctvCampusName;
        this.llItem = llItem;
    }
    public static ItemManageCampusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated row is added to root.
        // Otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemManageCampusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemManageCampusBinding>inflateInternal(inflater, R.layout.item_manage_campus, root, attachToRoot, component);
    }
    @NonNull
    public static ItemManageCampusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemManageCampusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated with no parent and is not attached, so the caller must add it to a
        // container.
        return ViewDataBinding.<ItemManageCampusBinding>inflateInternal(inflater, R.layout.item_manage_campus, null, false, component);
    }
    public static ItemManageCampusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemManageCampusBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_manage_campus, because the result is cast to this binding
        // type.
        return (ItemManageCampusBinding)bind(component, view, R.layout.item_manage_campus);
    }
}
