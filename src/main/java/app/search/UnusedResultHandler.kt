/*
 * A result callback whose body does nothing with the response it receives.
 */
package app.search

import networking.NetworkResponse

object UnusedResultHandler : (NetworkResponse<*>) -> Unit {
    override fun invoke(result: NetworkResponse<*>) {}
}
