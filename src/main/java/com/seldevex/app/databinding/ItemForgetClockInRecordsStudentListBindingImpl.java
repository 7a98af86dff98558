/*
 * Binds a StudentForgetClockInRecordsBean.StudentBean to a list-item layout, writing its student
 * code and name into two TextViews and showing "-" for either one that is null. setData and
 * invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, and pushes the text only if bit 0x1 (data set) or bit 0x2
 * (invalidate all) was raised. The camera ImageView is only looked up by id and is never written
 * here.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;

public class ItemForgetClockInRecordsStudentListBindingImpl extends ItemForgetClockInRecordsStudentListBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by id; the value is their slot in the
     * bindings array, so img_camera_photo lands in slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
            ;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_camera_photo, 3);
    }

    public ItemForgetClockInRecordsStudentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array: slot 0 is the root layout, slots 1 and
        // 2 are the text views, and slot 3 is the id-mapped camera image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemForgetClockInRecordsStudentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; nothing in this layout is observable, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.llItem.setTag(null);
        this.txtStudentCode.setTag(null);
        this.txtStudentName.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the text views are filled even before setData is called;
        // with null data both show "-".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone means everything is stale.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "data" variable
        if (6 == variableId) {
            // A null passes the cast and is stored; any other type than StudentBean throws
            // ClassCastException.
            setData((com.seldevex.app.model.data.StudentForgetClockInRecordsBean.StudentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.seldevex.app.model.data.StudentForgetClockInRecordsBean.StudentBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data variable as replaced; requestRebind then schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock as the setters means a setData that races
            // with this pass raises its bit again and triggers another bind, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStudentCode = null;
        boolean dataStudentCodeIsNull = false;
        com.seldevex.app.model.data.StudentForgetClockInRecordsBean.StudentBean data = mData;
        java.lang.String dataStudentName = null;
        boolean dataStudentNameIsNull = false;
        java.lang.String studentCodeText = null;
        java.lang.String studentNameText = null;

        // Example: after setData only, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the fields are
        // read; if data is null both reads stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.studentCode
                    dataStudentCode = data.getStudentCode();
                    // read data.studentName
                    dataStudentName = data.getStudentName();
                }

                // read data.studentCode == null
                dataStudentCodeIsNull = (dataStudentCode) == (null);
                // read data.studentName == null
                dataStudentNameIsNull = (dataStudentName) == (null);
            // Records in the higher bits of the local copy which branch each null check took.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataStudentCodeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataStudentNameIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // A null code or name becomes "-": a bean with code "S01" and a null name shows "S01" and
        // "-".
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.studentCode == null ? "-" : data.studentCode
                studentCodeText = ((dataStudentCodeIsNull) ? ("-") : (dataStudentCode));
                // read data.studentName == null ? "-" : data.studentName
                studentNameText = ((dataStudentNameIsNull) ? ("-") : (dataStudentName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtStudentCode, studentCodeText);
            TextViewBindingAdapter.setText(this.txtStudentName, studentNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
