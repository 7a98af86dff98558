/*
 * Concrete take-picture binding: sViewsWithIds assigns the eight controls slots 1 to 8, and
 * mapBindings fills a nine-slot array with the root FrameLayout in slot 0. The constructor casts
 * slots 1 to 8 into the base fields and keeps slot 0 privately as mboundView0. It then clears the
 * root's marker tag, registers itself on the root and marks itself dirty. With no variables or
 * observables, executeBindings only clears the flag.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActivityTakePictureBindingImpl extends ActivityTakePictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow field order, from 1 for btn_cancel to 8 for iv_preview; adding a
        // view means using the next slot, 9, and a larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_confirm, 2);
        sViewsWithIds.put(R.id.btn_photo_album, 3);
        sViewsWithIds.put(R.id.btn_re_take_picture, 4);
        sViewsWithIds.put(R.id.cv_camera_view, 5);
        sViewsWithIds.put(R.id.ib_change_camera, 6);
        sViewsWithIds.put(R.id.ib_take_picture, 7);
        sViewsWithIds.put(R.id.iv_preview, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTakePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is root slot 0 plus eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTakePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.otaliastudios.cameraview.CameraView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // The root FrameLayout is held only here, since the base class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Resets the root's plain marker tag to null.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending; that rebind only clears the flag.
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
        // Returns true for any id, with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
