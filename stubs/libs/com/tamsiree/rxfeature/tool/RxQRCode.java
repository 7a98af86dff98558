// Stand-in for the RxTool library (com.tamsiree.rxfeature, not served): only the members this app calls.
// Encodes with the served com.google.zxing core.
package com.tamsiree.rxfeature.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class RxQRCode {
    private RxQRCode() {
    }

    public static Builder builder(String content) {
        return new Builder(content);
    }

    public static final class Builder {
        private final String content;
        private int backgroundColor = Color.WHITE;
        private int codeColor = Color.BLACK;
        private int codeSide = 800;
        private int codeBorder = 1;
        private Bitmap codeLogo;

        private Builder(String content) {
            this.content = content;
        }

        public Builder backColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder codeColor(int color) {
            this.codeColor = color;
            return this;
        }

        /** Side of the square code bitmap in pixels. */
        public Builder codeSide(int side) {
            this.codeSide = side;
            return this;
        }

        /** Quiet-zone margin around the code, in modules. */
        public Builder codeBorder(int border) {
            this.codeBorder = border;
            return this;
        }

        public Builder codeLogo(Bitmap logo) {
            this.codeLogo = logo;
            return this;
        }

        public Builder codeLogo(Drawable logo) {
            this.codeLogo = logo == null ? null : toBitmap(logo);
            return this;
        }

        /** Draws the code; sets it on the image view when one is given, and returns it (null if encoding fails). */
        public Bitmap into(ImageView imageView) {
            Bitmap bitmap = create();
            if (imageView != null && bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            return bitmap;
        }

        private Bitmap create() {
            if (content == null || content.isEmpty() || codeSide <= 0) {
                return null;
            }
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, codeBorder);
            hints.put(EncodeHintType.ERROR_CORRECTION, codeLogo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSide, codeSide, hints);
            } catch (WriterException e) {
                return null;
            }
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? codeColor : backgroundColor;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (codeLogo != null) {
                // the logo takes the middle fifth of the code; level H correction keeps it readable
                int side = Math.min(w, h) / 5;
                int left = (w - side) / 2;
                int top = (h - side) / 2;
                new Canvas(bitmap).drawBitmap(codeLogo, null, new Rect(left, top, left + side, top + side), null);
            }
            return bitmap;
        }

        private static Bitmap toBitmap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
