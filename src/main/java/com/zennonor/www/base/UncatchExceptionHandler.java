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

    private UncatchExceptionHandler() {
    }

    public static UncatchExceptionHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Installs this handler. A second call (a new Application in the same process) keeps the
     * handler found first, so this one is never its own successor.
     */
    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current == this) {
            return;
        }
        defaultHandler = current;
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
