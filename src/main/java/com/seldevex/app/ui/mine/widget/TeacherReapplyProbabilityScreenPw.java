/*
 * A filter popup that lets the user pick a date entry and a quarter from the view model's lists,
 * and writes them back to the view model only on confirm. Two tabs share one RecyclerView and swap
 * between a date adapter and a quarter adapter, each built lazily and cached. Picking an item
 * updates only the summary label until confirm copies the adapters' current items into the view
 * model. The constructor must call initView before initData and initListener, since both use the
 * views it looks up. Any click other than a tab, a summary label or confirm dismisses without
 * saving.
 */
package com.seldevex.app.ui.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.HandleResult;
import com.seldevex.app.model.data.TeacherDeanCourseBean;
import com.seldevex.app.other.util.ResourceUtilKt;
import com.seldevex.app.other.widget.font.CustomTextView;
import com.seldevex.app.ui.mine.adapter.TeacherConditionScreenAdapter;
import com.seldevex.app.ui.mine.vm.TeacherRetentionRateViewModel;
import com.seldevex.base.util.ScreenUtils;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class TeacherReapplyProbabilityScreenPw extends PopupWindow {
    private View grayView;//灰色部分可点击区域
    private CustomTextView ctvYear;//回头客日期
    private CustomTextView ctvSession;//回头客季度
    private CustomTextView ctvConfirm;//确认按钮
    private CustomTextView ctvCancel;//取消按钮
    private CustomTextView ctvSelectSession;//选择季度
    private CustomTextView ctvSelectYear;//选择学年
    private RecyclerView recyclerView;//日期列表
    private View leftView;//左边的下划线
    private View rightView;//右边的下划线
    private RelativeLayout rlFinish;//结束按钮
    /**
     * Built on first use by getDateAdapter and getQuarterAdapter and kept for the popup's life, so
     * each reads its list from the view model only once.
     */
    private TeacherConditionScreenAdapter mDateAdapter;
    private TeacherConditionScreenAdapter mQuarterAdapter;

    private final TeacherRetentionRateViewModel viewModel;

    /**
     * The view model is the shared state: it supplies the lists and current values and receives
     * confirmed picks.
     */
    public TeacherReapplyProbabilityScreenPw(Context context, TeacherRetentionRateViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pw_reapply_probability_screen, null);
        setContentView(contentView);
        // 设置弹窗的宽度和高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗外可点击
        setOutsideTouchable(true);
        // 获取焦点
        setFocusable(true);
        // 背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(contentView);
        initData();
        initListener();
    }

    private void initView(View view) {
        grayView = view.findViewById(R.id.view_gray);
        ctvYear = view.findViewById(R.id.ctv_year);
        ctvSession = view.findViewById(R.id.ctv_session);
        ctvConfirm = view.findViewById(R.id.ctv_reapply_probability_confirm);
        ctvCancel = view.findViewById(R.id.ctv_reapply_probability_cancel);
        rlFinish = view.findViewById(R.id.rl_finish);
        recyclerView = view.findViewById(R.id.rv_reapply_probability_condition);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The date adapter is built here before ctvSelectYear is assigned below. This works
        // because its callback reads that field only when an item is picked.
        recyclerView.setAdapter(getDateAdapter());
        leftView = view.findViewById(R.id.view_left);
        rightView = view.findViewById(R.id.view_right);
        ctvSelectYear = view.findViewById(R.id.ctv_class_start_year);
        ctvSelectSession = view.findViewById(R.id.ctv_class_season);
    }

    private void initListener() {
        // One listener serves every clickable view and tells them apart by identity. The gray
        // area, cancel and finish fall to the final branch and close the popup without saving.
        View.OnClickListener listener = v -> {
            // Selecting a tab highlights its title, enlarges it from 15 to 17, shows its underline
            // and swaps the list's adapter. Because the adapters are cached, each keeps its
            // current pick across swaps.
            if (v == ctvYear) {
                ctvSession.setTextColor(ResourceUtilKt.getResColor(R.color.app_color_BBC9D4));
                ctvYear.setTextColor(ResourceUtilKt.getResColor(R.color.app_color_26B37E));
                ctvSession.setTextSize(15);
                ctvYear.setTextSize(17);
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.INVISIBLE);
                recyclerView.setAdapter(getDateAdapter());
            } else if (v == ctvSession) {
                ctvSession.setTextColor(ResourceUtilKt.getResColor(R.color.app_color_26B37E));
                ctvYear.setTextColor(ResourceUtilKt.getResColor(R.color.app_color_BBC9D4));
                ctvSession.setTextSize(17);
                ctvYear.setTextSize(15);
                rightView.setVisibility(View.VISIBLE);
                leftView.setVisibility(View.INVISIBLE);
                recyclerView.setAdapter(getQuarterAdapter());
            } else if (v == ctvConfirm) {
                onConfirm();
            } else if (v == ctvSelectYear) {
                // The summary labels act as shortcuts that switch to the matching tab.
                ctvYear.performClick();
            } else if (v == ctvSelectSession) {
                ctvSession.performClick();
            } else {
                dismiss();
            }
        };
        grayView.setOnClickListener(listener);
        ctvYear.setOnClickListener(listener);
        ctvSession.setOnClickListener(listener);
        ctvConfirm.setOnClickListener(listener);
        ctvCancel.setOnClickListener(listener);
        rlFinish.setOnClickListener(listener);
        ctvSelectYear.setOnClickListener(listener);
        ctvSelectSession.setOnClickListener(listener);

    }


    /**
     * A null view model value shows an empty label rather than leaving the previous text.
     */
    private void initData() {
        TeacherDeanCourseBean.DeanCourseBean deanCourseBean = viewModel.getSelectedDate().getValue();
        ctvSelectYear.setText(deanCourseBean == null ? "" : deanCourseBean.getTypeContent());
        TeacherDeanCourseBean.DeanCourseBean quarterBean = viewModel.getSelectQuarter().getValue();
        ctvSelectSession.setText(quarterBean == null ? "" : quarterBean.getTypeContent());
    }

    /**
     * Each show resets the adapters and summary labels to the view model's values, so picks left
     * unconfirmed at the last dismiss are dropped.
     */
    public void showPopupWindowDown(View v) {
        // The popup sits 2 dp below the anchor's bottom edge, converted to pixels for the device's
        // density.
        showAsDropDown(v, 0, ScreenUtils.dip2px(v.getContext(), 2f));
        if (mDateAdapter != null) {
            mDateAdapter.setCurrent(viewModel.getSelectedDate().getValue());
        }
        // An adapter not yet built needs no reset here, since it reads the view model's value when
        // it is created.
        if (mQuarterAdapter != null) {
            mQuarterAdapter.setCurrent(viewModel.getSelectQuarter().getValue());
        }
        initData();

    }

    /**
     * Values are compared by reference, so the view model is written only when a different object
     * was picked. If the quarter adapter was never opened, the quarter stays as it is.
     */
    private void onConfirm() {
        TeacherDeanCourseBean.DeanCourseBean clickDate = mDateAdapter != null ? mDateAdapter.getCurrent() : null;
        if (clickDate != null && viewModel.getSelectedDate().getValue() != clickDate) {
            viewModel.setSelectedDate(clickDate);
        }
        TeacherDeanCourseBean.DeanCourseBean clickQuarter = mQuarterAdapter != null ?
                mQuarterAdapter.getCurrent() : null;
        if (clickQuarter != null && viewModel.getSelectQuarter().getValue() != clickQuarter) {
            viewModel.setSelectedQuarter(clickQuarter);
        }
        dismiss();
    }

    /**
     * Its callback shows the picked entry's text in the year summary label.
     */
    private TeacherConditionScreenAdapter getDateAdapter() {
        if (mDateAdapter == null) {
            mDateAdapter = new TeacherConditionScreenAdapter((bean) -> {
                ctvSelectYear.setText(bean.getTypeContent());
                return Unit.INSTANCE;
            });
            mDateAdapter.setNewInstance(viewModel.getDateList().getValue());
            mDateAdapter.setCurrent(viewModel.getSelectedDate().getValue());
        }
        return mDateAdapter;
    }


    /**
     * Only a HandleResult.Success quarter list fills the adapter, and any other state, including
     * null, gives an empty list. The list is not read again once the adapter exists.
     */
    private TeacherConditionScreenAdapter getQuarterAdapter() {
        if (mQuarterAdapter == null) {
            mQuarterAdapter = new TeacherConditionScreenAdapter((bean) -> {
                ctvSelectSession.setText(bean.getTypeContent());
                return Unit.INSTANCE;
            });

            HandleResult<List<TeacherDeanCourseBean.DeanCourseBean>> quarterList = viewModel.getQuarterList().getValue();
            if (quarterList instanceof HandleResult.Success) {
                List<TeacherDeanCourseBean.DeanCourseBean> list = ((HandleResult.Success<List<TeacherDeanCourseBean.DeanCourseBean>>) quarterList).getData();
                mQuarterAdapter.setNewInstance(list);
            } else {
                mQuarterAdapter.setNewInstance(Collections.emptyList());
            }
            mQuarterAdapter.setCurrent(viewModel.getSelectQuarter().getValue());
        }
        return mQuarterAdapter;
    }

}
