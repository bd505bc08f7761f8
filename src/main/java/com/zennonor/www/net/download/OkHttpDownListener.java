/*
 * Callbacks for a download: finished, failed, and an integer progress value.
 */
package com.zennonor.www.net.download;

public interface OkHttpDownListener {
    void onSuccess();

    void onFailure();

    void onProcess(int process);
}
