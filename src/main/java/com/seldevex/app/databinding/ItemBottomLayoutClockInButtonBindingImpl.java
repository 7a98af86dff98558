/*
 * Binds one Boolean, isConsume, to a clock-in layout: the flag selects which of two string
 * resources mboundView1 shows, and it is passed to ViewBindingAdapterKt.isVisibility for
 * mboundView2. setIsConsume stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under the object's
 * lock and, if either bit was set, recomputes and writes both views. The constructor maps the
 * inflated views into an array, passes the id-mapped ones to the base class, keeps slots 0 to 2
 * itself and then invalidates so the first pass runs.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.binding.ViewBindingAdapterKt;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ItemBottomLayoutClockInButtonBindingImpl extends ItemBottomLayoutClockInButtonBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: ids take slots 3 to 14, and slots 0
        // to 2 are filled by mapBindings from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_student_shift_info, 3);
        sViewsWithIds.put(R.id.ll_clock_in_explain, 4);
        sViewsWithIds.put(R.id.rl_clock_in_affirm, 5);
        sViewsWithIds.put(R.id.tv_clock_in_status, 6);
        sViewsWithIds.put(R.id.chronometer_clock_in_count_down, 7);
        sViewsWithIds.put(R.id.ll_clock_in_time_limit, 8);
        sViewsWithIds.put(R.id.tv_clock_in_tips, 9);
        sViewsWithIds.put(R.id.chronometer_real_time, 10);
        sViewsWithIds.put(R.id.ll_student_surplus_class, 11);
        sViewsWithIds.put(R.id.ll_student_list, 12);
        sViewsWithIds.put(R.id.rv_student_surplus_class, 13);
        sViewsWithIds.put(R.id.iv_student_surplus_class, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public ItemBottomLayoutClockInButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one past the highest slot index of 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemBottomLayoutClockInButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. The casts must
        // follow the base constructor's parameter order, so slot 7 goes first and slot 3 goes
        // last.
        super(bindingComponent, root, 0
            , (Chronometer) bindings[7]
            , (Chronometer) bindings[10]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[13]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, leaving the view's tag
        // free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view to this binding so that DataBindingUtil lookups on the root return
        // it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes both views even if
        // setIsConsume is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value. Any pending
                // 0x1 bit is also dropped, but the 0x3 mask in executeBindings still matches 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id dispatched to setIsConsume. Any other id returns false, so the
        // caller can tell the variable was not taken.
        if (10 == variableId) {
            // A non-Boolean value throws ClassCastException here, while null is accepted and later
            // unboxed as false.
            setIsConsume((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsConsume(@Nullable java.lang.Boolean IsConsume) {
        this.mIsConsume = IsConsume;
        synchronized(this) {
            // Bit 0x1 means isConsume changed since the last executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the same id 10 that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are never field changes that would trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags as one step under the lock, so a setter that runs while
            // the views are written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.Boolean isConsume = mIsConsume;
        java.lang.String mboundView1mboundView1StringIsConsumeTrueStringConsumeClickTipsElseMboundView1AndroidStringConsumeClickTipsClassAdviser = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIsConsume = false;

        // 0x3 covers both the value-changed bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns null into false, so an unset isConsume follows the false branch.
                androidDatabindingViewDataBindingSafeUnboxIsConsume = ViewDataBinding.safeUnbox(isConsume);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsConsume) {
                        // These bits are set only on the local copy and leave mDirtyFlags
                        // unchanged.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // For example, with isConsume true the view shows consume_click_tips, and with
                // false or null it shows consume_click_tips_class_adviser.
                mboundView1mboundView1StringIsConsumeTrueStringConsumeClickTipsElseMboundView1AndroidStringConsumeClickTipsClassAdviser = androidDatabindingViewDataBindingSafeUnboxIsConsume ? mboundView1.getResources().getString(R.string.consume_click_tips) : mboundView1.getResources().getString(R.string.consume_click_tips_class_adviser);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mboundView1mboundView1StringIsConsumeTrueStringConsumeClickTipsElseMboundView1AndroidStringConsumeClickTipsClassAdviser);
            // Passes the same unboxed flag used to pick the text, so the text and the visibility
            // of mboundView2 stay consistent.
            ViewBindingAdapterKt.isVisibility(this.mboundView2, androidDatabindingViewDataBindingSafeUnboxIsConsume);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
