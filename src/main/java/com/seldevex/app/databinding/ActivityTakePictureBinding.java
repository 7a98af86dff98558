/*
 * Typed handle for the activity_take_picture layout that exposes eight views: four Buttons, a
 * CameraView, two ImageButtons and an ImageView. Callers get instances through the static inflate
 * and bind overloads, which resolve with that layout id and use DataBindingUtil's default
 * component when none is given. The root view is not a field here, so callers reach it through
 * getRoot. No variables are declared, so the binding only carries view references and leaves
 * listeners and camera setup to the caller.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.seldevex.app.R;

/**
 * Views of activity_take_picture: the camera, the preview and the capture controls.
 */
public abstract class ActivityTakePictureBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPhotoAlbum;

  @NonNull
  public final Button btnReTakePicture;

  /**
   * The binding only holds this camera view and starts nothing on it.
   */
  @NonNull
  public final CameraView cvCameraView;

  @NonNull
  public final ImageButton ibChangeCamera;

  @NonNull
  public final ImageButton ibTakePicture;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Parameters are in alphabetical order of field name and must match the subclass's super call
   * exactly, because the slots are cast by position.
   */
  protected ActivityTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, Button btnPhotoAlbum, Button btnReTakePicture,
      CameraView cvCameraView, ImageButton ibChangeCamera, ImageButton ibTakePicture,
      ImageView ivPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnPhotoAlbum = btnPhotoAlbum;
    this.btnReTakePicture = btnReTakePicture;
    this.cvCameraView = cvCameraView;
    this.ibChangeCamera = ibChangeCamera;
    this.ibTakePicture = ibTakePicture;
    this.ivPreview = ivPreview;
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePictureBinding>inflateInternal(inflater, R.layout.activity_take_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePictureBinding>inflateInternal(inflater, R.layout.activity_take_picture, null, false, component);
  }

  /**
   * The view must be the root of an activity_take_picture layout.
   */
  public static ActivityTakePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakePictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakePictureBinding)bind(component, view, R.layout.activity_take_picture);
  }
}
