// Stand-in for BigImageViewer's Fresco loader: prefetches images into Fresco's disk cache.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.ImageLoader;

public final class FrescoImageLoader implements ImageLoader {
    private FrescoImageLoader() {
    }

    /** Initialises Fresco if that has not been done yet. */
    public static FrescoImageLoader with(Context appContext) {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(appContext);
        return new FrescoImageLoader();
    }

    @Override
    public void prefetch(Uri... uris) {
        for (Uri uri : uris) {
            Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(uri), null);
        }
    }
}
