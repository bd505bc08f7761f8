package com.zennonor.www.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Renders a view that is not on screen into a bitmap.
 */
public class SimpleUtils {

    /**
     * Measures v with the given specs and lays it out at (0, 0) in its measured size.
     */
    public static void layoutView(View v, int widthMeasureSpec, int heightMeasureSpec) {
        v.measure(widthMeasureSpec, heightMeasureSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Draws a laid-out view on a white bitmap of its size (white, because it is saved as JPEG).
     */
    public static Bitmap getCacheBitmapFromView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }
}
