/*
 * Adds spacing around RecyclerView cells and paints it. getItemOffsets reserves a left and right
 * share of the column gap, plus a bottom gap, for each cell. onDraw fills each visible child's
 * right and bottom strips with the paint colour. The Builder reads sizes and colour from resources
 * and is the only way to reach the private constructor.
 */
package com.zennonor.www.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the cells of a GridLayoutManager list: horizontalSpan between columns,
 * verticalSpan between rows (and below the last row only with showLastLine), painted in one
 * colour. The column gaps are shared out so that every cell keeps the same width.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager counts as one column: column 0 then gets left 0 and right
        // horizontalSpan - horizontalSpan = 0, so only the row gap applies.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastRow(int position, int itemCount, int spanCount) {
        // Index of the first item in the last row, assuming each item takes one span. For 10 items
        // in 3 columns, 9 - 9 % 3 = 9, so only position 9 is in it; for 9 items, 8 - 8 % 3 = 6, so
        // positions 6 to 8 are.
        int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // Column c gets c*h/n on its left and h - (c+1)*h/n on its right, so each cell loses the
        // same width and neighbouring gaps add up to h. For h=30 and n=3, the columns get 0/20,
        // 10/10 and 20/0.
        int left = column * horizontalSpan / spanCount;
        int right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        // state.getItemCount() is the adapter's count for the current layout pass, so the last row
        // is found even when it is scrolled off screen.
        int bottom = !showLastLine && isLastRow(position, state.getItemCount(), spanCount) ? 0 : verticalSpan;
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            Rect offsets = new Rect();
            // Recomputing the offsets gives each child's own strip sizes. The right strip covers
            // the child's height, and the bottom strip runs from the left gap to the right gap, so
            // the corners where gaps cross are filled too.
            getItemOffsets(offsets, child, parent, state);
            c.drawRect(right, child.getTop(), right + offsets.right, bottom, paint);
            c.drawRect(child.getLeft() - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom, paint);
        }
    }

    public static class Builder {
        private Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        /**
         * True unless changed, so a gap is drawn under the last row; the two span sizes stay 0
         * when their setters are not called.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param dimenRes gap between columns, a dimension resource
         */
        public Builder setHorizontalSpan(int dimenRes) {
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * @param dimenRes gap between rows, a dimension resource
         */
        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
