/*
 * Stand-in for Juspay HyperSDK's service holder (a payment service; not served by the registry).
 * It takes no payment: every transaction it is asked to process comes back unpaid, as the SDK
 * reports a payment the user left ("user_aborted"). Only a test's own call to setTestStatus can
 * make it report another status. Requests that only read (getPaymentMethods) answer with the
 * methods this stand-in knows of: none. Events are posted to the main thread, as the SDK does.
 */
package in.juspay.hyperinteg;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HyperServiceHolder {
    private static String testStatus = null;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final JuspayResponseHandler responseHandler = new JuspayResponseHandler() {};
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised = false;

    public HyperServiceHolder(FragmentActivity activity) {
    }

    /** For tests only: the status that processed transactions report from now on (null: unpaid). */
    public static void setTestStatus(String status) {
        testStatus = status;
    }

    public void setCallback(HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void initiate(JSONObject payload) {
        initialised = true;
        send("initiate_result", false, new JSONObject(), null);
    }

    public void process(JSONObject request) {
        JSONObject payload = request.optJSONObject("payload");
        String action = payload == null ? "" : payload.optString("action");
        JSONObject result = new JSONObject();
        try {
            result.put("action", action);
            if (action.equals("getPaymentMethods")) {
                result.put("paymentMethods", new JSONArray());
                result.put("status", "success");
                send("process_result", false, result, null);
            } else if (testStatus != null) {
                result.put("status", testStatus);
                send("process_result", false, result, null);
            } else {
                result.put("status", "user_aborted");
                send("process_result", true, result, "Payment was not completed");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(String event, boolean error, JSONObject payload, String errorMessage) {
        try {
            if (!payload.has("status")) payload.put("status", "success");
            JSONObject data = new JSONObject();
            data.put("event", event);
            data.put("error", error);
            data.put("payload", payload);
            if (errorMessage != null) data.put("errorMessage", errorMessage);
            handler.post(() -> {
                if (callback != null) callback.onEvent(data, responseHandler);
            });
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
