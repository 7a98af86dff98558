/*
 * Binds one student row of a checkable list. It fills the student code and name text views from a
 * CardTeachStudentBean and sets the checked-state image from a Boolean. Each setter stores its
 * variable, raises its bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. The
 * constructor calls invalidateAll last so that the first pass applies every binding.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ItemRecordMakeUpLessonStudentBindingImpl extends ItemRecordMakeUpLessonStudentBinding  {

    /**
     * Both tables are null, so mapBindings finds the views through their binding tags alone, with
     * no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and collects 4 views into an array indexed by binding slot, and
     * the private constructor then unpacks that array.
     */
    public ItemRecordMakeUpLessonStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecordMakeUpLessonStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for checkable. Binding slots 1, 3
        // and 2 go to the image, code and name views, and slot 0 is the root layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are cleared once mapping is done, and setRootTag then ties the root
        // view to this binding.
        this.ivCheckedState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStudentCode.setTag(null);
        this.tvStudentName.setTag(null);
        setRootTag(root);
        // This runs only after every view field is assigned, so the first rebind never meets a
        // null view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and lies inside both the 0xa and 0xc masks, so the next
                // pass redoes the selected image and both texts.
                mDirtyFlags = 0x8L;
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

    /**
     * Dispatches on the generated variable id: 3 is checkable, 17 is selected and 6 is data. Any
     * other id returns false so the caller knows the variable was not taken, and a wrong object
     * type for a known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCheckable((androidx.databinding.ObservableBoolean) variable);
        }
        else if (17 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setData((com.seldevex.app.model.data.CardTeachStudentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckable(@Nullable androidx.databinding.ObservableBoolean Checkable) {
        this.mCheckable = Checkable;
    }
    /**
     * Raises bit 0x2, which lies only in the 0xa mask, so the next pass redoes the checked image
     * and leaves the texts alone.
     */
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Raises bit 0x4, which lies only in the 0xc mask, so only the two texts are redone. A null
     * bean is accepted and shows '-' in place of both values.
     */
    public void setData(@Nullable com.seldevex.app.model.data.CardTeachStudentBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckable(androidx.databinding.ObservableBoolean Checkable, int fieldId) {
        // Field id 0 means the whole observable changed, which is the id ObservableBoolean.set
        // reports. Any other property id is ignored and returns false.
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
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        com.seldevex.app.model.data.CardTeachStudentBean data = mData;
        java.lang.String dataStudentCode = null;
        boolean selectedInt0 = false;
        java.lang.String dataAndDataStudentCode = null;
        java.lang.String dataStudentName = null;
        boolean dataStudentCodeIsNull = false;
        boolean dataStudentNameIsNull = false;
        java.lang.String dataStudentNameText = null;
        java.lang.String studentCodeText = null;

        // 0xa covers selected (0x2) or a full invalidate (0x8). safeUnbox turns a null Boolean
        // into false, so a cleared selection shows as unchecked.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read selected
                    selectedInt0 = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        // 0xc covers data (0x4) or a full invalidate. With a null bean both strings stay null and
        // become '-' below.
        if ((dirtyFlags & 0xcL) != 0) {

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

            if((dirtyFlags & 0xcL) != 0) {
                if(dataStudentCodeIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataStudentNameIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read data.studentCode == null
                dataAndDataStudentCode = ((dataStudentCodeIsNull) ? "-" : dataStudentCode);
                // read data.studentName == null
                dataStudentNameText = ((dataStudentNameIsNull) ? "-" : dataStudentName);
                // For example, studentCode 'S01' fills the format string with 'S01', and a null
                // code fills it with '-'. The format string is read from the text view's own
                // resources.
                studentCodeText = this.tvStudentCode.getResources().getString(R.string.select_teach_student_code_format, dataAndDataStudentCode);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The project adapter always receives a plain boolean, because of the unboxing above.
            com.seldevex.app.other.binding.ViewBindingAdapterKt.isSelected(this.ivCheckedState, selectedInt0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentCode, studentCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentName, dataStudentNameText);
        }
    }
    /**
     * Every bit is set at construction. The constructor's invalidateAll then replaces this value
     * with 0x8 before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkable
        flag 1 (0x2L): selected
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
