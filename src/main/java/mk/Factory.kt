package mk

/** Builds a component from the components already registered. */
interface Factory {
    fun create(x: ServiceLocator): Any
}
