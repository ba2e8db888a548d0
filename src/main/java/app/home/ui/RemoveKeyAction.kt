package app.home.ui

import b2.v_2
import kotlin.jvm.internal.Ref

class RemoveKeyAction(
    private val keysRef: Ref.ObjectRef<v_2<String>>,
    private val key: String,
) : () -> Unit {
    /**
     * Reads keysRef.element at call time, so a replaced collection is used.
     */
    override fun invoke() {
        keysRef.element.remove(key)
    }
}
