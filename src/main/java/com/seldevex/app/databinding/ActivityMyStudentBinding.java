/*
 * Declares the typed view holder for the activity_my_student layout: six public final view
 * references, plus static factories that inflate or bind that layout. Each short inflate or bind
 * overload fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The
 * twin calls ViewDataBinding.inflateInternal or bind with R.layout.activity_my_student, so every
 * route ends in the same layout id. A subclass constructor supplies the views exactly once.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;

public abstract class ActivityMyStudentBinding extends ViewDataBinding {

    @NonNull
    public final EditText edtStudentName;

    @NonNull
    public final View layoutTitleBar;

    @NonNull
    public final LinearLayout llMyStudentSetClassCondition;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvMyStudent;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then stores each view.
     * The fields are final, so a binding never points at a different view after construction.
     */
    protected ActivityMyStudentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edtStudentName, View layoutTitleBar, LinearLayout llMyStudentSetClassCondition,
            LinearLayout llRoot, SmartRefreshLayout refresh, RecyclerView rvMyStudent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtStudentName = edtStudentName;
        this.layoutTitleBar = layoutTitleBar;
        this.llMyStudentSetClassCondition = llMyStudentSetClassCondition;
        this.llRoot = llRoot;
        this.refresh = refresh;
        this.rvMyStudent = rvMyStudent;
    }

    @NonNull
    public static ActivityMyStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityMyStudentBinding>inflateInternal(inflater, R.layout.activity_my_student, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ActivityMyStudentBinding>inflateInternal(inflater, R.layout.activity_my_student, null, false, component);
    }

    @NonNull
    public static ActivityMyStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyStudentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // activity_my_student.
        return (ActivityMyStudentBinding)bind(component, view, R.layout.activity_my_student);
    }
}
