/*
 * Gives typed access to the formula signature layout's views: apply, revoke and sweep buttons, a
 * title bar, and a SignatureView drawing area. The layout declares no variables, so the class only
 * inflates or binds act_student_record_formula_signature and exposes those views. Each field is
 * assigned once in the constructor and never replaced.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.ui.record.widget.SignatureView;

public abstract class ActStudentRecordFormulaSignatureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnRevoke;

  @NonNull
  public final Button btnSweep;

  /**
   * Typed as a plain View rather than a nested binding, so the title bar's children have to be
   * reached through this view.
   */
  @NonNull
  public final View incTitleBar;

  /**
   * The binding only holds this widget; it does not read or clear what is drawn on it.
   */
  @NonNull
  public final SignatureView svSign;

  protected ActStudentRecordFormulaSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, Button btnRevoke, Button btnSweep, View incTitleBar,
      SignatureView svSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnRevoke = btnRevoke;
    this.btnSweep = btnSweep;
    this.incTitleBar = incTitleBar;
    this.svSign = svSign;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller adds the returned root
   * to the parent.
   */
  @NonNull
  public static ActStudentRecordFormulaSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordFormulaSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordFormulaSignatureBinding>inflateInternal(inflater, R.layout.act_student_record_formula_signature, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ActStudentRecordFormulaSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordFormulaSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordFormulaSignatureBinding>inflateInternal(inflater, R.layout.act_student_record_formula_signature, null, false, component);
  }

  /**
   * The view must be the root of an act_student_record_formula_signature layout.
   */
  @NonNull
  public static ActStudentRecordFormulaSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordFormulaSignatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActStudentRecordFormulaSignatureBinding)bind(component, view, R.layout.act_student_record_formula_signature);
  }
}
