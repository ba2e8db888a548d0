/*
 * Records the media duration, in milliseconds, on a playback metrics builder being assembled.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;

public final class MetricsDurationBuilder {
    public static void setMediaDuration(PlaybackMetrics.Builder builder, long mediaDurationMillis) {
        builder.setMediaDurationMillis(mediaDurationMillis);
    }
}
