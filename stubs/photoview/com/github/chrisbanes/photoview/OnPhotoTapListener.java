// Stand-in for PhotoView: a small working replacement written from this app's calls.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told of a single tap on a PhotoView; x and y are where on the picture, as fractions of its width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
