/*
 * Declares the view fields and three bindable variables for the
 * activity_teacher_reapply_probability layout, plus static factories that inflate or bind that
 * layout through ViewDataBinding and return its binding. Subclasses receive the views already
 * located and pass them to the constructor. They also implement the setters, which store header,
 * curQuarter or lastQuarter and schedule a rebind; the getters here only return the stored fields.
 * The inflate and bind overloads without a component use DataBindingUtil's default component, and
 * the overloads that take an explicit component are deprecated.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;
import com.seldevex.app.model.data.TeacherDeanCourseBean.DeanCourseBean;
import com.seldevex.app.model.data.TeacherRetentionRateBean;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.mine.widget.CirclePercentBar;

/**
 教师看板-续课概率页面
 */
public abstract class ActivityTeacherReapplyProbabilityBinding extends ViewDataBinding {

  protected ActivityTeacherReapplyProbabilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePercentBar cirLayout, CustomTextView ctvLastStudent,
      CustomTextView ctvPresentMonth, AppCompatTextView ctvReapplyProbabilityNumber,
      CustomTextView ctvReapplyProbabilityOverallNumber, CustomTextView ctvTeacherTeachSubject,
      CustomTextView customTextView, View layoutTitleBar, LinearLayout llMarkSign,
      LinearLayout llRoot, LinearLayout llTeacherReapplyProbabilityScreen,
      LinearLayout llTrpBack, RadioButton rbRenewalDynamic, RadioButton rbRenewalStatic,
      RadioGroup rgHeaderTabGroup, RelativeLayout rlFinish, RecyclerView rvContent,
      SmartRefreshLayout srlRefreshLayout, CustomTextView tvCtvReapplyProbabilityOverall,
      AppCompatTextView tvReapplyProbability, TextView tvTeachTitle, View viewLeft, View viewMark,
      View viewRight) {
    // _localFieldCount is the number of observable field slots the subclass watches; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment pairs a parameter with the field of the same name. Subclasses must pass the
    // views in this parameter order, which is alphabetical by field name and not the order of the
    // layout.
    this.cirLayout = cirLayout;
    this.ctvLastStudent = ctvLastStudent;
    this.ctvPresentMonth = ctvPresentMonth;
    this.ctvReapplyProbabilityNumber = ctvReapplyProbabilityNumber;
    this.ctvReapplyProbabilityOverallNumber = ctvReapplyProbabilityOverallNumber;
    this.ctvTeacherTeachSubject = ctvTeacherTeachSubject;
    this.customTextView = customTextView;
    this.layoutTitleBar = layoutTitleBar;
    this.llMarkSign = llMarkSign;
    this.llRoot = llRoot;
    this.llTeacherReapplyProbabilityScreen = llTeacherReapplyProbabilityScreen;
    this.llTrpBack = llTrpBack;
    this.rbRenewalDynamic = rbRenewalDynamic;
    this.rbRenewalStatic = rbRenewalStatic;
    this.rgHeaderTabGroup = rgHeaderTabGroup;
    this.rlFinish = rlFinish;
    this.rvContent = rvContent;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvCtvReapplyProbabilityOverall = tvCtvReapplyProbabilityOverall;
    this.tvReapplyProbability = tvReapplyProbability;
    this.tvTeachTitle = tvTeachTitle;
    this.viewLeft = viewLeft;
    this.viewMark = viewMark;
    this.viewRight = viewRight;
  }

  // views
  @NonNull
  public final CirclePercentBar cirLayout;
  @NonNull
  public final CustomTextView ctvLastStudent;
  @NonNull
  public final CustomTextView ctvPresentMonth;
  @NonNull
  public final AppCompatTextView ctvReapplyProbabilityNumber;
  @NonNull
  public final CustomTextView ctvReapplyProbabilityOverallNumber;
  @NonNull
  public final CustomTextView ctvTeacherTeachSubject;
  @NonNull
  public final CustomTextView customTextView;
  @NonNull
  public final View layoutTitleBar;
  @NonNull
  public final LinearLayout llMarkSign;
  @NonNull
  public final LinearLayout llRoot;
  @NonNull
  public final LinearLayout llTeacherReapplyProbabilityScreen;
  @NonNull
  public final LinearLayout llTrpBack;
  @NonNull
  public final RadioButton rbRenewalDynamic;
  @NonNull
  public final RadioButton rbRenewalStatic;
  @NonNull
  public final RadioGroup rgHeaderTabGroup;
  @NonNull
  public final RelativeLayout rlFinish;
  @NonNull
  public final RecyclerView rvContent;
  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;
  @NonNull
  public final CustomTextView tvCtvReapplyProbabilityOverall;
  @NonNull
  public final AppCompatTextView tvReapplyProbability;
  @NonNull
  public final TextView tvTeachTitle;
  @NonNull
  public final View viewLeft;
  @NonNull
  public final View viewMark;
  @NonNull
  public final View viewRight;
  // variables
  @Bindable
  protected TeacherRetentionRateBean mHeader;

  @Bindable
  protected DeanCourseBean mCurQuarter;

  @Bindable
  protected DeanCourseBean mLastQuarter;

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass and not during this call.
   */
  public abstract void setHeader(@Nullable TeacherRetentionRateBean header);

  @Nullable
  public TeacherRetentionRateBean getHeader() {
    return mHeader;
  }

  public abstract void setCurQuarter(@Nullable DeanCourseBean curQuarter);

  @Nullable
  public DeanCourseBean getCurQuarter() {
    return mCurQuarter;
  }

  public abstract void setLastQuarter(@Nullable DeanCourseBean lastQuarter);

  @Nullable
  public DeanCourseBean getLastQuarter() {
    return mLastQuarter;
  }

  @NonNull
  public static ActivityTeacherReapplyProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherReapplyProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_teacher_reapply_probability and returns its
    // binding cast to this type.
    return ViewDataBinding.<ActivityTeacherReapplyProbabilityBinding>inflateInternal(inflater, R.layout.activity_teacher_reapply_probability, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherReapplyProbabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherReapplyProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityTeacherReapplyProbabilityBinding>inflateInternal(inflater, R.layout.activity_teacher_reapply_probability, null, false, component);
  }

  @NonNull
  public static ActivityTeacherReapplyProbabilityBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeacherReapplyProbabilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityTeacherReapplyProbabilityBinding)bind(component, view, R.layout.activity_teacher_reapply_probability);
  }
}
