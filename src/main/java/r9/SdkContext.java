package r9;

import android.content.Context;

/** Holds the application context for the SDK code that runs outside components. */
public final class SdkContext {
    private static volatile Context context;

    private SdkContext() {
    }

    public static void set(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** The application context; fails if none was set. */
    public static Context getApplicationContext() {
        Context current = context;
        if (current == null) {
            throw new IllegalStateException("The application context has not been set");
        }
        return current;
    }
}
