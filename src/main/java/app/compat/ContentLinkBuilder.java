/*
 * Sets the link URI on a content info builder being assembled.
 */
package app.compat;

import android.net.Uri;
import android.view.ContentInfo;

public final class ContentLinkBuilder {
    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
