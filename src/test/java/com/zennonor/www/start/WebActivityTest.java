package com.zennonor.www.start;

import android.view.View;
import android.webkit.WebView;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * WebActivity (which nothing in the app opens) loads the tutorial; its button shows it.
 */
public class WebActivityTest extends AppTest {

    @Test
    public void loadsTheTutorialAndShowsItOnTheButton() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web);
        assertEquals(host() + "/views/course-list.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
        activity.findViewById(R.id.btn).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
