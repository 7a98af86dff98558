/*
 * Finds the views of the teacher share result layout in an inflated tree and hands them to the
 * abstract binding's constructor. A static table maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 holding the root, and the private constructor casts each slot to
 * its field's type. The layout has no variables or expressions, so the dirty flag only records
 * whether a rebind is pending. invalidateAll sets it and schedules executeBindings, which clears
 * it and touches no view.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class ActivityTeacherShareResultBindingImpl extends ActivityTeacherShareResultBinding  {

    /**
     * Null, so mapBindings records no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to a slot. For example, R.id.rg_share maps to 2, so the view with that id
        // lands in bindings[2] and is cast to RadioGroup for rgShare. The 25 entries fill slots 1
        // to 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_choose_layout, 1);
        sViewsWithIds.put(R.id.rg_share, 2);
        sViewsWithIds.put(R.id.rtn_mini_program_share, 3);
        sViewsWithIds.put(R.id.rtn_app_share, 4);
        sViewsWithIds.put(R.id.rtn_promotion_code_share, 5);
        sViewsWithIds.put(R.id.tv_complete, 6);
        sViewsWithIds.put(R.id.cl_poster_pic_1, 7);
        sViewsWithIds.put(R.id.iv_poster_preview_map_1, 8);
        sViewsWithIds.put(R.id.rl_qr_code_preview_1, 9);
        sViewsWithIds.put(R.id.iv_qr_code_1, 10);
        sViewsWithIds.put(R.id.tv_scan_code_tips_1, 11);
        sViewsWithIds.put(R.id.tv_qr_show_text_1, 12);
        sViewsWithIds.put(R.id.cl_poster_pic, 13);
        sViewsWithIds.put(R.id.iv_poster_preview_map, 14);
        sViewsWithIds.put(R.id.rl_qr_code_preview, 15);
        sViewsWithIds.put(R.id.iv_qr_code, 16);
        sViewsWithIds.put(R.id.tv_scan_code_tips, 17);
        sViewsWithIds.put(R.id.tv_qr_show_text, 18);
        sViewsWithIds.put(R.id.view_pager_teacher_result, 19);
        sViewsWithIds.put(R.id.ll_teacher_bottom, 20);
        sViewsWithIds.put(R.id.ll_share_btn_1, 21);
        sViewsWithIds.put(R.id.ll_share_btn_2, 22);
        sViewsWithIds.put(R.id.ll_share_btn_3, 23);
        sViewsWithIds.put(R.id.ll_share_btn_4, 24);
        sViewsWithIds.put(R.id.ll_share_btn_5, 25);
    }

    public ActivityTeacherShareResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: the root at slot 0 plus the 25 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the abstract constructor's field order, not slot order, so each index and
     * cast must stay paired with the field it feeds. A wrong index hands the field another view or
     * throws ClassCastException. The 0 means no observable fields are tracked.
     */
    private ActivityTeacherShareResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[18]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[12]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[17]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        // Clears the root's tag after lookup has used it. setRootTag then stores this binding on
        // the root, and invalidateAll requests the first, empty, rebind.
        this.clContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, so assigning it is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings first runs, and again after each
        // invalidateAll until the next run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId and value, including null.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because no observable field is registered, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions there are no view updates to apply; clearing the flags under the
        // lock ends the pending state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
