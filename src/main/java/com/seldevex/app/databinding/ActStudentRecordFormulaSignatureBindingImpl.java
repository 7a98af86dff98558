/*
 * Builds the signature page binding by mapping six view slots from the root, casting slots 1 to 5
 * into the superclass in order and keeping slot 0 as the root LinearLayout. No variables or
 * observed fields exist. After construction, the only state that changes is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under synchronized(this).
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Signature page. The views are only looked up; the activity drives them.
 */
public class ActStudentRecordFormulaSignatureBindingImpl extends ActStudentRecordFormulaSignatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the superclass parameter order; 0 belongs to the root, so five ids
        // give the size 6 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_apply, 1);
        sViewsWithIds.put(R.id.btn_revoke, 2);
        sViewsWithIds.put(R.id.btn_sweep, 3);
        sViewsWithIds.put(R.id.inc_title_bar, 4);
        sViewsWithIds.put(R.id.sv_sign, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActStudentRecordFormulaSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActStudentRecordFormulaSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to SignatureView, so if the layout's sv_sign element held another class,
        // building the binding would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (com.seldevex.app.ui.record.widget.SignatureView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers left mDirtyFlags all ones before this point; invalidateAll sets it to
        // 1, still nonzero, and schedules the rebind.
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
