// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served): only the members this app calls.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Entry point: Skeleton.bind(recyclerView).adapter(adapter).load(itemLayout).count(n).show() fills the
 * list with n copies of the placeholder item until hide() sets the real adapter back.
 */
public final class Skeleton {
    private Skeleton() {
    }

    public static Builder bind(RecyclerView recyclerView) {
        return new Builder(recyclerView);
    }

    public static final class Builder {
        private final RecyclerView mRecyclerView;
        private RecyclerView.Adapter<?> mActualAdapter;
        private int mItemResId;
        private int mItemCount = 10;

        Builder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        /** The real adapter, set back on hide(). */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            mActualAdapter = adapter;
            return this;
        }

        /** The placeholder item layout. */
        public Builder load(int itemResId) {
            mItemResId = itemResId;
            return this;
        }

        /** How many placeholder items (10 by default). */
        public Builder count(int itemCount) {
            mItemCount = itemCount;
            return this;
        }

        public SkeletonScreen show() {
            SkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static final class RecyclerViewSkeletonScreen implements SkeletonScreen {
        private final RecyclerView mRecyclerView;
        private final RecyclerView.Adapter<?> mActualAdapter;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> mSkeletonAdapter;

        RecyclerViewSkeletonScreen(Builder builder) {
            mRecyclerView = builder.mRecyclerView;
            mActualAdapter = builder.mActualAdapter;
            final int itemResId = builder.mItemResId;
            final int itemCount = builder.mItemCount;
            // The placeholders are plain inflated copies of the layout with no animation, unlike
            // the library, whose default wraps each item in a shimmering layout.
            mSkeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(
                            LayoutInflater.from(parent.getContext()).inflate(itemResId, parent, false)) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return itemCount;
                }
            };
        }

        @Override
        public void show() {
            mRecyclerView.setAdapter(mSkeletonAdapter);
        }

        @Override
        public void hide() {
            mRecyclerView.setAdapter(mActualAdapter);
        }
    }
}
