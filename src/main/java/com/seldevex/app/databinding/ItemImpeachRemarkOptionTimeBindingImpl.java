/*
 * Binds the class-time row. Each pass reads the begin and end Date observables from the data
 * object and writes them as HH:mm into the start and end text views. setData and invalidateAll
 * only set dirty bits and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, and when either bit is set it re-reads both observables and registers them as
 * watched local fields 0 and 1. A change on a watched observable comes back through onFieldChange,
 * which sets the same bit as invalidateAll, so the next pass refreshes both times.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * The class-time row of the impeach remark: shows data.beginDate and data.endDate as HH:mm and
 * follows their changes.
 */
public class ItemImpeachRemarkOptionTimeBindingImpl extends ItemImpeachRemarkOptionTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // LinearLayout, so these ids take slots 1 to 6, and the casts in the private constructor
        // must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_time, 1);
        sViewsWithIds.put(R.id.tv_select_time_end, 2);
        sViewsWithIds.put(R.id.tv_select_time_start, 3);
        sViewsWithIds.put(R.id.tv_time_tip, 4);
        sViewsWithIds.put(R.id.tv_time_title, 5);
        sViewsWithIds.put(R.id.view_selected_time, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemImpeachRemarkOptionTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemImpeachRemarkOptionTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields, one for each registration in executeBindings: 0 for the
        // begin date and 1 for the end date.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a first pass, so the views are filled even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone is enough because executeBindings
                // tests both bits with 0x3 and redoes everything.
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
        // 6 is the id of the data variable, the same number setData passes to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setData((com.seldevex.app.model.data.CRImpeachRemarkData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.seldevex.app.model.data.CRImpeachRemarkData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records that the data object itself was replaced; executeBindings treats it
            // the same as 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any watched observable changing its value (field id 0) redoes the whole pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change that arrives during the
            // pass sets fresh bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one data object even if setData runs
        // meanwhile.
        com.seldevex.app.model.data.CRImpeachRemarkData data = mData;

        // Either bit redoes both times. For example, after setData only 0x1 is set, and 0x1 & 0x3
        // = 1, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.ObservableField<java.util.Date> dataBeginDate = data != null ? data.getBeginDate() : null;
            androidx.databinding.ObservableField<java.util.Date> dataEndDate = data != null ? data.getEndDate() : null;
            // Registering again on every pass moves the watch to the current data's observables.
            // When data is null, null is registered in both slots.
            updateRegistration(0, dataBeginDate);
            updateRegistration(1, dataEndDate);
            java.util.Date beginDate = dataBeginDate != null ? dataBeginDate.get() : null;
            java.util.Date endDate = dataEndDate != null ? dataEndDate.get() : null;
            // Both texts go through format with the HH:mm pattern and an empty third argument. In
            // standard Java date patterns, HH:mm renders 9:05 in the morning as 09:05.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectTimeStart, com.seldevex.app.other.util.DateUtilKt.format(beginDate, "HH:mm", ""));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectTimeEnd, com.seldevex.app.other.util.DateUtilKt.format(endDate, "HH:mm", ""));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
