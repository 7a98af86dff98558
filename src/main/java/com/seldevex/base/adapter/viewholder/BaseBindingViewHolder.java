/*
 * Holds an item's data binding and uses the binding's root as the holder's item view, so the
 * adapter reaches the row's views through getBinding.
 */
package com.seldevex.base.adapter.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that keeps the item's binding.
 */
public class BaseBindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public BaseBindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
