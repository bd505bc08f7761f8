/*
 * Hosts the general friend list: it sets the title and a light status bar, then places one
 * MyFriendGeneralFragment into its container. It uses no presenter of its own.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;

public class MyFriendGeneralActivity extends BaseActivity {

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_my_friend_general );
    }

    @Override protected void initView() {
        topBar.setTitle( "我的好友" );
        setBlackFontStatus( R.color.white );
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag lookup stops a second copy from being added when the fragment manager has
        // already restored the fragment under the same tag, for example after recreation.
        if (fragmentManager.findFragmentByTag( "我的好友" ) == null) {
            transaction.add( R.id.flt_my_friend_general, MyFriendGeneralFragment.newInstance(), "我的好友" );
            transaction.commit();
        }
    }


    @Override protected IBasePresenter initPresenter() {
        return null;
    }


}
