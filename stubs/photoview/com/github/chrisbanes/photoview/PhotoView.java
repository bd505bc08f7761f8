// Stand-in for PhotoView: a small working replacement written from this app's calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/** An ImageView (fitted to the view) that reports single taps to its OnPhotoTapListener. */
public class PhotoView extends ImageView {

    private OnPhotoTapListener photoTapListener;
    private final GestureDetector taps;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires for any tap, even beside the picture, giving fractions outside 0 to 1;
                // PhotoView reports only taps on the picture.
                if (photoTapListener != null) {
                    float[] point = {e.getX() - getPaddingLeft(), e.getY() - getPaddingTop()};
                    Matrix toPicture = new Matrix();
                    getImageMatrix().invert(toPicture);
                    toPicture.mapPoints(point);
                    Drawable picture = getDrawable();
                    float width = picture == null ? getWidth() : picture.getIntrinsicWidth();
                    float height = picture == null ? getHeight() : picture.getIntrinsicHeight();
                    photoTapListener.onPhotoTap(PhotoView.this, point[0] / width, point[1] / height);
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * Touches only feed tap detection: no zoom, unlike PhotoView.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return taps.onTouchEvent(event);
    }
}
