package app.lanvaro;

public interface Injector {
    /**
     * Injection entry point for LanvaRoFragment instances.
     */
    void inject(LanvaRoFragment lanvaRoFragment);
}
