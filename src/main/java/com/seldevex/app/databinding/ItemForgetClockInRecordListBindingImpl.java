/*
 * Fills three text views of a forget-clock-in record row from a StudentForgetClockInRecordsBean.
 * setData stores the bean and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings
 * turns the class, time and apply-time fields into formatted strings from string resources. The
 * other mapped views, such as the student list and the status texts, are only located here and are
 * never written by this class.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.StudentForgetClockInRecordsBean;

public class ItemForgetClockInRecordListBindingImpl extends ItemForgetClockInRecordListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views that only need lookup by id go into slots 4 to 10 of the bindings array.
    sViewsWithIds.put(R.id.view_line, 4);
    sViewsWithIds.put(R.id.ll_student_list, 5);
    sViewsWithIds.put(R.id.rv_student_list, 6);
    sViewsWithIds.put(R.id.ll_look_all_student, 7);
    sViewsWithIds.put(R.id.ll_look_remark, 8);
    sViewsWithIds.put(R.id.txt_approval_status, 9);
    sViewsWithIds.put(R.id.txt_refuse, 10);
  }

  /**
   * Every bit is set at first, but the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemForgetClockInRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 11 slots, covering the root at 0, the three bound text views at 1 to 3 and the
    // id-mapped views at 4 to 10.
    this( bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemForgetClockInRecordListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the superclass parameters; slot 0 is the row's ConstraintLayout,
    // passed on as llItem.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (View) bindings[4]
        );
    // Only the root and the three text views carried binding tags, so only these are cleared.
    this.llItem.setTag(null);
    this.txtClassName.setTag(null);
    this.txtClassTime.setTag(null);
    this.txtMakeUpTime.setTag(null);
    setRootTag(root);
    // Forces a first pass so the texts are formatted even before any data is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 0x2, which still passes the 0x3 mask in executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts variable id 6 only; other ids return false and leave the binding untouched.
    if (6 == variableId) {
      setData((StudentForgetClockInRecordsBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable StudentForgetClockInRecordsBean Data) {
    // The field is written outside the lock, and only the dirty bit is set under it.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    // Announces property id 6 and then schedules executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is tracked, so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setData during the pass leaves a bit set for
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String txtMakeUpTimeResourcesGetStringStudentForgetClockInRecordsApplyTimeDataApplyTime = null;
    String txtClassNameResourcesGetStringStudentForgetClockInRecordsClassNameDataClassNameDataClassTypeContent = null;
    String dataClassName = null;
    String dataBeginTime = null;
    String dataTimetableDate = null;
    String dataEndTime = null;
    String dataApplyTime = null;
    String dataClassTypeContent = null;
    String txtClassTimeResourcesGetStringStudentForgetClockInRecordsClassTimeDataTimetableDateDataBeginTimeDataEndTime = null;
    StudentForgetClockInRecordsBean data = mData;

    // Any pending bit recomputes all three strings at once.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null bean every field stays null and the strings are still formatted.
      if (data != null) {
        // read data.className
        dataClassName = data.getClassName();
        // read data.beginTime
        dataBeginTime = data.getBeginTime();
        // read data.timetableDate
        dataTimetableDate = data.getTimetableDate();
        // read data.endTime
        dataEndTime = data.getEndTime();
        // read data.applyTime
        dataApplyTime = data.getApplyTime();
        // read data.classTypeContent
        dataClassTypeContent = data.getClassTypeContent();
      }

      // The values are passed as format arguments in a fixed order: date, begin time, end time.
      // Under Java formatting, a %s placeholder given null prints "null", so a missing field shows
      // up as that word in the text.
      txtClassTimeResourcesGetStringStudentForgetClockInRecordsClassTimeDataTimetableDateDataBeginTimeDataEndTime = txtClassTime.getResources().getString(R.string.student_forget_clock_in_records_class_time, dataTimetableDate, dataBeginTime, dataEndTime);
      txtMakeUpTimeResourcesGetStringStudentForgetClockInRecordsApplyTimeDataApplyTime = txtMakeUpTime.getResources().getString(R.string.student_forget_clock_in_records_apply_time, dataApplyTime);
      txtClassNameResourcesGetStringStudentForgetClockInRecordsClassNameDataClassNameDataClassTypeContent = txtClassName.getResources().getString(R.string.student_forget_clock_in_records_class_name, dataClassName, dataClassTypeContent);
    }
    // Views are written only in a pass where 0x1 or 0x2 was pending.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.txtClassName, txtClassNameResourcesGetStringStudentForgetClockInRecordsClassNameDataClassNameDataClassTypeContent);
      TextViewBindingAdapter.setText(this.txtClassTime, txtClassTimeResourcesGetStringStudentForgetClockInRecordsClassTimeDataTimetableDateDataBeginTimeDataEndTime);
      TextViewBindingAdapter.setText(this.txtMakeUpTime, txtMakeUpTimeResourcesGetStringStudentForgetClockInRecordsApplyTimeDataApplyTime);
    }
  }
}
