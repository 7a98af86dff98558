/*
 * Declares the fragment_performance layout's binding type: nine view references, a bindable
 * PerformanceViewModel slot, and static inflate and bind methods. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to deprecated overloads that pass
 * R.layout.fragment_performance to the library. A concrete subclass supplies setVm and fills the
 * view fields through the protected constructor. The confirm-performance-detail binding uses the
 * same view-model type.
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
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.performance.vm.PerformanceViewModel;

public abstract class FragmentPerformanceBinding extends ViewDataBinding {

    /**
     * Each view field is final and non-null; the constructor assigns each one once from what the
     * subclass found in the layout.
     */
    @NonNull
    public final CustomTextView ctvChooseDate;
    @NonNull
    public final CustomTextView ctvNow;
    @NonNull
    public final CustomTextView ctvPerformanceConfirm;
    @NonNull
    public final CustomTextView ctvPerformanceRecord;
    @NonNull
    public final CustomTextView ctvSalaryStatistics;
    @NonNull
    public final ImageView ivLastMonth;
    @NonNull
    public final ImageView ivNextMonth;
    @NonNull
    public final LinearLayout llTitleBar;
    /**
     * A ViewPager2 shows pages from an adapter, so its content is not set by this binding.
     */
    @NonNull
    public final ViewPager2 vp2Content;

    /**
     * Holds the view model stored by the subclass's setVm; getVm returns null until one is set.
     */
    @Bindable
    protected PerformanceViewModel mVm;

    /**
     * Nine views in a fixed order that a subclass must follow. The five CustomTextView parameters
     * come first, so swapping two of them still compiles but binds the wrong view.
     */
    protected FragmentPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView ctvChooseDate
            , CustomTextView ctvNow
            , CustomTextView ctvPerformanceConfirm
            , CustomTextView ctvPerformanceRecord
            , CustomTextView ctvSalaryStatistics
            , ImageView ivLastMonth
            , ImageView ivNextMonth
            , LinearLayout llTitleBar
            , ViewPager2 vp2Content
    ) {
        // The base class keeps the component and the root; the fields are assigned only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvChooseDate = ctvChooseDate;
        this.ctvNow = ctvNow;
        this.ctvPerformanceConfirm = ctvPerformanceConfirm;
        this.ctvPerformanceRecord = ctvPerformanceRecord;
        this.ctvSalaryStatistics = ctvSalaryStatistics;
        this.ivLastMonth = ivLastMonth;
        this.ivNextMonth = ivNextMonth;
        this.llTitleBar = llTitleBar;
        this.vp2Content = vp2Content;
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
    public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_performance, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent, so the new root gets no parent layout parameters and is not
     * attached.
     */
    @NonNull
    public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_performance, null, false, component);
    }


    /**
     * Wraps a view that already holds this layout's hierarchy instead of inflating a new one.
     */
    public static FragmentPerformanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the cast narrows
        // the result to this type.
        return (FragmentPerformanceBinding) bind(component, view, R.layout.fragment_performance);
    }

}
