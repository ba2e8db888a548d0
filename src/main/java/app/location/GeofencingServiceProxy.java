/*
 * Marshals each GeofencingService call into a binder Parcel and sends it to the remote location
 * manager under a fixed transaction code. Most methods write their arguments in declaration order
 * and go through the shared transact helper. getCurrentLocation and getLastLocation instead call
 * the binder directly, because they must read a reply parcel, and they recycle both parcels
 * themselves. The codes and the argument order form the wire contract with the remote service, so
 * neither can change on one side alone.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import common.CancelToken;
import common.CancelTokenProxy;

import locationapi.ActivityUpdatesRequest;
import locationapi.CurrentLocationCallback;
import locationapi.CurrentLocationRequest;
import locationapi.GeofenceRemovalRequest;
import locationapi.GeofencingRequest;

public final class GeofencingServiceProxy extends BinderProxyBase implements GeofencingService {

    public GeofencingServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void addGeofences(GeofencingRequest request, PendingIntent intent, GeofencingCallbacks callback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, request);
        ParcelUtil.writeParcelable(data, intent);
        ParcelUtil.writeStrongInterface(data, callback);
        // 57 selects the remote method, and the remote side reads request, intent and callback in
        // exactly this order.
        transact(data, 57);
    }

    @Override
    public final void removeGeofences(GeofenceRemovalRequest request, GeofencingCallbacks callback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, request);
        ParcelUtil.writeStrongInterface(data, callback);
        transact(data, 74);
    }

    @Override
    public final void setLocationStatus(ActivityCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        int i = ParcelUtil.marker;
        data.writeInt(0);
        ParcelUtil.writeStrongInterface(data, callback);
        transact(data, 84);
    }

    @Override
    public final CancelToken getCurrentLocation(CurrentLocationRequest request, CurrentLocationCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, request);
        ParcelUtil.writeStrongInterface(data, callback);
        // A reply parcel is needed here because the call returns a binder. The data parcel is
        // recycled in finally on every path.
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(87, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, before
            // the payload is read.
            reply.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled before rethrowing. On success it stays
            // open until the token has been read below.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        IBinder readStrongBinder = reply.readStrongBinder();
        int i = CancelToken.Stub.marker;
        CancelToken cancelToken;
        // A null binder yields a null token instead of a proxy.
        if (readStrongBinder == null) {
            cancelToken = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            // If the binder lives in this process, queryLocalInterface returns the local
            // CancelToken and it is used directly; otherwise calls go through a CancelTokenProxy.
            cancelToken = queryLocalInterface instanceof CancelToken ? (CancelToken) queryLocalInterface : new CancelTokenProxy(readStrongBinder);
        }
        reply.recycle();
        return cancelToken;
    }

    @Override
    public final void flushLocations() throws RemoteException {
        Parcel data = obtainParcel();
        int i = ParcelUtil.marker;
        data.writeInt(0);
        transact(data, 12);
    }

    @Override
    public final void requestLocationUpdates(LocationUpdatesCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, callback);
        transact(data, 59);
    }

    @Override
    public final void requestActivityUpdates(ActivityUpdatesRequest request, LocationSettingsCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, request);
        ParcelUtil.writeStrongInterface(data, callback);
        transact(data, 82);
    }

    @Override
    public final void removeLocationUpdates(LocationRequestData request) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, request);
        transact(data, 75);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        Parcel data = obtainParcel();
        Parcel reply = Parcel.obtain();
        try {
            // Transaction 7 sends an empty argument parcel and reads a Location from the reply via
            // Location.CREATOR.
            binder.transact(7, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Location location = (Location) ParcelUtil.readParcelable(reply, Location.CREATOR);
        // The reply is recycled only after the Location has been unparcelled from it.
        reply.recycle();
        return location;
    }
}
