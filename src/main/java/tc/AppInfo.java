package tc;

import android.content.Context;

/** App information. */
public final class AppInfo {
    private AppInfo() {
    }

    /** The app's name as the launcher shows it. */
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
