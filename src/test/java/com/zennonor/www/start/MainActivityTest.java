package com.zennonor.www.start;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.home.HomeFragment;
import com.zennonor.www.module.home.SuperClassifyFragment;
import com.zennonor.www.module.huicircle.CircleOfFriendsFragment;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.module.mine.MineFragment;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.view.CustomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tab shell.
 */
public class MainActivityTest extends ScreenTest {

    @Test
    public void tabsSwitchTheUpgradeTabAsksForLoginAndANewIntentSelectsATab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(HomeFragment.class, shown(main).getClass());
        tab(main, R.id.tv_find);
        assertEquals(SuperClassifyFragment.class, shown(main).getClass());
        tab(main, R.id.tv_hui_circle);
        assertEquals(CircleOfFriendsFragment.class, shown(main).getClass());
        tab(main, R.id.tv_mine);
        assertEquals(MineFragment.class, shown(main).getClass());
        tab(main, R.id.tv_home);
        assertEquals(HomeFragment.class, shown(main).getClass());

        tab(main, R.id.tv_upgrade);
        next(main, LoginWxOrPhoneActivity.class);
        assertEquals(HomeFragment.class, shown(main).getClass());

        Bundle bundle = new Bundle();
        bundle.putInt(MainActivity.CURRENT_POSITION, MainActivity.MINE);
        controller.newIntent(pageIntent(MainActivity.class, bundle));
        assertEquals(MineFragment.class, shown(main).getClass());
    }

    @Test
    public void aRecreatedShellShowsOneTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), R.id.tv_mine);
        controller.recreate();
        assertEquals(MineFragment.class, shown(controller.get()).getClass());
    }

    @Test
    public void userBroadcastsRefreshTheTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, R.id.tv_mine);
        TextView nick = shown(main).getView().findViewById(R.id.tv_nick_c);
        assertEquals("未登录", nick.getText().toString());

        signIn("13907010001");
        BroadcastUtils.sendRefreshAccount(main);
        waitUntil(() -> "用户0001".equals(nick.getText().toString()));

        tab(main, R.id.tv_upgrade);
        CustomWebView page = shown(main).getView().findViewById(R.id.wv_common);
        assertEquals(0, shadowOf(page.getmWebView()).getReloadInvocations());
        BroadcastUtils.sendUpdateMine(main);
        waitUntil(() -> shadowOf(page.getmWebView()).getReloadInvocations() == 1);
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次，退出程序", ShadowToast.getTextOfLatestToast());
        expectExit(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(main.isFinishing());
    }
}
