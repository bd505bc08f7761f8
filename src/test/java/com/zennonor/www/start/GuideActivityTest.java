/*
 * Drives one GuideActivity through its pager in Robolectric, checking both what a tap opens and
 * the IS_OPEN_GUIDE value in ShareData, first on page 0 and then on page 2.
 */
package com.zennonor.www.start;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.zennonor.www.AppTest;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.home.GuideActivity;
import com.zennonor.www.utils.cache.ShareData;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first-run guide pages through three images; back is swallowed, and only a tap on the
 * last one stores the version and opens MainActivity.
 */
public class GuideActivityTest extends AppTest {

    @Test
    public void theLastPageStoresTheVersionAndOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        // A true return means the activity took the back key; the next line shows it did not
        // finish.
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(guide.isFinishing());

        pager.getChildAt(0).performClick();
        // The tap on page 0 must start nothing and store nothing.
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
        assertEquals("", ShareData.getShareStringData("IS_OPEN_GUIDE"));

        // Passing false jumps without a scroll animation, so no looper run is needed before the
        // tap.
        pager.setCurrentItem(2, false);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        // opened does not wait, so the start must happen within performClick.
        opened(guide, MainActivity.class);
        assertEquals("1.0", ShareData.getShareStringData("IS_OPEN_GUIDE"));
    }
}
