/*
 * A Glide image target that shows the loaded Bitmap and then sets the ImageView's height so the
 * image keeps its aspect ratio at the view's current width.
 */
package com.seldevex.base.util;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class EqualScalingTransformationUtil extends ImageViewTarget<Bitmap> {
    /**
     * The same ImageView that the superclass holds as view; this one is used for measuring and
     * resizing.
     */
    private ImageView target;

    public EqualScalingTransformationUtil(ImageView target){
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // A null bitmap or view returns early, leaving the current image and height as they were.
        if(resource == null || view == null || target == null){
            return;
        }
        view.setImageBitmap(resource);

        //根据图片的长度和要显示控件的长度的比例来计算高度
        int originWidth = resource.getWidth();
        int originHeight = resource.getHeight();
        int maxWidth = target.getWidth();
        // The two 0.1 factors cancel, so p is the view width divided by the image width; for
        // example, a 1080-wide view and a 540×300 image give p 2.0 and a height of 600. A view
        // that has not been laid out has width 0, so the height becomes 0.
        float p = (float) (maxWidth * 0.1) / (float) (originWidth * 0.1);
        int resultHeight = (int) (originHeight * p);
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = resultHeight;
        // Setting the layout params again makes the view re-layout at the new height.
        target.setLayoutParams(layoutParams);
    }
}
