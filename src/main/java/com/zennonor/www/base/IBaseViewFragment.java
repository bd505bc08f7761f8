/*
 * Declares UI operations beyond IBaseView that an implementer must supply: showing and hiding a
 * network dialog, opening activities or a web page, toasts, and a login-error dialog.
 */
package com.zennonor.www.base;

import android.app.Activity;
import android.os.Bundle;

public interface IBaseViewFragment extends IBaseView{

    void showNetDialog();

    void dismissNetDialog();

    void goPage(Class<? extends Activity> pageClass);

    void goPage(Class<? extends Activity> pageClass, Bundle bundle);

    void goPage(Class<? extends Activity> pageClass, Bundle bundle, int requestCode);

    void toast(String msg);

    void goWebPage(String title, String webUrl);

    void showLoginErrDialog();
}
