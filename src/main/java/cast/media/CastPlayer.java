package cast.media;

import android.graphics.Bitmap;
import castclient.MediaClient;

/** The cast mini-player: shows the artwork of what plays and controls it through mediaClient. */
public abstract class CastPlayer {
    public MediaClient mediaClient;

    /** The artwork for slot is loaded (null if it could not be). */
    public abstract void onBitmapLoaded(Bitmap bitmap, int slot);

    public abstract void refresh(boolean force);
}
