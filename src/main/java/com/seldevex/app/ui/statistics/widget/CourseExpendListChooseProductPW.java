/*
 * Popup showing one list of class types inside a bubble whose arrow points up, built entirely in
 * the constructor. The caller's entries are copied into the public list field and shown through
 * the product adapter. Tapping a row reports its position, class type and content to the
 * OnProductClickListener, highlights that row and closes the popup.
 */
package com.seldevex.app.ui.statistics.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.seldevex.app.R;
import com.seldevex.app.model.data.CourseExpendParamBean;
import com.seldevex.app.ui.statistics.adapter.CourseExpendListChooseProductAdapter;
import com.seldevex.base.view.BasePopupWindow;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.ArrayList;
import java.util.List;

public class CourseExpendListChooseProductPW extends BasePopupWindow {
    private final View contentView;
    /**
     * Public and also returned by getList; it holds the copied entries the adapter is built with.
     */
    public List<CourseExpendParamBean.OneClassType> list = new ArrayList<>();
    private CourseExpendListChooseProductAdapter productAdapter;
    private OnProductClickListener onProductClickListener;
    private BubbleLayout bubbleLayout;
    private Context context;
    private int choosePosition = -1;
    private RecyclerView rv;

    /**
     * productList's entries are copied, so later additions or removals in the caller's list do not
     * reach this popup.
     */
    public CourseExpendListChooseProductPW(Context context, OnProductClickListener onProductClickListener, List<CourseExpendParamBean.OneClassType> productList) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pw_course_expend_list_choose_product, null, false);
        this.context = context;
        this.onProductClickListener = onProductClickListener;
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.list.clear();
        this.list.addAll(productList);
        initView(context);
    }

    public void initView(Context context) {
        initViews(contentView);
        bubbleLayout.setShadowColor(context.getResources().getColor(R.color.app_shadow_color_14484646));
        bubbleLayout.setShadowRadius(Util.dpToPx(context, 5));
        bubbleLayout.setLook(BubbleLayout.Look.TOP);
        bubbleLayout.setLookLength(Util.dpToPx(context, 6));
        bubbleLayout.setLookWidth(Util.dpToPx(context, 12));
        bubbleLayout.setLookPosition(Util.dpToPx(context, 85));
        bubbleLayout.setBubbleColor(context.getResources().getColor(android.R.color.white));
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        productAdapter = new CourseExpendListChooseProductAdapter(R.layout.item_course_expend_list_choose, list);
        rv.setAdapter(productAdapter);
        initListener();
    }

    private void initListener() {
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback runs before the highlight and dismiss; nothing here catches an
                // exception from it, so a throwing callback leaves the popup open.
                onProductClickListener.onProductClick(position, list.get(position).getOneClassType(), list.get(position).getOneClassTypeContent());
                choosePosition = position;
                productAdapter.setChoosePosition(position);
                productAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }

    /**
     * Returns the field itself, not a copy.
     */
    public List<CourseExpendParamBean.OneClassType> getList() {
        return list;
    }

    private void initViews(View contentView) {
        rv = contentView.findViewById(R.id.rv_list);
        bubbleLayout = contentView.findViewById(R.id.bubbleLayout);
    }

    //点击课程的监听
    public interface OnProductClickListener {
        /**
         * index is the tapped row, productId receives that row's class type value and productName
         * its content.
         */
        void onProductClick(int index, int productId, String productName);
    }
}
