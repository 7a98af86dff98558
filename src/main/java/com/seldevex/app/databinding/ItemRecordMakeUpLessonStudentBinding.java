/*
 * Wraps the item_record_make_up_lesson_student layout: three typed views plus three bindable
 * variables that hold a student's data and its selection state. Subclasses supply the setters; the
 * getters here return whatever the matching protected field holds. Instances come from the static
 * factories, where the inflate overloads reach ViewDataBinding.inflateInternal with this layout
 * resource and bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() along.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CardTeachStudentBean;

public abstract class ItemRecordMakeUpLessonStudentBinding extends ViewDataBinding {
  /**
   * Image view for the row's checked state; like the text views, it is set once in the
   * constructor.
   */
  @NonNull
  public final ImageView ivCheckedState;

  /**
   * Text view for a student code, assigned once from the view the subclass located.
   */
  @NonNull
  public final TextView tvStudentCode;

  @NonNull
  public final TextView tvStudentName;

  /**
   * An ObservableBoolean can report changes to its own value after it is set, whereas mSelected
   * only changes through setSelected.
   */
  @Bindable
  protected ObservableBoolean mCheckable;

  /**
   * A boxed Boolean, so null is a valid value separate from true and false.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * The bean whose values this row shows; it is null until setData assigns one.
   */
  @Bindable
  protected CardTeachStudentBean mData;

  protected ItemRecordMakeUpLessonStudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckedState, TextView tvStudentCode,
      TextView tvStudentName) {
    // Stores the three views; the bindable variables are left null and are filled only through
    // their setters.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckedState = ivCheckedState;
    this.tvStudentCode = tvStudentCode;
    this.tvStudentName = tvStudentName;
  }

  /**
   * Abstract, so each concrete binding decides how storing a new value schedules the row to
   * rebind.
   */
  public abstract void setCheckable(@Nullable ObservableBoolean checkable);

  @Nullable
  public ObservableBoolean getCheckable() {
    // Returns the instance last stored, so a caller that changes its value affects the same object
    // this binding holds.
    return mCheckable;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    // May be null even when the row is shown, so callers must not unbox it without a check.
    return mSelected;
  }

  public abstract void setData(@Nullable CardTeachStudentBean data);

  @Nullable
  public CardTeachStudentBean getData() {
    // Returns the bean reference held by this binding, null if setData was never called.
    return mData;
  }

  @NonNull
  public static ItemRecordMakeUpLessonStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root, which may be null, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordMakeUpLessonStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_record_make_up_lesson_student and returns the binding created for its root.
    return ViewDataBinding.<ItemRecordMakeUpLessonStudentBinding>inflateInternal(inflater, R.layout.item_record_make_up_lesson_student, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordMakeUpLessonStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordMakeUpLessonStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, for callers that attach the row themselves.
    return ViewDataBinding.<ItemRecordMakeUpLessonStudentBinding>inflateInternal(inflater, R.layout.item_record_make_up_lesson_student, null, false, component);
  }

  public static ItemRecordMakeUpLessonStudentBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component, for a view inflated elsewhere from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordMakeUpLessonStudentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only if the view came from item_record_make_up_lesson_student, since bind
    // picks the binding class by that layout id.
    return (ItemRecordMakeUpLessonStudentBinding)bind(component, view, R.layout.item_record_make_up_lesson_student);
  }
}
