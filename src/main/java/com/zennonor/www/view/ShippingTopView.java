package com.zennonor.www.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.zennonor.www.utils.CommonUiTools;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title that draws its text in the text colour and, over the part the moving indicator
 * covers, in the clip colour.
 */
public class ShippingTopView extends View implements IPagerTitleView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor;
    private int clipColor;
    private float clipPercent;

    public ShippingTopView(Context context) {
        super(context);
        int padding = CommonUiTools.dp2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * @param px text size in pixels
     */
    public void setTextSize(float px) {
        paint.setTextSize(px);
        requestLayout();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = (int) (fm.bottom - fm.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = (getWidth() - paint.measureText(text)) / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float y = (getHeight() - fm.bottom - fm.top) / 2;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);

        // Between two pages the indicator covers the right part of the left title and the left
        // part of the right one; this title is the left one when its right neighbour is covered.
        boolean coveredFromLeft = true;
        ViewGroup parent = (ViewGroup) getParent();
        int index = parent.indexOfChild(this);
        if (index + 1 < parent.getChildCount() && parent.getChildAt(index + 1) instanceof ShippingTopView) {
            coveredFromLeft = ((ShippingTopView) parent.getChildAt(index + 1)).clipPercent <= 0;
        }
        canvas.save();
        float clipWidth = getWidth() * clipPercent;
        if (coveredFromLeft) {
            canvas.clipRect(0, 0, clipWidth, getHeight());
        } else {
            canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
        }
        paint.setColor(clipColor);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    @Override
    public void onSelectedFraction(float fraction) {
        clipPercent = fraction;
        invalidate();
    }
}
