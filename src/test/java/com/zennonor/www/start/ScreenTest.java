package com.zennonor.www.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;

import java.security.Permission;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the start-area tests share: the next screen an activity opens, the tab fragment on show,
 * and a trap for the System.exit that MyApplication.exitSystem ends in.
 */
abstract class ScreenTest extends AppTest {

    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static String nextClass(Activity from) {
        return next(from).getComponent().getClassName();
    }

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

    /** Runs the action, which must end in System.exit; the exit is stopped. */
    static void expectExit(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }
        });
        try {
            action.run();
            fail("no exit");
        } catch (ExitTrapped expected) {
            // exitSystem reached System.exit
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static final class ExitTrapped extends SecurityException {
    }
}
