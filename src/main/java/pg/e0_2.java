package pg;

import android.os.Build;

/** Facts about the device the media code runs on. */
public final class e0_2 {
    private e0_2() {
    }

    /** The Android API level. */
    public static final int a = Build.VERSION.SDK_INT;
}
