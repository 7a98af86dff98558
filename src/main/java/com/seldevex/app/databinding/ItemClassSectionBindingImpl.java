/*
 * Concrete binding for the class section item: it maps a RoundShadowLayout root and six child
 * views into a seven-slot array and hands the children to the base class. No variables or
 * expressions exist, so a rebind does nothing beyond clearing the dirty flag.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.base.view.RoundShadowLayout;

public class ItemClassSectionBindingImpl extends ItemClassSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are keyed by view id; the root takes slot 0.
    sViewsWithIds.put(R.id.rl_item, 1);
    sViewsWithIds.put(R.id.ctv_section_name, 2);
    sViewsWithIds.put(R.id.atv_date, 3);
    sViewsWithIds.put(R.id.atv_time, 4);
    sViewsWithIds.put(R.id.ctv_teacher_name, 5);
    sViewsWithIds.put(R.id.ctv_expend_flag, 6);
  }
  @NonNull
  private final RoundShadowLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemClassSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemClassSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the base constructor's parameter order, not slot order: 3 and 4 for the two
    // AlignTextViews, then 6, 2 and 5 for the text views, then the RelativeLayout in slot 1.
    super(bindingComponent, root, 0
        , (com.seldevex.base.view.AlignTextView) bindings[3]
        , (com.seldevex.base.view.AlignTextView) bindings[4]
        , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
        , (com.seldevex.app.other.widget.font.CustomTextView) bindings[2]
        , (com.seldevex.app.other.widget.font.CustomTextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.mboundView0 = (RoundShadowLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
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
      // Any id returns true and the value is discarded.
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
