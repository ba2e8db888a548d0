package mk

/** Looks up the registered component of a type. */
interface ServiceLocator {
    fun <T> get(type: Class<T>): T
}
