/*
 * No-op callback that discards every network response handed to it.
 */
package app.search

import networking.NetworkResponse

/** Ignores the response. */
object ResultIgnoringLambda : (NetworkResponse<*>) -> Unit {
    override fun invoke(p1: NetworkResponse<*>) {
    }
}
