/*
 * Dropdown of filter conditions for StatisticsFragment, shown just below an anchor view. The
 * constructor builds and measures the content only when the fragment and its activity exist, and
 * then initView fills a list from the given conditions. Tapping a usable condition hands it and
 * the anchor back to the fragment, and any tap closes the popup. showPopupWindowDown places the
 * window at the anchor's horizontal center, shifted left by the blank view's width.
 */
package com.seldevex.app.ui.statistics.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.app.R;
import com.seldevex.app.model.data.StatisticsPopUpCondition;
import com.seldevex.app.ui.statistics.adapter.StatisticsFilterConditionListAdapter;
import com.seldevex.app.ui.statistics.fragment.StatisticsFragment;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFiltrateConditionPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    private View contentView;
    private StatisticsFragment statisticsFragment;
    private RecyclerView rvFilterCondition;
    private ImageView imgTriangle;
    private View viewBlank;
    private int popupHeight = 0;
    private int viewBlankWidth = 0;

    private List<StatisticsPopUpCondition> filterConditionList = new ArrayList<>();
    private int showPosition;
    private int selectPosition;
    private View view;
    private StatisticsFilterConditionListAdapter statisticsFilterConditionListAdapter;

    /**
     * The condition list is stored as given, not copied, and the width argument is not read here.
     */
    public StatisticsFiltrateConditionPopupWindow(StatisticsFragment statisticsFragment, View parentView, int width, ArrayList<StatisticsPopUpCondition> filterConditionList) {
        this.view = parentView;
        this.statisticsFragment = statisticsFragment;
        this.filterConditionList = filterConditionList;
        // When the fragment or its activity is null, no content view is set and initView never
        // runs, so the popup has no list.
        if (statisticsFragment != null && statisticsFragment.getLifecycleActivity() != null) {
            contentView = LayoutInflater.from(statisticsFragment.getLifecycleActivity()).inflate(R.layout.pw_statistics_filter_condition_list, null, false);
            setContentView(contentView);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);
            setFocusable(true);
            // Measuring with UNSPECIFIED specs gives the content its natural size before it is
            // shown; this also measures viewBlank, whose width is read below to offset the popup.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popupHeight = contentView.getMeasuredHeight();
            rvFilterCondition = contentView.findViewById(R.id.rv_filter_condition);
            imgTriangle = contentView.findViewById(R.id.img_triangle);
            viewBlank = contentView.findViewById(R.id.view_blank);
            viewBlankWidth = viewBlank.getMeasuredWidth();
            imgTriangle.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int[] location = new int[2];
            contentView.getLocationOnScreen(location);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOnDismissListener(this);
            initView();
        }

    }


    public void initView() {
        statisticsFilterConditionListAdapter = new StatisticsFilterConditionListAdapter(R.layout.item_statistics_filter_condition, filterConditionList);
        rvFilterCondition.setLayoutManager(new LinearLayoutManager(statisticsFragment.getLifecycleActivity(), RecyclerView.VERTICAL, false));
        rvFilterCondition.setAdapter(statisticsFilterConditionListAdapter);
        // Inside the lambda, view is the tapped row, while this.view is the popup's anchor that is
        // passed to the fragment.
        statisticsFilterConditionListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (filterConditionList.get(position).isUsable())
                statisticsFragment.setFiltrateCondition(filterConditionList.get(position), this.view);
            // Dismiss runs for usable and unusable conditions alike.
            dismiss();
        });

    }

    /*显示popupWindow在某个view的下方*/
    public void showPopupWindowDown() {
        // The anchor must be attached and laid out, or its screen location and size read as 0.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Gravity 0 takes the offsets as screen coordinates. x is the anchor's center minus the
        // blank width; y is the anchor's top plus the anchor's height. Example: anchor at
        // (100,400), width 200, height 50, blank 30 gives (170,450).
        showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - viewBlankWidth, location[1] + view.getHeight());
    }


    /**
     * Registered in the constructor as the dismiss listener; it takes no action.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
    }


}
