/*
 * Holds typed, final references to the views of the activity_apply_channel layout: a search field,
 * two icons, three text views, a list, a search bar, a shadow view and the root content layout. It
 * also offers static factories that inflate or bind that layout. Each factory without a component
 * fetches DataBindingUtil's default component and passes it to a deprecated twin. That twin calls
 * inflateInternal or bind with the layout id and returns the generated subclass, whose constructor
 * fills every field. There are no bindable variables, so callers work with the fields directly.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ActivityApplyChannelBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtChannelName;

  @NonNull
  public final ImageView ivChannelSearch;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlChannelSearch;

  @NonNull
  public final RecyclerView rvChannelNameList;

  @NonNull
  public final CustomTextView tvChannelSearch;

  @NonNull
  public final CustomTextView tvChannelTypeName;

  @NonNull
  public final CustomTextView tvComplete;

  @NonNull
  public final View viewBlankShadow;

  /**
   * Views arrive already cast by the subclass from its mapped array. Three CustomTextView and two
   * ImageView arguments sit side by side, so a swapped order would still compile but wire the
   * wrong views.
   */
  protected ActivityApplyChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtChannelName, ImageView ivChannelSearch, ImageView ivFinish,
      LinearLayout llContent, RelativeLayout rlChannelSearch, RecyclerView rvChannelNameList,
      CustomTextView tvChannelSearch, CustomTextView tvChannelTypeName, CustomTextView tvComplete,
      View viewBlankShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtChannelName = edtChannelName;
    this.ivChannelSearch = ivChannelSearch;
    this.ivFinish = ivFinish;
    this.llContent = llContent;
    this.rlChannelSearch = rlChannelSearch;
    this.rvChannelNameList = rvChannelNameList;
    this.tvChannelSearch = tvChannelSearch;
    this.tvChannelTypeName = tvChannelTypeName;
    this.tvComplete = tvComplete;
    this.viewBlankShadow = viewBlankShadow;
  }

  /**
   * When root is null, attachToRoot has no effect and the inflated root gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityApplyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_apply_channel and returns the binding created for
    // that layout.
    return ViewDataBinding.<ActivityApplyChannelBinding>inflateInternal(inflater, R.layout.activity_apply_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned tree is not added to any
    // container.
    return ViewDataBinding.<ActivityApplyChannelBinding>inflateInternal(inflater, R.layout.activity_apply_channel, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout, such as one set by setContentView; no
   * new views are created.
   */
  public static ActivityApplyChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects this layout's binding class, which is why the cast to this
    // type holds.
    return (ActivityApplyChannelBinding)bind(component, view, R.layout.activity_apply_channel);
  }
}
