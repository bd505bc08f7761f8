package com.zennonor.www.search;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.module.home.GuideActivity;
import com.zennonor.www.module.home.SearchActivity;
import com.zennonor.www.module.home.SearchResultActivity;
import com.zennonor.www.view.dialog.TitleSearchDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * C5: text copied elsewhere is offered as a search (TitleSearchDialog) when a page comes up,
 * except on pages that call setNoShowSearchDialog.
 */
public class ClipboardSearchTest extends AppTest {

    static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    private static SearchActivity page() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void copiedTextIsOfferedOnceAndItsSearchOpensResults() {
        copy("  复古碎花连衣裙 ");
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        SearchActivity page = page();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TitleSearchDialog && dialog.isShowing());
        assertEquals("复古碎花连衣裙", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        page();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        copy("纯棉短袖T恤");
        page = page();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("纯棉短袖T恤", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_search).performClick();
        assertFalse(dialog.isShowing());
        Intent next = opened(page, SearchResultActivity.class);
        assertEquals("纯棉短袖T恤", next.getStringExtra("KEY_ID"));
    }
}
