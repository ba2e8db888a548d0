package app.popup

import c3.a0_2
import c3.u_2

/** Semantics block applied to the popup content. */
object SemanticsBlock : (a0_2) -> Unit {
    /**
     * Sets one semantics property with Unit as its value.
     */
    override fun invoke(receiver: a0_2): Unit =
        receiver.a(u_2.q, Unit)
}
