/*
 * Binds one customer relationship record row, filling a ConstraintLayout item's titles, phone,
 * course hours, record details, clock-check icons and audit buttons from a
 * CustomerClockRecordListBean and an ObservableBoolean that gates phone display. setShowPhone and
 * setData store their variable, set dirty bit 0x1 or 0x2 and request a rebind; a change inside the
 * registered ObservableBoolean also sets 0x1 through onFieldChange. executeBindings then takes and
 * clears the pending bits under the object lock and recomputes only the groups whose bits are set,
 * with 0x4 from invalidateAll standing for a full refresh. Most missing text fields are shown as
 * '-', and the audit buttons follow the record's manageAuditStatus compared against
 * AuditRecordState codes.
 */
package com.seldevex.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CustomerClockRecordListBean;
import com.seldevex.app.model.enumdata.AuditRecordState;
import com.seldevex.app.other.binding.ViewBindingAdapterKt;
import com.seldevex.app.other.util.DateUtil;
import com.seldevex.app.other.util.DateUtilKt;

/**
 * Every read and write of mDirtyFlags happens inside synchronized(this), so setters called from
 * any thread and the rebind pass share one lock.
 */
public class ItemCustomerRelationshipContentBindingImpl extends ItemCustomerRelationshipContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views that carry ids but no bound expressions are looked up by id; 15, 16
        // and 17 are their positions in the bindings array that the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 15);
        sViewsWithIds.put(R.id.tv_clock_check_title, 16);
        sViewsWithIds.put(R.id.rv_content, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: 0x1 showPhone, 0x2 data, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCustomerRelationshipContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 18 views in total; mapBindings fills an array of that size, placing
        // views with ids through sViewsWithIds and the bound views by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCustomerRelationshipContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single ObservableBoolean
        // registered at index 0 in setShowPhone; each array index cast here must match the view's
        // position in the layout mapping, so a layout change needs these casts changed too.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            );
        // Clears the tags that mapping relied on so the views keep no leftover binding tag; the
        // root instead gets its own tag from setRootTag so the binding can be found from the root
        // view.
        this.btnImpeach.setTag(null);
        this.btnPass.setTag(null);
        this.imgClockCheckStudent.setTag(null);
        this.imgClockCheckTeacher.setTag(null);
        this.llClockCheck.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClockCheckStudent.setTag(null);
        this.tvClockCheckTeacher.setTag(null);
        this.tvContactPhone.setTag(null);
        this.tvContent.setTag(null);
        this.tvCourseHour.setTag(null);
        this.tvEditPhone.setTag(null);
        this.tvReissue.setTag(null);
        this.tvStudentCode.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view text or visibility is set until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x4 alone is enough: every group mask includes
                // it, so a full pass recomputes everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 18 and 6, letting the caller know the variable belongs
        // to some other binding.
        boolean variableSet = true;
        // 18: showPhone
        if (18 == variableId) {
            setShowPhone((androidx.databinding.ObservableBoolean) variable);
        }
        // 6: data
        else if (6 == variableId) {
            setData((com.seldevex.app.model.data.CustomerClockRecordListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowPhone(@Nullable androidx.databinding.ObservableBoolean ShowPhone) {
        // Registers the observable at local field 0 so its own change notifications reach
        // onFieldChange; passing null drops the earlier registration, and showPhoneGet then stays
        // false, hiding the contact phone.
        updateRegistration(0, ShowPhone);
        this.mShowPhone = ShowPhone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear property id 18 before the rebind is queued; requestRebind only schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setData(@Nullable com.seldevex.app.model.data.CustomerClockRecordListBean Data) {
        // The bean itself is not observed, so later changes to its fields show only after setData
        // is called again or the binding is invalidated.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 is registered; any other id returns false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeShowPhone((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowPhone(androidx.databinding.ObservableBoolean ShowPhone, int fieldId) {
        // 0: any property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind for the 0x1 bit just set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a setter running during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean showPhone = mShowPhone;
        CustomerClockRecordListBean data = mData;
        // These defaults stand in whenever a variable is null or its group is not dirty; for
        // example null data leaves every name, flag and status null or false before the
        // placeholder step below.
        boolean showPhoneGet = false;
        String studentCode = null;
        String studentName = null;
        String endDate = null;
        String onlineRecordContent = null;
        String realReamingTotalTime = null;
        String teacherName = null;
        String gradeName = null;
        String subName = null;
        String phone = null;
        String campusName = null;
        String hours = null;
        String beginDate = null;
        String payCode = null;
        String recordDateText = null;
        String manageAuditStatus = null;
        boolean studentCodeIsNull = false;
        boolean studentNameIsNull = false;
        boolean endDateIsNull = false;
        boolean onlineRecordContentIsNull = false;
        boolean realReamingTotalTimeIsNull = false;
        boolean teacherNameIsNull = false;
        boolean gradeNameIsNull = false;
        boolean subNameIsNull = false;
        boolean phoneIsNull = false;
        boolean campusNameIsNull = false;
        boolean hoursIsNull = false;
        boolean beginDateIsNull = false;
        boolean payCodeIsNull = false;
        boolean makeupFlagBoolean = false;
        boolean clockTypeIsOne = false;
        boolean auditStatePending = false;
        boolean auditStateProcessed = false;
        boolean auditStateDenied = false;
        Drawable imgClockCheckTeacherDrawable = null;
        Drawable imgClockCheckStudentDrawable = null;
        String tvClockCheckTeacherText = null;
        String tvClockCheckStudentText = null;
        String btnPassText = null;
        String btnImpeachText = null;
        String tvStudentCodeText = null;
        String tvContactPhoneText = null;
        String tvCourseHourText = null;
        String tvTitleText = null;
        String tvContentText = null;
        boolean btnPassVisible = false;
        boolean btnImpeachVisible = false;
        boolean tvEditPhoneVisible = false;

        // 0x5 means showPhone changed or a full refresh; a null showPhone leaves showPhoneGet
        // false.
        if ((dirtyFlags & 0x5L) != 0) {

                if (showPhone != null) {
                    // read showPhone.get()
                    showPhoneGet = showPhone.get();
                }
        }
        // 0x7 covers every variable because tvEditPhone visibility depends on both the audit state
        // and showPhone; with only 0x1 set this block still reads manageAuditStatus but skips the
        // data-only branch below.
        if ((dirtyFlags & 0x7L) != 0) {

                // read auditRecordState.pending.code
                String pendingCode = AuditRecordState.PENDING.getCode();

                // Entered for data changes or a full refresh; the bean is read once into locals,
                // so null data makes every field null and every flag false.
                if ((dirtyFlags & 0x6L) != 0) {
                    Boolean teacherClockFlag = null;
                    Boolean makeupFlag = null;
                    Boolean studentClockFlag = null;
                    String recordDate = null;
                    Integer clockType = null;

                    if (data != null) {
                        studentCode = data.getStudentCode();
                        studentName = data.getStudentName();
                        endDate = data.getEndDate();
                        teacherClockFlag = data.getTeacherClockFlag();
                        onlineRecordContent = data.getOnlineRecordContent();
                        makeupFlag = data.getMakeupFlag();
                        realReamingTotalTime = data.getRealReamingTotalTime();
                        studentClockFlag = data.getStudentClockFlag();
                        teacherName = data.getTeacherName();
                        gradeName = data.getGradeName();
                        subName = data.getSubName();
                        phone = data.getPhone();
                        campusName = data.getCampusName();
                        hours = data.getHours();
                        recordDate = data.getRecordDate();
                        clockType = data.getClockType();
                        beginDate = data.getBeginDate();
                        payCode = data.getPayCode();
                    }

                    studentCodeIsNull = studentCode == null;
                    studentNameIsNull = studentName == null;
                    endDateIsNull = endDate == null;
                    // safeUnbox turns a null Boolean into false and a null Integer into 0, so a
                    // record without clockType hides llClockCheck and one without flags shows the
                    // error icons.
                    boolean teacherClockFlagBoolean = ViewDataBinding.safeUnbox(teacherClockFlag);
                    onlineRecordContentIsNull = onlineRecordContent == null;
                    makeupFlagBoolean = ViewDataBinding.safeUnbox(makeupFlag);
                    realReamingTotalTimeIsNull = realReamingTotalTime == null;
                    boolean studentClockFlagBoolean = ViewDataBinding.safeUnbox(studentClockFlag);
                    teacherNameIsNull = teacherName == null;
                    gradeNameIsNull = gradeName == null;
                    subNameIsNull = subName == null;
                    phoneIsNull = phone == null;
                    campusNameIsNull = campusName == null;
                    hoursIsNull = hours == null;
                    // read recordDate formatted as yyyy-MM-dd, '-' when missing
                    recordDateText = DateUtilKt.dateFormat(recordDate, DateUtil.getCN_YYYY_MM_DD(), "yyyy-MM-dd", "-");
                    int clockTypeValue = ViewDataBinding.safeUnbox(clockType);
                    beginDateIsNull = beginDate == null;
                    payCodeIsNull = payCode == null;

                    // Each null or true/false outcome is recorded as one of a pair of bits in the
                    // local dirtyFlags, e.g. a null studentCode sets 0x10 and a present one 0x8;
                    // the inner 0x6 tests always pass here since this code already sits inside the
                    // same test.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(studentCodeIsNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(studentNameIsNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(endDateIsNull) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(teacherClockFlagBoolean) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(onlineRecordContentIsNull) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(realReamingTotalTimeIsNull) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(studentClockFlagBoolean) {
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(teacherNameIsNull) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(gradeNameIsNull) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(subNameIsNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(phoneIsNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(campusNameIsNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(hoursIsNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(beginDateIsNull) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(payCodeIsNull) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                    // read teacherClockFlag ? @drawable/icon_selected_right : @drawable/icon_error
                    ImageView imgClockCheckTeacher = this.imgClockCheckTeacher;
                    imgClockCheckTeacherDrawable = teacherClockFlagBoolean
                            ? getDrawableFromResource(imgClockCheckTeacher, R.drawable.icon_selected_right)
                            : getDrawableFromResource(imgClockCheckTeacher, R.drawable.icon_error);
                    // Icon and label follow the same unboxed flag: true gives the check drawable
                    // and the passed text, false or null gives the error drawable and the
                    // not-passed text; the student pair below works the same way.
                    tvClockCheckTeacherText = tvClockCheckTeacher.getResources().getString(teacherClockFlagBoolean
                            ? R.string.text_pass_brush_face_teacher : R.string.text_not_brush_face_teacher);
                    // read studentClockFlag ? @drawable/icon_selected_right : @drawable/icon_error
                    ImageView imgClockCheckStudent = this.imgClockCheckStudent;
                    imgClockCheckStudentDrawable = studentClockFlagBoolean
                            ? getDrawableFromResource(imgClockCheckStudent, R.drawable.icon_selected_right)
                            : getDrawableFromResource(imgClockCheckStudent, R.drawable.icon_error);
                    tvClockCheckStudentText = tvClockCheckStudent.getResources().getString(studentClockFlagBoolean
                            ? R.string.text_pass_brush_face_student : R.string.text_not_brush_face_student);
                    // read clockType == 1
                    clockTypeIsOne = clockTypeValue == 1;
                }

                // Read outside the data-only branch so a showPhone-only pass (0x1) still compares
                // the current status; with null data manageAuditStatus stays null and no state
                // matches.
                if (data != null) {
                    // read data.manageAuditStatus
                    manageAuditStatus = data.getManageAuditStatus();
                }
                // read auditRecordState.pending.code.equals(data.manageAuditStatus)
                if (pendingCode != null) {
                    // Calling equals on the code keeps a null status from throwing: a status equal
                    // to the pending code gives true, a null status gives false.
                    auditStatePending = pendingCode.equals(manageAuditStatus);
                }
                // On a data pass a non-pending status sets 0x200000000000, the bit that later
                // gates the denied check, so auditStateDenied is only ever computed for
                // non-pending records.
                if((dirtyFlags & 0x6L) != 0) {
                    if(auditStatePending) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                // Runs on any pass, including showPhone-only ones: pending sets 0x400000, which
                // makes the later block read showPhone even when its own bit 0x1 is clear, e.g. a
                // data-only pass (0x2) on a pending record.
                if((dirtyFlags & 0x7L) != 0) {
                    if(auditStatePending) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // Pending shows the wait text with the impeach label; any other status,
                    // including null, shows the passed text with the impeach-remark label.
                    btnPassText = auditStatePending
                            ? btnPass.getResources().getString(R.string.customer_relationship_audit_state_wait)
                            : btnPass.getResources().getString(R.string.customer_relationship_audit_state_passed);
                    btnImpeachText = btnImpeach.getResources().getString(auditStatePending
                            ? R.string.customer_relationship_audit_state_impeach
                            : R.string.customer_relationship_audit_state_impeach_remark);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read auditRecordState.processed.code.equals(data.manageAuditStatus)
                String processedCode = AuditRecordState.PROCESSED.getCode();
                if (processedCode != null) {
                    auditStateProcessed = processedCode.equals(manageAuditStatus);
                }
        }
        // Without this re-read, a data-only pass would leave showPhoneGet false and hide
        // tvEditPhone for a pending record while the phone is meant to be shown.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (showPhone != null) {
                    // read showPhone.get()
                    showPhoneGet = showPhone.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Each text falls back to '-' when its bean field is null; the phone uses its own
                // placeholder instead, and these fallbacks are what the format strings below
                // receive.
                tvStudentCodeText = studentCodeIsNull ? "-" : studentCode;
                String phoneText = phoneIsNull ? "\u2014 \u2014" : phone;
                String subNameText = subNameIsNull ? "-" : subName;
                String campusNameText = campusNameIsNull ? "-" : campusName;
                String hoursText = hoursIsNull ? "-" : hours;
                String studentNameText = studentNameIsNull ? "-" : studentName;
                // Example: a processed status gives pending false and processed true, so btnPass
                // is visible, activated below and shows the passed text; a null status hides it.
                btnPassVisible = auditStatePending || auditStateProcessed;
                String onlineRecordContentText = onlineRecordContentIsNull ? "-" : onlineRecordContent;
                String realReamingTotalTimeText = realReamingTotalTimeIsNull ? "-" : realReamingTotalTime;
                String payCodeText = payCodeIsNull ? "-" : payCode;
                String gradeNameText = gradeNameIsNull ? "-" : gradeName;
                String beginDateText = beginDateIsNull ? "-" : beginDate;
                String teacherNameText = teacherNameIsNull ? "-" : teacherName;
                String endDateText = endDateIsNull ? "-" : endDate;
                tvContactPhoneText = tvContactPhone.getResources().getString(R.string.customer_relationship_patriarch_phone_format, phoneText);
                tvCourseHourText = tvCourseHour.getResources().getString(R.string.customer_relationship_course_hour_format, hoursText);
                tvTitleText = tvTitle.getResources().getString(R.string.customer_relationship_teacher_student_name_format, teacherNameText, studentNameText);
                // The format takes its nine arguments by position in the order recordDate,
                // beginDate, endDate, onlineRecordContent, gradeName, subName, campusName,
                // payCode, realReamingTotalTime, so the resource's placeholders must follow that
                // order.
                tvContentText = tvContent.getResources().getString(R.string.customer_relationship_record_info_format,
                        recordDateText, beginDateText, endDateText, onlineRecordContentText, gradeNameText,
                        subNameText, campusNameText, payCodeText, realReamingTotalTimeText);
        }
        // Entered only when the status is not pending; a denied status then makes btnImpeach
        // visible with the impeach-remark label.
        if ((dirtyFlags & 0x200000000000L) != 0) {

                // read auditRecordState.denied.code.equals(data.manageAuditStatus)
                String deniedCode = AuditRecordState.DENIED.getCode();
                if (deniedCode != null) {
                    auditStateDenied = deniedCode.equals(manageAuditStatus);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Phone editing is offered only for pending records and only while showPhone holds
                // true.
                tvEditPhoneVisible = auditStatePending ? showPhoneGet : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Visible for pending or denied records; hidden for processed, null or any other
                // status.
                btnImpeachVisible = auditStatePending ? true : auditStateDenied;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapterKt.isVisibility(this.btnImpeach, btnImpeachVisible);
            TextViewBindingAdapter.setText(this.btnImpeach, btnImpeachText);
            // Activated only for processed records, so a pending record shows a visible but not
            // activated button.
            ViewBindingAdapterKt.isActivated(this.btnPass, auditStateProcessed);
            ViewBindingAdapterKt.isVisibility(this.btnPass, btnPassVisible);
            TextViewBindingAdapter.setText(this.btnPass, btnPassText);
            ImageViewBindingAdapter.setImageDrawable(this.imgClockCheckStudent, imgClockCheckStudentDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imgClockCheckTeacher, imgClockCheckTeacherDrawable);
            // The clock-check row appears only for clockType 1; a null clockType unboxes to 0 and
            // hides it.
            ViewBindingAdapterKt.isVisibility(this.llClockCheck, clockTypeIsOne);
            TextViewBindingAdapter.setText(this.tvClockCheckStudent, tvClockCheckStudentText);
            TextViewBindingAdapter.setText(this.tvClockCheckTeacher, tvClockCheckTeacherText);
            TextViewBindingAdapter.setText(this.tvContactPhone, tvContactPhoneText);
            TextViewBindingAdapter.setText(this.tvContent, tvContentText);
            TextViewBindingAdapter.setText(this.tvCourseHour, tvCourseHourText);
            // tvReissue is shown only when makeupFlag is true; null counts as false.
            ViewBindingAdapterKt.isVisibility(this.tvReissue, makeupFlagBoolean);
            TextViewBindingAdapter.setText(this.tvStudentCode, tvStudentCodeText);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvContactPhone is hidden whenever showPhone is null or false, whatever the audit
            // state.
            ViewBindingAdapterKt.isVisibility(this.tvContactPhone, showPhoneGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapterKt.isVisibility(this.tvEditPhone, tvEditPhoneVisible);
        }
    }
}
