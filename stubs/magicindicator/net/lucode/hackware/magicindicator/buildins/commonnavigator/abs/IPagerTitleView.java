// Stand-in for MagicIndicator: a small working replacement written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title in a CommonNavigator; it must be a View. */
public interface IPagerTitleView {

    /**
     * How far this title's page is shown, following the ViewPager: 1 when it is the current page,
     * 0 when it is not, in between while a swipe moves to or away from it.
     */
    void onSelectedFraction(float fraction);
}
