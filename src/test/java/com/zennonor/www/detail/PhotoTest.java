/*
 * Opens the full-screen photo pager with three image URLs and a start index, and checks the
 * position counter as pages change. A single tap on the shown photo must finish the screen. An
 * empty bundle must finish it at once.
 */
package com.zennonor.www.detail;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.home.PhotoActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photos full screen. */
public class PhotoTest extends Screens {

    @Test
    public void pagesCountsAndClosesOnATap() {
        Bundle data = new Bundle();
        data.putSerializable("KEY_IMG", new ArrayList<>(Arrays.asList(host() + "/img/goods/tb001-0.png",
                host() + "/img/goods/tb001-1.png", host() + "/img/goods/tb001-2.png")));
        // KEY_ID is the zero-based start page, so 1 shows the second photo and the counter reads
        // 2/3.
        data.putInt("KEY_ID", 1);
        PhotoActivity a = open(PhotoActivity.class, data);
        ViewPager pager = a.findViewById(R.id.vp_photo);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(a, R.id.tv_photo_num));
        pager.setCurrentItem(2);
        assertEquals("3/3", text(a, R.id.tv_photo_num));

        // ViewPager child order need not match page order, so the shown photo is taken as the
        // child whose left edge equals the current scroll offset.
        View photo = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) photo = pager.getChildAt(i);
        assertFalse(a.isFinishing());
        long t = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling the main looper for 500 ms lets delayed callbacks posted by the tap run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(a.isFinishing());
    }

    @Test
    public void closesWithNothingToShow() {
        assertTrue(open(PhotoActivity.class, new Bundle()).isFinishing());
    }
}
