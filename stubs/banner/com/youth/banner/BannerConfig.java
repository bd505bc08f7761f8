// Stand-in for youth Banner 1.4: a small working replacement written from this app's calls.
package com.youth.banner;

/** Banner styles for Banner.setBannerStyle. */
public class BannerConfig {
    /** Pages only, no dots. */
    public static final int NOT_INDICATOR = 0;
}
