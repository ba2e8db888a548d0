package castinternal;

import android.os.IBinder;

/** The proxy to the cast service's binder. */
public final class CastServiceBinder extends com.google.android.gms.internal.cast.BaseProxy {
    public CastServiceBinder(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
