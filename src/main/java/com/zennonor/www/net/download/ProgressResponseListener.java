/*
 * Callback given bytes read so far, the total length and a done flag.
 */
package com.zennonor.www.net.download;

/**
 * Description:监听
 */
public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
