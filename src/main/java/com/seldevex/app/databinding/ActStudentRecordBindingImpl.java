/*
 * Finds the record screen's views once, then keeps a word of dirty bits that decides what each
 * rebind pass must redo. setParameter stores the value, sets its bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object lock and rebuilds the title
 * from the parameter's name. Only tvTitle is ever written; the other views are just looked up.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public class ActStudentRecordBindingImpl extends ActStudentRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the bindings array. tvTitle, at slot 1, is missing here because it
   * has a binding expression and is located by its tag instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ib_close, 2);
    sViewsWithIds.put(R.id.tv_filtrate, 3);
    sViewsWithIds.put(R.id.tl_category, 4);
    sViewsWithIds.put(R.id.vp_content, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActStudentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root layout, 1 the title, and 2 to 5 the ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActStudentRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[2]
        , (com.seldevex.app.other.widget.CenterTabLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags used to find these views are cleared once the views are located, so none stays on
    // the views.
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Forces a first pass that fills the title even though no parameter has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit alone is enough. executeBindings tests the mask 0x3, so the title is
        // recomputed whether or not a parameter exists.
        mDirtyFlags = 0x2L;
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
    // Id 16 is the same id setParameter announces through notifyPropertyChanged. Any other id is
    // refused and false is returned, so the caller knows the variable was not taken.
    if (16 == variableId) {
      setParameter((com.seldevex.app.model.data.record.StudentPersonalInfoParameter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setParameter(@Nullable com.seldevex.app.model.data.record.StudentPersonalInfoParameter Parameter) {
    this.mParameter = Parameter;
    synchronized(this) {
      // The bit is ORed in, not assigned, so a pending full rebind from invalidateAll is kept
      // alongside it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared together under the lock. A setParameter that arrives during
    // this pass then sets a fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringTvTitleAndroidStringStudentRecordTitleFormatParameterName = null;
    boolean parameterNameIsNull = false;
    com.seldevex.app.model.data.record.StudentPersonalInfoParameter parameter = mParameter;
    java.lang.String parameterName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null parameter leaves parameterName null, and that falls through to the
                // placeholder text below.
                if (parameter != null) {
                    // read parameter.name
                    parameterName = parameter.getName();
                }


                parameterNameIsNull = (parameterName) == (null);
                if ((dirtyFlags & 0x3L) != 0) {
                    if (parameterNameIsNull) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }


                // read parameterName != null ? parameterName : "--"
                javaLangStringTvTitleAndroidStringStudentRecordTitleFormatParameterName = ((parameterName) != (null)) ? (parameterName) : ("--");
                // read @string/student_record_title_format
                javaLangStringTvTitleAndroidStringStudentRecordTitleFormatParameterName = tvTitle.getResources().getString(R.string.student_record_title_format, javaLangStringTvTitleAndroidStringStudentRecordTitleFormatParameterName);
            }
    // Example: a name "abc" makes the title student_record_title_format filled with "abc". A null
    // parameter or a null name fills it with "--" instead.
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs only when the parameter bit or the full-rebind bit was set; otherwise the text
        // already on screen is left untouched.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, javaLangStringTvTitleAndroidStringStudentRecordTitleFormatParameterName);
    }
  }
  // dirty flag: 0x1L parameter, 0x2L rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
