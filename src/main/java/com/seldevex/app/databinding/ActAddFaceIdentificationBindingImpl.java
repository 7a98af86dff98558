/*
 * Turns the face-photo layout's view tree into typed view references once, when the binding is
 * built, and afterwards only tracks whether a rebind is pending. The public constructor hands the
 * root to mapBindings, which fills a ten-slot array. The private constructor casts slots 1 to 9 to
 * the superclass's view types in that exact order and keeps slot 0 as the root FrameLayout.
 * invalidateAll, hasPendingBindings and executeBindings then share mDirtyFlags under the instance
 * lock.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Camera page for a face photo. The views are only looked up; the activity drives them.
 */
public class ActAddFaceIdentificationBindingImpl extends ActAddFaceIdentificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the nine ids take slots 1 to 9 and mapBindings is
        // asked for 10. A new view needs an id here, a count one higher and a cast at the same
        // position in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.cv_camera_view, 3);
        sViewsWithIds.put(R.id.ib_change_camera, 4);
        sViewsWithIds.put(R.id.ib_take_picture, 5);
        sViewsWithIds.put(R.id.iv_face_border, 6);
        sViewsWithIds.put(R.id.iv_preview, 7);
        sViewsWithIds.put(R.id.tv_take_tip, 8);
        sViewsWithIds.put(R.id.view_action_bg, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActAddFaceIdentificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActAddFaceIdentificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.otaliastudios.cameraview.CameraView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so mDirtyFlags is all ones. This call sets it to 1
        // and requests a rebind, so hasPendingBindings stays true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
