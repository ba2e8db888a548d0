package config;

import android.graphics.drawable.Drawable;

/** The session recorder's configuration: its state flags and the app it runs in. */
public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    /** What the recorder is doing. */
    public static final class State {
        public volatile boolean sleeping;
        public volatile boolean pausePending;
    }

    /** The app being recorded. */
    public static final class AppContext {
        public Drawable appIcon;
    }

    public final State state = new State();
    public final AppContext context = new AppContext();

    public static ConfigProvider instance() {
        return INSTANCE;
    }

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }
}
