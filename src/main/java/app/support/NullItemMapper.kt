/*
 * A single shared one-argument function that ignores its argument and always returns null.
 */
package app.support

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object NullItemMapper : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(selected: Any?): Any? = null
}
