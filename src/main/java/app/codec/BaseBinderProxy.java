package app.codec;

import android.os.IBinder;
import android.os.IInterface;

/** Base of the proxies to a bound service: remote is its binder, descriptor the interface name. */
public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
