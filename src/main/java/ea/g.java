package ea;

import android.util.Log;

/** Listens to taps on views of a screen; d is the screen's name. */
public class g {
    public final String d;

    public g(String screenName) {
        this.d = screenName;
    }

    /** Reports predicted events. */
    public static final class a_2 {
        private a_2() {
        }

        public static void c(String event, String buttonText, float[] features) {
            Log.d("PredictedEvent", event + " for \"" + buttonText + "\"");
        }
    }
}
