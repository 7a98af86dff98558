/*
 * Binds seven nullable variables (a makeup flag, a picture limit, begin and end dates, a student,
 * a teaching method and a campus) to a form's apply button, two reset buttons and eight text
 * views. Each setter stores its value, sets one low dirty bit and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, derives every string from the
 * current values, and writes only to the views whose inputs changed. Bit 0x80 forces a full
 * refresh. Bits from 0x100 upward exist only in the local copy during a pass, where they record
 * which side of each condition was taken. The constructor maps 43 views and calls invalidateAll,
 * so the first pass fills every view.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CampusBean;
import com.seldevex.app.model.data.CardTeachStudentBean;
import com.seldevex.app.model.data.TeachingMethodsData;
import com.seldevex.app.other.binding.ViewBindingAdapterKt;
import com.seldevex.app.other.util.DateUtilKt;

import java.util.Date;

public class ActivityAddition1v1ClockFaceBindingImpl extends ActivityAddition1v1ClockFaceBinding {

    /**
     * There are no included layouts, so mapBindings has nothing nested to build, and
     * hasPendingBindings needs to look only at this binding's own bits.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no expression are found by id and stored at slots 11 to 42.
        // Slots 0 to 10 hold the root and the ten expression-bound views, whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc_title_bar, 11);
        sViewsWithIds.put(R.id.root_view, 12);
        sViewsWithIds.put(R.id.tv_student_name, 13);
        sViewsWithIds.put(R.id.tv_teaching_way, 14);
        sViewsWithIds.put(R.id.ib_reset_teaching_way, 15);
        sViewsWithIds.put(R.id.tv_subject_time, 16);
        sViewsWithIds.put(R.id.ll_time, 17);
        sViewsWithIds.put(R.id.tv_subject_duration_title, 18);
        sViewsWithIds.put(R.id.tv_campus, 19);
        sViewsWithIds.put(R.id.txt_sys_check, 20);
        sViewsWithIds.put(R.id.btn_check_face, 21);
        sViewsWithIds.put(R.id.txt_teacher_face, 22);
        sViewsWithIds.put(R.id.ll_teacher_face_check_result, 23);
        sViewsWithIds.put(R.id.txt_teacher_face_check_result, 24);
        sViewsWithIds.put(R.id.img_teacher_face_check_result, 25);
        sViewsWithIds.put(R.id.txt_teacher_face_recording, 26);
        sViewsWithIds.put(R.id.btn_view_teacher_face_recording, 27);
        sViewsWithIds.put(R.id.txt_student_face, 28);
        sViewsWithIds.put(R.id.ll_student_face_check_result, 29);
        sViewsWithIds.put(R.id.txt_student_face_check_result, 30);
        sViewsWithIds.put(R.id.img_student_face_check_result, 31);
        sViewsWithIds.put(R.id.txt_student_face_recording, 32);
        sViewsWithIds.put(R.id.btn_view_student_face_recording, 33);
        sViewsWithIds.put(R.id.txt_face_efficient_time, 34);
        sViewsWithIds.put(R.id.tv_picture, 35);
        sViewsWithIds.put(R.id.ib_take_picture, 36);
        sViewsWithIds.put(R.id.rv_content, 37);
        sViewsWithIds.put(R.id.ll_location_info, 38);
        sViewsWithIds.put(R.id.tv_location_info, 39);
        sViewsWithIds.put(R.id.btn_refresh_location, 40);
        sViewsWithIds.put(R.id.ll_location_change, 41);
        sViewsWithIds.put(R.id.btn_location_change, 42);
    }
    /**
     * The root LinearLayout from slot 0; only its binding tag is cleared, and no expression writes
     * to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddition1v1ClockFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 43 slots; the private
        // constructor then pulls each view out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private ActivityAddition1v1ClockFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observable local fields, which is why onFieldChange never has
        // anything to react to. Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.CheckedTextView) bindings[10]
                , (android.widget.Button) bindings[21]
                , (android.widget.Button) bindings[42]
                , (android.widget.Button) bindings[40]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[36]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[25]
                , (android.view.View) bindings[11]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[37]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[35]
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
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
        );
        // Clearing these tags removes the markers that mapBindings used to locate the bound views.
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
        // Tags the root with this binding so that a later lookup on the same view can return it.
        setRootTag(root);
        // Schedules the first pass with everything marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 alone satisfies every guard in executeBindings,
            // because each mask (0x81, 0x83, 0x84, 0x88, 0x94, 0xa0, 0xc0) contains it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the low bits can be pending here; the high branch bits are set on a local copy
            // and never written back.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, while a value of the wrong type throws
        // ClassCastException.
        if (14 == variableId) {
            setMakeup((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setMaxSelectPictureCount((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setEndDate((java.util.Date) variable);
        }
        else if (19 == variableId) {
            setStudentInfo((com.seldevex.app.model.data.CardTeachStudentBean) variable);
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
    public void setMakeup(@Nullable Boolean Makeup) {
        this.mMakeup = Makeup;
        // Every setter follows this pattern: store the field, set one bit under the lock (makeup
        // 0x1, picture count 0x2, end 0x4, student 0x8, begin 0x10, teaching method 0x20, campus
        // 0x40), notify listeners with the variable's id, then request a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setMaxSelectPictureCount(@Nullable Integer MaxSelectPictureCount) {
        this.mMaxSelectPictureCount = MaxSelectPictureCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setEndDate(@Nullable Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setStudentInfo(@Nullable CardTeachStudentBean StudentInfo) {
        this.mStudentInfo = StudentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setBeginDate(@Nullable Date BeginDate) {
        this.mBeginDate = BeginDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTeachingMethod(@Nullable TeachingMethodsData TeachingMethod) {
        this.mTeachingMethod = TeachingMethod;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setCampus(@Nullable CampusBean.RowsBean Campus) {
        this.mCampus = Campus;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter called during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so all derived strings in this pass come from the
        // same values.
        java.lang.Boolean Makeup = mMakeup;
        java.lang.Integer MaxSelectPictureCount = mMaxSelectPictureCount;
        java.util.Date EndDate = mEndDate;
        com.seldevex.app.model.data.CardTeachStudentBean StudentInfo = mStudentInfo;
        java.util.Date BeginDate = mBeginDate;
        com.seldevex.app.model.data.TeachingMethodsData TeachingMethod = mTeachingMethod;
        com.seldevex.app.model.data.CampusBean.RowsBean Campus = mCampus;
        boolean makeupValue = false;
        java.lang.String btnApplyText = null;
        boolean maxSelectPictureCountNull = false;
        java.lang.String endDateFormatEndDateHHMM = null;
        boolean studentInfoNull = false;
        boolean studentInfoNotNull = false;
        java.lang.String beginDateFormatBeginDateHHMM = null;
        boolean beginDateNull = false;
        java.lang.String teachingMethodName = null;
        boolean teachingMethodNameNull = false;
        boolean campusNotNull = false;
        java.lang.String campusName = null;
        boolean campusNameNull = false;
        boolean maxSelectPictureCountLessThanOrEqualsOne = false;
        boolean beginAndEndDateNull = false;
        java.lang.String campusText = null;
        java.lang.String studentInfoSubName = null;
        java.lang.String studentInfoStudentName = null;
        boolean studentInfoSubNameNull = false;
        boolean studentInfoStudentNameNull = false;
        java.lang.String teachingMethodText = null;
        java.lang.String pictureCountHint = null;
        java.lang.String studentNameFormat = null;
        java.lang.String subjectDurationText = null;
        java.lang.String studentText = null;
        java.lang.String pictureCountHintFormat = null;
        java.lang.String makeupPictureCountHintFormat = null;
        java.lang.String pictureCountHintText = null;

        // the higher dirty bits record which branch of each conditional expression is in use
        if ((dirtyFlags & 0x81L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset makeup flag gives the apply
            // wording and an unchecked button.
            makeupValue = ViewDataBinding.safeUnbox(Makeup);
            // The 0x800000 and 0x400000 tests here cannot be true yet, because those bits are set
            // only by the picture-count block further down. The block guarded by 0xc00000 repeats
            // these choices once they exist.
            if((dirtyFlags & 0x800000L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x400000L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x81L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            btnApplyText = makeupValue ? btnApply.getResources().getString(R.string.addition_expend_recorder_1v1_makeup)
                    : btnApply.getResources().getString(R.string.addition_expend_recorder_1v1_apply);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // A null limit sets 0x800, which later leads to an empty hint. A non-null limit sets
            // 0x400, which enables the comparison against 1.
            maxSelectPictureCountNull = MaxSelectPictureCount == null;
            if((dirtyFlags & 0x83L) != 0) {
                if(maxSelectPictureCountNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Only the end time view uses this string; the duration further down reads EndDate
            // directly.
            endDateFormatEndDateHHMM = DateUtilKt.format(EndDate, "HH:mm", "");
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Both flags are kept: the null flag chooses the empty text, and the non-null flag
            // drives the reset button's visibility.
            studentInfoNull = StudentInfo == null;
            studentInfoNotNull = StudentInfo != null;
            if((dirtyFlags & 0x88L) != 0) {
                if(studentInfoNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0x94L) != 0) {
            if((dirtyFlags & 0x90L) != 0) {
                // The start time string is needed only when the begin date changed or a full
                // refresh is due. The null test below also runs when only the end date changed,
                // because the duration depends on both dates.
                beginDateFormatBeginDateHHMM = DateUtilKt.format(BeginDate, "HH:mm", "");
            }
            beginDateNull = BeginDate == null;
            if((dirtyFlags & 0x94L) != 0) {
                if(beginDateNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // A null method and a method with a null name both end up as empty text.
            if(TeachingMethod != null) {
                teachingMethodName = TeachingMethod.getName();
            }
            teachingMethodNameNull = teachingMethodName == null;
            if((dirtyFlags & 0xa0L) != 0) {
                if(teachingMethodNameNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Visibility comes from the campus itself and the text from its name, so a campus with
            // a null name shows its reset button next to an empty label.
            campusNotNull = Campus != null;
            if(Campus != null) {
                campusName = Campus.getCampusName();
            }
            campusNameNull = campusName == null;
            if((dirtyFlags & 0xc0L) != 0) {
                if(campusNameNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Unboxing cannot meet null here, because 0x400 is set only for a non-null limit. A
            // limit of 0, 1 or less takes the fixed hint branch (0x800000); 2 or more takes the
            // formatted branch (0x400000).
            maxSelectPictureCountLessThanOrEqualsOne = ViewDataBinding.safeUnbox(MaxSelectPictureCount) <= 1;
            if((dirtyFlags & 0x400L) != 0) {
                if(maxSelectPictureCountLessThanOrEqualsOne) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // 0x200 means BeginDate is null, so this is true only when both dates are missing.
        beginAndEndDateNull = (dirtyFlags & 0x200L) != 0 && EndDate == null;
        if ((dirtyFlags & 0xc0L) != 0) {
            campusText = campusNameNull ? "" : campusName;
        }
        // The names are read only for a non-null student (0x10000000), and each missing name is
        // turned into "" before formatting.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if(StudentInfo != null) {
                studentInfoSubName = StudentInfo.getSubName();
                studentInfoStudentName = StudentInfo.getStudentName();
            }
            studentInfoSubNameNull = studentInfoSubName == null;
            studentInfoStudentNameNull = studentInfoStudentName == null;
            if((dirtyFlags & 0x10000000L) != 0) {
                if(studentInfoSubNameNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x10000000L) != 0) {
                if(studentInfoStudentNameNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            teachingMethodText = teachingMethodNameNull ? "" : teachingMethodName;
        }
        if ((dirtyFlags & 0x94L) != 0) {
            if (!beginDateNull) {
                beginAndEndDateNull = false;
            }
            if((dirtyFlags & 0x94L) != 0) {
                // 0x20000 (both dates null) later blanks the duration; 0x10000 (at least one date
                // set) has it computed.
                if(beginAndEndDateNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            beginAndEndDateNull = false;
        }
        // Reached only after a non-null limit has been compared with 1, so the makeup flag can now
        // pick the hint variant for whichever count branch was taken.
        if ((dirtyFlags & 0xc00000L) != 0) {
            makeupValue = ViewDataBinding.safeUnbox(Makeup);
            if((dirtyFlags & 0x800000L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x400000L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x81L) != 0) {
                if(makeupValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // For a limit of 1 or less, the hint is a fixed string without the count, using the
            // makeup wording when Makeup is true.
            if((dirtyFlags & 0x800000L) != 0) {
                if(makeupValue) {
                    pictureCountHint = tvSelectPictureCountHint.getResources()
                            .getString(R.string.addition_expend_recorder_1v1_makeup_picture_max_count_hint);
                }
                else {
                    pictureCountHint = tvSelectPictureCountHint.getResources()
                            .getString(R.string.addition_expend_recorder_1v1_picture_max_count_hint);
                }
            }
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            java.lang.String subNameText = studentInfoSubNameNull ? "" : studentInfoSubName;
            java.lang.String studentNameText = studentInfoStudentNameNull ? "" : studentInfoStudentName;
            // The format receives the student name first and the sub name second. For a student
            // named "A" with a null sub name, it gets ("A", "").
            studentNameFormat = tvSelectStudent.getResources()
                    .getString(R.string.addition_expend_recorder_1v1_student_name_format, studentNameText, subNameText);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Hours between the two dates, passed as a Double into the duration format. This
            // branch runs when at least one date is set, so one of the arguments may be null.
            java.lang.Double differenceHour = DateUtilKt.computeDifferenceHourNullable(BeginDate, EndDate);
            subjectDurationText = tvSubjectDuration.getResources()
                    .getString(R.string.select_teach_student_grade_time_format, differenceHour);
        }
        // When neither date changed and no full refresh is due, the text becomes null, but the
        // duration view is not written in that case.
        if ((dirtyFlags & 0x94L) != 0) {
            if (beginAndEndDateNull) {
                subjectDurationText = "";
            }
        }
        else {
            subjectDurationText = null;
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // With no student the text is "", and the reset button's visibility adapter below
            // receives false.
            studentText = studentInfoNull ? "" : studentNameFormat;
        }
        // Only the variant that will be used is formatted: 0x40000 for the normal wording and
        // 0x80000 for the makeup wording, each with the limit as its argument.
        if ((dirtyFlags & 0xc0000L) != 0) {
            if((dirtyFlags & 0x40000L) != 0) {
                pictureCountHintFormat = tvSelectPictureCountHint.getResources()
                        .getString(R.string.addition_expend_recorder_1v1_picture_max_count_hint_format,
                        MaxSelectPictureCount);
            }
            if((dirtyFlags & 0x80000L) != 0) {
                makeupPictureCountHintFormat = tvSelectPictureCountHint.getResources()
                        .getString(R.string.addition_expend_recorder_1v1_makeup_picture_max_count_hint_format,
                        MaxSelectPictureCount);
            }
        }
        // Chooses between the two formatted hints. When the limit is 1 or less, 0x400000 is clear,
        // so the value becomes null and the fixed hint replaces it in the next step.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (makeupValue) {
                pictureCountHintFormat = makeupPictureCountHintFormat;
            }
        }
        else {
            pictureCountHintFormat = null;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (maxSelectPictureCountLessThanOrEqualsOne) {
                pictureCountHintFormat = pictureCountHint;
            }
        }
        else {
            pictureCountHintFormat = null;
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Example: a limit of 3 with Makeup false sets 0x400, 0x400000 and 0x40000, giving the
            // normal format filled with 3. A limit of 1 with Makeup true gives the fixed makeup
            // hint, and a null limit gives "".
            pictureCountHintText = maxSelectPictureCountNull ? "" : pictureCountHintFormat;
        }

        // Each view is written only when a bit it depends on is set, so views whose inputs did not
        // change keep their current content.
        if ((dirtyFlags & 0x81L) != 0) {
            this.btnApply.setChecked(makeupValue);
            TextViewBindingAdapter.setText(this.btnApply, btnApplyText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The campus reset button's visibility depends on whether a campus is set, not on
            // whether it has a name.
            ViewBindingAdapterKt.isVisibility(this.ibResetCampus, campusNotNull);
            TextViewBindingAdapter.setText(this.tvSelectCampus, campusText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            ViewBindingAdapterKt.isVisibility(this.ibResetStudent, studentInfoNotNull);
            TextViewBindingAdapter.setText(this.tvSelectStudent, studentText);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectPictureCountHint, pictureCountHintText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectTeachingWay, teachingMethodText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectTimeEnd, endDateFormatEndDateHHMM);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectTimeStart, beginDateFormatBeginDateHHMM);
        }
        // The duration is written whenever either date changes, because its text depends on both.
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubjectDuration, subjectDurationText);
        }
    }
    /**
     * The all-ones starting value never reaches executeBindings, because the constructor's
     * invalidateAll replaces it with 0x80 first.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
