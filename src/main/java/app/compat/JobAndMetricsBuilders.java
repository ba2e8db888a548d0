/*
 * Marks a job builder as expedited and sets a stream type on a playback metrics builder.
 */
package app.compat;

import android.app.job.JobInfo;
import android.media.metrics.PlaybackMetrics;

public final class JobAndMetricsBuilders {
    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int streamType) {
        builder.setStreamType(streamType);
    }
}
