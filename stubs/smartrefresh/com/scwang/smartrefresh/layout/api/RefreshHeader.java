// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The pull-to-refresh header SmartRefreshLayout shows above its content while pulled or refreshing. */
public interface RefreshHeader {

    /** The view placed above the content. */
    View getView();

    /** True while a refresh runs (the header animates then), false once it has finished. */
    void setRefreshing(boolean refreshing);
}
