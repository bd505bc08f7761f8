package com.zennonor.www.base;

import android.content.Context;

import com.zennonor.www.utils.LogUtils;

/**
 * The app-wide crash handler: it logs an uncaught exception and hands it on to the handler that
 * was installed before it.
 */
public class UncatchExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final UncatchExceptionHandler INSTANCE = new UncatchExceptionHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean installed;

    private UncatchExceptionHandler() {
    }

    public static UncatchExceptionHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler once per process. A later call (a new Application in the same process)
     * changes nothing: the default handler then may be one (Bugly's) that already hands on to this
     * one, and taking it as this one's successor would loop.
     */
    public void init(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogUtils.e("crash in thread " + thread.getName());
        LogUtils.e(throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
