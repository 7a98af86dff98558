/*
 * Typed handle for activity_1v1_clock_detail with sixteen view fields and one @Bindable variable,
 * mData, of type Teach1v1ClockDetailBean. Callers inflate or bind the layout through the static
 * factories and pass a bean to setData, whose body belongs to the concrete subclass. getData reads
 * the stored field back. The view fields are final and set once by the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.Teach1v1ClockDetailBean;

/**
 * Holds the views of activity_1v1_clock_detail (a 1v1 clock-in record) and its data variable.
 */
public abstract class Activity1v1ClockDetailBinding extends ViewDataBinding {
  @NonNull
  public final View incTitleBar;

  @NonNull
  public final LinearLayout llTime;

  /**
   * A view found by id like the others. Whether it is the same view as getRoot() depends on the
   * layout file, not on this class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCampus;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvSelectCampus;

  @NonNull
  public final TextView tvSelectStudent;

  @NonNull
  public final TextView tvSelectTeachingWay;

  @NonNull
  public final TextView tvSelectTimeEnd;

  @NonNull
  public final TextView tvSelectTimeStart;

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

  @Bindable
  protected Teach1v1ClockDetailBean mData;

  /**
   * The argument order must match the order in which the subclass casts its bindings. A mismatch
   * assigns views to the wrong fields, or fails on a cast.
   */
  protected Activity1v1ClockDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View incTitleBar, LinearLayout llTime, ConstraintLayout rootView, RecyclerView rvContent,
      TextView tvCampus, TextView tvPicture, TextView tvSelectCampus, TextView tvSelectStudent,
      TextView tvSelectTeachingWay, TextView tvSelectTimeEnd, TextView tvSelectTimeStart,
      TextView tvStudentName, TextView tvSubjectDuration, TextView tvSubjectDurationTitle,
      TextView tvSubjectTime, TextView tvTeachingWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incTitleBar = incTitleBar;
    this.llTime = llTime;
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCampus = tvCampus;
    this.tvPicture = tvPicture;
    this.tvSelectCampus = tvSelectCampus;
    this.tvSelectStudent = tvSelectStudent;
    this.tvSelectTeachingWay = tvSelectTeachingWay;
    this.tvSelectTimeEnd = tvSelectTimeEnd;
    this.tvSelectTimeStart = tvSelectTimeStart;
    this.tvStudentName = tvStudentName;
    this.tvSubjectDuration = tvSubjectDuration;
    this.tvSubjectDurationTitle = tvSubjectDurationTitle;
    this.tvSubjectTime = tvSubjectTime;
    this.tvTeachingWay = tvTeachingWay;
  }

  /**
   * Abstract here, so the concrete binding decides how a new bean reaches the views. The
   * annotation allows null.
   */
  public abstract void setData(@Nullable Teach1v1ClockDetailBean data);

  @Nullable
  public Teach1v1ClockDetailBean getData() {
    return mData;
  }

  /**
   * When attachToRoot is true, the tree is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static Activity1v1ClockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity1v1ClockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Activity1v1ClockDetailBinding>inflateInternal(inflater, R.layout.activity_1v1_clock_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static Activity1v1ClockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity1v1ClockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Activity1v1ClockDetailBinding>inflateInternal(inflater, R.layout.activity_1v1_clock_detail, null, false, component);
  }

  /**
   * The view must come from activity_1v1_clock_detail, since the cast relies on the mapper
   * building the class registered for that layout.
   */
  public static Activity1v1ClockDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity1v1ClockDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (Activity1v1ClockDetailBinding)bind(component, view, R.layout.activity_1v1_clock_detail);
  }
}
