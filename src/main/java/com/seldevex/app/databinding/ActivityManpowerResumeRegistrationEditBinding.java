/*
 * Gives an activity typed references to every view of the resume registration edit layout, so
 * callers reach each field, picker row, radio option, card and button without findViewById
 * lookups. A concrete subclass finds the views in the inflated tree and hands them to the
 * protected constructor, which stores each one in a final field. The static inflate overloads
 * build the layout from a LayoutInflater. The bind overloads wrap a view already inflated from
 * that layout. Both paths end in ViewDataBinding helpers keyed by the layout id. No field is ever
 * reassigned, so one binding instance stays tied to one view tree.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;

/**
 * Abstract because only the view references and factory methods live here; the subclass supplies
 * the dirty tracking and executeBindings that ViewDataBinding requires.
 */
public abstract class ActivityManpowerResumeRegistrationEditBinding extends ViewDataBinding {
  /**
   * Despite the btn prefix this is a TextView, not a Button; the field type has to match the cast
   * the subclass applies to that view slot, or construction fails with a ClassCastException.
   */
  @NonNull
  public final TextView btnApplicantBirthday;

  @NonNull
  public final TextView btnApplicantGraduateSchool;

  /**
   * This and the other LinearLayout btn fields are containers, so only View and ViewGroup methods
   * are available on them without a further cast.
   */
  @NonNull
  public final LinearLayout btnApplicantHighestDegree;

  @NonNull
  public final LinearLayout btnApplicantNatureOfSchool;

  @NonNull
  public final TextView btnApplyForCampus;

  @NonNull
  public final TextView btnIntendedPosition;

  @NonNull
  public final TextView btnRecruitmentPlatform;

  @NonNull
  public final LinearLayout btnResumeAcquisitionDate;

  @NonNull
  public final LinearLayout btnResumeRegistrationUiHR;

  @NonNull
  public final LinearLayout btnResumeRegistrationUiHRGroup;

  @NonNull
  public final LinearLayout btnResumeRegistrationUiHRSchool;

  /**
   * One of only two Button fields in this class; the other is btnUploadAttachments.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUploadAttachments;

  @NonNull
  public final CardView cardApplicantInfo;

  @NonNull
  public final CardView cardAttachments;

  @NonNull
  public final CardView cardBaseInfo;

  @NonNull
  public final ConstraintLayout constAttachmentsUpload;

  @NonNull
  public final EditText edtApplicantName;

  @NonNull
  public final EditText edtApplicantPhone;

  @NonNull
  public final EditText edtApplicantProfession;

  @NonNull
  public final EditText edtIntendedPositionRemark;

  @NonNull
  public final EditText edtRecruitmentPlatformRemark;

  @NonNull
  public final ImageView imgApplicantInfoBottom;

  @NonNull
  public final ImageView imgBaseInfoBottom;

  /**
   * Typed as a plain View, so anything inside the included title bar must be found by id from this
   * view; no nested binding object is kept for it.
   */
  @NonNull
  public final View incTitleBar;

  /**
   * A RadioGroup reports its checked child through getCheckedRadioButtonId; comparing that id with
   * a RadioButton field's getId() tells which option is chosen.
   */
  @NonNull
  public final RadioGroup radioApplicantIsExcellentDegree;

  @NonNull
  public final RadioGroup radioApplicantIsFreshGraduates;

  @NonNull
  public final RadioGroup radioApplicantSex;

  @NonNull
  public final RadioButton radioBtnIsExcellentDegree;

  @NonNull
  public final RadioButton radioBtnIsFreshGraduates;

  @NonNull
  public final RadioButton radioBtnMan;

  @NonNull
  public final RadioButton radioBtnNotIsExcellentDegree;

  @NonNull
  public final RadioButton radioBtnNotIsFreshGraduates;

  @NonNull
  public final RadioButton radioBtnWoman;

  /**
   * This class only stores the reference; nothing here sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rvFiles;

  /**
   * The tv fields are plain TextViews. Several share a suffix with a btn or edt field, such as
   * tvApplicantName and edtApplicantName, but nothing in this class links the members of such a
   * pair.
   */
  @NonNull
  public final TextView tvApplicantBirthday;

  @NonNull
  public final TextView tvApplicantGraduateSchool;

  @NonNull
  public final TextView tvApplicantHighestDegree;

  @NonNull
  public final TextView tvApplicantHighestDegreeHint;

  @NonNull
  public final TextView tvApplicantInfoTitle;

  @NonNull
  public final TextView tvApplicantIsExcellentDegree;

  @NonNull
  public final TextView tvApplicantIsFreshGraduates;

  @NonNull
  public final TextView tvApplicantName;

  @NonNull
  public final TextView tvApplicantNatureOfSchool;

  @NonNull
  public final TextView tvApplicantNatureOfSchoolHint;

  @NonNull
  public final TextView tvApplicantPhone;

  @NonNull
  public final TextView tvApplicantProfession;

  @NonNull
  public final TextView tvApplicantSex;

  @NonNull
  public final TextView tvApplyForCampus;

