/*
 * Builds the concrete binding for item_permance_record_detail_list by scanning the inflated tree
 * once. mapBindings fills a three-slot array: the root LinearLayout in slot 0, and the name and
 * value text views in slots 1 and 2 as registered in sViewsWithIds. Slots 1 and 2 go to the
 * parent's fields in that order, and slot 0 is kept privately. With no variables, the
 * invalidateAll, requestRebind and executeBindings cycle only sets and clears a dirty bit.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ItemPermanceRecordDetailListBindingImpl extends ItemPermanceRecordDetailListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes the private constructor reads: 1 becomes the name
    // view and 2 the value view.
    sViewsWithIds.put(R.id.ctv_performance_detail_name, 1);
    sViewsWithIds.put(R.id.ctv_performance_detail_value, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemPermanceRecordDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root plus the two id-mapped text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemPermanceRecordDetailListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        , (CustomTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag so setRootTag can record this binding on it for later bind lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the binding dirty so the first rebind is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while an invalidateAll has not yet been followed by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value, since there are no variables to set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the dirty flags; no view content is changed here.
      mDirtyFlags = 0;
    }
  }
  /**
   * Begins with every bit set until the constructor's invalidateAll sets 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
