// Stand-in for BigImageViewer: holds the image loader set at start-up and prefetches through it.
package com.github.piasy.biv;

import android.net.Uri;

import com.github.piasy.biv.loader.ImageLoader;

public final class BigImageViewer {
    private static ImageLoader sImageLoader;

    public static void initialize(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader imageLoader() {
        if (sImageLoader == null) {
            throw new IllegalStateException("You must initialize BigImageViewer before use it!");
        }
        return sImageLoader;
    }

    public static void prefetch(Uri... uris) {
        imageLoader().prefetch(uris);
    }
}
