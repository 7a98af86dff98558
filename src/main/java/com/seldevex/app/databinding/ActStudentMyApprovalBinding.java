/*
 * Gives typed access to the my-approval screen's close button, title, filter text, tab strip and
 * pager, and provides static inflate and bind entry points for R.layout.act_student_my_approval.
 * Calls without a component pick up DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which are the only ones that call into ViewDataBinding. A subclass then
 * fills the five final fields through the protected constructor.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.CenterTabLayout;

/**
 * Views of act_student_my_approval: a header (close, title, filter), the approval tabs and pages.
 */
public abstract class ActStudentMyApprovalBinding extends ViewDataBinding {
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

  /**
   * The parameter order is alphabetical by field name and must match the slot order 1 to 5 that
   * the subclass casts from its lookup array.
   */
  protected ActStudentMyApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibClose, CenterTabLayout tlCategory, TextView tvFiltrate, TextView tvTitle,
      ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.tlCategory = tlCategory;
    this.tvFiltrate = tvFiltrate;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActStudentMyApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentMyApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null it supplies layout params for the inflated root; attachToRoot true
    // also adds the inflated root to it.
    return ViewDataBinding.<ActStudentMyApprovalBinding>inflateInternal(inflater, R.layout.act_student_my_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ActStudentMyApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentMyApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActStudentMyApprovalBinding>inflateInternal(inflater, R.layout.act_student_my_approval, null, false, component);
  }

  /**
   * Passes on whatever default component DataBindingUtil holds, which is null if none has been
   * set.
   */
  public static ActStudentMyApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActStudentMyApprovalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build around view, and the cast narrows
    // that result.
    return (ActStudentMyApprovalBinding)bind(component, view, R.layout.act_student_my_approval);
  }
}
