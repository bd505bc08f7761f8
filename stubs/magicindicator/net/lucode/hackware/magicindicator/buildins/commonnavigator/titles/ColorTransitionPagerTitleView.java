// Stand-in for MagicIndicator: a small working replacement written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.support.v4.graphics.ColorUtils;

/** A title whose colour blends from the normal to the selected colour as its page comes in. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelectedFraction(float fraction) {
        setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, fraction));
    }
}
