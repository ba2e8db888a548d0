package castmodel;

import android.os.Parcelable;

/** A request to the cast service with its options. */
public final class CastRequest {
    public final Parcelable options;

    public CastRequest(Parcelable options) {
        this.options = options;
    }
}
