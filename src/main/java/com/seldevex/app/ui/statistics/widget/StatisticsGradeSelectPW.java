/*
 * Shows a drop-down popup listing grade choices for the given fragment and passes the picked grade
 * back to it. The constructor inflates the layout and sets up the window. It then builds one row
 * per grade entry and binds the rows to a vertical list. Tapping a row calls the fragment's
 * refreshView with the grade at the same position, but only when that row is usable, and every tap
 * dismisses the popup. showPopupWindowDown anchors the popup below the view given to the
 * constructor.
 */
package com.seldevex.app.ui.statistics.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.StatisticsConditionBean;
import com.seldevex.app.model.data.StatisticsPopUpCondition;
import com.seldevex.app.ui.statistics.adapter.StatisticsFilterConditionListAdapter;
import com.seldevex.app.ui.statistics.fragment.ClassConsumeAndStudentCountFragment;

import java.util.ArrayList;
import java.util.List;

public class StatisticsGradeSelectPW extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {


    private View view;
    private ClassConsumeAndStudentCountFragment classConsumeAndStudentCountFragment;
    private View contentView;
    private RecyclerView rvFilterCondition;
    private StatisticsFilterConditionListAdapter statisticsFilterConditionListAdapter;
    private List<StatisticsPopUpCondition> filterConditionList = new ArrayList<>();
    private List<StatisticsConditionBean.GradeTypeListBean.GradeIndexListBean> gradeIndexList = new ArrayList<>();

    /**
     * The grade list is kept as given and read later by position, so it must not be reordered
     * while the popup is open. If the fragment is null or has no activity, construction stops
     * early and the popup stays empty.
     */
    public StatisticsGradeSelectPW(ClassConsumeAndStudentCountFragment classConsumeAndStudentCountFragment, View view, List<StatisticsConditionBean.GradeTypeListBean.GradeIndexListBean> gradeIndexList) {
        this.view = view;
        this.gradeIndexList = gradeIndexList;
        this.classConsumeAndStudentCountFragment = classConsumeAndStudentCountFragment;
        if (classConsumeAndStudentCountFragment == null || classConsumeAndStudentCountFragment.getLifecycleActivity() == null) {
            return;
        }
        contentView = LayoutInflater.from(classConsumeAndStudentCountFragment.getLifecycleActivity()).inflate(R.layout.pw_statistics_grade_select, null, false);
        setContentView(contentView);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);

        setFocusable(true);
        rvFilterCondition = contentView.findViewById(R.id.rv_statistics_grade);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(this);

        // initDate must run before initView so that the adapter is created over rows already
        // filled from the grade list.
        initDate();
        initView();
    }

    public void initView() {
        statisticsFilterConditionListAdapter = new StatisticsFilterConditionListAdapter(R.layout.item_statistics_filter_grade_condition, filterConditionList);
        rvFilterCondition.setLayoutManager(new LinearLayoutManager(classConsumeAndStudentCountFragment.getLifecycleActivity(), RecyclerView.VERTICAL, false));
        rvFilterCondition.setAdapter(statisticsFilterConditionListAdapter);
        statisticsFilterConditionListAdapter.setOnItemClickListener((adapter, view, position) -> {//RecyclerView的点击事件
            // Rows were built from gradeIndexList in the same order, so position 2 here means
            // gradeIndexList.get(2). Tapping an unusable row only closes the popup.
            if (filterConditionList.get(position).isUsable()) {

                classConsumeAndStudentCountFragment.refreshView(gradeIndexList.get(position));
            }
            dismiss();

        });
    }


    public void initDate() {
        for (int i = 0; i < gradeIndexList.size(); i++) {
            // The numeric grade index becomes the row's string id, so 3 becomes "3". The content
            // and the usable flag are copied unchanged.
            StatisticsPopUpCondition statisticsPopUpCondition = new StatisticsPopUpCondition(gradeIndexList.get(i).getGradeIndex() + "", gradeIndexList.get(i).getGradeContent(), gradeIndexList.get(i).isUsable());
            filterConditionList.add(statisticsPopUpCondition);
        }
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onDismiss() {

    }

    public void showPopupWindowDown() {
        // This is the same guard as in the constructor: without an attached activity there is
        // nothing to show.
        if (classConsumeAndStudentCountFragment == null || classConsumeAndStudentCountFragment.getLifecycleActivity() == null) {
            return;
        }


        showAsDropDown(view);
    }

}
