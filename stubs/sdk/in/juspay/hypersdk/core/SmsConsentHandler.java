/*
 * Stand-in for Juspay HyperSDK's SMS consent handler (a payment SDK the registry does not serve).
 * No SMS is read here; a failure to ask for consent is reported to the tracker.
 */
package in.juspay.hypersdk.core;

public class SmsConsentHandler {
    /** Asking for SMS consent failed. */
    public static void a(SdkTracker tracker, Exception error) {
        if (tracker != null) tracker.trackException("sms_consent", error);
    }

    /** Asking for SMS consent went through; nothing is read here, so nothing follows. */
    public static void d(SdkTracker tracker, Void result) {
    }
}
