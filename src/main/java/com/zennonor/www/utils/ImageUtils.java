/*
 * Glide wrappers that load a URL into an ImageView, optionally cropped to a circle and with a
 * placeholder resource.
 */
package com.zennonor.www.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholderRes is shown while loading and when the load fails.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /**
     * Round image (avatars).
     */
    public static void loadingCircleImage(Context context, String url, ImageView imageView) {
        // circleCropTransform scales and crops the image to a centred circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Round avatar with placeholderRes while loading and when the load fails.
     */
    public static void loadingFriendHeader(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }
}
