/*
 * Maps an index to the mapper's result for items at that index; because NullItemMapper is passed
 * in, the result is always null.
 */
package app.onboarding.ui

class IndexedItemMapper(val items: List<*>, mapper: NullItemMapper) : Function1<Int, Any?> {
  val mapper: Function1<Any?, Any?> = mapper

  override operator fun invoke(it: Int): Any? = mapper.invoke(this.items[it])
}
