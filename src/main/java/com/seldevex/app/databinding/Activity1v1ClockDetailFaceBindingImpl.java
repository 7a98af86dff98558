/*
 * Binds a Teach1v1ClockDetailBean into the face-check variant of the clock detail layout with a
 * dirty-flag cycle: setData or invalidateAll raise a bit and request a rebind, and executeBindings
 * snapshots and clears the bits under the lock, then writes six TextViews. The teacher and student
 * face-check rows, recording buttons, result images and efficient-time text are only located and
 * handed to the base class as fields; no code here sets their content. All view lookups happen
 * once, in the constructor, through a 31-slot array.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class Activity1v1ClockDetailFaceBindingImpl extends Activity1v1ClockDetailFaceBinding  {

    /**
     * No included layout is bound as a nested binding; slot 7 holds the title bar as a plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for views without expressions, in slots 7 to 30; slots 15 to 28 hold the face-check
     * section, and 0 to 6 are found by binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inc_title_bar, 7);
        sViewsWithIds.put(R.id.root_view, 8);
        sViewsWithIds.put(R.id.tv_student_name, 9);
        sViewsWithIds.put(R.id.tv_teaching_way, 10);
        sViewsWithIds.put(R.id.tv_subject_time, 11);
        sViewsWithIds.put(R.id.ll_time, 12);
        sViewsWithIds.put(R.id.tv_subject_duration_title, 13);
        sViewsWithIds.put(R.id.tv_campus, 14);
        sViewsWithIds.put(R.id.txt_sys_check, 15);
        sViewsWithIds.put(R.id.txt_teacher_face, 16);
        sViewsWithIds.put(R.id.ll_teacher_face_check_result, 17);
        sViewsWithIds.put(R.id.txt_teacher_face_check_result, 18);
        sViewsWithIds.put(R.id.img_teacher_face_check_result, 19);
        sViewsWithIds.put(R.id.txt_teacher_face_recording, 20);
        sViewsWithIds.put(R.id.btn_view_teacher_face_recording, 21);
        sViewsWithIds.put(R.id.txt_student_face, 22);
        sViewsWithIds.put(R.id.ll_student_face_check_result, 23);
        sViewsWithIds.put(R.id.txt_student_face_check_result, 24);
        sViewsWithIds.put(R.id.img_student_face_check_result, 25);
        sViewsWithIds.put(R.id.txt_student_face_recording, 26);
        sViewsWithIds.put(R.id.btn_view_student_face_recording, 27);
        sViewsWithIds.put(R.id.txt_face_efficient_time, 28);
        sViewsWithIds.put(R.id.tv_picture, 29);
        sViewsWithIds.put(R.id.rv_content, 30);
    }
    /**
     * Root LinearLayout from slot 0, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 31 slots, indexes 0 to 30, matching the highest slot in the id map.
     */
    public Activity1v1ClockDetailFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's parameter order, for example bindings[27] becomes
     * btnViewStudentFaceRecording and bindings[6] becomes tvSelectCampus; changing the layout's
     * slots means changing this list in step.
     */
    private Activity1v1ClockDetailFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the six views that receive text carry binding tags, so only they and the root are
        // cleared here.
        this.tvSelectCampus.setTag(null);
        this.tvSelectStudent.setTag(null);
        this.tvSelectTeachingWay.setTag(null);
        this.tvSelectTimeEnd.setTag(null);
        this.tvSelectTimeStart.setTag(null);
        this.tvSubjectDuration.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 alone is enough for executeBindings to recompute and rewrite every bound view.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever either bit is set, for example between a setData call and the
     * next pass.
     */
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
     * Id 6 is the bean property that setData also reports through notifyPropertyChanged; any other
     * id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setData((com.seldevex.app.model.data.Teach1v1ClockDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and makes the next pass show placeholders in all six views.
     */
    public void setData(@Nullable com.seldevex.app.model.data.Teach1v1ClockDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The bean is not observed, so changes to its fields need another setData or invalidateAll to
     * appear.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and zeroed in one locked step, so bits raised by a concurrent
        // setData survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String _widget_time_start = null;
        java.lang.String dataEndDate = null;
        java.lang.String dataStudentName = null;
        java.lang.String _widget_student_name = null;
        java.lang.String dataOnlineRecordContent = null;
        java.lang.String _widget_class_duration = null;
        java.lang.String dataHoursText = null;
        java.lang.String _widget_teaching_mode = null;
        java.lang.String dataSubNameText = null;
        java.lang.String dataHours = null;
        java.lang.String dataCampusName = null;
        java.lang.String dataSubName = null;
        java.lang.String dataStudentNameInfo = null;
        java.lang.String dataBeginDate = null;
        java.lang.String _widget_time_end = null;
        // Read once so every getter in this pass uses the same bean even if setData runs
        // meanwhile.
        com.seldevex.app.model.data.Teach1v1ClockDetailBean data = mData;
        java.lang.String _widget_campus = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean the getters are skipped and every value below falls back to the
            // placeholder.
            if (data != null) {
                // read data.studentName
                dataStudentName = data.getStudentName();
                // read data.endDate
                dataEndDate = data.getEndDate();
                // read data.campusName
                dataCampusName = data.getCampusName();
                // read data.hours
                dataHours = data.getHours();
                // read data.onlineRecordContent
                dataOnlineRecordContent = data.getOnlineRecordContent();
                // read data.beginDate
                dataBeginDate = data.getBeginDate();
                // read data.subName
                dataSubName = data.getSubName();
            }

            // missing values are shown as "-"
            dataSubNameText = dataSubName != null ? dataSubName : "-";
            _widget_campus = dataCampusName != null ? dataCampusName : "-";
            dataHoursText = dataHours != null ? dataHours : "-";
            _widget_student_name = dataStudentName != null ? dataStudentName : "-";
            _widget_time_start = dataBeginDate != null ? dataBeginDate : "-";
            _widget_teaching_mode = dataOnlineRecordContent != null ? dataOnlineRecordContent : "-";
            _widget_time_end = dataEndDate != null ? dataEndDate : "-";
            // Example: hours "1.5" becomes the single argument of the duration format; null passes
            // "-".
            _widget_class_duration = tvSubjectDuration.getResources().getString(R.string.select_teach_student_grade_time_format_str, dataHoursText);
            // Example: studentName and subName both null give arguments ("-", "-"); the string
            // resource decides the final wording.
            dataStudentNameInfo = tvSelectStudent.getResources().getString(R.string.addition_expend_recorder_1v1_student_name_format, _widget_student_name, dataSubNameText);
        }
        // Views are written only when the same mask 0x3 held above, so they always receive the
        // values computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectCampus, _widget_campus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectStudent, dataStudentNameInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectTeachingWay, _widget_teaching_mode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectTimeEnd, _widget_time_end);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectTimeStart, _widget_time_start);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubjectDuration, _widget_class_duration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
