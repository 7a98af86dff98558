package com.seldevex.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder;

/**
 * RecyclerView adapter over a data-binding item layout. Changes to {@link #getItems()} are
 * passed on to the RecyclerView.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseBindingViewHolder<B>> {

    protected Context context;
    protected ObservableArrayList<T> items;
    protected OnItemClickerListener listener;

    public BaseBindingAdapter(Context context) {
        this.context = context;
        this.items = new ObservableArrayList<>();
        this.items.addOnListChangedCallback(new ListChangedCallback());
    }

    public ObservableArrayList<T> getItems() {
        return items;
    }

    public void setListener(OnItemClickerListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType), parent, false);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<B> holder, int position) {
        B binding = holder.getBinding();
        onBindItem(binding, items.get(position), position, holder);
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    /**
     * @return the item layout for the view type
     */
    protected abstract int getLayoutResId(int viewType);

    protected abstract void onBindItem(B binding, T itemData, int position, BaseBindingViewHolder<? extends B> holder);

    public interface OnItemClickerListener {
        void onListItemClick(View v, int position);

        boolean onListItemLongClick(View v, int position);
    }

    private class ListChangedCallback extends ObservableList.OnListChangedCallback<ObservableList<T>> {

        @Override
        public void onChanged(ObservableList<T> sender) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
