/*
 * Collects a source, label, frame bitmap and frame list, then turns them into a GifData. Its
 * finally block releases and clears the builder's bitmap and frame references whether construction
 * succeeded or threw.
 */
package app.gif.decode;

import android.graphics.Bitmap;

import java.util.ArrayList;

import refs.SharedRef;

public final class GifDataBuilder {

    public final GifSource source;
    public String label;
    public SharedRef<Bitmap> frameBitmap;
    public ArrayList frames;

    public GifDataBuilder(GifSource source) {
        this.source = source;
    }

    public final GifData build() {
        try {
            return new GifData(this);
        } finally {
            // GifData holds its own copies, so the builder's references are released
            SharedRef.release(this.frameBitmap);
            // After build the fields are left null, so a second build starts with no bitmap or
            // frame list from this builder.
            this.frameBitmap = null;
            SharedRef.releaseAll(this.frames);
            this.frames = null;
        }
    }
}
