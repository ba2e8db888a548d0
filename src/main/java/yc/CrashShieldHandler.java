package yc;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Shields the app from crashes in optional features: a class or object that threw once is marked,
 * and callers skip it from then on.
 */
public final class CrashShieldHandler {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashShieldHandler() {
    }

    /** Records that target threw error; target is skipped from now on. */
    public static void handleThrowable(Throwable error, Object target) {
        crashing.add(target);
        Log.w("CrashShield", "Disabled after a failure: " + target, error);
    }

    /** Whether target threw before. */
    public static boolean isObjectCrashing(Object target) {
        return crashing.contains(target);
    }
}
