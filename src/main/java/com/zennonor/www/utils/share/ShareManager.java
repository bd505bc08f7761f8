package com.zennonor.www.utils.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends several images to a WeChat chat through the system share intent (WeChat's own SDK takes
 * one image per message). The files are handed over as content URIs of the FileProvider
 * "com.zennonor.www.fileprovider", so they must lie in a directory it covers (FileUtils.IMG_PATH).
 */
public class ShareManager {

    private final Context context;

    public ShareManager(Context context) {
        this.context = context;
    }

    /**
     * Opens WeChat's "send to chat" screen with the files; the user picks the chat there.
     */
    public void setShareImage(List<File> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(FileProvider.getUriForFile(context, "com.zennonor.www.fileprovider", file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(new ComponentName(ShareTools.WX_PACKAGE, "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
