/*
 * Builds the concrete binding for item_performance_record_teacher_identity from one scan of the
 * view tree. mapBindings puts the root in slot 0 and the view with id ctv_confirm_teacher_identity
 * in slot 1. Both slots go to the parent constructor, so the root is exposed as
 * llConfirmTeacherIdentity and no separate root field exists. The binding declares no variables or
 * observables, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears a bit.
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

public class ItemPerformanceRecordTeacherIdentityBindingImpl extends ItemPerformanceRecordTeacherIdentityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the text view needs an id mapping; the root always lands in slot 0 without one.
    sViewsWithIds.put(R.id.ctv_confirm_teacher_identity, 1);
  }

  public ItemPerformanceRecordTeacherIdentityBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root and the id-mapped text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemPerformanceRecordTeacherIdentityBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // The root's tag is cleared through the public field, because here the root and
    // llConfirmTeacherIdentity are the same view.
    this.llConfirmTeacherIdentity.setTag(null);
    setRootTag(root);
    // Schedules the first rebind after setRootTag has linked this binding to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, set here to request a full rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A pending rebind is reported until executeBindings zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is acknowledged as set, though nothing is stored, since the binding
    // declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so this returns false and never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so executing bindings only clears the dirty state.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set; the constructor's invalidateAll then replaces them with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
