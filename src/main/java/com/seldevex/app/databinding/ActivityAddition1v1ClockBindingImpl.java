/*
 * Binds seven nullable inputs (a student, a makeup flag, a maximum picture count, begin and end
 * dates, a teaching method and a campus) to the views of this layout. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. invalidateAll instead sets bit
 * 0x80, which every update mask below includes. executeBindings later takes and clears those bits
 * under the object's lock and derives extra bits recording which branch each null check or
 * comparison took. It then writes text, checked state and visibility only to views whose inputs
 * changed, showing null inputs as empty text.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevex.app.R;

public class ActivityAddition1v1ClockBindingImpl extends ActivityAddition1v1ClockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 27 of the bindings array; these views carry ids but receive no
     * bound values, and the constructor passes them to the superclass by slot number.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inc_title_bar, 11);
        sViewsWithIds.put(R.id.root_view, 12);
        sViewsWithIds.put(R.id.tv_student_name, 13);
        sViewsWithIds.put(R.id.tv_teaching_way, 14);
        sViewsWithIds.put(R.id.ib_reset_teaching_way, 15);
        sViewsWithIds.put(R.id.tv_subject_time, 16);
        sViewsWithIds.put(R.id.ll_time, 17);
        sViewsWithIds.put(R.id.tv_subject_duration_title, 18);
        sViewsWithIds.put(R.id.tv_campus, 19);
        sViewsWithIds.put(R.id.tv_picture, 20);
        sViewsWithIds.put(R.id.ib_take_picture, 21);
        sViewsWithIds.put(R.id.rv_content, 22);
        sViewsWithIds.put(R.id.ll_location_info, 23);
        sViewsWithIds.put(R.id.tv_location_info, 24);
        sViewsWithIds.put(R.id.btn_refresh_location, 25);
        sViewsWithIds.put(R.id.ll_location_change, 26);
        sViewsWithIds.put(R.id.btn_location_change, 27);
    }
    /**
     * Root layout from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits 0x1 to 0x40 mark, in order, studentInfo, makeup, maxSelectPictureCount, endDate,
     * beginDate, teachingMethod and campus as changed; 0x80 marks everything. Higher bits exist
     * only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddition1v1ClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, slots 0 to 27; slots 0 to 10 are the bound views
        // and 11 to 27 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAddition1v1ClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to watch, which is why
        // onFieldChange always returns false; the cast arguments must stay in the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[10]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags of slots 0 to 10, the views that executeBindings writes to, once they
        // have been located.
        this.btnApply.setTag(null);
        this.ibResetCampus.setTag(null);
        this.ibResetStudent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelectCampus.setTag(null);
        this.tvSelectPictureCountHint.setTag(null);
        this.tvSelectStudent.setTag(null);
        this.tvSelectTeachingWay.setTag(null);
        this.tvSelectTimeEnd.setTag(null);
        this.tvSelectTimeStart.setTag(null);
        this.tvSubjectDuration.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing drops any single-input bits, which is harmless because
        // every mask tested in executeBindings includes 0x80.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until the next executeBindings zeroes the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        // variable ids from the generated BR class
        if (19 == variableId) {
            setStudentInfo((com.seldevex.app.model.data.CardTeachStudentBean) variable);
        }
        else if (14 == variableId) {
            setMakeup((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setMaxSelectPictureCount((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (1 == variableId) {
            setBeginDate((java.util.Date) variable);
        }
        else if (21 == variableId) {
            setTeachingMethod((com.seldevex.app.model.data.TeachingMethodsData) variable);
        }
        else if (2 == variableId) {
            setCampus((com.seldevex.app.model.data.CampusBean.RowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudentInfo(@Nullable com.seldevex.app.model.data.CardTeachStudentBean StudentInfo) {
        // Every setter follows this pattern: store the field, set its bit under the lock, notify
        // with the same id setVariable uses (19 here) and schedule a rebind. Bit 0x1 selects the
        // blocks masked with 0x81.
        this.mStudentInfo = StudentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setMakeup(@Nullable java.lang.Boolean Makeup) {
        this.mMakeup = Makeup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setMaxSelectPictureCount(@Nullable java.lang.Integer MaxSelectPictureCount) {
        this.mMaxSelectPictureCount = MaxSelectPictureCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setEndDate(@Nullable java.util.Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBeginDate(@Nullable java.util.Date BeginDate) {
        this.mBeginDate = BeginDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTeachingMethod(@Nullable com.seldevex.app.model.data.TeachingMethodsData TeachingMethod) {
        this.mTeachingMethod = TeachingMethod;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setCampus(@Nullable com.seldevex.app.model.data.CampusBean.RowsBean Campus) {
        this.mCampus = Campus;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter called while bindings run sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so one pass works on a single consistent set of values.
        com.seldevex.app.model.data.CardTeachStudentBean studentInfo = mStudentInfo;
        java.lang.Boolean makeup = mMakeup;
        java.lang.Integer maxSelectPictureCount = mMaxSelectPictureCount;
        java.util.Date endDate = mEndDate;
        java.util.Date beginDate = mBeginDate;
        com.seldevex.app.model.data.TeachingMethodsData teachingMethod = mTeachingMethod;
        com.seldevex.app.model.data.CampusBean.RowsBean campus = mCampus;
        boolean studentInfoNull = false;
        boolean studentInfoNotNull = false;
        boolean makeupValue = false;
        java.lang.String applyButtonText = null;
        boolean maxSelectPictureCountNull = false;
        java.lang.String endTimeText = null;
        java.lang.String beginTimeText = null;
        boolean beginDateNull = false;
        java.lang.String nameTeachingMethod = null;
        boolean nameTeachingMethodNull = false;
        java.lang.String campusCampusName = null;
        boolean campusNotNull = false;
        boolean campusCampusNameNull = false;
        java.lang.String studentInfoSubName = null;
        java.lang.String studentInfoStudentName = null;
        boolean studentInfoSubNameNull = false;
        boolean studentInfoStudentNameNull = false;
        boolean maxSelectPictureCountAtMostOne = false;
        boolean beginAndEndDateNull = false;
        java.lang.String teachingWayText = null;
        java.lang.String studentNameFormatText = null;
        java.lang.String pictureCountHint = null;
        java.lang.String subjectDurationText = null;
        java.lang.String studentText = null;
        java.lang.String pictureCountHintText = null;
        java.lang.String makeupPictureCountHintText = null;
        java.lang.String selectPictureCountHintText = null;

        // Sets 0x8000000 for a null student or 0x4000000 otherwise; only 0x4000000 is tested
        // later, to gate reading the name fields.
        if ((dirtyFlags & 0x81L) != 0) {

                // read studentInfo == null
                studentInfoNull = (studentInfo) == (null);
                // read studentInfo != null
                studentInfoNotNull = (studentInfo) != (null);
            if((dirtyFlags & 0x81L) != 0) {
                if(studentInfoNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {

                // read makeup.booleanValue()
                makeupValue = androidx.databinding.ViewDataBinding.safeUnbox(makeup);
            if((dirtyFlags & 0x2000000L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // safeUnbox turns a null makeup into false, so a missing flag shows the apply text
                // rather than the makeup text.
                applyButtonText = ((makeupValue) ? (btnApply.getResources().getString(R.string.addition_expend_recorder_1v1_makeup)) : (btnApply.getResources().getString(R.string.addition_expend_recorder_1v1_apply)));
        }
        // Mask 0x86 covers a change to the count or to makeup, since the picture hint depends on
        // both. 0x2000 marks a null count and 0x1000 a present one.
        if ((dirtyFlags & 0x86L) != 0) {

                // read maxSelectPictureCount == null
                maxSelectPictureCountNull = (maxSelectPictureCount) == (null);
            if((dirtyFlags & 0x86L) != 0) {
                if(maxSelectPictureCountNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // The end time is reformatted only when endDate changed or everything is dirty.
        if ((dirtyFlags & 0x88L) != 0) {

                // read DateUtilKt.format(endDate, "HH:mm", "")
                endTimeText = com.seldevex.app.other.util.DateUtilKt.format(endDate, "HH:mm", "");
        }
        // Mask 0x98 fires when either date changes because the duration needs both; the begin time
        // itself is reformatted only under 0x90.
        if ((dirtyFlags & 0x98L) != 0) {

            if ((dirtyFlags & 0x90L) != 0) {
                    // read DateUtilKt.format(beginDate, "HH:mm", "")
                    beginTimeText = com.seldevex.app.other.util.DateUtilKt.format(beginDate, "HH:mm", "");
            }

                // read beginDate == null
                beginDateNull = (beginDate) == (null);
            if((dirtyFlags & 0x98L) != 0) {
                if(beginDateNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // A null teachingMethod leaves the name null, so it ends up the same as a method whose
        // name is null: both show "".
        if ((dirtyFlags & 0xa0L) != 0) {

                if (teachingMethod != null) {
                    // read teachingMethod.getName()
                    nameTeachingMethod = teachingMethod.getName();
                }

                // read teachingMethod.getName() == null
                nameTeachingMethodNull = (nameTeachingMethod) == (null);
            if((dirtyFlags & 0xa0L) != 0) {
                if(nameTeachingMethodNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // read campus != null
                campusNotNull = (campus) != (null);
                if (campus != null) {
                    // read campus.getCampusName()
                    campusCampusName = campus.getCampusName();
                }

                // read campus.getCampusName() == null
                campusCampusNameNull = (campusCampusName) == (null);
            if((dirtyFlags & 0xc0L) != 0) {
                if(campusCampusNameNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // Runs only when a non-null student is being rebound, so the getters are never called on
        // null.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (studentInfo != null) {
                    // read studentInfo.getSubName()
                    studentInfoSubName = studentInfo.getSubName();
                    // read studentInfo.getStudentName()
                    studentInfoStudentName = studentInfo.getStudentName();
                }

                studentInfoSubNameNull = (studentInfoSubName) == (null);
                studentInfoStudentNameNull = (studentInfoStudentName) == (null);
            if((dirtyFlags & 0x4000000L) != 0) {
                if(studentInfoSubNameNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x4000000L) != 0) {
                if(studentInfoStudentNameNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // read maxSelectPictureCount.intValue() <= 1
                maxSelectPictureCountAtMostOne = androidx.databinding.ViewDataBinding.safeUnbox(maxSelectPictureCount) <= 1;
            if((dirtyFlags & 0x1000L) != 0) {
                if(maxSelectPictureCountAtMostOne) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // the 0x800 flag is only set when beginDate is null
        beginAndEndDateNull = (dirtyFlags & 0x800L) != 0 && (endDate) == (null);
        if ((dirtyFlags & 0xc0L) != 0) {
                if(campusCampusNameNull) {
                    campusCampusName = "";
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                teachingWayText = ((nameTeachingMethodNull) ? ("") : (nameTeachingMethod));
        }
        // Only when both dates are null does 0x80000 get set; any present date sets 0x40000, which
        // enables the duration calculation below.
        if ((dirtyFlags & 0x98L) != 0) {
                if(!beginDateNull) {
                    beginAndEndDateNull = false;
                }
            if((dirtyFlags & 0x98L) != 0) {
                if(beginAndEndDateNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
                beginAndEndDateNull = false;
        }
        // Fills the format string with student name then subject name, each replaced by "" when
        // null.
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read tvSelectStudent.getResources().getString(R.string.addition_expend_recorder_1v1_student_name_format, studentName, subName)
                studentNameFormatText = tvSelectStudent.getResources().getString(R.string.addition_expend_recorder_1v1_student_name_format, ((studentInfoStudentNameNull) ? ("") : (studentInfoStudentName)), ((studentInfoSubNameNull) ? ("") : (studentInfoSubName)));
        }
        // makeup is read again because this block can run when only the count changed (bit 0x4);
        // the 0x82 block above is then skipped and makeupValue would still be false.
        if ((dirtyFlags & 0x3000000L) != 0) {

                // read makeup.booleanValue()
                makeupValue = androidx.databinding.ViewDataBinding.safeUnbox(makeup);
            if((dirtyFlags & 0x2000000L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // For a count of 1 or less the hint is a fixed string, chosen by makeup, with no
            // number in it.
            if ((dirtyFlags & 0x2000000L) != 0) {
                    pictureCountHint = tvSelectPictureCountHint.getResources().getString((makeupValue) ? (R.string.addition_expend_recorder_1v1_makeup_picture_max_count_hint) : (R.string.addition_expend_recorder_1v1_picture_max_count_hint));
            }
        }
        // Computed only when at least one date is present; the returned Double is passed straight
        // to the duration format string.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read DateUtilKt.computeDifferenceHourNullable(beginDate, endDate)
                java.lang.Double courseTime = com.seldevex.app.other.util.DateUtilKt.computeDifferenceHourNullable(beginDate, endDate);
                subjectDurationText = tvSubjectDuration.getResources().getString(R.string.select_teach_student_grade_time_format, courseTime);
        }
        if ((dirtyFlags & 0x98L) != 0) {
                if(beginAndEndDateNull) {
                    subjectDurationText = "";
                }
        }
        else {
                subjectDurationText = null;
        }
        // A null student shows ""; otherwise the formatted name text is used.
        if ((dirtyFlags & 0x81L) != 0) {
                studentText = ((studentInfoNull) ? ("") : (studentNameFormatText));
        }
        // For counts above 1, bit 0x100000 (not makeup) and 0x200000 (makeup) each select their
        // own format string, both filled with the count.
        if ((dirtyFlags & 0x300000L) != 0) {

            if ((dirtyFlags & 0x100000L) != 0) {
                    pictureCountHintText = tvSelectPictureCountHint.getResources().getString(R.string.addition_expend_recorder_1v1_picture_max_count_hint_format, maxSelectPictureCount);
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                    makeupPictureCountHintText = tvSelectPictureCountHint.getResources().getString(R.string.addition_expend_recorder_1v1_makeup_picture_max_count_hint_format, maxSelectPictureCount);
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                if(makeupValue) {
                    pictureCountHintText = makeupPictureCountHintText;
                }
        }
        else {
                pictureCountHintText = null;
        }
        // Without 0x1000 (count null, or count and makeup unchanged) the hint is null; a null
        // count is turned into "" just below.
        if ((dirtyFlags & 0x1000L) != 0) {
                if(maxSelectPictureCountAtMostOne) {
                    pictureCountHintText = pictureCountHint;
                }
        }
        else {
                pictureCountHintText = null;
        }
        if ((dirtyFlags & 0x86L) != 0) {
                selectPictureCountHintText = ((maxSelectPictureCountNull) ? ("") : (pictureCountHintText));
        }
        // Each view write below uses the same mask as the values it shows, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x82L) != 0) {
            // The checked state mirrors makeup, with null treated as false.
            this.btnApply.setChecked(makeupValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnApply, applyButtonText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The campus reset button's visibility follows whether a campus is set, and the text
            // falls back to "" when the name is null.
            com.seldevex.app.other.binding.ViewBindingAdapterKt.isVisibility(this.ibResetCampus, campusNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectCampus, campusCampusName);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The student reset button's visibility follows whether a student is set, alongside
            // the formatted or empty name text.
            com.seldevex.app.other.binding.ViewBindingAdapterKt.isVisibility(this.ibResetStudent, studentInfoNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectStudent, studentText);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // Receives "" for a null count, otherwise the hint chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectPictureCountHint, selectPictureCountHintText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectTeachingWay, teachingWayText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectTimeEnd, endTimeText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectTimeStart, beginTimeText);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectDuration, subjectDurationText);
        }
    }
}
