package syvanix.com.cqtravel.utility;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Fetches a decoded bitmap through Fresco's image pipeline
 * (Fresco must be initialised) and reports it on the UI thread.
 */
public class FrescoLoadUtil {
    private static final FrescoLoadUtil ourInstance = new FrescoLoadUtil();

    public interface FrescoBitmapCallback<T> {
        /**
         * The bitmap belongs to Fresco's cache and is valid only until this method returns; copy
         * it to keep it.
         */
        void onSuccess(Uri uri, T result);

        void onFailure(Uri uri, Throwable throwable);

        void onCancel(Uri uri);
    }

    private FrescoLoadUtil() {
    }

    public static FrescoLoadUtil getInstance() {
        return ourInstance;
    }

    public void loadImageBitmap(String url, final FrescoBitmapCallback<Bitmap> callback) {
        final Uri uri = Uri.parse(url);
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(uri), null);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // A result that is not a bitmap (e.g. an animation) comes as null.
                if (bitmap != null) {
                    callback.onSuccess(uri, bitmap);
                } else {
                    callback.onFailure(uri, new IllegalStateException("not a bitmap: " + uri));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                callback.onFailure(uri, dataSource.getFailureCause());
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                callback.onCancel(uri);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
