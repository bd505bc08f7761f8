/*
 * Runs the app's main screen, a bottom bar of five tabs whose fragments share the flt_main
 * container. Taps, a saved position and new intents all go through switchFragment, which asks
 * getFragment for the tab's fragment, hides every other tab through its TabItem and shows or adds
 * the chosen one. The home, find, circle and mine fragments are made on first use and then reused,
 * while the upgrade fragment is rebuilt with upgradeUrl on each switch. A local broadcast receiver
 * refreshes the fragments already made when user data changes. The presenter's dialog data can
 * open a web page or the upgrade tab.
 */
package com.zennonor.www;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.MainDialogBean;
import com.zennonor.www.contract.MainContract;
import com.zennonor.www.module.home.HomeFragment;
import com.zennonor.www.module.home.SuperClassifyFragment;
import com.zennonor.www.module.huicircle.CircleOfFriendsFragment;
import com.zennonor.www.module.mine.MineFragment;
import com.zennonor.www.module.upgrade.UpgradeFragment;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.MainPresenter;
import com.zennonor.www.utils.LogUtils;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.view.dialog.MainDialog;

import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements MainContract.View {
    /**
     * ButterKnife.bind in initView fills these views. Each rlt_ layout is a tab's tap target wired
     * to onViewClicked, and each tv_ view shows that tab's icon, which TabItem.setChecked swaps.
     */
    @BindView(R.id.flt_main)
    FrameLayout fltMain;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.rlt_home)
    RelativeLayout rltHome;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.rlt_find)
    RelativeLayout rltFind;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.rlt_mine)
    RelativeLayout rltMine;
    @BindView(R.id.tv_hui_circle)
    TextView tvHuiCircle;
    @BindView(R.id.rlt_hui_circle)
    RelativeLayout rltHuiCircle;
    @BindView(R.id.rlt_upgrade)
    RelativeLayout rltUpgrade;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;

    /**
     * The tab shown now. It is saved in onSaveInstanceState, read back in onCreate, and must be
     * one of the five position constants below.
     */
    public int currentPosition = HOME;
    public static final String CURRENT_POSITION = "current_position";

    /**
     * Positions double as indexes into items, which initTabItem sizes at 5, so the values must
     * stay distinct and within 0 to 4; UPGRADE is 2 even though it is declared last.
     */
    public static final int HOME = 0;
    public static final int FIND = 1;
    public static final int HUICIRCLE = 3;
    public static final int MINE = 4;
    //升级
    public static final int UPGRADE = 2;
    /**
     * Created lazily by getFragment and nulled by clearFragment. The receiver checks them for
     * null, so it only refreshes fragments already made.
     */
    private Fragment homeFragment, findFragment, circleOfFriendsFragment, mineFragment, upgradeFragment;
    /**
     * The fragment switchFragment last showed, used to skip a switch to the tab already on screen.
     */
    private Fragment currentFragment;
    private TabItem[] items;
    private UpdateUserInfoReceiver updateUserInfoReceiver;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;
    private boolean showedDialog = false;

    /**
     * URL handed to each new UpgradeFragment as bundle_url. A dialog button link may replace it,
     * and the new value then holds for later upgrade tab switches too.
     */
    private String upgradeUrl = H5Config.H5_ACCOUNT_UPGRADE_TAB;

    private MainPresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main, BasePageSet.NO_TOPBAR_DEFAULT_PAGE);
        if (savedInstanceState != null)
            currentPosition = savedInstanceState.getInt(CURRENT_POSITION, HOME);
        setReceiver();
        // switchFragment indexes items, which initView builds, so initView must have run before
        // this line. After a restore the saved tab is shown instead of HOME.
        switchFragment(currentPosition);
        // Dialog data is fetched only when starting on the home tab with a logged-in user.
        // mainPresenter comes from initPresenter, which must have run by now, and the reply
        // arrives in onMainDialogSuccess or onMainDialogError.
        if (currentPosition == HOME && !showedDialog && UserUtils.isLogin()) {
            mainPresenter.getDialogData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can pick a tab through a CURRENT_POSITION int inside its data bundle. -1
        // stands for the key being absent, and then the current tab stays.
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle == null) {
            return;
        }
        int position = bundle.getInt(CURRENT_POSITION, -1);
        if (position != -1) {
            currentPosition = position;
            switchFragment(currentPosition);
        }
    }

    /**
     * Registers for the two user-data actions through LocalBroadcastManager, so only broadcasts
     * sent within this app process arrive; onDestroy unregisters the same receiver.
     */
    private void setReceiver() {
        updateUserInfoReceiver = new UpdateUserInfoReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zennonor.www.update_user_info");
        intentFilter.addAction("com.zennonor.www.refresh_user_account");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateUserInfoReceiver, intentFilter);
    }

    /**
     * Pushes user data changes to the tab fragments that exist: a user info update refreshes home,
     * mine and upgrade, and an account refresh refreshes only mine. The casts rely on each field
     * holding the type getFragment created for it.
     */
    class UpdateUserInfoReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.zennonor.www.update_user_info":
                    /**
                     * 更新homefragment头像和名称
                     */
                    if (homeFragment != null)
                        ((HomeFragment) homeFragment).showUserInfo();
                    if (mineFragment != null) {
                        ((MineFragment) mineFragment).refreshUi();
                    }
                    if (upgradeFragment != null) {
                        ((UpgradeFragment) upgradeFragment).refreshUi();
                    }
                    break;
                case "com.zennonor.www.refresh_user_account": {
                    if (mineFragment != null) {
                        ((MineFragment) mineFragment).refreshUi();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void initView() {
        // Binding must come first because initTabItem reads the bound tv_ views, and clearFragment
        // then needs items to exist.
        ButterKnife.bind(this);
        initTabItem();
        clearFragment();
    }

    /**
     * The upgrade tab opens only when isLogin() returns true, while other taps switch at once. A
     * tap on the tab already shown does nothing, because switchFragment returns early.
     */
    @OnClick({R.id.rlt_home, R.id.rlt_find, R.id.rlt_hui_circle, R.id.rlt_upgrade, R.id.rlt_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_home:
                switchFragment(HOME);
                break;
            case R.id.rlt_find:
                switchFragment(FIND);
                break;
            case R.id.rlt_hui_circle:
                switchFragment(HUICIRCLE);
                break;
            case R.id.rlt_upgrade:
                if (isLogin()) {
                    switchFragment(UPGRADE);
                }
                break;
            case R.id.rlt_mine:
                switchFragment(MINE);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before super so the position is part of the saved state that onCreate reads back.
        outState.putInt(CURRENT_POSITION, currentPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * Gets the tab's fragment, unchecks and hides every other tab, then gives the fragment to its
     * TabItem and checks it, which shows or adds it. Example: going from HOME to FIND hides HOME's
     * fragment, adds a new SuperClassifyFragment to flt_main and sets currentPosition to 1.
     */
    public void switchFragment(int position) {
        Fragment fragment = getFragment(position);
        // Only a repeat of the tab on screen returns here. The upgrade tab always gets a new
        // fragment, so choosing it again rebuilds it.
        if (currentFragment != null && fragment == currentFragment) {
            return;
        }
        for (TabItem item : items) {
            if (items[position] != item) {
                item.setChecked(false);
            }
        }
        items[position].setFragment(fragment);
        items[position].setChecked(true);
        currentPosition = position;
        currentFragment = fragment;
    }

    /**
     * Returns the kept fragment for a tab and creates it on first use. For UPGRADE it removes any
     * previous instance and builds a new one carrying upgradeUrl. A position outside the five
     * constants yields null.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case HOME:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                fragment = homeFragment;
                break;
            case FIND:
                if (findFragment == null) {
                    findFragment = new SuperClassifyFragment();
                }
                fragment = findFragment;
                break;
            case HUICIRCLE:
                if (circleOfFriendsFragment == null) {
                    circleOfFriendsFragment = new CircleOfFriendsFragment();
                }
                fragment = circleOfFriendsFragment;
                break;
            case MINE:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                fragment = mineFragment;
                break;
            case UPGRADE: {
                // The old instance is removed first so that repeated switches don't leave several
                // upgrade fragments in flt_main.
                if (upgradeFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(upgradeFragment).commit();
                }
                /**
                 * 每次重新创建
                 */
                upgradeFragment = new UpgradeFragment();
                /**
                 * 给升级页面传入参数
                 */
                Bundle bundle = new Bundle();
                bundle.putString("bundle_url", upgradeUrl);
                upgradeFragment.setArguments(bundle);

                fragment = upgradeFragment;
            }
            break;
        }
        return fragment;
    }

    /**
     * Held tab fragments are removed only while currentFragment is set; fragments restored into
     * flt_main are always removed. The fragment fields are nulled in every
     * case, even if building or committing the transaction throws.
     */
    private void clearFragment() {
        try {
            // Removing through each TabItem also drops its fragment reference, so a later switch
            // cannot show a removed fragment.
            if (currentFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (TabItem item : items) {
                    if (item.getFragment() != null) {
                        transaction.remove(item.getFragment());
                        item.clearFragment();
                    }
                }
                transaction.commit();
            }
            // After recreation the manager holds restored fragments in flt_main that no field
            // points to. Removing them lets switchFragment add fresh ones without overlap.
            List<Fragment> restored = getSupportFragmentManager().getFragments();
            if (restored != null && !restored.isEmpty()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment f : restored) {
                    if (f != null && f.getId() == R.id.flt_main) {
                        transaction.remove(f);
                    }
                }
                transaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        homeFragment = null;
        findFragment = null;
        circleOfFriendsFragment = null;
        mineFragment = null;
        currentFragment = null;
        upgradeFragment = null;
    }

    /**
     * Slots are filled by position constant, so the order of these lines does not matter. All five
     * keep their data, so tabs are hidden and shown rather than detached, and UPGRADE uses one
     * icon for both states.
     */
    private void initTabItem() {
        items = new TabItem[5];
        items[HOME] = new TabItem(tvHome, R.drawable.ic_home_t, R.drawable.ic_home_f, true);
        items[FIND] = new TabItem(tvFind, R.drawable.ic_classify_y, R.drawable.ic_classify_n, true);
        items[UPGRADE] = new TabItem(tvUpgrade, R.drawable.ic_upgrade_tab, R.drawable.ic_upgrade_tab, true);
        items[HUICIRCLE] = new TabItem(tvHuiCircle, R.drawable.ic_hui_circle_t, R.drawable.ic_hui_circle_f, true);
        items[MINE] = new TabItem(tvMine, R.drawable.ic_mine_t, R.drawable.ic_mine_f, true);
    }

    /**
     * Ties a tab's text view to its fragment: checking it swaps the top icon and text color and
     * shows the fragment, and unchecking hides it. Both colors come from the same resource, so
     * only the icon changes.
     */
    class TabItem {
        private TextView tvTabItem;
        private Drawable checkDrawable, unCheckDrawable;
        private boolean saveData;
        private Fragment fragment;
        private int unCheckColor, checkColor;

        TabItem(TextView tvTabItem, int checkIcon, int unCheckIcon, boolean saveData) {
            this.tvTabItem = tvTabItem;
            checkDrawable = ContextCompat.getDrawable(MainActivity.this, checkIcon);
            unCheckDrawable = ContextCompat.getDrawable(MainActivity.this, unCheckIcon);
            this.saveData = saveData;
            unCheckColor = ContextCompat.getColor(MainActivity.this, R.color.color_FFA100);
            checkColor = ContextCompat.getColor(MainActivity.this, R.color.color_FFA100);
        }

        public void setChecked(boolean isChecked) {
            tvTabItem.setCompoundDrawablesWithIntrinsicBounds(null, isChecked ? checkDrawable : unCheckDrawable, null, null);
            tvTabItem.setTextColor(isChecked ? checkColor : unCheckColor);
            if (isChecked) {
                showFragment();
            } else {
                hideFragment();
            }
        }

        private void showFragment() {
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // With saveData, a fragment that is not hidden is taken as never added and is
                // added to flt_main, while a hidden one is shown again. Without saveData the same
                // choice is made between attach and add.
                if (saveData) {
                    if (fragment.isHidden()) {
                        transaction.show(fragment);
                    } else {
                        transaction.add(R.id.flt_main, fragment);
                    }
                } else {
                    if (fragment.isDetached()) {
                        transaction.attach(fragment);
                    } else {
                        transaction.add(R.id.flt_main, fragment);
                    }
                }
                transaction.commit();
            }
            // Logs how many fragments the manager holds, or 0 when the list is null.
            List<Fragment> list = getSupportFragmentManager().getFragments();
            LogUtils.e(list != null ? list.size() + "" : "0");
        }

        private void hideFragment() {
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Hide keeps the fragment's view and state. Detach destroys its view but keeps the
                // instance so it can be attached again.
                if (saveData) {
                    transaction.hide(fragment);
                } else {
                    transaction.detach(fragment);
                }
                transaction.commit();
            }
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public void clearFragment() {
            this.fragment = null;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exiting needs two back presses within 2000 ms. Example: a press at 10000 ms with
        // exitTime 0 shows the toast and sets exitTime to 10000, then a press at 11500 ms is 1500
        // apart and calls exitSystem. Returning true consumes the key, so super's back handling is
        // not reached.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                toast("再按一次，退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                MyApplication.getApplication().exitSystem();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Errors are ignored: no dialog appears and nothing is retried.
     */
    @Override
    public void onMainDialogError() {

    }

    @Override
    public void onMainDialogSuccess(MainDialogBean bean) {
        // The dialog shows only when the reply exists, the activity is not finishing and open
        // equals 1.
        if (bean == null || isFinishing())
            return;
        if (bean.getOpen() != 1) {
            return;
        }
        showedDialog = true;

        MainDialog dialog = new MainDialog(this, bean.getTitle(), bean.getDes());
        // The button handler acts only for a logged-in user and does nothing else when isLogin()
        // is false.
        dialog.setPosiBtn(bean.getButtonText(), view -> {
            if (isLogin()) {
                // buttonType 1 with a non-empty link opens a web page. Every other case, including
                // buttonType 1 with an empty link, switches to the upgrade tab, whose rebuilt
                // fragment then loads a non-empty link, else the upgrade URL it had.
                if (bean.getButtonType() == 1 && !TextUtils.isEmpty(bean.getButtonLink())) {
                    goWebPage(bean.getTitle(), bean.getButtonLink());
                } else {
                    if (!TextUtils.isEmpty(bean.getButtonLink()))
                        upgradeUrl = bean.getButtonLink();
                    switchFragment(UPGRADE);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from setReceiver; the null check covers an activity destroyed
        // before setReceiver ran.
        if (updateUserInfoReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateUserInfoReceiver);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Kept in mainPresenter for onCreate's getDialogData call and returned to the base class.
        mainPresenter = new MainPresenter(this);
        return mainPresenter;
    }

}
