package ea;

import android.util.Log;

/** Listens to taps on views of a screen; screenName is the screen's name. */
public class ViewOnClickListener {
    public final String screenName;

    public ViewOnClickListener(String screenName) {
        this.screenName = screenName;
    }

    /** Reports predicted events. */
    public static final class Companion {
        private Companion() {
        }

        public static void processPredictedResult(String event, String buttonText, float[] features) {
            Log.d("PredictedEvent", event + " for \"" + buttonText + "\"");
        }
    }
}
