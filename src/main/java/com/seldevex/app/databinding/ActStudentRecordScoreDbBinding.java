/*
 * Typed handle for the act_student_record_score_db layout, holding four final view fields that the
 * protected constructor sets once. Every static factory ends in ViewDataBinding.inflateInternal or
 * bind with this layout's id. The data binding mapper then builds
 * ActStudentRecordScoreDbBindingImpl, which looks the views up by id and hands them to the
 * constructor in a fixed order.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.seldevex.app.R;

/**
 * Views of act_student_record_score_db: a dimmed outside area and a bottom sheet (rlContent) holding
 * the close button and the score list page (fcvContainer).
 */
public abstract class ActStudentRecordScoreDbBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvContainer;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final View viewOutside;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The four views must arrive in the order the subclass casts bindings[1] to
   * bindings[4], or each field would hold the wrong view.
   */
  protected ActStudentRecordScoreDbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvContainer, ImageButton ibClose, RelativeLayout rlContent,
      View viewOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContainer = fcvContainer;
    this.ibClose = ibClose;
    this.rlContent = rlContent;
    this.viewOutside = viewOutside;
  }

  /**
   * When attachToRoot is true, LayoutInflater adds the inflated tree to root. Otherwise root only
   * supplies layout parameters for the new root view.
   */
  @NonNull
  public static ActStudentRecordScoreDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordScoreDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordScoreDbBinding>inflateInternal(inflater, R.layout.act_student_record_score_db, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout attributes have no container to apply to
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActStudentRecordScoreDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordScoreDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordScoreDbBinding>inflateInternal(inflater, R.layout.act_student_record_score_db, null, false, component);
  }

  /**
   * Wraps a view already inflated from act_student_record_score_db. The cast holds because the
   * mapper builds the binding class registered for that layout id.
   */
  public static ActStudentRecordScoreDbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActStudentRecordScoreDbBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActStudentRecordScoreDbBinding)bind(component, view, R.layout.act_student_record_score_db);
  }
}
