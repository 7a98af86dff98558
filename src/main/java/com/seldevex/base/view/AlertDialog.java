/*
 * Builds a confirm dialog in code, without a layout file. builder() creates every view and the
 * Dialog, and the setters only write into those views, so builder() must run first or the setters
 * hit null fields. The title, message and both buttons start hidden, and each setter shows its
 * view once it has text. The divider between the buttons shows only while both are visible. show,
 * dismiss and the listener setters pass straight to the wrapped Dialog.
 */
package com.seldevex.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * A confirm dialog: a title, a message and up to two buttons (negative left, positive right).
 * Each button runs its listener and then closes the dialog.
 */
public class AlertDialog {

    /**
     * Shared by the title, message and buttons; a button keeps it unless it is given a color
     * resource.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View divider;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // Density turns dp into pixels: at density 3, the 20 dp padding becomes 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);
        // The minimum width is 80% of the screen width, so a 1080 px wide screen gives 864 px.
        root.setMinimumWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f));

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(DEFAULT_TEXT_COLOR);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setPadding(padding, padding, padding, 0);
        tvTitle.setVisibility(View.GONE);
        root.addView(tvTitle);

        tvMsg = new TextView(context);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setTextColor(DEFAULT_TEXT_COLOR);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMsg.setPadding(padding, padding, padding, padding);
        tvMsg.setVisibility(View.GONE);
        root.addView(tvMsg);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // This 1 px line under the text stays in place even when neither button is shown.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        btnNeg = createButton();
        // Width 0 with weight 1 shares the row among the visible buttons; a GONE button takes no
        // space, so a single button fills the whole row.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        divider.setVisibility(View.GONE);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        btnPos = createButton();
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        root.addView(buttons);

        dialog = new Dialog(context);
        // The window feature has to be requested before setContentView, because Android throws
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the rounded white corners of root show
            // instead of the default window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    private TextView createButton() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(DEFAULT_TEXT_COLOR);
        button.setVisibility(View.GONE);
        return button;
    }

    public AlertDialog setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title hides the view again, which removes a title set by an earlier
        // call.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, 0, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, @ColorRes int color, View.OnClickListener listener) {
        setButton(btnPos, text, color, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, 0, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, @ColorRes int color, View.OnClickListener listener) {
        setButton(btnNeg, text, color, listener);
        return this;
    }

    private void setButton(TextView button, String text, @ColorRes int color, View.OnClickListener listener) {
        button.setText(text);
        // A color of 0 means no resource, and the button keeps its current color, including one
        // set by an earlier call.
        if (color != 0) {
            button.setTextColor(ContextCompat.getColor(context, color));
        }
        button.setVisibility(View.VISIBLE);
        // The listener can be null; the click still dismisses the dialog after the listener has
        // run.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        // Worked out again on every call from the current visibility of both buttons.
        divider.setVisibility(btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
    }

    public AlertDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        return this;
    }

    public AlertDialog setDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * Keeps an object with the dialog under a key.
     */
    public AlertDialog setTag(int key, Object tag) {
        // Android accepts keyed tags only when the key is an id declared in the app's resources.
        dialog.getWindow().getDecorView().setTag(key, tag);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
