/*
 * Declares six typed view fields for the activity_student_order_list layout and the static ways to
 * create or attach a binding for it. A concrete subclass looks the views up and passes them to the
 * protected constructor in its alphabetical parameter order; the fields are final and set only
 * there. inflate builds a fresh tree from the layout resource and bind wraps one already inflated.
 * The overloads without a component use the library's default one.
 */
package com.seldevex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityStudentOrderListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.EditText edtOrderCode;
    /**
     * Typed as a plain View, so a caller that needs the title bar's own children must look them up
     * itself.
     */
    @NonNull
    public final android.view.View layoutTitleBar;
    @NonNull
    public final android.widget.LinearLayout llOrderListSetClassCondition;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStudentOrderList;
    /**
     * The SmartRefreshLayout library's class rather than an app widget; a subclass's cast relies
     * on the layout declaring exactly that type.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlMyOrder;

  /**
   * The parameter order is alphabetical by field name and is a positional contract with the
   * subclass's call.
   */
  protected ActivityStudentOrderListBinding(Object bindingComponent, View root, int localFieldCount,
      EditText edtOrderCode, View layoutTitleBar, LinearLayout llOrderListSetClassCondition, LinearLayout llRoot,
      RecyclerView rvStudentOrderList, SmartRefreshLayout srlMyOrder) {
    super(bindingComponent, root, localFieldCount);
    this.edtOrderCode = edtOrderCode;
    this.layoutTitleBar = layoutTitleBar;
    this.llOrderListSetClassCondition = llOrderListSetClassCondition;
    this.llRoot = llRoot;
    this.rvStudentOrderList = rvStudentOrderList;
    this.srlMyOrder = srlMyOrder;
  }

  /**
   * When attachToRoot is true the new views are added to root; otherwise root only supplies layout
   * parameters.
   */
  public static ActivityStudentOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStudentOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource through the library and casts the result to this type.
    return (ActivityStudentOrderListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.seldevex.app.R.layout.activity_student_order_list, root, attachToRoot, component);
  }
  public static ActivityStudentOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStudentOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // null parent and false attach: the returned root is detached.
    return (ActivityStudentOrderListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.seldevex.app.R.layout.activity_student_order_list, null, false, component);
  }
  public static ActivityStudentOrderListBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityStudentOrderListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // The layout resource id lets the library pair an already inflated view with this binding
    // type; view should be that layout's root.
    return (ActivityStudentOrderListBinding)bind(component, view, com.seldevex.app.R.layout.activity_student_order_list);
  }
}
