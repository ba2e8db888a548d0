/*
 * Creates the shared instance on the first ensureInstance call, and synchronization stops two
 * threads from both creating one.
 */
package app.codec;

public final class LazySingleton {
    public static LazySingleton instance;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new LazySingleton();
        }
    }
}
