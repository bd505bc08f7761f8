package com.zennonor.www.utils;

import android.graphics.Bitmap;

import com.zennonor.www.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Directories under the app's external files dir (Android/data/<package>/files), which the app
 * writes without a storage permission. The FileProvider "com.zennonor.www.fileprovider" must cover
 * them (APK install, sharing images).
 */
public class FileUtils {

    private static final String ROOT = MyApplication.getApplication().getExternalFilesDir(null) + File.separator;

    /**
     * Images saved for sharing or for the gallery; ends with a separator.
     */
    public static final String IMG_PATH = ROOT + "img" + File.separator;

    /**
     * Downloaded update APKs; ends with a separator.
     */
    public static final String APK_PATH = ROOT + "apk" + File.separator;

    /**
     * Writes bmp as a JPEG to filePath, creating missing parent directories. True on success.
     */
    public static boolean saveBitmap(Bitmap bmp, String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        }
    }
}
