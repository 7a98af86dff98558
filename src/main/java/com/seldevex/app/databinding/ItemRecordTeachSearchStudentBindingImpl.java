/*
 * Fills a student search row from a CardTeachStudentBean: student code, name, a highlighted order
 * number, and a line giving grade, subject and remaining lessons. A check image's visibility
 * follows checkable, and its checked state follows whether selected holds this exact bean.
 * checkable and selected are observables registered in slots 0 and 1, so their changes come back
 * in through onFieldChange. data is not registered, so a change to it shows only after setData is
 * called again. Every change raises a dirty bit and requests a rebind, and executeBindings takes
 * the bits under the lock and redoes only the views those bits cover.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.util.SpannableStringUtil;

public class ItemRecordTeachSearchStudentBindingImpl extends ItemRecordTeachSearchStudentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * mboundView0 is the root layout. mboundView5 is a text view with no public field that shows
     * the grade and remaining-lessons line.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemRecordTeachSearchStudentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views, the root plus five tagged children, into the slot array
        // that is unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecordTeachSearchStudentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 for checkable and slot 1 for selected. Binding slots
        // 1, 4, 3 and 2 go to the image, order code, student code and name views.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCheckedState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvOrderCode.setTag(null);
        this.tvStudentCode.setTag(null);
        this.tvStudentName.setTag(null);
        setRootTag(root);
        // This runs only after every view field is assigned, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks, 0x9, 0xe and 0xc, so a full invalidate redoes the
                // visibility, the checked state and all the texts.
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
     * Ids 3, 6 and 17 go to the typed setters. Unknown ids return false, and a mismatched object
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCheckable((androidx.databinding.ObservableBoolean) variable);
        }
        else if (6 == variableId) {
            setData((com.seldevex.app.model.data.CardTeachStudentBean) variable);
        }
        else if (17 == variableId) {
            setSelected((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckable(@Nullable androidx.databinding.ObservableBoolean Checkable) {
        // updateRegistration removes the listener from the observable previously in slot 0 and
        // listens to the new one, so an old ObservableBoolean no longer triggers rebinds. Passing
        // null just removes the listener.
        updateRegistration(0, Checkable);
        this.mCheckable = Checkable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setData(@Nullable com.seldevex.app.model.data.CardTeachStudentBean Data) {
        // data is not observed, so changing fields of the same bean shows nothing until setData or
        // invalidateAll is called again.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setSelected(@Nullable androidx.databinding.ObservableField Selected) {
        // Registers slot 1, so a set() on the field reaches onChangeSelected. Bit 0x2 lies only in
        // the 0xe mask, so the checked state is recomputed and the texts are not.
        updateRegistration(1, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for checkable and 1 for
        // selected. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelected((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckable(androidx.databinding.ObservableBoolean Checkable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableField Selected, int fieldId) {
        // Only field id 0, the id ObservableField.set reports, marks the row dirty. Any other id
        // returns false.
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
            // The flags are taken and zeroed under the lock, so a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean checkable = mCheckable;
        com.seldevex.app.model.data.CardTeachStudentBean data = mData;
        androidx.databinding.ObservableField selected = mSelected;
        java.lang.String dataStudentCode = null;
        boolean checkableInt0 = false;
        java.lang.String dataPayCode = null;
        java.lang.String dataStudentName = null;
        java.lang.String dataRealRemainingClassTimes = null;
        java.lang.String dataGradeName = null;
        java.lang.String dataSubName = null;
        java.lang.Object selectedGet = null;
        boolean selectedGetInData = false;
        boolean dataStudentCodeIsNull = false;
        boolean dataPayCodeIsNull = false;
        boolean dataStudentNameIsNull = false;
        boolean dataRealRemainingClassTimesIsNull = false;
        boolean dataGradeNameIsNull = false;
        boolean dataSubNameIsNull = false;
        java.lang.String studentCodeText = null;
        java.lang.String gradeRemainTimeText = null;
        java.lang.CharSequence orderCodeText = null;
        java.lang.String studentNameText = null;

        // 0x9 covers checkable or a full invalidate. A null checkable counts as false, which hides
        // nothing in particular and simply passes false to the adapter.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read checkable.get()
                    checkableInt0 = (checkable != null) ? checkable.get() : false;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Bean fields are read only when data or a full invalidate is pending. A selected-only
            // change (0x2) skips them, the strings stay null, and the text block below is skipped
            // as well.
            if ((dirtyFlags & 0xcL) != 0) {

                if (data != null) {
                    // read data.studentCode
                    dataStudentCode = data.getStudentCode();
                    // read data.payCode
                    dataPayCode = data.getPayCode();
                    // read data.studentName
                    dataStudentName = data.getStudentName();
                    // read data.realRemainingClassTimes
                    dataRealRemainingClassTimes = data.getRealRemainingClassTimes();
                    // read data.gradeName
                    dataGradeName = data.getGradeName();
                    // read data.subName
                    dataSubName = data.getSubName();
                }


                // read data.studentCode == null
                dataStudentCodeIsNull = (dataStudentCode) == (null);
                // read data.payCode == null
                dataPayCodeIsNull = (dataPayCode) == (null);
                // read data.studentName == null
                dataStudentNameIsNull = (dataStudentName) == (null);
                // read data.realRemainingClassTimes == null
                dataRealRemainingClassTimesIsNull = (dataRealRemainingClassTimes) == (null);
                // read data.gradeName == null
                dataGradeNameIsNull = (dataGradeName) == (null);
                // read data.subName == null
                dataSubNameIsNull = (dataSubName) == (null);

            if((dirtyFlags & 0xcL) != 0) {
                if(dataStudentCodeIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataPayCodeIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataStudentNameIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataRealRemainingClassTimesIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataGradeNameIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataSubNameIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            }
                // read selected.get()
            if (selected != null) {
                // The selected value is read whenever 0xe is set, because a change to either the
                // selection or the bean can change the match.
                selectedGet = selected.get();
            }

                // read selected.get() == data
            selectedGetInData = (selectedGet) == (data);
        }
        // A null grade or subject becomes an empty string, while the other null fields become '-'.
        // The order code string is then highlighted in a colour read from tvOrderCode's resources,
        // and with a null payCode the '-' is what gets highlighted.
        if ((dirtyFlags & 0xcL) != 0) {
                // read data.gradeName == null
                dataGradeName = ((dataGradeNameIsNull) ? "" : dataGradeName);
                // read data.studentCode == null
                dataStudentCode = ((dataStudentCodeIsNull) ? "-" : dataStudentCode);
                // read data.subName == null
                dataSubName = ((dataSubNameIsNull) ? "" : dataSubName);
                // read data.realRemainingClassTimes == null
                dataRealRemainingClassTimes = ((dataRealRemainingClassTimesIsNull) ? "-" : dataRealRemainingClassTimes);
                // read data.studentName == null
                studentNameText = ((dataStudentNameIsNull) ? "-" : dataStudentName);
                // read data.payCode == null
                dataPayCode = ((dataPayCodeIsNull) ? "-" : dataPayCode);
                studentCodeText = this.tvStudentCode.getResources().getString(R.string.select_teach_student_code_format, dataStudentCode);
                // For example, grade 'G3', a null subject and remaining '5' fill the format with
                // 'G3', '' and '5'. If all three are null the format gets '', '' and '-'.
                gradeRemainTimeText = this.mboundView5.getResources().getString(R.string.select_teach_student_grade_remain_time_format, dataGradeName, dataSubName, dataRealRemainingClassTimes);
                // highlight the order number inside the formatted text
                orderCodeText = SpannableStringUtil.setSelectedColor(this.tvOrderCode.getResources().getString(R.string.select_teach_student_order_number_format, dataPayCode), dataPayCode, getColorFromResource(this.tvOrderCode, R.color.color_recorder_expend_append_1v1_action_active));
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // The project adapter gets a plain boolean for visibility, and the image's checked
            // state is set separately below.
            com.seldevex.app.other.binding.ViewBindingAdapterKt.isVisibility(this.ivCheckedState, checkableInt0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This runs under the same 0xe mask that computed selectedGetInData, so the value is
            // never stale here.
            com.seldevex.app.other.binding.ViewBindingAdapterKt.isSelected(this.ivCheckedState, selectedGetInData);
        }
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, gradeRemainTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCode, orderCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentCode, studentCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentName, studentNameText);
        }
    }
    /**
     * Every bit is set at construction, and the constructor's invalidateAll narrows it to 0x8
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkable
        flag 1 (0x2L): selected
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
