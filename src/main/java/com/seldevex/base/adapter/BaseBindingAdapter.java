/*
 * A RecyclerView adapter whose item list is an ArrayList subclass that tells the adapter about
 * each change it makes. Subclasses supply the layout for each view type and fill in one row.
 * onCreateViewHolder inflates that layout through data binding and wraps it in a
 * BaseBindingViewHolder. onBindViewHolder passes the binding, the item, its position and the
 * holder to onBindItem, then applies the bindings at once. The click listener is only stored here
 * for subclasses to use.
 */
package com.seldevex.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.base.adapter.viewholder.BaseBindingViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a data-binding item layout. Changes to {@link #getItems()} are
 * passed on to the RecyclerView.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseBindingViewHolder<B>> {

    protected Context context;
    protected List<T> items;
    protected OnItemClickerListener listener;

    public BaseBindingAdapter(Context context) {
        this.context = context;
        // Because ItemList is an inner class, its notify calls reach this adapter. If another list
        // is assigned to items, changes to it are no longer reported on their own.
        this.items = new ItemList();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * This does the same as setOnItemClickListener. Nothing in this class calls the listener.
     */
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
        // attachToRoot is false because the RecyclerView adds each item view itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType), parent, false);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<B> holder, int position) {
        B binding = holder.getBinding();
        onBindItem(binding, items.get(position), position, holder);
        // executePendingBindings applies the new values before the row is laid out, instead of on
        // the next frame, so a recycled row never shows old data.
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

    /**
     * The item list: every change is passed on to the adapter.
     */
    private class ItemList extends ArrayList<T> {

        @Override
        public boolean add(T t) {
            super.add(t);
            // After the append the new item is the last one: with 3 items the list becomes 4 and
            // position 3 is reported.
            notifyItemInserted(size() - 1);
            return true;
        }

        @Override
        public void add(int index, T element) {
            super.add(index, element);
            notifyItemInserted(index);
        }

        @Override
        public boolean addAll(@NonNull Collection<? extends T> c) {
            // The start index is read before the add. With 5 items plus 3 more, the call is
            // notifyItemRangeInserted(5, 3).
            int start = size();
            boolean changed = super.addAll(c);
            if (changed) {
                notifyItemRangeInserted(start, c.size());
            }
            return changed;
        }

        @Override
        public boolean addAll(int index, @NonNull Collection<? extends T> c) {
            boolean changed = super.addAll(index, c);
            if (changed) {
                notifyItemRangeInserted(index, c.size());
            }
            return changed;
        }

        @Override
        public T set(int index, T element) {
            // If the index is out of range, ArrayList throws before any change is reported.
            T old = super.set(index, element);
            notifyItemChanged(index);
            return old;
        }

        @Override
        public T remove(int index) {
            T old = super.remove(index);
            notifyItemRemoved(index);
            return old;
        }

        @Override
        public boolean remove(Object o) {
            // Removing an object goes through remove(int), so the removal is reported once, at its
            // index. An object that is not in the list returns false and reports nothing.
            int index = indexOf(o);
            if (index < 0) {
                return false;
            }
            remove(index);
            return true;
        }

        @Override
        public boolean removeAll(@NonNull Collection<?> c) {
            // The removed items may not be next to each other, so the whole list is refreshed.
            boolean changed = super.removeAll(c);
            if (changed) {
                notifyDataSetChanged();
            }
            return changed;
        }

        @Override
        public boolean retainAll(@NonNull Collection<?> c) {
            boolean changed = super.retainAll(c);
            if (changed) {
                notifyDataSetChanged();
            }
            return changed;
        }

        @Override
        public void clear() {
            // The count is read before clearing. Clearing an empty list reports nothing.
            int count = size();
            super.clear();
            if (count > 0) {
                notifyItemRangeRemoved(0, count);
            }
        }
    }
}