  @NonNull
  public final TextView tvBaseInfoTitle;

  @NonNull
  public final TextView tvHR;

  @NonNull
  public final TextView tvIntendedPosition;

  @NonNull
  public final TextView tvIntendedPositionRemark;

  @NonNull
  public final TextView tvRecruitmentPlatform;

  @NonNull
  public final TextView tvRecruitmentPlatformRemark;

  @NonNull
  public final TextView tvResumeAcquisitionDate;

  @NonNull
  public final TextView tvResumeAcquisitionDateHint;

  @NonNull
  public final TextView tvResumeRegistrationUiHRGroup;

  @NonNull
  public final TextView tvResumeRegistrationUiHRGroupHint;

  @NonNull
  public final TextView tvResumeRegistrationUiHRHint;

  @NonNull
  public final TextView tvResumeRegistrationUiHRSchool;

  @NonNull
  public final TextView tvResumeRegistrationUiHRSchoolHint;

  /**
   * Receives the views in a fixed positional order that the subclass must follow exactly. Two
   * views of the same type swapped in the call would compile but land in the wrong fields, and a
   * type mismatch fails at the cast. _bindingComponent and _localFieldCount go straight to
   * ViewDataBinding, which uses the count to size its table of observed fields.
   */
  protected ActivityManpowerResumeRegistrationEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApplicantBirthday, TextView btnApplicantGraduateSchool,
      LinearLayout btnApplicantHighestDegree, LinearLayout btnApplicantNatureOfSchool,
      TextView btnApplyForCampus, TextView btnIntendedPosition, TextView btnRecruitmentPlatform,
      LinearLayout btnResumeAcquisitionDate, LinearLayout btnResumeRegistrationUiHR,
      LinearLayout btnResumeRegistrationUiHRGroup, LinearLayout btnResumeRegistrationUiHRSchool,
      Button btnSave, Button btnUploadAttachments, CardView cardApplicantInfo,
      CardView cardAttachments, CardView cardBaseInfo, ConstraintLayout constAttachmentsUpload,
      EditText edtApplicantName, EditText edtApplicantPhone, EditText edtApplicantProfession,
      EditText edtIntendedPositionRemark, EditText edtRecruitmentPlatformRemark,
      ImageView imgApplicantInfoBottom, ImageView imgBaseInfoBottom, View incTitleBar,
      RadioGroup radioApplicantIsExcellentDegree, RadioGroup radioApplicantIsFreshGraduates,
      RadioGroup radioApplicantSex, RadioButton radioBtnIsExcellentDegree,
      RadioButton radioBtnIsFreshGraduates, RadioButton radioBtnMan,
      RadioButton radioBtnNotIsExcellentDegree, RadioButton radioBtnNotIsFreshGraduates,
      RadioButton radioBtnWoman, RecyclerView rvFiles, TextView tvApplicantBirthday,
      TextView tvApplicantGraduateSchool, TextView tvApplicantHighestDegree,
      TextView tvApplicantHighestDegreeHint, TextView tvApplicantInfoTitle,
      TextView tvApplicantIsExcellentDegree, TextView tvApplicantIsFreshGraduates,
      TextView tvApplicantName, TextView tvApplicantNatureOfSchool,
      TextView tvApplicantNatureOfSchoolHint, TextView tvApplicantPhone,
      TextView tvApplicantProfession, TextView tvApplicantSex, TextView tvApplyForCampus,
      TextView tvBaseInfoTitle, TextView tvHR, TextView tvIntendedPosition,
      TextView tvIntendedPositionRemark, TextView tvRecruitmentPlatform,
      TextView tvRecruitmentPlatformRemark, TextView tvResumeAcquisitionDate,
      TextView tvResumeAcquisitionDateHint, TextView tvResumeRegistrationUiHRGroup,
      TextView tvResumeRegistrationUiHRGroupHint, TextView tvResumeRegistrationUiHRHint,
      TextView tvResumeRegistrationUiHRSchool, TextView tvResumeRegistrationUiHRSchoolHint) {
    // Must come first, as Java requires. The stores after it do no null checks, so the @NonNull
    // promise on each field holds only if the caller passes real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplicantBirthday = btnApplicantBirthday;
    this.btnApplicantGraduateSchool = btnApplicantGraduateSchool;
    this.btnApplicantHighestDegree = btnApplicantHighestDegree;
    this.btnApplicantNatureOfSchool = btnApplicantNatureOfSchool;
    this.btnApplyForCampus = btnApplyForCampus;
    this.btnIntendedPosition = btnIntendedPosition;
    this.btnRecruitmentPlatform = btnRecruitmentPlatform;
    this.btnResumeAcquisitionDate = btnResumeAcquisitionDate;
    this.btnResumeRegistrationUiHR = btnResumeRegistrationUiHR;
    this.btnResumeRegistrationUiHRGroup = btnResumeRegistrationUiHRGroup;
    this.btnResumeRegistrationUiHRSchool = btnResumeRegistrationUiHRSchool;
    this.btnSave = btnSave;
    this.btnUploadAttachments = btnUploadAttachments;
    this.cardApplicantInfo = cardApplicantInfo;
    this.cardAttachments = cardAttachments;
    this.cardBaseInfo = cardBaseInfo;
    this.constAttachmentsUpload = constAttachmentsUpload;
    this.edtApplicantName = edtApplicantName;
    this.edtApplicantPhone = edtApplicantPhone;
    this.edtApplicantProfession = edtApplicantProfession;
    this.edtIntendedPositionRemark = edtIntendedPositionRemark;
    this.edtRecruitmentPlatformRemark = edtRecruitmentPlatformRemark;
    this.imgApplicantInfoBottom = imgApplicantInfoBottom;
    this.imgBaseInfoBottom = imgBaseInfoBottom;
    this.incTitleBar = incTitleBar;
    this.radioApplicantIsExcellentDegree = radioApplicantIsExcellentDegree;
    this.radioApplicantIsFreshGraduates = radioApplicantIsFreshGraduates;
    this.radioApplicantSex = radioApplicantSex;
    this.radioBtnIsExcellentDegree = radioBtnIsExcellentDegree;
    this.radioBtnIsFreshGraduates = radioBtnIsFreshGraduates;
    this.radioBtnMan = radioBtnMan;
    this.radioBtnNotIsExcellentDegree = radioBtnNotIsExcellentDegree;
    this.radioBtnNotIsFreshGraduates = radioBtnNotIsFreshGraduates;
    this.radioBtnWoman = radioBtnWoman;
    this.rvFiles = rvFiles;
    this.tvApplicantBirthday = tvApplicantBirthday;
    this.tvApplicantGraduateSchool = tvApplicantGraduateSchool;
    this.tvApplicantHighestDegree = tvApplicantHighestDegree;
    this.tvApplicantHighestDegreeHint = tvApplicantHighestDegreeHint;
    this.tvApplicantInfoTitle = tvApplicantInfoTitle;
    this.tvApplicantIsExcellentDegree = tvApplicantIsExcellentDegree;
    this.tvApplicantIsFreshGraduates = tvApplicantIsFreshGraduates;
    this.tvApplicantName = tvApplicantName;
    this.tvApplicantNatureOfSchool = tvApplicantNatureOfSchool;
    this.tvApplicantNatureOfSchoolHint = tvApplicantNatureOfSchoolHint;
    this.tvApplicantPhone = tvApplicantPhone;
    this.tvApplicantProfession = tvApplicantProfession;
    this.tvApplicantSex = tvApplicantSex;
    this.tvApplyForCampus = tvApplyForCampus;
    this.tvBaseInfoTitle = tvBaseInfoTitle;
    this.tvHR = tvHR;
    this.tvIntendedPosition = tvIntendedPosition;
    this.tvIntendedPositionRemark = tvIntendedPositionRemark;
    this.tvRecruitmentPlatform = tvRecruitmentPlatform;
    this.tvRecruitmentPlatformRemark = tvRecruitmentPlatformRemark;
    this.tvResumeAcquisitionDate = tvResumeAcquisitionDate;
    this.tvResumeAcquisitionDateHint = tvResumeAcquisitionDateHint;
    this.tvResumeRegistrationUiHRGroup = tvResumeRegistrationUiHRGroup;
    this.tvResumeRegistrationUiHRGroupHint = tvResumeRegistrationUiHRGroupHint;
    this.tvResumeRegistrationUiHRHint = tvResumeRegistrationUiHRHint;
    this.tvResumeRegistrationUiHRSchool = tvResumeRegistrationUiHRSchool;
    this.tvResumeRegistrationUiHRSchoolHint = tvResumeRegistrationUiHRSchoolHint;
  }

  /**
   * Convenience overload that supplies the process-wide default DataBindingComponent, which is
   * null unless the app has set one through DataBindingUtil.
   */
  @NonNull
  public static ActivityManpowerResumeRegistrationEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; the three-argument overload above routes
   * here with the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityManpowerResumeRegistrationEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.activity_manpower_resume_registration_edit and binds it in one step. With
    // attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters, and it may be null.
    return ViewDataBinding.<ActivityManpowerResumeRegistrationEditBinding>inflateInternal(inflater, R.layout.activity_manpower_resume_registration_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManpowerResumeRegistrationEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManpowerResumeRegistrationEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates the tree with no parent, so the layout_ attributes on the
    // root element are not applied against any container. The caller must attach the returned root
    // itself, for example with setContentView(getRoot()).
    return ViewDataBinding.<ActivityManpowerResumeRegistrationEditBinding>inflateInternal(inflater, R.layout.activity_manpower_resume_registration_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component; the view passed
   * in is expected to be that layout's root.
   */
  public static ActivityManpowerResumeRegistrationEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManpowerResumeRegistrationEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind returns the base type, so this cast narrows it; the
    // layout id tells the library which binding to build for the view.
    return (ActivityManpowerResumeRegistrationEditBinding)bind(component, view, R.layout.activity_manpower_resume_registration_edit);
  }
}
