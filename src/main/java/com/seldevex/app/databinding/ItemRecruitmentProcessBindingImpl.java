/*
 * Creates the view references for item_recruitment_process without any data expressions. A static
 * table maps eleven child view ids to slots 1 to 11. mapBindings fills a 12-slot array with slot 0
 * for the root, and the constructor passes each slot to the matching field. The dirty-flag methods
 * then only set and clear a single bit.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ItemRecruitmentProcessBindingImpl extends ItemRecruitmentProcessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Children are found by id here, and each number is that view's slot in the bindings array.
    // For example, R.id.txt_result goes to slot 7 and becomes txtResult.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_select, 1);
    sViewsWithIds.put(R.id.view_line, 2);
    sViewsWithIds.put(R.id.const_process_result, 3);
    sViewsWithIds.put(R.id.txt_interview_time, 4);
    sViewsWithIds.put(R.id.txt_interviewer_name, 5);
    sViewsWithIds.put(R.id.txt_interview_title, 6);
    sViewsWithIds.put(R.id.txt_result, 7);
    sViewsWithIds.put(R.id.btn_update_result, 8);
    sViewsWithIds.put(R.id.txt_interview_result, 9);
    sViewsWithIds.put(R.id.img_right, 10);
    sViewsWithIds.put(R.id.txt_interview_remark, 11);
  }

  /**
   * The constructor's invalidateAll sets this to 0x1, and executeBindings clears it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemRecruitmentProcessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemRecruitmentProcessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed. Slot 0, the root, becomes
    // llPosition.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[2]
        );
    // Clears the root's tag before setRootTag stores this binding on it.
    this.llPosition.setTag(null);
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
