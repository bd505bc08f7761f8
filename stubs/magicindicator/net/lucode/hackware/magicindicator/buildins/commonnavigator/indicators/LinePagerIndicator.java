// Stand-in for MagicIndicator: a small working replacement written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Collections;
import java.util.List;

/**
 * A rounded line along the bottom of the strip (yOffset above it), under the selected title and
 * sliding to the next one as the pager is swiped. It spans the whole title, or in
 * MODE_WRAP_CONTENT only the title's text.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /**
     * Only the library's wrap-content mode exists here; any other value spans the whole title,
     * like the library's match-edge mode, and the library's exactly mode with a set line width has
     * no counterpart.
     */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineHeight;
    private float roundRadius;
    private float yOffset;
    private List<View> titles = Collections.emptyList();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /**
     * Takes one colour, whereas the library's setColors takes several and blends between them from
     * page to page.
     */
    public void setColors(int color) {
        paint.setColor(color);
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        this.titles = titles;
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (position >= titles.size()) {
            return;
        }
        float[] from = edges(titles.get(position));
        float[] to = position + 1 < titles.size() ? edges(titles.get(position + 1)) : from;
        float bottom = getHeight() - yOffset;
        line.set(from[0] + (to[0] - from[0]) * positionOffset, bottom - lineHeight,
                from[1] + (to[1] - from[1]) * positionOffset, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private float[] edges(View title) {
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float half = text.getPaint().measureText(text.getText().toString()) / 2;
            float center = (title.getLeft() + title.getRight()) / 2f;
            return new float[]{center - half, center + half};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }
}
