/*
 * Turns the formula text layout into a binding with one view lookup and a dirty flag. mapBindings
 * fills a nine-slot array from the root. The private constructor casts slots 1 to 8 into the
 * superclass and keeps slot 0 as the root LinearLayout. The constructor ends with invalidateAll,
 * so hasPendingBindings is true until the first executeBindings, which only resets the flag.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActStudentRecordFormulaTextBindingImpl extends ActStudentRecordFormulaTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight ids after the root's slot 0 give the size 9 passed to mapBindings. Slots 5 to 8
        // must stay in the order tvInsert, tvPreview, tvTitle, tvWrite because all four are cast
        // to TextView and a mix-up would not be caught.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.ib_close, 3);
        sViewsWithIds.put(R.id.sv_web_container, 4);
        sViewsWithIds.put(R.id.tv_insert, 5);
        sViewsWithIds.put(R.id.tv_preview, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_write, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActStudentRecordFormulaTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActStudentRecordFormulaTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag that let mapBindings recognise the root is no longer needed, so it is
        // cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, since 0 was passed up, so this returns false without
        // checking anything.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
