package tc;

import android.content.Context;

/** App information. */
public final class f0_2 {
    private f0_2() {
    }

    /** The app's name as the launcher shows it. */
    public static String l(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
