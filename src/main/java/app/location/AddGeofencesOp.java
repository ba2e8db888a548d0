/*
 * Queues a geofence registration as an API operation. It keeps the request and the PendingIntent
 * until execute runs against a ServiceClient. It then hands both to the GeofencingService binder,
 * along with a GeofencingCallbacks wrapper that reports the outcome back to this operation.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.Preconditions;

import locationapi.GeofencingRequest;

public final class AddGeofencesOp extends GeofenceBaseOp {

    public final GeofencingRequest geofencingRequest;
    public final PendingIntent pendingIntent;

    public AddGeofencesOp(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        // GeofenceBaseOp ignores this int and always passes 2 to ApiOperation, so changing 0 here
        // has no effect.
        super(client, 0);
        this.geofencingRequest = request;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.Api.AnyClient client) throws RemoteException {
        ServiceClient serviceClient = (ServiceClient) client;
        // Nulls are only rejected here, at execution, not in the constructor; checkNotNull throws
        // NullPointerException with the given message.
        Preconditions.checkNotNull(this.geofencingRequest, "geofencingRequest can't be null.");
        Preconditions.checkNotNull(this.pendingIntent, "PendingIntent must be specified.");
        ((GeofencingService) serviceClient.getService()).addGeofences(this.geofencingRequest, this.pendingIntent, new GeofencingCallbacks(this));
    }

}
