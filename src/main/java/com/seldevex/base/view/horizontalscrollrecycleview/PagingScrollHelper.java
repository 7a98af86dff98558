package com.seldevex.base.view.horizontalscrollrecycleview;

/**
 * Paging of a horizontally scrolled RecyclerView: only the page-change listener is used here.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
