/*
 * Records the number of bytes read from the network on a playback metrics builder.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;

public final class MetricsBytesBuilder {
    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }
}
