package com.zennonor.www.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of every fragment page. initPresenter runs in onCreate, before onCreateView; subclasses
 * inflate their view and call initView themselves. onPreAndVisible runs each time the page, with
 * its view made, becomes visible: on resume, when a ViewPager makes it the current page, and when a
 * FragmentTransaction shows it again. The page actions are the hosting BaseActivity's.
 */
public abstract class BaseFragment extends Fragment implements IBaseViewFragment {
    private IBasePresenter basePresenter;

    protected abstract void initView(View view);

    protected abstract IBasePresenter initPresenter();

    protected void onPreAndVisible() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        basePresenter = initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPageVisible()) {
            onPreAndVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && isPageVisible()) {
            onPreAndVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && isPageVisible()) {
            onPreAndVisible();
        }
    }

    /**
     * The view exists and neither this page nor a fragment holding it is hidden or off-screen in a
     * ViewPager.
     */
    private boolean isPageVisible() {
        if (getView() == null) {
            return false;
        }
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (basePresenter instanceof BasePresenter) {
            ((BasePresenter) basePresenter).cancelRequests();
        }
    }

    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public boolean isLogin() {
        return getBaseActivity().isLogin();
    }

    @Override
    public void showNetDialog() {
        getBaseActivity().showNetDialog();
    }

    @Override
    public void dismissNetDialog() {
        getBaseActivity().dismissNetDialog();
    }

    @Override
    public void goPage(Class<? extends Activity> pageClass) {
        getBaseActivity().goPage(pageClass);
    }

    @Override
    public void goPage(Class<? extends Activity> pageClass, Bundle bundle) {
        getBaseActivity().goPage(pageClass, bundle);
    }

    @Override
    public void goPage(Class<? extends Activity> pageClass, Bundle bundle, int requestCode) {
        getBaseActivity().goPage(pageClass, bundle, requestCode);
    }

    @Override
    public void toast(String msg) {
        getBaseActivity().toast(msg);
    }

    @Override
    public void goWebPage(String title, String webUrl) {
        getBaseActivity().goWebPage(title, webUrl);
    }

    @Override
    public void showLoginErrDialog() {
        getBaseActivity().showLoginErrDialog();
    }
}
