package com.google.android.gms.internal.cast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of the cast service stubs: each incoming call is handed to N0. */
public abstract class BaseStub extends Binder implements IInterface {
    protected BaseStub(String descriptor) {
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles call code; false when the code is unknown. */
    public boolean N0(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return N0(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
