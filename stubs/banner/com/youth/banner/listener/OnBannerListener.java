// Stand-in for youth Banner 1.4: a small working replacement written from this app's calls.
package com.youth.banner.listener;

/** Told which page of the banner was tapped (its index in the images given to setImages). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
