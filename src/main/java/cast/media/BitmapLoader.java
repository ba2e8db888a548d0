/*
 * Keeps one bitmap fetch task at a time, run on the shared AsyncTask thread pool. load with a new
 * URI cancels any running task, records the URI and starts a BitmapFetchTask sized from the hints;
 * load with null, or cancel, stops the task and forgets the URI.
 */
package cast.media;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import castclient.BitmapHints;
import com.google.android.gms.common.internal.Preconditions;

public final class BitmapLoader {
    public final Context context;
    public final BitmapHints options;
    public BitmapFetchTask task;
    public Uri uri;
    public BitmapCallback callback;

    /**
     * Construct a new BitmapLoader with default options.
     */
    public BitmapLoader(Context context) {
        this(context, new BitmapHints(-1, 0, 0));
    }

    /**
     * Construct a new BitmapLoader with specified options.
     */
    public BitmapLoader(Context context, @NonNull BitmapHints options) {
        this.context = context;
        this.options = options;

        cancel();
    }

    public final void load(Uri uri) {
        if(uri == null) {
            cancel();
        } else if(!uri.equals(this.uri)) {
            cancel();

            this.uri = uri;

            // Either dimension being zero sends 0x0, so a hint such as 300x0 is never half
            // applied.
            if(options.width == 0 || options.height == 0) {
                task = new BitmapFetchTask(context, 0, 0, this);
            } else {
                task = new BitmapFetchTask(context, options.width, options.height, this);
            }

            Preconditions.checkNotNull(task);
            Preconditions.checkNotNull(this.uri);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.uri);
        }
    }

    public final void cancel() {
        if(task != null) {
            task.cancel(true);
            task = null;
        }

        uri = null;
    }
}
