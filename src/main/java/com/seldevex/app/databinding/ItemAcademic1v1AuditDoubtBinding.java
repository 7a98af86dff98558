/*
 * Holds typed references to the seventeen views of one audit record list item, along with a
 * bindable Academic1v1AuditRecordListBean. Those views are two buttons, two images, a
 * LinearLayout, a RecyclerView, ten text views and a divider View. Static factories inflate or
 * bind R.layout.item_academic_1v1_audit_doubt. Each overload without a component argument forwards
 * to its deprecated twin with DataBindingUtil's default component. A concrete subclass supplies
 * the views through the constructor and implements setData.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.Academic1v1AuditRecordListBean;

public abstract class ItemAcademic1v1AuditDoubtBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so a binding always refers to the
     * views of the single item it was created for.
     */
    @NonNull
    public final Button btnDenied;
    @NonNull
    public final Button btnPass;
    @NonNull
    public final ImageView imgClockCheckStudent;
    @NonNull
    public final ImageView imgClockCheckTeacher;
    @NonNull
    public final LinearLayout llClockCheck;
    /**
     * A nested list inside the item; nothing here gives it an adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvAuditState;
    @NonNull
    public final TextView tvClockCheckStudent;
    @NonNull
    public final TextView tvClockCheckTeacher;
    @NonNull
    public final TextView tvClockCheckTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCourseHour;
    @NonNull
    public final TextView tvReissue;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvStudentCode;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDivider;
    /**
     * The record shown by this item; it is null until setData stores one, and getData returns it
     * unchanged.
     */
    @Bindable
    protected Academic1v1AuditRecordListBean mData;

    /**
     * Arguments are assigned to fields by position, so a subclass must pass the views in exactly
     * this order, buttons first and the divider last.
     */
    protected ItemAcademic1v1AuditDoubtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDenied, Button btnPass, ImageView imgClockCheckStudent, ImageView imgClockCheckTeacher
        , LinearLayout llClockCheck, RecyclerView rvContent, TextView tvAuditState, TextView tvClockCheckStudent
        , TextView tvClockCheckTeacher, TextView tvClockCheckTitle, TextView tvContent, TextView tvCourseHour
        , TextView tvReissue, TextView tvRemark, TextView tvStudentCode, TextView tvTitle, View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDenied = btnDenied;
        this.btnPass = btnPass;
        this.imgClockCheckStudent = imgClockCheckStudent;
        this.imgClockCheckTeacher = imgClockCheckTeacher;
        this.llClockCheck = llClockCheck;
        this.rvContent = rvContent;
        this.tvAuditState = tvAuditState;
        this.tvClockCheckStudent = tvClockCheckStudent;
        this.tvClockCheckTeacher = tvClockCheckTeacher;
        this.tvClockCheckTitle = tvClockCheckTitle;
        this.tvContent = tvContent;
        this.tvCourseHour = tvCourseHour;
        this.tvReissue = tvReissue;
        this.tvRemark = tvRemark;
        this.tvStudentCode = tvStudentCode;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    /**
     * The subclass decides how a stored record reaches the views.
     */
    public abstract void setData(@Nullable Academic1v1AuditRecordListBean data);
    @Nullable
    public Academic1v1AuditRecordListBean getData() {
        return mData;
    }

    /**
     * When root is given, it supplies layout parameters for the item, and attachToRoot decides
     * whether the inflated view is added to it.
     */
    @NonNull
    public static ItemAcademic1v1AuditDoubtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed straight to inflateInternal together with this item's layout id.
     */
    @NonNull
    @Deprecated
    public static ItemAcademic1v1AuditDoubtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAcademic1v1AuditDoubtBinding>inflateInternal(inflater, R.layout.item_academic_1v1_audit_doubt, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, leaving the caller to place the root view.
     */
    @NonNull
    public static ItemAcademic1v1AuditDoubtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAcademic1v1AuditDoubtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAcademic1v1AuditDoubtBinding>inflateInternal(inflater, R.layout.item_academic_1v1_audit_doubt, null, false, component);
    }
    /**
     * For a view already inflated from this item layout, such as a recycled list row.
     */
    public static ItemAcademic1v1AuditDoubtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result of the shared bind is cast to this type, and the layout id tells ViewDataBinding
     * which binding to create.
     */
    @Deprecated
    public static ItemAcademic1v1AuditDoubtBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAcademic1v1AuditDoubtBinding)bind(component, view, R.layout.item_academic_1v1_audit_doubt);
    }
}
