/*
 * Exposes the views of the item_finance_clock_content layout together with one bindable variable,
 * a FinanceClockRecordListBean. The fields include pass and deny buttons, student and teacher
 * clock-check icons and labels, the llClockCheck container, a nested RecyclerView and a divider.
 * Text views cover title, content, contact phone, course hours, state time, student code, reissue
 * and record lookup. setData is abstract, so the concrete binding picked for this layout decides
 * how a new record reaches the views, while getData only returns the stored field. Instances come
 * from the inflate overloads, which end in ViewDataBinding.inflateInternal with this layout id, or
 * from bind on a view already inflated from it.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.FinanceClockRecordListBean;

public abstract class ItemFinanceClockContentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDenied;

  @NonNull
  public final Button btnPass;

  @NonNull
  public final ImageView imgClockCheckStudent;

  @NonNull
  public final ImageView imgClockCheckTeacher;

  @NonNull
  public final LinearLayout llClockCheck;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvClockCheckStudent;

  @NonNull
  public final TextView tvClockCheckTeacher;

  @NonNull
  public final TextView tvClockCheckTitle;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourseHour;

  @NonNull
  public final TextView tvLookRecode;

  @NonNull
  public final TextView tvReissue;

  @NonNull
  public final TextView tvStateTime;

  @NonNull
  public final TextView tvStudentCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so whatever widget carries this id in the layout fits without a cast to
   * a narrower class.
   */
  @NonNull
  public final View viewDivider;

  /**
   * getData returns this field as is; it is null until a subclass assigns it.
   */
  @Bindable
  protected FinanceClockRecordListBean mData;

  /**
   * Subclasses pass eighteen views in this order; eleven of them share the TextView type, so a
   * swapped argument still compiles but wires the wrong view.
   */
  protected ItemFinanceClockContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDenied, Button btnPass, ImageView imgClockCheckStudent,
      ImageView imgClockCheckTeacher, LinearLayout llClockCheck, RecyclerView rvContent,
      TextView tvClockCheckStudent, TextView tvClockCheckTeacher, TextView tvClockCheckTitle,
      TextView tvContactPhone, TextView tvContent, TextView tvCourseHour, TextView tvLookRecode,
      TextView tvReissue, TextView tvStateTime, TextView tvStudentCode, TextView tvTitle,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDenied = btnDenied;
    this.btnPass = btnPass;
    this.imgClockCheckStudent = imgClockCheckStudent;
    this.imgClockCheckTeacher = imgClockCheckTeacher;
    this.llClockCheck = llClockCheck;
    this.rvContent = rvContent;
    this.tvClockCheckStudent = tvClockCheckStudent;
    this.tvClockCheckTeacher = tvClockCheckTeacher;
    this.tvClockCheckTitle = tvClockCheckTitle;
    this.tvContactPhone = tvContactPhone;
    this.tvContent = tvContent;
    this.tvCourseHour = tvCourseHour;
    this.tvLookRecode = tvLookRecode;
    this.tvReissue = tvReissue;
    this.tvStateTime = tvStateTime;
    this.tvStudentCode = tvStudentCode;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Takes a nullable record; declared here so list code can set it without knowing the concrete
   * binding class.
   */
  public abstract void setData(@Nullable FinanceClockRecordListBean data);

  @Nullable
  public FinanceClockRecordListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemFinanceClockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceClockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFinanceClockContentBinding>inflateInternal(inflater, R.layout.item_finance_clock_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFinanceClockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceClockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemFinanceClockContentBinding>inflateInternal(inflater, R.layout.item_finance_clock_content, null, false, component);
  }

  public static ItemFinanceClockContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFinanceClockContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_finance_clock_content, since the layout id
    // selects the binding class.
    return (ItemFinanceClockContentBinding)bind(component, view, R.layout.item_finance_clock_content);
  }
}
