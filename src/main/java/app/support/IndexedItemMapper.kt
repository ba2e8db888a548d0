/*
 * Turns a list position into a mapped value: invoke(index) looks up items[index] and passes that
 * element to mapper.
 */
package app.support

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class IndexedItemMapper(
    private val items: List<*>,
    private val mapper: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper.invoke(items[index])
}
