/*
 * Binds one face-machine record row from data and flag. Each setter stores its value, ORs in its
 * own dirty bit (0x1 for data, 0x2 for flag), notifies its property id and asks for a rebind;
 * invalidateAll sets 0x4. executeBindings swaps the flags to zero under the lock. If any bit is
 * set, it copies the user name, user code, check time and sn from data into the four texts and
 * passes the unboxed flag to isSelected on the root.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * One face-machine record: name, code, time and machine. flag marks the row as selected
 * (View.isSelected).
 */
public class ItemFaceRecordingListBindingImpl extends ItemFaceRecordingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 must line up with the casts below; slot 0, the root ConstraintLayout,
        // becomes llItem.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_face_machine_code, 1);
        sViewsWithIds.put(R.id.txt_recording_time, 2);
        sViewsWithIds.put(R.id.txt_student_code, 3);
        sViewsWithIds.put(R.id.txt_student_name, 4);
    }

    public ItemFaceRecordingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFaceRecordingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.llItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-invalidation bit, above the two variable bits; setting it replaces the
                // all-ones start value before the first pass.
                mDirtyFlags = 0x4L;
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
        // 6 and 8 are the same ids the setters pass to notifyPropertyChanged; any other id returns
        // false with nothing stored.
        if (6 == variableId) {
            setData((com.seldevex.app.model.data.record.FaceRecordingListBean) variable);
        }
        else if (8 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.seldevex.app.model.data.record.FaceRecordingListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending bit set by setFlag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter call during the pass
        // leaves a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldevex.app.model.data.record.FaceRecordingListBean data = mData;
        java.lang.Boolean flag = mFlag;

        // The mask covers all three bits, so a change to flag alone still rewrites all four texts
        // from data.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null data sets each text to null rather than keeping the previous values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStudentName, data != null ? data.getUserName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStudentCode, data != null ? data.getUserCode() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRecordingTime, data != null ? data.getCheckTime() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFaceMachineCode, data != null ? data.getSn() : null);
            // safeUnbox maps a null flag to false before it reaches isSelected.
            com.seldevex.app.other.binding.ViewBindingAdapterKt.isSelected(this.llItem, ViewDataBinding.safeUnbox(flag));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
