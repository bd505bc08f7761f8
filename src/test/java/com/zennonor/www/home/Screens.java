package com.zennonor.www.home;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zennonor.www.AppTest;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;

import static org.robolectric.Shadows.shadowOf;

/** What the home-area tests read off a screen. */
abstract class Screens extends AppTest {

    /** The featured page's list on MainActivity's home tab, once it has its adapter. */
    static RecyclerView featured(MainActivity main) {
        waitUntil(() -> main.findViewById(R.id.rv_featured) != null
                && ((RecyclerView) main.findViewById(R.id.rv_featured)).getAdapter() != null);
        return main.findViewById(R.id.rv_featured);
    }

    /** The title a goods row shows, without the shop-type icon. */
    static String goods(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString().replace("\uFFFC ", "");
    }

    /** Pulls down on view (a SmartRefreshLayout) and lets go, as a user pulling to refresh. */
    static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 400; y += 40)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
