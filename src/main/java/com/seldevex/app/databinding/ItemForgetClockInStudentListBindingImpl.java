/*
 * Binds a CardTeachStudentBean to a student list item, putting its code and name into two
 * TextViews and showing "-" in place of either when it is null. The camera and delete ImageViews
 * are only looked up by id and are not written by any binding here. setData raises bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock and rewrites both
 * texts when either bit is present.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;

public class ItemForgetClockInStudentListBindingImpl extends ItemForgetClockInStudentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
            ;
    static {
        // The value is each id-only view's slot in the bindings array: camera image at 3 and
        // delete image at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_camera_photo, 3);
        sViewsWithIds.put(R.id.img_delete, 4);
    }

    public ItemForgetClockInStudentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 and 2 are the name and code views, and 3
        // and 4 are the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemForgetClockInStudentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.llItem.setTag(null);
        this.txtStudentCode.setTag(null);
        this.txtStudentName.setTag(null);
        setRootTag(root);
        // The first bind runs even without data, leaving both texts as "-".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any earlier bits and means rebind everything.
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
            // A null is stored as is; a value of another type throws ClassCastException at the
            // cast.
            setData((com.seldevex.app.model.data.CardTeachStudentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.seldevex.app.model.data.CardTeachStudentBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 says the data variable was replaced; the flags are read and cleared in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 6, the data variable, changed.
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
            // Taking and zeroing the flags under the lock lets a concurrent setData set its bit
            // again and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStudentCode = null;
        boolean dataStudentCodeIsNull = false;
        com.seldevex.app.model.data.CardTeachStudentBean data = mData;
        java.lang.String dataStudentName = null;
        boolean dataStudentNameIsNull = false;
        java.lang.String studentCodeText = null;
        java.lang.String studentNameText = null;

        // Example: a fresh binding after invalidateAll has dirtyFlags 0x2, and 0x2 & 0x3 ≠ 0, so
        // the getters are read if data is present.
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
            // Marks in the local copy which branch each null check chose.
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
        // A bean with a null code and name "Li" shows "-" and "Li".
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
