/*
 * Declares the public view handles of the manpower calendar info layout (buttons, cards, edit
 * texts, images, rows, a switch and text views) and the static ways to obtain them. The inflate
 * overloads create the view tree from R.layout.activity_manpower_calendar_info, while bind wraps a
 * tree already inflated from that layout. Both go through ViewDataBinding, which creates the
 * concrete subclass instance that hands every view to the protected constructor. Fields are final
 * and set only there, so they stay fixed for the life of a binding. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

/**
 * Abstract because it only declares the views; the object returned by inflate or bind is a
 * subclass that has already resolved them.
 */
public abstract class ActivityManpowerCalendarInfoBinding extends ViewDataBinding {
  /**
   * The Button fields are click targets only; this class attaches no listeners, so callers must
   * set them after inflation.
   */
  @NonNull
  public final Button btnLookGoldStoneResume;

  @NonNull
  public final Button btnLookRecruitmentProcess;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSendGoldStoneResume;

  /**
   * cardCalender and cardInterview are androidx CardView containers.
   */
  @NonNull
  public final CardView cardCalender;

  @NonNull
  public final CardView cardInterview;

  @NonNull
  public final ConstraintLayout constSelectInterviewee;

  /**
   * countNumber holds a ConstraintLayout, not a number value; treat it as a container.
   */
  @NonNull
  public final ConstraintLayout countNumber;

  /**
   * The EditText fields hold user input; getText() returns the live Editable, not a String
   * snapshot.
   */
  @NonNull
  public final EditText edtAbilityRemark;

  @NonNull
  public final EditText edtCommunicateRemark;

  @NonNull
  public final EditText edtImageRemark;

  @NonNull
  public final EditText edtRemark;

  /**
   * The ImageView fields carry no state in this class; any selected or checked look has to be set
   * by caller code.
   */
  @NonNull
  public final ImageView imgCalendarType;

  @NonNull
  public final ImageView imgDeleteInterviewee;

  @NonNull
  public final ImageView imgHrLocation;

  @NonNull
  public final ImageView imgHrTime;

  @NonNull
  public final ImageView imgMethodEdit;

  @NonNull
  public final ImageView imgResultAbsent;

  @NonNull
  public final ImageView imgResultFail;

  @NonNull
  public final ImageView imgResultStay;

  @NonNull
  public final ImageView imgResultYes;

  @NonNull
  public final ImageView imgSelectInterviewee;

  @Nullable
  public final View incTitleBar;

  /**
   * LinearLayout fields are containers; a click listener set on one receives taps anywhere inside
   * it that a child does not consume.
   */
  @NonNull
  public final LinearLayout llCalendarBeginDate;

  @NonNull
  public final LinearLayout llCalendarEndDate;

  @NonNull
  public final LinearLayout llCalendarType;

  @NonNull
  public final LinearLayout llInterviewLocation;

  @NonNull
  public final LinearLayout llInterviewMethod;

  @NonNull
  public final LinearLayout llInterviewer;

  @NonNull
  public final LinearLayout llInterviewerCalendar;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * selectInterviewLocation is a TextView like the txt fields and only displays text.
   */
  @NonNull
  public final TextView selectInterviewLocation;

  /**
   * This is the platform android.widget.Switch; read its state with isChecked() and listen through
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView tvIntervieweeInfo;

  @NonNull
  public final TextView txtAbilityRemark;

  @NonNull
  public final TextView txtCalendarBeginDate;

  @NonNull
  public final TextView txtCalendarBeginTime;

  @NonNull
  public final TextView txtCalendarEndDate;

  @NonNull
  public final TextView txtCalendarEndTime;

  @NonNull
  public final TextView txtCalendarTimeTitle;

  @NonNull
  public final TextView txtCalendarType;

  @NonNull
  public final TextView txtCalendarTypeTitle;

  @NonNull
  public final TextView txtCommunicateRemark;

  @NonNull
  public final TextView txtGoldStoneResumeInvite;

  @NonNull
  public final TextView txtHasNextInterview;

  @NonNull
  public final TextView txtImageRemark;

  @NonNull
  public final TextView txtInterviewCalendar;

  @NonNull
  public final TextView txtInterviewEndTime;

  @NonNull
  public final TextView txtInterviewLocation;

  @NonNull
  public final TextView txtInterviewLocationTitle;

  @NonNull
  public final TextView txtInterviewMethod;

  @NonNull
  public final TextView txtInterviewMethodTitle;

  @NonNull
  public final TextView txtInterviewResultTitle;

  @NonNull
  public final TextView txtInterviewStartTime;

  @NonNull
  public final TextView txtInterviewer;

  @NonNull
  public final TextView txtInterviewerCalendarTitle;

  @NonNull
  public final TextView txtInterviewerTitle;

  @NonNull
  public final TextView txtRecruitmentProcessTitle;

  @NonNull
  public final TextView txtRemark;

  /**
   * txtRemarkNumber is separate from edtRemark; nothing here links their contents, so any count
   * shown must be updated by caller code.
   */
  @NonNull
  public final TextView txtRemarkNumber;

