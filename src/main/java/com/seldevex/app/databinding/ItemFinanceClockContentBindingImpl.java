/*
 * Binds one finance clock-in audit record to a list item. setData stores a
 * FinanceClockRecordListBean, sets a dirty bit and asks for a rebind. executeBindings later reads
 * the bean and pushes text, icons and visibility into the views. Dirty state lives in mDirtyFlags
 * and is guarded by synchronized(this), so setters can run while a bind works from a snapshot. Bit
 * 0x1 means the data changed and bit 0x2 means everything is invalid, and every view update in
 * executeBindings is gated on either bit. Null fields become "-" placeholders, null flags count as
 * false or 0, and the audit status decides which buttons appear and what they say.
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
import com.seldevex.app.model.data.FinanceClockRecordListBean;
import com.seldevex.app.model.enumdata.AuditRecordState;
import com.seldevex.app.other.binding.ViewBindingAdapterKt;
import com.seldevex.app.other.util.DateUtil;
import com.seldevex.app.other.util.DateUtilKt;

/**
 * Concrete binding for the finance clock record item. It registers no observable fields, so only
 * setData or invalidateAll can trigger a rebind.
 */
public class ItemFinanceClockContentBindingImpl extends ItemFinanceClockContentBinding  {

    /**
     * There are no included layouts, so mapBindings has no sub-bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots 14 to 18 of the bindings
     * array. These slots come after the root in slot 0 and the expression-bound views in slots 1
     * to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entries added here are looked up by view id while mapBindings walks the hierarchy; a
        // view id missing from this map would leave its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 14);
        sViewsWithIds.put(R.id.tv_clock_check_title, 15);
        sViewsWithIds.put(R.id.tv_contact_phone, 16);
        sViewsWithIds.put(R.id.tv_look_recode, 17);
        sViewsWithIds.put(R.id.rv_content, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Public entry used when the layout is inflated or bound. mapBindings walks the root and fills
     * a 19-slot array, one slot per indexed view from 0 to 18, which the private constructor then
     * casts.
     */
    public ItemFinanceClockContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each view to the superclass in the order its constructor expects. The casts rely on
     * slot indexes matching the layout, so moving a view to another slot in the layout means
     * changing these indexes too. The 0 is the count of observable local fields.
     */
    private ItemFinanceClockContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[14]
            );
        // Clears the tags the layout used to mark bound views, so these views hold no binding tag
        // after setup.
        this.btnDenied.setTag(null);
        this.btnPass.setTag(null);
        this.imgClockCheckStudent.setTag(null);
        this.imgClockCheckTeacher.setTag(null);
        this.llClockCheck.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held only by this class.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClockCheckStudent.setTag(null);
        this.tvClockCheckTeacher.setTag(null);
        this.tvContent.setTag(null);
        this.tvCourseHour.setTag(null);
        this.tvReissue.setTag(null);
        this.tvStateTime.setTag(null);
        this.tvStudentCode.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root view with this binding object.
        setRootTag(root);
        // Schedules the first full bind. Without it the views would keep their layout defaults
        // until setData is called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it in, and 0x2 still passes every 0x3 check in executeBindings,
     * so all views are rebound from whatever mData holds, including null. During construction this
     * also replaces the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with the one in executeBindings, so a bind never reads a
                // half-updated flag word.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, which means setData or invalidateAll has run since
     * executeBindings last cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes the variable with id 6 to setData. For any other id it returns false so the caller
     * knows this binding has no such variable. A value of the wrong type for id 6 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((FinanceClockRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean before marking it dirty, so the executeBindings pass that requestRebind
     * schedules reads the new value. Null is accepted: the name, code and info fields then show
     * "-", the boxed flags count as false, and both buttons are hidden.
     */
    @Override
    public void setData(@Nullable FinanceClockRecordListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 from invalidateAll is kept rather than lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that the data property, id 6, changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * No observable objects are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the pass that requestRebind schedules. It copies mDirtyFlags into a local and clears
     * the field under the lock, so a setData arriving mid-bind sets fresh bits and schedules
     * another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one bean, even if setData replaces mData
        // in the meantime.
        FinanceClockRecordListBean data = mData;
        String dataStudentCode = null;
        String dataStudentName = null;
        String dataEndDate = null;
        Boolean dataTeacherClockFlag = null;
        String dataOnlineRecordContent = null;
        Boolean dataMakeupFlag = null;
        String dataRealReamingTotalTime = null;
        String dataFinanceAuditStatus = null;
        Boolean dataStudentClockFlag = null;
        String dataTeacherName = null;
        String dataGradeName = null;
        String dataSubName = null;
        boolean dataOverLimit = false;
        String dataCampusName = null;
        String dataHours = null;
        String dataRecordDate = null;
        Integer dataClockType = null;
        String dataBeginDate = null;
        String dataPayCode = null;
        String dataOverLimitContent = null;

        boolean dataStudentCodeJavaLangStringNull = false;
        boolean dataStudentNameJavaLangStringNull = false;
        boolean dataEndDateJavaLangStringNull = false;
        boolean dataOnlineRecordContentJavaLangStringNull = false;
        boolean dataRealReamingTotalTimeJavaLangStringNull = false;
        boolean dataTeacherNameJavaLangStringNull = false;
        boolean dataGradeNameJavaLangStringNull = false;
        boolean dataSubNameJavaLangStringNull = false;
        boolean dataCampusNameJavaLangStringNull = false;
        boolean dataHoursJavaLangStringNull = false;
        boolean dataBeginDateJavaLangStringNull = false;
        boolean dataPayCodeJavaLangStringNull = false;

        boolean androidxDatabindingViewDataBindingSafeUnboxDataTeacherClockFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataMakeupFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataStudentClockFlag = false;
        int androidxDatabindingViewDataBindingSafeUnboxDataClockType = 0;

        String dataRecordDateFormatted = null;
        boolean dataFinanceAuditStatusPending = false;
        boolean dataFinanceAuditStatusProcessed = false;
        boolean dataClockTypeJavaLangIntegerOne = false;
        boolean dataMakeupFlagNot = false;
        Drawable imgClockCheckTeacherDrawable = null;
        Drawable imgClockCheckStudentDrawable = null;
        String tvClockCheckTeacherText = null;
        String tvClockCheckStudentText = null;
        String btnPassText = null;
        String btnDeniedText = null;

        // Derived values are computed only when the data changed or everything was invalidated.
        // Otherwise the locals keep their null or false defaults and no view is touched below.
        if ((dirtyFlags & 0x3L) != 0) {
                // The state codes are fetched once per pass. Each comparison below calls equals on
                // the code rather than on the bean's status, so a null status gives false instead
                // of throwing.
                String pendingCode = AuditRecordState.PENDING.getCode();
                String processedCode = AuditRecordState.PROCESSED.getCode();

                // With a null bean every read is skipped. The strings stay null and later show as
                // "-", and the boxed flags stay null and safeUnbox turns them into false or 0.
                if (data != null) {
                    // read data.studentCode
                    dataStudentCode = data.getStudentCode();
                    // read data.studentName
                    dataStudentName = data.getStudentName();
                    // read data.endDate
                    dataEndDate = data.getEndDate();
                    // read data.teacherClockFlag
                    dataTeacherClockFlag = data.getTeacherClockFlag();
                    // read data.onlineRecordContent
                    dataOnlineRecordContent = data.getOnlineRecordContent();
                    // read data.makeupFlag
                    dataMakeupFlag = data.getMakeupFlag();
                    // read data.realReamingTotalTime
                    dataRealReamingTotalTime = data.getRealReamingTotalTime();
                    // read data.financeAuditStatus
                    dataFinanceAuditStatus = data.getFinanceAuditStatus();
                    // read data.studentClockFlag
                    dataStudentClockFlag = data.getStudentClockFlag();
                    // read data.teacherName
                    dataTeacherName = data.getTeacherName();
                    // read data.gradeName
                    dataGradeName = data.getGradeName();
                    // read data.subName
                    dataSubName = data.getSubName();
                    // read data.isOverLimit()
                    dataOverLimit = data.isOverLimit();
                    // read data.campusName
                    dataCampusName = data.getCampusName();
                    // read data.hours
                    dataHours = data.getHours();
                    // read data.recordDate
                    dataRecordDate = data.getRecordDate();
                    // read data.clockType
                    dataClockType = data.getClockType();
                    // read data.beginDate
                    dataBeginDate = data.getBeginDate();
                    // read data.payCode
                    dataPayCode = data.getPayCode();
                    // read data.overLimitContent
                    dataOverLimitContent = data.getOverLimitContent();
                }


                // read data.studentCode == null
                dataStudentCodeJavaLangStringNull = (dataStudentCode) == (null);
                // read data.studentName == null
                dataStudentNameJavaLangStringNull = (dataStudentName) == (null);
                // read data.endDate == null
                dataEndDateJavaLangStringNull = (dataEndDate) == (null);
                // read ViewDataBinding.safeUnbox(data.teacherClockFlag)
                androidxDatabindingViewDataBindingSafeUnboxDataTeacherClockFlag = ViewDataBinding.safeUnbox(dataTeacherClockFlag);
                // read data.onlineRecordContent == null
                dataOnlineRecordContentJavaLangStringNull = (dataOnlineRecordContent) == (null);
                // read ViewDataBinding.safeUnbox(data.makeupFlag)
                androidxDatabindingViewDataBindingSafeUnboxDataMakeupFlag = ViewDataBinding.safeUnbox(dataMakeupFlag);
                // read data.realReamingTotalTime == null
                dataRealReamingTotalTimeJavaLangStringNull = (dataRealReamingTotalTime) == (null);
                // read ViewDataBinding.safeUnbox(data.studentClockFlag)
                androidxDatabindingViewDataBindingSafeUnboxDataStudentClockFlag = ViewDataBinding.safeUnbox(dataStudentClockFlag);
                // read data.teacherName == null
                dataTeacherNameJavaLangStringNull = (dataTeacherName) == (null);
                // read data.gradeName == null
                dataGradeNameJavaLangStringNull = (dataGradeName) == (null);
                // read data.subName == null
                dataSubNameJavaLangStringNull = (dataSubName) == (null);
                // read data.campusName == null
                dataCampusNameJavaLangStringNull = (dataCampusName) == (null);
                // read data.hours == null
                dataHoursJavaLangStringNull = (dataHours) == (null);
                // read DateUtilKt.dateFormat(data.recordDate, DateUtil.getCN_YYYY_MM_DD(), "yyyy-MM-dd", "-")
                dataRecordDateFormatted = DateUtilKt.dateFormat(dataRecordDate, DateUtil.getCN_YYYY_MM_DD(), "yyyy-MM-dd", "-");
                // read ViewDataBinding.safeUnbox(data.clockType)
                androidxDatabindingViewDataBindingSafeUnboxDataClockType = ViewDataBinding.safeUnbox(dataClockType);
                // read data.beginDate == null
                dataBeginDateJavaLangStringNull = (dataBeginDate) == (null);
                // read data.payCode == null
                dataPayCodeJavaLangStringNull = (dataPayCode) == (null);
                // Each block from here records which branch of a conditional this pass takes by
                // setting a bit above 0x3 in the local copy only, never in mDirtyFlags. Of these
                // bits only 0x10 is tested again later, so the rest do not change what is
                // displayed.
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataStudentCodeJavaLangStringNull) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataStudentNameJavaLangStringNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataEndDateJavaLangStringNull) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxDataTeacherClockFlag) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataOnlineRecordContentJavaLangStringNull) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataRealReamingTotalTimeJavaLangStringNull) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxDataStudentClockFlag) {
                                dirtyFlags |= 0x20000000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x40000000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataTeacherNameJavaLangStringNull) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataGradeNameJavaLangStringNull) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataSubNameJavaLangStringNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataCampusNameJavaLangStringNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataHoursJavaLangStringNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataBeginDateJavaLangStringNull) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                }
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataPayCodeJavaLangStringNull) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                }

                // read AuditRecordState.PROCESSED.getCode().equals(data.financeAuditStatus)
                dataFinanceAuditStatusProcessed = processedCode != null ? processedCode.equals(dataFinanceAuditStatus) : false;
                // read AuditRecordState.PENDING.getCode().equals(data.financeAuditStatus)
                if (pendingCode != null) {
                    dataFinanceAuditStatusPending = pendingCode.equals(dataFinanceAuditStatus);
                }
                else {
                    dataFinanceAuditStatusPending = false;
                }
                // Bit 0x10 marks a status that is not pending. It is the only branch bit read
                // again, and it decides whether the DENIED comparison runs.
                if((dirtyFlags & 0x3L) != 0) {
                        if(dataFinanceAuditStatusPending) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x2000000000L;
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x10000000000L;
                        }
                }

                // A true teacher flag gives the check icon and the passed-face teacher text. False
                // or null gives the error icon and the not-passed text.
                ImageView imgClockCheckTeacherView = this.imgClockCheckTeacher;
                imgClockCheckTeacherDrawable = androidxDatabindingViewDataBindingSafeUnboxDataTeacherClockFlag
                        ? getDrawableFromResource(imgClockCheckTeacherView, R.drawable.icon_selected_right)
                        : getDrawableFromResource(imgClockCheckTeacherView, R.drawable.icon_error);
                tvClockCheckTeacherText = tvClockCheckTeacher.getResources().getString(
                        androidxDatabindingViewDataBindingSafeUnboxDataTeacherClockFlag
                                ? R.string.text_pass_brush_face_teacher : R.string.text_not_brush_face_teacher);
                // Stored negated because the reissue view is driven through isInvisibility: a
                // makeup record passes false, and a record whose flag is false or null passes
                // true.
                dataMakeupFlagNot = !androidxDatabindingViewDataBindingSafeUnboxDataMakeupFlag;
                // The student icon follows the same rule: it shows the error icon unless the
                // student flag is true.
                imgClockCheckStudentDrawable = getDrawableFromResource(imgClockCheckStudent,
                        !androidxDatabindingViewDataBindingSafeUnboxDataStudentClockFlag ? R.drawable.icon_error : R.drawable.icon_selected_right);
                if(androidxDatabindingViewDataBindingSafeUnboxDataStudentClockFlag) {
                    tvClockCheckStudentText = tvClockCheckStudent.getResources().getString(R.string.text_pass_brush_face_student);
                }
                else {
                    tvClockCheckStudentText = tvClockCheckStudent.getResources().getString(R.string.text_not_brush_face_student);
                }
                // read (data.clockType) == (1)
                dataClockTypeJavaLangIntegerOne = (androidxDatabindingViewDataBindingSafeUnboxDataClockType) == (1);
                // A pending record gets action labels on both buttons. Any other status, including
                // null or an unrecognised code, gets the finished-state labels.
                if(dataFinanceAuditStatusPending) {
                    btnPassText = btnPass.getResources().getString(R.string.common_action_pass);
                }
                else {
                    btnPassText = btnPass.getResources().getString(R.string.home_finance_audit_state_passed);
                }
                if(dataFinanceAuditStatusPending) {
                    btnDeniedText = btnDenied.getResources().getString(R.string.common_action_denied);
                }
                else {
                    btnDeniedText = btnDenied.getResources().getString(R.string.common_audit_state_denied);
                }
        }

        // These texts and the pass button's visibility depend only on values computed above, so
        // they share the same 0x3 gate.
        String tvStudentCodeText = null;
        String tvContentText = null;
        String tvTitleText = null;
        String tvCourseHourText = null;
        boolean btnPassVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // missing values are shown as "-"
                tvStudentCodeText = dataStudentCodeJavaLangStringNull ? "-" : dataStudentCode;
                // Each nullable field falls back to "-" on its own. For example, a null teacher
                // name with student name "A" gives the title format the arguments "-" and "A".
                String subNameText = dataSubNameJavaLangStringNull ? "-" : dataSubName;
                String campusNameText = dataCampusNameJavaLangStringNull ? "-" : dataCampusName;
                String hoursText = dataHoursJavaLangStringNull ? "-" : dataHours;
                String studentNameText = dataStudentNameJavaLangStringNull ? "-" : dataStudentName;
                String onlineRecordContentText = dataOnlineRecordContentJavaLangStringNull ? "-" : dataOnlineRecordContent;
                String realReamingTotalTimeText = dataRealReamingTotalTimeJavaLangStringNull ? "-" : dataRealReamingTotalTime;
                String payCodeText = dataPayCodeJavaLangStringNull ? "-" : dataPayCode;
                String gradeNameText = dataGradeNameJavaLangStringNull ? "-" : dataGradeName;
                String beginDateText = dataBeginDateJavaLangStringNull ? "-" : dataBeginDate;
                String teacherNameText = dataTeacherNameJavaLangStringNull ? "-" : dataTeacherName;
                String endDateText = dataEndDateJavaLangStringNull ? "-" : dataEndDate;
                // The pass button shows for pending and processed records. For example, a
                // processed record shows it with the passed label and activated, while a status
                // equal to the DENIED code hides it.
                btnPassVisible = dataFinanceAuditStatusPending ? true : dataFinanceAuditStatusProcessed;
                // The placeholder is applied before formatting, so a null hours value still yields
                // the course-hour format with "-" inserted.
                tvCourseHourText = tvCourseHour.getResources().getString(R.string.customer_relationship_course_hour_format, hoursText);
                tvTitleText = tvTitle.getResources().getString(R.string.customer_relationship_teacher_student_name_format, teacherNameText, studentNameText);
                // Nine arguments fill the record info format in this order: the formatted record
                // date, beginDate, endDate, onlineRecordContent, gradeName, subName, campusName,
                // payCode and realReamingTotalTime. Reordering them would put values under the
                // wrong labels.
                tvContentText = tvContent.getResources().getString(R.string.home_finance_audit_record_info_format,
                        dataRecordDateFormatted, beginDateText, endDateText, onlineRecordContentText, gradeNameText,
                        subNameText, campusNameText, payCodeText, realReamingTotalTimeText);
        }

        // The denied button ends up visible for pending records and for records whose status
        // equals the DENIED code.
        boolean btnDeniedVisible = false;
        // Only a non-pending status reaches the DENIED comparison, and a null DENIED code leaves
        // the button hidden. For example, a status equal to the DENIED code sets bit 0x10, the
        // comparison gives true and the denied button shows with the denied-state label, while the
        // pass button stays hidden.
        if ((dirtyFlags & 0x10L) != 0) {
                // read AuditRecordState.DENIED.getCode().equals(data.financeAuditStatus)
                String deniedCode = AuditRecordState.DENIED.getCode();
                if (deniedCode != null) {
                    btnDeniedVisible = deniedCode.equals(dataFinanceAuditStatus);
                }
        }
        // A pending status forces the denied button visible whatever the DENIED check gave.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dataFinanceAuditStatusPending) {
                    btnDeniedVisible = true;
                }
        }
        else {
                // With neither gate bit set the value is reset to false, but the view-update block
                // below is skipped in that case anyway.
                btnDeniedVisible = false;
        }

        // All views are written together under one gate, so every pass, including one after
        // setData(null), overwrites all content left from the previous record on a reused item
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.isVisibility(this.btnDenied, btnDeniedVisible);
            TextViewBindingAdapter.setText(this.btnDenied, btnDeniedText);
            ViewBindingAdapterKt.isVisibility(this.btnPass, btnPassVisible);
            // Only processed records get an activated pass button. Pending records show it visible
            // but not activated.
            ViewBindingAdapterKt.isActivated(this.btnPass, dataFinanceAuditStatusProcessed);
            TextViewBindingAdapter.setText(this.btnPass, btnPassText);
            ImageViewBindingAdapter.setImageDrawable(this.imgClockCheckStudent, imgClockCheckStudentDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imgClockCheckTeacher, imgClockCheckTeacherDrawable);
            // The clock check row appears only when clockType is exactly 1. A null clockType
            // unboxes to 0 and hides the row.
            ViewBindingAdapterKt.isVisibility(this.llClockCheck, dataClockTypeJavaLangIntegerOne);
            TextViewBindingAdapter.setText(this.tvClockCheckStudent, tvClockCheckStudentText);
            TextViewBindingAdapter.setText(this.tvClockCheckTeacher, tvClockCheckTeacherText);
            TextViewBindingAdapter.setText(this.tvContent, tvContentText);
            TextViewBindingAdapter.setText(this.tvCourseHour, tvCourseHourText);
            ViewBindingAdapterKt.isInvisibility(this.tvReissue, dataMakeupFlagNot);
            // The over-limit notice takes both its visibility and its text straight from the bean.
            // With a null bean the notice is hidden and its text is set to null.
            ViewBindingAdapterKt.isVisibility(this.tvStateTime, dataOverLimit);
            TextViewBindingAdapter.setText(this.tvStateTime, dataOverLimitContent);
            TextViewBindingAdapter.setText(this.tvStudentCode, tvStudentCodeText);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
