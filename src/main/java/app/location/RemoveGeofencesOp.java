/*
 * Queues removal of geofences as an API operation. On execute it sends the removal request to the
 * GeofencingService binder, with a GeofencingCallbacks wrapper that reports the result to this
 * operation.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.Preconditions;

import locationapi.GeofenceRemovalRequest;

public final class RemoveGeofencesOp extends GeofenceBaseOp {

    public final GeofenceRemovalRequest geofencingRequest;

    public RemoveGeofencesOp(GoogleApiClient client, GeofenceRemovalRequest request) {
        super(client, 0);
        this.geofencingRequest = request;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.Api.AnyClient client) throws RemoteException {
        ServiceClient serviceClient = (ServiceClient) client;
        // A null request is accepted by the constructor and only rejected here, with a
        // NullPointerException.
        Preconditions.checkNotNull(this.geofencingRequest, "removeGeofencingRequest can't be null.");
        ((GeofencingService) serviceClient.getService()).removeGeofences(this.geofencingRequest, new GeofencingCallbacks(this));
    }

}
