/*
 * Gives typed access to the item_more_user_name layout: a hook ImageView and a teacher-name
 * CustomTextView. It also declares a bindable item of type TeacherNameListBean, which the subclass
 * stores through setItem and getItem returns. The inflate overloads all use this layout id through
 * inflateInternal, and those without a component use the default one. bind wraps a view that was
 * already inflated.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.TeacherNameListBean;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ItemMoreUserNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHook;
    @NonNull
    public final CustomTextView tvTeacherName;
    /**
     * Protected so that the subclass's setItem can write it, and marked bindable so it has a
     * binding variable id.
     */
    @Bindable
    protected TeacherNameListBean mItem;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the two views
     * are stored as public final fields.
     */
    protected ItemMoreUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHook, CustomTextView tvTeacherName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHook = ivHook;
        this.tvTeacherName = tvTeacherName;
    }
    /**
     * Each subclass decides how a new item is stored and whether it triggers a rebind.
     */
    public abstract void setItem(@Nullable TeacherNameListBean item);
    @Nullable
    public TeacherNameListBean getItem() {
        // Returns whatever setItem last stored, and null before the first call.
        return mItem;
    }
    public static ItemMoreUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMoreUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMoreUserNameBinding>inflateInternal(inflater, R.layout.item_more_user_name, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMoreUserNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMoreUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated without a parent and left detached, so the caller must attach it.
        return ViewDataBinding.<ItemMoreUserNameBinding>inflateInternal(inflater, R.layout.item_more_user_name, null, false, component);
    }
    public static ItemMoreUserNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMoreUserNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires a view inflated from item_more_user_name.
        return (ItemMoreUserNameBinding)bind(component, view, R.layout.item_more_user_name);
    }
}
