/*
 * Concrete binding for the share-app result layout. A static table gives each view id a slot, the
 * public constructor maps the inflated tree into 24 slots, and the private constructor passes them
 * to the parent in its parameter order. setVariable routes the vm id to setVm, which only stores
 * the model. No expression reads that model, so executeBindings has nothing to apply and just
 * clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that flag under
 * the instance lock.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class FragmentTeacherShareAppResultBindingImpl extends FragmentTeacherShareAppResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 23 hold the views with ids and slot 0 holds the root, which gives the 24
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.rsl_share, 2);
        sViewsWithIds.put(R.id.cl_poster_pic, 3);
        sViewsWithIds.put(R.id.iv_poster_preview_map, 4);
        sViewsWithIds.put(R.id.rl_qr_code_preview, 5);
        sViewsWithIds.put(R.id.iv_qr_code, 6);
        sViewsWithIds.put(R.id.tv_scan_code_tips, 7);
        sViewsWithIds.put(R.id.tv_qr_show_text, 8);
        sViewsWithIds.put(R.id.relativeLayout3, 9);
        sViewsWithIds.put(R.id.rsl_share_1, 10);
        sViewsWithIds.put(R.id.cl_poster_pic_1, 11);
        sViewsWithIds.put(R.id.iv_poster_preview_map_1, 12);
        sViewsWithIds.put(R.id.rl_qr_code_preview_1, 13);
        sViewsWithIds.put(R.id.iv_qr_code_1, 14);
        sViewsWithIds.put(R.id.tv_scan_code_tips_1, 15);
        sViewsWithIds.put(R.id.tv_qr_show_text_1, 16);
        sViewsWithIds.put(R.id.relativeLayout, 17);
        sViewsWithIds.put(R.id.ll_teacher_bottom, 18);
        sViewsWithIds.put(R.id.ll_share_btn_1, 19);
        sViewsWithIds.put(R.id.ll_share_btn_2, 20);
        sViewsWithIds.put(R.id.ll_share_btn_3, 21);
        sViewsWithIds.put(R.id.ll_share_btn_4, 22);
        sViewsWithIds.put(R.id.ll_share_btn_5, 23);
    }

    public FragmentTeacherShareAppResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherShareAppResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order follows sViewsWithIds. For example, rsl_share_1 is at 10, so bindings[10]
        // fills rslShare1, and bindings[0], the root, becomes llContent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.seldevex.base.view.RoundShadowLayout) bindings[2]
            , (com.seldevex.base.view.RoundShadowLayout) bindings[10]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[8]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[16]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[7]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[15]
            );
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view so lookups from that view return it.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. This runs from the constructor and on any
                // later full invalidation.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so a caller can tell that the variable does not belong to
        // this layout. A null value for the vm id is accepted and clears the model.
        boolean variableSet = true;
        // variable id of vm
        if (22 == variableId) {
            setVm((com.seldevex.app.ui.performance.vm.PerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.seldevex.app.ui.performance.vm.PerformanceViewModel Vm) {
        // Only the field changes here. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings is unaffected by a new model.
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; after this, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so change notifications never cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
