// Stands in for JD Kepler's KeplerAttachParameter (extra tracking values; the app sets none).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
