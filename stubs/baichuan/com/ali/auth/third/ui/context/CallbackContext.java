// Stands in for Alibaba MemberSDK's CallbackContext: the login stand-in opens no screen, so it has no
// results to take back.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
