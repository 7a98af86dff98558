/*
 * Binds the activity_1v1_student_consume layout to Java fields: the root LinearLayout, the
 * included title bar, the avatar image, two text views and a stub that is inflated later, plus one
 * bindable StudentConsume1v1Data variable. Every static inflate and bind factory ends in
 * ViewDataBinding. ViewDataBinding turns the layout id into the concrete subclass, which finds
 * these views, passes them to the constructor and implements setData.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.seldevex.app.R;
import com.seldevex.app.ui.expend.data.StudentConsume1v1Data;

public abstract class Activity1v1StudentConsumeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  /**
   * Held as a plain View, so the included title bar gives no typed access to its own children
   * through this class.
   */
  @NonNull
  public final View incTitleBar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Proxy around a ViewStub: the stub's layout is inflated only when asked for, and a binding for
   * that inner layout exists only after that.
   */
  @NonNull
  public final ViewStubProxy vsbLocationServiceDisable;

  /**
   * Last value passed to setData and returned by getData; it stays null until setData is first
   * called.
   */
  @Bindable
  protected StudentConsume1v1Data mData;

  /**
   * Only stores the views it is handed; they are found in the inflated tree before this
   * constructor runs.
   */
  protected Activity1v1StudentConsumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot, View incTitleBar, ImageView ivAvatar, TextView tvCourseInfo,
      TextView tvStudentName, ViewStubProxy vsbLocationServiceDisable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.incTitleBar = incTitleBar;
    this.ivAvatar = ivAvatar;
    this.tvCourseInfo = tvCourseInfo;
    this.tvStudentName = tvStudentName;
    this.vsbLocationServiceDisable = vsbLocationServiceDisable;
  }

  public abstract void setData(@Nullable StudentConsume1v1Data data);

  @Nullable
  public StudentConsume1v1Data getData() {
    return mData;
  }

  @NonNull
  public static Activity1v1StudentConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; as with LayoutInflater, a non-null root supplies
    // layout params, and attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity1v1StudentConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Activity1v1StudentConsumeBinding>inflateInternal(inflater, R.layout.activity_1v1_student_consume, root, attachToRoot, component);
  }

  @NonNull
  public static Activity1v1StudentConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity1v1StudentConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout params and is not
    // attached anywhere.
    return ViewDataBinding.<Activity1v1StudentConsumeBinding>inflateInternal(inflater, R.layout.activity_1v1_student_consume, null, false, component);
  }

  public static Activity1v1StudentConsumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity1v1StudentConsumeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of creating a new one.
    return (Activity1v1StudentConsumeBinding)bind(component, view, R.layout.activity_1v1_student_consume);
  }
}
