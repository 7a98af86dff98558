/*
 * Puts the detail layout's views into the base fields and ties both stub proxies to this binding.
 * There are no variables to track, so a rebind only clears the dirty flag and runs any stub
 * bindings that already exist. invalidateAll, hasPendingBindings and executeBindings all share
 * mDirtyFlags under the object lock.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.seldevex.app.R;

public class ActStudentRecordDetailBindingImpl extends ActStudentRecordDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The root is slot 0 and is not listed. The six ids fill slots 1 to 6, which is why mapBindings
   * is given seven slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_outside, 1);
    sViewsWithIds.put(R.id.rl_content, 2);
    sViewsWithIds.put(R.id.ib_close, 3);
    sViewsWithIds.put(R.id.vsb_bar, 4);
    sViewsWithIds.put(R.id.vsb_menu, 5);
    sViewsWithIds.put(R.id.vp_content, 6);
  }

  public ActStudentRecordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActStudentRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (ImageButton) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.view.View) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        , new ViewStubProxy((ViewStub) bindings[4])
        , new ViewStubProxy((ViewStub) bindings[5])
        );
    this.clContentParent.setTag(null);
    // Each proxy gets this binding as its container, which it uses when its stub is inflated and
    // the stub's own binding is created.
    this.vsbBar.setContainingBinding(this);
    this.vsbMenu.setContainingBinding(this);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means a pass is pending, and this single bit is the only one this
        // binding sets.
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
      // The flag is cleared before the stubs rebind, so a request made while they run schedules a
      // new pass.
      mDirtyFlags = 0;
    }
    // rebind the stubs only once they have been inflated
    if (vsbBar.getBinding() != null) {
      // Runs the inner binding's pending work right now, within this pass, instead of waiting for
      // its own scheduled rebind.
      executeBindingsOn(vsbBar.getBinding());
    }
    if (vsbMenu.getBinding() != null) {
      executeBindingsOn(vsbMenu.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
