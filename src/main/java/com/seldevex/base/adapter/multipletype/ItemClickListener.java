package com.seldevex.base.adapter.multipletype;

import android.view.View;

/**
 * Click and long click on a list item, with the item's data.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position, Object data);

    void onItemLongClick(View view, int position, Object data);
}
