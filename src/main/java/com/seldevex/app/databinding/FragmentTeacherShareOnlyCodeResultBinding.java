/*
 * Declares typed references to the views of the teacher share-only-code layout and a bindable view
 * model slot, plus static factories that inflate or bind that layout. Each overload without a
 * component argument forwards to its deprecated twin using DataBindingUtil's default component.
 * Those twins resolve through ViewDataBinding against
 * R.layout.fragment_teacher_share_only_code_result. A concrete subclass supplies the views through
 * the constructor and implements setVm.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.ui.performance.vm.PerformanceViewModel;

public abstract class FragmentTeacherShareOnlyCodeResultBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor and are never reassigned.
     */
    @NonNull
    public final ImageView ivMiniCode;
    @NonNull
    public final ImageView ivMiniCode1;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final ImageView ivQrCode1;
    /**
     * Holds the layout's root view, which the subclass fills from slot 0.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llTitleBar;
    /**
     * Null until setVm stores a model; getVm simply returns whatever was last stored.
     */
    @Bindable
    protected PerformanceViewModel mVm;

    /**
     * The subclass must pass views in exactly this parameter order, since each argument is
     * assigned to the field of the same position.
     */
    protected FragmentTeacherShareOnlyCodeResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMiniCode, ImageView ivMiniCode1, ImageView ivQrCode, ImageView ivQrCode1
        , LinearLayout llContent, LinearLayout llTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMiniCode = ivMiniCode;
        this.ivMiniCode1 = ivMiniCode1;
        this.ivQrCode = ivQrCode;
        this.ivQrCode1 = ivQrCode1;
        this.llContent = llContent;
        this.llTitleBar = llTitleBar;
    }

    public abstract void setVm(@Nullable PerformanceViewModel vm);
    @Nullable
    public PerformanceViewModel getVm() {
        return mVm;
    }

    /**
     * When root is given, it supplies layout parameters, and attachToRoot decides whether the
     * inflated view is added to it.
     */
    @NonNull
    public static FragmentTeacherShareOnlyCodeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTeacherShareOnlyCodeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTeacherShareOnlyCodeResultBinding>inflateInternal(inflater, R.layout.fragment_teacher_share_only_code_result, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    @NonNull
    public static FragmentTeacherShareOnlyCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTeacherShareOnlyCodeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTeacherShareOnlyCodeResultBinding>inflateInternal(inflater, R.layout.fragment_teacher_share_only_code_result, null, false, component);
    }
    /**
     * For a view already inflated from this layout. The layout id lets ViewDataBinding create the
     * matching binding for it.
     */
    public static FragmentTeacherShareOnlyCodeResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTeacherShareOnlyCodeResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTeacherShareOnlyCodeResultBinding)bind(component, view, R.layout.fragment_teacher_share_only_code_result);
    }
}
