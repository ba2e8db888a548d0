package app.core2

object ListenerRegistry {

    interface Listener
    @JvmField
    var instance: ListenerImpl? = null

    /**
     * Returns the stored instance without locking; otherwise creates one and stores it while
     * holding the registry class lock.
     */
    @JvmStatic
    fun getInstance(): ListenerImpl =
        instance ?: synchronized(ListenerRegistry::class.java) {
            ListenerImpl().also { instance = it }
        }

    // Only makes sure the shared instance exists
    @JvmStatic
    fun reset() {
        getInstance()
    }

    // Only makes sure the shared instance exists; the name is not used
    @JvmStatic
    fun resetFor(name: String) {
        getInstance()
    }

    // Creates the shared instance if needed, but always reports inactive
    @JvmStatic
    fun isActive(): Boolean {
        getInstance()
        return false
    }
}
