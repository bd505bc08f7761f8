/*
 * Callback given bytes written so far, the total length and a done flag.
 */
package com.zennonor.www.net.upload;

public interface ProgressRequestListener {
    void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
