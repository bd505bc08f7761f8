// Stands in for JD Kepler's OpenAppAction: the progress of opening a JD page.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
