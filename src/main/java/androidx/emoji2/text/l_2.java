package androidx.emoji2.text;

import android.content.Context;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/** The app's emoji font config: the emoji font is downloaded through a font provider. */
public class l_2 {
    /** Told when the emoji metadata is loaded (b) or failed to load (a). */
    public interface LoaderCallback {
        void b(MetadataRepo repo);

        void a(Throwable error);
    }

    /** Loads the emoji font: a is the context, h the waiting callback (null when none), d the lock. */
    public static class b_2 {
        public final Context a;
        public final Object d = new Object();
        public LoaderCallback h;
        private final FontRequest request;

        public b_2(Context context, FontRequest request, LoaderCallback callback) {
            this.a = context.getApplicationContext();
            this.request = request;
            this.h = callback;
        }

        /** Fetches the font from its provider; its result code tells whether that worked. */
        public FontsContractCompat.FontInfo d() throws Exception {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(a, null, request);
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
        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
