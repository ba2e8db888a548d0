/*
 * Stand-in for Juspay HyperSDK's event tracker (a payment SDK the registry does not serve): what it
 * is told is written to the log.
 */
package in.juspay.hypersdk.core;

import android.util.Log;

public class SdkTracker {
    /** Records an exception raised in the SDK. */
    public void trackException(String label, Throwable error) {
        Log.w("SdkTracker", label, error);
    }
}
