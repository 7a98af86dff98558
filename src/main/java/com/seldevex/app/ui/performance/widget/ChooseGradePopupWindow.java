/*
 * Shows a list of AchievementBean grades in a popup drawn as a bubble whose pointer is on its top
 * edge. The constructor sets the popup's size, focus and background, then initView builds the
 * bubble and fills the adapter. initChoosePosition can later preselect a row by matching its
 * achievement text. Tapping a row marks it chosen, closes the popup and passes the row index to
 * the PopupListOnClickListener.
 */
package com.seldevex.app.ui.performance.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.AchievementBean;
import com.seldevex.app.ui.performance.adapter.PerformanceChooseGradeAdapter;
import com.seldevex.base.adapter.BaseBindingAdapter;
import com.seldevex.base.view.BasePopupWindow;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.List;

public class ChooseGradePopupWindow extends BasePopupWindow implements BaseBindingAdapter.OnItemClickerListener {
    private PopupListOnClickListener listOnClickListener;
    private final View contentView;
    private RecyclerView rvList;
    private PerformanceChooseGradeAdapter adapter;
    private BubbleLayout bubbleLayout;

    @SuppressLint("NotifyDataSetChanged")
    public ChooseGradePopupWindow(List<AchievementBean> mList, Context context, PopupListOnClickListener listOnClickListener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pw_choose_grade_list, null, false);
        this.listOnClickListener = listOnClickListener;
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is needed so that, with outside touch enabled, a tap outside
        // dismisses the popup; being transparent, it leaves only the bubble visible.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        initView(context,mList);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void initView(Context context, List<AchievementBean> mList) {
        rvList = contentView.findViewById(R.id.rv_list);
        bubbleLayout = contentView.findViewById(R.id.bubbleLayout);
        bubbleLayout.setShadowColor(context.getResources().getColor(R.color.app_shadow_color_14484646));
        bubbleLayout.setShadowRadius(Util.dpToPx(context,5));
        bubbleLayout.setLook(BubbleLayout.Look.TOP);
        bubbleLayout.setLookLength(Util.dpToPx(context,6));
        bubbleLayout.setLookWidth(Util.dpToPx(context,12));
        // Places the pointer 80dp along the bubble's top edge.
        bubbleLayout.setLookPosition(Util.dpToPx(context,80));
        bubbleLayout.setBubbleColor(context.getResources().getColor(android.R.color.white));
        rvList.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        adapter = new PerformanceChooseGradeAdapter(context);
        // The adapter list is cleared before copying, so a null mList leaves the popup with no
        // rows.
        adapter.getItems().clear();
        if (mList!=null){
            adapter.getItems().addAll(mList);
        }
        // Row taps on the adapter are routed back to onListItemClick below.
        adapter.setListener(this);
        rvList.setAdapter(adapter);
    }

    /**
     * Selects each item whose achievement equals grade, so with duplicates the last match stays
     * chosen. With no match, the earlier choice is kept.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void initChoosePosition(String studentId,String grade){
        for (int i=0;i<adapter.getItems().size();i++){
            if (adapter.getItems().get(i).getAchievement().equals(grade)){
                adapter.setChoosePosition(i);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onListItemClick(View view, int position) {
        // The chosen row is updated before dismissing, so the adapter keeps the selection if this
        // popup is shown again.
        adapter.setChoosePosition(position);
        adapter.notifyDataSetChanged();
        dismiss();
        // The position indexes the list given to the constructor, and the listener is called only
        // after the popup has closed.
        listOnClickListener.onPopupListOnClick(position);
    }

    @Override
    public boolean onListItemLongClick(View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    public interface PopupListOnClickListener {
        void onPopupListOnClick(int position);
    }
}
