/*
 * Locates the seven identified views of activity_equipment_campus plus the root and hands them to
 * the superclass fields. It also tracks whether a rebind is pending. mapBindings fills an 8-slot
 * array using sViewsWithIds. The private constructor then casts the slots, records the binding on
 * the root and schedules a first pass. With no variables or expressions, each later pass only
 * resets the dirty flag.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;

public class ActivityEquipmentCampusBindingImpl extends ActivityEquipmentCampusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.btn_edit_campus maps to slot 7, which the constructor casts to Button
        // for btnEditCampus. Slot 0 is reserved for the root and is not listed.
        sViewsWithIds.put(R.id.title_left_image, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.ll_equipment_campus_edit, 3);
        sViewsWithIds.put(R.id.card_campus, 4);
        sViewsWithIds.put(R.id.rv_campus_list, 5);
        sViewsWithIds.put(R.id.ll_default, 6);
        sViewsWithIds.put(R.id.btn_edit_campus, 7);
    }

    public ActivityEquipmentCampusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven ids; it must exceed the largest slot index in use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEquipmentCampusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order (Button comes first, so slot 7 comes first),
        // not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (CardView) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the layout tag that placed the root in slot 0, before setRootTag stores this
        // binding on the root view.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so that hasPendingBindings and executeBindings see a
                // consistent value.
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
        // The layout has no variables, so every id is ignored and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
