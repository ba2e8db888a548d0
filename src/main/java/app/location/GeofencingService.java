/*
 * Client-side view of the remote location manager service: adding and removing geofences, current
 * and last location, and activity and location update requests. Geofence results arrive
 * asynchronously through the GeofencingCallbacks argument rather than as return values.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import common.CancelToken;

import locationapi.ActivityUpdatesRequest;
import locationapi.CurrentLocationCallback;
import locationapi.CurrentLocationRequest;
import locationapi.GeofenceRemovalRequest;
import locationapi.GeofencingRequest;

public interface GeofencingService extends IInterface {

    void addGeofences(GeofencingRequest request, PendingIntent intent, GeofencingCallbacks callback) throws RemoteException;

    void removeGeofences(GeofenceRemovalRequest request, GeofencingCallbacks callback) throws RemoteException;

    void setLocationStatus(ActivityCallback callback) throws RemoteException;

    /**
     * The returned CancelToken is null when the service sends no binder back, so callers must
     * check it before cancelling.
     */
    CancelToken getCurrentLocation(CurrentLocationRequest request, CurrentLocationCallback callback) throws RemoteException;

    @Deprecated
    void flushLocations() throws RemoteException;

    void requestLocationUpdates(LocationUpdatesCallback callback) throws RemoteException;

    void requestActivityUpdates(ActivityUpdatesRequest request, LocationSettingsCallback callback) throws RemoteException;

    void removeLocationUpdates(LocationRequestData request) throws RemoteException;

    @Deprecated
    Location getLastLocation() throws RemoteException;

}
