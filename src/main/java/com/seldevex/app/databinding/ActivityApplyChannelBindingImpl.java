/*
 * Concrete binding for activity_apply_channel. It maps the inflated tree once into a ten-slot
 * array and passes each slot, cast to its view type, to the base constructor. The layout has no
 * expressions or variables, so the dirty flag is the only state. The constructor's invalidateAll
 * sets that flag and asks for a rebind, and executeBindings, run later, resets it to zero.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class ActivityApplyChannelBindingImpl extends ActivityApplyChannelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 9 are the views found by id. Slot 0 is the root LinearLayout, which gives the
    // array size of 10 passed to mapBindings.
    sViewsWithIds.put(R.id.view_blank_shadow, 1);
    sViewsWithIds.put(R.id.iv_finish, 2);
    sViewsWithIds.put(R.id.tv_channel_type_name, 3);
    sViewsWithIds.put(R.id.rl_channel_search, 4);
    sViewsWithIds.put(R.id.iv_channel_search, 5);
    sViewsWithIds.put(R.id.edt_channel_name, 6);
    sViewsWithIds.put(R.id.rv_channel_name_list, 7);
    sViewsWithIds.put(R.id.tv_channel_search, 8);
    sViewsWithIds.put(R.id.tv_complete, 9);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x1; any nonzero
   * value means bindings are pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityApplyChannelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityApplyChannelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must agree with the view in its slot, or a ClassCastException is thrown here; for
    // example, slot 6 is edt_channel_name and must be an EditText.
    super(bindingComponent, root, 0
        , (EditText) bindings[6]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[4]
        , (RecyclerView) bindings[7]
        , (CustomTextView) bindings[8]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[9]
        , (View) bindings[1]
        );
    // Clears the tag that marked the root for mapping once it has been found.
    this.llContent.setTag(null);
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
    // Accepts any id without storing it, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (zero was passed as the local field count), so no change
    // ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
