/*
 * Gives typed access to the formula camera layout's views: a CameraView preview, a background view
 * for the action area, a shutter image button, and album and cancel buttons. The layout declares
 * no variables, so the binding only inflates or binds act_student_record_formula_camera and
 * exposes those views. Each one is assigned once in the constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.seldevex.app.R;

public abstract class ActStudentRecordFormulaCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAlbum;

  @NonNull
  public final Button btnCancel;

  /**
   * The binding only holds this view. Nothing here opens, starts or closes the camera.
   */
  @NonNull
  public final CameraView cvCameraView;

  @NonNull
  public final ImageButton ibTakePicture;

  /**
   * Typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View viewActionBg;

  protected ActStudentRecordFormulaCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAlbum, Button btnCancel, CameraView cvCameraView,
      ImageButton ibTakePicture, View viewActionBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.cvCameraView = cvCameraView;
    this.ibTakePicture = ibTakePicture;
    this.viewActionBg = viewActionBg;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller must attach the
   * returned root itself.
   */
  @NonNull
  public static ActStudentRecordFormulaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordFormulaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordFormulaCameraBinding>inflateInternal(inflater, R.layout.act_student_record_formula_camera, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActStudentRecordFormulaCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordFormulaCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordFormulaCameraBinding>inflateInternal(inflater, R.layout.act_student_record_formula_camera, null, false, component);
  }

  /**
   * The view must be the root of an act_student_record_formula_camera layout.
   */
  @NonNull
  public static ActStudentRecordFormulaCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordFormulaCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActStudentRecordFormulaCameraBinding)bind(component, view, R.layout.act_student_record_formula_camera);
  }
}
