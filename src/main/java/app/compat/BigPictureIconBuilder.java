/*
 * Static pass-throughs to platform builders: one gives a big-picture notification style its
 * picture as an Icon, the other records an audio underrun count on a playback metrics builder.
 */
package app.compat;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.media.metrics.PlaybackMetrics;

public final class BigPictureIconBuilder {
    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon bigPicture) {
        bigPictureStyle.bigPicture(bigPicture);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
        builder.setAudioUnderrunCount(audioUnderrunCount);
    }
}
