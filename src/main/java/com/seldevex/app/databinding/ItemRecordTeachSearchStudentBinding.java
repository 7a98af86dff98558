/*
 * Declares the view references and bindable variables for one searchable student row, plus static
 * factories that inflate item_record_teach_search_student or bind an existing view to it. Each
 * factory hands off to ViewDataBinding, which creates the generated implementation. That subclass
 * supplies the abstract setters and the view updates. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;
import com.seldevex.app.model.data.CardTeachStudentBean;

public abstract class ItemRecordTeachSearchStudentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckedState;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvStudentCode;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Kept as an observable so the implementation can listen to it and redo the check image's
   * visibility whenever its value flips.
   */
  @Bindable
  protected ObservableBoolean mCheckable;

  /**
   * A raw ObservableField that holds the chosen item. The implementation compares its content with
   * mData by reference to decide the checked state.
   */
  @Bindable
  protected ObservableField mSelected;

  @Bindable
  protected CardTeachStudentBean mData;

  /**
   * _localFieldCount tells the base class how many observable slots to keep. The four views arrive
   * already found and cast by the subclass.
   */
  protected ItemRecordTeachSearchStudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckedState, TextView tvOrderCode, TextView tvStudentCode,
      TextView tvStudentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckedState = ivCheckedState;
    this.tvOrderCode = tvOrderCode;
    this.tvStudentCode = tvStudentCode;
    this.tvStudentName = tvStudentName;
  }

  public abstract void setCheckable(@Nullable ObservableBoolean Checkable);

  @Nullable
  public ObservableBoolean getCheckable() {
    return mCheckable;
  }

  public abstract void setSelected(@Nullable ObservableField Selected);

  @Nullable
  public ObservableField getSelected() {
    return mSelected;
  }

  public abstract void setData(@Nullable CardTeachStudentBean Data);

  @Nullable
  public CardTeachStudentBean getData() {
    return mData;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemRecordTeachSearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordTeachSearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordTeachSearchStudentBinding>inflateInternal(inflater, R.layout.item_record_teach_search_student, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static ItemRecordTeachSearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordTeachSearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecordTeachSearchStudentBinding>inflateInternal(inflater, R.layout.item_record_teach_search_student, null, false, component);
  }

  /**
   * The view must come from the item_record_teach_search_student layout, and the default component
   * is used.
   */
  @NonNull
  public static ItemRecordTeachSearchStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordTeachSearchStudentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecordTeachSearchStudentBinding)bind(component, view, R.layout.item_record_teach_search_student);
  }
}
