/*
 * Copies text fields of a Teach1v1ClockDetailBean into six TextViews of an already inflated
 * layout, using the Android data binding runtime. The constructor finds every view in a fixed
 * array slot, clears their binding tags and schedules a first pass. setData and invalidateAll each
 * raise a bit in mDirtyFlags and request a rebind; executeBindings later snapshots and clears
 * those bits, formats the strings and writes them. mDirtyFlags is the only state shared between
 * callers and the binding pass, so every access to it holds the object lock. The bean itself is
 * not observed, so edits made inside it appear only after setData or invalidateAll is called
 * again.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class Activity1v1ClockDetailBindingImpl extends Activity1v1ClockDetailBinding  {

    /**
     * Null because no included layout is bound as a nested binding; the title bar in slot 7 is
     * kept only as a plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to binding-array slots 7 to 16 for views that have an id but no
     * expression; slots 0 to 6 are the root and the views with bound text, which are located by
     * their binding tags.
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
        sViewsWithIds.put(R.id.tv_picture, 15);
        sViewsWithIds.put(R.id.rv_content, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 17 is the slot count, indexes 0 to 16, and it must cover the largest slot used in the id map
     * and in the cast list below.
     */
    public Activity1v1ClockDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[n] is cast to the view type the base constructor expects at that position, and
     * the 0 says no observable fields are tracked, which is why onFieldChange never reports a
     * change.
     */
    private Activity1v1ClockDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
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
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.tvSelectCampus.setTag(null);
        this.tvSelectStudent.setTag(null);
        this.tvSelectTeachingWay.setTag(null);
        this.tvSelectTimeEnd.setTag(null);
        this.tvSelectTimeStart.setTag(null);
        this.tvSubjectDuration.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the six views show placeholder text even if setData is
        // never called; it also replaces the all-ones start value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs bit 0x2; since executeBindings tests both bits together, this
        // forces a full rewrite of all six views.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from a setData or invalidateAll call until executeBindings clears the flags
        // in its snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 6 is accepted and forwarded to setData; a value of another type under id 6 fails the
     * cast with ClassCastException, and any other id returns false with no change.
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

    public void setData(@Nullable com.seldevex.app.model.data.Teach1v1ClockDetailBean Data) {
        // The bean is stored before bit 0x1 is raised, so the pass that sees the bit reads the new
        // bean; several calls before that pass normally collapse into one pass showing the last
        // bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Always false: no observable fields are registered, so changes inside the bean never mark
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setData during this pass
        // raises a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataStudentName = null;
        java.lang.String dataEndDate = null;
        java.lang.String _widget_campus = null;
        java.lang.String dataHours = null;
        java.lang.String dataSubName = null;
        java.lang.String _widget_time_start = null;
        java.lang.String _widget_teaching_mode = null;
        java.lang.String _widget_time_end = null;
        java.lang.String dataOnlineRecordContent = null;
        java.lang.String dataBeginDate = null;
        java.lang.String dataCampusName = null;
        java.lang.String dataSubNameText = null;
        java.lang.String dataHoursText = null;
        java.lang.String _widget_student_name = null;
        java.lang.String dataStudentNameInfo = null;
        java.lang.String _widget_class_duration = null;
        // Read once into a local so the whole pass uses one bean even if setData replaces it
        // meanwhile.
        com.seldevex.app.model.data.Teach1v1ClockDetailBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean every getter is skipped, so all seven values fall back to the
            // placeholder and both arguments of the student format below are "-".
            if (data != null) {
                // read data.beginDate
                dataBeginDate = data.getBeginDate();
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
                // read data.subName
                dataSubName = data.getSubName();
            }

            // missing values are shown as "-"
            _widget_student_name = dataStudentName != null ? dataStudentName : "-";
            _widget_time_start = dataBeginDate != null ? dataBeginDate : "-";
            dataSubNameText = dataSubName != null ? dataSubName : "-";
            _widget_campus = dataCampusName != null ? dataCampusName : "-";
            _widget_teaching_mode = dataOnlineRecordContent != null ? dataOnlineRecordContent : "-";
            dataHoursText = dataHours != null ? dataHours : "-";
            _widget_time_end = dataEndDate != null ? dataEndDate : "-";
            // Example: studentName null and subName "Math" give format arguments ("-", "Math");
            // the string resource alone decides how they are arranged.
            dataStudentNameInfo = tvSelectStudent.getResources().getString(R.string.addition_expend_recorder_1v1_student_name_format, _widget_student_name, dataSubNameText);
            // Example: hours "2" is passed as the single format argument; a null hours value
            // passes "-".
            _widget_class_duration = tvSubjectDuration.getResources().getString(R.string.select_teach_student_grade_time_format_str, dataHoursText);
        }
        // Only bits 0x1 and 0x2 exist, so any non-empty snapshot rewrites all six views with the
        // values computed above.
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
