/*
 * Gives typed access to the item_my_class_list layout as six public CustomTextView fields: campus
 * name, arrangement, date, description, class name and status. Each inflate overload reaches
 * inflateInternal with this layout id, and those without a component argument use the default
 * component. bind wraps a view that was already inflated. A subclass supplies the views through
 * the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ItemMyClassListBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvCampusName;
    @NonNull
    public final CustomTextView ctvClassArrangement;
    @NonNull
    public final CustomTextView ctvClassDate;
    @NonNull
    public final CustomTextView ctvClassDescription;
    @NonNull
    public final CustomTextView ctvClassName;
    @NonNull
    public final CustomTextView ctvClassStatus;
    /**
     * The parameters are in alphabetical field order, which a subclass must follow when it passes
     * bindings slots.
     */
    protected ItemMyClassListBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvCampusName, CustomTextView ctvClassArrangement, CustomTextView ctvClassDate, CustomTextView ctvClassDescription, CustomTextView ctvClassName, CustomTextView ctvClassStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCampusName = ctvCampusName;
        this.ctvClassArrangement = ctvClassArrangement;
        this.ctvClassDate = ctvClassDate;
        this.ctvClassDescription = ctvClassDescription;
        this.ctvClassName = ctvClassName;
        this.ctvClassStatus = ctvClassStatus;
    }
    public static ItemMyClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the row is added to root. Otherwise root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyClassListBinding>inflateInternal(inflater, R.layout.item_my_class_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is created with no parent and is not attached, so the caller must add it to a
        // container.
        return ViewDataBinding.<ItemMyClassListBinding>inflateInternal(inflater, R.layout.item_my_class_list, null, false, component);
    }
    public static ItemMyClassListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyClassListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view inflated from item_my_class_list.
        return (ItemMyClassListBinding)bind(component, view, R.layout.item_my_class_list);
    }
}
