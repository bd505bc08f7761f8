/*
 * Edits the nickname and the WeChat id of a signed-in user, starting from PersonInfoActivity. The
 * test reads the intent PersonInfoActivity started for a result and builds InfoEditActivity from
 * it. Once the editor finishes, returnTo() hands its result back to the profile screen. Each test
 * checks the input rules of the edit screen, then the profile field, the locally stored value and,
 * for success, the stub server's copy of the profile.
 */
package com.zennonor.www.login;

import android.app.Activity;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.module.mine.InfoEditActivity;
import com.zennonor.www.module.mine.PersonInfoActivity;
import com.zennonor.www.stub.server.StubServer;
import com.zennonor.www.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the nickname and the WeChat id (InfoEditActivity, opened from PersonInfoActivity).
 */
public class InfoEditTest extends AppTest {

    @Test
    public void nicknameIsEditedAndShownOnTheProfile() {
        signIn("13951004001");
        PersonInfoActivity page = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        click(page.findViewById(R.id.blt_nick));
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        // The request code tells the profile screen which field the result is for.
        assertEquals(PersonInfoActivity.FLAG_EDIT_NICK, edit.requestCode);
        InfoEditActivity editor = Robolectric.buildActivity(InfoEditActivity.class, edit.intent).setup().get();
        assertEquals("昵称", text(editor, R.id.tv_tip));

        type(editor, R.id.edt, "新");
        click(editor.findViewById(R.id.btn_ok));
        // A single character is refused, and the nickname rule is two to ten characters.
        assertEquals("请输入2-10个字昵称", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.edt, "一二三四五六七八九十多一个");
        // Thirteen typed characters are cut to the first ten by the field itself.
        assertEquals("一二三四五六七八九十", text(editor, R.id.edt));

        // Spaces around the name are trimmed before saving: " 小明同学 " is stored as "小明同学".
        type(editor, R.id.edt, " 小明同学 ");
        click(editor.findViewById(R.id.btn_ok));
        waitUntil(editor::isFinishing);
        returnTo(page, edit, editor);
        assertEquals("小明同学", text(page, R.id.tv_nick));
        assertEquals("小明同学", UserUtils.getNick());
        // The saved name also reaches the stub server's profile.
        assertEquals("小明同学", PersonInfoTest.profile().get("nickName").getAsString());
    }

    @Test
    public void weChatIdIsEditedAndAFailedSaveKeepsTheOldOne() {
        signIn("13951004002");
        PersonInfoActivity page = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        click(page.findViewById(R.id.blt_wx));
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PersonInfoActivity.FLAG_EDIT_WX, edit.requestCode);
        InfoEditActivity editor = Robolectric.buildActivity(InfoEditActivity.class, edit.intent).setup().get();
        assertEquals("微信号", text(editor, R.id.tv_tip));
        click(editor.findViewById(R.id.btn_ok));
        // An empty id is refused before any request is made.
        assertEquals("请输入您的微信号", ShadowToast.getTextOfLatestToast());

        StubServer.failNext("/zennoNorApi/updateUser", "保存失败");
        type(editor, R.id.edt, "xiaoming_wx");
        click(editor.findViewById(R.id.btn_ok));
        waitToast("保存失败");
        // After a failed save the editor stays open and the local WeChat id is not changed.
        assertFalse(editor.isFinishing());
        assertEquals("", UserUtils.getWx());

        // Only one call was set to fail, so tapping again with the same text succeeds.
        click(editor.findViewById(R.id.btn_ok));
        waitUntil(editor::isFinishing);
        returnTo(page, edit, editor);
        assertEquals("xiaoming_wx", text(page, R.id.tv_wx));
        assertEquals("xiaoming_wx", PersonInfoTest.profile().get("wxNumber").getAsString());
    }

    /** The edit screen's result goes back to the profile screen, as the system delivers it. */
    private static void returnTo(PersonInfoActivity page, ShadowActivity.IntentForResult edit, Activity editor) {
        // A result other than RESULT_OK would not count as a saved edit, so it is checked first.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor's code and intent are delivered to the profile screen against the request it
        // started.
        shadowOf(page).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }
}
