package app.media;

import android.app.Activity;
import android.content.Context;
import java.lang.ref.WeakReference;

/** The screen the recorder is on: current is its activity; active while recording runs. */
public final class ScreenContext {
    private static final ScreenContext INSTANCE = new ScreenContext();

    public static volatile boolean active;
    public static WeakReference<Activity> current;
    public static Context context;
    /** How many times the screen was read again. */
    public static int refreshCount;

    private ScreenContext() {
    }

    public static ScreenContext getInstance() {
        return INSTANCE;
    }

    /** Reads the current screen again, as after a pause. */
    public static void refresh() {
        refreshCount++;
    }
}
