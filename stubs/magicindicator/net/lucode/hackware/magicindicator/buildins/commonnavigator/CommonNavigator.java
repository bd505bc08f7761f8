// Stand-in for MagicIndicator: a small working replacement written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles with the indicator behind them, built from the adapter. In adjust mode the
 * titles share the width equally; otherwise each takes its own width and the row scrolls sideways,
 * keeping the selected title in the middle.
 */
public class CommonNavigator extends FrameLayout {

    private final List<View> titles = new ArrayList<>();
    private boolean adjustMode;
    private IPagerIndicator indicator;
    private HorizontalScrollView scroller;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Set before setAdapter. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        titles.clear();
        scroller = null;
        FrameLayout strip = new FrameLayout(getContext());
        indicator = adapter.getIndicator(getContext());
        strip.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(getContext());
        // The count and title views are read only once, here; the library's adapter can announce
        // later changes through notifyDataSetChanged, which this stub's adapter lacks, so a
        // changed tab list needs setAdapter again.
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            row.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        strip.addView(row, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroller = new HorizontalScrollView(getContext());
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.setFillViewport(true);
            scroller.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageScrolled(0, 0);
    }

    /** The pager stands at position + positionOffset (0 <= offset < 1, towards the next page). */
    public void onPageScrolled(int position, float positionOffset) {
        if (position >= titles.size()) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            float fraction = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            ((IPagerTitleView) titles.get(i)).onSelectedFraction(fraction);
        }
        indicator.onPageScrolled(titles, position, positionOffset);
        if (scroller != null) {
            View from = titles.get(position);
            View to = position + 1 < titles.size() ? titles.get(position + 1) : from;
            float fromCenter = (from.getLeft() + from.getRight()) / 2f;
            float toCenter = (to.getLeft() + to.getRight()) / 2f;
            float center = fromCenter + (toCenter - fromCenter) * positionOffset;
            scroller.scrollTo((int) (center - scroller.getWidth() / 2f), 0);
        }
    }
}
