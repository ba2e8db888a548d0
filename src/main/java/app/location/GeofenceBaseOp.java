package app.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import apicall.ApiOperation;
import apiresult.Result;

/**
 * Shared base for geofence operations whose whole result is a Status.
 */
public abstract class GeofenceBaseOp extends ApiOperation {

    // The int argument is ignored; the base operation always receives 2.
    public GeofenceBaseOp(GoogleApiClient client, int unused) {
        super(client, 2);
    }

    /**
     * A failed status is itself the result, so no wrapper is built.
     */
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

}
