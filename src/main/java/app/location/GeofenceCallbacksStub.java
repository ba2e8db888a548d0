/*
 * Receives geofencer result transactions from the remote service and turns each into a status code
 * delivered to GeofencingCallbacks.onResult. Codes 1 and 2 carry a status plus a string array, and
 * code 3 a status plus a PendingIntent. The extra payload is read so the parcel is consumed in
 * order, then dropped. The cast means only GeofencingCallbacks subclasses can use this stub.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofenceCallbacksStub extends BinderStubBase {

    public GeofenceCallbacksStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    public final boolean onTransact(int code, Parcel data) throws RemoteException {
        switch (code) {
            case 1: {
                int statusCode = data.readInt();
                data.createStringArray();
                ((GeofencingCallbacks) this).onResult(statusCode);
                return true;
            }
            case 2: {
                int statusCode = data.readInt();
                data.createStringArray();
                ((GeofencingCallbacks) this).onResult(statusCode);
                return true;
            }
            case 3: {
                int statusCode = data.readInt();
                ParcelUtil.readParcelable(data, PendingIntent.CREATOR);
                ((GeofencingCallbacks) this).onResult(statusCode);
                return true;
            }
            // Returning false reports the transaction code as not handled.
            default:
                return false;
        }
    }
}
