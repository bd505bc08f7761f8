/*
 * Checks the clipboard offer page by page under Robolectric. copy puts plain text on the system
 * clipboard, and building an activity with setup runs its lifecycle far enough for the offer
 * dialog to appear. The tests read the dialog through latestDialog and ShadowDialog's list of
 * shown dialogs, then follow a button to the activity it starts. The same clipboard text is
 * offered only once across pages, so later pages show no new dialog until the text changes. The
 * last case runs a sign-in and share flow first, so the app has copied text itself before a new
 * copy is made.
 */
package com.zennonor.www.search;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.widget.TextView;

import com.zennonor.www.AppTest;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.module.home.GoodsDetailActivity;
import com.zennonor.www.module.home.GuideActivity;
import com.zennonor.www.module.home.SearchActivity;
import com.zennonor.www.module.home.SearchResultActivity;
import com.zennonor.www.module.home.ShareActivity;
import com.zennonor.www.view.dialog.GoodsSearchDialog;
import com.zennonor.www.view.dialog.TitleSearchDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Text copied elsewhere is offered as a search when a page comes up (GoodsSearchDialog when the
 * all-network search finds a goods item of that title, else TitleSearchDialog), except on pages
 * that call setNoShowSearchDialog; text the app copied itself is not offered.
 */
public class ClipboardSearchTest extends AppTest {

    /**
     * Package-visible so TaobaoResultsTest can reuse it. The label "copied" is only the clip's
     * description; the text is what pages read.
     */
    static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    private static SearchActivity page() {
        // setup runs create, start and resume, which is where the page checks the clipboard and
        // shows its dialog.
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void copiedTextIsOfferedOnceAndItsSearchOpensResults() {
        copy("  复古碎花连衣裙 ");
        // GuideActivity shows no dialog for the copied text, and the SearchActivity opened next
        // still offers it.
        Robolectric.buildActivity(GuideActivity.class).setup();
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        SearchActivity page = page();
        Dialog dialog = latestDialog(TitleSearchDialog.class);
        // The dialog's context wraps the activity, so unwrapping it shows the dialog belongs to
        // this page.
        assertSame(page, ((ContextWrapper) dialog.getContext()).getBaseContext());
        // The spaces around the copied text are trimmed before it is shown.
        assertEquals("复古碎花连衣裙", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        // A further page with unchanged clipboard text offers nothing new. That is why the count
        // below is 2: the cancelled dialog plus the one for the next text.
        page();

        copy("纯棉短袖T恤");
        page = page();
        dialog = latestDialog(TitleSearchDialog.class);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("纯棉短袖T恤", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_search).performClick();
        assertFalse(dialog.isShowing());
        Intent next = opened(page, SearchResultActivity.class);
        // The search button passes the keyword to SearchResultActivity as the KEY_ID extra.
        assertEquals("纯棉短袖T恤", next.getStringExtra("KEY_ID"));
    }

    @Test
    public void copiedGoodsTitleOffersThatGoodsAndOpensItsDetail() {
        // This title matches a goods item in the all-network search, so MainActivity shows
        // GoodsSearchDialog instead of TitleSearchDialog.
        copy("初见夏季新款连衣裙");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsSearchDialog dialog = latestDialog(GoodsSearchDialog.class);
        assertEquals("初见夏季新款连衣裙", text(dialog, R.id.tv_goods_title));
        assertEquals("¥44.90", text(dialog, R.id.tv_new_price));
        click(dialog.findViewById(R.id.btn_search));
        assertFalse(dialog.isShowing());
        Intent detail = opened(main, AllGoodsDetailActivity.class);
        // The detail page gets the item's id inside the "data" bundle, not as a top-level extra.
        assertEquals("600000000001", detail.getBundleExtra("data").getString("KEY_ID"));
    }

    @Test
    public void shareTextCopiedInTheAppIsNotOfferedBack() {
        // Signs in and saves a code for the account before opening a goods detail and its share
        // page.
        signIn("13950180001");
        post("/zennoNorApi/saveUserBeiAn", "code", "tb-code-50180001");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, data("KEY_ID", "tb001"));
        waitUntil(() -> detail.findViewById(R.id.tv_name) != null);
        tap(detail.findViewById(R.id.btn_share));
        ActivityController<ShareActivity> share = Robolectric.buildActivity(ShareActivity.class, next(detail, ShareActivity.class)).setup();
        // Waits for the recommendation text to load, so the copy below puts real text on the
        // clipboard.
        waitUntil(() -> !text(share.get(), R.id.edt_recommend).isEmpty());
        click(share.get().findViewById(R.id.tv_copy_recommend));
        // Pausing and resuming the share page makes it look at the clipboard while the clipboard
        // holds the app's own text. The page opened next must not offer it either.
        share.pause().resume();
        page();

        copy("碎花半身裙");
        page();
        assertEquals("碎花半身裙", text(latestDialog(TitleSearchDialog.class), R.id.tv_title));
        // Counts every offer dialog shown during the test. Exactly one means only the later copy
        // was offered and the app's own share text never was.
        int offered = 0;
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown instanceof TitleSearchDialog || shown instanceof GoodsSearchDialog) offered++;
        assertEquals(1, offered);
    }
}
