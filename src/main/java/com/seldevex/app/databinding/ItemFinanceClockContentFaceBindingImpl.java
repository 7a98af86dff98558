/*
 * Binds one face-attendance approval record to a row: setData stores the bean and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and requestRebind leads to executeBindings. That method reads
 * the bean once, works out the student or teacher look and the pending, processed or denied state,
 * then writes text, an icon, visibility and activation to the row's views. Only bits 0x1 and 0x2
 * live in mDirtyFlags between passes. The other bits are set on a local copy inside
 * executeBindings to decide which extra getters to call. A null bean gives dashes for name and
 * times, the teacher look and both buttons hidden.
 */
package com.seldevex.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldevex.app.R;
import com.seldevex.app.model.data.ApprovalItClockFaceListBean;
import com.seldevex.app.model.enumdata.AuditRecordState;
import com.seldevex.app.other.binding.ViewBindingAdapterKt;

/**
 * Holds only the root layout itself; every other view reference comes through the superclass
 * constructor.
 */
public class ItemFinanceClockContentFaceBindingImpl extends ItemFinanceClockContentFaceBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without their own binding are looked up by id and stored in slots 11 to 13 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_face_attendance, 11);
        sViewsWithIds.put(R.id.tv_now_time_title, 12);
        sViewsWithIds.put(R.id.tv_last_time_title, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFinanceClockContentFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 14 slots, indices 0 to 13. These hold the root at 0, the bound views at 1 to 10
        // and the id-mapped views at 11 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass constructor expects, in its parameter order. Slot
     * 0 is kept here as the root ConstraintLayout.
     */
    private ItemFinanceClockContentFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            );
        // Clears the tags that mapBindings read from the bound views, leaving each tag as null.
        this.btnDenied.setTag(null);
        this.btnPass.setTag(null);
        this.imgType.setTag(null);
        this.llLookLastPhoto.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCode.setTag(null);
        this.tvCodeTitle.setTag(null);
        this.tvLastTime.setTag(null);
        this.tvName.setTag(null);
        this.tvNameTitle.setTag(null);
        this.tvNowTime.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before setData
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced. Bit 0x2 alone still
                // passes every 0x3 mask check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setData((ApprovalItClockFaceListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ApprovalItClockFaceListBean Data) {
        // The field is written outside the lock, and only the dirty bit is set inside it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 6, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and zeroing the flags under the lock means a setData arriving mid-pass
        // sets a fresh bit and causes another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataApprovalTime = null;
        String dataApplyTime = null;
        String dataUserName = null;
        String dataApprovalStatusString = null;
        String dataStudentCode = null;
        String dataUserCode = null;
        boolean dataUserNameIsNull = false;
        boolean dataApprovalTimeIsNull = false;
        boolean dataApplyTimeIsNull = false;
        boolean isStudent = false;
        boolean isPending = false;
        boolean isProcessed = false;
        Drawable typeDrawable = null;
        String codeTitle = null;
        String nameTitle = null;
        String passText = null;
        String deniedText = null;
        // Reads mData once so the whole pass uses a single bean even if setData runs concurrently.
        ApprovalItClockFaceListBean data = mData;

        // Either new data (0x1) or a full invalidate (0x2) recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
            // State codes are compared as strings with approvalStatus.toString(). For example, an
            // approvalStatus of 2 becomes "2" and counts as pending only if PENDING's code equals
            // "2".
            String approvalStatusProcessed = AuditRecordState.PROCESSED.getCode();
            String approvalStatusPending = AuditRecordState.PENDING.getCode();
            Integer dataPosition = null;
            Integer dataApprovalStatus = null;

                if (data != null) {
                    // read data.position
                    dataPosition = data.getPosition();
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.approvalTime
                    dataApprovalTime = data.getApprovalTime();
                    // read data.approvalStatus
                    dataApprovalStatus = data.getApprovalStatus();
                    // read data.applyTime
                    dataApplyTime = data.getApplyTime();
                }

                // read data.position, 0 when missing
                int dataPositionValue = ViewDataBinding.safeUnbox(dataPosition);
                // The null flags let the view values fall back to "-" later without calling the
                // getters again.
                dataUserNameIsNull = dataUserName == null;
                dataApprovalTimeIsNull = dataApprovalTime == null;
                dataApplyTimeIsNull = dataApplyTime == null;
                // Records on the local copy which branch each value took. For example, a null
                // userName sets 0x8000 and a non-null one sets 0x4000.
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataUserNameIsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataApprovalTimeIsNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataApplyTimeIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read data.approvalStatus.toString()
                dataApprovalStatusString = dataApprovalStatus != null ? dataApprovalStatus.toString() : null;

                // position 10000 is shown as a student, anything else as a teacher
                isStudent = dataPositionValue == 10000;
                // A student sets 0x800 and any other position sets 0x400. These bits later decide
                // whether studentCode or userCode is read, so only one of the two getters is
                // called.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isStudent) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                isPending = approvalStatusPending != null && approvalStatusPending.equals(dataApprovalStatusString);
                // A non-pending record sets 0x4, which is the only case where the denied
                // comparison is made.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isPending) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // A null status string matches neither code, so both isPending and isProcessed
                // stay false.
                isProcessed = approvalStatusProcessed != null && approvalStatusProcessed.equals(dataApprovalStatusString);

                // The icon follows the same student test as the titles and the code text.
                if(isStudent) {
                    typeDrawable = getDrawableFromResource(imgType, R.drawable.icon_student);
                }
                else {
                    typeDrawable = getDrawableFromResource(imgType, R.drawable.icon_teacher);
                }
            if(isStudent) {
                codeTitle = tvCodeTitle.getResources().getString(R.string.student_code_title);
            }
            else {
                codeTitle = tvCodeTitle.getResources().getString(R.string.teacher_code_title);
            }
            if(isStudent) {
                nameTitle = tvNameTitle.getResources().getString(R.string.student_name_title);
            }
            else {
                nameTitle = tvNameTitle.getResources().getString(R.string.teacher_name_title);
            }
                // Pending rows show action labels on the buttons, and other rows show state
                // labels.
                if (isPending) {
                    passText = btnPass.getResources().getString(R.string.common_action_pass);
                }
                else {
                    passText = btnPass.getResources().getString(R.string.home_finance_audit_state_passed_face);
                }
                if (isPending) {
                    deniedText = btnDenied.getResources().getString(R.string.common_action_denied);
                }
                else {
                    deniedText = btnDenied.getResources().getString(R.string.common_audit_state_denied);
                }
        }
        // studentCode is fetched only when the student bit 0x800 was set above.
        if ((dirtyFlags & 0x800L) != 0) {

                if (data != null) {
                    // read data.studentCode
                    dataStudentCode = data.getStudentCode();
                }
        }

        boolean isDenied = false;

        // The denied check is skipped while pending, because showDenied is then true regardless.
        if ((dirtyFlags & 0x4L) != 0) {
                String approvalStatusDenied = AuditRecordState.DENIED.getCode();

                isDenied = approvalStatusDenied != null && approvalStatusDenied.equals(dataApprovalStatusString);
        }

            boolean showPass = false;

            String lastTimeText = null;

            String nowTimeText = null;

            String userNameText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Pass is shown when pending or processed. For example, pending shows both buttons
                // with action labels; processed shows only pass, activated, with its state label;
                // denied shows only the denied button.
                if(isPending) {
                    showPass = true;
                }
                else {
                    showPass = isProcessed;
                }
                // Null times and names display as "-" instead of an empty view.
                if(dataApprovalTimeIsNull) {
                    lastTimeText = "-";
                } else {
                    lastTimeText = dataApprovalTime;
                }
                if(dataApplyTimeIsNull) {
                    nowTimeText = "-";
                } else {
                    nowTimeText = dataApplyTime;
                }
                if(dataUserNameIsNull) {
                    userNameText = "-";
                } else {
                    userNameText = dataUserName;
                }
        }
        // userCode is fetched only for non-student rows, via bit 0x400.
        if ((dirtyFlags & 0x400L) != 0) {

                if (data != null) {
                    // read data.userCode
                    dataUserCode = data.getUserCode();
                }
        }

        boolean showDenied = false;
        String codeText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if(isPending) {
                    showDenied = true;
                }
                else {
                    showDenied = isDenied;
                }
                // A null code is passed straight to setText.
                if(isStudent) {
                    codeText = dataStudentCode;
                } else {
                    codeText = dataUserCode;
                }
        }
        // Views are touched only when bit 0x1 or 0x2 was pending, so a pass with neither writes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapterKt.isVisibility(this.btnDenied, showDenied);
            TextViewBindingAdapter.setText(this.btnDenied, deniedText);
            ViewBindingAdapterKt.isVisibility(this.btnPass, showPass);
            // Activation marks the pass button as already processed, alongside its state label.
            ViewBindingAdapterKt.isActivated(this.btnPass, isProcessed);
            TextViewBindingAdapter.setText(this.btnPass, passText);
            ImageViewBindingAdapter.setImageDrawable(this.imgType, typeDrawable);
            // The last-photo link is visible only while the record is pending.
            ViewBindingAdapterKt.isVisibility(this.llLookLastPhoto, isPending);
            TextViewBindingAdapter.setText(this.tvCode, codeText);
            TextViewBindingAdapter.setText(this.tvCodeTitle, codeTitle);
            TextViewBindingAdapter.setText(this.tvLastTime, lastTimeText);
            TextViewBindingAdapter.setText(this.tvName, userNameText);
            TextViewBindingAdapter.setText(this.tvNameTitle, nameTitle);
            TextViewBindingAdapter.setText(this.tvNowTime, nowTimeText);
        }
    }
}
