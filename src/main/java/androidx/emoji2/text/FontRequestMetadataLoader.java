package androidx.emoji2.text;

import android.content.Context;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Loads the app's emoji font, downloaded through a font provider: context is the context, callback
 * the waiting callback (null when none), lock the lock.
 */
public class FontRequestMetadataLoader {
    public final Context context;
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;
    private final FontRequest request;

    public FontRequestMetadataLoader(Context context, FontRequest request,
            EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.callback = callback;
    }

    /** Fetches the font from its provider; its result code tells whether that worked. */
    public FontsContractCompat.FontInfo fetchFonts() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Ends the load: the callback is dropped. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
