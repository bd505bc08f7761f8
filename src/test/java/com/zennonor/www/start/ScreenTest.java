package com.zennonor.www.start;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tab-shell tests share: a click on a bottom tab and the tab fragment on show.
 */
abstract class ScreenTest extends AppTest {

    /** Clicks the bottom tab holding this text (fragment_home has an rlt_home of its own). */
    static void tab(Activity main, int textId) {
        ((View) main.findViewById(textId).getParent()).performClick();
    }

    /** The one tab fragment not hidden in MainActivity's flt_main. */
    static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.flt_main && !f.isHidden()) {
                if (shown != null) fail("two tabs shown");
                shown = f;
            }
        return shown;
    }
}
