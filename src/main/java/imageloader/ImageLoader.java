package imageloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import imageoptions.ImageOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image from its address (http, https or file) off the main thread and sets it on an
 * ImageView: ImageLoader.with(activity).request().load(address).apply(options).into(view).
 */
public class ImageLoader {
    public static final String TAG = "ImageLoader";

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /** The newest address each view was handed; used on the main thread only. */
    private static final Map<ImageView, String> NEWEST = new WeakHashMap<ImageView, String>();

    private final Activity activity;

    private ImageLoader(Activity activity) {
        this.activity = activity;
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(activity);
    }

    public Request request() {
        return new Request();
    }

    public class Request {
        private String address;
        private ImageOptions options = new ImageOptions();

        public Request load(String address) {
            this.address = address;
            return this;
        }

        public Request apply(ImageOptions options) {
            this.options = options;
            return this;
        }

        public void into(final ImageView view) {
            final String address = this.address;
            NEWEST.put(view, address);
            if (options.clearWhileLoading) {
                view.setImageDrawable(null);
            }
            if (options.centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = decode(address);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A view handed a newer address meanwhile keeps the newer one.
                            if (bitmap != null && Objects.equals(address, NEWEST.get(view))) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        }
    }

    private static Bitmap decode(String address) {
        try (InputStream in = new URL(address).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.w(TAG, "Cannot load " + address, e);
            return null;
        }
    }
}
