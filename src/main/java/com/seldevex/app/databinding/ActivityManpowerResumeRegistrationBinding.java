/*
 * Holds typed references to the views of the manpower resume registration layout, so an activity
 * can reach each one without looking it up by id. Callers get an instance in one of two ways: the
 * static inflate overloads build a fresh view tree from
 * R.layout.activity_manpower_resume_registration, and bind wraps a tree that was already inflated
 * from that layout. Both routes end in ViewDataBinding helpers, which construct the concrete
 * subclass and pass every view to the constructor already resolved. The constructor stores each
 * view in a final field, so the references stay fixed for the life of the binding. The overloads
 * without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Abstract, so construction goes through the layout-specific subclass, which maps the inflated
 * tree into the long argument list the constructor expects.
 */
public abstract class ActivityManpowerResumeRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApplicantBirthday;

  @NonNull
  public final TextView btnApplicantGraduateSchool;

  /**
   * Typed as a LinearLayout rather than a button, so code that uses it as a tap target attaches
   * listeners to the whole container; the other btn-prefixed fields declared as LinearLayout work
   * the same way.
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
  public final Button btnLookFile;

  @NonNull
  public final TextView btnRecruitmentPlatform;

  @NonNull
  public final LinearLayout btnResumeAcquisitionDate;

  @NonNull
  public final LinearLayout btnResumeRegistrationUiHRSchool;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cardApplicantInfo;

  @NonNull
  public final CardView cardAttachments;

  @NonNull
  public final CardView cardBaseInfo;

  @NonNull
  public final ConstraintLayout constAttachmentsFilesGoldStone;

  /**
   * Declared as TextView despite the prefix, so reading and writing text go through TextView
   * methods; any EditText-only call needs a cast, which fails if the layout holds a plain
   * TextView, and the same holds for the other edt-prefixed fields.
   */
  @NonNull
  public final TextView edtApplicantName;

  @NonNull
  public final TextView edtApplicantPhone;

  @NonNull
  public final TextView edtApplicantProfession;

  @NonNull
  public final TextView edtIntendedPositionRemark;

  @NonNull
  public final TextView edtRecruitmentPlatformRemark;

  @NonNull
  public final ImageView imgApplicantInfoBottom;

  @NonNull
  public final ImageView imgBaseInfoBottom;

  @NonNull
  public final ImageView imgGoldStoneFileType;

  /**
   * Exposed only as a plain View, so the views inside the title bar are not fields here and must
   * be found through this view.
   */
  @NonNull
  public final View incTitleBar;

  /**
   * The radio-prefixed fields are TextViews, so no checked-state API is available through them.
   */
  @NonNull
  public final TextView radioApplicantIsExcellentDegree;

  @NonNull
  public final TextView radioApplicantIsFreshGraduates;

  @NonNull
  public final TextView radioApplicantSex;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are attached to it, and
   * this binding sets neither.
   */
  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvApplicantBirthday;

  @NonNull
  public final TextView tvApplicantGraduateSchool;

  @NonNull
  public final TextView tvApplicantHighestDegree;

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
  public final TextView tvGoldStoneFileName;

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
  public final TextView tvResumeRegistrationUiHRSchool;

  @NonNull
  public final TextView tvResumeRegistrationUiHRSchoolHint;

  @NonNull
  public final TextView txtCollegeType;

  @NonNull
  public final TextView txtHR;

  @NonNull
  public final TextView txtHighestDegree;

  @NonNull
  public final TextView txtResumeRegistrationUiHRGroup;

  /**
   * Parameters arrive in the same order as the fields are declared, and the subclass must pass
   * them in exactly that order. Most neighbours share the TextView type, so a misordered argument
   * would be swapped silently rather than rejected by the compiler.
   */
  protected ActivityManpowerResumeRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApplicantBirthday, TextView btnApplicantGraduateSchool,
      LinearLayout btnApplicantHighestDegree, LinearLayout btnApplicantNatureOfSchool,
      TextView btnApplyForCampus, TextView btnIntendedPosition, Button btnLookFile,
      TextView btnRecruitmentPlatform, LinearLayout btnResumeAcquisitionDate,
      LinearLayout btnResumeRegistrationUiHRSchool, Button btnSave, CardView cardApplicantInfo,
      CardView cardAttachments, CardView cardBaseInfo,
      ConstraintLayout constAttachmentsFilesGoldStone, TextView edtApplicantName,
      TextView edtApplicantPhone, TextView edtApplicantProfession, TextView edtIntendedPositionRemark,
      TextView edtRecruitmentPlatformRemark, ImageView imgApplicantInfoBottom,
      ImageView imgBaseInfoBottom, ImageView imgGoldStoneFileType, View incTitleBar,
      TextView radioApplicantIsExcellentDegree, TextView radioApplicantIsFreshGraduates,
      TextView radioApplicantSex, RecyclerView rvFiles, TextView tvApplicantBirthday,
      TextView tvApplicantGraduateSchool, TextView tvApplicantHighestDegree,
      TextView tvApplicantInfoTitle, TextView tvApplicantIsExcellentDegree,
      TextView tvApplicantIsFreshGraduates, TextView tvApplicantName,
      TextView tvApplicantNatureOfSchool, TextView tvApplicantPhone, TextView tvApplicantProfession,
      TextView tvApplicantSex, TextView tvApplyForCampus, TextView tvBaseInfoTitle,
      TextView tvGoldStoneFileName, TextView tvHR, TextView tvIntendedPosition,
      TextView tvIntendedPositionRemark, TextView tvRecruitmentPlatform,
      TextView tvRecruitmentPlatformRemark, TextView tvResumeAcquisitionDate,
      TextView tvResumeAcquisitionDateHint, TextView tvResumeRegistrationUiHRGroup,
      TextView tvResumeRegistrationUiHRSchool, TextView tvResumeRegistrationUiHRSchoolHint,
      TextView txtCollegeType, TextView txtHR, TextView txtHighestDegree,
      TextView txtResumeRegistrationUiHRGroup) {
    // The base class records the component, the root view and the count of observable fields
    // before any view reference is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplicantBirthday = btnApplicantBirthday;
    this.btnApplicantGraduateSchool = btnApplicantGraduateSchool;
    this.btnApplicantHighestDegree = btnApplicantHighestDegree;
    this.btnApplicantNatureOfSchool = btnApplicantNatureOfSchool;
    this.btnApplyForCampus = btnApplyForCampus;
    this.btnIntendedPosition = btnIntendedPosition;
    this.btnLookFile = btnLookFile;
    this.btnRecruitmentPlatform = btnRecruitmentPlatform;
    this.btnResumeAcquisitionDate = btnResumeAcquisitionDate;
    this.btnResumeRegistrationUiHRSchool = btnResumeRegistrationUiHRSchool;
    this.btnSave = btnSave;
    this.cardApplicantInfo = cardApplicantInfo;
    this.cardAttachments = cardAttachments;
    this.cardBaseInfo = cardBaseInfo;
    this.constAttachmentsFilesGoldStone = constAttachmentsFilesGoldStone;
    this.edtApplicantName = edtApplicantName;
    this.edtApplicantPhone = edtApplicantPhone;
    this.edtApplicantProfession = edtApplicantProfession;
    this.edtIntendedPositionRemark = edtIntendedPositionRemark;
    this.edtRecruitmentPlatformRemark = edtRecruitmentPlatformRemark;
    this.imgApplicantInfoBottom = imgApplicantInfoBottom;
    this.imgBaseInfoBottom = imgBaseInfoBottom;
    this.imgGoldStoneFileType = imgGoldStoneFileType;
    this.incTitleBar = incTitleBar;
    this.radioApplicantIsExcellentDegree = radioApplicantIsExcellentDegree;
    this.radioApplicantIsFreshGraduates = radioApplicantIsFreshGraduates;
    this.radioApplicantSex = radioApplicantSex;
    this.rvFiles = rvFiles;
    this.tvApplicantBirthday = tvApplicantBirthday;
    this.tvApplicantGraduateSchool = tvApplicantGraduateSchool;
    this.tvApplicantHighestDegree = tvApplicantHighestDegree;
    this.tvApplicantInfoTitle = tvApplicantInfoTitle;
    this.tvApplicantIsExcellentDegree = tvApplicantIsExcellentDegree;
    this.tvApplicantIsFreshGraduates = tvApplicantIsFreshGraduates;
    this.tvApplicantName = tvApplicantName;
    this.tvApplicantNatureOfSchool = tvApplicantNatureOfSchool;
    this.tvApplicantPhone = tvApplicantPhone;
    this.tvApplicantProfession = tvApplicantProfession;
    this.tvApplicantSex = tvApplicantSex;
    this.tvApplyForCampus = tvApplyForCampus;
    this.tvBaseInfoTitle = tvBaseInfoTitle;
    this.tvGoldStoneFileName = tvGoldStoneFileName;
    this.tvHR = tvHR;
    this.tvIntendedPosition = tvIntendedPosition;
    this.tvIntendedPositionRemark = tvIntendedPositionRemark;
    this.tvRecruitmentPlatform = tvRecruitmentPlatform;
    this.tvRecruitmentPlatformRemark = tvRecruitmentPlatformRemark;
    this.tvResumeAcquisitionDate = tvResumeAcquisitionDate;
    this.tvResumeAcquisitionDateHint = tvResumeAcquisitionDateHint;
    this.tvResumeRegistrationUiHRGroup = tvResumeRegistrationUiHRGroup;
    this.tvResumeRegistrationUiHRSchool = tvResumeRegistrationUiHRSchool;
    this.tvResumeRegistrationUiHRSchoolHint = tvResumeRegistrationUiHRSchoolHint;
    this.txtCollegeType = txtCollegeType;
    this.txtHR = txtHR;
    this.txtHighestDegree = txtHighestDegree;
    this.txtResumeRegistrationUiHRGroup = txtResumeRegistrationUiHRGroup;
  }

  /**
   * Inflates a new tree with no parent, so no layout params from a container are applied. It uses
   * the app-wide default component, which stays null unless one has been set.
   */
  @NonNull
  public static ActivityManpowerResumeRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the base helper unchanged; with null, no custom component is
   * supplied to the binding.
   */
  @Deprecated
  @NonNull
  public static ActivityManpowerResumeRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManpowerResumeRegistrationBinding>inflateInternal(inflater, R.layout.activity_manpower_resume_registration, null, false, component);
  }

  /**
   * Lets the caller supply a parent: with attachToRoot false, the parent only supplies layout
   * params; with true, the new tree is also added to the parent.
   */
  @NonNull
  public static ActivityManpowerResumeRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation as the overload without a parent, except that root and attachToRoot are passed
   * through to the base helper instead of null and false.
   */
  @Deprecated
  @NonNull
  public static ActivityManpowerResumeRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManpowerResumeRegistrationBinding>inflateInternal(inflater, R.layout.activity_manpower_resume_registration, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout, for example one set through setContentView;
   * the view must be the root of that layout.
   */
  @NonNull
  public static ActivityManpowerResumeRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManpowerResumeRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base lookup pick the subclass that matches this layout; the result is
    // cast back to this type because the helper returns the general binding type.
    return (ActivityManpowerResumeRegistrationBinding)bind(component, view, R.layout.activity_manpower_resume_registration);
  }
}
