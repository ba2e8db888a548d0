/*
 * Sets the stream source on a playback metrics builder and attaches an extras Bundle to a content
 * info builder.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;
import android.os.Bundle;
import android.view.ContentInfo;

public final class MetricsSourceBuilder {
    public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
