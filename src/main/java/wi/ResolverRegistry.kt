package wi

/** Every resolvable value the app has registered. */
object ResolverRegistry {
    val all = ArrayList<Resolvable>()
}
