/*
 * Fills one list row from a CardTeachStudentBean: the student name, the student code, and a
 * face-check result made of an icon, a text and a text color. setData stores the bean, sets dirty
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings later takes
 * and clears the flags, reads the bean and writes every bound view when either bit is set. The
 * setters and executeBindings share mDirtyFlags, so each change or read-and-clear of it happens
 * inside synchronized(this).
 */
package com.seldevex.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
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

import com.seldevex.app.R;
import com.seldevex.app.model.data.CardTeachStudentBean;

public class ItemMakeUpMissedLessonStudentListBindingImpl extends ItemMakeUpMissedLessonStudentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places the views listed here into the given slots (5 and 6) of the bindings
        // array by their ids. The bound views in slots 0 to 4 are found through their binding
        // tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_student_face_check_result, 5);
        sViewsWithIds.put(R.id.img_delete, 6);
    }

    public ItemMakeUpMissedLessonStudentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, one slot for each index 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMakeUpMissedLessonStudentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. The arguments follow the superclass constructor
        // order, not slot order: slot 6 (the delete icon) comes first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the views' tags
        // are free for other use.
        this.imgTeacherFaceCheckResult.setTag(null);
        this.llItem.setTag(null);
        this.txtStudentCode.setTag(null);
        this.txtStudentName.setTag(null);
        this.txtTeacherFaceCheckResult.setTag(null);
        // Links this binding to the root view so later bind calls on that view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the row shows its "-"
        // and not-brushed defaults even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but nothing is lost: executeBindings tests the mask
                // 0x3, so bit 0x2 alone already forces a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings has zeroed the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the bindable id of the data variable. For any other id the method returns false
        // and stores nothing, so callers can tell the variable was not handled.
        if (6 == variableId) {
            setData((CardTeachStudentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CardTeachStudentBean Data) {
        // The bean is stored before the dirty bit is set, so the executeBindings that the bit
        // triggers reads the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for bindable property 6 that the data changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setData made during this pass sets fresh
            // bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceTxtTeacherFaceCheckResultAndroidColorApp_color_4ec652ImgTeacherFaceCheckResultAndroidDrawableIconNotBrushFaceTxtTeacherFaceCheckResultAndroidColorApp_color_dee44a10 = null;
        CardTeachStudentBean data = mData;
        String dataStudentCode = null;
        boolean dataLtClockFlag = false;
        boolean dataStudentCodeNull = false;
        String dataStudentCodeNullDataStudentCode = null;
        boolean dataStudentNameNull = false;
        String dataStudentName = null;
        String dataStudentNameNullDataStudentName = null;
        int txtTeacherFaceCheckResultAndroidColorApp_color_4ec652TxtTeacherFaceCheckResultAndroidColorApp_color_dee44a10 = 0;
        String dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceTxtTeacherFaceCheckResultTxtTeacherFaceCheckResultResourcesGetStringTextPassBrushFaceTxtTeacherFaceCheckResultTxtTeacherFaceCheckResultResourcesGetStringTextNotBrushFace = null;
        int dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceImgTeacherFaceCheckResultAndroidDrawableIconNotBrushFace = 0;

        // 0x3 combines the data bit (0x1) and the invalidate bit (0x2). If neither is set, no
        // value is computed and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null bean, code and name stay null and ltClockFlag stays false. The row
                // then shows "-" for both, with the not-brushed icon, text and color.
                if (data != null) {
                    // read data.studentCode
                    dataStudentCode = data.getStudentCode();
                    // read data.studentName
                    dataStudentName = data.getStudentName();
                    // read data.ltClockFlag
                    dataLtClockFlag = data.getLtClockFlag();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(dataLtClockFlag) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read data.studentCode == null
                    dataStudentCodeNull = (dataStudentCode) == (null);
                    // read data.studentName == null
                    dataStudentNameNull = (dataStudentName) == (null);
                // ltClockFlag true picks text_pass_brush_face, icon_pass_brush_face and color
                // app_color_4ec652. False picks text_not_brush_face, icon_not_brush_face and
                // app_color_DEE44A10.
                if (dataLtClockFlag) {
                    dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceTxtTeacherFaceCheckResultTxtTeacherFaceCheckResultResourcesGetStringTextPassBrushFaceTxtTeacherFaceCheckResultTxtTeacherFaceCheckResultResourcesGetStringTextNotBrushFace = txtTeacherFaceCheckResult.getResources().getString(R.string.text_pass_brush_face);
                }
                else {
                    dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceTxtTeacherFaceCheckResultTxtTeacherFaceCheckResultResourcesGetStringTextPassBrushFaceTxtTeacherFaceCheckResultTxtTeacherFaceCheckResultResourcesGetStringTextNotBrushFace = txtTeacherFaceCheckResult.getResources().getString(R.string.text_not_brush_face);
                }
                if (dataLtClockFlag) {
                    dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceImgTeacherFaceCheckResultAndroidDrawableIconNotBrushFace = R.drawable.icon_pass_brush_face;
                }
                else {
                    dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceImgTeacherFaceCheckResultAndroidDrawableIconNotBrushFace = R.drawable.icon_not_brush_face;
                }
                // Resolves the chosen drawable id through the image view's resources, so the same
                // branch decides both the icon and the text.
                dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceTxtTeacherFaceCheckResultAndroidColorApp_color_4ec652ImgTeacherFaceCheckResultAndroidDrawableIconNotBrushFaceTxtTeacherFaceCheckResultAndroidColorApp_color_dee44a10 = getDrawableFromResource(imgTeacherFaceCheckResult, dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceImgTeacherFaceCheckResultAndroidDrawableIconNotBrushFace);
                if (dataLtClockFlag) {
                    txtTeacherFaceCheckResultAndroidColorApp_color_4ec652TxtTeacherFaceCheckResultAndroidColorApp_color_dee44a10 = getColorFromResource(txtTeacherFaceCheckResult, R.color.app_color_4ec652);
                }
                else {
                    txtTeacherFaceCheckResultAndroidColorApp_color_4ec652TxtTeacherFaceCheckResultAndroidColorApp_color_dee44a10 = getColorFromResource(txtTeacherFaceCheckResult, R.color.app_color_DEE44A10);
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(dataStudentCodeNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read data.studentCode == null ? "-" : data.studentCode
                dataStudentCodeNullDataStudentCode = ((dataStudentCodeNull) ? ("-") : (dataStudentCode));


                if((dirtyFlags & 0x3L) != 0) {
                    if(dataStudentNameNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read data.studentName == null ? "-" : data.studentName
                dataStudentNameNullDataStudentName = ((dataStudentNameNull) ? ("-") : (dataStudentName));
        }
        // All five view properties are written together: a change to any bean field refreshes the
        // whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgTeacherFaceCheckResult, dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceTxtTeacherFaceCheckResultAndroidColorApp_color_4ec652ImgTeacherFaceCheckResultAndroidDrawableIconNotBrushFaceTxtTeacherFaceCheckResultAndroidColorApp_color_dee44a10);
            TextViewBindingAdapter.setText(this.txtStudentCode, dataStudentCodeNullDataStudentCode);
            TextViewBindingAdapter.setText(this.txtStudentName, dataStudentNameNullDataStudentName);
            // The color is set straight on the TextView, because it is an int resolved from
            // resources above, not a value passed through an adapter.
            this.txtTeacherFaceCheckResult.setTextColor(txtTeacherFaceCheckResultAndroidColorApp_color_4ec652TxtTeacherFaceCheckResultAndroidColorApp_color_dee44a10);
            TextViewBindingAdapter.setText(this.txtTeacherFaceCheckResult, dataLtClockFlagImgTeacherFaceCheckResultAndroidDrawableIconPassBrushFaceTxtTeacherFaceCheckResultTxtTeacherFaceCheckResultResourcesGetStringTextPassBrushFaceTxtTeacherFaceCheckResultTxtTeacherFaceCheckResultResourcesGetStringTextNotBrushFace);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
