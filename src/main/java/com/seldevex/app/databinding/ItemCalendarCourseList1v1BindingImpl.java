/*
 * Fills a calendar course row from a OneToOneDetail. setData stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings then reads every field once, formats the texts with
 * resource strings and writes them to the eight bound views. Missing text fields go through
 * StringUtils.ifEmpty with "-" as the fallback, and null begin or end times become empty strings
 * before the duration string is formatted. The expend value, compared with
 * ExpendEnum.NOT_EXPEND.getType(), sets both the checked state and the label of ctvCourseState.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;
import com.seldevex.app.model.data.OneToOneDetail;
import com.seldevex.app.model.enumdata.ExpendEnum;
import com.seldevex.base.util.StringUtils;

public class ItemCalendarCourseList1v1BindingImpl extends ItemCalendarCourseList1v1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, in slot 8; slots 0 to 7 are the bound views found
        // through their binding tags.
        sViewsWithIds.put(R.id.view_divider, 8);
    }

    public ItemCalendarCourseList1v1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one past the highest slot index of 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCalendarCourseList1v1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes llItem, and the other casts follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[8]
            );
        // Clears the tags mapBindings used to find the bound views. The divider is skipped because
        // it is found by id.
        this.ctvCourseState.setTag(null);
        this.llItem.setTag(null);
        this.tvCampusName.setTag(null);
        this.tvCourseHour.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvCourseTime.setTag(null);
        this.tvCourseType.setTag(null);
        this.tvStudentName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the row with fallback text even before
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with 0x2, which
                // still matches the 0x3 mask in executeBindings.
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
        // Id 6 goes to setData, and notifyPropertyChanged uses the same id. A non-OneToOneDetail
        // value throws ClassCastException.
        if (6 == variableId) {
            setData((OneToOneDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable OneToOneDetail Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 means the data item changed since the last binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared as one step under the lock, so a setData call during
            // the view updates sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        int dataExpendEnumNotExpendGetType = 0;
        java.lang.String dataClassName = null;
        java.lang.String dataGetRealEndTime = null;
        java.lang.String tvCourseTimeAndroidStringHomeCourseListDurationTimeDataRealBeginTimeDataGetRealEndTime = null;
        java.lang.String dataStudentName = null;
        java.lang.Integer dataExpendEnumNotExpendGetTypeDataExpend = null;
        OneToOneDetail data = mData;
        boolean dataExpendEqualsNotExpendType = false;
        boolean dataRealBeginTimeNull = false;
        java.lang.String dataCampusName = null;
        java.lang.String StringUtilsIfEmptyDataCampusNameAndroidStringDefault = null;
        java.lang.String ctvCourseStateAndroidStringHomeCourseListStateUnused = null;
        java.lang.String tvCourseHourAndroidStringHomeCourseListClassHourDataUnitTime = null;
        java.lang.String dataUnitTime = null;
        java.lang.String dataRealBeginTime = null;
        java.lang.String StringUtilsIfEmptyDataStudentNameAndroidStringDefault = null;
        java.lang.String dataOneClassTypeContent = null;
        boolean dataRealEndTimeNull = false;
        java.lang.String StringUtilsIfEmptyDataUnitTimeAndroidStringDefault = null;
        java.lang.String StringUtilsIfEmptyDataClassNameAndroidStringDefault = null;
        java.lang.String StringUtilsIfEmptyDataOneClassTypeContentAndroidStringDefault = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Read on every pass, even when data is null, because the comparison below needs
                // it.
                dataExpendEnumNotExpendGetType = ExpendEnum.NOT_EXPEND.getType();
            // When data is null every local stays null, so each text takes the "-" fallback, the
            // times become empty and the state reads as consumed.
            if (data != null) {
                // read data.className
                dataClassName = data.getClassName();
                // read data.studentName
                dataStudentName = data.getStudentName();
                // read data.expend
                dataExpendEnumNotExpendGetTypeDataExpend = data.isExpend();
                // read data.unitTime
                dataUnitTime = data.getUnitTime();
                // read data.campusName
                dataCampusName = data.getCampusName();
                // read data.realEndTime
                dataGetRealEndTime = data.getRealEndTime();
                // read data.oneClassTypeContent
                dataOneClassTypeContent = data.getOneClassTypeContent();
                // read data.realBeginTime
                dataRealBeginTime = data.getRealBeginTime();
            }

                // Each text is passed through StringUtils.ifEmpty with "-" as the fallback
                // argument.
                StringUtilsIfEmptyDataClassNameAndroidStringDefault = StringUtils.ifEmpty(dataClassName, "-");
                StringUtilsIfEmptyDataStudentNameAndroidStringDefault = StringUtils.ifEmpty(dataStudentName, "-");
                StringUtilsIfEmptyDataUnitTimeAndroidStringDefault = StringUtils.ifEmpty(dataUnitTime, "-");
                StringUtilsIfEmptyDataCampusNameAndroidStringDefault = StringUtils.ifEmpty(dataCampusName, "-");
                // The null checks are stored as flags because the substitution with "" happens in
                // a later block.
                dataRealEndTimeNull = (dataGetRealEndTime) == (null);
                StringUtilsIfEmptyDataOneClassTypeContentAndroidStringDefault = StringUtils.ifEmpty(dataOneClassTypeContent, "-");
                dataRealBeginTimeNull = (dataRealBeginTime) == (null);
                // Bits 0x10 to 0x80 are set only on the local copy and mark which branches were
                // taken.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataRealEndTimeNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataRealBeginTimeNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // data.isExpend() yields an Integer, so a null value leaves the comparison false and
            // the row shows as consumed.
            if (dataExpendEnumNotExpendGetTypeDataExpend != null) {
                // read data.expend.equals(com.seldevex.app.model.enumdata.ExpendEnum.NOT_EXPEND.getType())
                dataExpendEqualsNotExpendType = dataExpendEnumNotExpendGetTypeDataExpend.equals(dataExpendEnumNotExpendGetType);
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataExpendEqualsNotExpendType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Formats home_course_list_class_hour with the unit time or the "-" fallback.
                tvCourseHourAndroidStringHomeCourseListClassHourDataUnitTime = tvCourseHour.getResources().getString(R.string.home_course_list_class_hour, StringUtilsIfEmptyDataUnitTimeAndroidStringDefault);
                // When the comparison is true the label is home_course_list_state_unused;
                // otherwise it is home_course_list_state_consumed.
                ctvCourseStateAndroidStringHomeCourseListStateUnused = dataExpendEqualsNotExpendType ? ctvCourseState.getResources().getString(R.string.home_course_list_state_unused) : ctvCourseState.getResources().getString(R.string.home_course_list_state_consumed);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Replaces a null time with "" so that the format argument isn't null.
            if(dataRealEndTimeNull) {
                dataGetRealEndTime = "";
            }

            if(dataRealBeginTimeNull) {
                dataRealBeginTime = "";
            }
                // Formats begin then end; for example, begin "09:00" with a null end is formatted
                // with "09:00" and "".
                tvCourseTimeAndroidStringHomeCourseListDurationTimeDataRealBeginTimeDataGetRealEndTime = tvCourseTime.getResources().getString(R.string.home_course_list_duration_time, dataRealBeginTime, dataGetRealEndTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Checked means the expend value matched NOT_EXPEND, the same condition that selects
            // the unused label.
            this.ctvCourseState.setChecked(dataExpendEqualsNotExpendType);
            TextViewBindingAdapter.setText(this.ctvCourseState, ctvCourseStateAndroidStringHomeCourseListStateUnused);
            TextViewBindingAdapter.setText(this.tvCampusName, StringUtilsIfEmptyDataCampusNameAndroidStringDefault);
            TextViewBindingAdapter.setText(this.tvCourseHour, tvCourseHourAndroidStringHomeCourseListClassHourDataUnitTime);
            TextViewBindingAdapter.setText(this.tvCourseName, StringUtilsIfEmptyDataClassNameAndroidStringDefault);
            TextViewBindingAdapter.setText(this.tvCourseTime, tvCourseTimeAndroidStringHomeCourseListDurationTimeDataRealBeginTimeDataGetRealEndTime);
            TextViewBindingAdapter.setText(this.tvCourseType, StringUtilsIfEmptyDataOneClassTypeContentAndroidStringDefault);
            TextViewBindingAdapter.setText(this.tvStudentName, StringUtilsIfEmptyDataStudentNameAndroidStringDefault);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // OneToOneDetail is not observed, so changes inside it show only after another setData or
        // invalidateAll.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
