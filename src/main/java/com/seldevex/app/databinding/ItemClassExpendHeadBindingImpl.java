/*
 * Concrete binding for the class expend header: it locates the root and three text views by id and
 * keeps them, but binds no values because it declares no variables. The dirty flag only records
 * that a pass is pending until executeBindings clears it.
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

public class ItemClassExpendHeadBindingImpl extends ItemClassExpendHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0, the root, needs no entry.
    sViewsWithIds.put(R.id.ctv_date, 1);
    sViewsWithIds.put(R.id.ctv_course_info, 2);
    sViewsWithIds.put(R.id.ctv_campus_name, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemClassExpendHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemClassExpendHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3, 2 and 1 go to campus name, course info and date, matching the id map above.
    super(bindingComponent, root, 0
        , (com.seldevex.app.other.widget.font.CustomTextView) bindings[3]
        , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
        , (com.seldevex.app.other.widget.font.CustomTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    boolean variableSet = true;
      // Every id is reported as set and the value is dropped, as there is no field to hold it.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; there are no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
