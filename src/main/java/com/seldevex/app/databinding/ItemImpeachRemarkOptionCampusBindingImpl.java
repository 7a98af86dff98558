/*
 * Shows the campus name of a CRImpeachRemarkData in tvCampus by reading data.campus, an
 * ObservableField of CampusBean.RowsBean, and shows an empty string when any link in that chain or
 * the name is null. It reacts both to setData (bit 0x2) and to changes inside the observable field
 * (bit 0x1, through onFieldChange), with 0x4 standing for invalidate all. executeBindings rebinds
 * when any of the three bits is set. Each bind re-registers local field 0 on the current
 * ObservableField, so replacing data or its campus field moves the listener to the new instance.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CRImpeachRemarkData;
import com.seldevex.app.model.data.CampusBean;

public class ItemImpeachRemarkOptionCampusBindingImpl extends ItemImpeachRemarkOptionCampusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds
            ;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_campus_title has no expression; it is mapped to slot 2 only so the base class gets a
        // handle.
        sViewsWithIds.put(R.id.tv_campus_title, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemImpeachRemarkOptionCampusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImpeachRemarkOptionCampusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 tracks the data.campus ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCampus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, above the two change bits.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the "data" variable
        if (6 == variableId) {
            setData((com.seldevex.app.model.data.CRImpeachRemarkData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.seldevex.app.model.data.CRImpeachRemarkData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the data variable itself as replaced, as distinct from a change inside
            // its campus field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // local field 0 is data.campus
            case 0 :
                // Local field 0 is only ever registered with data.campus in executeBindings, so
                // the cast matches what was registered.
                return onChangeDataCampus((androidx.databinding.ObservableField<com.seldevex.app.model.data.CampusBean.RowsBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCampus(androidx.databinding.ObservableField<com.seldevex.app.model.data.CampusBean.RowsBean> DataCampus, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a field change that arrives during this pass
            // raises its bit again for the next one.
            mDirtyFlags = 0;
        }
        ObservableField<CampusBean.RowsBean> dataCampus = null;
        CRImpeachRemarkData data = mData;
        CampusBean.RowsBean dataCampusGet = null;
        java.lang.String dataCampusGetCampusName = null;
        boolean dataCampusGetCampusNameIsNull = false;
        java.lang.String campusText = null;

        // Example: the campus field receives a new RowsBean, so dirtyFlags is 0x1 and 0x1 & 0x7 ≠
        // 0, and the whole chain is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.campus
                    dataCampus = data.getCampus();
                }
                // Runs even when dataCampus is null; a null registration drops the listener on any
                // field registered earlier.
                updateRegistration(0, dataCampus);

                if (dataCampus != null) {
                    // read data.campus.get()
                    dataCampusGet = dataCampus.get();
                }

                if (dataCampusGet != null) {
                    // read data.campus.get().campusName
                    dataCampusGetCampusName = dataCampusGet.getCampusName();
                }

                // read data.campus.get().campusName == null
                dataCampusGetCampusNameIsNull = (dataCampusGetCampusName) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCampusGetCampusNameIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Null data, a null campus field, a null RowsBean or a null name all end as "", so
        // tvCampus shows blank text.
        if ((dirtyFlags & 0x7L) != 0) {
                // read data.campus.get().campusName == null ? "" : data.campus.get().campusName
                campusText = ((dataCampusGetCampusNameIsNull) ? ("") : (dataCampusGetCampusName));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvCampus, campusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
