package app.lanvaro

import r1.t3_2

/**
 * Supplies the integer 0 through t3_2.h as an initial value.
 */
object ZeroIntSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return t3_2.h(0)
    }
}
