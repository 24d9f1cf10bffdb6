/*
 * Stand-in for the ad SDK's image loader (com.adkit.sdk): loads the image file at a local path or
 * file: address into the view, or shows the error image (if any) when it can't be read.
 */
package com.adkit.sdk.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public final class ImageLoader {

    public static final Companion Companion = new Companion();

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static final class Companion {
        public ImageLoader getInstance() {
            return INSTANCE;
        }
    }

    public void loadImage(ImageView view, String url, int placeholder, int error, int radius) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Bitmap bitmap = url == null ? null : BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (error != 0) {
            view.setImageResource(error);
        }
    }

    // Kotlin default-argument form: bits 2-4 of mask default placeholder, error and radius to 0.
    public static void loadImage$default(ImageLoader loader, ImageView view, String url, int placeholder, int error, int radius, int mask, Object marker) {
        loader.loadImage(view, url, (mask & 4) != 0 ? 0 : placeholder, (mask & 8) != 0 ? 0 : error, (mask & 16) != 0 ? 0 : radius);
    }
}
