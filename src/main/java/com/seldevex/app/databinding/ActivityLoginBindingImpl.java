/*
 * Concrete login binding: it finds the 40 id-tagged views plus the root in one pass over the
 * hierarchy. Each slot is cast to the field type the parent expects and handed up in the parent's
 * parameter order. After that it maintains one dirty bit: construction sets it, executeBindings
 * clears it, and hasPendingBindings reports which state it is in. No variables or observable
 * fields exist, so a pass writes nothing into the views.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root at slot 0. Each number must be
        // unique and below 41, the array size passed to mapBindings.
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.iv_drop_pic_1, 2);
        sViewsWithIds.put(R.id.iv_drop_pic_2, 3);
        sViewsWithIds.put(R.id.iv_drop_pic_3, 4);
        sViewsWithIds.put(R.id.iv_drop_pic_4, 5);
        sViewsWithIds.put(R.id.iv_drop_pic_5, 6);
        sViewsWithIds.put(R.id.iv_drop_pic_6, 7);
        sViewsWithIds.put(R.id.iv_drop_pic_7, 8);
        sViewsWithIds.put(R.id.iv_drop_pic_8, 9);
        sViewsWithIds.put(R.id.iv_drop_pic_9, 10);
        sViewsWithIds.put(R.id.cl_login_layout, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.imageView2, 13);
        sViewsWithIds.put(R.id.iv_symbol_img_mark, 14);
        sViewsWithIds.put(R.id.rsl_phone_number_login_layout, 15);
        sViewsWithIds.put(R.id.view_phone_number_login_layout, 16);
        sViewsWithIds.put(R.id.rsl_login_layout, 17);
        sViewsWithIds.put(R.id.ll_login_layout, 18);
        sViewsWithIds.put(R.id.iv_login_head_img, 19);
        sViewsWithIds.put(R.id.ll_phone_number_login_layout, 20);
        sViewsWithIds.put(R.id.edt_phone_number, 21);
        sViewsWithIds.put(R.id.ll_choose_user_name, 22);
        sViewsWithIds.put(R.id.tv_user_name_phone_number_login, 23);
        sViewsWithIds.put(R.id.ll_show_user_name_list, 24);
        sViewsWithIds.put(R.id.iv_show_user_name_triangle, 25);
        sViewsWithIds.put(R.id.view_user_name_line, 26);
        sViewsWithIds.put(R.id.edt_verification_code, 27);
        sViewsWithIds.put(R.id.tv_get_code, 28);
        sViewsWithIds.put(R.id.ll_username_login_layout, 29);
        sViewsWithIds.put(R.id.edt_user_name_login, 30);
        sViewsWithIds.put(R.id.edt_password, 31);
        sViewsWithIds.put(R.id.ll_forget_password, 32);
        sViewsWithIds.put(R.id.ll_user_agreement, 33);
        sViewsWithIds.put(R.id.ck_is_agree_agreement, 34);
        sViewsWithIds.put(R.id.tv_user_agreement, 35);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 36);
        sViewsWithIds.put(R.id.btn_login, 37);
        sViewsWithIds.put(R.id.ll_login_bottom_layout, 38);
        sViewsWithIds.put(R.id.tv_full_time_teacher, 39);
        sViewsWithIds.put(R.id.tv_part_time_teacher, 40);
    }

    /**
     * Public entry point: mapBindings walks root once and returns a 41-slot array, which the
     * private constructor then unpacks.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btnLogin is
        // first but comes from slot 37, the number given to R.id.btn_login above, and llContent
        // comes from slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[37]
            , (android.widget.CheckBox) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (com.seldevex.base.view.RoundShadowLayout) bindings[17]
            , (com.seldevex.base.view.RoundShadowLayout) bindings[15]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[39]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[28]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[40]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[36]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[35]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[23]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[26]
            );
        // Clears the root's tag, then setRootTag stores this binding on root so that a later bind
        // on the same view can find it.
        this.llContent.setTag(null);
        setRootTag(root);
        // Sets the dirty bit to 1 and asks for a rebind, so hasPendingBindings stays true until
        // the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 1 instead of OR-ing in bits, since bit 0 is the only flag. The lock keeps this write
     * from interleaving with executeBindings clearing the flag.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while the flag is nonzero, from construction or after invalidateAll until
     * executeBindings runs. The read uses the same lock as the writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids are handled: the id is not matched, the value is not stored, and true is
     * returned for any input.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the parent gets a local field count of 0), so a change
     * is never reported as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag; there are no expressions, so no view is written to.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