  @NonNull
  public final TextView txtSelectInterviewee;

  @NonNull
  public final TextView txtSelectIntervieweeTitle;

  /**
   * Receives views the subclass has already resolved, in declaration order; _localFieldCount tells
   * ViewDataBinding how many observable fields to track. Adding a view needs a new parameter,
   * final field and assignment, because every final field must be set exactly once here.
   */
  protected ActivityManpowerCalendarInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLookGoldStoneResume, Button btnLookRecruitmentProcess,
      Button btnSave, Button btnSendGoldStoneResume, CardView cardCalender, CardView cardInterview,
      ConstraintLayout constSelectInterviewee, ConstraintLayout countNumber,
      EditText edtAbilityRemark, EditText edtCommunicateRemark, EditText edtImageRemark,
      EditText edtRemark, ImageView imgCalendarType, ImageView imgDeleteInterviewee,
      ImageView imgHrLocation, ImageView imgHrTime, ImageView imgMethodEdit,
      ImageView imgResultAbsent, ImageView imgResultFail, ImageView imgResultStay,
      ImageView imgResultYes, ImageView imgSelectInterviewee, View incTitleBar,
      LinearLayout llCalendarBeginDate, LinearLayout llCalendarEndDate, LinearLayout llCalendarType,
      LinearLayout llInterviewLocation, LinearLayout llInterviewMethod, LinearLayout llInterviewer,
      LinearLayout llInterviewerCalendar, LinearLayout llRemark, TextView selectInterviewLocation,
      Switch switchButton, TextView tvIntervieweeInfo, TextView txtAbilityRemark,
      TextView txtCalendarBeginDate, TextView txtCalendarBeginTime, TextView txtCalendarEndDate,
      TextView txtCalendarEndTime, TextView txtCalendarTimeTitle, TextView txtCalendarType,
      TextView txtCalendarTypeTitle, TextView txtCommunicateRemark,
      TextView txtGoldStoneResumeInvite, TextView txtHasNextInterview, TextView txtImageRemark,
      TextView txtInterviewCalendar, TextView txtInterviewEndTime, TextView txtInterviewLocation,
      TextView txtInterviewLocationTitle, TextView txtInterviewMethod,
      TextView txtInterviewMethodTitle, TextView txtInterviewResultTitle,
      TextView txtInterviewStartTime, TextView txtInterviewer,
      TextView txtInterviewerCalendarTitle, TextView txtInterviewerTitle,
      TextView txtRecruitmentProcessTitle, TextView txtRemark, TextView txtRemarkNumber,
      TextView txtSelectInterviewee, TextView txtSelectIntervieweeTitle) {
    // Java requires this call first; ViewDataBinding records the component and root before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLookGoldStoneResume = btnLookGoldStoneResume;
    this.btnLookRecruitmentProcess = btnLookRecruitmentProcess;
    this.btnSave = btnSave;
    this.btnSendGoldStoneResume = btnSendGoldStoneResume;
    this.cardCalender = cardCalender;
    this.cardInterview = cardInterview;
    this.constSelectInterviewee = constSelectInterviewee;
    this.countNumber = countNumber;
    this.edtAbilityRemark = edtAbilityRemark;
    this.edtCommunicateRemark = edtCommunicateRemark;
    this.edtImageRemark = edtImageRemark;
    this.edtRemark = edtRemark;
    this.imgCalendarType = imgCalendarType;
    this.imgDeleteInterviewee = imgDeleteInterviewee;
    this.imgHrLocation = imgHrLocation;
    this.imgHrTime = imgHrTime;
    this.imgMethodEdit = imgMethodEdit;
    this.imgResultAbsent = imgResultAbsent;
    this.imgResultFail = imgResultFail;
    this.imgResultStay = imgResultStay;
    this.imgResultYes = imgResultYes;
    this.imgSelectInterviewee = imgSelectInterviewee;
    // Stored as given, including null.
    this.incTitleBar = incTitleBar;
    this.llCalendarBeginDate = llCalendarBeginDate;
    this.llCalendarEndDate = llCalendarEndDate;
    this.llCalendarType = llCalendarType;
    this.llInterviewLocation = llInterviewLocation;
    this.llInterviewMethod = llInterviewMethod;
    this.llInterviewer = llInterviewer;
    this.llInterviewerCalendar = llInterviewerCalendar;
    this.llRemark = llRemark;
    this.selectInterviewLocation = selectInterviewLocation;
    this.switchButton = switchButton;
    this.tvIntervieweeInfo = tvIntervieweeInfo;
    this.txtAbilityRemark = txtAbilityRemark;
    this.txtCalendarBeginDate = txtCalendarBeginDate;
    this.txtCalendarBeginTime = txtCalendarBeginTime;
    this.txtCalendarEndDate = txtCalendarEndDate;
    this.txtCalendarEndTime = txtCalendarEndTime;
    this.txtCalendarTimeTitle = txtCalendarTimeTitle;
    this.txtCalendarType = txtCalendarType;
    this.txtCalendarTypeTitle = txtCalendarTypeTitle;
    this.txtCommunicateRemark = txtCommunicateRemark;
    this.txtGoldStoneResumeInvite = txtGoldStoneResumeInvite;
    this.txtHasNextInterview = txtHasNextInterview;
    this.txtImageRemark = txtImageRemark;
    this.txtInterviewCalendar = txtInterviewCalendar;
    this.txtInterviewEndTime = txtInterviewEndTime;
    this.txtInterviewLocation = txtInterviewLocation;
    this.txtInterviewLocationTitle = txtInterviewLocationTitle;
    this.txtInterviewMethod = txtInterviewMethod;
    this.txtInterviewMethodTitle = txtInterviewMethodTitle;
    this.txtInterviewResultTitle = txtInterviewResultTitle;
    this.txtInterviewStartTime = txtInterviewStartTime;
    this.txtInterviewer = txtInterviewer;
    this.txtInterviewerCalendarTitle = txtInterviewerCalendarTitle;
    this.txtInterviewerTitle = txtInterviewerTitle;
    this.txtRecruitmentProcessTitle = txtRecruitmentProcessTitle;
    this.txtRemark = txtRemark;
    this.txtRemarkNumber = txtRemarkNumber;
    this.txtSelectInterviewee = txtSelectInterviewee;
    // The assignments have no side effects, so their order does not matter.
    this.txtSelectIntervieweeTitle = txtSelectIntervieweeTitle;
  }

  @NonNull
  public static ActivityManpowerCalendarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Bindable.
   * Use it only if you want to keep custom component in your generated Binding classes (For
   * example, if you call an adapter from DataBinding or BindingAdapter couple them with Binding).
   * If you don't use custom components in Binding or BindingAdapters just inflate the view.
   */
  @Deprecated
  @NonNull
  public static ActivityManpowerCalendarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding built for the new tree. With a null root, the root's XML layout
    // parameters are not applied.
    return ViewDataBinding.<ActivityManpowerCalendarInfoBinding>inflateInternal(inflater, R.layout.activity_manpower_calendar_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManpowerCalendarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters take effect only once the caller adds it
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Bindable.
   * Use it only if you want to keep custom component in your generated Binding classes (For
   * example, if you call an adapter from DataBinding or BindingAdapter couple them with Binding).
   * If you don't use custom components in Binding or BindingAdapters just inflate the view.
   */
  @Deprecated
  @NonNull
  public static ActivityManpowerCalendarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityManpowerCalendarInfoBinding>inflateInternal(inflater, R.layout.activity_manpower_calendar_info, null, false, component);
  }

  @NonNull
  public static ActivityManpowerCalendarInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example one passed to setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Bindable.
   * Use it only if you want to keep custom component in your generated Binding classes (For
   * example, if you use custom adapters in your bindings and pass it here as `component`).
   * If you don't use custom components in your Bindings or BindingAdapters just bind the view.
   */
  @Deprecated
  @NonNull
  public static ActivityManpowerCalendarInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast narrows it to this
    // type.
    return (ActivityManpowerCalendarInfoBinding)bind(component, view, R.layout.activity_manpower_calendar_info);
  }
}
