/*
 * Binds the activity_view_attendance_photo layout and exposes its id-bearing views as public final
 * fields: an image view for the photo, a LinearLayout row, a title image and title text, and five
 * more text views. A caller gets an instance in one of two ways: by inflating the layout through
 * an inflate overload, or by attaching to an already inflated tree through bind. Both routes hand
 * the layout id to ViewDataBinding, which builds the concrete subclass and fills the fields
 * through the protected constructor. Overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ActivityViewAttendancePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAttendancePhoto;

  @NonNull
  public final LinearLayout llAttendanceEdit;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView txtAttendancePhotoFinanceExamine;

  @NonNull
  public final TextView txtAttendancePhotoFinanceExamineInfo;

  @NonNull
  public final TextView txtAttendancePhotoFinanceExamineRemark;

  @NonNull
  public final TextView txtAttendancePhotoRefuse;

  @NonNull
  public final TextView txtAttendancePhotoUpdateTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only subclasses call this, passing views they have already looked up. The fields are final, so
   * each view reference stays fixed for the life of the binding. The concrete subclass passes 0
   * for _localFieldCount, meaning no observable fields are tracked.
   */
  protected ActivityViewAttendancePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAttendancePhoto, LinearLayout llAttendanceEdit,
      ImageView titleLeftImage, TextView txtAttendancePhotoFinanceExamine,
      TextView txtAttendancePhotoFinanceExamineInfo,
      TextView txtAttendancePhotoFinanceExamineRemark, TextView txtAttendancePhotoRefuse,
      TextView txtAttendancePhotoUpdateTime, TextView txtTitle) {
    // The base constructor must run before any field is assigned; it records the root view and the
    // count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAttendancePhoto = imgAttendancePhoto;
    this.llAttendanceEdit = llAttendanceEdit;
    this.titleLeftImage = titleLeftImage;
    this.txtAttendancePhotoFinanceExamine = txtAttendancePhotoFinanceExamine;
    this.txtAttendancePhotoFinanceExamineInfo = txtAttendancePhotoFinanceExamineInfo;
    this.txtAttendancePhotoFinanceExamineRemark = txtAttendancePhotoFinanceExamineRemark;
    this.txtAttendancePhotoRefuse = txtAttendancePhotoRefuse;
    this.txtAttendancePhotoUpdateTime = txtAttendancePhotoUpdateTime;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityViewAttendancePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component, so the result has no parent
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAttendancePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent; the caller must place it, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityViewAttendancePhotoBinding>inflateInternal(inflater, R.layout.activity_view_attendance_photo, null, false, component);
  }

  @NonNull
  public static ActivityViewAttendancePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Root must be non-null here, while the four-argument form accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewAttendancePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityViewAttendancePhotoBinding>inflateInternal(inflater, R.layout.activity_view_attendance_photo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityViewAttendancePhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The argument order (component, view, layoutId) resolves to ViewDataBinding's inherited
    // static bind rather than to this overload, so there is no recursion. The cast narrows the
    // base type it returns.
    return (ActivityViewAttendancePhotoBinding) bind(component, view, R.layout.activity_view_attendance_photo);
  }

  @NonNull
  public static ActivityViewAttendancePhotoBinding bind(@NonNull View view) {
    // Intended for a view whose tree was already inflated from this layout without going through
    // data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
