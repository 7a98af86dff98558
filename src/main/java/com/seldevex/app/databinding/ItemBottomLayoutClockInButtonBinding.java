/*
 * Declares the binding type for the item_bottom_layout_clock_in_button layout. It has twelve final
 * view fields and one nullable Boolean variable, isConsume. A subclass supplies the views through
 * the constructor and implements setIsConsume, while the getter here only returns the stored
 * value. The static inflate and bind overloads all use that layout id, and the non-deprecated ones
 * pass DataBindingUtil.getDefaultComponent() as the component.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public abstract class ItemBottomLayoutClockInButtonBinding extends ViewDataBinding {
	@NonNull
	public final Chronometer chronometerClockInCountDown;
	@NonNull
	public final Chronometer chronometerRealTime;
	@NonNull
	public final ImageView ivStudentSurplusClass;
	@NonNull
	public final LinearLayout llClockInExplain;
	@NonNull
	public final LinearLayout llClockInTimeLimit;
	@NonNull
	public final LinearLayout llStudentList;
	@NonNull
	public final LinearLayout llStudentSurplusClass;
	@NonNull
	public final RelativeLayout rlClockInAffirm;
	@NonNull
	public final RecyclerView rvStudentSurplusClass;
	@NonNull
	public final CustomTextView tvClockInStatus;
	@NonNull
	public final CustomTextView tvClockInTips;
	@NonNull
	public final CustomTextView tvStudentShiftInfo;
	@Bindable
	protected Boolean mIsConsume;
	/**
	 * The subclass passes views in this parameter order. Storing them in final fields fixes them
	 * for the life of the binding.
	 */
	protected ItemBottomLayoutClockInButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Chronometer chronometerClockInCountDown, Chronometer chronometerRealTime, ImageView ivStudentSurplusClass
		, LinearLayout llClockInExplain, LinearLayout llClockInTimeLimit, LinearLayout llStudentList
		, LinearLayout llStudentSurplusClass, RelativeLayout rlClockInAffirm, RecyclerView rvStudentSurplusClass
		, CustomTextView tvClockInStatus, CustomTextView tvClockInTips, CustomTextView tvStudentShiftInfo
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.chronometerClockInCountDown = chronometerClockInCountDown;
		this.chronometerRealTime = chronometerRealTime;
		this.ivStudentSurplusClass = ivStudentSurplusClass;
		this.llClockInExplain = llClockInExplain;
		this.llClockInTimeLimit = llClockInTimeLimit;
		this.llStudentList = llStudentList;
		this.llStudentSurplusClass = llStudentSurplusClass;
		this.rlClockInAffirm = rlClockInAffirm;
		this.rvStudentSurplusClass = rvStudentSurplusClass;
		this.tvClockInStatus = tvClockInStatus;
		this.tvClockInTips = tvClockInTips;
		this.tvStudentShiftInfo = tvStudentShiftInfo;
	}
	/**
	 * Abstract, so the subclass decides how the value is stored and when the layout rebinds.
	 */
	public abstract void setIsConsume(@Nullable Boolean IsConsume);
	@Nullable
	public Boolean getIsConsume() {
		// Returns null when nothing has been set, so callers that unbox it must check for null.
		return mIsConsume;
	}
	@NonNull
	public static ItemBottomLayoutClockInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemBottomLayoutClockInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot controls whether the inflated view is added to root.
		return (ItemBottomLayoutClockInButtonBinding)ViewDataBinding.<ItemBottomLayoutClockInButtonBinding>inflateInternal(inflater, R.layout.item_bottom_layout_clock_in_button, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemBottomLayoutClockInButtonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemBottomLayoutClockInButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent and no attaching, so the caller must add the returned root view
		// itself.
		return (ItemBottomLayoutClockInButtonBinding)ViewDataBinding.<ItemBottomLayoutClockInButtonBinding>inflateInternal(inflater, R.layout.item_bottom_layout_clock_in_button, null, false, bindingComponent);
	}

	public static ItemBottomLayoutClockInButtonBinding bind(@NonNull View view) {
		// Wraps a view already inflated from this layout instead of creating a new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemBottomLayoutClockInButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast assumes the view came from item_bottom_layout_clock_in_button, since a view
		// from another layout yields a different binding type.
		return (ItemBottomLayoutClockInButtonBinding)bind(bindingComponent, view, R.layout.item_bottom_layout_clock_in_button);
	}


}
