/*
 * MediaPlayer error callback whose return value is fixed.
 */
package app.chat.ui;

import android.media.MediaPlayer;

/**
 * Leaves every playback error unhandled.
 */
public final class MediaErrorSuppressor implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // False lets the player go on to its completion listener.
        return false;
    }
}
