/*
 * Connects the class-list fragment's layout to the fields of its binding type. The constructor
 * finds the six views that have ids, plus the root, in one pass over the view tree and hands them
 * to the superclass. The layout binds no variables and watches no observable fields, so a binding
 * pass only clears the dirty flag that the constructor and invalidateAll set.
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

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class FragmentClassListBindingImpl extends FragmentClassListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is held for
        // the root, so the ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_number_of_student, 1);
        sViewsWithIds.put(R.id.ctv_student_count, 2);
        sViewsWithIds.put(R.id.ctv_has_expended, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
        sViewsWithIds.put(R.id.ctv_not_expend, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }

    /**
     * Starts non-zero, so the object reports pending work even before invalidateAll runs;
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1;

    public FragmentClassListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root in slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentClassListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent constructor's parameter order, not slot order; for example,
        // slot 3 (ctv_has_expended) is passed first and the root from slot 0 comes fifth.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[6]
                , (View) bindings[4]
        );
        // Clears the layout tag that was used to find the root, then setRootTag records this
        // binding on the root so it can be looked up from the view later.
        llRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pending-binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since this binding holds no variable
        // field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
