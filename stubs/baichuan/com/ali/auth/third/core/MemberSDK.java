// Stands in for Alibaba's MemberSDK (account login kit), which can't be had here: it needs no setup.
package com.ali.auth.third.core;

import android.content.Context;

import com.ali.auth.third.core.callback.InitResultCallback;

public class MemberSDK {
    public static void init(Context context, InitResultCallback callback) {
        callback.onSuccess();
    }
}
