package app.gifs.ui

/**
 * No-op retry callback, used until a NetworkState supplies its own.
 */
object EmptyAction : () -> Unit {
  override fun invoke() {
    // do nothing
  }
}
