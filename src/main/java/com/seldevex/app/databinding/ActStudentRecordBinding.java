/*
 * Gives typed access to the student record screen's views: a close button, a centred tab strip,
 * two text views and a ViewPager2. It also carries one bindable StudentPersonalInfoParameter,
 * which drives the title text. Callers get an instance through inflate or bind, and every path
 * ends on the act_student_record layout. The concrete subclass supplies setParameter and does the
 * actual view updates. Each view is assigned once in the constructor and never replaced
 * afterwards.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;
import com.seldevex.app.model.data.record.StudentPersonalInfoParameter;
import com.seldevex.app.other.widget.CenterTabLayout;

public abstract class ActStudentRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final CenterTabLayout tlCategory;

  @NonNull
  public final TextView tvFiltrate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpContent;

  @Bindable
  protected StudentPersonalInfoParameter mParameter;

  protected ActStudentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibClose, CenterTabLayout tlCategory, TextView tvFiltrate, TextView tvTitle,
      ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.tlCategory = tlCategory;
    this.tvFiltrate = tvFiltrate;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the title changes on
   * the next binding pass rather than at once.
   */
  public abstract void setParameter(@Nullable StudentPersonalInfoParameter parameter);

  @Nullable
  public StudentPersonalInfoParameter getParameter() {
    return mParameter;
  }

  /**
   * Uses the default binding component. With attachToRoot false the parent only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActStudentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordBinding>inflateInternal(inflater, R.layout.act_student_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActStudentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordBinding>inflateInternal(inflater, R.layout.act_student_record, null, false, component);
  }

  /**
   * The view must be the root of an act_student_record layout for the binding to map its children.
   */
  @NonNull
  public static ActStudentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActStudentRecordBinding)bind(component, view, R.layout.act_student_record);
  }
}
