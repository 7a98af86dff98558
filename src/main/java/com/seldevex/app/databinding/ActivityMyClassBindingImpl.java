/*
 * Concrete binding for activity_my_class. Nine view ids map to slots 1 to 9, mapBindings fills a
 * ten-slot array, and the private constructor casts each slot to the view type the base class
 * expects, with slot 0, the root, becoming llContent. The view model arrives through setVariable
 * or setVm and is only stored. No dirty bit is set for it, so executeBindings writes nothing to
 * the views and just clears the flags under the lock.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActivityMyClassBindingImpl extends ActivityMyClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is an index into the bindings array read below; for example ll_product_type
        // lands at 7 and is passed on as llProductType.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctv_class_status, 1);
        sViewsWithIds.put(R.id.ctv_class_type, 2);
        sViewsWithIds.put(R.id.iv_class_status_select, 3);
        sViewsWithIds.put(R.id.iv_product_type_select, 4);
        sViewsWithIds.put(R.id.ll_class_status, 5);
        sViewsWithIds.put(R.id.ll_my_class_set_class_condition, 6);
        sViewsWithIds.put(R.id.ll_product_type, 7);
        sViewsWithIds.put(R.id.rv_my_class_list, 8);
        sViewsWithIds.put(R.id.srl_my_class, 9);
    }

    public ActivityMyClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root and 1 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[1]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            );
        this.llContent.setTag(null);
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
        // Only id 22 is handled, and every other id returns false. The cast lets null through but
        // throws ClassCastException for any type other than MyClassViewModel.
        if (22 == variableId) {
            setVm((com.seldevex.app.ui.mine.vm.MyClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.seldevex.app.ui.mine.vm.MyClassViewModel Vm) {
        // Only assigned: no change notification is raised and no rebind is requested.
        this.mVm = Vm;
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
