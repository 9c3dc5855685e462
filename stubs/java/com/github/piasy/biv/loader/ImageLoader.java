// Stand-in for BigImageViewer: what BigImageViewer needs from an image loader.
package com.github.piasy.biv.loader;

import android.net.Uri;

public interface ImageLoader {
    void prefetch(Uri... uris);
}
