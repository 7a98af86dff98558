/*
 * Exposes the views of a camera screen: the live camera, a captured-image preview, a watermark
 * overlay with time, location, student and teacher text, and the capture, confirm, cancel and
 * camera-switch controls. It also carries three bindable values: watermark data, location and
 * teacher info. Callers set these through abstract setters implemented by the concrete subclass
 * and read them back through getters that return the stored fields directly. The static inflate
 * and bind overloads create or attach the binding for activity_clock_take_photo, with the shorter
 * ones supplying DataBindingUtil's default component.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.seldevex.app.R;
import com.seldevex.app.model.data.LocationInfo;
import com.seldevex.app.model.data.TakePhotoWatermarkData;
import com.seldevex.app.model.data.TeacherInformationBean;

public abstract class ActivityClockTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clWatermarkParent;

  @NonNull
  public final CameraView cvCameraView;

  @NonNull
  public final AppCompatImageButton ibChangeCamera;

  @NonNull
  public final ImageButton ibTakePicture;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivWatermarkLogo;

  /**
   * Root ConstraintLayout of the layout; the subclass fills it from the root slot, so it is the
   * same view that the binding wraps.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLocationContent;

  @NonNull
  public final AppCompatTextView tvStudentName;

  @NonNull
  public final TextView tvTakeTip;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvTimeContent;

  @NonNull
  public final View viewActionBg;

  /**
   * Last value passed to setData and null until then; the subclass's binding pass reads it to
   * build the student name and tip text.
   */
  @Bindable
  protected TakePhotoWatermarkData mData;

  /**
   * Stored by setLocation and returned by getLocation; the subclass's binding pass does not read
   * it.
   */
  @Bindable
  protected LocationInfo mLocation;

  /**
   * Source of the teacher name line; while it is null the subclass shows a placeholder name.
   */
  @Bindable
  protected TeacherInformationBean mTeacherInfo;

  /**
   * Sixteen view references are stored unchanged. Several share a type, so the subclass must pass
   * them in exactly this order, because a swap would still compile.
   */
  protected ActivityClockTakePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnConfirm,
      ConstraintLayout clWatermarkParent, CameraView cvCameraView,
      AppCompatImageButton ibChangeCamera, ImageButton ibTakePicture, ImageView ivPreview,
      AppCompatImageView ivWatermarkLogo, ConstraintLayout rootView, AppCompatTextView tvLocation,
      AppCompatTextView tvLocationContent, AppCompatTextView tvStudentName, TextView tvTakeTip,
      AppCompatTextView tvTeacherName, AppCompatTextView tvTimeContent, View viewActionBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clWatermarkParent = clWatermarkParent;
    this.cvCameraView = cvCameraView;
    this.ibChangeCamera = ibChangeCamera;
    this.ibTakePicture = ibTakePicture;
    this.ivPreview = ivPreview;
    this.ivWatermarkLogo = ivWatermarkLogo;
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.tvLocationContent = tvLocationContent;
    this.tvStudentName = tvStudentName;
    this.tvTakeTip = tvTakeTip;
    this.tvTeacherName = tvTeacherName;
    this.tvTimeContent = tvTimeContent;
    this.viewActionBg = viewActionBg;
  }

  /**
   * The subclass stores data, marks it dirty and requests a rebind of the student name and tip.
   */
  public abstract void setData(@Nullable TakePhotoWatermarkData data);

  @Nullable
  public TakePhotoWatermarkData getData() {
    return mData;
  }

  /**
   * The subclass implementation stores the value without scheduling a rebind.
   */
  public abstract void setLocation(@Nullable LocationInfo location);

  @Nullable
  public LocationInfo getLocation() {
    return mLocation;
  }

  /**
   * The subclass stores teacherInfo, marks it dirty and requests a rebind of the teacher name.
   */
  public abstract void setTeacherInfo(@Nullable TeacherInformationBean teacherInfo);

  @Nullable
  public TeacherInformationBean getTeacherInfo() {
    return mTeacherInfo;
  }

  @NonNull
  public static ActivityClockTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityClockTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal creates for the inflated views.
    return ViewDataBinding.<ActivityClockTakePhotoBinding>inflateInternal(inflater, R.layout.activity_clock_take_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClockTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityClockTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout standalone, without parent layout
    // parameters.
    return ViewDataBinding.<ActivityClockTakePhotoBinding>inflateInternal(inflater, R.layout.activity_clock_take_photo, null, false, component);
  }

  public static ActivityClockTakePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityClockTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_clock_take_photo.
    return (ActivityClockTakePhotoBinding)bind(component, view, R.layout.activity_clock_take_photo);
  }
}
