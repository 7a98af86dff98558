/*
 * Fills one list item from an audit record bean. It shows a teacher-and-student title, course
 * hours, the student code, a nine-field record summary and a remark with a manager label. It also
 * shows teacher and student face-check icons and texts, a reissue marker, a clock-check block and
 * an attachment list. setData stores the bean, sets bit 0x1 in mDirtyFlags and requests a rebind,
 * and invalidateAll does the same with bit 0x2. executeBindings copies and clears those flags
 * under the object's lock; when either bit is present it reads each bean field once, replaces null
 * text with "-" or "--", formats strings through resources and pushes the results to the views.
 * Every access to mDirtyFlags is synchronized on this, so a setter may run while a pass is under
 * way.
 */
package com.seldevex.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.Academic1v1AuditRecordListBean;
import com.seldevex.app.other.binding.ViewBindingAdapterKt;
import com.seldevex.app.other.util.CollectionsKt;
import com.seldevex.app.other.util.DateUtil;
import com.seldevex.app.other.util.DateUtilKt;
import com.seldevex.app.other.util.SpannableStringUtil;
import com.seldevex.app.other.util.StringUtilKt;

import java.util.List;

/**
 * The view fields and mData sit in the parent type; this subclass adds the flag bookkeeping and
 * the binding pass.
 */
