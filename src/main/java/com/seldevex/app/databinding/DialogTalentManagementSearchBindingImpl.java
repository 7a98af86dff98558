/*
 * Concrete search-dialog binding: mapBindings walks the inflated tree once and fills a 17-slot
 * array, with the root in slot 0 and sixteen views that carry ids in slots 1 to 16. The
 * constructor casts those slots into the parent's fields. With no variables or observed fields,
 * the only state is a dirty-flag word guarded by the object's lock. invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class DialogTalentManagementSearchBindingImpl extends DialogTalentManagementSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets its own slot from 1 to 16; an added id needs the next free slot and a matching
    // increase in the count passed to mapBindings.
    sViewsWithIds.put(R.id.img_cancel, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.til_name, 3);
    sViewsWithIds.put(R.id.et_search_talent, 4);
    sViewsWithIds.put(R.id.const_campus, 5);
    sViewsWithIds.put(R.id.txt_registration_time, 6);
    sViewsWithIds.put(R.id.txt_intended_position, 7);
    sViewsWithIds.put(R.id.txt_nature_of_school, 8);
    sViewsWithIds.put(R.id.btn_registration_time, 9);
    sViewsWithIds.put(R.id.tv_resume_registration_ui_HR_campus_hint, 10);
    sViewsWithIds.put(R.id.btn_intended_position, 11);
    sViewsWithIds.put(R.id.tv_intended_position_hint, 12);
    sViewsWithIds.put(R.id.btn_nature_of_school, 13);
    sViewsWithIds.put(R.id.tv_nature_of_school_hint, 14);
    sViewsWithIds.put(R.id.btn_search, 15);
    sViewsWithIds.put(R.id.btn_reset, 16);
  }

  public DialogTalentManagementSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is one root slot plus sixteen mapped ids, so the count must be the largest slot, 16, plus
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DialogTalentManagementSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, becomes rlContent, so this class keeps no separate root field, unlike
    // DialogUserAgreementBindingImpl.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.Button) bindings[16]
        , (android.widget.Button) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the root's plain tag before setRootTag records this binding on the root, so a later
    // bind on the same view can find this binding.
    this.rlContent.setTag(null);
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
    // Nothing is stored; every variable id is reported as set.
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
