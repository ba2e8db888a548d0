package app.lifecycle

/**
 * Classes that need to be initialized at app bootstrap can implement this interface
 */
interface Bootstrappable {

    /**
     * Called synchronously, on the caller's thread, from ServiceLauncher.bootstrap.
     */
    fun bootstrap()

}
