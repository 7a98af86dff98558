/*
 * Concrete binding for the QR code setting layout. A static table gives each view id a slot, the
 * public constructor maps the inflated tree into those slots, and the private constructor passes
 * them to the parent in its parameter order. The layout has no variables and no observed fields,
 * so a rebind only resets mDirtyFlags. That flag is the shared state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class FragmentTeacherQrCodePopularizeSettingBindingImpl extends FragmentTeacherQrCodePopularizeSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 hold the views with ids and slot 0 is kept for the root, which is why
        // mapBindings is asked for 18 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.tv_day_num_tips, 2);
        sViewsWithIds.put(R.id.tv_in_date, 3);
        sViewsWithIds.put(R.id.edt_in_date, 4);
        sViewsWithIds.put(R.id.tv_qr_referral_code, 5);
        sViewsWithIds.put(R.id.ll_uploading_picture, 6);
        sViewsWithIds.put(R.id.iv_choose_img, 7);
        sViewsWithIds.put(R.id.tv_choose_pic_tips, 8);
        sViewsWithIds.put(R.id.iv_choose_img_del, 9);
        sViewsWithIds.put(R.id.edt_qr_code_remark, 10);
        sViewsWithIds.put(R.id.tv_qr_edit_residue_text_num, 11);
        sViewsWithIds.put(R.id.iv_poster_preview_map, 12);
        sViewsWithIds.put(R.id.tv_set_img_tips, 13);
        sViewsWithIds.put(R.id.rl_qr_code_preview, 14);
        sViewsWithIds.put(R.id.tv_scan_code_tips, 15);
        sViewsWithIds.put(R.id.tv_qr_show_text, 16);
        sViewsWithIds.put(R.id.tv_create_poster, 17);
    }

    public FragmentTeacherQrCodePopularizeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTeacherQrCodePopularizeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match sViewsWithIds. For example, tv_in_date is put at 3, so bindings[3] is
        // passed in the tvInDate position, and bindings[0], the root, becomes llContent. The 0 is
        // the count of observed fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[8]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[17]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[3]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[11]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[5]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[16]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[15]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[13]
            );
        // The root's tag is cleared once mapping is done, and setRootTag then ties this binding to
        // the root view so later lookups from that view find it.
        this.llContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is declared for this layout, so the id and value are not stored, and true is
        // returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written here; clearing the flag is the whole rebind, and hasPendingBindings
        // then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
