/*
 * Holds final references to seventeen views of the dialog_talent_management_search layout: three
 * LinearLayouts, two buttons, a text input layout with its edit text, several text views, an image
 * view, a ConstraintLayout and a RelativeLayout. Callers get an instance in one of two ways: an
 * inflate overload creates the layout, or bind wraps a view tree that was already inflated from
 * it. Each overload without a component argument supplies DataBindingUtil's default component to a
 * deprecated overload that takes it as an Object, and those call ViewDataBinding. The subclass
 * supplies every view through the protected constructor, so the fields are set once and never
 * change.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldevex.app.R;

public abstract class DialogTalentManagementSearchBinding extends ViewDataBinding {
  /**
   * The btn-prefixed fields are LinearLayout containers, not Button widgets, so Button-specific
   * calls such as setText are not available on them.
   */
  @NonNull
  public final LinearLayout btnIntendedPosition;

  @NonNull
  public final LinearLayout btnNatureOfSchool;

  @NonNull
  public final LinearLayout btnRegistrationTime;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ConstraintLayout constCampus;

  @NonNull
  public final TextInputEditText etSearchTalent;

  @NonNull
  public final ImageView imgCancel;

  /**
   * rlContent is also the layout's root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvIntendedPositionHint;

  @NonNull
  public final TextView tvNatureOfSchoolHint;

  @NonNull
  public final TextView tvResumeRegistrationUiHRCampusHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtIntendedPosition;

  @NonNull
  public final TextView txtNatureOfSchool;

  @NonNull
  public final TextView txtRegistrationTime;

  /**
   * The parameters are ordered by field name, not by their place in the layout; callers must match
   * each view to its parameter by name and type.
   */
  protected DialogTalentManagementSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnIntendedPosition, LinearLayout btnNatureOfSchool,
      LinearLayout btnRegistrationTime, Button btnReset, Button btnSearch,
      ConstraintLayout constCampus, TextInputEditText etSearchTalent, ImageView imgCancel,
      RelativeLayout rlContent, TextInputLayout tilName, TextView tvIntendedPositionHint,
      TextView tvNatureOfSchoolHint, TextView tvResumeRegistrationUiHRCampusHint, TextView tvTitle,
      TextView txtIntendedPosition, TextView txtNatureOfSchool, TextView txtRegistrationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIntendedPosition = btnIntendedPosition;
    this.btnNatureOfSchool = btnNatureOfSchool;
    this.btnRegistrationTime = btnRegistrationTime;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.constCampus = constCampus;
    this.etSearchTalent = etSearchTalent;
    this.imgCancel = imgCancel;
    this.rlContent = rlContent;
    this.tilName = tilName;
    this.tvIntendedPositionHint = tvIntendedPositionHint;
    this.tvNatureOfSchoolHint = tvNatureOfSchoolHint;
    this.tvResumeRegistrationUiHRCampusHint = tvResumeRegistrationUiHRCampusHint;
    this.tvTitle = tvTitle;
    this.txtIntendedPosition = txtIntendedPosition;
    this.txtNatureOfSchool = txtNatureOfSchool;
    this.txtRegistrationTime = txtRegistrationTime;
  }

  @NonNull
  public static DialogTalentManagementSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout parameters for the root; with true,
    // the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static DialogTalentManagementSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTalentManagementSearchBinding>inflateInternal(inflater, R.layout.dialog_talent_management_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTalentManagementSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has to be added to a hierarchy by
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static DialogTalentManagementSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTalentManagementSearchBinding>inflateInternal(inflater, R.layout.dialog_talent_management_search, null, false, component);
  }

  public static DialogTalentManagementSearchBinding bind(@NonNull View view) {
    // The layout id passed on is fixed, so the view must have been inflated from
    // dialog_talent_management_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static DialogTalentManagementSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogTalentManagementSearchBinding)bind(component, view, R.layout.dialog_talent_management_search);
  }
}
