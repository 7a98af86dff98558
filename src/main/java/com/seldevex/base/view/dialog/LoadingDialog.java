/*
 * Shows a loading indicator in a Dialog whose content is built in code. The Builder collects the
 * message and cancel options, and create() builds a new layout and dialog from them. The values
 * are read only when create() runs, so later setter calls affect only dialogs created afterwards.
 */
package com.seldevex.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinning progress indicator and an optional message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String message;
        /**
         * Showing is the default, but the message also has to be non-empty to appear.
         */
        private boolean isShowMessage = true;
        /**
         * With these defaults, neither the back key nor a touch outside closes the dialog.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (20 * density);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // Alpha 204 out of 255 gives an 80% opaque black panel.
            background.setColor(Color.argb(204, 0, 0, 0));
            background.setCornerRadius(8 * density);
            layout.setBackground(background);

            layout.addView(new ProgressBar(context));
            // Both the flag and a non-empty message are needed; otherwise only the spinner is
            // shown.
            if (isShowMessage && !TextUtils.isEmpty(message)) {
                TextView tvMessage = new TextView(context);
                tvMessage.setText(message);
                tvMessage.setTextColor(Color.WHITE);
                tvMessage.setPadding(0, (int) (10 * density), 0, 0);
                layout.addView(tvMessage);
            }

            LoadingDialog dialog = new LoadingDialog(context);
            // This has to run before setContentView, or Android throws.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
                // A dim amount of 0 leaves the screen behind the dialog at full brightness, and
                // the transparent background shows only the rounded panel.
                dialog.getWindow().setDimAmount(0f);
            }
            dialog.setCancelable(isCancelable);
            // Per Android's documented behaviour, setting canceled-on-touch-outside to true also
            // makes the dialog cancelable, even when isCancelable is false.
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
