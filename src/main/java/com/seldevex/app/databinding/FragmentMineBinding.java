/*
 * Declares the view fields, the view-model holder and the inflate and bind entry points for the
 * fragment_mine layout. The protected constructor takes 32 views in a fixed order and stores each
 * one in a public final field, so a subclass must pass them in exactly that order. Swapping two
 * views of the same type would still compile but would point the fields at the wrong views. The
 * convenience overloads fetch the default component and call the deprecated overloads, which hand
 * R.layout.fragment_mine to the data binding library to inflate or bind.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.mine.vm.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Every view field is final and non-null; the constructor assigns each one once, and the
     * implementing class fills them from views it found in this layout.
     */
    @NonNull
    public final ConstraintLayout clMyApproval;
    @NonNull
    public final CustomTextView ctvEmployeeDiscount;
    @NonNull
    public final CustomTextView ctvPosition;
    /**
     * In the implementing class this is the view from slot 0, the same root view that getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView imgIdbgPersonalcener;
    /**
     * A plain TextView rather than a CustomTextView like most text fields here; tvApprovalNumber
     * and tvPrivacyStatement are plain TextViews as well.
     */
    @NonNull
    public final TextView internetContentProvider;
    @NonNull
    public final ImageView ivEmployeeDiscount;
    @NonNull
    public final ImageView ivHeadPortrait;
    @NonNull
    public final ImageView ivMyApproval;
    @NonNull
    public final ImageView ivPosition;
    /**
     * Typed as plain View, unlike its neighbours, so callers must cast it to use anything beyond
     * View methods; the same applies to viewGistLayout.
     */
    @NonNull
    public final View layoutTitleBar;
    @NonNull
    public final LinearLayout llContentProvider;
    @NonNull
    public final LinearLayout llEmployeeDiscount;
    @NonNull
    public final LinearLayout llEquipmentCampus;
    @NonNull
    public final LinearLayout llFeedback;
    @NonNull
    public final LinearLayout llMyClass;
    @NonNull
    public final LinearLayout llMyInformation;
    @NonNull
    public final LinearLayout llMyMessage;
    @NonNull
    public final LinearLayout llMyStudent;
    @NonNull
    public final LinearLayout llPrivacyAgreementSecond;
    @NonNull
    public final LinearLayout llTeacherPosition;
    @NonNull
    public final LinearLayout llTeacherReapplyProbability;
    @NonNull
    public final LinearLayout llUploadPhoto;
    @NonNull
    public final TextView tvApprovalNumber;
    @NonNull
    public final CustomTextView tvEmployeeDiscount;
    @NonNull
    public final TextView tvPrivacyStatement;
    @NonNull
    public final CustomTextView tvRecommendCode;
    @NonNull
    public final CustomTextView tvTeacherCampusName;
    @NonNull
    public final CustomTextView tvTeacherUserName;
    @NonNull
    public final CustomTextView tvUserStatus;
    @NonNull
    public final View viewGistLayout;
    @NonNull
    public final LinearLayout viewPersonalCenterTitle;

    /**
     * Holds the view model stored through setVm; getVm returns null until one is set.
     */
    @Bindable
    protected MineViewModel mVm;

    /**
     * This parameter order is the contract with the implementing class, which supplies each
     * argument from a numbered slot. A mix-up between two LinearLayouts, for example llMyClass and
     * llMyStudent, would not be caught by the compiler.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clMyApproval
            , CustomTextView ctvEmployeeDiscount
            , CustomTextView ctvPosition
            , FrameLayout flContent
            , ImageView imgIdbgPersonalcener
            , TextView internetContentProvider
            , ImageView ivEmployeeDiscount
            , ImageView ivHeadPortrait
            , ImageView ivMyApproval
            , ImageView ivPosition
            , View layoutTitleBar
            , LinearLayout llContentProvider
            , LinearLayout llEmployeeDiscount
            , LinearLayout llEquipmentCampus
            , LinearLayout llFeedback
            , LinearLayout llMyClass
            , LinearLayout llMyInformation
            , LinearLayout llMyMessage
            , LinearLayout llMyStudent
            , LinearLayout llPrivacyAgreementSecond
            , LinearLayout llTeacherPosition
            , LinearLayout llTeacherReapplyProbability
            , LinearLayout llUploadPhoto
            , TextView tvApprovalNumber
            , CustomTextView tvEmployeeDiscount
            , TextView tvPrivacyStatement
            , CustomTextView tvRecommendCode
            , CustomTextView tvTeacherCampusName
            , CustomTextView tvTeacherUserName
            , CustomTextView tvUserStatus
            , View viewGistLayout
            , LinearLayout viewPersonalCenterTitle
    ) {
        // The base class keeps the binding component and the root. The fields are assigned after
        // it returns, so nothing in the base constructor can see them.
        super(_bindingComponent, _root, _localFieldCount);
        this.clMyApproval = clMyApproval;
        this.ctvEmployeeDiscount = ctvEmployeeDiscount;
        this.ctvPosition = ctvPosition;
        this.flContent = flContent;
        this.imgIdbgPersonalcener = imgIdbgPersonalcener;
        this.internetContentProvider = internetContentProvider;
        this.ivEmployeeDiscount = ivEmployeeDiscount;
        this.ivHeadPortrait = ivHeadPortrait;
        this.ivMyApproval = ivMyApproval;
        this.ivPosition = ivPosition;
        this.layoutTitleBar = layoutTitleBar;
        this.llContentProvider = llContentProvider;
        this.llEmployeeDiscount = llEmployeeDiscount;
        this.llEquipmentCampus = llEquipmentCampus;
        this.llFeedback = llFeedback;
        this.llMyClass = llMyClass;
        this.llMyInformation = llMyInformation;
        this.llMyMessage = llMyMessage;
        this.llMyStudent = llMyStudent;
        this.llPrivacyAgreementSecond = llPrivacyAgreementSecond;
        this.llTeacherPosition = llTeacherPosition;
        this.llTeacherReapplyProbability = llTeacherReapplyProbability;
        this.llUploadPhoto = llUploadPhoto;
        this.tvApprovalNumber = tvApprovalNumber;
        this.tvEmployeeDiscount = tvEmployeeDiscount;
        this.tvPrivacyStatement = tvPrivacyStatement;
        this.tvRecommendCode = tvRecommendCode;
        this.tvTeacherCampusName = tvTeacherCampusName;
        this.tvTeacherUserName = tvTeacherUserName;
        this.tvUserStatus = tvUserStatus;
        this.viewGistLayout = viewGistLayout;
        this.viewPersonalCenterTitle = viewPersonalCenterTitle;
    }

    public abstract void setVm(@Nullable MineViewModel vm);

    @Nullable
    public MineViewModel getVm() {
        return mVm;
    }

    /**
     * If attachToRoot is true, the inflated layout is added to root; if it is false, root only
     * supplies layout parameters, following LayoutInflater.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent, so the new root gets no parent layout parameters and is not
     * attached.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }


    /**
     * Wraps a view that already contains this layout's hierarchy instead of inflating a new one.
     */
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the cast narrows
        // the result to this type.
        return (FragmentMineBinding) bind(component, view, R.layout.fragment_mine);
    }

}
