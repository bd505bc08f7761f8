package com.zennonor.www.base;

/**
 * An activity page. It offers the same page actions as a fragment page (loading dialog, toast,
 * page navigation, login-expired dialog), so presenters handle both kinds alike.
 */
public interface IBaseViewActivity extends IBaseViewFragment {
}
