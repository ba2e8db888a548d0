/*
 * Static pass-throughs that set a big-picture notification style's content description and record
 * the number of dropped video frames on a playback metrics builder.
 */
package app.compat;

import android.app.Notification;
import android.media.metrics.PlaybackMetrics;

public final class BigPictureTextBuilder {
    public static void setContentDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence contentDescription) {
        bigPictureStyle.setContentDescription(contentDescription);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }
}
