package app.lanvaro

import r1.t3_2

/**
 * Initial-value supplier that hands null to t3_2.h on every call.
 */
object NullStateSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return t3_2.h(null)
    }
}
