/*
 * A response handler whose invoke drops every NetworkResponse without acting on it.
 */
package app.zentatia

import networking.NetworkResponse

internal object IgnoreResultHandler : (NetworkResponse<*>) -> Unit {
    override fun invoke(response: NetworkResponse<*>) {}
}
