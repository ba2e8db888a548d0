/*
 * Binder interface through which the location service delivers location results and a bare event
 * notification.
 */
package app.location;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationCallback extends IInterface {

    void onEvent() throws RemoteException;

    void onLocationResult(LocationResult result) throws RemoteException;

}
