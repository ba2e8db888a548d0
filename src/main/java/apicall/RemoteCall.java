package apicall;

import android.os.RemoteException;

/** A call made on a connected service client; the outcome goes to result. */
public interface RemoteCall {
    void execute(com.google.android.gms.common.api.Api.AnyClient client, Object result) throws RemoteException;
}