public class ItemAcademic1v1AuditDoubtBindingImpl extends ItemAcademic1v1AuditDoubtBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 17 of the bindings array so mapBindings can find these
        // views by id. These five views receive no values in executeBindings and are only handed
        // to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 13);
        sViewsWithIds.put(R.id.tv_clock_check_title, 14);
        sViewsWithIds.put(R.id.btn_pass, 15);
        sViewsWithIds.put(R.id.btn_denied, 16);
        sViewsWithIds.put(R.id.tv_audit_state, 17);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAcademic1v1AuditDoubtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 18-entry array. Slots 0 to 12 hold
        // views carrying binding tags, and slots 13 to 17 hold the id lookups above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemAcademic1v1AuditDoubtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle. The casts must follow the parent constructor's parameter order, because a slot
        // mismatch throws ClassCastException or wires the wrong view to a field.
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (Button) bindings[15]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[13]
            );
        // Clears the tags that marked each bound view during mapping.
        this.imgClockCheckStudent.setTag(null);
        this.imgClockCheckTeacher.setTag(null);
        this.llClockCheck.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContent.setTag(null);
        this.tvClockCheckStudent.setTag(null);
        this.tvClockCheckTeacher.setTag(null);
        this.tvContent.setTag(null);
        this.tvCourseHour.setTag(null);
        this.tvReissue.setTag(null);
        this.tvRemark.setTag(null);
        this.tvStudentCode.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is this object, the same one used by setData, hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                // Uses assignment rather than OR, so any pending bits are replaced by the
                // invalidate bit, which still falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setData or invalidateAll until the next executeBindings clears the flags.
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
        // 6 is the variable id this layout answers to, the same id passed to notifyPropertyChanged
        // in setData. Any other id leaves state untouched and returns false, so the caller knows
        // this binding has no such variable. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (6 == variableId) {
            setData((Academic1v1AuditRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Academic1v1AuditRecordListBean Data) {
        // The field is written before the flag is raised, so the pass triggered by the flag reads
        // this bean. A null bean is accepted and renders placeholders.
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the data variable changed, then schedules a pass instead
        // of binding at once.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields there is no case to match, so every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step. A setData arriving during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mData once keeps the whole pass on the same bean even if setData replaces it
        // meanwhile.
        Academic1v1AuditRecordListBean data = mData;
        String dataStudentCode = null;
        String dataStudentName = null;
        String dataEndDate = null;
        String dataGradeSystem = null;
        Boolean dataTeacherClockFlag = null;
        String dataOnlineRecordContent = null;
        Boolean dataMakeupFlag = null;
        String dataRealReamingTotalTime = null;
        List<String> dataFileUrlStrList = null;
        Boolean dataStudentClockFlag = null;
        String dataTeacherName = null;
        String dataSubName = null;
        String dataCampusName = null;
        String dataHours = null;
        String dataCustomerRemark = null;
        String dataRecordDate = null;
        Integer dataClockType1 = null;
        String dataBeginDate = null;
        String dataPayCode = null;
        String dataManageName = null;
        boolean dataStudentCodeJavaLangObjectNull = false;
        boolean dataStudentNameJavaLangObjectNull = false;
        boolean dataEndDateJavaLangObjectNull = false;
        boolean dataGradeSystemJavaLangObjectNull = false;
        boolean dataOnlineRecordContentJavaLangObjectNull = false;
        boolean dataTeacherNameJavaLangObjectNull = false;
        boolean dataSubNameJavaLangObjectNull = false;
        boolean dataCampusNameJavaLangObjectNull = false;
        boolean dataHoursJavaLangObjectNull = false;
        boolean dataCustomerRemarkJavaLangObjectNull = false;
        boolean dataBeginDateJavaLangObjectNull = false;
        boolean dataPayCodeJavaLangObjectNull = false;
        boolean dataManageNameJavaLangObjectNull = false;
        boolean dataTeacherClockFlagJavaLangBooleanUnboxed = false;
        boolean dataMakeupFlagJavaLangBooleanUnboxed = false;
        boolean booleanDataStudentClockFlag = false;
        boolean dataFileUrlStrListEmpty = false;
        boolean reissueInvisible = false;
        // A null clockType unboxes to 0, so clockTypeFlag ends false unless the bean holds exactly
        // 1.
        int dataClockType = 0;
        boolean clockTypeFlag = false;
        String trimZeroRemainingTime = null;
        boolean trimZeroRemainingTimeJavaLangObjectNull = false;
        String recordDateText = null;
        Drawable teacherClockDrawable = null;
        String teacherClockText = null;
        Drawable studentClockDrawable = null;
        String studentClockText = null;
        String studentCodeText = null;
        String titleText = null;
        String courseHourText = null;
        String contentText = null;
        CharSequence remarkText = null;

        // Mask 0x3 covers the data bit and the invalidate bit, and with neither set the pass
        // touches no view. For example, setData right after construction leaves 0x2 | 0x1 = 0x3,
        // so one full pass runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every field stays null. Texts fall back to "-" or "--", the
                // three Boolean flags unbox to false, and clockType unboxes to 0.
                if (data != null) {
                    // read data.studentCode
                    dataStudentCode = data.getStudentCode();
                    // read data.studentName
                    dataStudentName = data.getStudentName();
                    // read data.endDate
                    dataEndDate = data.getEndDate();
                    // read data.gradeSystem
                    dataGradeSystem = data.getGradeSystem();
                    // read data.teacherClockFlag
                    dataTeacherClockFlag = data.getTeacherClockFlag();
                    // read data.onlineRecordContent
                    dataOnlineRecordContent = data.getOnlineRecordContent();
                    // read data.makeupFlag
                    dataMakeupFlag = data.getMakeupFlag();
                    // read data.realReamingTotalTime
                    dataRealReamingTotalTime = data.getRealReamingTotalTime();
                    // read data.fileUrlStrList
                    dataFileUrlStrList = data.getFileUrlStrList();
                    // read data.studentClockFlag
                    dataStudentClockFlag = data.getStudentClockFlag();
                    // read data.teacherName
                    dataTeacherName = data.getTeacherName();
                    // read data.subName
                    dataSubName = data.getSubName();
                    // read data.campusName
                    dataCampusName = data.getCampusName();
                    // read data.hours
                    dataHours = data.getHours();
                    // read data.customerRemark
                    dataCustomerRemark = data.getCustomerRemark();
                    // read data.recordDate
                    dataRecordDate = data.getRecordDate();
                    // read data.clockType
                    dataClockType1 = data.getClockType();
                    // read data.beginDate
                    dataBeginDate = data.getBeginDate();
                    // read data.payCode
                    dataPayCode = data.getPayCode();
                    // read data.manageName
                    dataManageName = data.getManageName();
                }


                // read data.studentCode == null
                dataStudentCodeJavaLangObjectNull = dataStudentCode == null;
            // Each null check records its branch as one bit of a pair in the local copy only.
            // mDirtyFlags was already cleared, so these bits end with the pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataStudentCodeJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read data.studentName == null
                dataStudentNameJavaLangObjectNull = dataStudentName == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataStudentNameJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read data.endDate == null
                dataEndDateJavaLangObjectNull = dataEndDate == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataEndDateJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                // read data.gradeSystem == null
                dataGradeSystemJavaLangObjectNull = dataGradeSystem == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataGradeSystemJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read data.teacherClockFlag
            dataTeacherClockFlagJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(dataTeacherClockFlag);
            // safeUnbox turns a null teacherClockFlag into false, so a missing flag shows the
            // error icon and the not-passed teacher text.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTeacherClockFlagJavaLangBooleanUnboxed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400000L;
                }
            }
                // read data.onlineRecordContent == null
                dataOnlineRecordContentJavaLangObjectNull = dataOnlineRecordContent == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOnlineRecordContentJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // read data.makeupFlag
            dataMakeupFlagJavaLangBooleanUnboxed = ViewDataBinding.safeUnbox(dataMakeupFlag);
            // read StringUtil.getTrimZeroOrNull(data.realReamingTotalTime)
            trimZeroRemainingTime = StringUtilKt.getTrimZeroOrNull(dataRealReamingTotalTime);
            // read CollectionUtils.isNullOrEmpty(data.fileUrlStrList)
            dataFileUrlStrListEmpty = CollectionsKt.isNullOrEmpty(dataFileUrlStrList);
            // read data.studentClockFlag
            booleanDataStudentClockFlag = ViewDataBinding.safeUnbox(dataStudentClockFlag);
            // The student flag follows the same rule, so a null value counts as not passed.
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanDataStudentClockFlag) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
                // read data.teacherName == null
                dataTeacherNameJavaLangObjectNull = dataTeacherName == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTeacherNameJavaLangObjectNull) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                // read data.subName == null
                dataSubNameJavaLangObjectNull = dataSubName == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSubNameJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read data.campusName == null
                dataCampusNameJavaLangObjectNull = dataCampusName == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCampusNameJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read data.hours == null
                dataHoursJavaLangObjectNull = dataHours == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataHoursJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read data.customerRemark == null
                dataCustomerRemarkJavaLangObjectNull = dataCustomerRemark == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCustomerRemarkJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read DateUtil.dateFormat(data.recordDate, DateUtil.getCN_YYYY_MM_DD(), "yyyy-MM-dd", "-")
                recordDateText = DateUtilKt.dateFormat(dataRecordDate, DateUtil.getCN_YYYY_MM_DD(), "yyyy-MM-dd", "-");
                // read data.clockType
                dataClockType = ViewDataBinding.safeUnbox(dataClockType1);
                // read data.beginDate == null
                dataBeginDateJavaLangObjectNull = dataBeginDate == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataBeginDateJavaLangObjectNull) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
                // read data.payCode == null
                dataPayCodeJavaLangObjectNull = dataPayCode == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPayCodeJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read data.manageName == null
                dataManageNameJavaLangObjectNull = dataManageName == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataManageNameJavaLangObjectNull) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }


                // read data.teacherClockFlag ? @drawable/icon_selected_right : @drawable/icon_error
                teacherClockDrawable = ((dataTeacherClockFlagJavaLangBooleanUnboxed) ? (getDrawableFromResource(imgClockCheckTeacher, R.drawable.icon_selected_right)) : (getDrawableFromResource(imgClockCheckTeacher, R.drawable.icon_error)));
                // read data.teacherClockFlag ? @string/text_pass_brush_face_teacher : @string/text_not_brush_face_teacher
                teacherClockText = tvClockCheckTeacher.getResources().getString((dataTeacherClockFlagJavaLangBooleanUnboxed) ? (R.string.text_pass_brush_face_teacher) : (R.string.text_not_brush_face_teacher));
                // read !data.makeupFlag
                reissueInvisible = !dataMakeupFlagJavaLangBooleanUnboxed;
                // read StringUtil.getTrimZeroOrNull(data.realReamingTotalTime) == null
                trimZeroRemainingTimeJavaLangObjectNull = trimZeroRemainingTime == null;
                // read data.studentClockFlag ? @drawable/icon_selected_right : @drawable/icon_error
                studentClockDrawable = ((booleanDataStudentClockFlag) ? (getDrawableFromResource(imgClockCheckStudent, R.drawable.icon_selected_right)) : (getDrawableFromResource(imgClockCheckStudent, R.drawable.icon_error)));
                // read data.studentClockFlag ? @string/text_pass_brush_face_student : @string/text_not_brush_face_student
                studentClockText = ((booleanDataStudentClockFlag) ? (tvClockCheckStudent.getResources().getString(R.string.text_pass_brush_face_student)) : (tvClockCheckStudent.getResources().getString(R.string.text_not_brush_face_student)));
                // read data.clockType == 1
                clockTypeFlag = (dataClockType) == (1);
            // The remaining time first goes through getTrimZeroOrNull, and only a null result from
            // that call, not the raw value, switches the summary to "-".
            if((dirtyFlags & 0x3L) != 0) {
                if(trimZeroRemainingTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.studentCode == null ? "-" : data.studentCode
                studentCodeText = ((dataStudentCodeJavaLangObjectNull) ? ("-") : (dataStudentCode));
                String remainingTimeText = ((trimZeroRemainingTimeJavaLangObjectNull) ? ("-") : (trimZeroRemainingTime));
                String subNameText = ((dataSubNameJavaLangObjectNull) ? ("-") : (dataSubName));
                String campusNameText = ((dataCampusNameJavaLangObjectNull) ? ("-") : (dataCampusName));
                String hoursText = ((dataHoursJavaLangObjectNull) ? ("-") : (dataHours));
                String gradeSystemText = ((dataGradeSystemJavaLangObjectNull) ? ("-") : (dataGradeSystem));
                String studentNameText = ((dataStudentNameJavaLangObjectNull) ? ("-") : (dataStudentName));
                // The remark and the manager name fall back to "--", while every other field falls
                // back to "-".
                String customerRemarkText = ((dataCustomerRemarkJavaLangObjectNull) ? ("--") : (dataCustomerRemark));
                String onlineRecordContentText = ((dataOnlineRecordContentJavaLangObjectNull) ? ("-") : (dataOnlineRecordContent));
                String payCodeText = ((dataPayCodeJavaLangObjectNull) ? ("-") : (dataPayCode));
                String beginDateText = ((dataBeginDateJavaLangObjectNull) ? ("-") : (dataBeginDate));
                String teacherNameText = ((dataTeacherNameJavaLangObjectNull) ? ("-") : (dataTeacherName));
                String manageNameText = ((dataManageNameJavaLangObjectNull) ? ("--") : (dataManageName));
                String endDateText = ((dataEndDateJavaLangObjectNull) ? ("-") : (dataEndDate));

                // The hours text fills the course-hour format, so null hours puts "-" into that
                // format.
                courseHourText = tvCourseHour.getResources().getString(R.string.customer_relationship_course_hour_format, hoursText);
                // The teacher name is the first argument of the title format and the student name
                // the second.
                titleText = tvTitle.getResources().getString(R.string.customer_relationship_teacher_student_name_format, teacherNameText, studentNameText);
                String remarkLabel = tvRemark.getResources().getString(R.string.academic_1v1_audit_record_customer_relationships_remark_format, manageNameText);
                // The nine arguments follow the format's placeholder order: record date, begin
                // date, end date, online record content, grade system, subject name, campus, pay
                // code and remaining time. Reordering them here puts values into the wrong slots.
                contentText = tvContent.getResources().getString(R.string.academic_1v1_audit_item_record_info_format, recordDateText, beginDateText, endDateText, onlineRecordContentText, gradeSystemText, subNameText, campusNameText, payCodeText, remainingTimeText);
                // setFirstBold takes the label and the remark separately and returns a
                // CharSequence. That is why remarkText is not a String, and it reaches tvRemark
                // with any styling it carries.
                remarkText = SpannableStringUtil.setFirstBold(remarkLabel, customerRemarkText);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.imgClockCheckStudent, studentClockDrawable);
            // Each image gets icon_selected_right when its flag is true and icon_error otherwise,
            // loaded through that ImageView's own resources.
            ImageViewBindingAdapter.setImageDrawable(this.imgClockCheckTeacher, teacherClockDrawable);
            // clockTypeFlag is true only when clockType equals 1.
            ViewBindingAdapterKt.isVisibility(this.llClockCheck, clockTypeFlag);
            // Passes true when fileUrlStrList is null or empty, so a record without a list and one
            // with an empty list are treated alike.
            ViewBindingAdapterKt.isGone(this.rvContent, dataFileUrlStrListEmpty);
            TextViewBindingAdapter.setText(this.tvClockCheckStudent, studentClockText);
            TextViewBindingAdapter.setText(this.tvClockCheckTeacher, teacherClockText);
            TextViewBindingAdapter.setText(this.tvContent, contentText);
            TextViewBindingAdapter.setText(this.tvCourseHour, courseHourText);
            // reissueInvisible is the negation of makeupFlag, with null counted as false, so the
            // marker gets true unless makeupFlag is true.
            ViewBindingAdapterKt.isInvisibility(this.tvReissue, reissueInvisible);
            TextViewBindingAdapter.setText(this.tvRemark, remarkText);
            TextViewBindingAdapter.setText(this.tvStudentCode, studentCodeText);
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
