// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this app's calls.
package com.scwang.smartrefresh.layout.api;

/** What the refresh and load-more listeners and the header/footer creators are handed: the layout itself. */
public interface RefreshLayout {
}
