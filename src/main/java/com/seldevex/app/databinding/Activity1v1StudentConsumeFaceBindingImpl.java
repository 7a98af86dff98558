/*
 * Drives the course-info and student-name texts of the face layout from a StudentConsume1v1Data
 * object. Three triggers mark work in mDirtyFlags and then ask for a rebind: setData ORs in 0x2, a
 * notice from the observed student field ORs in 0x1, and invalidateAll sets 0x4. executeBindings
 * takes and zeroes the mask under the lock, reads data.student.get() step by step with null
 * checks, and sets both texts, falling back to "--" for a null name. It also keeps the listener on
 * the current student field and forwards the pass to the stub's binding once that exists.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.seldevex.app.R;

public class Activity1v1StudentConsumeFaceBindingImpl extends Activity1v1StudentConsumeFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for views found by id: inc_title_bar goes to 3, the ViewStub to 4 and
        // iv_avatar to 5. The root and both texts in slots 0 to 2 are located through their tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc_title_bar, 3);
        sViewsWithIds.put(R.id.vsb_location_service_disable, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
    }

    public Activity1v1StudentConsumeFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six entries cover the slot indices 0 through 5 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Activity1v1StudentConsumeFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is declared; executeBindings binds it, as id 0, to
        // data.student. The casts take tvCourseInfo from slot 1 and tvStudentName from slot 2.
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
        // Lets the stub's binding, once the stub is inflated, be reached from and run with this
        // binding.
        this.vsbLocationServiceDisable.setContainingBinding(this);
        setRootTag(root);
        // Schedules an initial pass before any data arrives; with mData null, the name text shows
        // "--" and the course text is cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone suffices, because executeBindings acts on any bit in 0x7.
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
        // Only id 6, the one setData announces through notifyPropertyChanged, is accepted; other
        // ids report false.
        if (6 == variableId) {
            setData((com.seldevex.app.ui.expend.data.StudentConsume1v1Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.seldevex.app.ui.expend.data.StudentConsume1v1Data Data) {
        // Writing the field and then OR-ing 0x2 ensures the next pass reads the new object and
        // shifts observation to its student field.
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
        // Field id 0 is what ObservableField sends when its value is set; the true result leads
        // the base class to schedule a rebind.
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
        // Reading and zeroing the mask together under the lock means a change during this pass is
        // kept for the next one.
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

        // Any of the three triggers re-reads the whole chain, because both texts come from the
        // same student value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.student
                    dataStudent = data.getStudent();
                }
                // With data or its student null, null is registered, so no stale student field
                // keeps triggering this binding.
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
            // The 0x8 and 0x10 bits mark which branch of the name fallback applies and are set on
            // the local copy only.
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
        // Example: courseInfo "Art" with name "Lee" shows "Art" and "Lee"; if the name is null,
        // the name text becomes "--".
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseInfo, dataStudentCourseInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentName, studentNameText);
        }
        // Runs the stub's pending bindings only after it has been inflated; before that getBinding
        // returns null.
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
