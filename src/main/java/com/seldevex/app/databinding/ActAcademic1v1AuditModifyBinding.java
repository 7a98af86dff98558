/*
 * Typed view holder for the act_academic_1v1_audit_modify layout. It keeps final references to the
 * layout's views and six bindable variables: begin and end dates, teaching method, audit
 * parameter, student info and campus. A concrete subclass writes these variables through its
 * abstract setters. Callers get an instance from one of the static inflate or bind factories,
 * which resolve the layout resource and a binding component, then push data in through the
 * setters; the getters only read back what was stored.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.Academic1V1AuditParameter;
import com.seldevex.app.model.data.CampusBean;
import com.seldevex.app.model.data.CardTeachStudentBean;
import com.seldevex.app.model.data.TeachingMethodsData;

import java.util.Date;

/**
 * Abstract so that the concrete subclass supplies the setter bodies that store each variable and
 * update the views bound to it.
 */
public abstract class ActAcademic1v1AuditModifyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCheckFace;

  @NonNull
  public final Button btnPass;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final AppCompatImageButton ibResetCampus;

  @NonNull
  public final AppCompatImageButton ibResetStudent;

  @NonNull
  public final AppCompatImageButton ibResetTeachingWay;

  @NonNull
  public final AppCompatImageButton ibResetTime;

  @NonNull
  public final ImageView imgStudentFaceCheckResult;

  @NonNull
  public final ImageView imgTeacherFaceCheckResult;

  /**
   * Typed as a plain View, so the title bar's inner widgets have no typed fields here and must be
   * looked up on this view.
   */
  @NonNull
  public final View incTitleBar;

  @NonNull
  public final LinearLayout llStudentFaceCheckResult;

  @NonNull
  public final LinearLayout llTeacherFaceCheckResult;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCampus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSelectCampus;

  @NonNull
  public final TextView tvSelectStudent;

  @NonNull
  public final TextView tvSelectSubjectTime;

  @NonNull
  public final TextView tvSelectTeachingWay;

  @NonNull
  public final TextView tvStudentCode;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubjectDuration;

  @NonNull
  public final TextView tvSubjectDurationTitle;

  @NonNull
  public final TextView tvSubjectTime;

  @NonNull
  public final TextView tvTeachingWay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFaceEfficientTime;

  @NonNull
  public final TextView txtStudentFace;

  @NonNull
  public final TextView txtStudentFaceCheckResult;

  @NonNull
  public final TextView txtSysCheck;

  @NonNull
  public final TextView txtTeacherFace;

  @NonNull
  public final TextView txtTeacherFaceCheckResult;

  /**
   * Each variable below is null until the subclass assigns it, and its getter returns the field
   * exactly as it stands.
   */
  @Bindable
  protected Date mBeginDate;

  @Bindable
  protected TeachingMethodsData mTeachingMethod;

  @Bindable
  protected Date mEndDate;

  @Bindable
  protected Academic1V1AuditParameter mParameter;

  @Bindable
  protected CardTeachStudentBean mStudentInfo;

  @Bindable
  protected CampusBean.RowsBean mCampus;

  /**
   * The views arrive already resolved from the inflated hierarchy, in this fixed order.
   */
  protected ActAcademic1v1AuditModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnCheckFace, Button btnPass, EditText etOpinion,
      AppCompatImageButton ibResetCampus, AppCompatImageButton ibResetStudent,
      AppCompatImageButton ibResetTeachingWay, AppCompatImageButton ibResetTime,
      ImageView imgStudentFaceCheckResult, ImageView imgTeacherFaceCheckResult, View incTitleBar,
      LinearLayout llStudentFaceCheckResult, LinearLayout llTeacherFaceCheckResult,
      ConstraintLayout rootView, RecyclerView rvContent, TextView tvCampus, TextView tvContent,
      TextView tvOpinion, TextView tvRemark, TextView tvSelectCampus, TextView tvSelectStudent,
      TextView tvSelectSubjectTime, TextView tvSelectTeachingWay, TextView tvStudentCode,
      TextView tvStudentName, TextView tvSubjectDuration, TextView tvSubjectDurationTitle,
      TextView tvSubjectTime, TextView tvTeachingWay, TextView tvTitle,
      TextView txtFaceEfficientTime, TextView txtStudentFace, TextView txtStudentFaceCheckResult,
      TextView txtSysCheck, TextView txtTeacherFace, TextView txtTeacherFaceCheckResult) {
    // _localFieldCount is passed to ViewDataBinding, which sizes its per-field tracking of
    // observable variables from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCheckFace = btnCheckFace;
    this.btnPass = btnPass;
    this.etOpinion = etOpinion;
    this.ibResetCampus = ibResetCampus;
    this.ibResetStudent = ibResetStudent;
    this.ibResetTeachingWay = ibResetTeachingWay;
    this.ibResetTime = ibResetTime;
    this.imgStudentFaceCheckResult = imgStudentFaceCheckResult;
    this.imgTeacherFaceCheckResult = imgTeacherFaceCheckResult;
    this.incTitleBar = incTitleBar;
    this.llStudentFaceCheckResult = llStudentFaceCheckResult;
    this.llTeacherFaceCheckResult = llTeacherFaceCheckResult;
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCampus = tvCampus;
    this.tvContent = tvContent;
    this.tvOpinion = tvOpinion;
    this.tvRemark = tvRemark;
    this.tvSelectCampus = tvSelectCampus;
    this.tvSelectStudent = tvSelectStudent;
    this.tvSelectSubjectTime = tvSelectSubjectTime;
    this.tvSelectTeachingWay = tvSelectTeachingWay;
    this.tvStudentCode = tvStudentCode;
    this.tvStudentName = tvStudentName;
    this.tvSubjectDuration = tvSubjectDuration;
    this.tvSubjectDurationTitle = tvSubjectDurationTitle;
    this.tvSubjectTime = tvSubjectTime;
    this.tvTeachingWay = tvTeachingWay;
    this.tvTitle = tvTitle;
    this.txtFaceEfficientTime = txtFaceEfficientTime;
    this.txtStudentFace = txtStudentFace;
    this.txtStudentFaceCheckResult = txtStudentFaceCheckResult;
    this.txtSysCheck = txtSysCheck;
    this.txtTeacherFace = txtTeacherFace;
    this.txtTeacherFaceCheckResult = txtTeacherFaceCheckResult;
  }

  /**
   * The subclass implementation decides how a new begin date reaches mBeginDate and the views that
   * display it.
   */
  public abstract void setBeginDate(@Nullable Date beginDate);

  @Nullable
  public Date getBeginDate() {
    // Null until a begin date has been stored.
    return mBeginDate;
  }

  public abstract void setTeachingMethod(@Nullable TeachingMethodsData teachingMethod);

  @Nullable
  public TeachingMethodsData getTeachingMethod() {
    return mTeachingMethod;
  }

  /**
   * Set alongside setBeginDate when the layout shows a time range; each date is stored
   * independently, and nothing here checks their order.
   */
  public abstract void setEndDate(@Nullable Date endDate);

  @Nullable
  public Date getEndDate() {
    return mEndDate;
  }

  /**
   * The audit parameter object is held as a whole, so the setter must be called again after
   * swapping in a different instance.
   */
  public abstract void setParameter(@Nullable Academic1V1AuditParameter parameter);

  @Nullable
  public Academic1V1AuditParameter getParameter() {
    return mParameter;
  }

  /**
   * Null student info leaves the getter returning null; any view bound to it then shows whatever
   * the subclass applies for a missing value.
   */
  public abstract void setStudentInfo(@Nullable CardTeachStudentBean studentInfo);

  @Nullable
  public CardTeachStudentBean getStudentInfo() {
    return mStudentInfo;
  }

  /**
   * Takes a single RowsBean entry nested in CampusBean, not the whole CampusBean.
   */
  public abstract void setCampus(@Nullable CampusBean.RowsBean campus);

  @Nullable
  public CampusBean.RowsBean getCampus() {
    return mCampus;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout params and the caller adds the view.
   */
  @NonNull
  public static ActAcademic1v1AuditModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAcademic1v1AuditModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout resource with the given component. The explicit
    // type argument lets the result be returned without a cast.
    return ViewDataBinding.<ActAcademic1v1AuditModifyBinding>inflateInternal(inflater, R.layout.act_academic_1v1_audit_modify, root, attachToRoot, component);
  }

  @NonNull
  public static ActAcademic1v1AuditModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAcademic1v1AuditModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActAcademic1v1AuditModifyBinding>inflateInternal(inflater, R.layout.act_academic_1v1_audit_modify, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one; the view is expected to
   * be the root of this layout.
   */
  public static ActAcademic1v1AuditModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAcademic1v1AuditModifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with this layout id and casts the result to
    // this type.
    return (ActAcademic1v1AuditModifyBinding)bind(component, view, R.layout.act_academic_1v1_audit_modify);
  }
}
