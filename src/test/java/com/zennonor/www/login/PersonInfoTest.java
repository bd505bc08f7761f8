/*
 * Exercises the personal info screen: picking and uploading an avatar, the camera permission gate,
 * choosing a gender, clearing Glide's disk cache, the about entry's version check and logging out.
 * Each test signs in where needed, builds PersonInfoActivity, drives it by clicks, dialog buttons
 * and results fed back through its Robolectric shadow, then checks UserUtils' local copy and the
 * server's copy through profile(). The version test changes shared StubServer state and puts it
 * back in a finally block, so later tests see the original version. profile() is also used by
 * PushSettingTest.
 */
package com.zennonor.www.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zennonor.www.AppTest;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.mine.PersonInfoActivity;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.view.dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The avatar, gender, clearing the image cache, about with the version check, logging out.
 */
public class PersonInfoTest extends AppTest {

    @Test
    public void pickedAvatarIsUploadedAndSavedToTheProfile() throws Exception {
        // Each test signs in with a phone number no other test here uses.
        signIn("13951003001");
        // Granting both permissions up front sends the click straight to the choice dialog instead
        // of a permission request, as the next test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonInfoActivity page = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // The current drawable is kept so a new one can be detected by identity at the end.
        Drawable before = ((ImageView) page.findViewById(R.id.iv_header)).getDrawable();
        click(page.findViewById(R.id.blt_header));
        Dialog choice = ShadowDialog.getLatestDialog();
        // btn_1 is the gallery entry of the choice dialog.
        assertEquals("图库", ((Button) choice.findViewById(R.id.btn_1)).getText().toString());
        click(choice.findViewById(R.id.btn_1));
        // The picker is started for a result; its intent is reused below to deliver the answer.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The picker answers with the cropped file it wrote.
        File picked = new File(page.getCacheDir(), "crop_avatar.jpg");
        // A 200×200 red bitmap compressed as JPEG at quality 90 gives a real image file for the
        // upload.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The item carries the name and path the screen reads to find the file.
        ImageItem item = new ImageItem();
        item.name = picked.getName();
        item.path = picked.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result arrives with the picker's result code and the item list under the extra the
        // screen reads, as the picker would return it.
        shadowOf(page).receiveResult(pick.intent, 1004, new Intent().putExtra("extra_result_items", items));

        // The upload and profile update run asynchronously; the avatar URL in UserUtils is empty
        // until they finish.
        waitUntil(() -> !UserUtils.getAvatar().isEmpty());
        String url = UserUtils.getAvatar();
        // The uploaded file is served under the server's per-user files path.
        assertTrue(url, url.startsWith(host() + "/files/u/"));
        // Downloading the URL returns exactly the picked file's bytes, so the file was uploaded
        // unaltered.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), get(url));
        // The server profile holds the same URL as the local copy.
        assertEquals(url, profile().get("avatarUrl").getAsString());
        // The header view gets a new drawable object once the new avatar loads.
        waitUntil(() -> ((ImageView) page.findViewById(R.id.iv_header)).getDrawable() != before);
    }

    @Test
    public void avatarNeedsTheCameraPermissionAndOffersTheCamera() {
        signIn("13951003004");
        PersonInfoActivity page = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        click(page.findViewById(R.id.blt_header));
        // Without the camera permission the click asks for it before showing any choice.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denial is fed straight into the activity's callback.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("抱歉，没有权限！", ShadowToast.getTextOfLatestToast());
        // After a denial no choice dialog appears, only the toast.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(page.findViewById(R.id.blt_header));
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("拍照", ((Button) choice.findViewById(R.id.btn_2)).getText().toString());
        // btn_2 is the camera entry.
        click(choice.findViewById(R.id.btn_2));
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera also goes through ImageGridActivity, with the TAKE flag set and the screen's
        // own request code.
        assertTrue(camera.intent.getBooleanExtra("TAKE", false));
        assertEquals(PersonInfoActivity.REQUEST_CODE_SELECT, camera.requestCode);
    }

    @Test
    public void genderIsChosenInTheDialog() {
        signIn("13951003002");
        PersonInfoActivity page = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        click(page.findViewById(R.id.rlt_gender));
        Dialog choice = ShadowDialog.getLatestDialog();
        // btn_2 of the gender dialog is the female option.
        assertEquals("女", ((Button) choice.findViewById(R.id.btn_2)).getText().toString());
        click(choice.findViewById(R.id.btn_2));
        waitUntil(() -> "女".equals(text(page, R.id.tv_gender)));
        // Female is stored as "2", both locally and on the server.
        assertEquals("2", UserUtils.getGender());
        assertEquals("2", profile().get("gender").getAsString());
    }

    @Test
    public void clearingTheImageCache() throws Exception {
        // Glide is a singleton that outlives the test's app data dir: let it start on this one.
        Glide.tearDown();
        // The file goes into Glide's default disk cache directory under the app cache, where the
        // screen measures the cache size.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        cache.mkdirs();
        File image = new File(cache, "cached.0");
        // 2048 zero bytes: 2048 / 1024 = 2, shown below as "2.00KB".
        Files.write(image.toPath(), new byte[2048]);
        // The page is built after the file exists, so the size it shows on creation includes it.
        PersonInfoActivity page = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals("2.00KB", text(page, R.id.tv_clear));

        click(page.findViewById(R.id.blt_clear));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // The size label empties at once, while the file is removed asynchronously.
        assertEquals("", text(page, R.id.tv_clear));
        waitUntil(() -> !image.exists());
    }

    @Test
    public void aboutChecksTheVersion() {
        // No sign-in is needed; the screen shows version V1.0 locally.
        PersonInfoActivity page = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals("V1.0", text(page, R.id.tv_version));
        click(page.findViewById(R.id.blt_about));
        // While the server reports the same version, the about entry only toasts.
        waitToast("当前已经是最新版本");

        // The server now announces a newer release named 1.1.
        server.setVersion("2", "1", "1.1");
        // finally restores the server's version even if the dialog never appears, since StubServer
        // state is shared with the other tests.
        try {
            click(page.findViewById(R.id.blt_about));
            latestDialog(CommonDialog.class);
        } finally {
            server.setVersion("1", "1", "1.0");
        }
        // The update dialog lists the new version name and then its release notes.
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(text(update, R.id.tv_content).startsWith("版本号:1.1\n更新内容:"));
        // The right button leads on to MainActivity.
        click(update.findViewById(R.id.btn_right));
        opened(page, MainActivity.class);
    }

    @Test
    public void loggingOut() {
        // The token is kept to query the server as this user after the local sign-out.
        String token = signIn("13951003003").getToken();
        PersonInfoActivity page = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals("13951003003", text(page, R.id.tv_phone));
        click(page.findViewById(R.id.btn_loginout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定退出登录吗？", text(confirm, R.id.tv_content));
        // The left button confirms the logout.
        click(confirm.findViewById(R.id.btn_left));

        assertFalse(UserUtils.isLogin());
        assertTrue(page.isFinishing());
        opened(page, MainActivity.class);
        // Polls the account call with the old token until its c field reads "1", so the logout has
        // reached the server.
        waitUntil(() -> "1".equals(postAs(token, "/zennoNorApi/getUserAccount").get("c").getAsString()));
    }

    /** The signed-in user's profile as the stand-in keeps it. */
    static JsonObject profile() {
        // Reads the current signed-in user's account and returns the user object of its result.
        return post("/zennoNorApi/getUserAccount").getAsJsonObject("result").getAsJsonObject("user");
    }
}
