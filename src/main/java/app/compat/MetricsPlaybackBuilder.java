/*
 * Sets a metrics builder's playback type, and calls a view's receive-content setter with a null
 * listener, which restores default handling.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;
import android.view.View;

public final class MetricsPlaybackBuilder {
    public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }

    public static void setContentReceiver(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
