/*
 * Binding for the record row. It resolves eight views from the inflated layout and, whenever data
 * changes, fills only the class name text from a formatted string resource. The other views are
 * reachable through the base class but receive no values here. setData and invalidateAll set the
 * dirty bits, and executeBindings consumes them.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class ItemMakeUpMissedLessonRecordListBindingImpl extends ItemMakeUpMissedLessonRecordListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to fixed array slots for mapBindings. Slot 0 is the root and slot 1, the
     * class name view, is not in this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_class_time, 2);
        sViewsWithIds.put(R.id.txt_make_up_time, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.rv_students, 5);
        sViewsWithIds.put(R.id.ll_look_all_student, 6);
        sViewsWithIds.put(R.id.ll_look_remark, 7);
    }

    public ItemMakeUpMissedLessonRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMakeUpMissedLessonRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because the record is not observable. The casts follow the base
        // constructor's parameter order, not slot order, so slot 1 lands in txtClassName.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Only the two views that receive values here have their tags reset.
        this.llItem.setTag(null);
        this.txtClassName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; both it and the data bit 0x1 fall inside the
                // 0x3 mask tested in executeBindings.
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
        // Only variable id 6 is accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setData((com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change callback is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps a concurrent setData from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataClassTypeContentResourcesGetStringStudentForgetClockInRecords = null;
        com.seldevex.app.model.data.StudentMakeUpMissedLessonRecordsBean data = mData;
        java.lang.String dataClassName = null;
        java.lang.String dataClassTypeContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both format arguments stay null, and the resource is still
                // formatted with them.
                if (data != null) {
                    // read data.getClassName()
                    dataClassName = data.getClassName();
                    // read data.getClassTypeContent()
                    dataClassTypeContent = data.getClassTypeContent();
                }


                // read @string/student_forget_clock_in_records_class_name(data.getClassName(), data.getClassTypeContent())
                dataClassTypeContentResourcesGetStringStudentForgetClockInRecords = txtClassName.getResources().getString(R.string.student_forget_clock_in_records_class_name, dataClassName, dataClassTypeContent);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either the data bit or the refresh bit leads here, so the class name is rewritten on
            // every pass that has any pending bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtClassName, dataClassTypeContentResourcesGetStringStudentForgetClockInRecords);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
