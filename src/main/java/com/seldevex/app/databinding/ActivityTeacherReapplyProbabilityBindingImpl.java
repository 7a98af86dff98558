/*
 * Keeps text and progress views in step with three variables: a TeacherRetentionRateBean header
 * and two DeanCourseBean quarters. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies property observers and requests a rebind. executeBindings later takes those bits,
 * builds display strings from string resources with null defaults, and writes only the views whose
 * source changed. Bit 0x1 stands for lastQuarter, 0x2 for header, 0x4 for curQuarter and 0x8 for
 * everything, so the masks 0x9, 0xa and 0xc each pick one variable's group together with a full
 * refresh. The dirty bits are read and written under the binding's own lock; view updates run
 * outside it.
 */
package com.seldevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 教师看板-续课概率页面
 */
public class ActivityTeacherReapplyProbabilityBindingImpl extends ActivityTeacherReapplyProbabilityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 11 to 23; slots 0 to 10 hold the root and the tagged views
        // that receive bound text.
        sViewsWithIds.put(R.id.layout_title_bar, 11);
        sViewsWithIds.put(R.id.ll_mark_sign, 12);
        sViewsWithIds.put(R.id.view_mark, 13);
        sViewsWithIds.put(R.id.ll_trp_back, 14);
        sViewsWithIds.put(R.id.rl_finish, 15);
        sViewsWithIds.put(R.id.rg_header_tab_group, 16);
        sViewsWithIds.put(R.id.rb_renewal_dynamic, 17);
        sViewsWithIds.put(R.id.rb_renewal_static, 18);
        sViewsWithIds.put(R.id.ll_teacher_reapply_probability_screen, 19);
        sViewsWithIds.put(R.id.tv_teach_title, 20);
        sViewsWithIds.put(R.id.view_left, 21);
        sViewsWithIds.put(R.id.view_right, 22);
        sViewsWithIds.put(R.id.rv_content, 23);
    }

    public ActivityTeacherReapplyProbabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: 11 tagged views plus 13 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherReapplyProbabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so the slot
        // numbers jump around; bindings[0] is the root llRoot and bindings[10] is the refresh
        // layout.
        super(bindingComponent, root, 0
            , (com.seldevex.app.ui.mine.widget.CirclePercentBar) bindings[2]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[9]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[7]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[1]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (com.seldevex.app.other.widget.font.CustomTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[22]
            );
        // Clears the tags that mapBindings used to find the 11 bound views, so later tag reads on
        // them return null.
        this.cirLayout.setTag(null);
        this.ctvLastStudent.setTag(null);
        this.ctvPresentMonth.setTag(null);
        this.ctvReapplyProbabilityNumber.setTag(null);
        this.ctvReapplyProbabilityOverallNumber.setTag(null);
        this.ctvTeacherTeachSubject.setTag(null);
        this.customTextView.setTag(null);
        this.llRoot.setTag(null);
        this.srlRefreshLayout.setTag(null);
        this.tvCtvReapplyProbabilityOverall.setTag(null);
        this.tvReapplyProbability.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 is part of every mask executeBindings checks,
                // so all three groups recompute on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after any setter until the
            // next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12, 9 and 4 are the same property ids the setters pass to notifyPropertyChanged. A
        // value of the wrong type throws ClassCastException at the cast, and any other id changes
        // nothing and returns false.
        if (12 == variableId) {
            setLastQuarter((com.seldevex.app.model.data.TeacherDeanCourseBean.DeanCourseBean) variable);
        }
        else if (9 == variableId) {
            setHeader((com.seldevex.app.model.data.TeacherRetentionRateBean) variable);
        }
        else if (4 == variableId) {
            setCurQuarter((com.seldevex.app.model.data.TeacherDeanCourseBean.DeanCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLastQuarter(@Nullable com.seldevex.app.model.data.TeacherDeanCourseBean.DeanCourseBean LastQuarter) {
        // The field is written before the dirty bit is set under the lock, so a pass that later
        // takes that bit reads the new value.
        this.mLastQuarter = LastQuarter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 12 changed; this is separate from
        // updating the views.
        notifyPropertyChanged(12);
        // Schedules executeBindings instead of running it, so several setter calls in a row can
        // share one pass.
        super.requestRebind();
    }
    public void setHeader(@Nullable com.seldevex.app.model.data.TeacherRetentionRateBean Header) {
        this.mHeader = Header;
        synchronized(this) {
            // header owns bit 0x2; setting it alone recomputes only the header group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCurQuarter(@Nullable com.seldevex.app.model.data.TeacherDeanCourseBean.DeanCourseBean CurQuarter) {
        this.mCurQuarter = CurQuarter;
        synchronized(this) {
            // curQuarter owns bit 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals, so every view in this pass sees the same values even
        // if a setter replaces one meanwhile.
        com.seldevex.app.model.data.TeacherDeanCourseBean.DeanCourseBean lastQuarter = mLastQuarter;
        com.seldevex.app.model.data.TeacherRetentionRateBean header = mHeader;
        com.seldevex.app.model.data.TeacherDeanCourseBean.DeanCourseBean curQuarter = mCurQuarter;
        java.lang.String lastQuarterTypeContent = null;
        java.lang.CharSequence ctvReapplyProbabilityNumberAndroidStringRetentionRateTeachCountFormatTargetNumIsNullAndroidStringZeroTargetNum = null;
        java.lang.String tvCtvReapplyProbabilityOverallAndroidStringTeachRetentionRateTeachCountFormatLastQuarterTypeContent = null;
        java.lang.String headerRenewPercent = null;
        java.lang.CharSequence ctvReapplyProbabilityOverallNumberAndroidStringRetentionRateTeachCountFormatSourceNumIsNullAndroidStringZeroSourceNum = null;
        boolean curQuarterTypeContentIsNull = false;
        java.lang.String curQuarterTypeContent = null;
        boolean headerSubNameIsNull = false;
        java.lang.String headerSourceNum = null;
        java.lang.String ctvLastStudentAndroidStringRenewalStudentFormatLastQuarterTypeContent = null;
        java.lang.String ctvTeacherTeachSubjectAndroidStringSubjectTitleNameFormatHeaderSubNameIsNullAndroidStringHeaderSubName = null;
        java.lang.String ctvPresentMonthAndroidStringRenewalStudentFormatCurQuarterTypeContent = null;
        boolean lastQuarterTypeContentIsNull = false;
        java.lang.String customTextViewAndroidStringStatisticQuarterStudentCountFormatCurQuarterTypeContent = null;
        boolean headerSourceNumIsNull = false;
        java.lang.CharSequence tvReapplyProbabilityHeaderRenewPercent = null;
        boolean headerTargetNumIsNull = false;
        java.lang.String headerSubName = null;
        java.lang.String headerTargetNum = null;

        // A null lastQuarter and a null typeContent both leave lastQuarterTypeContentIsNull true,
        // and the text later falls back to an empty string.
        if ((dirtyFlags & 0x9L) != 0) {



                if (lastQuarter != null) {
                    // read lastQuarter.typeContent
                    lastQuarterTypeContent = lastQuarter.getTypeContent();
                }


                // read lastQuarter.typeContent == null
                lastQuarterTypeContentIsNull = (lastQuarterTypeContent) == (null);
            // Bits 0x10 and 0x20 record the chosen branch in the local copy only; mDirtyFlags is
            // not touched.
            if((dirtyFlags & 0x9L) != 0) {
                if(lastQuarterTypeContentIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // When header is null all four values stay null, which later becomes an empty
                // subject and "0" counts.
                if (header != null) {
                    // read header.renewPercent
                    headerRenewPercent = header.getRenewPercent();
                    // read header.subName
                    headerSubName = header.getSubName();
                    // read header.targetNum
                    headerTargetNum = header.getTargetNum();
                    // read header.sourceNum
                    headerSourceNum = header.getSourceNum();
                }


                // read SpannableStringUtil.setSpecifyTextSizeRate(header.renewPercent,".",0.5f)
                tvReapplyProbabilityHeaderRenewPercent = com.seldevex.app.other.util.SpannableStringUtil.setSpecifyTextSizeRate(headerRenewPercent, ".", 0.5f);


                // read header.subName == null
                headerSubNameIsNull = (headerSubName) == (null);
                // read header.targetNum == null
                headerTargetNumIsNull = (headerTargetNum) == (null);
                // read header.sourceNum == null
                headerSourceNumIsNull = (headerSourceNum) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(headerSubNameIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(headerTargetNumIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(headerSourceNumIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (curQuarter != null) {
                    // read curQuarter.typeContent
                    curQuarterTypeContent = curQuarter.getTypeContent();
                }


                // read curQuarter.typeContent == null
                curQuarterTypeContentIsNull = (curQuarterTypeContent) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(curQuarterTypeContentIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Second stage: substitutes the defaults now that the null checks are done, then fills
        // renewal_student_format and teach_retention_rate_teach_count_format with the same
        // typeContent.
        if ((dirtyFlags & 0x9L) != 0) {

                if(lastQuarterTypeContentIsNull) {
                    lastQuarterTypeContent = "";
                }
                // read @string/renewal_student_format(lastQuarter.typeContent)
                ctvLastStudentAndroidStringRenewalStudentFormatLastQuarterTypeContent = ctvLastStudent.getResources().getString(R.string.renewal_student_format, lastQuarterTypeContent);
                // read @string/teach_retention_rate_teach_count_format(lastQuarter.typeContent)
                tvCtvReapplyProbabilityOverallAndroidStringTeachRetentionRateTeachCountFormatLastQuarterTypeContent = tvCtvReapplyProbabilityOverall.getResources().getString(R.string.teach_retention_rate_teach_count_format, lastQuarterTypeContent);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Example: a header with subName "Math", targetNum "12" and sourceNum null fills
                // subject_title_name_format with "Math" and the person count format with "12" for
                // the target text and "0" for the overall text.
                if(headerSubNameIsNull) {
                    headerSubName = "";
                }
                if(headerTargetNumIsNull) {
                    headerTargetNum = "0";
                }
                if(headerSourceNumIsNull) {
                    headerSourceNum = "0";
                }
                // read @string/subject_title_name_format(header.subName)
                ctvTeacherTeachSubjectAndroidStringSubjectTitleNameFormatHeaderSubNameIsNullAndroidStringHeaderSubName = ctvTeacherTeachSubject.getResources().getString(R.string.subject_title_name_format, headerSubName);
                // read @string/teach_retention_rate_person_count_format(header.targetNum == null ? "0" : header.targetNum)
                java.lang.String ctvReapplyProbabilityNumberPersonCount = ctvReapplyProbabilityNumber.getResources().getString(R.string.teach_retention_rate_person_count_format, headerTargetNum);
                // read @string/teach_retention_rate_person_count_format(header.sourceNum == null ? "0" : header.sourceNum)
                java.lang.String ctvReapplyProbabilityOverallNumberPersonCount = ctvReapplyProbabilityOverallNumber.getResources().getString(R.string.teach_retention_rate_person_count_format, headerSourceNum);
                // read SpannableStringUtil.setEndTextSizeRate(@string/teach_retention_rate_person_count_format(header.targetNum == null ? "0" : header.targetNum),1,0.5f)
                ctvReapplyProbabilityNumberAndroidStringRetentionRateTeachCountFormatTargetNumIsNullAndroidStringZeroTargetNum = com.seldevex.app.other.util.SpannableStringUtil.setEndTextSizeRate(ctvReapplyProbabilityNumberPersonCount, 1, 0.5f);
                // read SpannableStringUtil.setEndTextSizeRate(@string/teach_retention_rate_person_count_format(header.sourceNum == null ? "0" : header.sourceNum),1,0.5f)
                ctvReapplyProbabilityOverallNumberAndroidStringRetentionRateTeachCountFormatSourceNumIsNullAndroidStringZeroSourceNum = com.seldevex.app.other.util.SpannableStringUtil.setEndTextSizeRate(ctvReapplyProbabilityOverallNumberPersonCount, 1, 0.5f);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // curQuarter follows the same rule: a missing typeContent becomes "" before
                // renewal_student_format and statistic_quarter_student_count_format are filled.
                if(curQuarterTypeContentIsNull) {
                    curQuarterTypeContent = "";
                }
                // read @string/renewal_student_format(curQuarter.typeContent)
                ctvPresentMonthAndroidStringRenewalStudentFormatCurQuarterTypeContent = ctvPresentMonth.getResources().getString(R.string.renewal_student_format, curQuarterTypeContent);
                // read @string/statistic_quarter_student_count_format(curQuarter.typeContent)
                customTextViewAndroidStringStatisticQuarterStudentCountFormatCurQuarterTypeContent = customTextView.getResources().getString(R.string.statistic_quarter_student_count_format, curQuarterTypeContent);
        }
        // Final stage writes the views. Each block uses the same mask as the block that computed
        // its values, so groups that did not change keep their text.
        if ((dirtyFlags & 0xaL) != 0) {

            // cirLayout receives the raw renewPercent string, not the span built for
            // tvReapplyProbability.
            com.seldevex.app.other.binding.CirclePercentBarBindingAdapterKt.setData(this.cirLayout, headerRenewPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvReapplyProbabilityNumber, ctvReapplyProbabilityNumberAndroidStringRetentionRateTeachCountFormatTargetNumIsNullAndroidStringZeroTargetNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvReapplyProbabilityOverallNumber, ctvReapplyProbabilityOverallNumberAndroidStringRetentionRateTeachCountFormatSourceNumIsNullAndroidStringZeroSourceNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTeacherTeachSubject, ctvTeacherTeachSubjectAndroidStringSubjectTitleNameFormatHeaderSubNameIsNullAndroidStringHeaderSubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReapplyProbability, tvReapplyProbabilityHeaderRenewPercent);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // renewal_student_format fills ctvLastStudent here and ctvPresentMonth below; the two
            // differ only in which quarter supplies typeContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvLastStudent, ctvLastStudentAndroidStringRenewalStudentFormatLastQuarterTypeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCtvReapplyProbabilityOverall, tvCtvReapplyProbabilityOverallAndroidStringTeachRetentionRateTeachCountFormatLastQuarterTypeContent);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvPresentMonth, ctvPresentMonthAndroidStringRenewalStudentFormatCurQuarterTypeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customTextView, customTextViewAndroidStringStatisticQuarterStudentCountFormatCurQuarterTypeContent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
