// Stands in for lzy ImagePicker's ImageLoader: how the picker's grid shows a picture (the app supplies it).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** The picker has no preview screen; a loader that declares this shows previews like grid cells. */
    default void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        displayImage(activity, path, imageView, width, height);
    }

    void clearMemoryCache();
}
