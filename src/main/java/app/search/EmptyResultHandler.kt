/*
 * A result callback that ignores every NetworkResponse it receives.
 */
package app.search

import networking.NetworkResponse

object EmptyResultHandler : (NetworkResponse<*>) -> Unit {
    override fun invoke(result: NetworkResponse<*>) {}
}
