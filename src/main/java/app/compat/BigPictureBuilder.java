/*
 * Sets whether a big-picture notification style keeps showing its picture when the notification is
 * collapsed.
 */
package app.compat;

import android.app.Notification;

public final class BigPictureBuilder {
    public static void showWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean show) {
        bigPictureStyle.showBigPictureWhenCollapsed(show);
    }
}
