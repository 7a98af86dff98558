/*
 * Declares the typed handle for the login layout: one final reference per view, filled once
 * through the protected constructor and then read directly by callers. Instances come from the
 * static factories. The inflate overloads expand R.layout.activity_login, and the bind overloads
 * attach to an already inflated view; either way the result is an instance whose constructor fills
 * these fields. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which are the only overloads that call into ViewDataBinding.
 */
package com.seldevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Fields follow the view ids of activity_login in camel case; for example, btn_login becomes
     * btnLogin. The subclass fills each field from the slot its id is mapped to.
     */
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.CheckBox ckIsAgreeAgreement;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLoginLayout;
    @NonNull
    public final android.widget.EditText edtPassword;
    @NonNull
    public final android.widget.EditText edtPhoneNumber;
    @NonNull
    public final android.widget.EditText edtUserNameLogin;
    @NonNull
    public final android.widget.EditText edtVerificationCode;
    /**
     * imageView and imageView2 match the ids R.id.imageView and R.id.imageView2 as written, unlike
     * the snake_case ids used for the other views.
     */
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ImageView imageView2;
    /**
     * There are nine drop-picture views, ivDropPic1 to ivDropPic9, one per id iv_drop_pic_1 to
     * iv_drop_pic_9. Their order in the constructor matches slots 2 to 10 in the subclass.
     */
    @NonNull
    public final android.widget.ImageView ivDropPic1;
    @NonNull
    public final android.widget.ImageView ivDropPic2;
    @NonNull
    public final android.widget.ImageView ivDropPic3;
    @NonNull
    public final android.widget.ImageView ivDropPic4;
    @NonNull
    public final android.widget.ImageView ivDropPic5;
    @NonNull
    public final android.widget.ImageView ivDropPic6;
    @NonNull
    public final android.widget.ImageView ivDropPic7;
    @NonNull
    public final android.widget.ImageView ivDropPic8;
    @NonNull
    public final android.widget.ImageView ivDropPic9;
    @NonNull
    public final android.widget.ImageView ivLoginHeadImg;
    @NonNull
    public final android.widget.ImageView ivShowUserNameTriangle;
    @NonNull
    public final android.widget.ImageView ivSymbolImgMark;
    @NonNull
    public final android.widget.LinearLayout llChooseUserName;
    /**
     * llContent is the layout's root: the subclass passes slot 0, which mapBindings keeps for the
     * root view, instead of an id-mapped slot.
     */
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llForgetPassword;
    @NonNull
    public final android.widget.LinearLayout llLoginBottomLayout;
    @NonNull
    public final android.widget.LinearLayout llLoginLayout;
    @NonNull
    public final android.widget.LinearLayout llPhoneNumberLoginLayout;
    @NonNull
    public final android.widget.LinearLayout llShowUserNameList;
    @NonNull
    public final android.widget.LinearLayout llTitleBar;
    @NonNull
    public final android.widget.LinearLayout llUserAgreement;
    @NonNull
    public final android.widget.LinearLayout llUsernameLoginLayout;
    /**
     * Two fields use a layout class from com.seldevex.base.view and six use a custom text view
     * class. The matching views in the layout must be of those classes, or the casts in the
     * subclass throw ClassCastException.
     */
    @NonNull
    public final com.seldevex.base.view.RoundShadowLayout rslLoginLayout;
    @NonNull
    public final com.seldevex.base.view.RoundShadowLayout rslPhoneNumberLoginLayout;
    @NonNull
    public final com.seldevex.app.other.widget.font.CustomTextView tvFullTimeTeacher;
    @NonNull
    public final com.seldevex.app.other.widget.font.CustomTextView tvGetCode;
    @NonNull
    public final com.seldevex.app.other.widget.font.CustomTextView tvPartTimeTeacher;
    @NonNull
    public final com.seldevex.app.other.widget.font.CustomTextView tvPrivacyAgreement;
    @NonNull
    public final com.seldevex.app.other.widget.font.CustomTextView tvUserAgreement;
    @NonNull
    public final com.seldevex.app.other.widget.font.CustomTextView tvUserNamePhoneNumberLogin;
    /**
     * These two are typed as plain View, so only View methods are available through them without a
     * cast.
     */
    @NonNull
    public final android.view.View viewPhoneNumberLoginLayout;
    @NonNull
    public final android.view.View viewUserNameLine;
    /**
     * Receives the views in a fixed order that the subclass must match argument for argument. Many
     * arguments share a type, so a swapped pair would still compile and bind the wrong view.
     * _localFieldCount is the number of observable fields the base class tracks; the subclass
     * passes 0.
     */
    protected ActivityLoginBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
         android.widget.Button btnLogin
        ,  android.widget.CheckBox ckIsAgreeAgreement
        ,  androidx.constraintlayout.widget.ConstraintLayout clLoginLayout
        ,  android.widget.EditText edtPassword
        ,  android.widget.EditText edtPhoneNumber
        ,  android.widget.EditText edtUserNameLogin
        ,  android.widget.EditText edtVerificationCode
        ,  android.widget.ImageView imageView
        ,  android.widget.ImageView imageView2
        ,  android.widget.ImageView ivDropPic1
        ,  android.widget.ImageView ivDropPic2
        ,  android.widget.ImageView ivDropPic3
        ,  android.widget.ImageView ivDropPic4
        ,  android.widget.ImageView ivDropPic5
        ,  android.widget.ImageView ivDropPic6
        ,  android.widget.ImageView ivDropPic7
        ,  android.widget.ImageView ivDropPic8
        ,  android.widget.ImageView ivDropPic9
        ,  android.widget.ImageView ivLoginHeadImg
        ,  android.widget.ImageView ivShowUserNameTriangle
        ,  android.widget.ImageView ivSymbolImgMark
        ,  android.widget.LinearLayout llChooseUserName
        ,  android.widget.LinearLayout llContent
        ,  android.widget.LinearLayout llForgetPassword
        ,  android.widget.LinearLayout llLoginBottomLayout
        ,  android.widget.LinearLayout llLoginLayout
        ,  android.widget.LinearLayout llPhoneNumberLoginLayout
        ,  android.widget.LinearLayout llShowUserNameList
        ,  android.widget.LinearLayout llTitleBar
        ,  android.widget.LinearLayout llUserAgreement
        ,  android.widget.LinearLayout llUsernameLoginLayout
        ,  com.seldevex.base.view.RoundShadowLayout rslLoginLayout
        ,  com.seldevex.base.view.RoundShadowLayout rslPhoneNumberLoginLayout
        ,  com.seldevex.app.other.widget.font.CustomTextView tvFullTimeTeacher
        ,  com.seldevex.app.other.widget.font.CustomTextView tvGetCode
        ,  com.seldevex.app.other.widget.font.CustomTextView tvPartTimeTeacher
        ,  com.seldevex.app.other.widget.font.CustomTextView tvPrivacyAgreement
        ,  com.seldevex.app.other.widget.font.CustomTextView tvUserAgreement
        ,  com.seldevex.app.other.widget.font.CustomTextView tvUserNamePhoneNumberLogin
        ,  android.view.View viewPhoneNumberLoginLayout
        ,  android.view.View viewUserNameLine
    ) {
        // The base class is set up first, as Java requires; each assignment after it just stores
        // the reference it was given.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.ckIsAgreeAgreement = ckIsAgreeAgreement;
        this.clLoginLayout = clLoginLayout;
        this.edtPassword = edtPassword;
        this.edtPhoneNumber = edtPhoneNumber;
        this.edtUserNameLogin = edtUserNameLogin;
        this.edtVerificationCode = edtVerificationCode;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.ivDropPic1 = ivDropPic1;
        this.ivDropPic2 = ivDropPic2;
        this.ivDropPic3 = ivDropPic3;
        this.ivDropPic4 = ivDropPic4;
        this.ivDropPic5 = ivDropPic5;
        this.ivDropPic6 = ivDropPic6;
        this.ivDropPic7 = ivDropPic7;
        this.ivDropPic8 = ivDropPic8;
        this.ivDropPic9 = ivDropPic9;
        this.ivLoginHeadImg = ivLoginHeadImg;
        this.ivShowUserNameTriangle = ivShowUserNameTriangle;
        this.ivSymbolImgMark = ivSymbolImgMark;
        this.llChooseUserName = llChooseUserName;
        this.llContent = llContent;
        this.llForgetPassword = llForgetPassword;
        this.llLoginBottomLayout = llLoginBottomLayout;
        this.llLoginLayout = llLoginLayout;
        this.llPhoneNumberLoginLayout = llPhoneNumberLoginLayout;
        this.llShowUserNameList = llShowUserNameList;
        this.llTitleBar = llTitleBar;
        this.llUserAgreement = llUserAgreement;
        this.llUsernameLoginLayout = llUsernameLoginLayout;
        this.rslLoginLayout = rslLoginLayout;
        this.rslPhoneNumberLoginLayout = rslPhoneNumberLoginLayout;
        this.tvFullTimeTeacher = tvFullTimeTeacher;
        this.tvGetCode = tvGetCode;
        this.tvPartTimeTeacher = tvPartTimeTeacher;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvUserAgreement = tvUserAgreement;
        this.tvUserNamePhoneNumberLogin = tvUserNamePhoneNumberLogin;
        this.viewPhoneNumberLoginLayout = viewPhoneNumberLoginLayout;
        this.viewUserNameLine = viewUserNameLine;
    }
    /**
     * Inflates activity_login under root, with attachToRoot working as in LayoutInflater: true
     * adds the new tree to root, false uses root only for layout parameters. The default component
     * comes from DataBindingUtil.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This deprecated path takes the component explicitly. inflateInternal inflates
     * R.layout.activity_login and returns the binding, typed by the type argument.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.seldevex.app.R.layout.activity_login, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent: null and false are passed, so the result is not attached and gets
     * no layout parameters from a parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.seldevex.app.R.layout.activity_login, null, false, component);
    }
    /**
     * Wraps a view that is already inflated. The layout id is passed to the lookup, so the view is
     * expected to be the root of activity_login.
     */
    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with the layout id and casts the result; the cast succeeds
     * only when that lookup yields a binding of this type.
     */
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, com.seldevex.app.R.layout.activity_login);
    }
}
