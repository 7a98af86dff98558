/*
 * Concrete agreement-dialog binding: it fills a five-slot array from the inflated tree, keeps the
 * root LinearLayout privately and passes the four views that carry ids to the parent's fields. Its
 * only state is a dirty-flag word under the object's lock. invalidateAll sets the word,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class DialogUserAgreementBindingImpl extends DialogUserAgreementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // llContent takes slot 1, not 0, because the root LinearLayout takes slot 0 and is kept in
    // mboundView0; that brings the array size to 5.
    sViewsWithIds.put(R.id.ll_content, 1);
    sViewsWithIds.put(R.id.nsv, 2);
    sViewsWithIds.put(R.id.ctv_content, 3);
    sViewsWithIds.put(R.id.ctv_sure, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogUserAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogUserAgreementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slot map: ctvContent is slot 3 and ctvSure is slot 4. A slot holding a
    // view of another type would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (com.seldevex.app.other.widget.font.CustomTextView) bindings[3]
        , (com.seldevex.app.other.widget.font.CustomTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (com.seldevex.base.view.MaxHeightScrollView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every dirty bit; there are no bound expressions, so no view is changed.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
