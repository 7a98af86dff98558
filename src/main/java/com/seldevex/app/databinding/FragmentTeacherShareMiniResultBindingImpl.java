/*
 * Wires the views of the teacher mini-code share layout into the typed fields of its abstract
 * parent and tracks whether a rebind is pending. A static table maps each view id to a slot index.
 * The public constructor has mapBindings walk the inflated root and fill a 22-slot array. The
 * private constructor then casts each slot and passes it to the parent in the parent's parameter
 * order. The view model can be set through setVariable with id 22, but executeBindings only clears
 * the dirty flags, so the stored model never reaches a view.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class FragmentTeacherShareMiniResultBindingImpl extends FragmentTeacherShareMiniResultBinding  {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is the root
        // and needs no entry, so indexes 1 to 21 plus the root make 22 slots. A new id'd view
        // needs the next free index and a larger count in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.cl_mini_code, 2);
        sViewsWithIds.put(R.id.iv_poster_preview_map, 3);
        sViewsWithIds.put(R.id.rl_qr_code_preview, 4);
        sViewsWithIds.put(R.id.iv_mini_code, 5);
        sViewsWithIds.put(R.id.tv_scan_code_tips, 6);
        sViewsWithIds.put(R.id.tv_qr_show_text, 7);
        sViewsWithIds.put(R.id.relativeLayout4, 8);
        sViewsWithIds.put(R.id.cl_mini_code_1, 9);
        sViewsWithIds.put(R.id.iv_poster_preview_map_1, 10);
        sViewsWithIds.put(R.id.rl_qr_code_preview_1, 11);
        sViewsWithIds.put(R.id.iv_mini_code_1, 12);
        sViewsWithIds.put(R.id.tv_scan_code_tips_1, 13);
        sViewsWithIds.put(R.id.tv_qr_show_text_1, 14);
        sViewsWithIds.put(R.id.relativeLayout2, 15);
        sViewsWithIds.put(R.id.ll_teacher_bottom, 16);
        sViewsWithIds.put(R.id.ll_share_btn_1, 17);
        sViewsWithIds.put(R.id.ll_share_btn_2, 18);
        sViewsWithIds.put(R.id.ll_share_btn_3, 19);
        sViewsWithIds.put(R.id.ll_share_btn_4, 20);
        sViewsWithIds.put(R.id.ll_share_btn_5, 21);
    }

    public FragmentTeacherShareMiniResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length and must stay above the highest index in sViewsWithIds, which is
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherShareMiniResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false. The casts follow the parent's parameter order, not slot order, so bindings[2]
        // (cl_mini_code) comes first and bindings[0], the root, lands in llContent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[7]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[14]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[13]
            );
        // llContent is the root from slot 0. Its tag is cleared after mapping, and setRootTag then
        // records this binding on the root so a later bind on the same view can find it.
        this.llContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it. requestRebind runs after the lock is released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending rebind is any nonzero flag, whichever bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id this binding accepts. Any other id leaves the fields
        // untouched and returns false, so the caller can tell the layout has no such variable.
        if (22 == variableId) {
            setVm((com.seldevex.app.ui.performance.vm.PerformanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.seldevex.app.ui.performance.vm.PerformanceViewModel Vm) {
        // Only stores the model. It sets no dirty flag and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, nothing can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view takes a value from the
            // model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
