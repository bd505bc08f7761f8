/*
 * Walks the app's launch flow in Robolectric, printing each screen's class name as it opens. It
 * builds StartActivity, then keeps building whichever activity the previous screen's outgoing
 * intent names, until it reaches MainActivity or there is no next intent. On GuideActivity it
 * moves the pager to page 2 and clicks the pager's last child so the flow can go on. On the final
 * screen it waits for the home pager's adapter, then prints the text of every TextView under the
 * tab indicator.
 */
package com.zennonor.www;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: runs the launcher, StartActivity, against the backend stand-in and prints
 * each screen that opens, through to MainActivity's home tab filled from the stand-in's data.
 */
public class StartAppRun extends AppTest {

    @Test
    public void start() {
        // The permission is granted before the first activity is built, so it is already held when
        // StartActivity runs its setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("opened: " + screen.getClass().getSimpleName());
        // Advances the main looper by two seconds of scheduled time, so posts the launcher delayed
        // have run before next(screen) is read.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = next(screen);
        while (next != null) {
            // The same intent is passed to the new activity so its extras reach it; classOf only
            // supplies the class to build.
            screen = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
            System.out.println("opened: " + screen.getClass().getSimpleName());
            if (screen instanceof com.zennonor.www.module.home.GuideActivity) {
                ViewPager pager = screen.findViewById(R.id.vp_guide);
                // Page index 2 is taken as the last guide page; the click targets the last child
                // view attached to the pager, cast to ImageView.
                pager.setCurrentItem(2);
                ((ImageView) pager.getChildAt(pager.getChildCount() - 1)).performClick();
            }
            // The loop stops at MainActivity or at a null next intent; either way screen is the
            // last activity opened, and the code below treats it as the main screen.
            next = screen instanceof MainActivity ? null : next(screen);
        }
        final Activity main = screen;
        // The home pager can appear, or get its adapter, only after later work, so both conditions
        // are polled before the tabs are read.
        waitUntil(() -> main.findViewById(R.id.vp_home) != null
                && ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter() != null);
        StringBuilder tabs = new StringBuilder();
        for (TextView tab : views(main.findViewById(R.id.magic_indicator), TextView.class))
            tabs.append('[').append(tab.getText()).append("] ");
        System.out.println("home tab: " + tabs);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // getComponent() must be non-null, so only explicit intents work here; a class name
            // that cannot be loaded becomes an AssertionError and fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
