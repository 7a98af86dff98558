/*
 * Builds the concrete binding for item_qr_code_list from one scan of the view tree. mapBindings
 * fills an eight-slot array, with the root LinearLayout in slot 0 and seven id-mapped views in
 * slots 1 to 7 as registered in sViewsWithIds. The private constructor then reorders the slots
 * into the parent's alphabetical parameter list. There are no variables, so the invalidateAll,
 * requestRebind and executeBindings cycle only sets and clears a dirty bit.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ItemQrCodeListBindingImpl extends ItemQrCodeListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the slot that view gets in the bindings array; the constructor casts by these
    // indexes, so the two must change together.
    sViewsWithIds.put(R.id.iv_qr_code_picture, 1);
    sViewsWithIds.put(R.id.tv_qr_title, 2);
    sViewsWithIds.put(R.id.ll_usable_date, 3);
    sViewsWithIds.put(R.id.tv_usable, 4);
    sViewsWithIds.put(R.id.tv_usable_date, 5);
    sViewsWithIds.put(R.id.tv_qc_see_detail_info, 6);
    sViewsWithIds.put(R.id.tv_see_qr_code, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemQrCodeListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemQrCodeListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, tvQrTitle is
    // the fourth argument but reads bindings[2], because tv_qr_title was registered as slot 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[3]
        , (CustomTextView) bindings[6]
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[7]
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind is scheduled after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one flag bit, meaning a full rebind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set without storing the value, as no variables exist here.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, nothing here ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated; only the pending state is cleared.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, which the constructor's invalidateAll replaces with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
