/*
 * Client side of the bitmap-fetch interface: fetchBitmap writes the URI into an outgoing parcel,
 * makes call 1 on the binder under the descriptor given to the base class, reads a Bitmap from the
 * reply and recycles the reply before returning.
 */
package cast.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapTaskProxy extends com.google.android.gms.internal.cast.BaseProxy implements BitmapTask {
    public BitmapTaskProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask");
    }

    @Override
    public final Bitmap fetchBitmap(Uri uri) throws RemoteException {
        Parcel source = N0();
        com.google.android.gms.internal.cast.ParcelableCodec.b(source, uri);
        Parcel dest = C2(source, 1);
        Bitmap bitmap = com.google.android.gms.internal.cast.ParcelableCodec.a(dest, Bitmap.CREATOR);
        dest.recycle();
        return bitmap;
    }
}
