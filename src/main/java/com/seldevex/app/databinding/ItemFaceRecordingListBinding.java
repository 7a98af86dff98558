/*
 * Exposes the views of the item_face_recording_list layout: a ConstraintLayout root and four
 * TextViews for face machine code, recording time, student code and student name. It also carries
 * two bindable variables, a FaceRecordingListBean and a Boolean flag. setData and setFlag are
 * abstract, so the concrete binding chosen for the layout decides how a new value reaches the
 * views, while the getters only return the stored fields. Instances come from the inflate
 * overloads, which end in ViewDataBinding.inflateInternal with this layout id, or from bind on an
 * existing view.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.record.FaceRecordingListBean;

public abstract class ItemFaceRecordingListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView txtFaceMachineCode;

  @NonNull
  public final TextView txtRecordingTime;

  @NonNull
  public final TextView txtStudentCode;

  @NonNull
  public final TextView txtStudentName;

  /**
   * getData returns this field as is; it stays null until a subclass assigns it.
   */
  @Bindable
  protected FaceRecordingListBean mData;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getFlag returns it unchanged.
   */
  @Bindable
  protected Boolean mFlag;

  protected ItemFaceRecordingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llItem, TextView txtFaceMachineCode, TextView txtRecordingTime,
      TextView txtStudentCode, TextView txtStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.txtFaceMachineCode = txtFaceMachineCode;
    this.txtRecordingTime = txtRecordingTime;
    this.txtStudentCode = txtStudentCode;
    this.txtStudentName = txtStudentName;
  }

  /**
   * Declared here so callers can hand over a record, or null, without knowing the concrete binding
   * class.
   */
  public abstract void setData(@Nullable FaceRecordingListBean data);

  @Nullable
  public FaceRecordingListBean getData() {
    return mData;
  }

  public abstract void setFlag(@Nullable Boolean flag);

  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

  @NonNull
  public static ItemFaceRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFaceRecordingListBinding>inflateInternal(inflater, R.layout.item_face_recording_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaceRecordingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaceRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemFaceRecordingListBinding>inflateInternal(inflater, R.layout.item_face_recording_list, null, false, component);
  }

  public static ItemFaceRecordingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceRecordingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFaceRecordingListBinding)bind(component, view, R.layout.item_face_recording_list);
  }
}
