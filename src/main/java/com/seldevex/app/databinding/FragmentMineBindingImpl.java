/*
 * Concrete binding for the fragment_mine layout. Its constructor walks the view tree once through
 * mapBindings into a 33-slot array, passes 32 of the views to the parent's fields in parameter
 * order and keeps the inner LinearLayout from slot 1 for itself. A view model set through
 * setVariable or setVm is only stored. executeBindings touches no views and just clears the dirty
 * flag that invalidateAll set, so hasPendingBindings returns false after each pass.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.mine.vm.MineViewModel;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 0 is the root FrameLayout and slot 1 is an inner
        // LinearLayout; neither has an entry in this map.
        sViewsWithIds.put(R.id.layout_title_bar, 2);
        sViewsWithIds.put(R.id.img_idbg_personalcener, 3);
        sViewsWithIds.put(R.id.iv_head_portrait, 4);
        sViewsWithIds.put(R.id.tv_teacher_user_name, 5);
        sViewsWithIds.put(R.id.ll_upload_photo, 6);
        sViewsWithIds.put(R.id.ll_equipment_campus, 7);
        sViewsWithIds.put(R.id.ll_teacher_position, 8);
        sViewsWithIds.put(R.id.tv_recommend_code, 9);
        sViewsWithIds.put(R.id.ctv_position, 10);
        sViewsWithIds.put(R.id.tv_user_status, 11);
        sViewsWithIds.put(R.id.iv_position, 12);
        sViewsWithIds.put(R.id.ll_employee_discount, 13);
        sViewsWithIds.put(R.id.ctv_employee_discount, 14);
        sViewsWithIds.put(R.id.tv_employee_discount, 15);
        sViewsWithIds.put(R.id.iv_employee_discount, 16);
        sViewsWithIds.put(R.id.tv_teacher_campus_name, 17);
        sViewsWithIds.put(R.id.view_personal_center_title, 18);
        sViewsWithIds.put(R.id.view_gist_layout, 19);
        sViewsWithIds.put(R.id.ll_my_information, 20);
        sViewsWithIds.put(R.id.ll_my_class, 21);
        sViewsWithIds.put(R.id.ll_my_student, 22);
        sViewsWithIds.put(R.id.ll_teacher_reapply_probability, 23);
        sViewsWithIds.put(R.id.ll_my_message, 24);
        sViewsWithIds.put(R.id.cl_my_approval, 25);
        sViewsWithIds.put(R.id.iv_my_approval, 26);
        sViewsWithIds.put(R.id.tv_approval_number, 27);
        sViewsWithIds.put(R.id.ll_privacy_agreement_second, 28);
        sViewsWithIds.put(R.id.tv_privacy_statement, 29);
        sViewsWithIds.put(R.id.ll_feedback, 30);
        sViewsWithIds.put(R.id.ll_content_provider, 31);
        sViewsWithIds.put(R.id.internet_content_provider, 32);
    }

    /**
     * -1 has every bit set, so pending bindings are reported from construction onward.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 covers the highest slot number, 32, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot. For example, R.id.cl_my_approval maps to 25 above, so
        // bindings[25] becomes clMyApproval, the first parent field, while bindings[0] becomes
        // flContent.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[25]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[10]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[32]
                , (ImageView) bindings[16]
                , (ImageView) bindings[4]
                , (ImageView) bindings[26]
                , (ImageView) bindings[12]
                , (View) bindings[2]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[27]
                , (CustomTextView) bindings[15]
                , (TextView) bindings[29]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[11]
                , (View) bindings[19]
                , (LinearLayout) bindings[18]
        );
        // Clears the layout tags on the root and the slot-1 view; setRootTag then ties the root to
        // this binding.
        flContent.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pending-binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, which tells the caller that the variable belongs to no
        // field here.
        boolean variableSet = true;
        // 22 is the generated id of the "vm" variable
        if (22 == variableId) {
            setVm((com.seldevex.app.ui.mine.vm.MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.seldevex.app.ui.mine.vm.MineViewModel Vm) {
        // Stores the reference without raising a dirty bit or requesting a rebind, so no view
        // changes as a result.
        this.mVm = Vm;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
