/*
 * Concrete binding for the personal-info list layout. It maps the root, the title bar and fifteen
 * row and ImageView pairs into a 32-slot array, then passes them to the parent constructor in its
 * alphabetical order. The layout has no variables or observed fields, so invalidateAll sets a
 * dirty flag and executeBindings only clears it.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class ActivityPersonalCommonBillBindingImpl extends ActivityPersonalCommonBillBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indices in the bindings array. The title bar takes slot 1, then each
        // row takes an even slot n and its ImageView takes n + 1, from student name at 2 and 3 up
        // to telecom operator at 30 and 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.ll_student_name, 2);
        sViewsWithIds.put(R.id.iv_name_more, 3);
        sViewsWithIds.put(R.id.ll_student_head_photo, 4);
        sViewsWithIds.put(R.id.iv_head_photo_more, 5);
        sViewsWithIds.put(R.id.ll_student_grade, 6);
        sViewsWithIds.put(R.id.iv_student_grade_more, 7);
        sViewsWithIds.put(R.id.ll_phone_number, 8);
        sViewsWithIds.put(R.id.iv_phone_number_more, 9);
        sViewsWithIds.put(R.id.ll_imei, 10);
        sViewsWithIds.put(R.id.iv_imei_more, 11);
        sViewsWithIds.put(R.id.ll_imsi, 12);
        sViewsWithIds.put(R.id.iv_imsi_more, 13);
        sViewsWithIds.put(R.id.ll_mac, 14);
        sViewsWithIds.put(R.id.iv_mac_more, 15);
        sViewsWithIds.put(R.id.ll_android_id, 16);
        sViewsWithIds.put(R.id.iv_android_id_more, 17);
        sViewsWithIds.put(R.id.ll_oa_id, 18);
        sViewsWithIds.put(R.id.iv_oa_id_more, 19);
        sViewsWithIds.put(R.id.ll_equipment_type, 20);
        sViewsWithIds.put(R.id.iv_equipment_type_more, 21);
        sViewsWithIds.put(R.id.ll_equipment_gsm, 22);
        sViewsWithIds.put(R.id.iv_equipment_gsm_more, 23);
        sViewsWithIds.put(R.id.ll_equipment_manufacturer, 24);
        sViewsWithIds.put(R.id.iv_equipment_manufacturer_more, 25);
        sViewsWithIds.put(R.id.ll_ip, 26);
        sViewsWithIds.put(R.id.iv_ip_more, 27);
        sViewsWithIds.put(R.id.ll_os_version, 28);
        sViewsWithIds.put(R.id.iv_os_version_more, 29);
        sViewsWithIds.put(R.id.ll_telecom_operator, 30);
        sViewsWithIds.put(R.id.iv_telecom_operator_more, 31);
    }

    public ActivityPersonalCommonBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 32 counts slot 0 for the root, slot 1 for the title bar and fifteen pairs in
        // slots 2 through 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalCommonBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, not slot order. For example, the first
        // one, ivAndroidIdMore, is slot 17, right after its row llAndroidId in slot 16, and the
        // last one, rootView, is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag, which mapBindings used to put the root in slot 0.
        this.rootView.setTag(null);
        // Stores this binding on the root view, so later lookups on that view can find it.
        setRootTag(root);
        // Runs after field initialization, so the all-ones start value becomes 1, which also makes
        // hasPendingBindings return true until the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses, since nothing else can be marked
                // dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled, though nothing is stored, since the binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, because the local field count is 0, so this never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag. No view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
