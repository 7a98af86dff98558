/*
 * Concrete binding for the camera screen: it wires view slots to the base fields and turns
 * watermark data and teacher info into text for the student name, tip and teacher name views. Each
 * setter stores its value, ORs a dirty bit into mDirtyFlags under the object lock and requests a
 * rebind. executeBindings then snapshots and clears those bits and recomputes only the text groups
 * whose bits were set. Bit 0x2 drives the student name and tip, 0x4 drives the teacher name, and
 * invalidateAll sets 0x8; location is assigned 0x1, but setLocation never sets it.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;
import com.seldevex.app.model.data.LocationInfo;
import com.seldevex.app.model.data.TakePhotoWatermarkData;
import com.seldevex.app.model.data.TeacherInformationBean;

public class ActivityClockTakePhotoBindingImpl extends ActivityClockTakePhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are absent here because they hold the tagged text views tvTeacherName,
        // tvStudentName and tvTakeTip, and slot 0 is the root.
        sViewsWithIds.put(R.id.cv_camera_view, 4);
        sViewsWithIds.put(R.id.iv_preview, 5);
        sViewsWithIds.put(R.id.cl_watermark_parent, 6);
        sViewsWithIds.put(R.id.iv_watermark_logo, 7);
        sViewsWithIds.put(R.id.tv_time_content, 8);
        sViewsWithIds.put(R.id.tv_location_content, 9);
        sViewsWithIds.put(R.id.tv_location, 10);
        sViewsWithIds.put(R.id.view_action_bg, 11);
        sViewsWithIds.put(R.id.ib_take_picture, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
        sViewsWithIds.put(R.id.ib_change_camera, 14);
        sViewsWithIds.put(R.id.btn_cancel, 15);
    }

    public ActivityClockTakePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, three tagged text views and twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityClockTakePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.otaliastudios.cameraview.CameraView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[11]
            );
        // The four views located by binding tag have their tags reset to null, and then setRootTag
        // links this binding to root.
        this.rootView.setTag(null);
        this.tvStudentName.setTag(null);
        this.tvTakeTip.setTag(null);
        this.tvTeacherName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both masks used by executeBindings, 0xa and 0xc, so
                // invalidateAll recomputes the student, tip and teacher text together.
                mDirtyFlags = 0x8L;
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
        // Ids 13, 6 and 20 route to the three setters; any other id returns false to signal that
        // this layout does not declare that variable.
        if (13 == variableId) {
            setLocation((com.seldevex.app.model.data.LocationInfo) variable);
        }
        else if (6 == variableId) {
            setData((com.seldevex.app.model.data.TakePhotoWatermarkData) variable);
        }
        else if (20 == variableId) {
            setTeacherInfo((com.seldevex.app.model.data.TeacherInformationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@Nullable LocationInfo Location) {
        // Only the field changes here; no dirty bit is set and no rebind is requested.
        this.mLocation = Location;
    }
    @Override
    public void setData(@Nullable TakePhotoWatermarkData Data) {
        this.mData = Data;
        // Setting the bit under the same lock that executeBindings takes means the update cannot
        // fall between the pass's snapshot and its reset.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers registered for property id 6 are told before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTeacherInfo(@Nullable TeacherInformationBean TeacherInfo) {
        this.mTeacherInfo = TeacherInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so setters that run during this pass
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldevex.app.model.data.TakePhotoWatermarkData data = mData;
        com.seldevex.app.model.data.TeacherInformationBean teacherInfo = mTeacherInfo;
        java.lang.String dataStudentName = null;
        boolean dataIsReissue = false;
        boolean dataStudentNameNull = false;
        java.lang.String takeTip = null;
        java.lang.String studentNameDataStudentNameInlRelatedS = null;
        java.lang.String androidStringClockTakePhotoWatermarkStudentNameFormatStudentName = null;
        java.lang.String teacherInfoUserName = null;
        boolean teacherNameNull = false;
        java.lang.String teacherNameNull0StudentNameJavaLangString = null;
        java.lang.String androidStringClockTakePhotoWatermarkTeacherNameFormatTeacherNameJavaLangString = null;

        // 0xa means data changed (0x2) or a full refresh (0x8) was requested; if neither is set,
        // the student name and tip views are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            // If data is null, the name stays null and isReissue stays false, so the placeholder
            // name and the normal tip are shown.
            if (data != null) {
                // read data.studentName
                dataStudentName = data.getStudentName();
                // read data.isReissue()
                dataIsReissue = data.isReissue();
            }
            // The 0x100/0x200 and 0x40/0x80 bits only record the branch taken in the local copy;
            // nothing below tests them.
            if((dirtyFlags & 0xaL) != 0) {
                if(dataIsReissue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            dataStudentNameNull = dataStudentName == null;
            // For example, isReissue true selects clock_take_photo_makeup_tip and false selects
            // clock_take_photo_tip; both strings are read from tvTakeTip's resources.
            if (dataIsReissue) {
                    takeTip = tvTakeTip.getResources().getString(R.string.clock_take_photo_makeup_tip);
            }
            else {
                    takeTip = tvTakeTip.getResources().getString(R.string.clock_take_photo_tip);
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(dataStudentNameNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            if (teacherInfo != null) {
                // read teacherInfo.userName
                teacherInfoUserName = teacherInfo.getUserName();
            }
            // If teacherInfo is null, teacherInfoUserName stays null and the name counts as
            // missing.
            teacherNameNull = teacherInfoUserName == null;
            if((dirtyFlags & 0xcL) != 0) {
                if(teacherNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            if (teacherNameNull) {
                    // A missing teacher name becomes "-" before formatting, so a null userName
                    // fills the teacher name format with "-".
                    teacherNameNull0StudentNameJavaLangString = "-";
            }
            else {
                    teacherNameNull0StudentNameJavaLangString = teacherInfoUserName;
            }
                androidStringClockTakePhotoWatermarkTeacherNameFormatTeacherNameJavaLangString = tvTeacherName.getResources().getString(R.string.clock_take_photo_watermark_teacher_name_format, teacherNameNull0StudentNameJavaLangString);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            if (dataStudentNameNull) {
                    studentNameDataStudentNameInlRelatedS = "-";
            }
            else {
                    studentNameDataStudentNameInlRelatedS = dataStudentName;
            }
                // The student name, or "-" when it is null, is passed as the format argument of
                // clock_take_photo_watermark_student_name_format.
                androidStringClockTakePhotoWatermarkStudentNameFormatStudentName = tvStudentName.getResources().getString(R.string.clock_take_photo_watermark_student_name_format, studentNameDataStudentNameInlRelatedS);
        }

        // Text is pushed only for dirty groups, so a teacher-only change (0x4) leaves the student
        // name and tip as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvStudentName, androidStringClockTakePhotoWatermarkStudentNameFormatStudentName);
            TextViewBindingAdapter.setText(this.tvTakeTip, takeTip);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvTeacherName, androidStringClockTakePhotoWatermarkTeacherNameFormatTeacherNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): data
        flag 2 (0x4L): teacherInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
