package wc;

import android.app.ActivityManager;
import android.util.Log;
import java.util.List;

/** Looks for processes of the app that are not responding. */
public final class AnrDetector {
    private AnrDetector() {
    }

    /** Logs each of the app's processes that the system reports as not responding. */
    public static void checkProcessError(ActivityManager activityManager) {
        List<ActivityManager.ProcessErrorStateInfo> errors = activityManager.getProcessesInErrorState();
        if (errors == null) {
            return;
        }
        for (ActivityManager.ProcessErrorStateInfo info : errors) {
            if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                Log.w("AnrDetector", info.processName + " is not responding: " + info.shortMsg);
            }
        }
    }
}
