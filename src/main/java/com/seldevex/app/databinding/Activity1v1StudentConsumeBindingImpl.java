/*
 * Keeps the course-info and student-name texts of the student consume layout in step with
 * StudentConsume1v1Data. mDirtyFlags records what changed: setData ORs in 0x2, a change on the
 * observed student field ORs in 0x1, and invalidateAll resets the mask to 0x4; each then requests
 * a rebind. executeBindings takes and clears the mask under the lock and follows
 * data.student.get() with null checks. It then writes both texts, showing a null name as "--",
 * registers on the current student field and runs any inflated stub binding.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.seldevex.app.R;

public class Activity1v1StudentConsumeBindingImpl extends Activity1v1StudentConsumeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, so iv_avatar lands in slot 5 and is read
        // back as the ImageView. Slots 0, 1 and 2 are not in this map; they hold the three views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc_title_bar, 3);
        sViewsWithIds.put(R.id.vsb_location_service_disable, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
    }

    public Activity1v1StudentConsumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Activity1v1StudentConsumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, id 0, which executeBindings fills with data.student.
        // Slot 1 becomes tvCourseInfo, slot 2 becomes tvStudentName, and the ViewStub in slot 4 is
        // wrapped in a proxy.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        this.clRoot.setTag(null);
        this.tvCourseInfo.setTag(null);
        this.tvStudentName.setTag(null);
        // Ties the stub to this binding, so the stub's own binding can be reached from here once
        // it is inflated.
        this.vsbLocationServiceDisable.setContainingBinding(this);
        setRootTag(root);
        // Forces a first pass even if setData is never called: with mData null, the course text is
        // set to null and the name shows "--".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, since any of the low three bits makes
                // executeBindings refresh both texts.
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
        boolean variableSet = true;
        // 6 is the same id that setData passes to notifyPropertyChanged; any other id returns
        // false so the caller knows nothing was set.
        if (6 == variableId) {
            setData((com.seldevex.app.ui.expend.data.StudentConsume1v1Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.seldevex.app.ui.expend.data.StudentConsume1v1Data Data) {
        // The 0x2 bit makes the next pass re-read mData and move the listener onto the new
        // object's student field.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataStudent((androidx.databinding.ObservableField<com.seldevex.app.model.data.StudentConsume1v1Info>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataStudent(androidx.databinding.ObservableField<com.seldevex.app.model.data.StudentConsume1v1Info> DataStudent, int fieldId) {
        // A set on an ObservableField is reported with field id 0; returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataStudentStudentName = null;
        java.lang.String dataStudentCourseInfo = null;
        java.lang.String studentNameText = null;
        boolean dataStudentStudentNameIsNull = false;
        com.seldevex.app.ui.expend.data.StudentConsume1v1Data data = mData;
        androidx.databinding.ObservableField<com.seldevex.app.model.data.StudentConsume1v1Info> dataStudent = null;
        com.seldevex.app.model.data.StudentConsume1v1Info dataStudentGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.student
                    dataStudent = data.getStudent();
                }
                // Re-registers slot 0 on each pass; when data or its student is null, the argument
                // is null and no student field stays observed.
                updateRegistration(0, dataStudent);


                if (dataStudent != null) {
                    // read data.student.get()
                    dataStudentGet = dataStudent.get();
                }


                if (dataStudentGet != null) {
                    // read data.student.courseInfo
                    dataStudentCourseInfo = dataStudentGet.getCourseInfo();
                    // read data.student.studentName
                    dataStudentStudentName = dataStudentGet.getStudentName();
                }


                // read data.student.studentName == null
                dataStudentStudentNameIsNull = (dataStudentStudentName) == (null);
            // Bits 0x8 and 0x10 record which side of the name fallback was taken; they go into the
            // local copy only.
            if((dirtyFlags & 0x7L) != 0) {
                if(dataStudentStudentNameIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // missing student name is shown as "--"
                studentNameText = ((dataStudentStudentNameIsNull) ? ("--") : (dataStudentStudentName));
        }
        // Example: a student with courseInfo "Math" and a null name gives "Math" and "--"; a null
        // student clears the course text and still shows "--".
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseInfo, dataStudentCourseInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentName, studentNameText);
        }
        // The stub's binding is null until the stub has been inflated, so nothing runs for it
        // before that.
        if (this.vsbLocationServiceDisable.getBinding()!= null) {
            executeBindingsOn(vsbLocationServiceDisable.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.student
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.student.get().studentName == null ? "--" : data.student.get().studentName
        flag 4 (0x10L): data.student.get().studentName == null ? "--" : data.student.get().studentName
    flag mapping end*/
}
