/*
 * Stand-in for Juspay HyperSDK's payments callback (see HyperServiceHolder): receives each event
 * the SDK sends, as a JSON object with "event" and "payload".
 */
package in.juspay.hypersdk.ui;

import in.juspay.hypersdk.data.JuspayResponseHandler;
import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject event, JuspayResponseHandler handler);
}
