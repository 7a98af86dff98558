/*
 * Exposes the formula text screen's eight views as final fields and supplies static factories for
 * R.layout.act_student_record_formula_text. Factories without a component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which alone reach
 * ViewDataBinding with the layout id. Once a subclass passes the looked-up views to the protected
 * constructor, the references stay fixed, so screen code changes the views' contents but cannot
 * replace a view.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Views of act_student_record_formula_text: a header, the formula source input with its tools and
 * the rendered preview.
 */
public abstract class ActStudentRecordFormulaTextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final NestedScrollView svWebContainer;

  @NonNull
  public final TextView tvInsert;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrite;

  /**
   * The views arrive in alphabetical field order, which matches slots 1 to 8 in the subclass's
   * lookup. Four of the parameters are TextViews, so a swapped pair would still compile, and the
   * order has to be kept by hand.
   */
  protected ActStudentRecordFormulaTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etInput, ImageButton ibClose, NestedScrollView svWebContainer,
      TextView tvInsert, TextView tvPreview, TextView tvTitle, TextView tvWrite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etInput = etInput;
    this.ibClose = ibClose;
    this.svWebContainer = svWebContainer;
    this.tvInsert = tvInsert;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
    this.tvWrite = tvWrite;
  }

  @NonNull
  public static ActStudentRecordFormulaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordFormulaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added under root; with false, root, if given,
    // is used only for layout params.
    return ViewDataBinding.<ActStudentRecordFormulaTextBinding>inflateInternal(inflater, R.layout.act_student_record_formula_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActStudentRecordFormulaTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordFormulaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params stay unresolved and the view is returned detached.
    return ViewDataBinding.<ActStudentRecordFormulaTextBinding>inflateInternal(inflater, R.layout.act_student_record_formula_text, null, false, component);
  }

  public static ActStudentRecordFormulaTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActStudentRecordFormulaTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActStudentRecordFormulaTextBinding)bind(component, view, R.layout.act_student_record_formula_text);
  }
}
