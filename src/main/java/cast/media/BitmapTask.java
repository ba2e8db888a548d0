/*
 * Binder-style interface with one call that fetches a bitmap for a URI and may throw
 * RemoteException.
 */
package cast.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface BitmapTask extends IInterface {
    Bitmap fetchBitmap(Uri uri) throws RemoteException;
}
