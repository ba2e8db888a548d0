/*
 * Records network transfer time in milliseconds on a playback metrics builder and sets the flags
 * on a content info builder.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

public final class MetricsTransferBuilder {
    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long networkTransferDurationMillis) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
