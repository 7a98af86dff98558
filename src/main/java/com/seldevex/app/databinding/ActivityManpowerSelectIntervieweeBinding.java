/*
 * Holds typed references to six views of the interviewee selection layout: a confirm button, a
 * name entry field, the included title bar, a LinearLayout row, a RecyclerView and a
 * SmartRefreshLayout. A concrete subclass finds the views and passes them to the protected
 * constructor in its parameter order. The inflate and bind factories work as in the other binding
 * classes, routed through ViewDataBinding with R.layout.activity_manpower_select_interviewee.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.seldevex.app.R;

public abstract class ActivityManpowerSelectIntervieweeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText edtIntervieweeName;

  /**
   * Plain View type, so views inside the title bar are reached through findViewById on it.
   */
  @NonNull
  public final View incTitleBar;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; this class stores it like any
   * other view.
   */
  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;

  /**
   * The subclass must pass the views in exactly this order, because each argument is stored
   * straight into the field of the same position.
   */
  protected ActivityManpowerSelectIntervieweeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSure, EditText edtIntervieweeName, View incTitleBar,
      LinearLayout llSearch, RecyclerView rvContent, SmartRefreshLayout srlRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.edtIntervieweeName = edtIntervieweeName;
    this.incTitleBar = incTitleBar;
    this.llSearch = llSearch;
    this.rvContent = rvContent;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @NonNull
  public static ActivityManpowerSelectIntervieweeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManpowerSelectIntervieweeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManpowerSelectIntervieweeBinding>inflateInternal(inflater, R.layout.activity_manpower_select_interviewee, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManpowerSelectIntervieweeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManpowerSelectIntervieweeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to the
    // screen itself.
    return ViewDataBinding.<ActivityManpowerSelectIntervieweeBinding>inflateInternal(inflater, R.layout.activity_manpower_select_interviewee, null, false, component);
  }

  public static ActivityManpowerSelectIntervieweeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManpowerSelectIntervieweeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityManpowerSelectIntervieweeBinding)bind(component, view, R.layout.activity_manpower_select_interviewee);
  }
}
