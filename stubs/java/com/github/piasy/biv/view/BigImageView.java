// Stand-in for BigImageViewer's view: a FrameLayout holding a Fresco image view that shows the image
// scaled to cover the view from its top-left corner (the rest is reached by scrolling that view),
// and tells the ImagePresenterCallback when an image is shown.
package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class BigImageView extends FrameLayout {
    public interface ImagePresenterCallback {
        void onImageShown();
    }

    private final ScaledImageView imageView;
    private ImagePresenterCallback callback;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ScaledImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImagePresenterCallback(ImagePresenterCallback callback) {
        this.callback = callback;
    }

    public void showImage(Uri uri) {
        imageView.sWidth = imageView.sHeight = 0;
        imageView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(imageView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                        imageView.sWidth = info.getWidth();
                        imageView.sHeight = info.getHeight();
                        if (callback != null) callback.onImageShown();
                    }
                })
                .build());
    }

    /** The view that shows the image. */
    public ScaledImageView getSSIV() {
        // Returns a Fresco SimpleDraweeView subclass in this stub, whereas BigImageViewer's own
        // getSSIV gives a SubsamplingScaleImageView.
        return imageView;
    }

    public static class ScaledImageView extends SimpleDraweeView {
        private static final ScalingUtils.ScaleType COVER_FROM_START = new ScalingUtils.AbstractScaleType() {
            @Override
            public void getTransformImpl(Matrix transform, Rect parent, int childWidth, int childHeight,
                                         float focusX, float focusY, float scaleX, float scaleY) {
                float scale = Math.max(scaleX, scaleY);
                transform.setScale(scale, scale);
                transform.postTranslate(parent.left, parent.top);
            }
        };
        int sWidth, sHeight;

        ScaledImageView(Context context) {
            super(context);
            getHierarchy().setActualImageScaleType(COVER_FROM_START);
        }

        /** Width of the shown image in its own pixels, 0 until it is shown. */
        public int getSWidth() {
            return sWidth;
        }

        public int getSHeight() {
            return sHeight;
        }

        /** View pixels per image pixel. */
        public float getScale() {
            // In this stub the scale follows only the view and image sizes, since a
            // SimpleDraweeView has no pinch zoom, unlike SubsamplingScaleImageView, whose getScale
            // changes as the user zooms.
            return sWidth == 0 || sHeight == 0 ? 0 : Math.max((float) getWidth() / sWidth, (float) getHeight() / sHeight);
        }
    }
}
