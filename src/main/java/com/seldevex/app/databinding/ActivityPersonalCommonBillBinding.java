/*
 * Declares typed handles for a list layout made of a title bar, fifteen row containers each
 * matched by name to an ImageView ending in More, and the root LinearLayout, 32 fields in all.
 * Static overloads either inflate R.layout.activity_personal_common_bill or attach to a tree
 * already inflated from it. The non-deprecated ones insert DataBindingUtil's default component and
 * forward to the deprecated ones, which call into ViewDataBinding. The concrete subclass sets
 * every field once, through the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ActivityPersonalCommonBillBinding extends ViewDataBinding {
    /**
     * The fifteen ImageViews pair with the rows by name, such as ivImeiMore with llImei.
     * ivNameMore and ivHeadPhotoMore pair with llStudentName and llStudentHeadPhoto.
     */
    @NonNull
    public final ImageView ivAndroidIdMore;
    @NonNull
    public final ImageView ivEquipmentGsmMore;
    @NonNull
    public final ImageView ivEquipmentManufacturerMore;
    @NonNull
    public final ImageView ivEquipmentTypeMore;
    @NonNull
    public final ImageView ivHeadPhotoMore;
    @NonNull
    public final ImageView ivImeiMore;
    @NonNull
    public final ImageView ivImsiMore;
    @NonNull
    public final ImageView ivIpMore;
    @NonNull
    public final ImageView ivMacMore;
    @NonNull
    public final ImageView ivNameMore;
    @NonNull
    public final ImageView ivOaIdMore;
    @NonNull
    public final ImageView ivOsVersionMore;
    @NonNull
    public final ImageView ivPhoneNumberMore;
    @NonNull
    public final ImageView ivStudentGradeMore;
    @NonNull
    public final ImageView ivTelecomOperatorMore;
    /**
     * Typed only as View, so a caller has to cast or look up children itself to reach anything
     * inside the title bar.
     */
    @NonNull
    public final View layoutTitleBar;
    /**
     * The fifteen row containers, one for each row.
     */
    @NonNull
    public final LinearLayout llAndroidId;
    @NonNull
    public final LinearLayout llEquipmentGsm;
    @NonNull
    public final LinearLayout llEquipmentManufacturer;
    @NonNull
    public final LinearLayout llEquipmentType;
    @NonNull
    public final LinearLayout llImei;
    @NonNull
    public final LinearLayout llImsi;
    @NonNull
    public final LinearLayout llIp;
    @NonNull
    public final LinearLayout llMac;
    @NonNull
    public final LinearLayout llOaId;
    @NonNull
    public final LinearLayout llOsVersion;
    @NonNull
    public final LinearLayout llPhoneNumber;
    @NonNull
    public final LinearLayout llStudentGrade;
    @NonNull
    public final LinearLayout llStudentHeadPhoto;
    @NonNull
    public final LinearLayout llStudentName;
    @NonNull
    public final LinearLayout llTelecomOperator;
    /**
     * The outermost LinearLayout of the layout. It is not one of the rows, and the subclass fills
     * it from slot 0 of its mapped array.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * The 32 view parameters come in alphabetical field order: fifteen ImageViews, then
     * layoutTitleBar, then sixteen LinearLayouts. Many share a type, so an argument out of place
     * would compile and then hand callers the wrong row.
     */
    protected ActivityPersonalCommonBillBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivAndroidIdMore, ImageView ivEquipmentGsmMore,
        ImageView ivEquipmentManufacturerMore, ImageView ivEquipmentTypeMore,
        ImageView ivHeadPhotoMore, ImageView ivImeiMore, ImageView ivImsiMore, ImageView ivIpMore,
        ImageView ivMacMore, ImageView ivNameMore, ImageView ivOaIdMore,
        ImageView ivOsVersionMore, ImageView ivPhoneNumberMore, ImageView ivStudentGradeMore,
        ImageView ivTelecomOperatorMore, View layoutTitleBar, LinearLayout llAndroidId,
        LinearLayout llEquipmentGsm, LinearLayout llEquipmentManufacturer,
        LinearLayout llEquipmentType, LinearLayout llImei, LinearLayout llImsi, LinearLayout llIp,
        LinearLayout llMac, LinearLayout llOaId, LinearLayout llOsVersion,
        LinearLayout llPhoneNumber, LinearLayout llStudentGrade, LinearLayout llStudentHeadPhoto,
        LinearLayout llStudentName, LinearLayout llTelecomOperator, LinearLayout rootView) {
        // The base constructor must run first, and it receives the observed-field count, which the
        // shown subclass sets to 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Every assignment here is a plain copy into a final field, so the handles cannot be
        // changed later.
        this.ivAndroidIdMore = ivAndroidIdMore;
        this.ivEquipmentGsmMore = ivEquipmentGsmMore;
        this.ivEquipmentManufacturerMore = ivEquipmentManufacturerMore;
        this.ivEquipmentTypeMore = ivEquipmentTypeMore;
        this.ivHeadPhotoMore = ivHeadPhotoMore;
        this.ivImeiMore = ivImeiMore;
        this.ivImsiMore = ivImsiMore;
        this.ivIpMore = ivIpMore;
        this.ivMacMore = ivMacMore;
        this.ivNameMore = ivNameMore;
        this.ivOaIdMore = ivOaIdMore;
        this.ivOsVersionMore = ivOsVersionMore;
        this.ivPhoneNumberMore = ivPhoneNumberMore;
        this.ivStudentGradeMore = ivStudentGradeMore;
        this.ivTelecomOperatorMore = ivTelecomOperatorMore;
        this.layoutTitleBar = layoutTitleBar;
        this.llAndroidId = llAndroidId;
        this.llEquipmentGsm = llEquipmentGsm;
        this.llEquipmentManufacturer = llEquipmentManufacturer;
        this.llEquipmentType = llEquipmentType;
        this.llImei = llImei;
        this.llImsi = llImsi;
        this.llIp = llIp;
        this.llMac = llMac;
        this.llOaId = llOaId;
        this.llOsVersion = llOsVersion;
        this.llPhoneNumber = llPhoneNumber;
        this.llStudentGrade = llStudentGrade;
        this.llStudentHeadPhoto = llStudentHeadPhoto;
        this.llStudentName = llStudentName;
        this.llTelecomOperator = llTelecomOperator;
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityPersonalCommonBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the tree is added to parent. With false, parent only supplies
        // layout params for the root.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalCommonBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding class tied to
        // it, typed by the explicit type argument.
        return ViewDataBinding.<ActivityPersonalCommonBillBinding>inflateInternal(inflater, R.layout.activity_personal_common_bill, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityPersonalCommonBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the call goes to the overload that passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalCommonBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the root's layout_ attributes have no parent params to apply to.
        return ViewDataBinding.<ActivityPersonalCommonBillBinding>inflateInternal(inflater, R.layout.activity_personal_common_bill, null, false, component);
    }

    @NonNull
    public static ActivityPersonalCommonBillBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalCommonBillBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast turns the base class's ViewDataBinding into this type. The layout id tells the
        // base which binding class to make.
        return (ActivityPersonalCommonBillBinding)bind(component, view, R.layout.activity_personal_common_bill);
    }
}
