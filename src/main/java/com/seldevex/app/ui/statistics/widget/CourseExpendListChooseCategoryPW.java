/*
 * Popup that lets the user pick a grade type from one list and then an entry under it from a
 * second list, inside a bubble whose arrow points up. Choosing a row in the first list refills the
 * second list with that grade type's index set and clears the second list's highlight. Choosing a
 * row in the second list reports the chosen grade type, grade index and content to the
 * OnGradeClickListener and closes the popup. The first grade type is selected while the popup is
 * built.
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
import com.seldevex.app.ui.statistics.adapter.CourseExpendChooseGradeFirstAdapter;
import com.seldevex.app.ui.statistics.adapter.CourseExpendChooseGradeSecondAdapter;
import com.seldevex.base.util.LogUtils;
import com.seldevex.base.view.BasePopupWindow;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.ArrayList;
import java.util.List;

public class CourseExpendListChooseCategoryPW extends BasePopupWindow {
    private final View contentView;
    private RecyclerView rvFirstList;
    private RecyclerView rvSecondList;
    //年级列表
    private List<CourseExpendParamBean.GradeType> gradeTypeList = new ArrayList<>();
    //按照枚举类型显示结果
    private List<CourseExpendParamBean.GradeIndexSet> gradeIndexList = new ArrayList<>();
    private CourseExpendChooseGradeFirstAdapter firstAdapter;
    private CourseExpendChooseGradeSecondAdapter secondAdapter;
    private OnGradeClickListener onGradeClickListener;
    private BubbleLayout bubbleLayout;
    private Context context;
    /**
     * Row chosen in the first list; -1 until initView selects row 0, and the second list's click
     * reads it to find the grade type.
     */
    private int firstChoosePosition = -1;

    /**
     * The caller's entries are copied into this popup's own list before initView, so later
     * additions or removals in the caller's list are not seen.
     */
    public CourseExpendListChooseCategoryPW(Context context, OnGradeClickListener onGradeClickListener, List<CourseExpendParamBean.GradeType> gradeTypeList) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pw_course_expend_list_choose_grade, null, false);
        this.context = context;
        this.onGradeClickListener = onGradeClickListener;
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.gradeTypeList.clear();
        this.gradeTypeList.addAll(gradeTypeList);
        initView(context);
    }


    public void initView(Context context) {
        // If gradeTypeList is empty, get(0) below throws; the catch prints it and initListener is
        // never reached, so no row clicks are handled.
        try {
            initViews(contentView);
            bubbleLayout.setShadowColor(context.getResources().getColor(R.color.app_shadow_color_14484646));
            bubbleLayout.setShadowRadius(Util.dpToPx(context, 5));
            bubbleLayout.setLook(BubbleLayout.Look.TOP);
            bubbleLayout.setLookLength(Util.dpToPx(context, 6));
            bubbleLayout.setLookWidth(Util.dpToPx(context, 12));
            bubbleLayout.setLookPosition(Util.dpToPx(context, 165));
            bubbleLayout.setBubbleColor(context.getResources().getColor(android.R.color.white));
            rvFirstList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rvSecondList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            firstAdapter = new CourseExpendChooseGradeFirstAdapter(R.layout.item_course_expend_list_choose, gradeTypeList);
            secondAdapter = new CourseExpendChooseGradeSecondAdapter(R.layout.item_course_expend_list_choose, gradeIndexList);
            rvFirstList.setAdapter(firstAdapter);
            rvSecondList.setAdapter(secondAdapter);
            // The second list is refilled in place and then the adapter is notified, so it shows
            // the first grade's entries without a new adapter.
            gradeIndexList.clear();
            firstChoosePosition = 0;
            gradeIndexList.addAll(gradeTypeList.get(0).getGradeIndexSet());
            secondAdapter.notifyDataSetChanged();
            //默认选中第一项
            firstAdapter.setChoosePosition(0);
            firstAdapter.notifyDataSetChanged();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initListener() {
        firstAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a grade swaps the second list's contents and sets its highlight to -1,
                // so no entry from the previous grade stays marked.
                firstChoosePosition = position;
                gradeIndexList.clear();
                gradeIndexList.addAll(gradeTypeList.get(position).getGradeIndexSet());
                secondAdapter.setChoosePosition(-1);
                secondAdapter.notifyDataSetChanged();
                firstAdapter.setChoosePosition(position);
                firstAdapter.notifyDataSetChanged();
            }
        });

        secondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // If the callback or a lookup throws, the catch logs it and the highlight and
               // dismiss below are skipped, so the popup stays open.
               try {
                   //外部获取哪个年级的列表数据
                    onGradeClickListener.onGradeClick(firstAdapter.getData().get(firstChoosePosition).getGradeType(),secondAdapter.getData().get(position).getGradeIndex(), secondAdapter.getData().get(position).getGradeContent());
                    secondAdapter.setChoosePosition(position);
                    secondAdapter.notifyDataSetChanged();
                    dismiss();
               } catch (Exception e) {
                   e.printStackTrace();
                   LogUtils.e(e.toString());
               }

            }
        });
    }

    private void initViews(View contentView) {
        rvFirstList = contentView.findViewById(R.id.rv_first_list);
        rvSecondList = contentView.findViewById(R.id.rv_second_list);
        bubbleLayout = contentView.findViewById(R.id.bubbleLayout);
    }


    /**
     * grade receives the grade type, position receives the entry's grade index rather than its row
     * number, and showText its grade content.
     */
    public interface OnGradeClickListener {
        //        当前列表类型正在显示哪个年级列表
        void onGradeClick(int grade, int position, String showText);
    }


}
