/*
 * Gives typed access to the student record detail layout's views: a coordinator root, an
 * outside-area view, a content container, a close button, a ViewPager2 and two view stubs. The
 * stubs are wrapped in ViewStubProxy objects, so a caller can inflate the bar and menu layouts
 * later and still reach them through vsbBar and vsbMenu. The layout declares no variables, so the
 * binding only hands out views. Every inflate and bind helper resolves to
 * act_student_record_detail.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.app.R;

public abstract class ActStudentRecordDetailBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, the one returned from getRoot.
   */
  @NonNull
  public final CoordinatorLayout clContentParent;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final View viewOutside;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Stays uninflated until a caller inflates it, and its binding is null until then. Code reading
   * vsbBar.getBinding must check for that.
   */
  @NonNull
  public final ViewStubProxy vsbBar;

  @NonNull
  public final ViewStubProxy vsbMenu;

  protected ActStudentRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clContentParent, ImageButton ibClose,
      RelativeLayout rlContent, View viewOutside, ViewPager2 vpContent, ViewStubProxy vsbBar,
      ViewStubProxy vsbMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentParent = clContentParent;
    this.ibClose = ibClose;
    this.rlContent = rlContent;
    this.viewOutside = viewOutside;
    this.vpContent = vpContent;
    this.vsbBar = vsbBar;
    this.vsbMenu = vsbMenu;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller adds the returned root
   * to the parent itself.
   */
  @NonNull
  public static ActStudentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordDetailBinding>inflateInternal(inflater, R.layout.act_student_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActStudentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument form with a null parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static ActStudentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActStudentRecordDetailBinding>inflateInternal(inflater, R.layout.act_student_record_detail, null, false, component);
  }

  /**
   * The view must be the root of an act_student_record_detail layout.
   */
  @NonNull
  public static ActStudentRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActStudentRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActStudentRecordDetailBinding)bind(component, view, R.layout.act_student_record_detail);
  }
}
