/*
 * Abstract receiving side of the bitmap-fetch interface; subclasses provide fetchBitmap.
 */
package cast.media;

public abstract class BitmapTaskStub extends com.google.android.gms.internal.cast.BaseStub implements BitmapTask {
    public static final int STUB_ID = 0;

    protected BitmapTaskStub() {
        super(null);
    }
}
