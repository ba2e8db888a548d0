/*
 * Holds a decoded GIF's source and label, plus its own SharedRef copies of a frame bitmap and a
 * frame list, all taken from a GifDataBuilder.
 */
package app.gif.decode;

import android.graphics.Bitmap;

import java.util.ArrayList;

import refs.SharedRef;

public final class GifData {

    public final GifSource source;
    public final String label;
    public SharedRef<Bitmap> frameBitmap;
    public ArrayList frames;

    /**
     * Reads the builder's fields while they still hold references. GifDataBuilder.build releases
     * them only after this constructor returns or throws.
     */
    public GifData(GifDataBuilder gifDataBuilder) {
        GifSource source = gifDataBuilder.source;
        // throws if the builder has no source
        source.getClass();
        this.source = source;
        this.frameBitmap = SharedRef.copy(gifDataBuilder.frameBitmap);
        this.frames = SharedRef.copyAll(gifDataBuilder.frames);
        this.label = gifDataBuilder.label;
    }
}
