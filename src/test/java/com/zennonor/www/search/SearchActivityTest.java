/*
 * Exercises keyword entry on SearchActivity: the hot-word tags loaded over the network, the search
 * history kept between openings, and the search button and Enter key that start
 * SearchResultActivity. open waits until the hot tags are inflated, so every test starts from a
 * loaded page. search runs one typed search on a fresh page and returns the intent it started.
 * History persists across page instances within a test, and the history cases rely on that.
 */
package com.zennonor.www.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.module.home.SearchActivity;
import com.zennonor.www.module.home.SearchResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entering a search on SearchActivity.
 */
public class SearchActivityTest extends AppTest {

    /**
     * Hides AppTest's open with a Bundle-only variant. It waits for at least one hot-word tag so
     * later reads of flt_hot see the loaded list.
     */
    private static SearchActivity open(Bundle data) {
        SearchActivity page = open(SearchActivity.class, data);
        waitUntil(() -> ((ViewGroup) page.findViewById(R.id.flt_hot)).getChildCount() > 0);
        return page;
    }

    private static String tag(Activity page, int layout, int i) {
        // Each tag is a child of the given layout that holds a tv_hot text view; i is the tag's
        // position.
        return ((TextView) ((ViewGroup) page.findViewById(layout)).getChildAt(i).findViewById(R.id.tv_hot)).getText().toString();
    }

    private static Intent search(String word) {
        SearchActivity page = open(null);
        ((EditText) page.findViewById(R.id.cedt_search)).setText(word);
        page.findViewById(R.id.tv_search).performClick();
        // Returns the intent the search started, or null if the search was ignored.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void hotWordTagOpensResultsAndIsRemembered() {
        SearchActivity page = open(null);
        ViewGroup hot = page.findViewById(R.id.flt_hot);
        assertEquals(8, hot.getChildCount());
        assertEquals("连衣裙", tag(page, R.id.flt_hot, 0));
        // There is no history yet, so its section is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rlt_history).getVisibility());

        hot.getChildAt(1).performClick();
        Intent next = opened(page, SearchResultActivity.class);
        assertEquals("口红", next.getStringExtra("KEY_ID"));
        // Starting the results page also finishes the search page.
        assertTrue(page.isFinishing());

        SearchActivity again = open(null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rlt_history).getVisibility());
        assertEquals("口红", tag(again, R.id.flt_history, 0));
    }

    @Test
    public void historyKeepsTenNewestFirstAndClears() {
        // Each word is trimmed before it is passed on. Eleven searches exceed the ten-entry limit,
        // so w1 is dropped.
        for (int i = 1; i <= 11; i++) assertEquals("w" + i, search("  w" + i + " ").getStringExtra("KEY_ID"));
        // Searching w5 again moves it to the front instead of adding a duplicate. The history
        // becomes w5, w11, w10, w9, w8, w7, w6, w4, w3, w2, which is ten entries ending at w2.
        search("w5");
        SearchActivity page = open(null);
        ViewGroup history = page.findViewById(R.id.flt_history);
        assertEquals(10, history.getChildCount());
        assertEquals("w5", tag(page, R.id.flt_history, 0));
        assertEquals("w11", tag(page, R.id.flt_history, 1));
        assertEquals("w2", tag(page, R.id.flt_history, 9));

        history.getChildAt(2).performClick();
        // Position 2 in that order is w10.
        assertEquals("w10", shadowOf(page).getNextStartedActivity().getStringExtra("KEY_ID"));

        page = open(null);
        // iv_lj clears the history, both on this page and for every later opening.
        page.findViewById(R.id.iv_lj).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.rlt_history).getVisibility());
        assertEquals(View.GONE, open(null).findViewById(R.id.rlt_history).getVisibility());
    }

    @Test
    public void keyboardSearchKeepsPlatformAndEmptyKeywordIsIgnored() {
        Bundle data = new Bundle();
        data.putInt("KEY_SEARCH_TYPE", 2);
        SearchActivity page = open(data);
        EditText edit = page.findViewById(R.id.cedt_search);
        edit.setText("   ");
        page.findViewById(R.id.tv_search).performClick();
        // A keyword made only of spaces starts nothing and leaves the page open.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(!page.isFinishing());

        edit.setText("夹克");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The search runs on the Enter key's up event, not its down event.
        assertNull(shadowOf(page).getNextStartedActivity());
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("夹克", next.getStringExtra("KEY_ID"));
        // The platform type the page was opened with is passed on, and on the results page 2
        // selects the JD tab.
        assertEquals(2, next.getIntExtra("KEY_SEARCH_TYPE", -1));

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        assertEquals(SearchResultActivity.PAGE_SEARCH_JD, results.getCurrentPage());
        assertEquals("夹克", ((TextView) results.findViewById(R.id.edt_search)).getText().toString());
    }
}
