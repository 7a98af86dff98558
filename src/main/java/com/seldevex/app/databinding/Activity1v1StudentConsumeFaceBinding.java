/*
 * Exposes the views of the activity_1v1_student_consume_face layout as typed final fields: a root
 * LinearLayout, an included title bar, the avatar, a course-info and a student-name text, and a
 * deferred ViewStub. It also carries one bindable StudentConsume1v1Data variable. The inflate and
 * bind factories all pass this layout id to ViewDataBinding, which yields the concrete subclass
 * that supplies the views and implements setData.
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

public abstract class Activity1v1StudentConsumeFaceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  /**
   * Only a plain View reference, so nothing inside the included title bar is reachable as a typed
   * field here.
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
   * The stub's content stays uninflated until requested; only after that does the proxy hold a
   * binding for it.
   */
  @NonNull
  public final ViewStubProxy vsbLocationServiceDisable;

  /**
   * Holds whatever setData last received; getData returns it, or null if setData has not run yet.
   */
  @Bindable
  protected StudentConsume1v1Data mData;

  /**
   * Assigns the already-located views; this constructor does no lookup of its own.
   */
  protected Activity1v1StudentConsumeFaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, View incTitleBar, ImageView ivAvatar,
      TextView tvCourseInfo, TextView tvStudentName, ViewStubProxy vsbLocationServiceDisable) {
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
  public static Activity1v1StudentConsumeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; the root and attachToRoot arguments behave as
    // they do for LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity1v1StudentConsumeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Activity1v1StudentConsumeFaceBinding>inflateInternal(inflater, R.layout.activity_1v1_student_consume_face, root, attachToRoot, component);
  }

  @NonNull
  public static Activity1v1StudentConsumeFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Activity1v1StudentConsumeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view hierarchy is returned detached and without
    // parent layout params.
    return ViewDataBinding.<Activity1v1StudentConsumeFaceBinding>inflateInternal(inflater, R.layout.activity_1v1_student_consume_face, null, false, component);
  }

  public static Activity1v1StudentConsumeFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Activity1v1StudentConsumeFaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to an existing view tree of the face layout rather than inflating a fresh
    // one.
    return (Activity1v1StudentConsumeFaceBinding)bind(component, view, R.layout.activity_1v1_student_consume_face);
  }
}
