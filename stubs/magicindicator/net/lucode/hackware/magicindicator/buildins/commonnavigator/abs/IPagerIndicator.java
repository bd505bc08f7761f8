// Stand-in for MagicIndicator: a small working replacement written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark under the selected title of a CommonNavigator; it must be a View (it fills the strip, behind the titles). */
public interface IPagerIndicator {

    /** The pager stands at position + positionOffset; titles are the tab views of the strip, in order. */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
