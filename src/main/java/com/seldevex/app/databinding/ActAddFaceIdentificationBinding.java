/*
 * Holds the views of the act_add_face_identification layout (cancel and confirm buttons, a
 * CameraView, camera-switch and capture buttons, two images, a tip text and a background view)
 * together with factory methods that inflate or bind that layout. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.act_add_face_identification, and
 * the default DataBindingComponent is used when none is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.seldevex.app.R;

public abstract class ActAddFaceIdentificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CameraView cvCameraView;

  @NonNull
  public final AppCompatImageButton ibChangeCamera;

  @NonNull
  public final ImageButton ibTakePicture;

  @NonNull
  public final ImageView ivFaceBorder;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvTakeTip;

  @NonNull
  public final View viewActionBg;

  /**
   * Subclasses pass in the views already found in the layout; the fields are final, so they stay
   * fixed for the binding's lifetime.
   */
  protected ActAddFaceIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, CameraView cvCameraView,
      AppCompatImageButton ibChangeCamera, ImageButton ibTakePicture, ImageView ivFaceBorder,
      ImageView ivPreview, TextView tvTakeTip, View viewActionBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cvCameraView = cvCameraView;
    this.ibChangeCamera = ibChangeCamera;
    this.ibTakePicture = ibTakePicture;
    this.ivFaceBorder = ivFaceBorder;
    this.ivPreview = ivPreview;
    this.tvTakeTip = tvTakeTip;
    this.viewActionBg = viewActionBg;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActAddFaceIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddFaceIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, no parent's layout parameters are applied to the inflated
    // root.
    return ViewDataBinding.<ActAddFaceIdentificationBinding>inflateInternal(inflater, R.layout.act_add_face_identification, null, false, component);
  }

  @NonNull
  public static ActAddFaceIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddFaceIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root view is added to the given parent during inflation.
    return ViewDataBinding.<ActAddFaceIdentificationBinding>inflateInternal(inflater, R.layout.act_add_face_identification, root, attachToRoot, component);
  }

  @NonNull
  public static ActAddFaceIdentificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAddFaceIdentificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of act_add_face_identification; the result is cast to
    // this binding type.
    return (ActAddFaceIdentificationBinding)bind(component, view, R.layout.act_add_face_identification);
  }
}
