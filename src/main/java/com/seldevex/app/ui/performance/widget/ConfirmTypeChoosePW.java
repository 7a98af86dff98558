/*
 * Popup that lists AchievementBean types inside a bubble whose fill colour is derived from
 * temp_level_status. The constructor must call initView before initData, because initData and the
 * colour step use rvType and bubbleLayout. Picking a row marks it chosen, reports its index
 * through OnClickTypeListener and then dismisses the popup. Exceptions in initData and
 * setCustomBubbleLayoutColor are caught and printed, so bad input leaves the popup partly set up
 * instead of failing the caller.
 */
package com.seldevex.app.ui.performance.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.contant.ConstantValueUtil;
import com.seldevex.app.model.data.AchievementBean;
import com.seldevex.app.ui.performance.adapter.PerformanceConfirmDetailTypeChooseAdapter;
import com.seldevex.base.adapter.BaseBindingAdapter;
import com.seldevex.base.util.LogUtils;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.List;

public class ConfirmTypeChoosePW extends PopupWindow implements BaseBindingAdapter.OnItemClickerListener {
    private final View contentView;
    private RecyclerView rvType;
    private Context context;
    private PerformanceConfirmDetailTypeChooseAdapter adapter;
    private BubbleLayout bubbleLayout;
    private OnClickTypeListener listener;
    public ConfirmTypeChoosePW(Context context, OnClickTypeListener listener, List<AchievementBean> mList, String temp_level_status, String grade){
        contentView = LayoutInflater.from(context).inflate(R.layout.pw_confirm_type_choose,null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        // The context is stored before initView, which uses it for the layout manager.
        this.context = context;
        setClickListener(listener);
        initView(contentView);
        initData(mList,temp_level_status,grade);
    }

    private void initView(View contentView) {
        rvType = contentView.findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(context));
        bubbleLayout = contentView.findViewById(R.id.bubbleLayout);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void initData(List<AchievementBean> mList, String temp_level_status, String grade) {
        try{
            // The adapter also receives temp_level_status.
            adapter = new PerformanceConfirmDetailTypeChooseAdapter(context,temp_level_status);
            adapter.setOnItemClickListener(this);
            adapter.getItems().clear();
            // A null mList throws here and is caught below, so rvType never gets an adapter and no
            // bubble styling or preselection happens.
            adapter.getItems().addAll(mList);
            rvType.setAdapter(adapter);
            setCustomBubbleLayoutColor(temp_level_status);
            // Every row whose achievement equals grade is selected in turn, so the last match
            // wins. A bean with a null achievement throws and ends the loop.
            for (int i=0;i<mList.size();i++){
                AchievementBean bean = mList.get(i);
                if (bean.getAchievement().equals(grade)){
                    setChoosePosition(i);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setCustomBubbleLayoutColor(String temp_level_status) {
        try{
            bubbleLayout.setShadowColor(context.getResources().getColor(R.color.app_shadow_color_14484646));
            bubbleLayout.setShadowX(1);
            bubbleLayout.setShadowY(1);
            bubbleLayout.setShadowRadius(Util.dpToPx(context,5));
            bubbleLayout.setLook(BubbleLayout.Look.TOP);
            bubbleLayout.setLookLength(Util.dpToPx(context,6));
            bubbleLayout.setLookWidth(Util.dpToPx(context,12));
            // The pointer sits 110dp along the top edge, further right than in the grade popup.
            bubbleLayout.setLookPosition(Util.dpToPx(context,110));
            // temp_level_status is parsed as an integer and mapped to a colour resource; for "2"
            // the colour is getPerformanceColor(2). Non-numeric text throws NumberFormatException,
            // which is caught after the shadow and pointer settings are already applied, so only
            // the fill colour stays unset.
            bubbleLayout.setBubbleColor(context.getResources().getColor(ConstantValueUtil.Companion.getPerformanceColor(Integer.parseInt(temp_level_status))));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setClickListener(OnClickTypeListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setChoosePosition(int position){
        // Requires initData to have created the adapter; the whole list is redrawn so the old
        // selection is cleared.
        adapter.setChoosePosition(position);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onListItemClick(View view, int position) {
        LogUtils.e("===onclick===",adapter.getItems().get(position).getAchievement());
        adapter.setChoosePosition(position);
        adapter.notifyDataSetChanged();
        // The listener is told the index before the popup dismisses itself, so it must have been
        // set through the constructor or setClickListener.
        listener.onChooseType(position);
        ConfirmTypeChoosePW.this.dismiss();
    }

    @Override
    public boolean onListItemLongClick(View view, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    public interface OnClickTypeListener{
        void onChooseType(int position);
    }
}
