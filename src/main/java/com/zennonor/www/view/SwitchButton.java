/*
 * Draws an on/off switch itself instead of using a drawable. onMeasure asks for 44×24 dp unless
 * the parent dictates the size, and onDraw paints a pill-shaped track with a white thumb whose
 * side and colour follow isChecked(). The listener is kept in a field as well as handed to
 * CompoundButton, so setCheckedNoEvent can detach it around setChecked and then put it back.
 */
package com.zennonor.www.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.zennonor.www.utils.CommonUiTools;

/**
 * On/off switch drawn as a rounded track with a round white thumb. A tap toggles it and fires the
 * OnCheckedChangeListener; setCheckedNoEvent changes the state without firing it.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Copy of the listener last passed to setOnCheckedChangeListener; setCheckedNoEvent reattaches
     * this one, so it stays null until that method is called.
     */
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        // The checkbox style makes it clickable unless the layout says otherwise.
        super(context, attrs, android.R.attr.checkboxStyle);
        // With the checkbox drawable and background removed, onDraw's track and thumb are all that
        // is painted.
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedNoEvent(boolean checked) {
        // While no listener is attached, setChecked's change callback has no one to call; the
        // saved listener is put back straight after.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(CommonUiTools.dp2px(getContext(), 44), widthMeasureSpec),
                resolveSize(CommonUiTools.dp2px(getContext(), 24), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track is at most half as high as it is wide. For 44×24 dp with no padding, w=44 and
        // h=24, so trackH=min(24, 22)=22 and top=(24-22)/2=1, which centres the track vertically.
        float trackH = Math.min(h, w / 2);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (h - trackH) / 2;
        rect.set(left, top, left + w, top + trackH);
        paint.setColor(isChecked() ? Color.parseColor("#FF5A00") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(rect, trackH / 2, trackH / 2, paint);
        // The thumb is 2 dp smaller in radius than the track's half-height, leaving a ring of
        // track around it (11-2=9 dp for the 22 dp track). Its centre sits one half-height in from
        // the right end when checked, or from the left end when not.
        float radius = trackH / 2 - CommonUiTools.dp2px(getContext(), 2);
        float cx = isChecked() ? left + w - trackH / 2 : left + trackH / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + trackH / 2, radius, paint);
    }
}
