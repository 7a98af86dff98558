/*
 * Declares the view fields, the view-model holder and the static entry points that inflate or bind
 * the confirm-performance-detail layout. Each overload without a component argument fetches
 * DataBindingUtil's default component and calls the matching deprecated overload, which passes the
 * layout resource id to the data binding library. The object that comes back is a concrete
 * subclass, which fills the view fields through the protected constructor. The view model sits in
 * mVm: the subclass's setVm writes it and getVm reads it back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.performance.vm.PerformanceViewModel;
import com.seldevex.base.view.RoundShadowLayout;

public abstract class FragmentConfirmPerformanceDetailBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor. The non-null contract rests on the
     * subclass filling them from views it found by id in this layout.
     */
    @NonNull
    public final CustomTextView ctvChooseGrade;
    @NonNull
    public final CustomTextView ctvNoGrade;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final LinearLayout llChooseGrade;
    @NonNull
    public final LinearLayout llGrade;
    @NonNull
    public final RoundShadowLayout rlRoot;
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final RecyclerView rvTeacherType;

    @Bindable
    protected PerformanceViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0.
     */
    protected FragmentConfirmPerformanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView ctvChooseGrade
            , CustomTextView ctvNoGrade
            , ImageView ivExpand
            , LinearLayout llChooseGrade
            , LinearLayout llGrade
            , RoundShadowLayout rlRoot
            , RecyclerView rvDetail
            , RecyclerView rvTeacherType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvChooseGrade = ctvChooseGrade;
        this.ctvNoGrade = ctvNoGrade;
        this.ivExpand = ivExpand;
        this.llChooseGrade = llChooseGrade;
        this.llGrade = llGrade;
        this.rlRoot = rlRoot;
        this.rvDetail = rvDetail;
        this.rvTeacherType = rvTeacherType;
    }

    public abstract void setVm(@Nullable PerformanceViewModel vm);

    @Nullable
    public PerformanceViewModel getVm() {
        return mVm;
    }

    /**
     * If attachToRoot is true, the inflated layout is added to root; if it is false, root only
     * supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static FragmentConfirmPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentConfirmPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_performance_detail, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent, so the new root gets no layout parameters from a parent and is not
     * attached to anything.
     */
    @NonNull
    public static FragmentConfirmPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentConfirmPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_confirm_performance_detail, null, false, component);
    }


    /**
     * Wraps a view that already holds this layout's hierarchy instead of inflating a new one.
     */
    public static FragmentConfirmPerformanceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentConfirmPerformanceDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the cast narrows
        // the result to this type.
        return (FragmentConfirmPerformanceDetailBinding) bind(component, view, R.layout.fragment_confirm_performance_detail);
    }

}
