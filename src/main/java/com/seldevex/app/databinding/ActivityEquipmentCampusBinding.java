/*
 * Exposes the views of the activity_equipment_campus layout as final fields and provides the
 * inflate and bind entry points for that layout. The three-argument and one-argument inflate
 * overloads, and bind(View), add DataBindingUtil.getDefaultComponent(). They then delegate to the
 * deprecated overloads, which call the library with R.layout.activity_equipment_campus.
 * ActivityEquipmentCampusBindingImpl supplies the views, with llContent as the root.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;

public abstract class ActivityEquipmentCampusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditCampus;

  @NonNull
  public final CardView cardCampus;

  /**
   * llContent receives bindings[0] from the subclass, so it is the layout's root view, not a
   * nested container.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llEquipmentCampusEdit;

  @NonNull
  public final RecyclerView rvCampusList;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only stores the references. The layout has no variables, so _localFieldCount arrives as 0.
   */
  protected ActivityEquipmentCampusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditCampus, CardView cardCampus, LinearLayout llContent, LinearLayout llDefault,
      LinearLayout llEquipmentCampusEdit, RecyclerView rvCampusList, ImageView titleLeftImage,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditCampus = btnEditCampus;
    this.cardCampus = cardCampus;
    this.llContent = llContent;
    this.llDefault = llDefault;
    this.llEquipmentCampusEdit = llEquipmentCampusEdit;
    this.rvCampusList = rvCampusList;
    this.titleLeftImage = titleLeftImage;
    this.txtTitle = txtTitle;
  }

  /**
   * With attachToRoot false, root may still be given to supply layout parameters. With true, the
   * inflated tree is added to root immediately, as LayoutInflater does.
   */
  @NonNull
  public static ActivityEquipmentCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityEquipmentCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parent-less overload below. Both name the same layout
    // resource, so changing the layout means changing both.
    return ViewDataBinding.<ActivityEquipmentCampusBinding>inflateInternal(inflater, R.layout.activity_equipment_campus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEquipmentCampusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityEquipmentCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEquipmentCampusBinding>inflateInternal(inflater, R.layout.activity_equipment_campus, null, false, component);
  }

  /**
   * Binds a view tree that was inflated from this layout elsewhere. The cast in the two-argument
   * overload holds only for such a view.
   */
  public static ActivityEquipmentCampusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityEquipmentCampusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEquipmentCampusBinding)bind(component, view, R.layout.activity_equipment_campus);
  }
}
