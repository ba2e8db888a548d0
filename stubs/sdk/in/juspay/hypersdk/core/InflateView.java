/*
 * Stand-in for Juspay HyperSDK's view inflater (a payment SDK the registry does not serve). Views
 * it builds report their clicks, by event name, to the listener set on it.
 */
package in.juspay.hypersdk.core;

import android.view.View;

public class InflateView {
    /** Receives each event a view raises. */
    public interface EventListener {
        void onEvent(String event, View view);
    }

    private EventListener listener;

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /** A long click: reported as the event; true, as it is consumed. */
    public static boolean c(InflateView inflater, String event, View view) {
        i(inflater, event, view);
        return true;
    }

    /** A click: reported as the event. */
    public static void i(InflateView inflater, String event, View view) {
        if (inflater.listener != null) inflater.listener.onEvent(event, view);
    }
}
