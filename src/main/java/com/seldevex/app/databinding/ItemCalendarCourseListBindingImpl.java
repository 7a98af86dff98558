/*
 * Turns one TimetableDetail into the calendar course item's texts and checked states. setData or
 * invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the instance lock, reads the record's fields once, swaps nulls for
 * placeholders and writes all seven views in one pass. hasPendingBindings reports whether bits are
 * still waiting.
 */
package com.seldevex.app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;
import com.seldevex.app.model.data.TimetableDetail;
import com.seldevex.app.model.enumdata.ExpendEnum;
import com.seldevex.base.util.StringUtils;

public class ItemCalendarCourseListBindingImpl extends ItemCalendarCourseListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // 0x1: data changed, 0x2: invalidate all
  private long mDirtyFlags = -1L;

  public ItemCalendarCourseListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, one per view; with no id map, mapBindings finds the views by their binding
    // tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemCalendarCourseListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root LinearLayout; the local field count of 0 means no observable fields are
    // watched, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.CheckedTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.CheckedTextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Tags are cleared once the views are mapped, and setRootTag then ties the root view to this
    // binding.
    this.ctvCourseState.setTag(null);
    this.llItem.setTag(null);
    this.tvAttendance.setTag(null);
    this.tvCampusName.setTag(null);
    this.tvCourseName.setTag(null);
    this.tvCourseTime.setTag(null);
    this.tvCourseType.setTag(null);
    setRootTag(root);
    // Starts with a full bind, so the views get placeholder text even before setData is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here, since bit 0x2 alone makes every expression in
        // executeBindings recompute.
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
    // 6 is the id of the "data" variable
    if (6 == variableId) {
      setData((TimetableDetail) variable);
    }
    else {
      // Unknown ids return false, so a caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable TimetableDetail Data) {
    // The field is written before the dirty bit is set, so the rebind it requests reads the new
    // record.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every call, because the binding watches no observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setData arriving during this pass
      // sets fresh bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TimetableDetail data = mData;
    Integer dataShouldClassNum = null;
    Integer dataTotalNum = null;
    String dataRealEndTime = null;
    String dataRealBeginTime = null;
    boolean dataShouldClassNumIsNull = false;
    boolean dataTotalNumIsNull = false;
    boolean dataRealEndTimeIsNull = false;
    boolean dataRealBeginTimeIsNull = false;
    String campusNameText = null;
    String classTypeText = null;
    String classNameText = null;
    boolean dataExpendIsNotExpend = false;
    boolean participationNumIsZero = false;
    String courseStateText = null;

    // Either bit 0x1 or 0x2 means every expression must be recomputed; with neither set, the views
    // are left as they are.
    if ((dirtyFlags & 0x3L) != 0) {
      int notExpendType = ExpendEnum.NOT_EXPEND.getType();
      Integer dataParticipationNum = null;
      Integer dataExpend = null;
      String dataCampusName = null;
      String dataClassTypeContent = null;
      String dataClassName = null;

      if (data != null) {
        dataShouldClassNum = data.getShouldClassNum();
        dataTotalNum = data.getTotalNum();
        dataExpend = data.isExpend();
        dataCampusName = data.getCampusName();
        dataRealEndTime = data.getRealEndTime();
        dataRealBeginTime = data.getRealBeginTime();
        dataClassTypeContent = data.getClassTypeContent();
        dataClassName = data.getClassName();
        dataParticipationNum = data.getParticipationNum();
      }

      dataShouldClassNumIsNull = dataShouldClassNum == null;
      dataTotalNumIsNull = dataTotalNum == null;
      campusNameText = StringUtils.ifEmpty(dataCampusName, "-");
      dataRealEndTimeIsNull = dataRealEndTime == null;
      dataRealBeginTimeIsNull = dataRealBeginTime == null;
      classTypeText = StringUtils.ifEmpty(dataClassTypeContent, "-");
      classNameText = StringUtils.ifEmpty(dataClassName, "-");
      // safeUnbox yields 0 for a null count, so a missing participation number counts as zero.
      int safeUnboxDataParticipationNum = ViewDataBinding.safeUnbox(dataParticipationNum);
      if ((dirtyFlags & 0x3L) != 0) {
        // The upper bits only record, for this call, which side each null or zero test took; they
        // live in the local copy and never reach mDirtyFlags.
        dirtyFlags |= dataShouldClassNumIsNull ? 0x2000L : 0x1000L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= dataTotalNumIsNull ? 0x8L : 0x4L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= dataRealEndTimeIsNull ? 0x800L : 0x400L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= dataRealBeginTimeIsNull ? 0x80L : 0x40L;
      }
      if (dataExpend != null) {
        // Integer.equals boxes the int first, so this is true only for the same numeric value; a
        // null expend value counts as not matching.
        dataExpendIsNotExpend = dataExpend.equals(notExpendType);
      } else {
        dataExpendIsNotExpend = false;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= dataExpendIsNotExpend ? 0x20L : 0x10L;
      }
      participationNumIsZero = safeUnboxDataParticipationNum == 0;
      // A NOT_EXPEND record shows the unused label; anything else, null included, shows the
      // consumed one.
      courseStateText = ctvCourseState.getResources().getString(dataExpendIsNotExpend
          ? R.string.home_course_list_state_unused
          : R.string.home_course_list_state_consumed);
      if ((dirtyFlags & 0x3L) != 0) {
        if (participationNumIsZero) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
    }

    // only compared when someone took part
    boolean shouldClassNumLessThanTotalNum = false;
    // Bit 0x100 is set only when the participation number is non-zero, so the counts are compared
    // only then; shouldClassNum 5 and totalNum 8 give true.
    if ((dirtyFlags & 0x100L) != 0) {
      int safeUnboxDataTotalNum = ViewDataBinding.safeUnbox(dataTotalNum);
      shouldClassNumLessThanTotalNum = ViewDataBinding.safeUnbox(dataShouldClassNum) < safeUnboxDataTotalNum;
    }

    boolean attendanceChecked = false;
    String courseTimeText = null;
    String attendanceText = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // Null counts become 0 and null times become empty strings before formatting.
      int totalNumValue = dataTotalNumIsNull ? 0 : dataTotalNum.intValue();
      String beginTime = dataRealBeginTimeIsNull ? "" : dataRealBeginTime;
      String endTime = dataRealEndTimeIsNull ? "" : dataRealEndTime;
      int shouldClassNumValue = dataShouldClassNumIsNull ? 0 : dataShouldClassNum.intValue();
      Resources resources = tvCourseTime.getResources();
      // Begin and end times fill the duration string's two arguments in that order; a record with
      // both times null passes two empty strings.
      courseTimeText = resources.getString(R.string.home_course_list_duration_time, beginTime, endTime);
      attendanceText = tvAttendance.getResources().getString(
          R.string.home_course_list_course_student_attendance, shouldClassNumValue, totalNumValue);
      // Zero participation checks the attendance view outright; otherwise it is checked when
      // shouldClassNum is below totalNum, so 5 and 8 check it while 8 and 8 do not.
      attendanceChecked = participationNumIsZero ? true : shouldClassNumLessThanTotalNum;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // The checked state and the label both follow the same NOT_EXPEND test, so they always
      // agree.
      this.ctvCourseState.setChecked(dataExpendIsNotExpend);
      TextViewBindingAdapter.setText(this.ctvCourseState, courseStateText);
      this.tvAttendance.setChecked(attendanceChecked);
      TextViewBindingAdapter.setText(this.tvAttendance, attendanceText);
      TextViewBindingAdapter.setText(this.tvCampusName, campusNameText);
      TextViewBindingAdapter.setText(this.tvCourseName, classNameText);
      TextViewBindingAdapter.setText(this.tvCourseTime, courseTimeText);
      TextViewBindingAdapter.setText(this.tvCourseType, classTypeText);
    }
  }
}
