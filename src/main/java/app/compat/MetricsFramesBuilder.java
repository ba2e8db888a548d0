/*
 * Records how many video frames were played on a playback metrics builder.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;

public final class MetricsFramesBuilder {
    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }
}
