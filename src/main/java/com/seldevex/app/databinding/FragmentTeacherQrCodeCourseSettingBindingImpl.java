/*
 * Fills the course-settings binding by finding the root and 39 id-tagged views in one walk of the
 * inflated tree, then passing them up in the parent constructor's order. setVariable routes a
 * single variable id to setVm, which only stores the model. No observable field is tracked and
 * executeBindings applies nothing to the views. The dirty flag is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each time under the instance lock.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;
import com.seldevex.app.ui.performance.vm.PerformanceViewModel;

public class FragmentTeacherQrCodeCourseSettingBindingImpl extends FragmentTeacherQrCodeCourseSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 39 ids take slots 1 to 39 and the root takes slot 0, so mapBindings builds a
        // 40-entry array. For example, rl_qr_area lands in slot 3 and becomes rlQrArea.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.tv_qr_area, 2);
        sViewsWithIds.put(R.id.rl_qr_area, 3);
        sViewsWithIds.put(R.id.iv_qr_area, 4);
        sViewsWithIds.put(R.id.tv_qr_campus, 5);
        sViewsWithIds.put(R.id.rl_qr_campus, 6);
        sViewsWithIds.put(R.id.iv_qr_campus, 7);
        sViewsWithIds.put(R.id.tv_qr_term, 8);
        sViewsWithIds.put(R.id.rl_qr_term, 9);
        sViewsWithIds.put(R.id.iv_qr_term, 10);
        sViewsWithIds.put(R.id.tv_qr_subject, 11);
        sViewsWithIds.put(R.id.rl_qr_subject, 12);
        sViewsWithIds.put(R.id.iv_qr_subject, 13);
        sViewsWithIds.put(R.id.tv_qr_is_live_course, 14);
        sViewsWithIds.put(R.id.rl_qr_is_live_course, 15);
        sViewsWithIds.put(R.id.iv_qr_is_live_course, 16);
        sViewsWithIds.put(R.id.tv_qr_product_type, 17);
        sViewsWithIds.put(R.id.rl_qr_product_type, 18);
        sViewsWithIds.put(R.id.iv_qr_product_type, 19);
        sViewsWithIds.put(R.id.edt_qr_class_name, 20);
        sViewsWithIds.put(R.id.tv_qr_class_type, 21);
        sViewsWithIds.put(R.id.rl_qr_class_type, 22);
        sViewsWithIds.put(R.id.iv_qr_class_type, 23);
        sViewsWithIds.put(R.id.tv_study_stage_import, 24);
        sViewsWithIds.put(R.id.tv_select_study_stage, 25);
        sViewsWithIds.put(R.id.rl_clear_study_stage, 26);
        sViewsWithIds.put(R.id.iv_select_study_stage, 27);
        sViewsWithIds.put(R.id.tv_qr_grade, 28);
        sViewsWithIds.put(R.id.rl_qr_grade, 29);
        sViewsWithIds.put(R.id.iv_qr_grade, 30);
        sViewsWithIds.put(R.id.tv_qr_start_time, 31);
        sViewsWithIds.put(R.id.rl_qr_start_time, 32);
        sViewsWithIds.put(R.id.iv_qr_start_time, 33);
        sViewsWithIds.put(R.id.tv_qr_end_time, 34);
        sViewsWithIds.put(R.id.rl_qr_end_time, 35);
        sViewsWithIds.put(R.id.iv_qr_end_time, 36);
        sViewsWithIds.put(R.id.edt_qr_low_price, 37);
        sViewsWithIds.put(R.id.edt_qr_high_price, 38);
        sViewsWithIds.put(R.id.tv_qr_next, 39);
    }

    public FragmentTeacherQrCodeCourseSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherQrCodeCourseSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example,
        // edtQrClassName comes from slot 20, edtQrHighPrice from slot 38 and edtQrLowPrice from
        // slot 37. Moving an id in the table above means editing the matching cast here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[5]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[21]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[34]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[28]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[14]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[39]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[17]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[31]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[11]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[8]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[25]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[24]
            );
        // Clears the root layout's tag after mapping, then tags the root with this binding so
        // later lookups on that view return it.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x2, which replaces the all-ones starting value. Because
                // hasPendingBindings tests only for non-zero, a rebind is pending from
                // construction on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is passed to setVm. A value of another type throws ClassCastException at the
        // cast, while null passes and clears the model. Any other id returns false, so the caller
        // knows the value was not taken.
        if (22 == variableId) {
            setVm((PerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PerformanceViewModel Vm) {
        // Stores the reference only, without touching the dirty flag or requesting a rebind.
        // executeBindings does not read it either.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole rebind: the views keep their inflated state because no
        // expressions are applied to them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
