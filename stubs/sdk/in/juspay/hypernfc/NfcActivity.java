/*
 * Stand-in for Juspay HyperSDK's NFC card reader screen (a payment SDK the registry does not
 * serve). No card is read: x() finishes the screen, w() shows the card-tap hint image.
 */
package in.juspay.hypernfc;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public class NfcActivity extends Activity {
    /** Ends the reading: the screen closes. */
    public static void x(NfcActivity activity) {
        activity.finish();
    }

    /** Shows the hint image. */
    public static void w(NfcActivity activity, ImageView hint) {
        if (hint != null) hint.setVisibility(View.VISIBLE);
    }
}
