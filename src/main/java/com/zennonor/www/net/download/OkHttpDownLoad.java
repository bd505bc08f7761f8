/*
 * Downloads a URL into a file, using one shared OkHttp client, and reports to a listener on the
 * main thread. startDownload queues the request. The response callback streams the body to disk
 * through save, which posts percent updates, and then posts onSuccess. A network, HTTP or file
 * error posts onFailure instead.
 */
package com.zennonor.www.net.download;

import android.os.Handler;
import android.os.Looper;

import com.zennonor.www.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder. The listener hears, on the main thread, the progress in percent
 * and then either success or failure.
 */
public class OkHttpDownLoad {
    private static final OkHttpDownLoad INSTANCE = new OkHttpDownLoad();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OkHttpDownLoad getInstance() {
        return INSTANCE;
    }

    public void startDownload(String url, String dirPath, String fileName, OkHttpDownListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A URL that cannot be parsed fails at once, on the caller's thread rather than through
        // the handler.
        if (httpUrl == null) {
            listener.onFailure();
            return;
        }
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(e);
                handler.post(listener::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status is turned into an IOException, so it takes the same failure
                    // path as a read error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    save(body, new File(dirPath, fileName), listener);
                    handler.post(listener::onSuccess);
                } catch (IOException e) {
                    LogUtils.e(e);
                    handler.post(listener::onFailure);
                }
            }
        });
    }

    private void save(ResponseBody body, File file, OkHttpDownListener listener) throws IOException {
        file.getParentFile().mkdirs();
        // contentLength is -1 when the length is unknown, and then every progress value is 0.
        long total = body.contentLength();
        long read = 0;
        int last = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                read += len;
                // The multiplication is done in long, so large files do not overflow. For example,
                // 20,000 of 1,000,000 bytes gives 2,000,000 / 1,000,000 = 2.
                final int process = total > 0 ? (int) (read * 100 / total) : 0;
                // A progress post is made only when the whole percent changes, not for every 8 KB
                // chunk.
                if (process != last) {
                    last = process;
                    handler.post(() -> listener.onProcess(process));
                }
            }
        }
    }
}
