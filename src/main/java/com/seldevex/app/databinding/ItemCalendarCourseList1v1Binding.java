/*
 * Declares the binding type for the layout item_calendar_course_list_1v1, which shows one
 * OneToOneDetail as a row of course state, name, time, type, student, hours and campus. It holds
 * the row's views as public final fields and the bound data in mData, and leaves setData to the
 * subclass. The static inflate and bind methods resolve that layout id through ViewDataBinding,
 * and the overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.OneToOneDetail;

public abstract class ItemCalendarCourseList1v1Binding extends ViewDataBinding {

    /**
     * Each view is set once by the constructor from the subclass's arguments and keeps that
     * reference for the binding's lifetime.
     */
    public final CheckedTextView ctvCourseState;

    public final ConstraintLayout llItem;

    public final TextView tvCampusName;

    public final TextView tvCourseHour;

    public final TextView tvCourseName;

    public final TextView tvCourseTime;

    public final TextView tvCourseType;

    public final TextView tvStudentName;

    public final View viewDivider;

    /**
     * Written by the subclass's setData. It stays null until data is set, and the subclass handles
     * a null item by showing fallback text.
     */
    @Bindable
    protected OneToOneDetail mData;

    /**
     * Many parameters share the TextView type, so passing views in a different order would compile
     * and put text in the wrong views.
     */
    protected ItemCalendarCourseList1v1Binding(Object _bindingComponent, View _root,
                                               int _localFieldCount, CheckedTextView ctvCourseState,
                                               ConstraintLayout llItem, TextView tvCampusName,
                                               TextView tvCourseHour, TextView tvCourseName,
                                               TextView tvCourseTime, TextView tvCourseType,
                                               TextView tvStudentName, View viewDivider) {
        // The local field count comes from the subclass, which passes 0 because OneToOneDetail is
        // not observed for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCourseState = ctvCourseState;
        this.llItem = llItem;
        this.tvCampusName = tvCampusName;
        this.tvCourseHour = tvCourseHour;
        this.tvCourseName = tvCourseName;
        this.tvCourseTime = tvCourseTime;
        this.tvCourseType = tvCourseType;
        this.tvStudentName = tvStudentName;
        this.viewDivider = viewDivider;
    }

    /**
     * Implemented by the subclass, which marks the binding dirty and schedules a rebind.
     */
    public abstract void setData(@Nullable OneToOneDetail Data);

    @Nullable
    public OneToOneDetail getData() {
        return mData;
    }

    @NonNull
    public static ItemCalendarCourseList1v1Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarCourseList1v1Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable Object component) {
        // The cast relies on R.layout.item_calendar_course_list_1v1 mapping to a subclass of this
        // type.
        return (ItemCalendarCourseList1v1Binding)inflateInternal(inflater, R.layout.item_calendar_course_list_1v1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCalendarCourseList1v1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarCourseList1v1Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Inflates detached with a null root, so no container layout parameters are applied.
        return (ItemCalendarCourseList1v1Binding)inflateInternal(inflater, R.layout.item_calendar_course_list_1v1, null, false, component);
    }

    /**
     * Binds an already inflated row view with the default component.
     */
    public static ItemCalendarCourseList1v1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCalendarCourseList1v1Binding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast requires view to be the root of item_calendar_course_list_1v1.
        return (ItemCalendarCourseList1v1Binding)bind(component, view, R.layout.item_calendar_course_list_1v1);
    }
}
