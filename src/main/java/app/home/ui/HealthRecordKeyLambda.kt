/*
 * Turns a grid index into a value by looking up the record string at that index and applying
 * keyFunction to it; an index outside the list throws.
 */
package app.home.ui

import kotlin.jvm.internal.Lambda

class HealthRecordKeyLambda(list: ArrayList<String>, keyFunction: NullOutputLambda) : Lambda<Any?>(1), Function1<Int, Any?> {
    val keyFunction: Function1<String, Any?> = keyFunction
    val list: List<String> = list

    override fun invoke(index: Int): Any? {
        return this.keyFunction.invoke(this.list.get(index))
    }
}
