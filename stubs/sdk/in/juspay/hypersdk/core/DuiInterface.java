/*
 * Stand-in for Juspay HyperSDK's JavaScript interface of its dynamic UI (a payment SDK the registry
 * does not serve). Only what the app's code calls; events go to the tracker.
 */
package in.juspay.hypersdk.core;

public class DuiInterface {
    private final SdkTracker tracker = new SdkTracker();

    /** The page asks for an action with a payload; it is reported to the tracker. */
    public static void h(DuiInterface ui, String action, String payload, SdkTracker tracker) {
        if (tracker != null) tracker.trackException("dui_" + action, null);
    }

    /** The page sends a message; nothing answers it here. */
    public static void j(DuiInterface ui, String message) {
        ui.tracker.trackException("dui_message", null);
    }

    /** The UI is reset: nothing is shown. */
    public static void g(DuiInterface ui) {
        ui.tracker.trackException("dui_reset", null);
    }
}
