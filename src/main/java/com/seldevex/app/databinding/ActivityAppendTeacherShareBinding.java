/*
 * Holds four view references for the activity_append_teacher_share layout and offers static ways
 * to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and every bind overload ends in ViewDataBinding.bind. The overloads without a component
 * argument pass DataBindingUtil's default component. Whichever path is taken, the result is cast
 * to this type.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;

public abstract class ActivityAppendTeacherShareBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTeacherShareHeadView;
    @NonNull
    public final View layoutTitleBar;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ViewPager2 viewPagerTeacherShare;

    /**
     * Only subclasses can call this constructor. It assigns the final view fields once and hands
     * the local field count straight to ViewDataBinding.
     */
    protected ActivityAppendTeacherShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivTeacherShareHeadView, View layoutTitleBar, LinearLayout llContent
            , ViewPager2 viewPagerTeacherShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTeacherShareHeadView = ivTeacherShareHeadView;
        this.layoutTitleBar = layoutTitleBar;
        this.llContent = llContent;
        this.viewPagerTeacherShare = viewPagerTeacherShare;
    }

    @NonNull
    public static ActivityAppendTeacherShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAppendTeacherShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppendTeacherShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAppendTeacherShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_append_teacher_share, root, attachToRoot, component
        );
    }

    @NonNull
    @Deprecated
    public static ActivityAppendTeacherShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view to
        // a container itself.
        return (ActivityAppendTeacherShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_append_teacher_share, null, false, component
        );
    }

    @NonNull
    public static ActivityAppendTeacherShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppendTeacherShareBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from this layout, rather than
        // inflating a new one.
        return (ActivityAppendTeacherShareBinding) bind(component, view, R.layout.activity_append_teacher_share);
    }
}
