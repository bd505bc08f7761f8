/*
 * Tests AccountUpgradeWebActivity, the page for applying to become a business, by calling its
 * JavaScript bridge directly with the JSON messages the page would send. In one test the user asks
 * to pay for an upgrade; the order's payment never completes, so the user type stays "1". In the
 * other the page asks for an image, the test answers the picker with a large photo, and then
 * checks that a smaller file was uploaded and its URL passed back through evaluated JavaScript.
 */
package com.zennonor.www.mine;

import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zennonor.www.module.mine.AccountUpgradeWebActivity;
import com.zennonor.www.net.H5Config;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business upgrade page, its order (the billing stand-in answers unpaid) and image upload. */
public class UpgradeApplyTest extends MineTest {

    private static AccountUpgradeWebActivity open() {
        // The page URL travels in the data bundle under key_web_url, as it does for the app's
        // other web pages.
        return open(AccountUpgradeWebActivity.class, data("key_web_url", H5Config.H5_ACCOUNT_UPGRADE));
    }

    /** What the page's script does: window.jsToNative.jsCall(json). */
    private static void js(AccountUpgradeWebActivity page, String json) {
        // Calls jsCall on the bridge object taken from the page's web view, so the page script is
        // not needed.
        bridge(webView(page)).jsCall(json);
    }

    @Test
    public void payingForTheUpgradeStaysUnpaid() {
        signIn("13966000901");
        AccountUpgradeWebActivity page = open();
        assertEquals(H5Config.H5_ACCOUNT_UPGRADE, shadowOf(webView(page)).getLastLoadedUrl());

        // Data "9" is rejected with a toast.
        js(page, "{\"type\":\"pay\",\"data\":\"9\"}");
        waitToast("未知的升级类型");
        js(page, "{\"type\":\"pay\",\"data\":\"1\"}");
        // Type "1" places an order whose payment never completes. The page stays open, and the
        // server still holds the user as type "1".
        waitToast("支付未完成");
        assertFalse(page.isFinishing());
        assertEquals("1", post("/zennoNorApi/getUserAccount").getAsJsonObject("result").getAsJsonObject("user").get("userType").getAsString());
    }

    @Test
    public void pickedImageIsCompressedUploadedAndHandedToThePage() throws Exception {
        signIn("13966000902");
        AccountUpgradeWebActivity page = open();
        js(page, "{\"type\":\"uploadImg\"}");
        Intent picker = opened(page, ImageGridActivity.class);

        // The picker hands back a 2000×1500 photo, well over the 100 KB Luban leaves alone.
        BufferedImage photo = new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the noise the same on every run, and random pixels keep the JPEG from
        // compressing small.
        Random random = new Random(7);
        for (int y = 0; y < 1500; y++)
            for (int x = 0; x < 2000; x++) photo.setRGB(x, y, random.nextInt(0xffffff));
        // deleteOnExit removes the file when the JVM ends.
        File file = File.createTempFile("licence", ".jpg");
        file.deleteOnExit();
        ImageIO.write(photo, "jpg", file);
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers the picker intent with RESULT_CODE_ITEMS and one ImageItem, as the library's
        // grid would.
        shadowOf(page).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));

        waitUntil(() -> String.valueOf(shadowOf(webView(page)).getLastEvaluatedJavascript()).startsWith("uploadSuccess('"));
        String js = shadowOf(webView(page)).getLastEvaluatedJavascript();
        // Strips the leading uploadSuccess(' and the trailing two characters ') to leave the URL.
        String url = js.substring("uploadSuccess('".length(), js.length() - 2);
        assertTrue(url, url.startsWith(host() + "/files/u/"));
        // Downloading confirms the file is there and nonempty, and the next line checks it is
        // smaller than the source.
        byte[] uploaded = get(url);
        assertTrue(uploaded.length > 0 && uploaded.length < file.length());  // Luban's smaller copy
    }
}
