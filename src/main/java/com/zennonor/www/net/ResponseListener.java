/*
 * Receives each request's ResultData on the main thread through MyHandler's shared handler.
 */
package com.zennonor.www.net;

public interface ResponseListener {
    void onRefresh(ResultData data);
}
