package com.zennonor.www.mine;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zennonor.www.R;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.module.mine.AccountUpgradeWebActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.view.CustomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H24: the business upgrade page, its order (the billing stand-in answers unpaid) and image upload. */
public class UpgradeApplyTest extends MineTest {

    private static AccountUpgradeWebActivity open() {
        Bundle data = new Bundle();
        data.putString("key_web_url", H5Config.H5_ACCOUNT_UPGRADE);
        return Robolectric.buildActivity(AccountUpgradeWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountUpgradeWebActivity.class).putExtra("data", data)).setup().get();
    }

    private static WebView web(AccountUpgradeWebActivity page) {
        return ((CustomWebView) page.findViewById(R.id.wv_common)).getmWebView();
    }

    /** What the page's script does: window.jsToNative.jsCall(json). */
    private static void js(AccountUpgradeWebActivity page, String json) {
        ((JsToNative) shadowOf(web(page)).getJavascriptInterface("jsToNative")).jsCall(json);
    }

    @Test
    public void payingForTheUpgradeStaysUnpaid() {
        signIn("13966000901");
        AccountUpgradeWebActivity page = open();
        assertEquals(H5Config.H5_ACCOUNT_UPGRADE, shadowOf(web(page)).getLastLoadedUrl());

        js(page, "{\"type\":\"pay\",\"data\":\"9\"}");
        waitUntil(() -> "未知的升级类型".equals(ShadowToast.getTextOfLatestToast()));
        js(page, "{\"type\":\"pay\",\"data\":\"1\"}");
        waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals("1", post("/zennoNorApi/getUserAccount").getAsJsonObject("result").getAsJsonObject("user").get("userType").getAsString());
    }

    @Test
    public void pickedImageIsCompressedUploadedAndHandedToThePage() throws Exception {
        signIn("13966000902");
        AccountUpgradeWebActivity page = open();
        js(page, "{\"type\":\"uploadImg\"}");
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());

        // The picker hands back a 2000×1500 photo, well over the 100 KB Luban leaves alone.
        BufferedImage photo = new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(7);
        for (int y = 0; y < 1500; y++)
            for (int x = 0; x < 2000; x++) photo.setRGB(x, y, random.nextInt(0xffffff));
        File file = File.createTempFile("licence", ".jpg");
        file.deleteOnExit();
        ImageIO.write(photo, "jpg", file);
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(page).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));

        waitUntil(() -> String.valueOf(shadowOf(web(page)).getLastEvaluatedJavascript()).startsWith("uploadSuccess('"));
        String js = shadowOf(web(page)).getLastEvaluatedJavascript();
        String url = js.substring("uploadSuccess('".length(), js.length() - 2);
        assertTrue(url, url.startsWith(host() + "/files/u/"));
        byte[] uploaded = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertTrue(uploaded.length > 0 && uploaded.length < file.length());  // Luban's smaller copy
    }
}
