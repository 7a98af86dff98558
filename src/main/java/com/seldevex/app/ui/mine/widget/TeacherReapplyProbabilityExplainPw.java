/*
 * A popup explaining a probability figure, placed on screen relative to an anchor view given at
 * construction. The constructor inflates and measures the layout so the blank region's width is
 * known before showing. showPopupWindowDown then uses that width to shift the popup horizontally
 * over the anchor.
 */
package com.seldevex.app.ui.mine.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.seldevex.app.R;

public class TeacherReapplyProbabilityExplainPw extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private View contentView;//视图控件
    private View view;//父视图
    private RelativeLayout viewBlank;//视图空白
    private ImageView imgTriangle;//三角形
    private int viewBlankWidth = 0;//空白部分的宽度

    public TeacherReapplyProbabilityExplainPw(Activity activity, View view) {
        this.view = view;
        // With a null activity nothing is inflated, no content view is set and viewBlankWidth
        // stays 0.
        if (activity != null) {
            //链接到布局
            contentView = LayoutInflater.from(activity).inflate(R.layout.pw_reapply_probability_explain, null, false);
            setContentView(contentView);
            // 设置弹窗的宽度和高度
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹窗外可点击
            setOutsideTouchable(true);
            // 获取焦点
            setFocusable(true);
            // Measuring with 0, an unspecified spec, gives measured sizes before the popup has
            // ever been shown or laid out.
            contentView.measure(0, 0);
            imgTriangle = contentView.findViewById(R.id.img_triangle);
            viewBlank = contentView.findViewById(R.id.rl_blank);
            //获取空白部分宽度
            viewBlankWidth = viewBlank.getMeasuredWidth();
            imgTriangle.measure(0, 0);
            int[] location = new int[2];
            contentView.getLocationOnScreen(location);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置弹窗消失监听
            setOnDismissListener(this);
            initView();
        }
    }

    public void showPopupWindowDown() {
        //位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        //显示PopupWindow
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - viewBlankWidth / 4, location[1]);

    }

    public void initView() {


    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {


    }
}
