/*
 * Client-side binder proxy for FusedLocationCallback, tied to the interface descriptor passed to
 * BinderProxyBase.
 */
package app.location;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends BinderProxyBase implements FusedLocationCallback {

    public FusedLocationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

}
