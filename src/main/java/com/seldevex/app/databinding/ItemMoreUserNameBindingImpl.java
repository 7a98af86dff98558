/*
 * Binds the teacher-name row: it locates the LinearLayout root and two children and holds an item
 * set through setVariable or setItem. Per the flag mapping, bit 0x1 stands for item and bit 0x2
 * for a full invalidation. setItem only stores the bean, and executeBindings writes nothing to the
 * views. So the hook and name views change only through their public fields.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.TeacherNameListBean;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ItemMoreUserNameBindingImpl extends ItemMoreUserNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The name view and the hook view are found by id into slots 1 and 2. Slot 0 is the root,
        // located by its tag.
        sViewsWithIds.put(R.id.tv_teacher_name, 1);
        sViewsWithIds.put(R.id.iv_hook, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMoreUserNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMoreUserNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (the hook) is passed first and slot 1 (the name) second, matching the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CustomTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag from the mapping, so the first pass runs
                // even when no item was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the bindable id of item. Any other id leaves the binding unchanged and returns
        // false.
        if (11 == variableId) {
            setItem((TeacherNameListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TeacherNameListBean Item) {
        // Only stores the bean. No dirty bit is set and no rebind is requested.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads no item and touches no view, so it only resets the flags, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
