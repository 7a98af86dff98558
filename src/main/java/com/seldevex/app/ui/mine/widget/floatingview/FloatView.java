/*
 * A floating view that shows either an icon or a count badge, inflating its layout into itself.
 * setText formats the count, setIconShow chooses which of the two is visible, and onTouchEvent
 * passes every event to the superclass before consuming it.
 */
package com.seldevex.app.ui.mine.widget.floatingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevex.app.R;
import com.seldevex.base.util.LogUtils;

public class FloatView extends FloatRootView {

    private Context context;
    private TextView tvText;
    private ImageView ivCover;
    private RelativeLayout rlGoToBuyCourseList;
    private LinearLayout llNumberLayout;

    public FloatView(Context context) {
        super(context, null);
        this.context = context;
        inflate(context, R.layout.view_floating, this);
        ivCover = findViewById(R.id.iv_cover);
        tvText = findViewById(R.id.ctv_total_list_number);
        rlGoToBuyCourseList = findViewById(R.id.rl_goto_buy_course_list);
        llNumberLayout = findViewById(R.id.ll_number_layout);
    }

    public void setIconImage(int resId) {
        ivCover.setImageResource(resId);
    }

    public void setText(String text) {
        try {
            // Null, empty, or leading-"0" text other than "0" itself is ignored and the previous
            // label stays. Values of 999 or more show "999+": "1200" gives "999+", while "42" stays "42".
            if (text != null && text.length() > 0 && (!text.startsWith("0") || "0".equals(text))) {
                if (!"0".equals(text)) {
                    // Text that is not a valid integer, such as "12a", throws here; the catch
                    // below logs it and the label keeps its old value.
                    if (Integer.parseInt(text) >= 999) {
                        tvText.setText("999+");
                    } else {
                        tvText.setText(text);
                    }
                } else {
                    tvText.setText("0");
                }
            }
        } catch (Exception e) {
            LogUtils.e("数据转换错误", e.toString());
        }

    }

    /**
     * 是否展示图标
     * true 显示图标  false 显示数据
     *
     * @param isShow
     */
    public void setIconShow(Boolean isShow) {
        // isShow is unboxed here, so it must not be null. INVISIBLE rather than GONE keeps the
        // hidden part's space, so the view's size does not change when switching.
        if (isShow) {
            ivCover.setVisibility(View.VISIBLE);
            llNumberLayout.setVisibility(View.INVISIBLE);
        } else {
            ivCover.setVisibility(View.INVISIBLE);
            llNumberLayout.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass sees every event first, including a null one, and this method then
        // reports the event as consumed in all cases.
        super.onTouchEvent(event);
        if (event == null) {
            return true;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
        }
        return true;
    }


}
