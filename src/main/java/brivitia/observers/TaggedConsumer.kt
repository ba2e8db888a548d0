/*
 * Forwards each completion result to the wrapped action; every value of kind, including ones
 * outside 0 to 2, leads to the same single invoke call.
 */
package brivitia.observers

import cj.CompletionListener

class TaggedConsumer(
    private val kind: Int,
    private val action: Function1<Any?, Unit>
) : CompletionListener {
    override fun onComplete(resultData: Any?) {
        when (kind) {
            0 -> {
                action.invoke(resultData)
                return
            }

            1 -> {
                action.invoke(resultData)
                return
            }

            2 -> {
                action.invoke(resultData)
                return
            }

            else -> {
                action.invoke(resultData)
            }
        }
    }
}
