package walks

/** A fragment listing walks that can be loaded again. */
fun interface WalksFragment {
    fun reload()
}
