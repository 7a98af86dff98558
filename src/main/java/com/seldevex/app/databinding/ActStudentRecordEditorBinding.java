/*
 * Gives typed access to the record editor layout's views: a hold button, a save button, a fragment
 * container and a close button. The layout declares no variables, so the class only inflates or
 * binds act_student_record_editor and exposes those views. Each field is set once in the
 * constructor and never replaced.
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
import androidx.fragment.app.FragmentContainerView;

import com.seldevex.app.R;

public abstract class ActStudentRecordEditorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHold;

  @NonNull
  public final Button btnSave;

  /**
   * Nothing in this binding adds or removes fragments in the container; it only holds the view
   * reference.
   */
  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final ImageButton ibClose;

  protected ActStudentRecordEditorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnHold, Button btnSave, FragmentContainerView fcvContainer,
      ImageButton ibClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHold = btnHold;
    this.btnSave = btnSave;
    this.fcvContainer = fcvContainer;
    this.ibClose = ibClose;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the returned root still has to be
   * added to the parent by the caller.
   */
  @NonNull
  public static ActStudentRecordEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordEditorBinding>inflateInternal(inflater, R.layout.act_student_record_editor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached.
   */
  @NonNull
  public static ActStudentRecordEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordEditorBinding>inflateInternal(inflater, R.layout.act_student_record_editor, null, false, component);
  }

  /**
   * The view must be the root of an act_student_record_editor layout.
   */
  @NonNull
  public static ActStudentRecordEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActStudentRecordEditorBinding)bind(component, view, R.layout.act_student_record_editor);
  }
}
