/*
 * Fills a student row's code and name texts from a StudentBean, showing a dash for any missing
 * value. setData and invalidateAll mark dirty bits under the lock and request a rebind.
 * executeBindings takes the bits, reads both fields once and sets both texts together. No field is
 * observed, so edits inside the bean appear only after setData or invalidateAll runs again.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMakeUpMissedLessonRecordsStudentListBindingImpl extends ItemMakeUpMissedLessonRecordsStudentListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the root and the two text views, three slots in all, are found by their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemMakeUpMissedLessonRecordsStudentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMakeUpMissedLessonRecordsStudentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the code view and slot 1 to the name view; swapping them would put each
        // value in the other text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.llItem.setTag(null);
        this.txtStudentCode.setTag(null);
        this.txtStudentName.setTag(null);
        setRootTag(root);
        // Forces the first pass to write both texts even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-refresh bit 0x2, which the 0x3 mask
                // still catches.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 6; any other id returns false and changes nothing.
        if (6 == variableId) {
            setData((com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean.StudentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean.StudentBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero observed fields, so nothing is handled and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes reading and clearing one step, so bits set by a concurrent setter carry
        // over to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStudentName = null;
        java.lang.String dataStudentNameIsNullDash = null;
        com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean.StudentBean data = mData;
        boolean dataStudentNameIsNull = false;
        java.lang.String dataStudentCodeIsNullDash = null;
        java.lang.String dataStudentCode = null;
        boolean dataStudentCodeIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves both values null, so each text below becomes a dash.
                if (data != null) {
                    // read data.getStudentCode()
                    dataStudentCode = data.getStudentCode();
                    // read data.getStudentName()
                    dataStudentName = data.getStudentName();
                }


                // read (data.getStudentCode()) == (null)
                dataStudentCodeIsNull = (dataStudentCode) == (null);
                // read (data.getStudentName()) == (null)
                dataStudentNameIsNull = (dataStudentName) == (null);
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
        // Each text is decided on its own: a bean with a null code and a set name shows "-" for
        // the code and the name as given. An empty string is not null, so it is shown as empty.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (data.getStudentCode()) == (null) ? "-" : data.getStudentCode()
            dataStudentCodeIsNullDash = (dataStudentCodeIsNull) ? ("-") : (dataStudentCode);
            // read (data.getStudentName()) == (null) ? "-" : data.getStudentName()
            dataStudentNameIsNullDash = (dataStudentNameIsNull) ? ("-") : (dataStudentName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are set together because either input bit refreshes both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStudentCode, dataStudentCodeIsNullDash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStudentName, dataStudentNameIsNullDash);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
