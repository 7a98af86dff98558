/*
 * Binds an audit-modify screen's variables (an audit parameter, a selected student, teaching
 * method, campus and begin/end dates) to the text views of its layout. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the object's lock and recomputes only the texts whose masks overlap
 * them. A selected value takes precedence: a null student pay code, campus name or teaching-method
 * name falls back to the matching field of the parameter, and when both dates are null the time
 * and duration texts come from the parameter instead. Flag 6 (0x40) is part of every mask, so
 * invalidateAll refreshes every view.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;
import com.seldevex.app.model.data.Academic1V1AuditParameter;
import com.seldevex.app.model.data.CampusBean;
import com.seldevex.app.model.data.CardTeachStudentBean;
import com.seldevex.app.model.data.TeachingMethodsData;
import com.seldevex.app.other.binding.ViewBindingAdapterKt;
import com.seldevex.app.other.util.DateUtil;
import com.seldevex.app.other.util.DateUtilKt;
import com.seldevex.app.other.util.SpannableStringUtil;

import java.util.Date;

public class ActAcademic1v1AuditModifyBindingImpl extends ActAcademic1v1AuditModifyBinding {

  /**
   * No included layout is bound as a nested binding; the title bar at slot 11 is kept as a plain
   * View.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.inc_title_bar, 11);
    sViewsWithIds.put(R.id.root_view, 12);
    sViewsWithIds.put(R.id.rv_content, 13);
    sViewsWithIds.put(R.id.tv_student_name, 14);
    sViewsWithIds.put(R.id.ib_reset_student, 15);
    sViewsWithIds.put(R.id.tv_teaching_way, 16);
    sViewsWithIds.put(R.id.ib_reset_teaching_way, 17);
    sViewsWithIds.put(R.id.tv_subject_time, 18);
    sViewsWithIds.put(R.id.ib_reset_time, 19);
    sViewsWithIds.put(R.id.tv_subject_duration_title, 20);
    sViewsWithIds.put(R.id.tv_campus, 21);
    sViewsWithIds.put(R.id.ib_reset_campus, 22);
    sViewsWithIds.put(R.id.txt_sys_check, 23);
    sViewsWithIds.put(R.id.btn_check_face, 24);
    sViewsWithIds.put(R.id.txt_teacher_face, 25);
    sViewsWithIds.put(R.id.ll_teacher_face_check_result, 26);
    sViewsWithIds.put(R.id.txt_teacher_face_check_result, 27);
    sViewsWithIds.put(R.id.img_teacher_face_check_result, 28);
    sViewsWithIds.put(R.id.txt_student_face, 29);
    sViewsWithIds.put(R.id.ll_student_face_check_result, 30);
    sViewsWithIds.put(R.id.txt_student_face_check_result, 31);
    sViewsWithIds.put(R.id.img_student_face_check_result, 32);
    sViewsWithIds.put(R.id.txt_face_efficient_time, 33);
    sViewsWithIds.put(R.id.tv_opinion, 34);
    sViewsWithIds.put(R.id.et_opinion, 35);
    sViewsWithIds.put(R.id.btn_cancel, 36);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActAcademic1v1AuditModifyBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 37 covers slots 0 through 36: the root, the ten bound views and the 26
    // id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  private ActAcademic1v1AuditModifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // returns false. Each cast must match the view type at that slot of the layout, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[36]
        , (android.widget.Button) bindings[24]
        , (android.widget.Button) bindings[10]
        , (android.widget.EditText) bindings[35]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[28]
        , (android.view.View) bindings[11]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[27]
        );
    // Tags on the bound views are cleared once the views have been collected into the bindings
    // array.
    this.btnPass.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvRemark.setTag(null);
    this.tvSelectCampus.setTag(null);
    this.tvSelectStudent.setTag(null);
    this.tvSelectSubjectTime.setTag(null);
    this.tvSelectTeachingWay.setTag(null);
    this.tvStudentCode.setTag(null);
    this.tvSubjectDuration.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Starts with a full rebind, so every text is filled from the initial null variables before
    // any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 6 is set. Because every mask in executeBindings includes 0x40, this single bit
        // forces every value to be recomputed, and it is also the only bit that triggers the
        // btnPass activation.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters use, so the answer is consistent with a setter running
    // on another thread.
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id this binding does not handle, so a caller can tell the variable was
    // not applied. For example, id 16 goes to setParameter and id 2 to setCampus. Each cast throws
    // ClassCastException if the object has the wrong type.
    boolean variableSet = true;
    if (7 == variableId) {
      setEndDate((java.util.Date) variable);
    }
    else if (16 == variableId) {
      setParameter((com.seldevex.app.model.data.Academic1V1AuditParameter) variable);
    }
    else if (19 == variableId) {
      setStudentInfo((com.seldevex.app.model.data.CardTeachStudentBean) variable);
    }
    else if (1 == variableId) {
      setBeginDate((java.util.Date) variable);
    }
    else if (2 == variableId) {
      setCampus((com.seldevex.app.model.data.CampusBean.RowsBean) variable);
    }
    else if (21 == variableId) {
      setTeachingMethod((com.seldevex.app.model.data.TeachingMethodsData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every setter follows the same order: store the field, mark its dirty bit under the lock,
   * notify the property id, then request a rebind. Marking before the request ensures the next
   * executeBindings sees the change. Null is accepted and clears the value.
   */
  public void setEndDate(@Nullable java.util.Date EndDate) {
    this.mEndDate = EndDate;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void setParameter(@Nullable com.seldevex.app.model.data.Academic1V1AuditParameter Parameter) {
    this.mParameter = Parameter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public void setStudentInfo(@Nullable com.seldevex.app.model.data.CardTeachStudentBean StudentInfo) {
    this.mStudentInfo = StudentInfo;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public void setBeginDate(@Nullable java.util.Date BeginDate) {
    this.mBeginDate = BeginDate;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setCampus(@Nullable com.seldevex.app.model.data.CampusBean.RowsBean Campus) {
    this.mCampus = Campus;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  /**
   * The teaching method uses bit 0x10 and the campus uses 0x20, as in the flag map at the end of
   * the class, not in setter order.
   */
  public void setTeachingMethod(@Nullable com.seldevex.app.model.data.TeachingMethodsData TeachingMethod) {
    this.mTeachingMethod = TeachingMethod;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever requires a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step. A setter that runs during binding
    // therefore sets a fresh bit and causes another pass, and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so the whole pass works on one snapshot even if a
    // setter changes a field midway.
    Date endDate = mEndDate;
    Academic1V1AuditParameter parameter = mParameter;
    CardTeachStudentBean studentInfo = mStudentInfo;
    Date beginDate = mBeginDate;
    TeachingMethodsData teachingMethod = mTeachingMethod;
    CampusBean.RowsBean campus = mCampus;
    String parameterRecordDate = null;
    String recordDateText = null;
    String parameterTeacherName = null;
    String parameterSubName = null;
    String parameterManageName = null;
    String parameterStudentName = null;
    String parameterGradeSystem = null;
    String parameterCustomerRemark = null;
    String parameterStudentCode = null;
    boolean parameterTeacherNameNull = false;
    boolean parameterSubNameNull = false;
    boolean parameterManageNameNull = false;
    boolean parameterStudentNameNull = false;
    boolean parameterGradeSystemNull = false;
    boolean parameterCustomerRemarkNull = false;
    boolean parameterStudentCodeNull = false;
    String studentInfoPayCode = null;
    boolean studentInfoPayCodeNull = false;
    boolean beginDateNull = false;
    String teachingMethodName = null;
    boolean teachingMethodNameNull = false;
    String campusCampusName = null;
    boolean campusCampusNameNull = false;
    String tvContentText = null;
    CharSequence tvRemarkText = null;
    String tvStudentCodeText = null;
    String tvTitleText = null;
    boolean endDateNull = false;
    boolean useParameterTime = false;
    String parameterTeachingMethodName = null;
    String parameterCampusName = null;
    String parameterPayCode = null;
    String selectedDurationText = null;
    String endTimeText = null;
    String parameterHours = null;
    boolean parameterHoursNull = false;
    String parameterBeginDate = null;
    String parameterEndDate = null;
    boolean parameterBeginDateNull = false;
    boolean parameterEndDateNull = false;
    String selectedTimeText = null;
    String parameterTimeText = null;
    String parameterDurationText = null;
    String tvSelectSubjectTimeText = null;
    String tvSubjectDurationText = null;

    // Mask 0x42 means the parameter changed or a full rebind is running. When the parameter is
    // null, every string here stays null and later shows a placeholder.
    if ((dirtyFlags & 0x42L) != 0) {

                if (parameter != null) {
                    parameterRecordDate = parameter.getRecordDate();
                    parameterTeacherName = parameter.getTeacherName();
                    parameterSubName = parameter.getSubName();
                    parameterManageName = parameter.getManageName();
                    parameterStudentName = parameter.getStudentName();
                    parameterGradeSystem = parameter.getGradeSystem();
                    parameterCustomerRemark = parameter.getCustomerRemark();
                    parameterStudentCode = parameter.getStudentCode();
                }

                // recordDateText is computed even when the parameter is null; in that case a null
                // record date is passed to DateUtilKt.dateFormat.
                recordDateText = DateUtilKt.dateFormat(parameterRecordDate, DateUtil.getCN_YYYY_MM_DD(), "yyyy-MM-dd", "-");
                parameterTeacherNameNull = (parameterTeacherName) == (null);
                parameterSubNameNull = (parameterSubName) == (null);
                parameterManageNameNull = (parameterManageName) == (null);
                parameterStudentNameNull = (parameterStudentName) == (null);
                parameterGradeSystemNull = (parameterGradeSystem) == (null);
                parameterCustomerRemarkNull = (parameterCustomerRemark) == (null);
                parameterStudentCodeNull = (parameterStudentCode) == (null);
            // Setters never set the bits above 0x40. They exist only in the local dirtyFlags copy
            // and record which branch of each null check applies. Some of them are tested later,
            // so that only the values needed by that branch are fetched. For example, a null
            // teacher name sets 0x100000 and a non-null one sets 0x80000.
            if((dirtyFlags & 0x42L) != 0) {
                if(parameterTeacherNameNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(parameterSubNameNull) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(parameterManageNameNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(parameterStudentNameNull) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(parameterGradeSystemNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(parameterCustomerRemarkNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(parameterStudentCodeNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
    }
    // Mask 0x46 adds studentInfo. A null student, or a student with a null pay code, sets
    // 0x4000000, which later causes the parameter's pay code to be fetched as a fallback.
    if ((dirtyFlags & 0x46L) != 0) {

                if (studentInfo != null) {
                    studentInfoPayCode = studentInfo.getPayCode();
                }

                studentInfoPayCodeNull = (studentInfoPayCode) == (null);
            if((dirtyFlags & 0x46L) != 0) {
                if(studentInfoPayCodeNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
    }
    // Mask 0x4b covers endDate, parameter, beginDate and a full rebind. Only beginDate is tested
    // here; its null bit 0x1000 decides whether endDate is checked at all.
    if ((dirtyFlags & 0x4bL) != 0) {

                beginDateNull = (beginDate) == (null);
            if((dirtyFlags & 0x4bL) != 0) {
                if(beginDateNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
    }
    // A null teaching method or a null name sets 0x4000000000, so the parameter's teaching-method
    // name is fetched further down.
    if ((dirtyFlags & 0x52L) != 0) {

                if (teachingMethod != null) {
                    teachingMethodName = teachingMethod.getName();
                }

                teachingMethodNameNull = (teachingMethodName) == (null);
            if((dirtyFlags & 0x52L) != 0) {
                if(teachingMethodNameNull) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
    }
    // Likewise for the campus: a null campus or campus name sets 0x400000000, so the parameter's
    // campus name is fetched.
    if ((dirtyFlags & 0x62L) != 0) {

                if (campus != null) {
                    campusCampusName = campus.getCampusName();
                }

                campusCampusNameNull = (campusCampusName) == (null);
            if((dirtyFlags & 0x62L) != 0) {
                if(campusCampusNameNull) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
    }
        if((dirtyFlags & 0x42L) != 0) {
                // Each missing parameter value is shown as "-", except the manager name, which is
                // shown as "--".
                String gradeSystemText = parameterGradeSystemNull ? "-" : parameterGradeSystem;
                String manageNameText = parameterManageNameNull ? "--" : parameterManageName;
                String teacherNameText = parameterTeacherNameNull ? "-" : parameterTeacherName;
                tvStudentCodeText = parameterStudentCodeNull ? "-" : parameterStudentCode;
                String subNameText = parameterSubNameNull ? "-" : parameterSubName;
                String customerRemarkText = parameterCustomerRemarkNull ? "-" : parameterCustomerRemark;
                String studentNameText = parameterStudentNameNull ? "-" : parameterStudentName;

                // Each resource string is looked up through its target view's Resources. The
                // manager name fills the remark label, and the customer remark is then passed with
                // that label to SpannableStringUtil.setFirstBold.
                String remarkFormatted = tvRemark.getResources().getString(R.string.academic_1v1_audit_record_customer_relationships_remark_format, manageNameText);
                tvContentText = tvContent.getResources().getString(R.string.academic_1v1_audit_record_info_format, recordDateText, gradeSystemText, subNameText);
                tvTitleText = tvTitle.getResources().getString(R.string.customer_relationship_teacher_student_name_format, teacherNameText, studentNameText);
                tvRemarkText = SpannableStringUtil.setFirstBold(remarkFormatted, customerRemarkText);
        }
        // endDate is tested only when beginDate is null; otherwise endDateNull stays false. That
        // is enough, because useParameterTime needs both dates to be null.
        if((dirtyFlags & 0x1000L) != 0) {

                endDateNull = (endDate) == (null);
        }
        // Mask 0x4404000000 is the union of the three fallback bits, so the parameter is read only
        // for the fields whose selected value is missing. If the parameter is also null, the
        // fallback stays null.
        if ((dirtyFlags & 0x4404000000L) != 0) {

                if ((dirtyFlags & 0x4000000000L) != 0) {

                        if(parameter != null) {
                            parameterTeachingMethodName = parameter.getTeachingMethodName();
                        }
                }
                if ((dirtyFlags & 0x400000000L) != 0) {

                        if(parameter != null) {
                            parameterCampusName = parameter.getCampusName();
                        }
                }
                if ((dirtyFlags & 0x4000000L) != 0) {

                        if(parameter != null) {
                            parameterPayCode = parameter.getPayCode();
                        }
                }
        }
        if ((dirtyFlags & 0x4bL) != 0) {

                    // no begin and end time selected: show the parameter's time and hours
                    useParameterTime = beginDateNull && endDateNull;
            if((dirtyFlags & 0x4bL) != 0) {
                // The two outcomes set separate bit pairs. 0x1000000 and 0x40000000 select the
                // parameter's hours and time strings; 0x800000 and 0x20000000 select the duration
                // and times computed from the chosen dates. Example: beginDate set and endDate
                // null gives useParameterTime false, so the selected-date branch runs with a null
                // end date.
                if(useParameterTime) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Falls back only when the selected pay code is null. parameterPayCode was fetched above
        // under the same condition, so it is current here.
        if ((dirtyFlags & 0x46L) != 0) {

                    if (studentInfoPayCodeNull) {
                        studentInfoPayCode = parameterPayCode;
                    }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                    if (campusCampusNameNull) {
                        campusCampusName = parameterCampusName;
                    }
        }
        if ((dirtyFlags & 0x52L) != 0) {

                    if (teachingMethodNameNull) {
                        teachingMethodName = parameterTeachingMethodName;
                    }
        }
        // Runs when at least one of the two dates is set, that is, when useParameterTime is false.
        if ((dirtyFlags & 0x20800000L) != 0) {

                if ((dirtyFlags & 0x800000L) != 0) {

                        // The hour difference is passed as a Double straight into the duration
                        // format string.
                        Double differenceHour = DateUtilKt.computeDifferenceHourNullable(beginDate, endDate);
                        selectedDurationText = tvSubjectDuration.getResources().getString(R.string.select_teach_student_grade_time_format, differenceHour);
                }

                if ((dirtyFlags & 0x20000000L) != 0) {

                        endTimeText = DateUtilKt.format(endDate, "HH:mm");
                }
        }
        // Runs only when both dates are null. The hours and the begin/end strings come from the
        // parameter, and their null checks set 0x40000/0x20000, 0x4000/0x2000 and 0x400/0x200.
        if ((dirtyFlags & 0x41000000L) != 0) {

                if ((dirtyFlags & 0x1000000L) != 0) {

                        if(parameter != null) {
                            parameterHours = parameter.getHours();
                        }

                        parameterHoursNull = (parameterHours) == (null);
                    if((dirtyFlags & 0x1000000L) != 0) {
                        if(parameterHoursNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x40000000L) != 0) {

                        if(parameter != null) {
                            parameterBeginDate = parameter.getBeginDate();
                            parameterEndDate = parameter.getEndDate();
                        }

                        parameterBeginDateNull = (parameterBeginDate) == (null);
                        parameterEndDateNull = (parameterEndDate) == (null);
                    if((dirtyFlags & 0x40000000L) != 0) {
                        if(parameterBeginDateNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x40000000L) != 0) {
                        if(parameterEndDateNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }
        // Formats the selected begin date as HH:mm and combines it with endTimeText, which was
        // prepared in the selected-date block above.
        if ((dirtyFlags & 0x20000000L) != 0) {
                String beginTimeText = DateUtilKt.format(beginDate, "HH:mm");
                selectedTimeText = tvSelectSubjectTime.getResources().getString(R.string.academic_1v1_audit_record_subject_time_format, beginTimeText, endTimeText);
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
                // A missing parameter time is shown as "--:--", and missing hours are shown as
                // "-".
                String parameterEndDateText = parameterEndDateNull ? "--:--" : parameterEndDate;
                String parameterBeginDateText = parameterBeginDateNull ? "--:--" : parameterBeginDate;
                parameterTimeText = tvSelectSubjectTime.getResources().getString(R.string.academic_1v1_audit_record_subject_time_format, parameterBeginDateText, parameterEndDateText);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                String parameterHoursText = parameterHoursNull ? "-" : parameterHours;
                parameterDurationText = tvSubjectDuration.getResources().getString(R.string.academic_1v1_audit_record_time_str_format, parameterHoursText);
        }
        // Chooses between the two candidate texts. Only the candidate that matches
        // useParameterTime was built; the other stays null and is not used.
        if ((dirtyFlags & 0x4bL) != 0) {
                tvSubjectDurationText = useParameterTime ? parameterDurationText : selectedDurationText;
                tvSelectSubjectTimeText = useParameterTime ? parameterTimeText : selectedTimeText;
        }
        // Runs only on a full rebind, since no setter sets 0x40; this class activates btnPass once
        // and never resets it.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindingAdapterKt.isActivated(this.btnPass, true);
        }
        // The time and duration views are rewritten whenever either date or the parameter changes,
        // the same mask that computed their text.
        if ((dirtyFlags & 0x4bL) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectSubjectTime, tvSelectSubjectTimeText);
            TextViewBindingAdapter.setText(this.tvSubjectDuration, tvSubjectDurationText);
        }
        // The campus, student and teaching-way views each show the selected value or, when it is
        // null, the parameter's value resolved above.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectCampus, campusCampusName);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectStudent, studentInfoPayCode);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, tvContentText);
            TextViewBindingAdapter.setText(this.tvRemark, tvRemarkText);
            TextViewBindingAdapter.setText(this.tvStudentCode, tvStudentCodeText);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectTeachingWay, teachingMethodName);
        }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x40 before
   * any binding runs. Bits 0 to 6 are listed below; higher bits are only ever set on the local
   * copy inside executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): endDate
        flag 1 (0x2L): parameter
        flag 2 (0x4L): studentInfo
        flag 3 (0x8L): beginDate
        flag 4 (0x10L): teachingMethod
        flag 5 (0x20L): campus
        flag 6 (0x40L): android.databinding.injected
    flag mapping end*/
}
