/*
 * Static helpers that load an image URL into an ImageView with Glide, differing in placeholder and
 * error drawables, disk and memory caching, rounded corners and target size. Size-aware variants
 * scale a size given for a 1080-pixel-wide layout to the current screen width from ScreenUtils
 * before asking Glide for that size.
 */
package com.seldevex.base.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class GlideUtils {


    /**
     * Shows resId while loading and on failure; DiskCacheStrategy.ALL keeps both the fetched
     * source and the decoded result on disk.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int resId) {
        Glide.with(context).load(url).apply(new RequestOptions().error(resId).placeholder(resId))//加载图片地址
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }


    /**
     * Same as the circle variant but skips Glide's memory cache, so every call decodes again from
     * disk or network.
     */
    public static void loadRectangleImage(Context context, String url, ImageView imageView, int resId) {
        Glide.with(context).load(url).apply(new RequestOptions().error(resId).placeholder(resId))//加载图片地址
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
                .skipMemoryCache(true)
                .into(imageView);
    }

    public static void loadRectangleImage(Context context, String url, ImageView imageView, int defaultWidth, int defaultHeight) {
        // Example: a 720-pixel-wide screen gives ratio 0.6666667, so a 300x200 default becomes an
        // override of 200x133 after truncation to int.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // 按 1080 宽度的设计稿等比缩放
        float ratio = (float) screenWidth / 1080;
        // This variant sets no placeholder or error drawable, so the view keeps its previous
        // content until the load succeeds.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override((int) (defaultWidth * ratio), (int) (defaultHeight * ratio))
                .skipMemoryCache(true)
                .into(imageView);
    }


    /**
     * Round is the corner radius in pixels, applied after the resize that override requests; the
     * ratio follows the same 1080-wide scaling as above.
     */
    public static void loadRectangleImageWithRoundCorner(Context context, String url, ImageView imageView, int round, int resId,
                                                         int defaultWidth, int defaultHeight) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        float ratio = (float) screenWidth / 1080;
        Glide.with(context)
                .load(url)//加载图片地址
                .apply(new RequestOptions().error(resId).placeholder(resId).transform(new RoundedCorners(round)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存策略
                .override((int) (defaultWidth * ratio), (int) (defaultHeight * ratio))
                .into(imageView);
    }

    /**
     * Only a placeholder is set, so a failed load leaves resId showing, and Glide's default
     * caching applies.
     */
    public static void loadNetRectangleImage(Context context, String url, ImageView imageView, int resId) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(resId))//加载图片地址
                .into(imageView);
    }

    /**
     * Downloads the original file into Glide's cache instead of decoding it, so no resizing or
     * transformation is done by Glide.
     */
    public static void loadMatchParentWidthPicture(final Context context, String url, final ImageView imageView) {
        Glide.with(context)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        // The view decodes the cached file itself at full size, and nothing is
                        // shown if the download fails.
                        Uri uri = Uri.fromFile(resource);
                        imageView.setImageURI(uri);
                    }
                });
    }
}
