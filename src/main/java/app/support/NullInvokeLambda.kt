package app.support

// Selector that yields null for every item.
internal object NullInvokeLambda : (Any?) -> Any? {
  /**
   * The item is never read, so a null item also gives null.
   */
  override fun invoke(item: Any?): Any? {
    return null
  }
}
