/*
 * Binds one employee discount row from two variables, data and flag. setData and setFlag each
 * store their value, OR in a dirty bit (0x1 for data, 0x2 for flag), announce their property id
 * and request a rebind; invalidateAll uses 0x4. executeBindings takes and clears the flags under
 * the lock. When any of the three bits is set, it rewrites every view from the current data and
 * flag and derives the state text and the student text from data.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * One employee discount code: code, type, state and, once used, the student who used it.
 * flag marks the row as selected (View.isSelected).
 */
public class ItemEmployeeDiscountListBindingImpl extends ItemEmployeeDiscountListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, bound to llItem; these six ids take slots 1 to 6
        // and must match the casts below.
        sViewsWithIds.put(R.id.ll_copy, 1);
        sViewsWithIds.put(R.id.ll_user_info, 2);
        sViewsWithIds.put(R.id.txt_discount_code, 3);
        sViewsWithIds.put(R.id.txt_discount_state, 4);
        sViewsWithIds.put(R.id.txt_discount_type, 5);
        sViewsWithIds.put(R.id.txt_user_code, 6);
    }

    public ItemEmployeeDiscountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEmployeeDiscountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.llItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, above the two variable bits; assigning it
                // replaces the all-ones start value.
                mDirtyFlags = 0x4L;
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
        // Ids 6 and 8 match the ids setData and setFlag pass to notifyPropertyChanged; an unknown
        // id stores nothing and returns false.
        if (6 == variableId) {
            setData((com.seldevex.app.model.data.TeacherInformationBean.EmployeeDiscount) variable);
        }
        else if (8 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.seldevex.app.model.data.TeacherInformationBean.EmployeeDiscount Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending bit from setFlag, so both changes are handled by one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter call during the pass sets a
        // fresh bit for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldevex.app.model.data.TeacherInformationBean.EmployeeDiscount data = mData;
        java.lang.Boolean flag = mFlag;

        // Any of the three bits rebinds all views: after setFlag alone, dirtyFlags is 0x2 and 0x2
        // & 0x7 = 0x2, so the texts are rewritten too.
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String stateText = null;
            java.lang.String userText = null;
            boolean inUse = false;
            if (data != null) {
                inUse = data.getInUse();
                // In-use takes precedence over availability: when inUse is true, the first literal
                // is chosen whatever getAvailable returns. Otherwise the second is chosen if
                // available, and the third if not.
                stateText = inUse ? "已使用" : (data.getAvailable() ? "未使用" : "已失效");
                // Missing parts become empty: name N with code 42 gives "N 42", a null name with
                // code 42 gives " 42", name N with a null code gives "N", and both null give "".
                userText = (data.getStudentName() == null ? "" : data.getStudentName())
                        + (data.getStudentCode() == null ? "" : " " + data.getStudentCode());
            }
            // With data null, every text is set to null and inUse stays false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountCode, data != null ? data.getCode() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountType, data != null ? data.getCodeTypeContent() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDiscountState, stateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserCode, userText);
            com.seldevex.app.other.binding.ViewBindingAdapterKt.isVisibility(this.llUserInfo, inUse);
            // safeUnbox turns a null flag into false, so an unset flag passes false to isSelected.
            com.seldevex.app.other.binding.ViewBindingAdapterKt.isSelected(this.llItem, ViewDataBinding.safeUnbox(flag));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
