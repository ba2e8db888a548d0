/*
 * Loads one image from a web address or a content URI on a background thread, then hands the
 * bitmap to the loader's callback on the main thread. doInBackground picks the stream by scheme,
 * decodes it, and scales it when both sizes are positive. onPostExecute reports the result, which
 * is null on any failure, and then clears loader.task.
 */
package cast.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Fetches one image off the main thread, scaled to width by height when both are set, for a BitmapLoader. */
public final class BitmapFetchTask extends AsyncTask<Uri, Long, Bitmap> {
    private final Context context;
    private final int width;
    private final int height;
    private final BitmapLoader loader;

    public BitmapFetchTask(Context context, int width, int height, BitmapLoader loader) {
        // The application context is kept so that the task does not hold the calling activity
        // while it runs.
        this.context = context.getApplicationContext();
        this.width = width;
        this.height = height;
        this.loader = loader;
    }

    /** Bytes read so far and in all, as the fetch reports them. */
    public static void reportProgress(BitmapFetchTask call, Long[] progress) {
        call.publishProgress(progress);
    }

    @Override
    protected Bitmap doInBackground(Uri... uris) {
        // Only the first URI is fetched; any further ones are ignored.
        Uri uri = uris[0];
        // A scheme other than http or https goes to the content resolver, which can return null; a
        // null stream gives a null bitmap.
        try (InputStream in = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())
                ? new URL(uri.toString()).openStream()
                : context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            // Scaling needs both sizes, so a width of 200 with a height of 0 keeps the decoded
            // size.
            if (bitmap != null && width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return bitmap;
        } catch (IOException e) {
            Log.w("BitmapFetchTask", "Unable to fetch " + uri, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        BitmapCallback callback = loader.callback;
        if (callback != null) {
            callback.onBitmapReady(bitmap);
        }
        loader.task = null;
    }
}
