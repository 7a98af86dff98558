/*
 * Binds a layout made of a title bar, a class-name text, a refresh container and a list, and it
 * has no data variables. The static id table tells mapBindings which views to collect into a
 * five-slot array, and the constructor passes those views to the parent binding. A dirty-flag
 * field, guarded by the instance lock, is what the rebind methods read and write; because nothing
 * is bound, executeBindings only clears it.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ActivityActualAttendanceCountBindingImpl extends ActivityActualAttendanceCountBinding {

    /**
     * No included layouts, so mapBindings gets null and collects only views found by id or tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
     * why the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.ctv_class_name, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }

    public ActivityActualAttendanceCountBindingImpl(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root at index 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityActualAttendanceCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[2]
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        // Clearing the root's tag after mapBindings means a later scan does not treat the root as
        // a bound view again.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; a nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        // Any variable id is reported as set, even though no value is kept.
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
