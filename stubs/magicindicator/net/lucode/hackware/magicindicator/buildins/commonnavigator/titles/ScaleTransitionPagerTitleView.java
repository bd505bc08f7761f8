// Stand-in for MagicIndicator: a small working replacement written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** A colour-blending title that also grows from 80% to full size as its page comes in. */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelectedFraction(float fraction) {
        super.onSelectedFraction(fraction);
        float scale = 0.8f + 0.2f * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }
}
