/*
 * Concrete binding for activity_class_list. mapBindings walks the tree once and fills a ten-slot
 * array from the id table, and the private constructor casts each slot into the base fields. The
 * layout has no variables, so the only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ActivityClassListBindingImpl extends ActivityClassListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots follow the values listed here. Slot 0 is the root LinearLayout, so nine ids give the
    // size 10 passed to mapBindings.
    sViewsWithIds.put(R.id.layout_title_bar, 1);
    sViewsWithIds.put(R.id.ll_content, 2);
    sViewsWithIds.put(R.id.ctv_class_name, 3);
    sViewsWithIds.put(R.id.ll_number_of_student, 4);
    sViewsWithIds.put(R.id.ctv_student_count, 5);
    sViewsWithIds.put(R.id.ctv_has_expended, 6);
    sViewsWithIds.put(R.id.view_divider, 7);
    sViewsWithIds.put(R.id.ctv_not_expend, 8);
    sViewsWithIds.put(R.id.rv_list, 9);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityClassListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityClassListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view in its slot; for example, slot 3 is ctv_class_name and becomes
    // ctvClassName, while slot 0 becomes llRoot.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[6]
        , (CustomTextView) bindings[8]
        , (CustomTextView) bindings[5]
        , (View) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[9]
        , (View) bindings[7]
        );
    // Clears the root's binding tag after mapping has located it.
    this.llRoot.setTag(null);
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
    // No variables exist; every id is reported as set and the value is ignored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to the views, so a rebind just marks the binding as clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
