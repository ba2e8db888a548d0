/*
 * Receiving side of the bitmap-fetch progress interface. Call 1 reads two longs and reports them,
 * in the order read, to BitmapFetchTask.reportProgress for the stored task; call 2 replies with a
 * fixed integer; any other code returns false as unhandled.
 */
package cast.media;

import android.os.Parcel;

public final class ProgressPublisherStub extends com.google.android.gms.internal.cast.BaseStub {
    public final BitmapFetchTask loader;

    public ProgressPublisherStub(BitmapFetchTask loader) {
        super("com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher");

        this.loader = loader;
    }

    @Override
    public final boolean N0(int i, Parcel source, Parcel dest) {
        switch(i) {
            case 1: {
                long l1 = source.readLong();
                long l2 = source.readLong();
                Long[] progress = {l1, l2};
                BitmapFetchTask.reportProgress(loader, progress);
                dest.writeNoException();
                return true;
            }
            case 2: {
                dest.writeNoException();
                dest.writeInt(12451000);
                return true;
            }
            default:
                return false;
        }
    }
}
