/*
 * Checks the friend lists. fanOf() creates a fan by signing in as the inviter, reading its userId
 * as the invite code and registering a new phone with it through the SMS code StubServer recorded.
 * A consumer sees its fans in MyFriendGeneralActivity and a fan sees its inviter in
 * MyFriendActivity; a pull-to-refresh picks up a fan who joined after an empty list; and a type
 * "3" user sees three tabs in MyFriendCompanyActivity: fans, merchants among them, and those
 * merchants' fans. tab() and tabShows() find a tab's page by its KEY_TYPE argument.
 */
package com.zennonor.www.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zennonor.www.R;
import com.zennonor.www.module.mine.MyFriendActivity;
import com.zennonor.www.module.mine.MyFriendCompanyActivity;
import com.zennonor.www.module.mine.MyFriendCompanyFragment;
import com.zennonor.www.module.mine.MyFriendGeneralActivity;
import com.zennonor.www.module.mine.MyFriendGeneralFragment;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** My friends, business fans and merchants, and MyFriendActivity. */
public class FriendsTest extends MineTest {

    /** A new user who signs up with this user's invite code (the inviter's userId). */
    private static void fanOf(String inviter, String phone) {
        signIn(inviter);
        // The inviter's userId serves as the invite code.
        String inviteCode = post("/zennoNorApi/getUserAccount").getAsJsonObject("result").getAsJsonObject("account").get("userId").getAsString();
        post("/api/sendMsg", "type", "1", "phone", phone);
        // The phone is registered with the SMS code just sent and the inviter's code, which links
        // the new user to the inviter.
        post("/api/saveUserPhone", "phone", phone, "code", StubServer.lastSmsCode(phone), "inviteCode", inviteCode);
    }

    /** The page of MyFriendCompanyActivity showing this type of friends. */
    private static View tab(MyFriendCompanyActivity friends, String type) {
        // Tabs are matched by their KEY_TYPE argument, and only once their view exists.
        for (android.support.v4.app.Fragment f : friends.getSupportFragmentManager().getFragments())
            if (f instanceof MyFriendCompanyFragment && type.equals(f.getArguments().getString("KEY_TYPE")) && f.getView() != null)
                return f.getView();
        // null means the tab's fragment or its view is not created yet.
        return null;
    }

    private static boolean tabShows(MyFriendCompanyActivity friends, String type, int rows, String... texts) {
        View tab = tab(friends, type);
        // False until the tab exists with exactly this row count and shows every given text, so it
        // can be polled.
        if (tab == null || rows(tab.findViewById(R.id.rv)) != rows) return false;
        for (String text : texts)
            if (withText(tab, text) == null) return false;
        return true;
    }

    @Test
    public void consumerSeesFansAndTheFanSeesTheInviter() {
        fanOf("13966000801", "13966000811");
        fanOf("13966000801", "13966000812");
        signIn("13966000801");
        MyFriendGeneralActivity friends = Robolectric.buildActivity(MyFriendGeneralActivity.class).setup().get();
        // The list loads asynchronously; two rows for the two fans.
        waitUntil(() -> rows(find(friends, MyFriendGeneralFragment.class, R.id.rv)) == 2);
        View page = page(friends, MyFriendGeneralFragment.class);
        assertEquals("总人数:2位", text(page, R.id.tv_num));
        // Nicknames end in the phone's last four digits: 13966000811 shows as 用户0811.
        waitUntil(() -> withText(page, "昵称：用户0811") != null);
        assertNotNull(withText(page, "昵称：用户0812"));

        // Signing in as a fan to see its inviter.
        signIn("13966000811");
        MyFriendActivity mine = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
        waitUntil(() -> text(mine, R.id.tv_invite).equals("邀请人:用户0801"));
        // The fan has no fans of its own, so the count is 0 and the empty view shows.
        assertEquals("0", text(mine, R.id.tv_num));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.lt_no_data).getVisibility());
    }

    @Test
    public void pullShowsAFanWhoJoinedWhileTheListWasEmpty() {
        signIn("13966000803");
        MyFriendGeneralActivity friends = Robolectric.buildActivity(MyFriendGeneralActivity.class).setup().get();
        // The list starts empty, showing the empty view.
        waitUntil(() -> find(friends, MyFriendGeneralFragment.class, R.id.lt_no_data).getVisibility() == View.VISIBLE);

        fanOf("13966000803", "13966000831");
        signIn("13966000803");
        ((SmartRefreshLayout) find(friends, MyFriendGeneralFragment.class, R.id.srlt)).autoRefresh();  // where a pull ends
        // The refresh loads the new fan as the only row.
        waitUntil(() -> rows(find(friends, MyFriendGeneralFragment.class, R.id.rv)) == 1);
        // With a row present the empty view hides again.
        assertEquals(View.GONE, find(friends, MyFriendGeneralFragment.class, R.id.lt_no_data).getVisibility());
    }

    @Test
    public void businessSeesFansMerchantsAndMerchantsFans() {
        fanOf("13966000802", "13966000821");           // a consumer fan
        fanOf("13966000802", "13966000822");           // a fan who becomes a merchant
        // User 0822 is made a merchant before its own fan joins.
        setUserType("13966000822", "2");
        fanOf("13966000822", "13966000823");           // that merchant's fan
        signInAs("13966000802", "3");
        MyFriendCompanyActivity friends = Robolectric.buildActivity(MyFriendCompanyActivity.class).setup().get();
        // Tab "0" lists the direct fans 0821 and 0822, not 0823, who joined through 0822.
        waitUntil(() -> tabShows(friends, "0", 2, "昵称：用户0821", "昵称：用户0822"));
        assertEquals("总人数:2位", text(tab(friends, "0"), R.id.tv_num));

        click(withText(friends.findViewById(R.id.magic_indicator), "我的商家"));
        // Tab "1" lists only 0822, the fan who became a merchant, with its merchant label.
        waitUntil(() -> tabShows(friends, "1", 1, "昵称：用户0822", "金牌商家"));

        click(withText(friends.findViewById(R.id.magic_indicator), "商家粉丝"));
        // Tab "2" lists 0823 together with the merchant 0822 it belongs to.
        waitUntil(() -> tabShows(friends, "2", 1, "昵称：用户0823", "所属商家", "用户0822"));

        // Back from the last tab to the first: it still lists the fans.
        ViewPager pages = friends.findViewById(R.id.vp_my_friend);
        // Going to the last tab and then back to the first checks that the first tab's list is
        // kept or reloaded.
        pages.setCurrentItem(2, false);
        pages.setCurrentItem(0, false);
        waitUntil(() -> tabShows(friends, "0", 2, "昵称：用户0821", "昵称：用户0822"));
    }
}
