/*
 * Forwards three unrelated callback kinds to one stored delegate, casting it to whatever type each
 * method needs. A bitmap goes to a CastPlayer tagged with 3, an auth response is cast to
 * PayloadResponse and its field a passed on, a string error code becomes a Status, and an unnamed
 * event is logged as an error event.
 */
package cast.media;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.AuthCallback;
import com.google.android.gms.internal.firebase_auth_api.AuthResponse;
import com.google.android.gms.internal.firebase_auth_api.AuthResponseCallback;
import com.google.android.gms.internal.firebase_auth_api.AuthResultCallback;

import analytics.EventListener;
import analytics.EventLogger;
import analytics.MeasurementHost;

import auth.ErrorStatus;

public final class CastSessionForwarder implements BitmapCallback, AuthResponseCallback, EventListener {
    /**
     * Only the method matching the delegate's real class can run; any other throws
     * ClassCastException.
     */
    public final Object delegate;

    public CastSessionForwarder(AuthCallback callback) {
        delegate = callback;
    }

    public CastSessionForwarder(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        ((CastPlayer) delegate).onBitmapLoaded(bitmap, 3);
    }

    @Override
    public final void e(AuthResponse result) {
        // Every response reaching here is assumed to be a PayloadResponse.
        com.google.android.gms.internal.firebase_auth_api.PayloadResponse response = (com.google.android.gms.internal.firebase_auth_api.PayloadResponse) result;
        ((AuthResultCallback) delegate).a(response.a);
    }

    @Override
    public final void zza(String string) {
        Status status = ErrorStatus.fromCode(string);
        ((AuthResultCallback) delegate).c(status);
    }

    @Override
    public final void onEvent(String string, Bundle bundle) {
        // A non-empty name always throws, so only unnamed events reach the log.
        if(!TextUtils.isEmpty(string)) {
            ((EventLogger) delegate).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventLogger logger = (EventLogger) delegate;
        ((MeasurementHost) logger.host).clock.getClass();
        // Logged with origin auto and name _err, stamped with the current wall-clock time in
        // milliseconds.
        logger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }
}
