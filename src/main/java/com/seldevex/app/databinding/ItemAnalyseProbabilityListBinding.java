/*
 * Declares the binding type for the item_analyse_probability_list layout, which exposes no view
 * fields or variables. Every inflate and bind overload passes that layout id to ViewDataBinding.
 * The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate to a
 * deprecated one.
 */
package com.seldevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.R;

public abstract class ItemAnalyseProbabilityListBinding extends ViewDataBinding {
	/**
	 * Subclasses pass the number of observable fields they track.
	 */
	protected ItemAnalyseProbabilityListBinding(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	@NonNull
	public static ItemAnalyseProbabilityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemAnalyseProbabilityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// attachToRoot decides whether the inflated view is added to root.
		return (ItemAnalyseProbabilityListBinding)ViewDataBinding.<ItemAnalyseProbabilityListBinding>inflateInternal(inflater, R.layout.item_analyse_probability_list, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ItemAnalyseProbabilityListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemAnalyseProbabilityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent and no attaching, so the caller adds the returned root view
		// itself.
		return (ItemAnalyseProbabilityListBinding)ViewDataBinding.<ItemAnalyseProbabilityListBinding>inflateInternal(inflater, R.layout.item_analyse_probability_list, null, false, bindingComponent);
	}

	public static ItemAnalyseProbabilityListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemAnalyseProbabilityListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Wraps a view already inflated from this layout instead of creating a new one.
		return (ItemAnalyseProbabilityListBinding)bind(bindingComponent, view, R.layout.item_analyse_probability_list);
	}


}
