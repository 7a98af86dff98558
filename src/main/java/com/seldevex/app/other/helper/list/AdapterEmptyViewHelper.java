/*
 * Switches a BaseQuickAdapter between an empty-state view and an error view, inflating each one on
 * first use and caching it. A Builder collects the adapter, an optional RecyclerView, a click
 * listener with optional target ids, a show callback and two layout ids, and fills in defaults for
 * ids left at 0. Each showEmpty or showError call hands the cached view to the adapter unless it
 * is already showing, then notifies the callback. The RecyclerView is held weakly and looked up
 * again on each use.
 */
package com.seldevex.app.other.helper.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldevex.app.R;
import com.seldevex.app.other.util.AppContext;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Objects;

/**
 * Description ：切换空值列表
 */

public final class AdapterEmptyViewHelper {
    /** 点击事件回调 */
    private final View.OnClickListener onClickListener;

    /** 点击控件id */
    private final int[] clickViewIds;

    /** 空值布局 */
    private final int emptyLayoutResource;

    /** 真实绑定的 adapter */
    private final BaseQuickAdapter<?, ?> adapter;

    /**
     * Called after every showEmpty with true and after every showError with false, even when that
     * view was already showing.
     */
    public interface IOnShowListener {
        /**
         * @param view  空值布局
         * @param isEmpty 是否为空值情况
         */
        void onShow(View view, boolean isEmpty);
    }

    /** 错误布局 */
    private final int errorLayoutResource;

    /** 列表 */
    private final WeakReference<RecyclerView> weakRecyclerView;

    /** 空值布局的显示回调 */
    private final IOnShowListener onShowListener;

    /** 空值布局缓存 */
    private View emptyLayout;

    /** 错误布局缓存 */
    private View errorLayout;




    /*** 构建 */
    public static final class Builder {
        // 必传参数，adapter
        private final BaseQuickAdapter<?, ?> adapter;
        // 可选参数，列表
        private RecyclerView recyclerView;
        // 可选参数，点击事件回调
        private View.OnClickListener onClickListener;
        // 可选参数，点击控件id
        private int[] clickViewIds;
        // 已添加的点击控件id数量
        private int clickViewCount;
        // 可选参数，空值布局回调
        private AdapterEmptyViewHelper.IOnShowListener onShowListener;
        // 空值布局
        private int emptyLayoutResource;
        // 错误布局
        private int errorLayoutResource;

        /**
         * The adapter is the only required value; a null one is accepted here and rejected only
         * when build constructs the helper.
         */
        public Builder(BaseQuickAdapter<?, ?> adapter) {
            this.adapter = adapter;
        }

        /**
         * @param onClickListener 点击事件回调
         * @return Builder
         */
        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }
        /**
         * 空值布局的显示回调
         * @param onShowListener 空值布局的显示的回调
         * @return Builder
         */
        public Builder setOnShowListener(AdapterEmptyViewHelper.IOnShowListener onShowListener) {
            this.onShowListener = onShowListener;
            return this;
        }

