/*
 * Holds typed references to the views of the fragment_analyse layout plus one MineViewModel slot,
 * so fragment code reaches those views without lookups by id. Every static inflate and bind method
 * here ends in ViewDataBinding, which inflates or walks the layout and builds the implementing
 * subclass. That subclass finds the views and passes them into the constructor. Each view field is
 * assigned once there and never reassigned. The model is read back through getVm, while storing it
 * is left to the subclass's setVm.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.mine.vm.MineViewModel;
import com.seldevex.app.ui.mine.widget.CirclePercentBar;

/**
 * Fields are ordered by name, not by position in the layout. The subclass fills each one from its
 * own slot in the bound-view array, so field order and slot order differ.
 */
public abstract class FragmentAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final CirclePercentBar cirLayout;

  @NonNull
  public final ConstraintLayout clTeacherReapplyProbabilityLayout;

  @NonNull
  public final CustomTextView ctvCampusAnalysis;

  @NonNull
  public final CustomTextView ctvCompleteDescribeText;

  @NonNull
  public final CustomTextView ctvCompletePercentage;

  @NonNull
  public final CustomTextView ctvCompletePercentageSignText;

  @NonNull
  public final CustomTextView ctvCompletePercentageSymbol;

  @NonNull
  public final CustomTextView ctvCompletePercentageSymbolValue;

  @NonNull
  public final CustomTextView ctvCompletePercentageSymbolValueTail;

  @NonNull
  public final CustomTextView ctvLearningPeriodOfAnalysis;

  @NonNull
  public final CustomTextView ctvRankingList;

  @NonNull
  public final CustomTextView ctvReapplyDescribeText;

  @NonNull
  public final CustomTextView ctvReapplyPercentageSignText;

  @NonNull
  public final CustomTextView ctvReapplyTeacherPercentage;

  @NonNull
  public final CustomTextView ctvReapplyTeacherPercentageSymbol;

  @NonNull
  public final CustomTextView ctvScreenText;

  @NonNull
  public final CustomTextView ctvSubjectAnalysis;

  @NonNull
  public final CustomTextView ctvTeacherApplyPercentageSymbolValue;

  @NonNull
  public final CustomTextView ctvTeacherApplyPercentageSymbolValueTail;

  @NonNull
  public final CustomTextView ctvTotalCampus;

  /**
   * The layout's root view. The subclass takes it from slot 0 of the bound-view array, not from an
   * id entry.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivIncreaseSign;

  @NonNull
  public final LinearLayout llAnalyseProbabilityScreen;

  @NonNull
  public final LinearLayout llCampusAnalysis;

  @NonNull
  public final LinearLayout llLearningPeriodOfAnalysis;

  @NonNull
  public final LinearLayout llRankingList;

  @NonNull
  public final LinearLayout llSubjectAnalysis;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final LinearLayout llTotalCampus;

  @NonNull
  public final LinearLayout llTrpBack;

  @NonNull
  public final RecyclerView rvAnalyseList;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTopLayout;

  @Bindable
  protected MineViewModel mVm;

  /**
   * Receives views that are already found, in the same order as the fields. _localFieldCount is
   * the number of observable fields the subclass watches and goes straight to ViewDataBinding. Two
   * arguments of the same type given in the wrong order would compile but bind the wrong views.
   */
  protected FragmentAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePercentBar cirLayout, ConstraintLayout clTeacherReapplyProbabilityLayout,
      CustomTextView ctvCampusAnalysis, CustomTextView ctvCompleteDescribeText,
      CustomTextView ctvCompletePercentage, CustomTextView ctvCompletePercentageSignText,
      CustomTextView ctvCompletePercentageSymbol, CustomTextView ctvCompletePercentageSymbolValue,
      CustomTextView ctvCompletePercentageSymbolValueTail, CustomTextView ctvLearningPeriodOfAnalysis,
      CustomTextView ctvRankingList, CustomTextView ctvReapplyDescribeText,
      CustomTextView ctvReapplyPercentageSignText, CustomTextView ctvReapplyTeacherPercentage,
      CustomTextView ctvReapplyTeacherPercentageSymbol, CustomTextView ctvScreenText,
      CustomTextView ctvSubjectAnalysis, CustomTextView ctvTeacherApplyPercentageSymbolValue,
      CustomTextView ctvTeacherApplyPercentageSymbolValueTail, CustomTextView ctvTotalCampus,
      FrameLayout flContent, ImageView ivIncreaseSign, LinearLayout llAnalyseProbabilityScreen,
      LinearLayout llCampusAnalysis, LinearLayout llLearningPeriodOfAnalysis,
      LinearLayout llRankingList, LinearLayout llSubjectAnalysis, LinearLayout llTopLayout,
      LinearLayout llTotalCampus, LinearLayout llTrpBack, RecyclerView rvAnalyseList,
      CommonTabLayout tabLayout, View viewTopLayout) {
    // Must come first, as Java requires. ViewDataBinding stores the component and root before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cirLayout = cirLayout;
    this.clTeacherReapplyProbabilityLayout = clTeacherReapplyProbabilityLayout;
    this.ctvCampusAnalysis = ctvCampusAnalysis;
    this.ctvCompleteDescribeText = ctvCompleteDescribeText;
    this.ctvCompletePercentage = ctvCompletePercentage;
    this.ctvCompletePercentageSignText = ctvCompletePercentageSignText;
    this.ctvCompletePercentageSymbol = ctvCompletePercentageSymbol;
    this.ctvCompletePercentageSymbolValue = ctvCompletePercentageSymbolValue;
    this.ctvCompletePercentageSymbolValueTail = ctvCompletePercentageSymbolValueTail;
    this.ctvLearningPeriodOfAnalysis = ctvLearningPeriodOfAnalysis;
    this.ctvRankingList = ctvRankingList;
    this.ctvReapplyDescribeText = ctvReapplyDescribeText;
    this.ctvReapplyPercentageSignText = ctvReapplyPercentageSignText;
    this.ctvReapplyTeacherPercentage = ctvReapplyTeacherPercentage;
    this.ctvReapplyTeacherPercentageSymbol = ctvReapplyTeacherPercentageSymbol;
    this.ctvScreenText = ctvScreenText;
    this.ctvSubjectAnalysis = ctvSubjectAnalysis;
    this.ctvTeacherApplyPercentageSymbolValue = ctvTeacherApplyPercentageSymbolValue;
    this.ctvTeacherApplyPercentageSymbolValueTail = ctvTeacherApplyPercentageSymbolValueTail;
    this.ctvTotalCampus = ctvTotalCampus;
    this.flContent = flContent;
    this.ivIncreaseSign = ivIncreaseSign;
    this.llAnalyseProbabilityScreen = llAnalyseProbabilityScreen;
    this.llCampusAnalysis = llCampusAnalysis;
    this.llLearningPeriodOfAnalysis = llLearningPeriodOfAnalysis;
    this.llRankingList = llRankingList;
    this.llSubjectAnalysis = llSubjectAnalysis;
    this.llTopLayout = llTopLayout;
    this.llTotalCampus = llTotalCampus;
    this.llTrpBack = llTrpBack;
    this.rvAnalyseList = rvAnalyseList;
    this.tabLayout = tabLayout;
    this.viewTopLayout = viewTopLayout;
  }

  /**
   * The only implementation here, FragmentAnalyseBindingImpl, stores the value in mVm.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    // Returns null until setVm, or setVariable with the matching id, has stored a model.
    return mVm;
  }

  @NonNull
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil, which may be null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_analyse, attaches it to root only when
    // attachToRoot is true, and binds the result. The explicit type argument fixes the return
    // type.
    return ViewDataBinding.<FragmentAnalyseBinding>inflateInternal(inflater, R.layout.fragment_analyse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path with no parent and no attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree; the caller must add
    // binding.getRoot() to a container.
    return ViewDataBinding.<FragmentAnalyseBinding>inflateInternal(inflater, R.layout.fragment_analyse, null, false, component);
  }

  public static FragmentAnalyseBinding bind(@NonNull View view) {
    // For views that are already inflated, such as a fragment's existing root, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding bind picks the binding class by layout id, so view must be the
    // root of a fragment_analyse layout for the cast to hold.
    return (FragmentAnalyseBinding)bind(component, view, R.layout.fragment_analyse);
  }
}
