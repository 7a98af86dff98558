/*
 * Binds the views of a layout holding a title bar, a head image and a ViewPager2 to the final
 * fields of its base binding. The layout has no bound expressions, so the only state is a dirty
 * flag. The constructor maps the view tree once, clears the root's tag, then calls invalidateAll,
 * which sets the flag and asks for a rebind. executeBindings, run later, resets the flag to zero,
 * after which hasPendingBindings reports false.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;

public class ActivityAppendTeacherShareBindingImpl extends ActivityAppendTeacherShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array that mapBindings fills; slot 0 is kept for the root
        // layout, so the highest slot 3 gives the array size of 4.
        sViewsWithIds.put(R.id.layout_title_bar, 1);
        sViewsWithIds.put(R.id.iv_teacher_share_head_view, 2);
        sViewsWithIds.put(R.id.view_pager_teacher_share, 3);
    }

    /**
     * Every bit starts set so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAppendTeacherShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAppendTeacherShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[1]
                , (LinearLayout) bindings[0]
                , (ViewPager2) bindings[3]
        );
        // Clears the tag that marked this LinearLayout for binding, once mapBindings has found it.
        this.llContent.setTag(null);
        setRootTag(root);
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
        // No variables exist, yet every id is reported as accepted and the value is dropped.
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
}