        /**
         * @param recyclerView 设置 Recyclerview
         * @return Builder
         */
        public Builder setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }
        /**
         * @param emptyLayoutResource 设置空值布局样式
         * @return Builder
         */
        public Builder setEmptyLayoutResource(int emptyLayoutResource) {
            this.emptyLayoutResource = emptyLayoutResource;
            return this;
        }

        /**
         * @param errorLayoutResource 设置错误布局样式
         * @return Builder
         */
        public Builder setErrorLayoutResource(int errorLayoutResource) {
            this.errorLayoutResource = errorLayoutResource;
            return this;
        }
        /**
         * @param viewId 需要添加点击事件的view，可重复添加，如果不添加，默认为最外层布局
         * @return Builder
         */
        public Builder addClickView(int viewId) {
            // The id array is grown by hand. The first call creates length 1, and the array grows
            // to count plus 2 whenever it is full, so adding ids a, b, c and d gives lengths 1, 3,
            // 3 and 5. Duplicate ids are kept.
            if (clickViewIds == null) {
                clickViewIds = new int[1];

                clickViewCount = 0;
            }

            if (clickViewIds.length < clickViewCount + 1) {
                clickViewIds = Arrays.copyOf(clickViewIds,
                        clickViewCount + 2 /* 每次扩张两个 */);
            }
            // 赋值
            clickViewIds[clickViewCount++] = viewId;
            return this;
        }

        /**
         * A layout id of 0 counts as unset. The defaults are written back into this builder, so a
         * second build reuses them.
         */
        public AdapterEmptyViewHelper build() {
            if (emptyLayoutResource == 0){
                emptyLayoutResource = R.layout.layout_no_expend_course;
            }
            if (errorLayoutResource == 0){
                errorLayoutResource = R.layout.layout_no_data_common;
            }
            return new AdapterEmptyViewHelper(this);
        }
    }

    /** 构造类 */
    private AdapterEmptyViewHelper(Builder builder) {
        // Throws a NullPointerException with this message when the builder was given a null
        // adapter.
        this.adapter = Objects.requireNonNull(builder.adapter, "must set adapter");
        this.onClickListener = builder.onClickListener;
        // The array is shared with the builder, not copied, so a later addClickView that still has
        // room writes into this same array.
        this.clickViewIds = builder.clickViewIds;
        // A null RecyclerView is allowed; the reference then yields null and getRecyclerView falls
        // back to the adapter.
        this.weakRecyclerView = new WeakReference<>(builder.recyclerView);
        this.emptyLayoutResource = builder.emptyLayoutResource;
        this.errorLayoutResource = builder.errorLayoutResource;
        this.onShowListener = builder.onShowListener;
    }

    /**
     * 显示空值布局
     */
    public void showEmpty() {
        // The view is inflated against the RecyclerView without being attached, so it gets that
        // parent's layout params. Listeners are wired only at this first inflation.
        if (emptyLayout == null) {
            emptyLayout = LayoutInflater.from(getContext()).inflate(emptyLayoutResource, getRecyclerView(), false);
            initListener(emptyLayout);
        }
        setEmptyView(emptyLayout);
        callShowingListener(emptyLayout, true);
    }
    /**
     * 显示错误布局
     *
     */
    public void showError() {
        if (errorLayout == null) {
            errorLayout = LayoutInflater.from(getContext()).inflate(errorLayoutResource, getRecyclerView(), false);
            initListener(errorLayout);
        }
        setEmptyView(errorLayout);
        callShowingListener(errorLayout, false);
    }

    /**
     * 回调显示监听
     *
     * @param view layout
     * @param isEmpty 是否为空值情况
     */
    private void callShowingListener(View view, boolean isEmpty) {
        if (onShowListener != null) {
            onShowListener.onShow(view, isEmpty);
        }
    }

    /**
     * @return Context
     */
    private Context getContext() {
        RecyclerView recyclerView = getRecyclerView();
        // With no RecyclerView available, the app-wide context from AppContext is used for
        // inflation.
        return recyclerView == null ? AppContext.INSTANCE.getContext() : recyclerView.getContext();
    }

    /**
     * @return RecyclerView 多级获取,防止内存泄露
     */
    private RecyclerView getRecyclerView() {
        RecyclerView recyclerView = weakRecyclerView.get();
        // The weakly held view is used first. If it was never set or has been collected, the
        // adapter's attached RecyclerView is used, which may also be null.
        return recyclerView == null ? adapter.getRecyclerViewOrNull() : recyclerView;
    }

    /**
     * @param layout layout
     */
    private void setEmptyView(View layout) {
        ViewParent parent = layout.getParent();
        if (parent != null) {
            // A view already inside the adapter's empty container is showing, so setting it again
            // is skipped. A view with any other parent, or with none, goes to the adapter.
            if (parent == adapter.getEmptyLayout()) {
                return;
            }
        }
        adapter.setEmptyView(layout);
    }

    /**
     * 初始化监听
     *
     * @param layout layout
     */
    private void initListener(View layout) {
        // Without a listener, no click is wired even if ids were added. With no ids the whole
        // layout is clickable, and ids not found in this layout are skipped.
        if (onClickListener == null) {
            return;
        }
        if (clickViewIds == null) {
            layout.setOnClickListener(onClickListener);
        } else {
            for (int i : clickViewIds) {
                View view = layout.findViewById(i);
                if (view != null) {
                    view.setOnClickListener(onClickListener);
                }
            }
        }
    }

}
