/*
 * A popup that inflates its layout, puts the student name given to the constructor into a text
 * view and sizes itself to wrap that content. It can be dismissed by a touch outside it and
 * registers itself as its own dismiss listener.
 */
package com.seldevex.app.ui.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.seldevex.app.R;
import com.seldevex.app.other.widget.font.CustomTextView;

public class TeacherReapplyPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private final View contentView;
    private String studentName = "";

    public TeacherReapplyPopupWindow(String studentName, Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.pw_student_number_dialog, null, false);
        this.studentName = studentName;
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        CustomTextView ctvStudentName = contentView.findViewById(R.id.tv_student_name);
        ctvStudentName.setText(studentName);
        // A non-null background drawable lets a touch outside the popup dismiss it on older
        // Android versions, and transparency keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(this);
        initView();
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
