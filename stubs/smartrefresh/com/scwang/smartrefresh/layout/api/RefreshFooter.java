// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The load-more footer SmartRefreshLayout shows below its content while loading or pulled up. */
public interface RefreshFooter {

    /** The view placed below the content. */
    View getView();

    /** True once the list has no more pages: the footer then says so instead of "loading". */
    void setNoMoreData(boolean noMoreData);
}
